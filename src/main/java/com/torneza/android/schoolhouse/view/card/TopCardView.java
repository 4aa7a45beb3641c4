package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.io.Serializable;

public class TopCardView extends LinearLayout {
    public TopCardView(Context context) {
        super(context);
    }
    public TopCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void bindData(TopCardView.TopCardBean topCardBean) {
    }
    public void setData(TopCardView.TopCardBean data) {
    }

    public static class TopCardBean implements Serializable {
    }
}
