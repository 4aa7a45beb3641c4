/*
 * Connects an EvaluationResultHeaderCard to its inflated layout. bind finds each view by id within
 * source, casts it to the field's type and fills the card's fields. For each clickable view it
 * attaches one listener class per handler, $1 to $5. unbind later nulls the twelve fields. The
 * trend tip view gets a listener but no field, so the card cannot reach it directly.
 */
package com.torneza.android.houseevaluation.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

@SuppressWarnings("unchecked")
public class EvaluationResultHeaderCard$$ViewBinder<T extends EvaluationResultHeaderCard> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        // These are plain field lookups. A missing id, or a view of the wrong class, raises an
        // error that names the field from the description string.
        target.mHouseTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_title, "field 'mHouseTitle'"), R.id.tv_house_title, "field 'mHouseTitle'");
        target.mHousePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_estate_price, "field 'mHousePrice'"), R.id.tv_estate_price, "field 'mHousePrice'");
        target.mChangePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_difference, "field 'mChangePrice'"), R.id.tv_price_difference, "field 'mChangePrice'");
        target.mChangePriceDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_trend_loose, "field 'mChangePriceDesc'"), R.id.tv_house_trend_loose, "field 'mChangePriceDesc'");
        // The local view is reused for each id that needs both a field and a click handler, so the
        // field assignment and the listener act on the same lookup. The handler name in the
        // description appears in the error if the id is missing.
        View view = (View) finder.findRequiredView(source, R.id.tv_not_good, "field 'mNotGoodTag' and method 'onClickNotGood'");
        target.mNotGoodTag = (TextView) finder.castView(view, R.id.tv_not_good, "field 'mNotGoodTag'");
        view.setOnClickListener(new EvaluationResultHeaderCard$$ViewBinder$1(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_very_good, "field 'mGoodTag' and method 'onClickGood'");
        target.mGoodTag = (TextView) finder.castView(view, R.id.tv_very_good, "field 'mGoodTag'");
        view.setOnClickListener(new EvaluationResultHeaderCard$$ViewBinder$2(this, target));
        view = (View) finder.findRequiredView(source, R.id.lyt_tradition_eval, "field 'mTradtionalLyt' and method 'onClickTraditionalEval'");
        target.mTradtionalLyt = (LinearLayout) finder.castView(view, R.id.lyt_tradition_eval, "field 'mTradtionalLyt'");
        view.setOnClickListener(new EvaluationResultHeaderCard$$ViewBinder$3(this, target));
        target.mTraditionalDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tradition_eval, "field 'mTraditionalDesc'"), R.id.tv_tradition_eval, "field 'mTraditionalDesc'");
        // The subscribe button gets listener $4, and the card's initViews later tags this same
        // view for analytics.
        view = (View) finder.findRequiredView(source, R.id.tv_subcribe_btn, "field 'mSubcribeBtn' and method 'onClickSubcribeEval'");
        target.mSubcribeBtn = (TextView) finder.castView(view, R.id.tv_subcribe_btn, "field 'mSubcribeBtn'");
        view.setOnClickListener(new EvaluationResultHeaderCard$$ViewBinder$4(this, target));
        target.mSubcribeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_subcribe_line, "field 'mSubcribeTv'"), R.id.tv_subcribe_line, "field 'mSubcribeTv'");
        target.mSubcribePromptTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_prompt_line, "field 'mSubcribePromptTv'"), R.id.tv_prompt_line, "field 'mSubcribePromptTv'");
        // After this field, the tv_house_trend_tip view is looked up only to attach listener $5,
        // so it still must exist in the layout.
        target.mSubcribeCard = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_subcribe, "field 'mSubcribeCard'"), R.id.rl_subcribe, "field 'mSubcribeCard'");
        ((View) finder.findRequiredView(source, R.id.tv_house_trend_tip, "method 'onClickEvalTips'")).setOnClickListener(new EvaluationResultHeaderCard$$ViewBinder$5(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the card drop its view references, while the listeners set in
        // bind remain on the views.
        target.mHouseTitle = null;
        target.mHousePrice = null;
        target.mChangePrice = null;
        target.mChangePriceDesc = null;
        target.mNotGoodTag = null;
        target.mGoodTag = null;
        target.mTradtionalLyt = null;
        target.mTraditionalDesc = null;
        target.mSubcribeBtn = null;
        target.mSubcribeTv = null;
        target.mSubcribePromptTv = null;
        target.mSubcribeCard = null;
    }
}
