package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;

/** The school detail's top card: the school's name and its district. */
public class TopCardView extends LinearLayout {
    public TopCardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
    public TopCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }
    public void bindData(TopCardView.TopCardBean topCardBean) {
        removeAllViews();
        addLine(this, topCardBean.school_name);
        addLine(this, topCardBean.district_name);
    }

    /** Adds a line of text to a card, when there is one. */
    static void addLine(LinearLayout card, String text) {
        if (text != null && text.length() > 0) {
            TextView line = new TextView(card.getContext());
            line.setText(text);
            card.addView(line);
        }
    }

    public static class TopCardBean implements Serializable {
        public String school_name;
        public String district_name;
    }
}
