/*
 * Shows a status header above recommended listings. It inflates a layout with a not-found text, a
 * loaded-all view and a divider, and `setState` toggles their visibility from an integer state
 * code. The four codes fall into two visual cases: empty and error show only the not-found text,
 * while loaded-all and divider show the loaded-all view and the divider.
 */
package com.framework.component.module.secondhand.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.sh.android.R;

/**
 * 相关板块推荐 标题view
 */
public class RecommendHouseTitleItem extends LinearLayout{
    /**
     * State codes accepted by `setState`; its callers supply these values through the title
     * holder.
     */
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_LOADED_ALL = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_DIVIDER = 3;
    private TextView notFoundText;
    private View loadedAllView;
    private View dividerView;

    public RecommendHouseTitleItem(Context context) {
        this(context,null);
    }

    public RecommendHouseTitleItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendHouseTitleItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context,attrs,defStyle);
    }

    private void initView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Attaches the inflated children to this view so `findViews` can look them up.
        RecommendHouseTitleItem.this.inflate(context, R.layout.layout_recommend_title, RecommendHouseTitleItem.this);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        findViews();

    }

    private void findViews() {
        notFoundText = (TextView) findViewById(R.id.item_recommend_not_found);
        loadedAllView = findViewById(R.id.item_recommend_loaded_all);
        dividerView = findViewById(R.id.item_recommend_divider);
    }

    /**
     * Every known state sets all three views, so the previous state never leaks through. An
     * unknown code falls through the switch and leaves the current visibility unchanged.
     */
    public void setState(int state) {
        switch (state) {
            case TYPE_EMPTY:
                notFoundText.setVisibility(VISIBLE);
                loadedAllView.setVisibility(GONE);
                dividerView.setVisibility(GONE);
                break;
            case TYPE_LOADED_ALL:
                notFoundText.setVisibility(GONE);
                loadedAllView.setVisibility(VISIBLE);
                dividerView.setVisibility(VISIBLE);
                break;
            case TYPE_DIVIDER:
                notFoundText.setVisibility(GONE);
                loadedAllView.setVisibility(VISIBLE);
                dividerView.setVisibility(VISIBLE);
                break;
            case TYPE_ERROR:
                notFoundText.setVisibility(VISIBLE);
                loadedAllView.setVisibility(GONE);
                dividerView.setVisibility(GONE);
                break;
        }
    }
}
