/*
 * Looks up the share text view and the two button views in BottomGuideView's layout, assigns them
 * to its fields and clears them on unbind.
 */
package com.torneza.android.tradedhouse.view.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.android.R;

import newhouse.widget.RoundTextView;

public class BottomGuideView$$ViewBinder<T extends BottomGuideView>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvShare = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare'"), R.id.tv_share, "field 'mTvShare'");
        // Both button fields are cast to RoundTextView; if the layout declares another view type
        // at those ids, castView fails and names the field.
        target.mBtnSellHouse = (RoundTextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_sell_house, "field 'mBtnSellHouse'"), R.id.btn_sell_house, "field 'mBtnSellHouse'");
        target.mBtnContactAgent = (RoundTextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_contact_agent, "field 'mBtnContactAgent'"), R.id.btn_contact_agent, "field 'mBtnContactAgent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvShare = null;
        target.mBtnSellHouse = null;
        target.mBtnContactAgent = null;
    }
}
