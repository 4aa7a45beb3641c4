/*
 * ButterKnife calls bind with the source that holds the inflated views; it fills the view's
 * fields, and unbind clears them again. Each field is looked up by its resource id.
 * findRequiredView fails with the quoted field description when the id isn't found, and castView
 * casts the found view to the field's type. Any field added to one method has to be added to the
 * other too.
 */
package com.module.proprietor.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

/**
 * View binder of ProprietorSellHouseDetailView (ButterKnife 7): finds the views its @Bind fields name.
 */
public class ProprietorSellHouseDetailView$$ViewBinder<T extends ProprietorSellHouseDetailView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each assignment looks the id up, then casts the view to the declared type of its field;
        // a view of a different type fails here, not later in use.
        target.tvOwnerHouseLayout = finder.castView(finder.findRequiredView(source, R.id.tv_owner_house_layout, "field 'tvOwnerHouseLayout'"), R.id.tv_owner_house_layout, "field 'tvOwnerHouseLayout'");
        target.tvOwnerHouseArea = finder.castView(finder.findRequiredView(source, R.id.tv_owner_house_area, "field 'tvOwnerHouseArea'"), R.id.tv_owner_house_area, "field 'tvOwnerHouseArea'");
        target.tvOwnerHouseType = finder.castView(finder.findRequiredView(source, R.id.tv_owner_house_type, "field 'tvOwnerHouseType'"), R.id.tv_owner_house_type, "field 'tvOwnerHouseType'");
        target.tvOwnerHouseYear = finder.castView(finder.findRequiredView(source, R.id.tv_owner_house_year, "field 'tvOwnerHouseYear'"), R.id.tv_owner_house_year, "field 'tvOwnerHouseYear'");
        target.tvOwnerHouseFloor = finder.castView(finder.findRequiredView(source, R.id.tv_owner_house_floor, "field 'tvOwnerHouseFloor'"), R.id.tv_owner_house_floor, "field 'tvOwnerHouseFloor'");
        target.tvOwnerYN = finder.castView(finder.findRequiredView(source, R.id.tv_owner_Y_N, "field 'tvOwnerYN'"), R.id.tv_owner_Y_N, "field 'tvOwnerYN'");
        target.tvOwnerHouseFace = finder.castView(finder.findRequiredView(source, R.id.tv_owner_house_face, "field 'tvOwnerHouseFace'"), R.id.tv_owner_house_face, "field 'tvOwnerHouseFace'");
        target.tvOwnerHouseDecoration = finder.castView(finder.findRequiredView(source, R.id.tv_owner_house_decoration, "field 'tvOwnerHouseDecoration'"), R.id.tv_owner_house_decoration, "field 'tvOwnerHouseDecoration'");
        target.tvBuy = finder.castView(finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'"), R.id.tv_buy, "field 'tvBuy'");
        target.tvLease = finder.castView(finder.findRequiredView(source, R.id.tv_lease, "field 'tvLease'"), R.id.tv_lease, "field 'tvLease'");
        target.tvLoan = finder.castView(finder.findRequiredView(source, R.id.tv_loan, "field 'tvLoan'"), R.id.tv_loan, "field 'tvLoan'");
        target.tvYear = finder.castView(finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'");
        target.tvCarP = finder.castView(finder.findRequiredView(source, R.id.tv_car_p, "field 'tvCarP'"), R.id.tv_car_p, "field 'tvCarP'");
        target.tvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
        // These last two are assigned without castView, so the found view is stored as it is. This
        // field is bound to R.id.ll_gap; the id, not the field name, decides which view it gets.
        target.layout_table_infos = finder.findRequiredView(source, R.id.ll_gap, "field 'layout_table_infos'");
        target.tv_edit_basic = finder.findRequiredView(source, R.id.tv_edit_basic, "field 'tv_edit_basic'");
    }

    @Override
    public void unbind(T target) {
        // Every bound field is nulled so the target holds no view references after unbinding.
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
