/*
 * Shows a school area's primary school and middle school as up to two text lines in a vertical
 * layout.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.schoolhouse.model.SchoolAreaDetailBean;

/** The school area's primary and middle schools, one line each. */
public class SchoolAreaRecruitCard extends LinearLayout {
    public SchoolAreaRecruitCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
    public SchoolAreaRecruitCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }
    public void setData(SchoolAreaDetailBean data) {
        // Old lines are removed so repeated setData calls don't pile up. A null or empty school
        // name adds no line, so the card can end up with one line or none.
        removeAllViews();
        TopCardView.addLine(this, data.getPrimary_school());
        TopCardView.addLine(this, data.getMiddle_school());
    }
}
