package com.torneza.view;

import android.content.Context;

public class TagWithColor extends TagBase {

    public TagWithColor(Context p0, String p1, String p2) {
    }

    public TagWithColor() {
    }
}
