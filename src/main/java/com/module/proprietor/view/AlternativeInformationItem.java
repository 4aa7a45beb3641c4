/*
 * A form row with a title and two mutually exclusive circle options, keeping a three-valued
 * answer: null for none, false for the left (negative) option and true for the right (positive)
 * one. Clicks on either GreenCircleSelectView come back through its state listener, which updates
 * the answer, tells this row's listener and silently unchecks the other option. setSelectState
 * drives both views from code, and setAlternativeForce makes both options refuse being unchecked
 * by a click.
 */
package com.module.proprietor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.util.SystemUtil;
import com.cydetec.sh.android.R;

public class AlternativeInformationItem extends RelativeLayout {
    /**
     * Null until an option is chosen; each change made by a click or by setSelectState is reported
     * to listener.
     */
    private Boolean selectState;
    private String title, rightText, leftText;

    private TextView titleView;
    private GreenCircleSelectView negativeSelectView;
    private GreenCircleSelectView positiveSelectView;
    private OnSelectStateChangeListener listener;
    private boolean forceChoice;

    public AlternativeInformationItem(Context context) {
        this(context, null);
    }

    public AlternativeInformationItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlternativeInformationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Views are looked up before attributes are read and texts applied, since the setters write
     * into those views; with no attributes the texts stay null and the layout's own texts remain.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_alternative_information, this);
        setPadding(SystemUtil.dp2px(context, 16), 0, 0, 0);
        findViews();
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        negativeSelectView.setStateListener(new GreenCircleSelectView.OnSelectStateChangeListener() {
            @Override
            public void onSelectStateChanged(boolean selected) {
                // Unchecking the negative option by a click leaves no answer (null), not true.
                selectState = selected ? false : null;
                if (listener != null) {
                    listener.onSelectStateChanged(selectState);
                }
                if (selected) { //选中反选项时取消正选项的勾选
                    // setChecked does not fire the other view's listener, so this does not
                    // re-enter and overwrite selectState.
                    positiveSelectView.setChecked(false);
                }
            }
        });
        positiveSelectView.setStateListener(new GreenCircleSelectView.OnSelectStateChangeListener() {
            @Override
            public void onSelectStateChanged(boolean selected) {
                // Example: clicking positive while negative is checked gives true, then the
                // negative view is unchecked without a second callback.
                selectState = selected ? true : null;
                if (listener != null) {
                    listener.onSelectStateChanged(selectState);
                }
                if (selected) {
                    negativeSelectView.setChecked(false);
                }
            }
        });
        setNegativeText(leftText);
        setPositiveText(rightText);
        setTitle(title);
    }

    private void setTitle(String t) {
        if (t != null) {
            titleView.setText(t);
        }
    }

    private void setNegativeText(String text) {
        negativeSelectView.setCheckText(text);
    }

    private void setPositiveText(String text) {
        positiveSelectView.setCheckText(text);
    }

    private void findViews() {
        titleView = ((TextView) findViewById(R.id.text_title));
        negativeSelectView = ((GreenCircleSelectView) findViewById(R.id.view_select_negative));
        positiveSelectView = ((GreenCircleSelectView) findViewById(R.id.view_select_positive));
    }

    private void readAttributes(Context context, AttributeSet as) {
        // Indexes 0, 1 and 2 follow the attribute order of the AlternativeInformationItem
        // styleable: title, right text, left text; right text labels the positive option and left
        // text the negative one.
        TypedArray t = context.obtainStyledAttributes(as, R.styleable.AlternativeInformationItem);
        title = t.getString(0);
        rightText = t.getString(1);
        leftText = t.getString(2);
        t.recycle();
    }

    /**
     * Notifies the listener before updating the views, even if the value did not change; null
     * clears both options, otherwise exactly one is checked.
     */
    public void setSelectState(Boolean selectState) {
        this.selectState = selectState;
        if (listener != null) {
            listener.onSelectStateChanged(this.selectState);
        }
        if (this.selectState == null) {
            negativeSelectView.setChecked(false);
            positiveSelectView.setChecked(false);
        } else {
            positiveSelectView.setChecked(this.selectState);
            negativeSelectView.setChecked(!this.selectState);
        }
    }


    public Boolean getSelectState() {
        return selectState;
    }

    /**
     * 强制进行选择
     */
    public void setAlternativeForce(boolean humanMedicare) {
        this.forceChoice = false;
        // When the argument is true, a click can check an option but no longer uncheck it.
        positiveSelectView.setCantClickCancel(humanMedicare);
        negativeSelectView.setCantClickCancel(humanMedicare);
    }

    public interface OnSelectStateChangeListener {
        void onSelectStateChanged(Boolean isSelect);
    }

    public void setListener(OnSelectStateChangeListener listener) {
        this.listener = listener;
    }
}
