package com.torneza.android.schoolhouse.interf;

/**
 * A card that is handed its data by the screen that holds it.
 */
public interface OnDataDispatch<T> {
    void setData(T data);
}
