/*
 * Lays out a dialog in code: a white vertical column holding the title, the message, a frame for a
 * caller's view, and a right-aligned row of buttons. Setters return the dialog, so calls can be
 * chained. The title and message start hidden and appear once set. Each button is a TextView whose
 * tap calls its listener with the dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE, then dismisses
 * the dialog.
 */
package com.torneza.middlewarelibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's dialog: a title, a message or a view of its own, and up to two buttons (negative on
 * the left, positive on the right). A button runs its listener, then closes the dialog.
 */
public class CustomDialog extends Dialog {
    private final LinearLayout mRoot;
    private final TextView mTitle;
    private final TextView mMessage;
    private final FrameLayout mCustom;
    private final LinearLayout mButtons;

    public CustomDialog(Context context) {
        super(context);
        // The window feature has to be requested before setContentView; the framework throws if
        // content is added first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        mRoot.setPadding(pad, pad, pad, dp(8));
        // text() adds each view to mRoot as it is made, and mCustom and mButtons are added after.
        // The order of these calls is therefore the vertical order: title, message, custom frame,
        // buttons.
        mTitle = text(context, 18, Color.BLACK);
        mMessage = text(context, 15, Color.DKGRAY);
        mCustom = new FrameLayout(context);
        mRoot.addView(mCustom);
        mButtons = new LinearLayout(context);
        mButtons.setGravity(Gravity.END);
        mRoot.addView(mButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(mRoot);
    }

    /**
     * Converts dp to pixels with the screen density; for example 20dp at density 3.0 gives 60px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setVisibility(View.GONE);
        // The 12dp bottom padding spaces a visible text row from the next one; a hidden row takes
        // no space.
        view.setPadding(0, 0, 0, dp(12));
        mRoot.addView(view);
        return view;
    }

    public CustomDialog setTitleText(String title) {
        mTitle.setText(title);
        // The title hides for null or "". The message below hides only for null, so an empty
        // message still shows a blank row with its padding.
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog setMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(message == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog setCustomView(View view) {
        // Any earlier custom view is removed first, so the frame holds at most one view and null
        // clears it.
        mCustom.removeAllViews();
        if (view != null) {
            mCustom.addView(view);
        }
        return this;
    }

    public CustomDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        // Index 0 puts the negative button first, at the left. The positive button goes at the
        // current end. Each call adds a new button rather than replacing an earlier one.
        return addButton(text, listener, DialogInterface.BUTTON_NEGATIVE, 0);
    }

    public CustomDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        return addButton(text, listener, DialogInterface.BUTTON_POSITIVE, mButtons.getChildCount());
    }

    private CustomDialog addButton(String text, final DialogInterface.OnClickListener listener, final int which, int index) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(which == DialogInterface.BUTTON_POSITIVE ? Color.rgb(0x39, 0x8d, 0xff) : Color.DKGRAY);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CustomDialog.this, which);
                }
                // The dialog closes after the listener returns, and also when no listener was
                // given.
                dismiss();
            }
        });
        mButtons.addView(button, index);
        return this;
    }
}
