/*
 * Fills SettingActivity's eight view fields by id and clears them again. The one-argument
 * constructor uses the window's decor view as the search root. Each lookup requires the view to
 * exist with the given type, and the quoted field name is used for the failure message. unbind
 * nulls the same fields and drops target, so a second call throws IllegalStateException.
 */
package com.cydetec.sh.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view covers the whole window, so the ids are found only after setContentView
        // has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.tvPushSetting = Utils.findRequiredViewAsType(source, R.id.tv_push_setting, "field 'tvPushSetting'", TextView.class);
        target.tvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tv_check_update, "field 'tvCheckUpdate'", TextView.class);
        target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
        target.tvRecommendBarcode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_barcode, "field 'tvRecommendBarcode'", TextView.class);
        target.clearCacheView = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'clearCacheView'", TextView.class);
        target.myInfoView = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'myInfoView'", TextView.class);
        target.llLogout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
        target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Thrown on any unbind after the first, since target is null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above catches a repeated call.
        this.target = null;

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
