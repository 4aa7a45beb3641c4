/*
 * Lists the primary schools that feed a middle school as a vertical card with one text line per
 * name. Tapping the card opens the primary recruit list for that middle school's id.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import com.torneza.android.schoolhouse.activity.PrimaryRecruitListActivity;
import com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean;

/** The middle school detail's primary schools whose pupils it recruits, one line each; a tap lists them. */
public class PrimaryRecruitCard extends LinearLayout {
    public PrimaryRecruitCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
    public PrimaryRecruitCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }
    public void bindData(final MiddleSchoolDetailBean middleSchoolDetailBean) {
        // Cleared first so a rebind replaces the lines instead of adding to them. addLine skips
        // null or empty names.
        removeAllViews();
        for (String name : middleSchoolDetailBean.getPrimary_schools()) {
            TopCardView.addLine(this, name);
        }
        // The listener holds the bean from the latest bindData, so a tap after a rebind uses the
        // new school id.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(PrimaryRecruitListActivity.createIntent(getContext(), middleSchoolDetailBean.getSchool_id()));
            }
        });
    }
}
