/*
 * Binds the activity's view fields to views in its inflated layout, and releases them again. bind
 * looks up each view by id as a required view, casts it to the field's type and assigns it. The
 * subscribe icon also gets a click listener. unbind sets every bound field back to null, so the
 * activity no longer holds the views.
 */
package com.torneza.android.asset.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyScrollView;

public class AssetHomeDetailActivity$$ViewBinder<T extends AssetHomeDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTitleBar = (MyTitleBar)finder.castView((View)finder.findRequiredView(source, 2131755209, "field \'mTitleBar\'"), 2131755209, "field \'mTitleBar\'");
        target.mTvName = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755200, "field \'mTvName\'"), 2131755200, "field \'mTvName\'");
        target.mTvDesc = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755339, "field \'mTvDesc\'"), 2131755339, "field \'mTvDesc\'");
        // The subscribe icon is looked up once and used both for its field and for its click
        // listener, so the description names both uses.
        View view = (View)finder.findRequiredView(source, 2131755340, "field \'mIvSubscribe\' and method \'subscribeAsset\'");
        target.mIvSubscribe = (ImageView)finder.castView(view, 2131755340, "field \'mIvSubscribe\'");
        // The listener holds the target, so later clicks reach subscribeAsset after bind has
        // returned.
        view.setOnClickListener(new AssetHomeDetailActivity$$ViewBinder$1(this, target));
        target.mLinearContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131755341, "field \'mLinearContainer\'"), 2131755341, "field \'mLinearContainer\'");
        target.mRootView = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131755337, "field \'mRootView\'"), 2131755337, "field \'mRootView\'");
        target.mBottomContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131755342, "field \'mBottomContainer\'"), 2131755342, "field \'mBottomContainer\'");
        target.mScrollView = (MyScrollView)finder.castView((View)finder.findRequiredView(source, 2131755338, "field \'mScrollView\'"), 2131755338, "field \'mScrollView\'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are reset; the click listener set in bind stays on the view.
        target.mTitleBar = null;
        target.mTvName = null;
        target.mTvDesc = null;
        target.mIvSubscribe = null;
        target.mLinearContainer = null;
        target.mRootView = null;
        target.mBottomContainer = null;
        target.mScrollView = null;
    }
}
