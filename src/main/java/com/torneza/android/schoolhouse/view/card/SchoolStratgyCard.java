package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.util.List;

public class SchoolStratgyCard extends LinearLayout {
    public SchoolStratgyCard(Context context) {
        super(context);
    }
    public SchoolStratgyCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setData(List<String> data) {
    }
    public void setMoreUrl(String moreUrl) {
    }
}
