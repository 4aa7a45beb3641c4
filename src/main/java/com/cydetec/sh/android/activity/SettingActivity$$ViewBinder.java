/*
 * Fills SettingActivity's eight view fields from the layout in bind and nulls them in unbind, so
 * settings code may use them only between the two calls.
 */
package com.cydetec.sh.android.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of SettingActivity (ButterKnife.bind).
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_push_setting, "field 'tvPushSetting'");
        target.tvPushSetting = finder.castView(view, R.id.tv_push_setting, "field 'tvPushSetting'");
        view = finder.findRequiredView(source, R.id.tv_check_update, "field 'tvCheckUpdate'");
        target.tvCheckUpdate = finder.castView(view, R.id.tv_check_update, "field 'tvCheckUpdate'");
        view = finder.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs'");
        target.tvAboutUs = finder.castView(view, R.id.tv_about_us, "field 'tvAboutUs'");
        view = finder.findRequiredView(source, R.id.tv_recommend_barcode, "field 'tvRecommendBarcode'");
        target.tvRecommendBarcode = finder.castView(view, R.id.tv_recommend_barcode, "field 'tvRecommendBarcode'");
        view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'clearCacheView'");
        target.clearCacheView = finder.castView(view, R.id.tv_clear_cache, "field 'clearCacheView'");
        view = finder.findRequiredView(source, R.id.tv_my_info, "field 'myInfoView'");
        target.myInfoView = finder.castView(view, R.id.tv_my_info, "field 'myInfoView'");
        view = finder.findRequiredView(source, R.id.ll_logout, "field 'llLogout'");
        target.llLogout = finder.castView(view, R.id.ll_logout, "field 'llLogout'");
        view = finder.findRequiredView(source, R.id.tv_channel, "field 'tv_channel'");
        target.tv_channel = finder.castView(view, R.id.tv_channel, "field 'tv_channel'");
    }

    @Override
    public void unbind(T target) {
        target.tvPushSetting = null;
        target.tvCheckUpdate = null;
        target.tvAboutUs = null;
        target.tvRecommendBarcode = null;
        target.clearCacheView = null;
        target.myInfoView = null;
        target.llLogout = null;
        target.tv_channel = null;
    }
}
