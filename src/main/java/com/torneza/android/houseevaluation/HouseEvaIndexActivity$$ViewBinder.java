/*
 * Copies six views from a layout into fields of a HouseEvaIndexActivity and clears them again.
 * bind looks up each view by its resource id on the given source through the ButterKnife finder
 * and casts it to the field's type. unbind sets the same fields back to null.
 */
package com.torneza.android.houseevaluation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyEditiTextExt;
import com.torneza.view.SuggestListView;

public class HouseEvaIndexActivity$$ViewBinder<T extends HouseEvaIndexActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name if the id is absent, and castView fails
    // naming the same field if the view is not of the expected type, so a layout mismatch surfaces
    // at bind time.
    target.mTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.input_edit = (MyEditiTextExt) finder.castView((View) finder.findRequiredView(source, R.id.input_edit, "field 'input_edit'"), R.id.input_edit, "field 'input_edit'");
    target.btn_go_eva = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_go_eva, "field 'btn_go_eva'"), R.id.btn_go_eva, "field 'btn_go_eva'");
    target.lv_suggest_key = (SuggestListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_suggest_key, "field 'lv_suggest_key'"), R.id.lv_suggest_key, "field 'lv_suggest_key'");
    target.containerLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_layout, "field 'containerLayout'"), R.id.container_layout, "field 'containerLayout'");
    target.tip_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tip_tv'"), R.id.tv_tip, "field 'tip_tv'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.input_edit = null;
    target.btn_go_eva = null;
    target.lv_suggest_key = null;
    target.containerLayout = null;
    target.tip_tv = null;
  }
}
