package com.torneza.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The map's tip bar: a line of text over the map, shown by one of the show calls and hidden by
 * one of the hide calls. A tip shown with a filter condition has the condition underlined, and
 * isConditionShown tells the map that a tap means "edit the condition".
 */
public class TipTextView extends TextView {

    private boolean conditionShown;

    public TipTextView(Context context) {
        super(context);
    }

    public TipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 0: hidden, with no tip. */
    public void setState(int state) {
        if (state == 0) {
            setTipShown(false);
        }
    }

    public boolean isConditionShown() {
        return conditionShown && getVisibility() == View.VISIBLE;
    }

    public void showTip(String content) {
        show(content, 0);
    }

    /** Text with a left icon (0 for none). */
    public void show(String content, int iconRes) {
        conditionShown = false;
        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        setText(content);
        setVisibility(View.VISIBLE);
    }

    public void showTip(String content, String extra, int iconRes) {
        show(TextUtils.isEmpty(extra) ? content : content + extra, iconRes);
    }

    /** The tip followed by the filter condition, underlined. */
    public void showTipWithFilter(String content, String filter) {
        show(content, 0);
        if (!TextUtils.isEmpty(filter)) {
            SpannableStringBuilder text = new SpannableStringBuilder(content == null ? "" : content);
            int start = text.length();
            text.append(filter);
            text.setSpan(new UnderlineSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(text);
            conditionShown = true;
        }
    }

    public void setTipShown(boolean shown) {
        setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) {
            conditionShown = false;
        }
    }

    public void dismiss() {
        setTipShown(false);
    }

    public void hide(boolean hide) {
        setTipShown(!hide);
    }
}
