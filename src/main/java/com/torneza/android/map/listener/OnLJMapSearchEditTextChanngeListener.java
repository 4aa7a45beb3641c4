package com.torneza.android.map.listener;

/** Told by the map search box what was typed: a text to search for, or an emptied box. */
public interface OnLJMapSearchEditTextChanngeListener {
    void onQuery(String query);

    void onEmpty();
}
