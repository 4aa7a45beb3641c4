/*
 * Text view with two looks, unselected and selected, each with its own text colour and background;
 * the look follows the view's selected state.
 */
package com.component.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class GreenClickTextView extends TextView {

    private boolean selected;

    public GreenClickTextView(Context context) {
        this(context, null);
    }

    public GreenClickTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GreenClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GreenClickTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // setTextSize(float) uses sp units, so 15 scales with the user's font size. Padding is 10
        // dp on the left and right only.
        setTextSize(15);

        int padding = UIUtils.dp2px(10);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);

        // New views start with the unselected look before setSelected is ever called.
        setUnselectedStyle();
    }

    private void setUnselectedStyle() {
        selected = false;
        setTextColor(Color.parseColor("#525854"));
        setBackgroundResource(R.drawable.bg_000000_4per_2rad);
    }

    private void setSelectedStyle() {
        selected = true;
        setTextColor(Color.parseColor("#00ae66"));
        setBackgroundResource(R.drawable.bg_00ae66_10per_2rad);
    }

    /**
     * View.setSelected calls dispatchSetSelected only when the state actually changes, so each
     * setSelected(true) or setSelected(false) swaps the look once. A parent that passes selection
     * to its children also reaches this method.
     */
    @Override
    protected void dispatchSetSelected(boolean newSelected) {
        super.dispatchSetSelected(newSelected);

        if (newSelected) {
            setSelectedStyle();
        } else {
            setUnselectedStyle();
        }
    }
}
