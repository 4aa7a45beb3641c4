/*
 * A card that shows a list of strings in one scrolling AutoTextView named mTv. BaseViewCard
 * supplies the layout id from getLayoutId, and bindViews wires mTv with ButterKnife. Callers then
 * push a list through bindData, attach an item click listener, and start or stop scrolling; each
 * of these forwards straight to mTv, so bindViews must have run before any of them is called.
 */
package com.torneza.android.asset.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.view.AutoTextView;

import java.util.List;

public class AssetDetailTopMsgView extends BaseViewCard<List<String>> {

    @Bind(R.id.tv)
    AutoTextView mTv;

    public AssetDetailTopMsgView(Context context) {
        super(context);
    }

    public AssetDetailTopMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssetDetailTopMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.estate_asset_detail_top_msg_layout;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(List<String> data) {
        // The list is set before refresh is called, so refresh acts on the new items; a null mTv
        // here would throw, because no method checks it.
        mTv.setTextList(data);
        mTv.refresh();
    }

    public void setOnItemClickListener(AutoTextView.OnItemClickListener listener) {
        mTv.setOnItemClickListener(listener);
    }

    public void startScrolling() {
        mTv.startScrolling();
    }

    public void stopScrolling() {
        mTv.stopScroll();
    }


}
