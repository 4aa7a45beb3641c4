/*
 * Shows the promotion section of a school detail. It uses the shared info-item layout, fills the
 * title once at construction and lets setData fill the description.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;

/** The school detail's promotion part: where its pupils go on to. */
public class SchoolDetailPromotionView extends LinearLayout {
    public SchoolDetailPromotionView(Context context) {
        super(context);
        init(context);
    }
    public SchoolDetailPromotionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Attaching the inflated item to this view lets the later findViewById calls on this view
        // reach tv_info_title and tv_info_desc.
        inflate(context, R.layout.school_detail_info_item, this);
        ((TextView) findViewById(R.id.tv_info_title)).setText(R.string.school_detail_promotion);
    }

    /**
     * Can be called repeatedly; each call replaces only the description text.
     */
    public void setData(String data) {
        ((TextView) findViewById(R.id.tv_info_desc)).setText(data);
    }
}
