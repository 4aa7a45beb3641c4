package com.torneza.view;

import android.content.Context;

public class TagYeZhuComment extends TagBase {

    public TagYeZhuComment(Context p0) {
    }

    public TagYeZhuComment() {
    }
}
