/*
 * Connects the add-asset activity to its layout. bind looks up each required view in source by
 * numeric id through the Finder, casts it to the field's type and stores it on the target. It then
 * puts debounced click listeners on the name, address and submit views, which call
 * selectCommunity, selectAddress and submit. unbind clears the same eight fields, and bind has to
 * run before the activity touches any of them.
 */
package com.torneza.android.asset.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.CommonSelectorItem;

public class AddAssetMainFromDictActivity$$ViewBinder<T extends AddAssetMainFromDictActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, and the quoted text names the
        // field in that failure message.
        view = (View) finder.findRequiredView(source, 2131755209, "field 'mTitleBar'");
        target.mTitleBar = (MyTitleBar) finder.castView(view, 2131755209, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, 2131755197, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, 2131755197, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, 2131755286, "field 'mDesc'");
        target.mDesc = (TextView) finder.castView(view, 2131755286, "field 'mDesc'");
        // One lookup feeds both the mTvName field and its click listener, which is why the
        // description names both the field and the method.
        view = (View) finder.findRequiredView(source, 2131755287, "field 'mTvName' and method 'selectCommunity'");
        target.mTvName = (CommonSelectorItem) finder.castView(view, 2131755287, "field 'mTvName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectCommunity();
            }
        });
        view = (View) finder.findRequiredView(source, 2131755288, "field 'mTvAddress' and method 'selectAddress'");
        target.mTvAddress = (CommonSelectorItem) finder.castView(view, 2131755288, "field 'mTvAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectAddress();
            }
        });
        // mUseOld and mQuestion are declared as plain View, so they are stored without a cast.
        view = (View) finder.findRequiredView(source, 2131755290, "field 'mUseOld'");
        target.mUseOld = view;
        view = (View) finder.findRequiredView(source, 2131755289, "field 'mTvSubmit' and method 'submit'");
        target.mTvSubmit = (TextView) finder.castView(view, 2131755289, "field 'mTvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit();
            }
        });
        view = (View) finder.findRequiredView(source, 2131755291, "field 'mQuestion'");
        target.mQuestion = view;
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on their views.
        target.mTitleBar = null;
        target.mTitle = null;
        target.mDesc = null;
        target.mTvName = null;
        target.mTvAddress = null;
        target.mUseOld = null;
        target.mTvSubmit = null;
        target.mQuestion = null;
    }
}
