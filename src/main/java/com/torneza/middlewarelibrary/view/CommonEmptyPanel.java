/*
 * Builds a centred vertical panel in code: an image, then three text rows for content, hint and
 * button. The panel has 24dp padding and an 8dp gap above each row. Each text row starts hidden,
 * and show() makes a row visible only when its text is non-empty, so unset rows take no space. The
 * constructor applies NO_DATA, so a new panel already has an image and text. setState replaces
 * both, and createPanel lays an optional image, content and hint over the chosen state.
 */
package com.torneza.middlewarelibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.middlewarelibrary.R;

/**
 * The panel a list shows when it has nothing to show: an image, a line of text, a hint below it
 * and an optional button text. Its state picks the image and text for "no data" or "no network".
 */
public class CommonEmptyPanel extends LinearLayout {

    public enum StateType {
        /**
         * setState tests only for NO_NET, so STYLE_5 falls into the else branch and looks the same
         * as NO_DATA.
         */
        NO_DATA, NO_NET, STYLE_5
    }

    private final ImageView mImage;
    private final TextView mContent;
    private final TextView mHint;
    private final TextView mButton;

    public CommonEmptyPanel(Context context) {
        this(context, null);
    }

    public CommonEmptyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The 24dp are scaled by screen density, so at density 2.0 each side gets 48px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        mImage = new ImageView(context);
        addView(mImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // textView() adds each view as it is made, so the order of these three calls fixes the
        // rows top to bottom as content, hint, button.
        mContent = textView(context, 16, Color.DKGRAY);
        mHint = textView(context, 13, Color.GRAY);
        mButton = textView(context, 15, Color.rgb(0x39, 0x8d, 0xff));
        // This must run after mContent exists, because setState writes through setContent; running
        // it earlier would dereference a null field.
        setState(StateType.NO_DATA);
    }

    private TextView textView(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        addView(view, lp);
        return view;
    }

    /** A panel of the style, with the image (null: the style's own), text and hint. */
    public static CommonEmptyPanel createPanel(Context context, StateType type, Drawable image, String content, String hint) {
        CommonEmptyPanel panel = new CommonEmptyPanel(context);
        panel.setState(type);
        // A null image or content keeps what the state set. The hint is applied even when null,
        // which hides the hint row.
        if (image != null) {
            panel.setImage(image);
        }
        if (content != null) {
            panel.setContent(content);
        }
        panel.setHintText(hint);
        return panel;
    }

    public void setState(StateType type) {
        if (type == StateType.NO_NET) {
            mImage.setImageResource(R.drawable.mark_no_net);
            setContent(getContext().getString(R.string.common_empty_no_net));
        } else {
            mImage.setImageResource(R.drawable.mark_no_data);
            setContent(getContext().getString(R.string.common_empty_no_data));
        }
    }

    public void setImage(Drawable image) {
        mImage.setImageDrawable(image);
    }

    public void setImageResource(int resId) {
        mImage.setImageResource(resId);
    }

    public void setContent(String content) {
        show(mContent, content);
    }

    public void setHintText(String hint) {
        show(mHint, hint);
    }

    public void setButtonText(String text) {
        show(mButton, text);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the row and removes it
        // from layout.
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
