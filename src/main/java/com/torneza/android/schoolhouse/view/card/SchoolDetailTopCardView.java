/*
 * Shows a school area's name as a text line. Only the constructor that takes a
 * SchoolAreaDetailBean adds that line; the other two constructors leave the layout empty.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.schoolhouse.model.SchoolAreaDetailBean;

/** The top of a school area's page: its name. */
public class SchoolDetailTopCardView extends LinearLayout {
    public SchoolDetailTopCardView(Context context, SchoolAreaDetailBean schoolAreaDetailBean) {
        super(context);
        // A null or empty area name adds nothing, leaving the card with no children.
        TopCardView.addLine(this, schoolAreaDetailBean.getArea_name());
    }
    public SchoolDetailTopCardView(Context context) {
        super(context);
    }
    public SchoolDetailTopCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
