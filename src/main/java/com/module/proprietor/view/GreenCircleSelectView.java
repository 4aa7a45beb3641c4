/*
 * A clickable row with a check icon and a label that flips between checked and unchecked on each
 * click and reports the new state to its listener. setChecked changes the state and icon from code
 * without notifying. With cantClickCancel set, clicks may only check the view; a click on a
 * checked view leaves it checked and reports nothing.
 */
package com.module.proprietor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.framework.util.ResourceUtil;
import com.cydetec.sh.android.R;

public class GreenCircleSelectView extends LinearLayout {

    private Drawable uncheckedIcon;
    private Drawable checkedIcon;

    private OnSelectStateChangeListener stateListener;
    private boolean selected;
    private ImageView checkImage;
    private TextView checkText;
    private String labelText;
    /**
     * When true, a click cannot uncheck the view; set through setCantClickCancel.
     */
    private boolean cantClickCancel;

    public GreenCircleSelectView(Context context) {
        this(context, null);
    }

    public GreenCircleSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GreenCircleSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Attributes can be read before inflating because only the label string is taken from them; it
     * is applied once the views are found.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            readAttributes(attrs);
        }
        inflate(context, R.layout.layout_green_select, this);
        setOrientation(LinearLayout.HORIZONTAL);
        checkedIcon = ResourceUtil.getDrawable2(R.drawable.icon_checkbox_t, context);
        uncheckedIcon = ResourceUtil.getDrawable2(R.drawable.icon_checkbox_f, context);
        checkImage = ((ImageView) findViewById(R.id.image_check));
        checkText = ((TextView) findViewById(R.id.text_check));
        // The whole row, not just the icon, toggles on click.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });
        setCheckText(labelText);
    }

    /**
     * Flips the flag first, then decides: checking always updates the icon and notifies;
     * unchecking is undone when cantClickCancel is set, with no icon change and no callback.
     */
    private void toggle() {
        selected = !selected;
        boolean notify = true;
        if (cantClickCancel && selected) { //不可取消时只响应勾选

            checkImage.setImageDrawable(checkedIcon);
        } else {
            if (cantClickCancel) {
                // Example: a checked view with cantClickCancel is clicked, selected becomes false
                // and is restored here to true, so the listener never sees false from a click.
                selected = true;
                notify = false;
            } else {
                checkImage.setImageDrawable(selected ? checkedIcon : uncheckedIcon);
            }
        }

        if (notify && stateListener != null) {
            stateListener.onSelectStateChanged(selected);
        }
    }

    private void readAttributes(AttributeSet as) {
        TypedArray t = getContext().obtainStyledAttributes(as, R.styleable.GreenCircleSelectView);
        labelText = t.getString(0);
        t.recycle();
    }

    /**
     * Does not call stateListener, so callers can sync a partner view without triggering its
     * callback.
     */
    public void setChecked(boolean checked) {
        this.selected = checked;
        checkImage.setImageDrawable(this.selected ? checkedIcon : uncheckedIcon);
    }

    /**
     * Null leaves the existing label, so an absent attribute keeps the layout's text.
     */
    public void setCheckText(String val) {
        if (val != null) {
            checkText.setText(val);
        }
    }

    public boolean getSelect() {
        return selected;
    }

    public void setStateListener(OnSelectStateChangeListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setCantClickCancel(boolean humanMedicare) {
        cantClickCancel = humanMedicare;
    }

    public interface OnSelectStateChangeListener {
        void onSelectStateChanged(boolean isSelect);
    }
}
