/*
 * Connects the activity's layout to its fields and handlers. bind looks up each view by numeric id
 * in source, casts it into the matching activity field, and attaches listener objects that call
 * back into the target: one text watcher on the area input and eight debounced click listeners.
 * unbind only nulls the eleven stored fields and leaves the listeners on the views. bind has to
 * run before any code reads those fields, which onCreate arranges by calling ButterKnife.bind
 * right after setting the content view.
 */
package com.torneza.android.asset.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddAssetMainActivity$$ViewBinder<T extends AddAssetMainActivity> implements ViewBinder<T> {
  /**
   * source is where views are searched; findRequiredView fails when an id is absent, and the
   * quoted text names the field or method in that failure, while castView converts the view to the
   * field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755302, "field 'mTvCommunityName'");
    target.mTvCommunityName = finder.castView(view, 2131755302, "field 'mTvCommunityName'");
    view = finder.findRequiredView(source, 2131755331, "field 'mTvHouseYear'");
    target.mTvHouseYear = finder.castView(view, 2131755331, "field 'mTvHouseYear'");
    view = finder.findRequiredView(source, 2131755310, "field 'mTvHouseType'");
    target.mTvHouseType = finder.castView(view, 2131755310, "field 'mTvHouseType'");
    view = finder.findRequiredView(source, 2131755314, "field 'mTvHouseOrientation'");
    target.mTvHouseOrientation = finder.castView(view, 2131755314, "field 'mTvHouseOrientation'");
    view = finder.findRequiredView(source, 2131755327, "field 'mTvBuildingType'");
    target.mTvBuildingType = finder.castView(view, 2131755327, "field 'mTvBuildingType'");
    view = finder.findRequiredView(source, 2131755323, "field 'mTvBuildingName'");
    target.mTvBuildingName = finder.castView(view, 2131755323, "field 'mTvBuildingName'");
    // The area input is both stored in a field and observed, so the same view is looked up once
    // and used twice.
    view = finder.findRequiredView(source, 2131755306, "field 'mEtHouseArea' and method 'afterHouseAreaTextChanged'");
    target.mEtHouseArea = finder.castView(view, 2131755306, "field 'mEtHouseArea'");
    ((TextView) view).addTextChangedListener(new AddAssetMainActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, 2131755317, "field 'mEtHouseTotalFloor'");
    target.mEtHouseTotalFloor = finder.castView(view, 2131755317, "field 'mEtHouseTotalFloor'");
    view = finder.findRequiredView(source, 2131755319, "field 'mEtHouseFloor'");
    target.mEtHouseFloor = finder.castView(view, 2131755319, "field 'mEtHouseFloor'");
    view = finder.findRequiredView(source, 2131755291, "field 'mTvQuestion' and method 'onQuestionClicked'");
    target.mTvQuestion = finder.castView(view, 2131755291, "field 'mTvQuestion'");
    // Each click listener receives both the binder and the target, but calls only into the target.
    view.setOnClickListener(new AddAssetMainActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, 2131755298, "field 'mTvAddAsset' and method 'onClick'");
    target.mTvAddAsset = finder.castView(view, 2131755298, "field 'mTvAddAsset'");
    view.setOnClickListener(new AddAssetMainActivity$$ViewBinder$3(this, target));
    // From here on views are looked up only to attach click handlers; none is stored in a field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, 2131755299, "method 'onSelectCommunityNameClick'");
    view.setOnClickListener(new AddAssetMainActivity$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, 2131755328, "method 'onSelectHouseYearClick'");
    view.setOnClickListener(new AddAssetMainActivity$$ViewBinder$5(this, target));
    view = finder.findRequiredView(source, 2131755307, "method 'onSelectHouseTypeClick'");
    view.setOnClickListener(new AddAssetMainActivity$$ViewBinder$6(this, target));
    view = finder.findRequiredView(source, 2131755311, "method 'onSelectHouseOrientationClick'");
    view.setOnClickListener(new AddAssetMainActivity$$ViewBinder$7(this, target));
    view = finder.findRequiredView(source, 2131755320, "method 'onSelectBuildingNameClick'");
    view.setOnClickListener(new AddAssetMainActivity$$ViewBinder$8(this, target));
    view = finder.findRequiredView(source, 2131755324, "method 'onSelectHouseBuildingTypeClick'");
    view.setOnClickListener(new AddAssetMainActivity$$ViewBinder$9(this, target));
  }

  /**
   * Nulling the fields drops the activity's view references; the listeners attached in bind keep
   * their reference to the activity for as long as the views hold them.
   */
  @Override public void unbind(T target) {
    target.mTvCommunityName = null;
    target.mTvHouseYear = null;
    target.mTvHouseType = null;
    target.mTvHouseOrientation = null;
    target.mTvBuildingType = null;
    target.mTvBuildingName = null;
    target.mEtHouseArea = null;
    target.mEtHouseTotalFloor = null;
    target.mEtHouseFloor = null;
    target.mTvQuestion = null;
    target.mTvAddAsset = null;
  }
}
