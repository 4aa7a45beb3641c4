/*
 * Settings screen that routes the clicks of seven rows to one onClick: logout, about, update
 * check, recommend barcode, cache clearing, push settings and account info. onCreate binds the
 * views, registers for events (undone in onDestroy), hides logout when no login info exists, and
 * shows the image cache size plus the channel and tracking id. The update check stores the fetched
 * version in versionBean and, when a newer version exists, opens a dialog whose two buttons call
 * back into the same onClick. cacheSize is written by updateCacheText and read by clearCache to
 * decide whether anything can be cleared.
 */
package com.cydetec.sh.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.SystemUtil;
import com.norlaria.mj.llimageview.ImageLoader;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.update.UpdateUtil;
import com.framework.component.util.LoginManager;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.VersionBean;
import com.cydetec.sh.android.utils.FileUtils;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.event.EventManager;
import com.module.event.LoginEvent;
import com.module.push.activity.PushSettingActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.tv_push_setting)
    TextView tvPushSetting;
    @Bind(R.id.tv_check_update)
    TextView tvCheckUpdate;
    @Bind(R.id.tv_about_us)
    TextView tvAboutUs;
    @Bind(R.id.tv_recommend_barcode)
    TextView tvRecommendBarcode;
    @Bind(R.id.tv_clear_cache)
    TextView clearCacheView;
    @Bind(R.id.tv_my_info)
    TextView myInfoView;
    @Bind(R.id.ll_logout)
    LinearLayout llLogout;
    @Bind(R.id.tv_channel)
    TextView tv_channel;

    /**
     * Image cache size from the last updateCacheText call. It is set to 0 after a clear, so a
     * second clear only shows the nothing-to-clear toast until the screen is recreated.
     */
    long cacheSize;

    /**
     * Result of the latest version request, kept so the dialog's confirm case can hand it to
     * UpdateUtil. It is set back to null when the dialog closes.
     */
    VersionBean versionBean;
    /**
     * Created in the version callback and dismissed by both the confirm and cancel cases of
     * onClick.
     */
    android.app.AlertDialog updateDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting);
        // Must run before initView and setClickListeners, because both dereference the bound view
        // fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so a destroyed screen stops receiving
        // LoginEvent.
        EventManager.getInstance().register(this);
        initView();
        setClickListeners();
        String cahnnel = SystemUtil.getChannel(this);
        String num = AnalysisTool.getInstance().getTrackingId(this);
        // Shown as "channel:trackingId" in one label.
        tv_channel.setText(cahnnel + ":" + num);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread. Only code 300022, the same request code that the tv_my_info
     * case passes to login, opens AccountActivity, so a login started from this screen continues
     * to the account page. Every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        switch (event.getCode()) {
            case 300022:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            default:
                break;
        }
    }

    private void setClickListeners() {
        llLogout.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvCheckUpdate.setOnClickListener(this);
        tvRecommendBarcode.setOnClickListener(this);
        clearCacheView.setOnClickListener(this);
        tvPushSetting.setOnClickListener(this);
        myInfoView.setOnClickListener(this);
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        titleBarStyle.setTitleTextView("设置");
    }

    private void initView() {
        // With no login info the logout row is hidden, so its click case cannot fire.
        if (AppApplication.loginInfo == null) {
            llLogout.setVisibility(View.GONE);
        }
        // Passing false makes it read the real cache size instead of showing zero.
        updateCacheText(false);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click before the double-click filter, so ignored repeat taps are still
        // reported.
        VdsAgent.onClick(this, v);
        // Ignore rapid repeated clicks
        if (Utils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_logout:
                llLogout.setOnClickListener(null);
                LoginManager.getInstance().logout(false, true);
                llLogout.setOnClickListener(this);
                finish();
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_check_update:
                // The request is asynchronous and its result arrives in onSuccess or onFailed. The
                // dialog is built only for a non-null bean whose isLatestVersion is not 1: for
                // example 0 shows the dialog, while 1 or null shows the up-to-date toast.
                LJApi.getInstance().getVersionInfo(new IHttpResult<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean latest) {
                        versionBean = latest;
                        if (latest != null && latest.isLatestVersion != 1) {
                            updateDialog = new AlertDialog.Builder(SettingActivity.this).create();
                            View view = UIUtils.inflateView(R.layout.dialog_updata);
                            // Both dialog buttons use this activity as their listener, so their
                            // clicks reach the lv_updata_sure and lv_updata_cancel cases below,
                            // which use versionBean and updateDialog.
                            view.findViewById(R.id.lv_updata_sure).setOnClickListener(SettingActivity.this);
                            view.findViewById(R.id.lv_updata_cancel).setOnClickListener(SettingActivity.this);
                            updateDialog.setCanceledOnTouchOutside(false);
                            // The dialog is shown before its window content is replaced, and the
                            // final setLayout sizes that window to 300 by 400 dp.
                            VdsAgent.showDialog(updateDialog);
                            updateDialog.getWindow().setContentView(view);
                            // An empty remark is replaced with a default "new version found" text,
                            // so the message view is never blank.
                            if (TextUtils.isEmpty(versionBean.latestInfo.remark)) {
                                versionBean.latestInfo.remark = "发现新版本";
                            }
                            ((TextView) view.findViewById(R.id.tv_version_message))
                                    .setText(versionBean.latestInfo.remark);
                            updateDialog.getWindow().setLayout(UIUtils.dp2px(300), UIUtils.dp2px(400));
                        } else {
                            UIUtils.showToast("当前已经是最新版本");
                        }
                    }

                    @Override
                    public void onFailed(HttpCode httpCode) {
                        UIUtils.showToast("网络异常，请稍后重试～～");
                    }
                });
                break;
            // There is no break here. After the update starts, control falls into the cancel case,
            // which dismisses the dialog and clears versionBean.
            case R.id.lv_updata_sure://更新版本
                UpdateUtil.startUpdate(versionBean);
            case R.id.lv_updata_cancel://取消
                updateDialog.dismiss();
                versionBean = null;
                break;
            case R.id.tv_push_setting://推送设置
                startActivity(new Intent(this, PushSettingActivity.class));
                break;
            case R.id.tv_recommend_barcode:
                startActivity(new Intent(this, AccountRecommendBarcode.class));
                break;
            case R.id.tv_my_info:
                // When the user is not logged in, login runs with request code 300022.
                // onEventMainThread handles the matching event and opens AccountActivity.
                if (Utils.getLoginResultInfo() == null) {
                    LoginManager.getInstance().login(this, 300022);
                } else {
                    startActivity(new Intent(this, AccountActivity.class));
                }
                break;
            case R.id.tv_clear_cache:
                clearCache();
                break;
        }
    }

    /**
     * Decides from the cacheSize stored by the last updateCacheText call, not from a fresh read.
     */
    private void clearCache() {
        if (cacheSize == 0) {
            ToastUtils.showToast("当前没有可以清理的缓存");
        } else {
            ImageLoader.clearCache();
            ToastUtils.showToast("缓存清理完毕");

            // Passing true sets cacheSize to 0 and labels the row with a zero size without reading
            // the cache again.
            updateCacheText(true);
        }
    }

    /**
     * cacheSize is reset first and refilled from ImageLoader only when isCleard is false. The
     * label becomes the clear_image_cache string followed by the formatted size in brackets.
     */
    private void updateCacheText(boolean isCleard) {
        String cacheText = getString(R.string.clear_image_cache);
        this.cacheSize = 0;
        if (!isCleard) {
            this.cacheSize = ImageLoader.getCacheSize();
        }
        cacheText = cacheText + "(" + FileUtils.formatFileSize(this.cacheSize) + ")";
        clearCacheView.setText(cacheText);
    }
}
