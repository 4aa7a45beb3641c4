/*
 * A header row for search page lists, with a title and a "more" text whose wording, visibility and
 * click handler the caller sets. The layout is inflated in the constructor, so every setter works
 * right after construction. No click handler is set by default, so the more text does nothing
 * until setMoreOnClickListener is called.
 */
package com.module.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;

/**
 * 搜索页面列表的Header ： text + "更多" TextView
 */

public class SearchListHeader extends RelativeLayout {

    TextView titleText;

    TextView moreText;

    Context context;

    public SearchListHeader(Context context) {
        this(context, null);
    }

    public SearchListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * 初始化View布局
     */
    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout's views to this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.view_search_header, this);
        titleText = (TextView) findViewById(R.id.text_title);
        moreText = (TextView) findViewById(R.id.text_more_action);
    }

    /**
     * 设置Title标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * 设置moreText显示
     */
    public void setMoreText(String text) {
        moreText.setText(text);
    }

    /**
     * 外部调用，切换"更多"入口显示
     *
     * @param visibility {@link View#VISIBLE}, {@link View#INVISIBLE}, {@link View#GONE}
     */
    public void setSeeMoreViewVisibility(int visibility) {
        // Only the more text changes; the title stays as it is.
        moreText.setVisibility(visibility);
    }

    /**
     * 设置"更多"入口的点击事件
     */
    public void setMoreOnClickListener(View.OnClickListener listener) {
        moreText.setOnClickListener(listener);
    }
}
