/*
 * Fills HouseNoAgentDialog's three TextView fields from the inflated root and attaches click
 * forwarders to two views; both forwarders end in the dialog's onClick. ButterKnife.bind in
 * onCreateView leads here, and unbind clears the three fields again.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HouseNoAgentDialog$$ViewBinder<T extends HouseNoAgentDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, using the quoted description, when the layout lacks this id.
        target.mTvCustomerPhoneNum = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756995, "field 'mTvCustomerPhoneNum'"), 2131756995, "field 'mTvCustomerPhoneNum'");
        target.mTvContentHint = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756994, "field 'mTvContentHint'"), 2131756994, "field 'mTvContentHint'");
        // This view is both a field and a click source, so it is looked up once and reused for the
        // cast and the listener.
        View view = (View) finder.findRequiredView(source, 2131755614, "field 'mTvCallCustomerHint' and method 'onClick'");
        target.mTvCallCustomerHint = (TextView) finder.castView(view, 2131755614, "field 'mTvCallCustomerHint'");
        view.setOnClickListener(new HouseNoAgentDialog$$ViewBinder$1(this, target));
        ((View) finder.findRequiredView(source, 2131755604, "method 'onClick'")).setOnClickListener(new HouseNoAgentDialog$$ViewBinder$2(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTvCustomerPhoneNum = null;
        target.mTvContentHint = null;
        target.mTvCallCustomerHint = null;
    }
}
