package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.schoolhouse.model.SchoolAreaDetailBean;

public class SchoolDetailTopCardView extends LinearLayout {
    public SchoolDetailTopCardView(Context context, SchoolAreaDetailBean schoolAreaDetailBean) {
        super(context);
    }
    public SchoolDetailTopCardView(Context context) {
        super(context);
    }
    public SchoolDetailTopCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
