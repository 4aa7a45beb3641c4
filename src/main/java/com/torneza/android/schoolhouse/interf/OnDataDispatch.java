package com.torneza.android.schoolhouse.interf;

public interface OnDataDispatch<T> {
}
