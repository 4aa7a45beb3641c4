/*
 * Shows a "no one answered" notice with a time label and a prompt. When a phone number has been
 * set, the number is added to the prompt in blue and tapping the row dials it. setPhoneNumber must
 * be called before bindData, or the prompt shows without a number.
 */
package com.module.chat.holder.answer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.chat.message.LJIMMessage;
import com.framework.component.analysis.TrackAnalyBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.holder.BaseMessageHolder;

/**
 * 无人接待提示
 */
public class QuickAnswerNoOneHolder extends BaseMessageHolder {

    private TextView timeText;
    private TextView promptText;
    /**
     * Stays null until setPhoneNumber runs; while it is null or empty, the prompt has no number
     * and taps do nothing.
     */
    private String phoneNumber;

    public QuickAnswerNoOneHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_quick_answer_no_one);
        initViews(itemView);
    }

    @Override
    protected void initViews(View parent) {
        timeText = (TextView) parent.findViewById(R.id.text_chat_time);
        promptText = (TextView) parent.findViewById(R.id.text_prompt_no_agent);

        // The holder itself listens for clicks on the whole row, not just the prompt.
        parent.setOnClickListener(this);
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        String time = formatTime(message.getTimeStamp());
        timeText.setText(time);

        if (!TextUtils.isEmpty(phoneNumber)) {
            String promptStr;
            // For example, "4001,23" splits into two parts and shows as "4001转23", and "a,b,c"
            // uses only the first two parts. "a," shows as "a", because split drops trailing empty
            // strings.
            if (phoneNumber.contains(",")) {
                String[] split = phoneNumber.split(",");
                promptStr = "咨询暂无回答,您可以联系推荐的经纪人或直接拨打\n电话" + (split.length > 1 ? (split[0] + "转" + split[1]) : split[0]);
            } else {
                promptStr = "咨询暂无回答,您可以联系推荐的经纪人或直接拨打\n电话" + phoneNumber;
            }
            promptText.setText(promptStr);
            // The prefix passed here must match the start of promptStr exactly, since its length
            // is where the blue span begins. The span replaces the plain text set just above.
            applyHighlight("咨询暂无回答,您可以联系推荐的经纪人或直接拨打\n电话", promptStr);
        } else {
            // With no number, the bare prompt is shown with no highlight.
            promptText.setText("咨询暂无回答,您可以联系推荐的经纪人或直接拨打\n电话");
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onContentClick(View parent) {
        // Needs both a non-empty number and an Activity context. The raw stored string, comma
        // included, is what gets dialled and logged.
        if (!TextUtils.isEmpty(phoneNumber) && context instanceof Activity) {
            TrackAnalyBean bean = new TrackAnalyBean();
            bean.setSource("other");
            bean.setPosition("xiaoxi");
            bean.setNumber(phoneNumber);
            Utils.callPhone((Activity) context, phoneNumber, bean);
        }
    }

    /**
     * 设置高亮
     *
     * @param prefix 前缀
     * @param text   需要处理的文本
     */
    private void applyHighlight(String prefix, String text) {
        int prefixIndex = prefix.length();
        int end = text.length();
        int highlightColor = Color.parseColor("#007aff");

        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan highlightSpan = new ForegroundColorSpan(highlightColor);
        // The span runs from the prefix length to the end of the text, so it covers only the phone
        // part. For a prefix of length n and a text of length m, it covers indices n to m.
        spannableString.setSpan(highlightSpan, prefixIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        promptText.setText(spannableString);
    }

    @Override
    public void setTimeVisible(boolean visible) {
        timeText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
