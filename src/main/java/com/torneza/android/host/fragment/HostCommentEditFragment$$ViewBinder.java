/*
 * Connects a HostCommentEditFragment to its inflated views. bind looks up each required view by id
 * in the source, casts it into the matching package-visible field of the target, and attaches the
 * listener classes that forward text, item and click events back to the fragment. It then reads an
 * integer resource into mCommentMaxLimitCount. unbind clears the view fields again and leaves the
 * integer as it is. bind must run before any fragment code touches these fields.
 */
package com.torneza.android.host.fragment;

import butterknife.ButterKnife;

public class HostCommentEditFragment$$ViewBinder<T extends com.torneza.android.host.fragment.HostCommentEditFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        android.view.View view;
        // findRequiredView fails with the given description when the id is not in the layout. A
        // missing view therefore stops binding instead of leaving a null field.
        android.view.View view2 = (android.view.View) finder.findRequiredView(source, 2131756358,
                "field \'mEtCommentHouse\' and method \'afterHouseTextChanged\'");
        target.mEtCommentHouse = finder.castView(view2, 2131756358, "field \'mEtCommentHouse\'");
        ((android.widget.TextView) view2).addTextChangedListener(new HostCommentEditFragment$$ViewBinder$1(this, target));
        target.mTvHouseCommentLimit = finder.castView((android.view.View) finder.findRequiredView(source, 2131756359, "field \'mTvHouseCommentLimit\'"),
                2131756359, "field \'mTvHouseCommentLimit\'");
        view = (android.view.View) finder.findRequiredView(source, 2131756360,
                "field \'mEtCommentCommunity\' and method \'afterCommunityTextChanged\'");
        target.mEtCommentCommunity = finder.castView(view, 2131756360, "field \'mEtCommentCommunity\'");
        ((android.widget.TextView) view).addTextChangedListener(new HostCommentEditFragment$$ViewBinder$2(this, target));
        view = (android.view.View) finder.findRequiredView(source, 2131756361, "field \'mGvPhoto\' and method \'onItemClick\'");
        target.mGvPhoto = finder.castView(view, 2131756361, "field \'mGvPhoto\'");
        ((android.widget.AdapterView) view).setOnItemClickListener(new HostCommentEditFragment$$ViewBinder$3(this, target));
        view = (android.view.View) finder.findRequiredView(source, 2131755393, "field \'mBtnPublish\' and method \'onPublishButtonClicked\'");
        target.mBtnPublish = finder.castView(view, 2131755393, "field \'mBtnPublish\'");
        view.setOnClickListener(new HostCommentEditFragment$$ViewBinder$4(this, target));
        target.mTvCommunityCommentLimit = finder.castView((android.view.View) finder.findRequiredView(source, 2131756177, "field \'mTvCommunityCommentLimit\'"),
                2131756177, "field \'mTvCommunityCommentLimit\'");
        // The limit is read from the resources of the source's context after all views are bound,
        // so it is set before the fragment's initViews reads it.
        android.content.res.Resources res = finder.getContext(source).getResources();
        target.mCommentMaxLimitCount = res.getInteger(2131558408);
        return;
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped here; the listeners added in bind stay on the
        // views themselves.
        target.mEtCommentHouse = null;
        target.mTvHouseCommentLimit = null;
        target.mEtCommentCommunity = null;
        target.mGvPhoto = null;
        target.mBtnPublish = null;
        target.mTvCommunityCommentLimit = null;
        return;
    }
}
