package com.torneza.android.common.view.stickyHeaderView.adapter;

public interface IViewBinderProvider {
}
