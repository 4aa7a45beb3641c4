package com.torneza.android.agent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.agent.model.RatingAgentModel;
import java.util.List;

public class RatingAgentView extends LinearLayout {
    public RatingAgentView(Context context) {
        super(context);
    }
    public RatingAgentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void setBalance(int balance) {
    }
    public int getScore() {
        return 0;
    }
    public boolean hasParticipated() {
        return false;
    }
    public String getRatingItems() {
        return null;
    }
    public String getRemark() {
        return null;
    }
    public void setScore(int score) {
    }
    public int getContentHeight() {
        return 0;
    }
    public boolean needsParticipation(int value) {
        return false;
    }
    public void setModel(RatingAgentModel model) {
    }
    public void setOnSubmitStateChangeListener(RatingAgentView.OnSubmitStateChangeListener onSubmitStateChangeListener) {
    }

    public interface OnSubmitStateChangeListener {
        void onSubmitStateChanged(boolean flag);
    }
}
