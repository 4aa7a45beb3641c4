/*
 * Renders a list of community names as vertical text lines. It also defines the serializable bean
 * that carries that list from the detail presenters to this view.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.List;

/** The school detail's catchment communities (划片小区), one line each. */
public class SchoolCommunityView extends LinearLayout {
    public SchoolCommunityView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
    public SchoolCommunityView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }
    public void bindData(SchoolCommunityView.SchoolCommunityBean schoolCommunityBean) {
        removeAllViews();
        // Each name goes through addLine, which drops null or empty names, so there can be fewer
        // lines than list entries.
        for (String name : schoolCommunityBean.communities) {
            TopCardView.addLine(this, name);
        }
    }

    public static class SchoolCommunityBean implements Serializable {
        public List<String> communities;

        public SchoolCommunityBean(List<String> communities) {
            this.communities = communities;
        }
    }
}
