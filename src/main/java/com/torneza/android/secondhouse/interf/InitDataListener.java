package com.torneza.android.secondhouse.interf;

/**
 * A filter card that is handed its data. Cards implement one of the two methods; each default
 * hands on to the other, so callers may use either name.
 */
public interface InitDataListener<T> {
    default void bindData(T data) {
        setData(data);
    }

    default void setData(T data) {
        bindData(data);
    }
}
