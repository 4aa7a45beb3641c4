/*
 * Inflates the quick-answer tips layout and looks up its text view. It binds no message data of
 * its own.
 */
package com.module.chat.holder.answer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.module.chat.holder.BaseMessageHolder;

public class QuickAnswerTipsHolder extends BaseMessageHolder {

    private TextView tipsText;

    public QuickAnswerTipsHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_quick_answer_tips);
        // initViews is called here, after the base constructor has created itemView from the
        // layout.
        initViews(itemView);
    }

    @Override
    protected void initViews(View parent) {
        tipsText = (TextView) parent.findViewById(R.id.text_tips);
    }
}
