/*
 * A form row showing a title on the left and a text beside an arrow on the right, both set from
 * XML attributes or from code. The right text can be recolored, read back and given a click
 * handler.
 */
package com.module.proprietor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.util.ResourceUtil;
import com.dev.framework.util.SystemUtil;
import com.cydetec.sh.android.R;

public class ArrowInformationItem extends RelativeLayout {
    private TextView rightTextView;
    private String rightText, titleText;
    private TextView titleView;

    public ArrowInformationItem(Context context) {
        this(context, null);
    }

    public ArrowInformationItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowInformationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Attributes are read after the views are found; null texts are skipped, so the layout's
     * default text remains when an attribute is absent.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_arrow_information, this);
        findViews();
        if (attrs != null) {
            readAttributes(attrs);
        }
        setPadding(SystemUtil.dp2px(context, 16), 0, 0, 0);
        setTitle(titleText);
        setRightText(rightText);
    }

    private void findViews() {
        rightTextView = ((TextView) findViewById(R.id.text_with_arrow));
        titleView = ((TextView) findViewById(R.id.text_title));
    }

    public void setTitle(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setRightText(String text) {
        if (text != null) {
            rightTextView.setText(text);
        }
    }

    /**
     * Index 0 is the title and 1 the right text, following the ArrowInformationItem styleable's
     * attribute order.
     */
    private void readAttributes(AttributeSet as) {
        TypedArray t = getContext().obtainStyledAttributes(as, R.styleable.ArrowInformationItem);
        titleText = t.getString(0);
        rightText = t.getString(1);
        t.recycle();
    }

    /**
     * Takes a color resource id, not a color value; ResourceUtil.getColor2 resolves it against
     * this view's context.
     */
    public void setTextColor(@ColorRes int colorRes) {
        rightTextView.setTextColor(ResourceUtil.getColor2(colorRes,getContext()));
    }

    /**
     * Only the right text view gets the handler; clicks elsewhere on the row are not routed to it.
     */
    public void setListener(View.OnClickListener l){

        rightTextView.setOnClickListener(l);
    }

    /**
     * Reads the text currently shown, so it returns the layout's default text until a non-null
     * value is set.
     */
    public String getRightText() {

        return rightTextView.getText().toString();
    }
}
