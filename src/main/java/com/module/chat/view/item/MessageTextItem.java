/*
 * Chat bubble content for a plain text message. It inflates its layout into itself, bindMessage
 * copies the message text into its single TextView, and setTextColor lets the caller recolor that
 * text.
 */
package com.module.chat.view.item;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.chat.message.LJIMTextMessage;
import com.cydetec.sh.android.R;

public class MessageTextItem extends LinearLayout {
    private TextView messageText;

    public MessageTextItem(Context context) {
        this(context, null);
    }

    public MessageTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation and zero padding are set on the container before the children are inflated
        // into it.
        resetLayout();
        initView(context);
    }

    private void resetLayout() {
        setOrientation(HORIZONTAL);
        setPadding(0, 0, 0, 0);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_chat_text_message, this);
        messageText = (TextView) findViewById(R.id.text_message);
    }

    public void bindMessage(LJIMTextMessage message) {
        // bindMessage must follow construction, since messageText is only found in initView.
        messageText.setText(message.getText());
    }

    public void setTextColor(@ColorInt int textColor) {
        messageText.setTextColor(textColor);
    }
}
