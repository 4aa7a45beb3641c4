/*
 * Shows a sent phone message as a centered vertical stack of small gray labels, one per number.
 * Each label shows the masked number and says it was sent encrypted. bindMessage splits the
 * message with toPhonesArray and rebuilds the labels on every call.
 */
package com.module.chat.view.item;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.chat.message.LJIMPhoneMessage;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.chat.utils.ChatUtil;

public class MessageSendPhoneItem extends LinearLayout {

    private Context context;

    public MessageSendPhoneItem(Context context) {
        this(context, null);
    }

    public MessageSendPhoneItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupLayout();
    }

    private void setupLayout() {
        // The item spans the full width, wraps its labels and leaves 20 dp below itself.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, UIUtils.dp2px(20));
        setLayoutParams(params);
    }

    public void bindMessage(LJIMPhoneMessage message) {
        this.addPhoneViews(message.toPhonesArray());
    }

    private void addPhoneViews(String[] phones) {
        // Cleared first so that rebinding a reused item replaces the labels instead of adding to
        // them; an empty array leaves the item empty.
        removeAllViews();

        for (int i = 0; i < phones.length; i++) {
            String phone = phones[i];
            TextView phoneTextView = new TextView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, UIUtils.dp2px(20));
            phoneTextView.setText("手机号" + ChatUtil.maskPhoneNumber(phone) + "已加密发送");
            phoneTextView.setTextSize(11);
            phoneTextView.setBackgroundResource(R.drawable.shape_cdcfd0_solid_corner);
            phoneTextView.setTextColor(Color.WHITE);
            phoneTextView.setGravity(Gravity.CENTER);
            // Labels get a 5 dp gap between them but none after the last; for example, three
            // numbers get gaps below the first two only.
            if (i != (phones.length - 1)) {
                params.setMargins(0, 0, 0, UIUtils.dp2px(5));
            }
            addView(phoneTextView, params);
        }
    }
}
