/*
 * Connects the fragment's view fields to views in an inflated layout and later clears them. bind
 * looks up each required id through the Finder, casts it to the field's declared type and stores
 * it on the target. unbind nulls the same thirteen fields, so the fragment no longer holds views
 * once its layout is gone.
 */
package com.torneza.android.host.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

/**
 * T may be HostNoOrdersFragment or a subclass, so the same binder serves both; fields are reached
 * directly, which requires them to be non-private.
 */
public class HostNoOrdersFragment$$ViewBinder<T extends HostNoOrdersFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // The same local is reused for every lookup; each view is stored on the target before the
        // variable is overwritten.
        View view;
        // findRequiredView fails if the id is absent from source, and the quoted string names the
        // field in that failure message; castView then checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tv_house_name'");
        target.tv_house_name = finder.castView(view, R.id.tv_house_name, "field 'tv_house_name'");
        view = finder.findRequiredView(source, R.id.tv_house_price, "field 'tv_house_price'");
        target.tv_house_price = finder.castView(view, R.id.tv_house_price, "field 'tv_house_price'");
        view = finder.findRequiredView(source, R.id.iv_house_state, "field 'iv_house_state'");
        target.iv_house_state = finder.castView(view, R.id.iv_house_state, "field 'iv_house_state'");
        view = finder.findRequiredView(source, R.id.tv_house_state, "field 'tv_house_state'");
        target.tv_house_state = finder.castView(view, R.id.tv_house_state, "field 'tv_house_state'");
        view = finder.findRequiredView(source, R.id.tv_house_prompt, "field 'tv_house_prompt'");
        target.tv_house_prompt = finder.castView(view, R.id.tv_house_prompt, "field 'tv_house_prompt'");
        view = finder.findRequiredView(source, R.id.btn_contact_custom, "field 'btn_contact_custom'");
        target.btn_contact_custom = finder.castView(view, R.id.btn_contact_custom, "field 'btn_contact_custom'");
        view = finder.findRequiredView(source, R.id.btn_delete_house, "field 'btn_delete_house'");
        target.btn_delete_house = finder.castView(view, R.id.btn_delete_house, "field 'btn_delete_house'");
        view = finder.findRequiredView(source, R.id.iv_daiheshi_animation, "field 'iv_daiheshi_animation'");
        target.iv_daiheshi_animation = finder.castView(view, R.id.iv_daiheshi_animation, "field 'iv_daiheshi_animation'");
        view = finder.findRequiredView(source, R.id.iv_weitongguo_animation, "field 'iv_weitongguo_animation'");
        target.iv_weitongguo_animation = finder.castView(view, R.id.iv_weitongguo_animation, "field 'iv_weitongguo_animation'");
        view = finder.findRequiredView(source, R.id.iv_chongfu_animation, "field 'iv_chongfu_animation'");
        target.iv_chongfu_animation = finder.castView(view, R.id.iv_chongfu_animation, "field 'iv_chongfu_animation'");
        // The layout id and the field name differ here, and the description string follows the
        // field name, not the id.
        view = finder.findRequiredView(source, R.id.btn_release_house, "field 'mReleaseHosueBtn'");
        target.mReleaseHosueBtn = finder.castView(view, R.id.btn_release_house, "field 'mReleaseHosueBtn'");
        view = finder.findRequiredView(source, R.id.priceinfo_layout, "field 'mPriceInfoLyt'");
        target.mPriceInfoLyt = finder.castView(view, R.id.priceinfo_layout, "field 'mPriceInfoLyt'");
        view = finder.findRequiredView(source, R.id.price_divider, "field 'mPriceDivider'");
        // No cast is needed because mPriceDivider is declared as a plain View.
        target.mPriceDivider = view;
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind must be nulled here too; a field added to one method and
        // not the other keeps a stale view reference after unbind.
        target.tv_house_name = null;
        target.tv_house_price = null;
        target.iv_house_state = null;
        target.tv_house_state = null;
        target.tv_house_prompt = null;
        target.btn_contact_custom = null;
        target.btn_delete_house = null;
        target.iv_daiheshi_animation = null;
        target.iv_weitongguo_animation = null;
        target.iv_chongfu_animation = null;
        target.mReleaseHosueBtn = null;
        target.mPriceInfoLyt = null;
        target.mPriceDivider = null;
    }
}
