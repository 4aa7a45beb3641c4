/*
 * Lays out the school home's channels in one horizontal row, one inflated text item per channel.
 * Tapping an item opens that channel's action URL.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SchoolIndexBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.util.UrlSchemeUtils;

import java.util.List;

/** The school home's functions side by side, one a channel; a tap opens the channel's link. */
public class SchoolFuncitonView extends LinearLayout {
    public SchoolFuncitonView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }
    public SchoolFuncitonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
    }
    public void setData(List<SchoolIndexBean.ChannelBean> data) {
        // Cleared first so a repeated setData replaces the row instead of adding to it.
        removeAllViews();
        for (final SchoolIndexBean.ChannelBean channel : data) {
            // Inflated with this view as parent but not attached, so the item gets this layout's
            // layout params; addView below attaches it.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_school_function, this, false);
            item.setText(channel.name);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to BaseActivity, so this view must be hosted in a
                    // BaseActivity or the tap throws ClassCastException.
                    UrlSchemeUtils.openUrl(channel.action_url, (BaseActivity) getContext());
                }
            });
            addView(item);
        }
    }
}
