/*
 * Finds each view of one agent list row by its id and stores it in the matching holder field, so
 * the adapter can fill a row without searching the view tree again. Unbind sets all seven fields
 * back to null.
 */
package com.torneza.android.agent;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class MyAgentListActivity$ViewHolder$$ViewBinder<T extends MyAgentListActivity$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    // Each pair first requires the view to exist, then casts it to the field's type; the
    // description string names the field in any failure.
    view = finder.findRequiredView(source, R.id.item_iv_agent, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.item_iv_agent, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.item_tv_agent_star, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.item_tv_agent_star, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.item_tv_agent_favourable_rate, "field 'mTvFavourable'");
    target.mTvFavourable = finder.castView(view, R.id.item_tv_agent_favourable_rate, "field 'mTvFavourable'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tl_tags, "field 'mTags'");
    // mTags is cast to HouseListTabLayout, the container the adapter clears and refills with tag
    // views.
    target.mTags = finder.castView(view, R.id.tl_tags, "field 'mTags'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
  }

  @Override
  public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvFavourable = null;
    target.mTvShopName = null;
    target.mTags = null;
    target.mTvDes = null;
  }
}
