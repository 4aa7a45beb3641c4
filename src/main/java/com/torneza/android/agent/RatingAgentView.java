package com.torneza.android.agent;

public class RatingAgentView extends android.widget.LinearLayout {
    public RatingAgentView(android.content.Context p0) {
        super(p0);
    }
    public RatingAgentView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setBalance(int p0) {
    }
    public int getScore() {
        return 0;
    }
    public boolean hasParticipated() {
        return false;
    }
    public java.util.List<java.lang.String> getRatingItems() {
        return null;
    }
    public java.lang.String getRemark() {
        return null;
    }
    public void setScore(int p0) {
    }
    public int getContentHeight() {
        return 0;
    }
    public boolean needsParticipation(int p0) {
        return false;
    }
    public void setModel(com.torneza.android.agent.model.RatingAgentModel p0) {
    }
    public void setOnSubmitStateChangeListener(com.torneza.android.agent.RatingAgentView.OnSubmitStateChangeListener p0) {
    }

    public interface OnSubmitStateChangeListener {
        void onSubmitStateChanged(boolean p0);
    }
}
