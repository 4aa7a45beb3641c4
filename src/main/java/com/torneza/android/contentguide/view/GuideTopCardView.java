package com.torneza.android.contentguide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.contentguide.model.ContentIndexBean;

public class GuideTopCardView extends LinearLayout {
    public GuideTopCardView(Context context) {
        super(context);
    }
    public GuideTopCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void bindData(ContentIndexBean contentIndexBean) {
    }
}
