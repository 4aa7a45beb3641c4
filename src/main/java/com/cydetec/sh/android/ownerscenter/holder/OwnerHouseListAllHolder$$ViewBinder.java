/*
 * Fills the seven view fields of one row holder of the owners' centre house list and empties them
 * again; bind must run before the holder's code reads these fields, and unbind nulls exactly the
 * seven fields bind set, in the same order.
 */
package com.cydetec.sh.android.ownerscenter.holder;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of OwnerHouseListAllHolder (ButterKnife.bind).
 */
public class OwnerHouseListAllHolder$$ViewBinder<T extends OwnerHouseListAllHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is looked up in source, and a missing id or a view of the wrong type throws at
        // once, with the quoted field name in the message, rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.ll_house_not_pass, "field 'llHouseNotPass'");
        target.llHouseNotPass = finder.castView(view, R.id.ll_house_not_pass, "field 'llHouseNotPass'");
        view = finder.findRequiredView(source, R.id.iv_house_bg, "field 'ivHouseBg'");
        target.ivHouseBg = finder.castView(view, R.id.iv_house_bg, "field 'ivHouseBg'");
        view = finder.findRequiredView(source, R.id.house_name, "field 'houseName'");
        target.houseName = finder.castView(view, R.id.house_name, "field 'houseName'");
        view = finder.findRequiredView(source, R.id.sell_count, "field 'sellCount'");
        target.sellCount = finder.castView(view, R.id.sell_count, "field 'sellCount'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.tv_house_state, "field 'tvHouseState'");
        target.tvHouseState = finder.castView(view, R.id.tv_house_state, "field 'tvHouseState'");
        view = finder.findRequiredView(source, R.id.tv_owner_house_state, "field 'tv_owner_house_state'");
        target.tv_owner_house_state = finder.castView(view, R.id.tv_owner_house_state, "field 'tv_owner_house_state'");
    }

    @Override
    public void unbind(T target) {
        // Leaves every field null; a field added to bind has to be cleared here too.
        target.llHouseNotPass = null;
        target.ivHouseBg = null;
        target.houseName = null;
        target.sellCount = null;
        target.price = null;
        target.tvHouseState = null;
        target.tv_owner_house_state = null;
    }
}
