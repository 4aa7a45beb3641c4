/*
 * Connects an EvaluationResultBottomCard to its inflated layout. bind looks up each view by id
 * inside source, casts it to the field's type, fills the card's fields and attaches the two click
 * listeners, and unbind clears the same five fields. bind must run before the card reads any of
 * these fields.
 */
package com.torneza.android.houseevaluation.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class EvaluationResultBottomCard$$ViewBinder<T extends EvaluationResultBottomCard> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        target.mIvSubcribeEval = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_subcribe_eval, "field 'mIvSubcribeEval'"), R.id.iv_subcribe_eval, "field 'mIvSubcribeEval'");
        target.mTvSubcribeEval = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subcribe_eval, "field 'mTvSubcribeEval'"), R.id.tv_subcribe_eval, "field 'mTvSubcribeEval'");
        // The lyt_subcribe view is kept in a local, so that one lookup both fills mLytSubcribe and
        // receives the subscribe listener. The description text names the field and method in the
        // error raised when the id is missing from the layout.
        View view = (View) finder.findRequiredView(source, R.id.lyt_subcribe, "field 'mLytSubcribe' and method 'onClickSubcribeEval'");
        target.mLytSubcribe = (LinearLayout) finder.castView(view, R.id.lyt_subcribe, "field 'mLytSubcribe'");
        view.setOnClickListener(new EvaluationResultBottomCard$$ViewBinder$1(this, target));
        target.mSellHouse = (View) finder.findRequiredView(source, R.id.view_sell_house, "field 'mSellHouse' and method 'onClickSellHouse'");
        target.mSellHouse.setOnClickListener(new EvaluationResultBottomCard$$ViewBinder$2(this, target));
        target.mBottomDivider = (View) finder.findRequiredView(source, R.id.bottom_divider, "field 'mBottomDivider'");
    }

    @Override
    public void unbind(T target) {
        target.mIvSubcribeEval = null;
        target.mTvSubcribeEval = null;
        target.mLytSubcribe = null;
        target.mSellHouse = null;
        target.mBottomDivider = null;
    }
}
