package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.io.Serializable;

public class SchoolDetailView extends LinearLayout {
    public SchoolDetailView(Context context) {
        super(context);
    }
    public SchoolDetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setMode(int mode) {
    }
    public void bindData(SchoolDetailView.DetailCardBean detailCardBean) {
    }
    public void setType(int type) {
    }
    public void setData(SchoolDetailView.DetailCardBean data) {
    }

    public static class DetailCardBean implements Serializable {
    }
}
