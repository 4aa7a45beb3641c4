/*
 * Shows a saved search's title in a vertical row with the common item background, with no
 * subscribe icon and no click handling of its own. The layout is inflated in the constructor, so
 * bindFilter can be called at once.
 */
package com.module.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.search.SaveSearchFilterBean;
import com.cydetec.sh.android.R;

/**
 * 保存到手搜索条件的显示
 * 区别于 {@link SaveSearchView}，只显示搜索条件，无订阅交互
 */

public class SearchSaveSearchView extends LinearLayout{

    private TextView filterContentText;

    public SearchSaveSearchView(Context context) {
        this(context, null);
    }

    public SearchSaveSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
        initStyle();
    }

    /**
     * 初始化Views
     */
    private void initViews(Context context) {
        View.inflate(context, R.layout.view_search_save_search, this);
        filterContentText = (TextView) findViewById(R.id.text_filter_content);
    }

    /**
     * 初始化style
     */
    private void initStyle() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.selector_common_item);
    }

    /**
     * 绑定数据
     */
    public void bindFilter(SaveSearchFilterBean bean) {
        // Reads only the title. Unlike SaveSearchView, validity is ignored, so an invalid filter
        // looks the same as a valid one.
        filterContentText.setText(bean.getShowTitle());
    }
}
