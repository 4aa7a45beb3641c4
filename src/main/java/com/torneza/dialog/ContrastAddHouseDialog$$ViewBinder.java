/*
 * Binds the three tappable views of ContrastAddHouseDialog. For each one, bind finds the view in
 * the source, casts it and stores it on the target's field. It then attaches a debouncing listener
 * that calls the matching dialog method, and unbind nulls the same three fields.
 */
package com.torneza.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ContrastAddHouseDialog$$ViewBinder<T extends ContrastAddHouseDialog> implements ButterKnife.ViewBinder<T> {
    public ContrastAddHouseDialog$$ViewBinder() {
        super();
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent. castView fails
        // the same way if the view is not a TextView.
        View view = ((View) finder.findRequiredView(source, 2131755681, "field \'mBtnCancel\' and method \'onCancelClicked\'"));
        target.mBtnCancel = (TextView) finder.castView(view, 2131755681, "field \'mBtnCancel\'");
        view.setOnClickListener(new ContrastAddHouseDialog$$ViewBinder$1(this, target));
        view = ((View) finder.findRequiredView(source, 2131756055, "field \'mAddFromSeeRecord\' and method \'onSeeRecorButtonClicked\'"));
        target.mAddFromSeeRecord = (TextView) finder.castView(view, 2131756055, "field \'mAddFromSeeRecord\'");
        view.setOnClickListener(new ContrastAddHouseDialog$$ViewBinder$2(this, target));
        view = ((View) finder.findRequiredView(source, 2131756056, "field \'mAddFromFollowedHouse\' and method \'onFollowedButtonClicked\'"));
        target.mAddFromFollowedHouse = (TextView) finder.castView(view, 2131756056, "field \'mAddFromFollowedHouse\'");
        view.setOnClickListener(new ContrastAddHouseDialog$$ViewBinder$3(this, target));
    }

    @Override
    public void unbind(T target) {
        // After unbind the dialog holds no view references, so bind must run again before these
        // fields are read.
        target.mBtnCancel = null;
        target.mAddFromSeeRecord = null;
        target.mAddFromFollowedHouse = null;
    }
}
