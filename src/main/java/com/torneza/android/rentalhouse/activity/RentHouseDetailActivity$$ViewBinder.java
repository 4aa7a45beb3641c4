/*
 * Fills eight view fields of the rental house detail activity and clears them again. bind looks up
 * each view through the ButterKnife finder as a required view, casts it to the field's type and
 * assigns it; the quoted field name labels the view in the finder's error message. unbind sets the
 * same eight fields to null.
 */
package com.torneza.android.rentalhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyScrollView;

public class RentHouseDetailActivity$$ViewBinder<T extends RentHouseDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup uses the integer id twice, once to find the view and once to cast it, so the
        // id and the field's declared type must match the layout.
        target.mTitleBar = (MyTitleBar)finder.castView((View)finder.findRequiredView(source, 2131755209, "field \'mTitleBar\'"), 2131755209, "field \'mTitleBar\'");
        target.mScrollView = (MyScrollView)finder.castView((View)finder.findRequiredView(source, 2131755338, "field \'mScrollView\'"), 2131755338, "field \'mScrollView\'");
        target.mLlBottom = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131755342, "field \'mLlBottom\'"), 2131755342, "field \'mLlBottom\'");
        target.mLinearContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131755341, "field \'mLinearContainer\'"), 2131755341, "field \'mLinearContainer\'");
        target.mllDialog = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131755615, "field \'mllDialog\'"), 2131755615, "field \'mllDialog\'");
        target.mIvCloseAttentionDialog = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131756871, "field \'mIvCloseAttentionDialog\'"), 2131756871, "field \'mIvCloseAttentionDialog\'");
        target.mTvAttentionDialogContent = (TextView)finder.castView((View)finder.findRequiredView(source, 2131756872, "field \'mTvAttentionDialogContent\'"), 2131756872, "field \'mTvAttentionDialogContent\'");
        target.mTvAddAttentionComment = (TextView)finder.castView((View)finder.findRequiredView(source, 2131756873, "field \'mTvAddAttentionComment\'"), 2131756873, "field \'mTvAddAttentionComment\'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the activity's references to its views; any later use of
        // these fields before another bind gets null.
        target.mTitleBar = null;
        target.mScrollView = null;
        target.mLlBottom = null;
        target.mLinearContainer = null;
        target.mllDialog = null;
        target.mIvCloseAttentionDialog = null;
        target.mTvAttentionDialogContent = null;
        target.mTvAddAttentionComment = null;
    }
}
