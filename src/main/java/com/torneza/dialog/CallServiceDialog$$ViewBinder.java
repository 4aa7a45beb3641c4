/*
 * Connects CallServiceDialog's layout to its fields. bind looks up the cancel, call and time views
 * in the source and stores them on the target. It hooks the first two to listeners that call back
 * into the dialog, and unbind clears all three fields.
 */
package com.torneza.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CallServiceDialog$$ViewBinder<T extends CallServiceDialog> implements ButterKnife.ViewBinder<T> {
    public CallServiceDialog$$ViewBinder() {
        super();
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent, and castView
        // fails the same way if the view is not a TextView.
        View view = ((View) finder.findRequiredView(source, 2131755649, "field 'mCancel' and method \'onCancelClicked\'"));
        target.mCancel = (TextView) finder.castView(view, 2131755649, "field 'mCancel'");
        view.setOnClickListener(new CallServiceDialog$$ViewBinder$1(this, target));
        view = ((View) finder.findRequiredView(source, 2131755478, "field 'mCall' and method \'onTakePicClicked\'"));
        target.mCall = (TextView) finder.castView(view, 2131755478, "field 'mCall'");
        view.setOnClickListener(new CallServiceDialog$$ViewBinder$2(this, target));
        target.mCallTime = (TextView) finder.castView(finder.findRequiredView(source, 2131755460, "field 'mCallTime'"), 2131755460, "field 'mCallTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the dialog's view references, so bind must run again before
        // they are used.
        target.mCancel = null;
        target.mCall = null;
        target.mCallTime = null;
    }
}
