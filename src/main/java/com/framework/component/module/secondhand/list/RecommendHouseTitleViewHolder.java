/*
 * Wraps a `RecommendHouseTitleItem` as a list row holder whose bound data is the integer state
 * code for that item.
 */
package com.framework.component.module.secondhand.list;

import android.content.Context;
import android.view.View;

import com.framework.component.ui.pullrefresh.PullBaseViewHolder;

/**
 * 相关板块 推荐的标题Holder
 */
public class RecommendHouseTitleViewHolder extends PullBaseViewHolder<Integer>{
    RecommendHouseTitleItem item;

    public RecommendHouseTitleViewHolder(Context context) {
        super(new RecommendHouseTitleItem(context));
        item = (RecommendHouseTitleItem) itemView;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    public void bindData(Integer state) {
        // The state is auto-unboxed when passed on, so a null value throws.
        item.setState(state);
    }
}
