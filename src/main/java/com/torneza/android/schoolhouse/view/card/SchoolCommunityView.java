package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.io.Serializable;

public class SchoolCommunityView extends LinearLayout {
    public SchoolCommunityView(Context context) {
        super(context);
    }
    public SchoolCommunityView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void bindData(SchoolCommunityView.SchoolCommunityBean schoolCommunityBean) {
    }
    public void setData(SchoolCommunityView.SchoolCommunityBean data) {
    }

    public static class SchoolCommunityBean implements Serializable {
    }
}
