/*
 * Attaches the card's view fields to views found by resource id in the inflated layout, reads two
 * colours from resources, and clears the view fields again on unbind. bind runs each lookup
 * through the finder, casts the result to the field's declared type and stores it on the target.
 * unbind sets those same view fields to null, while the two int colour fields keep their values.
 */
package com.torneza.android.host.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Generic over any HostPriceReferenceCard subtype, so one binder serves the card and classes
 * extending it; it assigns the fields directly, which works because they have package access and
 * this class is in the same package.
 */
public class HostPriceReferenceCard$$ViewBinder<T extends HostPriceReferenceCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each pair of lines finds a view and
        // then casts it into its field.
        View view;
        // findRequiredView fails with an exception when the id is absent from source, and the
        // quoted field name goes into that message.
        view = (View) finder.findRequiredView(source, 2131755197, "field \'mTvTitle\'");
        // castView checks the view against the field's type, so a layout that puts a different
        // widget class under this id fails here rather than at first use.
        target.mTvTitle = (TextView) finder.castView(view, 2131755197, "field \'mTvTitle\'");
        view = (View) finder.findRequiredView(source, 2131756001, "field \'mBtnSelling\'");
        target.mBtnSelling = (TextView) finder.castView(view, 2131756001, "field \'mBtnSelling\'");
        view = (View) finder.findRequiredView(source, 2131756876, "field \'mBtnDeal\'");
        target.mBtnDeal = (TextView) finder.castView(view, 2131756876, "field \'mBtnDeal\'");
        view = (View) finder.findRequiredView(source, 2131756882, "field \'mBtnMore\'");
        target.mBtnMore = (TextView) finder.castView(view, 2131756882, "field \'mBtnMore\'");
        view = (View) finder.findRequiredView(source, 2131756877, "field \'mLtHouseNumTab\'");
        target.mLtHouseNumTab = (CommonTabSwitchView) finder.castView(view, 2131756877, "field \'mLtHouseNumTab\'");
        view = (View) finder.findRequiredView(source, 2131756879, "field \'mRlHouseInfor\'");
        target.mRlHouseInfor = (RelativeLayout) finder.castView(view, 2131756879, "field \'mRlHouseInfor\'");
        view = (View) finder.findRequiredView(source, 2131756489, "field \'mTvSubTitle01\'");
        target.mTvSubTitle01 = (TextView) finder.castView(view, 2131756489, "field \'mTvSubTitle01\'");
        view = (View) finder.findRequiredView(source, 2131756490, "field \'mTvSubNumber01\'");
        target.mTvSubNumber01 = (TextView) finder.castView(view, 2131756490, "field \'mTvSubNumber01\'");
        view = (View) finder.findRequiredView(source, 2131756491, "field \'mTvSubTitle02\'");
        target.mTvSubTitle02 = (TextView) finder.castView(view, 2131756491, "field \'mTvSubTitle02\'");
        view = (View) finder.findRequiredView(source, 2131756492, "field \'mTvSubNumber02\'");
        target.mTvSubNumber02 = (TextView) finder.castView(view, 2131756492, "field \'mTvSubNumber02\'");
        view = (View) finder.findRequiredView(source, 2131755920, "field \'mTvHouseTitle\'");
        target.mTvHouseTitle = (TextView) finder.castView(view, 2131755920, "field \'mTvHouseTitle\'");
        view = (View) finder.findRequiredView(source, 2131755281, "field \'mTvHousePrice\'");
        target.mTvHousePrice = (TextView) finder.castView(view, 2131755281, "field \'mTvHousePrice\'");
        view = (View) finder.findRequiredView(source, 2131756880, "field \'mTvHouseUnitPrice\'");
        target.mTvHouseUnitPrice = (TextView) finder.castView(view, 2131756880, "field \'mTvHouseUnitPrice\'");
        view = (View) finder.findRequiredView(source, 2131756881, "field \'mTvHouseTime\'");
        target.mTvHouseTime = (TextView) finder.castView(view, 2131756881, "field \'mTvHouseTime\'");
        view = (View) finder.findRequiredView(source, 2131756777, "field \'mTvHouseDesc\'");
        target.mTvHouseDesc = (TextView) finder.castView(view, 2131756777, "field \'mTvHouseDesc\'");
        // The divider field is a plain View, so it is assigned without a cast.
        view = (View) finder.findRequiredView(source, 2131756878, "field \'mDivider\'");
        target.mDivider = view;

        // Colours are resolved once, at bind time, through the context of the same source the
        // views came from.
        Resources res = finder.getContext(source).getResources();
        target.mColorSelected = res.getColor(2131623991);
        target.mColorNormal = res.getColor(2131624018);
    }

    @Override
    public void unbind(T target) {
        // Nulling the views lets the card outlive its view tree without holding on to it; fields
        // are cleared in the same order they were bound.
        target.mTvTitle = null;
        target.mBtnSelling = null;
        target.mBtnDeal = null;
        target.mBtnMore = null;
        target.mLtHouseNumTab = null;
        target.mRlHouseInfor = null;
        target.mTvSubTitle01 = null;
        target.mTvSubNumber01 = null;
        target.mTvSubTitle02 = null;
        target.mTvSubNumber02 = null;
        target.mTvHouseTitle = null;
        target.mTvHousePrice = null;
        target.mTvHouseUnitPrice = null;
        target.mTvHouseTime = null;
        target.mTvHouseDesc = null;
        target.mDivider = null;
    }
}
