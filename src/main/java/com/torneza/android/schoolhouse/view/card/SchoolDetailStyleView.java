/*
 * Shows the style section of a school detail. It uses the shared info-item layout with a fixed
 * title, and the description is supplied by setData.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;

/** The school detail's style part: what the school is known for. */
public class SchoolDetailStyleView extends LinearLayout {
    public SchoolDetailStyleView(Context context) {
        super(context);
        init(context);
    }
    public SchoolDetailStyleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // The layout is inflated into this view, so findViewById here and in setData searches the
        // item's own views.
        inflate(context, R.layout.school_detail_info_item, this);
        ((TextView) findViewById(R.id.tv_info_title)).setText(R.string.school_detail_style);
    }

    /**
     * Leaves the title alone and overwrites only the description.
     */
    public void setData(String data) {
        ((TextView) findViewById(R.id.tv_info_desc)).setText(data);
    }
}
