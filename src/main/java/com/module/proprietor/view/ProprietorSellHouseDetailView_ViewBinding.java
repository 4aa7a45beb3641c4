/*
 * Fills sixteen view fields of ProprietorSellHouseDetailView by id from a source view, and clears
 * them again in unbind. Each lookup is required, so a missing id fails with a message naming the
 * field. Binding happens once, in the constructor, and unbind may run only once afterward.
 */
package com.module.proprietor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

public class ProprietorSellHouseDetailView_ViewBinding {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private ProprietorSellHouseDetailView target;

  @UiThread
  public ProprietorSellHouseDetailView_ViewBinding(ProprietorSellHouseDetailView target) {
    // With one argument, the target view is also the view searched for the ids.
    this(target, target);
  }

  @UiThread
  public ProprietorSellHouseDetailView_ViewBinding(ProprietorSellHouseDetailView target,
      View source) {
    // target is stored so that unbind can later clear the same view's fields.
    this.target = target;

    // findRequiredView locates the id under source and castView checks that it is a TextView; the
    // quoted field text goes into the error if either step fails.
    target.tvOwnerHouseLayout = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_owner_house_layout, "field 'tvOwnerHouseLayout'"), R.id.tv_owner_house_layout, "field 'tvOwnerHouseLayout'");
    target.tvOwnerHouseArea = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_owner_house_area, "field 'tvOwnerHouseArea'"), R.id.tv_owner_house_area, "field 'tvOwnerHouseArea'");
    target.tvOwnerHouseType = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_owner_house_type, "field 'tvOwnerHouseType'"), R.id.tv_owner_house_type, "field 'tvOwnerHouseType'");
    target.tvOwnerHouseYear = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_owner_house_year, "field 'tvOwnerHouseYear'"), R.id.tv_owner_house_year, "field 'tvOwnerHouseYear'");
    target.tvOwnerHouseFloor = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_owner_house_floor, "field 'tvOwnerHouseFloor'"), R.id.tv_owner_house_floor, "field 'tvOwnerHouseFloor'");
    target.tvOwnerYN = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_owner_Y_N, "field 'tvOwnerYN'"), R.id.tv_owner_Y_N, "field 'tvOwnerYN'");
    target.tvOwnerHouseFace = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_owner_house_face, "field 'tvOwnerHouseFace'"), R.id.tv_owner_house_face, "field 'tvOwnerHouseFace'");
    target.tvOwnerHouseDecoration = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_owner_house_decoration, "field 'tvOwnerHouseDecoration'"), R.id.tv_owner_house_decoration, "field 'tvOwnerHouseDecoration'");
    target.tvBuy = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'"), R.id.tv_buy, "field 'tvBuy'");
    target.tvLease = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_lease, "field 'tvLease'"), R.id.tv_lease, "field 'tvLease'");
    target.tvLoan = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_loan, "field 'tvLoan'"), R.id.tv_loan, "field 'tvLoan'");
    target.tvYear = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'");
    target.tvCarP = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_car_p, "field 'tvCarP'"), R.id.tv_car_p, "field 'tvCarP'");
    target.tvLocation = ButterKnife.Finder.VIEW.castView(ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
    // These two fields are typed as plain View, so no cast is applied.
    target.layout_table_infos = ButterKnife.Finder.VIEW.findRequiredView(source, R.id.ll_gap, "field 'layout_table_infos'");
    target.tv_edit_basic = ButterKnife.Finder.VIEW.findRequiredView(source, R.id.tv_edit_basic, "field 'tv_edit_basic'");
  }

  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the view's fields are nulled.
    ProprietorSellHouseDetailView target = this.target;
    if (target == null) {
      // A second unbind reaches here and throws, since the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each bound field is nulled so the view drops its references to its children; setData reads
    // these fields, so calling it after unbind throws NullPointerException.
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
