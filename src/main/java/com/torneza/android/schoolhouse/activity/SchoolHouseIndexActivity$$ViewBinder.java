/*
 * Binds the index activity's layout to its fields and its search click handler. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target,
 * then attaches the search click listener. unbind clears the four view fields so the activity no
 * longer holds those views.
 */
package com.torneza.android.schoolhouse.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyScrollView;

public class SchoolHouseIndexActivity$$ViewBinder<T extends SchoolHouseIndexActivity> implements ButterKnife.ViewBinder<T>{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivHomeBg = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131756812, "field 'ivHomeBg'"), 2131756812, "field 'ivHomeBg'");
    target.linearContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131755341, "field 'linearContainer'"), 2131755341, "field 'linearContainer'");
    target.scrollView = (MyScrollView)finder.castView((View)finder.findRequiredView(source, 2131755338, "field 'scrollView'"), 2131755338, "field 'scrollView'");
    target.mTitleBar = (MyTitleBar)finder.castView((View)finder.findRequiredView(source, 2131755209, "field 'mTitleBar'"), 2131755209, "field 'mTitleBar'");
    // findRequiredView throws when the id is absent, so a layout without the search view fails at
    // bind time rather than on a later click.
    View searchView = (View)finder.findRequiredView(source, 2131756813, "method 'goToSearch'");
    searchView.setOnClickListener(new SchoolHouseIndexActivity$$ViewBinder$1(this, target));
  }
  
  @Override
  public void unbind(T target) {
    target.ivHomeBg = null;
    target.linearContainer = null;
    target.scrollView = null;
    target.mTitleBar = null;
  }
}
