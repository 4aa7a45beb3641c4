/*
 * Attaches the thirteen views of a review row to a ReviewsAdapter.ViewHolder for ButterKnife. bind
 * resolves each id against the source, and unbind nulls every field that bind set. The tv_feature
 * id feeds the mTvDes field, so field and id names do not always match.
 */
package com.torneza.android.community.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class ReviewsAdapter$ViewHolder$$ViewBinder<T extends ReviewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
    target.mIvVip = finder.castView((View) finder.findRequiredView(source, R.id.iv_vip, "field 'mIvVip'"), R.id.iv_vip, "field 'mIvVip'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'"), R.id.tv_type, "field 'mTvType'");
    target.mTvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
    target.mIvZan = finder.castView((View) finder.findRequiredView(source, R.id.iv_zan, "field 'mIvZan'"), R.id.iv_zan, "field 'mIvZan'");
    target.mTvZanCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_zan_count, "field 'mTvZanCount'"), R.id.tv_zan_count, "field 'mTvZanCount'");
    target.mTvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    target.mTvDes = finder.castView((View) finder.findRequiredView(source, R.id.tv_feature, "field 'mTvDes'"), R.id.tv_feature, "field 'mTvDes'");
    // mDivider and mTvGood are declared as plain View, so they are assigned without castView. The
    // other fields are cast to their declared widget types, and a widget in the layout that does
    // not fit its field type makes bind throw.
    target.mDivider = (View) finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTvGood = (View) finder.findRequiredView(source, R.id.tv_good, "field 'mTvGood'");
    target.mFrom = finder.castView((View) finder.findRequiredView(source, R.id.tv_from, "field 'mFrom'"), R.id.tv_from, "field 'mFrom'");
    target.mLlZan = finder.castView((View) finder.findRequiredView(source, R.id.ll_zan, "field 'mLlZan'"), R.id.ll_zan, "field 'mLlZan'");
  }

  /**
   * Must mirror bind field for field; any field added there needs a null here, or the holder keeps
   * a reference to the old views.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mIvVip = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvDate = null;
    target.mIvZan = null;
    target.mTvZanCount = null;
    target.mTvContent = null;
    target.mTvDes = null;
    target.mDivider = null;
    target.mTvGood = null;
    target.mFrom = null;
    target.mLlZan = null;
  }
}
