/*
 * Assigns the five views of a HistoryDealInfoAdapter row holder from the row view, and sets them
 * back to null on unbind.
 */
package com.torneza.android.tradedhouse.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class HistoryDealInfoAdapter$ViewHolder$$ViewBinder<T extends HistoryDealInfoAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted field name when the id is absent from the layout, and
        // castView then checks the view's type.
        target.mIvSpot = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_spot, "field 'mIvSpot'"), R.id.iv_spot, "field 'mIvSpot'");
        // mIvLeftLine is declared as a plain View, so it skips the castView step that the other
        // fields go through.
        target.mIvLeftLine = (View) finder.findRequiredView(source, R.id.iv_left_line, "field 'mIvLeftLine'");
        target.mLlLeftLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_left_line, "field 'mLlLeftLine'"), R.id.ll_left_line, "field 'mLlLeftLine'");
        target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        target.mTvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null drops the holder's references to the row's views.
        target.mIvSpot = null;
        target.mIvLeftLine = null;
        target.mLlLeftLine = null;
        target.mTvPrice = null;
        target.mTvDesc = null;
    }
}
