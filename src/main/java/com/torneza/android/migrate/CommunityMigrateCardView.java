package com.torneza.android.migrate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CommunityMigrateCardView extends LinearLayout {
    public CommunityMigrateCardView(Context context) {
        super(context);
    }
    public CommunityMigrateCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void bindDataWithSource(double value, String value2) {
    }
}
