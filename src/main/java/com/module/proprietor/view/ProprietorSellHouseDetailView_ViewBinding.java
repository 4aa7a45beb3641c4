package com.module.proprietor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

/**
 * ButterKnife binder for ProprietorSellHouseDetailView. Each field is looked up by id in the
 * source view, and a missing id or wrong view type fails at bind time with the field name in the
 * message.
 */
public class ProprietorSellHouseDetailView_ViewBinding implements Unbinder {
  private ProprietorSellHouseDetailView target;

  @UiThread
  public ProprietorSellHouseDetailView_ViewBinding(ProprietorSellHouseDetailView target) {
    // The one-argument form uses the target view itself as the search root.
    this(target, target);
  }

  @UiThread
  public ProprietorSellHouseDetailView_ViewBinding(ProprietorSellHouseDetailView target,
      View source) {
    this.target = target;

    target.tvOwnerHouseLayout = Utils.findRequiredViewAsType(source, R.id.tv_owner_house_layout, "field 'tvOwnerHouseLayout'", TextView.class);
    target.tvOwnerHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_owner_house_area, "field 'tvOwnerHouseArea'", TextView.class);
    target.tvOwnerHouseType = Utils.findRequiredViewAsType(source, R.id.tv_owner_house_type, "field 'tvOwnerHouseType'", TextView.class);
    target.tvOwnerHouseYear = Utils.findRequiredViewAsType(source, R.id.tv_owner_house_year, "field 'tvOwnerHouseYear'", TextView.class);
    target.tvOwnerHouseFloor = Utils.findRequiredViewAsType(source, R.id.tv_owner_house_floor, "field 'tvOwnerHouseFloor'", TextView.class);
    target.tvOwnerYN = Utils.findRequiredViewAsType(source, R.id.tv_owner_Y_N, "field 'tvOwnerYN'", TextView.class);
    target.tvOwnerHouseFace = Utils.findRequiredViewAsType(source, R.id.tv_owner_house_face, "field 'tvOwnerHouseFace'", TextView.class);
    target.tvOwnerHouseDecoration = Utils.findRequiredViewAsType(source, R.id.tv_owner_house_decoration, "field 'tvOwnerHouseDecoration'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvLease = Utils.findRequiredViewAsType(source, R.id.tv_lease, "field 'tvLease'", TextView.class);
    target.tvLoan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'tvLoan'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvCarP = Utils.findRequiredViewAsType(source, R.id.tv_car_p, "field 'tvCarP'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // These two fields are bound as plain View, so their ids may belong to any view type.
    target.layout_table_infos = Utils.findRequiredView(source, R.id.ll_gap, "field 'layout_table_infos'");
    target.tv_edit_basic = Utils.findRequiredView(source, R.id.tv_edit_basic, "field 'tv_edit_basic'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once. The target is cleared before the fields, so a second call throws
    // IllegalStateException.
    ProprietorSellHouseDetailView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After unbind every bound field is null, and any code that touches them sees null.
    target.tvOwnerHouseLayout = null;
    target.tvOwnerHouseArea = null;
    target.tvOwnerHouseType = null;
    target.tvOwnerHouseYear = null;
    target.tvOwnerHouseFloor = null;
    target.tvOwnerYN = null;
    target.tvOwnerHouseFace = null;
    target.tvOwnerHouseDecoration = null;
    target.tvBuy = null;
    target.tvLease = null;
    target.tvLoan = null;
    target.tvYear = null;
    target.tvCarP = null;
    target.tvLocation = null;
    target.layout_table_infos = null;
    target.tv_edit_basic = null;
  }
}
