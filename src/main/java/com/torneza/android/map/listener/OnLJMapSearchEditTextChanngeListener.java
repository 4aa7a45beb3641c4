package com.torneza.android.map.listener;

public interface OnLJMapSearchEditTextChanngeListener {
}
