package com.torneza.view;

import android.content.Context;

public class NewTag extends TagBase {

    public NewTag(Context p0, int p1) {
    }

    public NewTag() {
    }

    public NewTag(Context p0, String p1) {
    }
}
