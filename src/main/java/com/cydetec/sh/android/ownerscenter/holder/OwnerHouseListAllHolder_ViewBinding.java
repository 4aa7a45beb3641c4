/*
 * Connects the view fields of OwnerHouseListAllHolder to the matching views inside a source view,
 * and clears them again. The constructor resolves each id and casts the view to the field's type.
 * unbind() drops the holder reference before nulling the fields, so a second call fails fast
 * instead of running again.
 */
package com.cydetec.sh.android.ownerscenter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;

public class OwnerHouseListAllHolder_ViewBinding implements Unbinder {
  private OwnerHouseListAllHolder target;

  @UiThread
  public OwnerHouseListAllHolder_ViewBinding(OwnerHouseListAllHolder target, View source) {
    this.target = target;

    // ButterKnife throws when an id is missing or has the wrong type, and the quoted field name
    // appears in that error.
    target.llHouseNotPass = Utils.findRequiredViewAsType(source, R.id.ll_house_not_pass, "field 'llHouseNotPass'", LinearLayout.class);
    target.ivHouseBg = Utils.findRequiredViewAsType(source, R.id.iv_house_bg, "field 'ivHouseBg'", LLImageView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", TextView.class);
    target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tvHouseState = Utils.findRequiredViewAsType(source, R.id.tv_house_state, "field 'tvHouseState'", TextView.class);
    target.tv_owner_house_state = Utils.findRequiredViewAsType(source, R.id.tv_owner_house_state, "field 'tv_owner_house_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerHouseListAllHolder target = this.target;
    // Clearing target first makes any repeated unbind throw this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHouseNotPass = null;
    target.ivHouseBg = null;
    target.houseName = null;
    target.sellCount = null;
    target.price = null;
    target.tvHouseState = null;
    target.tv_owner_house_state = null;
  }
}
