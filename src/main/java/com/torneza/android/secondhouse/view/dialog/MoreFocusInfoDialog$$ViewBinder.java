/*
 * Fills MoreFocusInfoDialog's title TextView and ListView from the view inflated in onCreateView,
 * and makes one more view dismiss the dialog through a click forwarder. unbind clears both fields.
 * findRequiredView fails, using the quoted description, when any of these views is missing from
 * the layout.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MoreFocusInfoDialog$$ViewBinder<T extends MoreFocusInfoDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755197, "field 'mTvTitle'"), 2131755197, "field 'mTvTitle'");
        target.mLvMoreInfo = (ListView) finder.castView((View) finder.findRequiredView(source, 2131756091, "field 'mLvMoreInfo'"), 2131756091, "field 'mLvMoreInfo'");
        ((View) finder.findRequiredView(source, 2131755604, "method 'onViewClicked'")).setOnClickListener(new MoreFocusInfoDialog$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mLvMoreInfo = null;
    }
}
