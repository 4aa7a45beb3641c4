package com.torneza.view;

import android.content.Context;
import com.torneza.bean.ColorTag;

public class BorderTag extends TagBase {

    public BorderTag(Context p0, ColorTag p1) {
    }

    public BorderTag() {
    }
}
