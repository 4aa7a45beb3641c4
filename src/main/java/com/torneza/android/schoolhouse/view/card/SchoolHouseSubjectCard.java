/*
 * Fills the school home's subject card, an inflated layout with a title and a description, from a
 * SelectiveBean. It makes the whole card open that bean's action URL.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SchoolIndexBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.util.UrlSchemeUtils;

/** The school home's featured school: its title and a line about it; a tap opens its link. */
public class SchoolHouseSubjectCard extends LinearLayout {
    public SchoolHouseSubjectCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflated into this view, so the findViewById calls in setData find the title and
        // description views.
        inflate(context, R.layout.school_home_subject_card, this);
    }
    public SchoolHouseSubjectCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        inflate(context, R.layout.school_home_subject_card, this);
    }
    public void setData(final SchoolIndexBean.SelectiveBean data) {
        ((TextView) findViewById(R.id.tv_subject_title)).setText(data.title);
        ((TextView) findViewById(R.id.tv_subject_desc)).setText(data.desc);
        // Each setData call replaces this listener, so a tap opens the URL of the latest bean. The
        // cast below requires a BaseActivity host.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeUtils.openUrl(data.action_url, (BaseActivity) getContext());
            }
        });
    }
}
