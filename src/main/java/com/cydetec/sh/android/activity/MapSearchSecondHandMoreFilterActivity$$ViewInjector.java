/*
 * Binds the four views of MapSearchSecondHandMoreFilterActivity to its fields by resource id, and
 * can clear them again.
 */
package com.cydetec.sh.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class MapSearchSecondHandMoreFilterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MapSearchSecondHandMoreFilterActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the string names the field for that
    // error; each found view is then cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBtnBack'");
    target.mBtnBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lv_group, "field 'mLvGroup'");
    target.mLvGroup = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_child, "field 'mLvChild'");
    target.mLvChild = (ListView) view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
    target.mBtnSure = (Button) view;
  }

  /**
   * Nulls every bound field so the activity no longer references its views.
   */
  public static void reset(MapSearchSecondHandMoreFilterActivity target) {
    target.mBtnBack = null;
    target.mLvGroup = null;
    target.mLvChild = null;
    target.mBtnSure = null;
  }
}
