package com.torneza.itf;

public interface FilterSurroundListener {

    void onSurroundSelected(int p0, String p1);
}
