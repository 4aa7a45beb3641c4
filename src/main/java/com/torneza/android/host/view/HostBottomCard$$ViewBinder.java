/*
 * Looks up the card's three LinearLayout rows by id in the source and assigns them to its fields,
 * then nulls them on unbind. The string passed with each lookup names the field that the error
 * reports if the view is absent.
 */
package com.torneza.android.host.view;

import android.view.View;

public class HostBottomCard$$ViewBinder<T extends com.torneza.android.host.view.HostBottomCard> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131756966, "field 'mLlSellHouseSelfHelp'");
        target.mLlSellHouseSelfHelp = finder.castView(view, 2131756966, "field 'mLlSellHouseSelfHelp'");
        view = finder.findRequiredView(source, 2131756967, "field 'mLlCallCustomerService'");
        target.mLlCallCustomerService = finder.castView(view, 2131756967, "field 'mLlCallCustomerService'");
        view = finder.findRequiredView(source, 2131756968, "field 'mLlSellHouseAgent'");
        target.mLlSellHouseAgent = finder.castView(view, 2131756968, "field 'mLlSellHouseAgent'");
    }

    /**
     * Clearing the fields stops the card from keeping references to detached views.
     */
    @Override public void unbind(T target) {
        target.mLlSellHouseSelfHelp = null;
        target.mLlCallCustomerService = null;
        target.mLlSellHouseAgent = null;
    }
}
