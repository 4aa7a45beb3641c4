/*
 * Shows a white header with a title, a subtitle and a completeness percentage drawn both as text
 * and as a progress bar. Values can come from XML attributes at inflation or from the public
 * setters later. Attribute values are applied through the same setters, so both paths give the
 * same display.
 */
package com.module.proprietor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;

/**
 * @Description : 带标题、副标题和完善度进度条的布局
 */

public class ProprietorTitleProgressView extends RelativeLayout {

    TextView titleView;
    TextView subTitleView;
    TextView progressText;
    ProgressBar progressBar;

    public ProprietorTitleProgressView(Context context) {
        super(context);
        // With no attributes, the title, subtitle and progress keep whatever the inflated layout
        // sets.
        initView(null);
    }

    public ProprietorTitleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View view = LayoutInflater.from(AppApplication.getInstance()).inflate(R.layout.layout_proprietor_title_progress, this);

        setBackgroundColor(Color.WHITE);

        titleView = (TextView) view.findViewById(R.id.tv_progress_title);
        subTitleView = (TextView) view.findViewById(R.id.tv_progress_subtitle);
        progressText = (TextView) view.findViewById(R.id.tv_progress);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);

        if (null != attrs) {
            // The styleable indices 0, 1 and 2 are read as the title, subtitle and progress, in
            // that order.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ProprietorTitleProgressView);
            if (null != ta) {
                String title = ta.getString(0);
                // An empty or missing title or subtitle attribute leaves the layout's default text
                // in place.
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
                String subTitle = ta.getString(1);
                if (!TextUtils.isEmpty(subTitle)) {
                    setSubTitle(subTitle);
                }

                // A missing progress attribute becomes 0, so the text then reads 0%.
                setProgress(ta.getInt(2, 0));
                // The TypedArray is recycled once all three values are read, and it is not touched
                // after this.
                ta.recycle();
            }
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setProgress(int progress) {
        // The same number drives the label and the bar. For example, 60 gives "完善度：60%" and a bar
        // at 60 of the bar's max.
        progressText.setText("完善度：" + progress + "%");
        progressBar.setProgress(progress);
    }
}
