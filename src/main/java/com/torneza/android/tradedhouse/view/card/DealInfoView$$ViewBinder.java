/*
 * Connects a DealInfoView to the views of its inflated layout. bind looks up each layout id in the
 * source, casts the view to its field's type and stores it on the target. It also attaches the
 * click handler for the evaluate title. unbind clears the same fields, so bind has to run before
 * the target reads any of them, and they read null again after unbind. The text passed with each
 * lookup names the field, and where one applies the method, so a failed lookup or cast can report
 * which member it was for.
 */
package com.torneza.android.tradedhouse.view.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

/**
 * The type bound lets this binder fill any DealInfoView, including subclasses, whose fields are
 * reachable from this package.
 */
public class DealInfoView$$ViewBinder<T extends DealInfoView> implements ViewBinder<T> {
    @Override 
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each step overwrites it before it is read, so
        // steps can be reordered only as whole lookup-and-assign pairs.
        View view;
        // findRequiredView fails when the id is absent instead of returning null, so every field
        // below is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_current_deal_info, "field 'mTvCurrentDealInfo'");
        target.mTvCurrentDealInfo = finder.castView(view, R.id.tv_current_deal_info, "field 'mTvCurrentDealInfo'");
        view = finder.findRequiredView(source, R.id.gv_houseInfo, "field 'mGvHouseInfo'");
        target.mGvHouseInfo = finder.castView(view, R.id.gv_houseInfo, "field 'mGvHouseInfo'");
        view = finder.findRequiredView(source, R.id.ll_current_deal, "field 'mLlCurrentDeal'");
        target.mLlCurrentDeal = finder.castView(view, R.id.ll_current_deal, "field 'mLlCurrentDeal'");
        view = finder.findRequiredView(source, R.id.tv_histroyDealInfo_title, "field 'mTvHistoryDealInfoTitle'");
        target.mTvHistoryDealInfoTitle = finder.castView(view, R.id.tv_histroyDealInfo_title, "field 'mTvHistoryDealInfoTitle'");
        // The description names both the field and the click method because this single view
        // serves both, and the listener below is attached to the same view.
        view = finder.findRequiredView(source, R.id.tv_current_evaluate_title, "field 'mTvCurrentEvaluateTitle' and method 'onClickFrameTips'");
        target.mTvCurrentEvaluateTitle = finder.castView(view, R.id.tv_current_evaluate_title, "field 'mTvCurrentEvaluateTitle'");
        // The debouncing listener drops taps that arrive before the previous one is released, so a
        // quick double tap opens the explanation dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickFrameTips();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_current_evaluate_price, "field 'mTvCurrentEvaluatePrice'");
        target.mTvCurrentEvaluatePrice = finder.castView(view, R.id.tv_current_evaluate_price, "field 'mTvCurrentEvaluatePrice'");
        view = finder.findRequiredView(source, R.id.tv_current_evaluate_change, "field 'mTvCurrentEvaluateChange'");
        target.mTvCurrentEvaluateChange = finder.castView(view, R.id.tv_current_evaluate_change, "field 'mTvCurrentEvaluateChange'");
        view = finder.findRequiredView(source, R.id.iv_current_evaluate, "field 'mIvCurrentEvaluate'");
        target.mIvCurrentEvaluate = finder.castView(view, R.id.iv_current_evaluate, "field 'mIvCurrentEvaluate'");
        view = finder.findRequiredView(source, R.id.rl_current_evaluate, "field 'mRlCurrentEvaluate'");
        target.mRlCurrentEvaluate = finder.castView(view, R.id.rl_current_evaluate, "field 'mRlCurrentEvaluate'");
        view = finder.findRequiredView(source, R.id.ll_history_deal, "field 'mLlHistoryDeal'");
        target.mLlHistoryDeal = finder.castView(view, R.id.ll_history_deal, "field 'mLlHistoryDeal'");
        view = finder.findRequiredView(source, R.id.lv_currentTradeHistory, "field 'mLvCurrentTradeHistory'");
        target.mLvCurrentTradeHistory = finder.castView(view, R.id.lv_currentTradeHistory, "field 'mLvCurrentTradeHistory'");
        // The field is declared as plain View, so no cast is needed and the lookup result is
        // stored as is.
        view = finder.findRequiredView(source, R.id.v_history_divider, "field 'mHistoryDivider'");
        target.mHistoryDivider = view;
        view = finder.findRequiredView(source, R.id.iv_evaluate_trend, "field 'mIvEvaluateTrend'");
        target.mIvEvaluateTrend = finder.castView(view, R.id.iv_evaluate_trend, "field 'mIvEvaluateTrend'");
        view = finder.findRequiredView(source, R.id.tv_see_more_history_info, "field 'mTvSeeMoreHistoryInfo'");
        target.mTvSeeMoreHistoryInfo = finder.castView(view, R.id.tv_see_more_history_info, "field 'mTvSeeMoreHistoryInfo'");
        view = finder.findRequiredView(source, R.id.ll_history_list, "field 'mLlHistoryList'");
        target.mLlHistoryList = finder.castView(view, R.id.ll_history_list, "field 'mLlHistoryList'");
        view = finder.findRequiredView(source, R.id.v_history_list_divider, "field 'mHistoryListDivider'");
        target.mHistoryListDivider = view;
    }

    /**
     * Clears every field that bind assigned, in the same order, so the target keeps no references
     * into the layout; the click listener set in bind stays on the view itself.
     */
    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvCurrentDealInfo = null;
        target.mGvHouseInfo = null;
        target.mLlCurrentDeal = null;
        target.mTvHistoryDealInfoTitle = null;
        target.mTvCurrentEvaluateTitle = null;
        target.mTvCurrentEvaluatePrice = null;
        target.mTvCurrentEvaluateChange = null;
        target.mIvCurrentEvaluate = null;
        target.mRlCurrentEvaluate = null;
        target.mLlHistoryDeal = null;
        target.mLvCurrentTradeHistory = null;
        target.mHistoryDivider = null;
        target.mIvEvaluateTrend = null;
        target.mTvSeeMoreHistoryInfo = null;
        target.mLlHistoryList = null;
        target.mHistoryListDivider = null;
    }
}
