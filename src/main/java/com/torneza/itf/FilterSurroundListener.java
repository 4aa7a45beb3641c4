package com.torneza.itf;

/** A distance picked in the "near me" filter. */
public interface FilterSurroundListener {
    void onSurroundSelected(int index, String item);
}
