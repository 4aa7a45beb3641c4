/*
 * ButterKnife binder for HostCommentShowFragment. bind looks up six views in the source and casts
 * them into the fragment's fields, then attaches the click listener for the check button. unbind
 * clears those six fields so the fragment stops referencing the view tree. The fragment calls
 * ButterKnife.bind before any field is used.
 */
package com.torneza.android.host.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.view.MyGridView;

public class HostCommentShowFragment$$ViewBinder<T extends HostCommentShowFragment> implements ViewBinder<T> {
    public HostCommentShowFragment$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing from the source, and castView throws on a
        // type mismatch. The quoted field name is used only in those error messages.
        target.mTvCommentHouse = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756369, "field 'mTvCommentHouse'"), 2131756369, "field 'mTvCommentHouse'");
        target.mLlCommentHouse = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131756368, "field 'mLlCommentHouse'"), 2131756368, "field 'mLlCommentHouse'");
        target.mTvCommentCommunity = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756371, "field 'mTvCommentCommunity'"), 2131756371, "field 'mTvCommentCommunity'");
        target.mLlCommentCommunity = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131756370, "field 'mLlCommentCommunity'"), 2131756370, "field 'mLlCommentCommunity'");
        target.mGvPhoto = (MyGridView) finder.castView((View) finder.findRequiredView(source, 2131756361, "field 'mGvPhoto'"), 2131756361, "field 'mGvPhoto'");
        target.mLlPhoto = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131756372, "field 'mLlPhoto'"), 2131756372, "field 'mLlPhoto'");
        // The button has no field of its own; it is looked up only to attach the listener.
        View view = (View) finder.findRequiredView(source, 2131756367, "method 'onButtonCheckingClick'");
        view.setOnClickListener(new HostCommentShowFragment$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        // The listener on the check button is not removed here; only the field references are
        // cleared.
        target.mTvCommentHouse = null;
        target.mLlCommentHouse = null;
        target.mTvCommentCommunity = null;
        target.mLlCommentCommunity = null;
        target.mGvPhoto = null;
        target.mLlPhoto = null;
    }
}
