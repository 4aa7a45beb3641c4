/*
 * One headline row. It inflates its layout into itself, and bindData fills in the title, catalog
 * tag and update date from a HeadlineBean. bindData also makes the whole row open the bean's wap
 * URL in an in-app web view. The divider's visibility is set separately by the caller.
 */
package com.framework.component.module.homepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.component.views.webview.WebViewBuilder;
import com.framework.component.module.homepage.bean.HeadlineBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

/**
 * 头条资讯ITEM
 *
 */
public class HeadLineItem extends RelativeLayout {
    TextView titleView;
    TextView tagView;
    TextView dateView;
    View dividerView;

    public HeadLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeadLineItem(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Inflates with this view as parent, so the views found below are children of the row. Both
     * constructors run this before any bindData call.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_headline, this);
        titleView = (TextView) findViewById(R.id.text_title);
        tagView = (TextView) findViewById(R.id.text_tag);
        dateView = (TextView) findViewById(R.id.text_date);
        dividerView = findViewById(R.id.divider);

    }

    public void bindData(final HeadlineBean bean) {
        titleView.setText(bean.getTitle());
        tagView.setText(bean.getCatalogName());
        dateView.setText(bean.getUpdateDate());
        // Replaces any earlier listener, so a reused row that is bound again opens the newest
        // bean's URL.
        setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                new WebViewBuilder(getContext()).show(bean.getWapUrl());
            }
        });
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setDividerVisible(int visibility) {
        dividerView.setVisibility(visibility);
    }
}
