package com.torneza.android.secondhouse.interf;

public interface InitDataListener<T> {
}
