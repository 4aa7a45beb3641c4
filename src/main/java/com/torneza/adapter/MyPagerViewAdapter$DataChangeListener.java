package com.torneza.adapter;

/** Told when a MyPagerViewAdapter's pages changed. */
public interface MyPagerViewAdapter$DataChangeListener {
    void onDataChanged();
}
