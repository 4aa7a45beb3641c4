/*
 * Shows a titled progress row: an optional subtitle taken from the ProprietorProgressView
 * styleable or from setSubTitle, and a percentage label and bar that setProgress drives together.
 */
package com.module.proprietor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.util.ResourceUtil;
import com.cydetec.sh.android.R;

public class ProprietorProgressView extends RelativeLayout {
    private TextView progressTextView;
    private ProgressBar progressBar;
    private int progressValue;
    private int progressMax;

    public ProprietorProgressView(Context context) {
        super(context);
        initView(null);
    }

    public ProprietorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_proprietor_progress, this);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ProprietorProgressView);
            // Index 0 is the first attribute declared in the ProprietorProgressView styleable; an
            // empty or missing value keeps the layout's own subtitle. The TypedArray is recycled
            // right after it is read.
            String subTitle = ta.getString(0);
            if (!TextUtils.isEmpty(subTitle))
                ((TextView) findViewById(R.id.tv_sub_title)).setText(subTitle);
            ta.recycle();
        }
        setBackgroundColor(ResourceUtil.getColor2(R.color.black_3a464e, getContext()));
        progressTextView = (TextView) findViewById(R.id.tv_progress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    public void setSubTitle(String title) {
        ((TextView) findViewById(R.id.tv_sub_title)).setText(title);
    }

    /**
     * The label gets the value plus a percent sign and the bar gets the same value. How full the
     * bar looks depends on its max, so 60 shows "60%" and fills 60 percent only when the max is
     * 100.
     */
    public void setProgress(int value) {
        progressTextView.setText("完善度：" + value + "%");
        progressBar.setProgress(value);
    }
}
