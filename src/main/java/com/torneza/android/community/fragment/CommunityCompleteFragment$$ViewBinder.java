/*
 * Assigns CommunityCompleteFragment's four @Bind fields from views found in the inflated source,
 * and sets them back to null on unbind so the fragment holds no views afterwards.
 */
package com.torneza.android.community.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyTextView;

public class CommunityCompleteFragment$$ViewBinder<T extends CommunityCompleteFragment> implements ViewBinder<T>{
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // castView checks that the found view fits the field's type and names the field in its
        // error if it does not.
        target.mTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, 2131755209, "field 'mTitleBar'"), 2131755209, "field 'mTitleBar'");
        target.mRv = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131756171, "field 'mRv'"), 2131756171, "field 'mRv'");
        target.mBalance = (MyTextView) finder.castView((View) finder.findRequiredView(source, 2131756174, "field 'mBalance'"), 2131756174, "field 'mBalance'");
        target.mBalanceIntro = (MyTextView) finder.castView((View) finder.findRequiredView(source, 2131756175, "field 'mBalanceIntro'"), 2131756175, "field 'mBalanceIntro'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so fragment code that runs later must not touch
        // them.
        target.mTitleBar = null;
        target.mRv = null;
        target.mBalance = null;
        target.mBalanceIntro = null;
    }
}
