/*
 * Binds the nineteen views of AgentEvaluateDetailActivity to its fields and releases them again.
 * bind runs the same two steps for each field: it finds the required view by id in the source,
 * then casts it to the field's type and assigns it. unbind sets every one of those fields back to
 * null, so the activity holds no view references after it is called; the views must be bound
 * before any of the activity's methods touch them.
 */
package com.torneza.android.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyGridView;
import com.torneza.view.MyRatingBar;

public class AgentEvaluateDetailActivity$$ViewBinder<T extends com.torneza.android.agent.AgentEvaluateDetailActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView fails with an error naming the field in the given
        // description when the id is not in the layout, so a missing view shows up at bind time
        // rather than as a later null.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.<MyTitleBar>castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.<ImageView>castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
        target.mTvLevel = finder.<TextView>castView(view, R.id.tv_level, "field 'mTvLevel'");
        view = finder.findRequiredView(source, R.id.tv_join_year, "field 'mTvJoinYear'");
        target.mTvJoinYear = finder.<TextView>castView(view, R.id.tv_join_year, "field 'mTvJoinYear'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
        target.mTvShopName = finder.<TextView>castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
        view = finder.findRequiredView(source, R.id.tv_favourable, "field 'mTvFavourable'");
        target.mTvFavourable = finder.<TextView>castView(view, R.id.tv_favourable, "field 'mTvFavourable'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_count, "field 'mTvEvaluateCount'");
        target.mTvEvaluateCount = finder.<TextView>castView(view, R.id.tv_evaluate_count, "field 'mTvEvaluateCount'");
        // The rating bar is a custom view type, so the cast uses MyRatingBar rather than a
        // platform rating bar.
        view = finder.findRequiredView(source, R.id.rb_evaluate, "field 'mRbEvaluate'");
        target.mRbEvaluate = finder.<MyRatingBar>castView(view, R.id.rb_evaluate, "field 'mRbEvaluate'");
        view = finder.findRequiredView(source, R.id.ll_whole_evaluate, "field 'mLlWholeEvaluate'");
        target.mLlWholeEvaluate = finder.<LinearLayout>castView(view, R.id.ll_whole_evaluate, "field 'mLlWholeEvaluate'");
        view = finder.findRequiredView(source, R.id.ll_extra_evaluate, "field 'mLlExtraEvaluate'");
        target.mLlExtraEvaluate = finder.<LinearLayout>castView(view, R.id.ll_extra_evaluate, "field 'mLlExtraEvaluate'");
        view = finder.findRequiredView(source, R.id.ll_reward, "field 'mLlReward'");
        target.mLlReward = finder.<LinearLayout>castView(view, R.id.ll_reward, "field 'mLlReward'");
        // The scrolling root is the view the activity's loading helper attaches to, so it must be
        // bound before that helper is built.
        view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
        target.mRootView = finder.<ScrollView>castView(view, R.id.rootView, "field 'mRootView'");
        view = finder.findRequiredView(source, R.id.iv_gift_icon, "field 'mIvGiftIcon'");
        target.mIvGiftIcon = finder.<ImageView>castView(view, R.id.iv_gift_icon, "field 'mIvGiftIcon'");
        view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'");
        target.mTvGiftName = finder.<TextView>castView(view, R.id.tv_gift_name, "field 'mTvGiftName'");
        view = finder.findRequiredView(source, R.id.tv_gift_des, "field 'mTvGiftDes'");
        target.mTvGiftDes = finder.<TextView>castView(view, R.id.tv_gift_des, "field 'mTvGiftDes'");
        view = finder.findRequiredView(source, R.id.tv_extra_evaluate, "field 'mTvExtraEvaluate'");
        target.mTvExtraEvaluate = finder.<TextView>castView(view, R.id.tv_extra_evaluate, "field 'mTvExtraEvaluate'");
        view = finder.findRequiredView(source, R.id.tv_evaluate_desc, "field 'mTvEvaluateDesc'");
        target.mTvEvaluateDesc = finder.<TextView>castView(view, R.id.tv_evaluate_desc, "field 'mTvEvaluateDesc'");
        // The feedback grid is a custom grid view that later receives the tag adapter.
        view = finder.findRequiredView(source, R.id.gv_feedback, "field 'mGvFeedback'");
        target.mGvFeedback = finder.<MyGridView>castView(view, R.id.gv_feedback, "field 'mGvFeedback'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvLevel = null;
        target.mTvJoinYear = null;
        target.mTvShopName = null;
        target.mTvFavourable = null;
        target.mTvEvaluateCount = null;
        target.mRbEvaluate = null;
        target.mLlWholeEvaluate = null;
        target.mLlExtraEvaluate = null;
        target.mLlReward = null;
        target.mRootView = null;
        target.mIvGiftIcon = null;
        target.mTvGiftName = null;
        target.mTvGiftDes = null;
        target.mTvExtraEvaluate = null;
        target.mTvEvaluateDesc = null;
        target.mGvFeedback = null;
    }
}
