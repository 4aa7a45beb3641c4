package com.torneza.android.secondhouse.interf;

/**
 * A filter card that is handed its data. A card that shows data overrides it.
 */
public interface InitDataListener<T> {
    default void bindData(T data) {
    }
}
