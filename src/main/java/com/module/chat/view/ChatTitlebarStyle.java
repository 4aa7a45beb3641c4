package com.module.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar of the chat screens: back on the left, the title in the middle, a call button on the
 * right that can be turned off.
 */
public class ChatTitlebarStyle extends FrameLayout {

    /**
     * Taps on the bar's buttons.
     */
    public interface OnChatTitlebarClickListener {
        void onBackClick();

        void onCallClick();
    }

    private final TextView titleView;
    private final TextView callView;
    private OnChatTitlebarClickListener listener;

    public ChatTitlebarStyle(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(padding * 4);
        setBackgroundColor(Color.WHITE);

        TextView backView = createButton(context, "返回", Gravity.START | Gravity.CENTER_VERTICAL, padding);
        titleView = createButton(context, "", Gravity.CENTER, padding);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        callView = createButton(context, "电话", Gravity.END | Gravity.CENTER_VERTICAL, padding);

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
        callView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallClick();
                }
            }
        });
    }

    private TextView createButton(Context context, String text, int gravity, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.rgb(0x39, 0x40, 0x43));
        view.setPadding(padding, padding, padding, padding);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setPhoneEnable(boolean enable) {
        callView.setEnabled(enable);
        callView.setAlpha(enable ? 1f : 0.4f);
    }

    public void setOnChatTitlebarClickListener(OnChatTitlebarClickListener listener) {
        this.listener = listener;
    }
}
