/*
 * Connects ZiRoomSellPointActivity's seven view fields to their views on bind and clears them on
 * unbind. bind looks up each id in source through the finder, which fails with the given field
 * description if a required view is absent, then casts the view to the field's type. unbind sets
 * the same seven fields to null, so any code that touches them after unbind sees null.
 */
package com.torneza.android.rentalhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyTextView;

public class ZiRoomSellPointActivity$$ViewBinder<T extends ZiRoomSellPointActivity> implements ViewBinder<T> {
  /**
   * Each view must already exist in the layout set on the target; the activity calls
   * ButterKnife.bind only after setContentView, which is what lets these lookups succeed.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {

    target.iv_agent_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_agent_icon, "field 'iv_agent_icon'"), R.id.iv_agent_icon, "field 'iv_agent_icon'");
    target.tv_agent_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tv_agent_name'"), R.id.tv_agent_name, "field 'tv_agent_name'");
    target.tv_agent_tele = finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_tele, "field 'tv_agent_tele'"), R.id.tv_agent_tele, "field 'tv_agent_tele'");
    target.btn_call = finder.castView((View) finder.findRequiredView(source, R.id.btn_call, "field 'btn_call'"), R.id.btn_call, "field 'btn_call'");
    target.tv_agent_comment = finder.castView((View) finder.findRequiredView(source, R.id.tv_agent_comment, "field 'tv_agent_comment'"), R.id.tv_agent_comment, "field 'tv_agent_comment'");
    target.ll_container = finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'll_container'"), R.id.ll_container, "field 'll_container'");
    target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'"), R.id.mTitleBar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.iv_agent_icon = null;
    target.tv_agent_name = null;
    target.tv_agent_tele = null;
    target.btn_call = null;
    target.tv_agent_comment = null;
    target.ll_container = null;
    target.mTitleBar = null;
  }
}
