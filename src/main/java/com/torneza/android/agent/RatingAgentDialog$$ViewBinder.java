/*
 * Looks up eleven views of the dialog's layout by id, stores each in the matching field of a
 * RatingAgentDialog, and clears those same fields on unbind. bind must run after the layout is set
 * on the source, because every lookup is a required one. unbind resets exactly the fields that
 * bind sets, so a field added to one method needs the matching line in the other.
 */
package com.torneza.android.agent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;
import com.torneza.view.MyRatingBar;

/**
 * The type is generic over subclasses of the dialog, so the same binder fills the package-visible
 * fields they inherit.
 */
public class RatingAgentDialog$$ViewBinder<T extends RatingAgentDialog> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Each line finds the view by id and fails, naming the quoted field, if the id is absent,
        // then casts the view to the field's declared type. For example, the rating bar line needs
        // the layout to use MyRatingBar.
        target.mIvBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'"), R.id.iv_bg, "field 'mIvBg'");
        target.mTvAgentName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_name, "field 'mTvAgentName'"), R.id.tv_agent_name, "field 'mTvAgentName'");
        target.mTvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        target.mTvAnonymous = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_anonymous, "field 'mTvAnonymous'"), R.id.tv_anonymous, "field 'mTvAnonymous'");
        target.mRbEvaluate = (MyRatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rb_evaluate, "field 'mRbEvaluate'"), R.id.rb_evaluate, "field 'mRbEvaluate'");
        target.mIvIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mFrame = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_root, "field 'mFrame'"), R.id.fl_root, "field 'mFrame'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvNotEvaluate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_not_evaluate, "field 'mTvNotEvaluate'"), R.id.tv_not_evaluate, "field 'mTvNotEvaluate'");
        target.mLlContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
        target.mBtnSubmit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btn_submit, "field 'mBtnSubmit'"), R.id.tv_btn_submit, "field 'mBtnSubmit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field drops the dialog's references to the view tree after it is torn
        // down.
        target.mIvBg = null;
        target.mTvAgentName = null;
        target.mTvDesc = null;
        target.mTvAnonymous = null;
        target.mRbEvaluate = null;
        target.mIvIcon = null;
        target.mFrame = null;
        target.mTvTime = null;
        target.mTvNotEvaluate = null;
        target.mLlContainer = null;
        target.mBtnSubmit = null;
    }
}
