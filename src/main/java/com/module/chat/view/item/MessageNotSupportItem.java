/*
 * Vertical wrap-content item that inflates a tip layout for a message the chat cannot render; only
 * the tip's text colour can be changed from outside.
 */
package com.module.chat.view.item;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;

public class MessageNotSupportItem extends LinearLayout {

    TextView tipView;

    public MessageNotSupportItem(Context context) {
        this(context, null);
    }

    public MessageNotSupportItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initLayout();
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_chat_not_support, this);
        tipView = (TextView) findViewById(R.id.text_tips);
    }

    private void initLayout() {
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
    }

    public void setTipTextColor(@ColorInt int color) {
        tipView.setTextColor(color);
    }
}
