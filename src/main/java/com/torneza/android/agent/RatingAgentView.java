package com.torneza.android.agent;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.agent.model.Gift;
import com.torneza.android.agent.model.RatingAgentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rating part of RatingAgentDialog, shown once a score is chosen: the score's tags and
 * rewards to tick (rewards only with a balance to give them from) and a remark. Submitting is
 * possible once there is a score; a complaint score counts as taken part in once a tag is ticked.
 */
public class RatingAgentView extends LinearLayout {
    private RatingAgentModel model;
    private OnSubmitStateChangeListener listener;
    private int score;
    private int balance;
    private final LinearLayout tags;
    private final LinearLayout rewards;
    private final TextView balanceText;
    private final EditText remark;

    public RatingAgentView(Context context) {
        this(context, null);
    }

    public RatingAgentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        tags = new LinearLayout(context);
        tags.setOrientation(VERTICAL);
        rewards = new LinearLayout(context);
        rewards.setOrientation(VERTICAL);
        balanceText = new TextView(context);
        remark = new EditText(context);
        addView(tags);
        addView(balanceText);
        addView(rewards);
        addView(remark);
    }

    public void setModel(RatingAgentModel model) {
        this.model = model;
    }

    public void setOnSubmitStateChangeListener(OnSubmitStateChangeListener onSubmitStateChangeListener) {
        this.listener = onSubmitStateChangeListener;
    }

    public void setBalance(int balance) {
        this.balance = balance;
        balanceText.setText(getContext().getString(R.string.rating_balance, balance));
        for (int i = 0; i < rewards.getChildCount(); i++) {
            rewards.getChildAt(i).setEnabled(balance > 0);
        }
    }

    /** Shows the tags and rewards of this score; what was ticked for another score is dropped. */
    public void setScore(int score) {
        this.score = score;
        tags.removeAllViews();
        rewards.removeAllViews();
        if (model != null) {
            for (String key : model.getTags(score)) {
                tags.addView(item(key, model.getTagName(key)));
            }
            for (String key : model.getRewards(score)) {
                Gift gift = model.getGift(key);
                View item = item(key, gift.getName());
                item.setEnabled(balance > 0);
                rewards.addView(item);
            }
        }
        if (listener != null) {
            listener.onSubmitStateChanged(score > 0);
        }
    }

    private View item(String key, String name) {
        CheckBox box = new CheckBox(getContext());
        box.setTag(key);
        box.setText(name);
        return box;
    }

    public int getScore() {
        return score;
    }

    public boolean needsParticipation(int score) {
        return model != null && model.needsParticipation(score);
    }

    public boolean hasParticipated() {
        return checked(tags).size() > 0;
    }

    /** The ticked tags, then rewards, as one comma list of their keys (the config's own form). */
    public String getRatingItems() {
        List<String> keys = checked(tags);
        keys.addAll(checked(rewards));
        return TextUtils.join(",", keys);
    }

    private static List<String> checked(LinearLayout group) {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            CheckBox box = (CheckBox) group.getChildAt(i);
            if (box.isChecked() && box.isEnabled()) {
                keys.add((String) box.getTag());
            }
        }
        return keys;
    }

    public String getRemark() {
        return remark.getText().toString().trim();
    }

    public int getContentHeight() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    public interface OnSubmitStateChangeListener {
        void onSubmitStateChanged(boolean canSubmit);
    }
}
