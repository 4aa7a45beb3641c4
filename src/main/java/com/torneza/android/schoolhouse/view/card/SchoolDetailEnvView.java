/*
 * Shows the environment section of a school detail. It uses the shared info-item layout, with a
 * fixed title and a description set from outside.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;

/** The school detail's environment part: its grounds and buildings. */
public class SchoolDetailEnvView extends LinearLayout {
    public SchoolDetailEnvView(Context context) {
        super(context);
        init(context);
    }
    public SchoolDetailEnvView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the item's views to it, which is why the
        // findViewById calls on this view find tv_info_title and tv_info_desc.
        inflate(context, R.layout.school_detail_info_item, this);
        ((TextView) findViewById(R.id.tv_info_title)).setText(R.string.school_detail_env);
    }

    public void setData(String data) {
        ((TextView) findViewById(R.id.tv_info_desc)).setText(data);
    }
}
