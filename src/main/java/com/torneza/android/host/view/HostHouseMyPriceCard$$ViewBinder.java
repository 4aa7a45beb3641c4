/*
 * Connects a HostHouseMyPriceCard to its inflated views. bind looks up each required view by id in
 * source, casts it to the field's widget type and stores it on the card. It then attaches one
 * debounced listener to each of three clickable views, and each listener calls the matching card
 * method. unbind clears the same sixteen view fields so the card stops holding them, but it leaves
 * the click listeners in place. The card reaches bind by calling ButterKnife.bind from initViews.
 */
package com.torneza.android.host.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HostHouseMyPriceCard$$ViewBinder<T extends HostHouseMyPriceCard> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not found in source, and the quoted description
        // names the field in the message. A layout missing any of these views therefore fails
        // during bind instead of leaving a null field. castView uses the same description to
        // report a view of the wrong widget type.
        target.mTvMyHousePrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756501, "field 'mTvMyHousePrice'"), 2131756501, "field 'mTvMyHousePrice'");
        target.mTvSameSellPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756505, "field 'mTvSameSellPrice'"), 2131756505, "field 'mTvSameSellPrice'");
        target.mTvSameSoldPrice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756509, "field 'mTvSameSoldPrice'"), 2131756509, "field 'mTvSameSoldPrice'");
        target.mIvMyPrice = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131756499, "field 'mIvMyPrice'"), 2131756499, "field 'mIvMyPrice'");
        target.mIvSameSell = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131756503, "field 'mIvSameSell'"), 2131756503, "field 'mIvSameSell'");
        target.mIvSameSold = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131756507, "field 'mIvSameSold'"), 2131756507, "field 'mIvSameSold'");
        target.mTvOneArea = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756500, "field 'mTvOneArea'"), 2131756500, "field 'mTvOneArea'");
        target.mTvTwoArea = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756504, "field 'mTvTwoArea'"), 2131756504, "field 'mTvTwoArea'");
        target.mTvThreeArea = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756508, "field 'mTvThreeArea'"), 2131756508, "field 'mTvThreeArea'");
        target.mTvSameSell = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756502, "field 'mTvSameSell'"), 2131756502, "field 'mTvSameSell'");
        target.mTvSameSold = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756506, "field 'mTvSameSold'"), 2131756506, "field 'mTvSameSold'");
        target.mTvMyGuapai = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756498, "field 'mTvMyGuapai'"), 2131756498, "field 'mTvMyGuapai'");
        target.mTvPriceHigher = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756497, "field 'mTvPriceHigher'"), 2131756497, "field 'mTvPriceHigher'");
        target.mTvSumPriceHigh = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756515, "field 'mTvSumPriceHigh'"), 2131756515, "field 'mTvSumPriceHigh'");
        target.mTvSumPriceLow = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756512, "field 'mTvSumPriceLow'"), 2131756512, "field 'mTvSumPriceLow'");
        target.mLlMyHouseContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131756516, "field 'mLlMyHouseContent'"), 2131756516, "field 'mLlMyHouseContent'");
        // The three click targets are looked up but not stored on the card. The one local view
        // variable is reused for each of them and only receives a listener.
        View view = (View) finder.findRequiredView(source, 2131756510, "method 'onPriceLowClicked'");
        // Passing target lets each listener call back into this card instance, and all three
        // listeners share that same target.
        view.setOnClickListener(new HostHouseMyPriceCard$$ViewBinder$1(this, target));
        view = (View) finder.findRequiredView(source, 2131756513, "method 'onPriceHighClicked'");
        view.setOnClickListener(new HostHouseMyPriceCard$$ViewBinder$2(this, target));
        view = (View) finder.findRequiredView(source, 2131756135, "method 'onChangePriceClicked'");
        view.setOnClickListener(new HostHouseMyPriceCard$$ViewBinder$3(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTvMyHousePrice = null;
        target.mTvSameSellPrice = null;
        target.mTvSameSoldPrice = null;
        target.mIvMyPrice = null;
        target.mIvSameSell = null;
        target.mIvSameSold = null;
        target.mTvOneArea = null;
        target.mTvTwoArea = null;
        target.mTvThreeArea = null;
        target.mTvSameSell = null;
        target.mTvSameSold = null;
        target.mTvMyGuapai = null;
        target.mTvPriceHigher = null;
        target.mTvSumPriceHigh = null;
        target.mTvSumPriceLow = null;
        target.mLlMyHouseContent = null;
    }
}
