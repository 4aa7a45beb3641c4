package com.torneza.view;

import android.content.Context;
import com.torneza.bean.ColorTag;

public class NewColorTag extends TagBase {

    public NewColorTag(Context p0, ColorTag p1) {
    }

    public NewColorTag() {
    }
}
