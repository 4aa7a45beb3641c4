/*
 * Shows one line of viewing history as a white vertical block. setRecord formats a string resource
 * with a housing text and an agent text, then colors both inserted parts.
 */
package com.module.house.rent.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class ShowingsRecordView extends LinearLayout {
    private TextView recordText;

    public ShowingsRecordView(Context context) {
        super(context);
        initView(context);
    }

    public ShowingsRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShowingsRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_showings_record, this);
        if (isInEditMode()) {
            // The preview padding of 45 pixels equals the 15 dp bottom padding at three times
            // density.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 45);
        } else {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), UIUtils.dp2px(15));
        }
        setBackgroundResource(R.color.white);
        setOrientation(VERTICAL);
        bindViews();
    }

    private void bindViews() {
        recordText = findViewById(R.id.text_showings_record);
    }

    public void setRecord(String housing, String agent) {
        String prompt = String.format(UIUtils.getString6(R.string.guide_seen_history_prompt), housing, agent);
        SpannableString styledRecord = new SpannableString(prompt);
        // The offsets assume the housing text starts at index 5 of the formatted prompt and the
        // agent text starts 7 characters after the housing text ends. For example, a 4-character
        // housing text gives spans from 5 to 9 and from 16 to 16 plus the agent length. Both
        // arguments must be non-null, since their lengths are read, and the resource must keep
        // this layout for the spans to line up.
        styledRecord.setSpan(new ForegroundColorSpan(0xffde6843), 5, 5 + housing.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledRecord.setSpan(new ForegroundColorSpan(0xffde6843), 5 + housing.length() + 7, 5 + housing.length() + 7 + agent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        recordText.setText(styledRecord);
    }
}
