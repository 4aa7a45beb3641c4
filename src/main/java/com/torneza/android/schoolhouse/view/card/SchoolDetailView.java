/*
 * Shows a school's address and its entrance rule as vertical text lines. The prefix of the
 * entrance line is chosen by a type that is set from outside.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.Serializable;

/** The school detail's card of facts: address and how pupils enter (lottery, catchment...). */
public class SchoolDetailView extends LinearLayout {
    /** 0 primary school, 1 middle school. */
    private int type;

    public SchoolDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
    public SchoolDetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }
    public void bindData(SchoolDetailView.DetailCardBean detailCardBean) {
        removeAllViews();
        TopCardView.addLine(this, detailCardBean.address);
        // type defaults to 0, so the first prefix is used unless setType runs before bindData;
        // setType alone doesn't redraw. The prefix keeps this line non-empty, so it is added even
        // when entrance is null, and Java concatenation then shows the text "null".
        TopCardView.addLine(this, (type == 0 ? "小学入学：" : "初中入学：") + detailCardBean.entrance);
    }
    public void setType(int type) {
        this.type = type;
    }

    public static class DetailCardBean implements Serializable {
        public String address;
        public String entrance;
    }
}
