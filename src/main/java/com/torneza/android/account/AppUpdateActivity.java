/*
 * Shows an update prompt in a dialog-like activity. When the intent flag is set, the prompt uses
 * update data already cached by InitDataHelper; otherwise it fetches the data. A fetched reply is
 * shown only when it has a new version and a download URL and the comparison with the installed
 * version passes; otherwise the user is told the app is current and the activity closes.
 * bindUpdateInfo uses min_version to decide whether the prompt may be dismissed. The cancelable
 * flag it sets gates back presses, the close button and taps on the dialog area. Download hides
 * the prompt and opens the download dialog.
 */
package com.torneza.android.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.common.data.initdata.InitDataHelper;
import com.torneza.bean.AppAndroidUpdateInfo;
import com.torneza.bean.AppUpdateInfo;
import com.torneza.dialog.AppDownloadDialog;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

/**
 * app版本更新提示Activity
 *
 */
public class AppUpdateActivity extends BaseActivity {
    /**
     * Boolean intent extra. When it is true, update data comes from InitDataHelper instead of the
     * network.
     */
    private static final String UPDATE_INFO_EXTRA = "com.torneza.android.account.HAS_UPDATE_INFO_KEY";

    private ImageView closeButton;

    private TextView contentText;
    private TextView downloadButton;

    LinearLayout dialogLayout;

    AppAndroidUpdateInfo updateInfo;

    /**
     * True until bindUpdateInfo decides whether the prompt is mandatory.
     */
    private boolean cancelable = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewSuper(R.layout.activity_app_update);
        dialogLayout = (LinearLayout) findViewById(R.id.ll_dialog);
        dialogLayout.setOnClickListener(this);
        closeButton = (ImageView) findViewById(R.id.iv_close_btn);
        contentText = (TextView) findViewById(R.id.tv_content);
        downloadButton = (TextView) findViewById(R.id.tv_download_btn);

        loadUpdateInfo();
    }

    /**
     * 载入更新提示信息
     */
    private void loadUpdateInfo() {
        if (getIntent() != null && getIntent().getBooleanExtra(UPDATE_INFO_EXTRA, false)) {
            // 已有更新信息，无需访问接口
            updateInfo = InitDataHelper.getInstance().getAppUpdateInfo().android;
            // The cached path skips the version check that the fetched path applies, and shows the
            // prompt directly.
            bindUpdateInfo(updateInfo);
            dialogLayout.setVisibility(View.VISIBLE);
        } else {
            // 无更新信息存在，需要访问接口
            mProgressBar.show();
            APIService.createService(NetApiService.class).getUriAppUpdate().enqueue(new LinkCallbackAdapter<BaseResultDataInfo<AppUpdateInfo>>() {
                @Override
                public void onResponse(BaseResultDataInfo<AppUpdateInfo> response, Response<?> rawResponse, Throwable throwable) {
                    handleUpdateResponse(response, rawResponse, throwable);
                }

                public void handleUpdateResponse(BaseResultDataInfo<AppUpdateInfo>  appUpdateInfoBaseResultInfo, Response<?> responseInfo, Throwable throwable) {
                    mProgressBar.dismiss();
                    if (appUpdateInfoBaseResultInfo != null && appUpdateInfoBaseResultInfo.data != null && appUpdateInfoBaseResultInfo.data.android != null) {
                        updateInfo = appUpdateInfoBaseResultInfo.data.android;
                        // Both fields must be non-empty, and compareVersion of the trimmed
                        // installed version against new_version must return true; otherwise a
                        // toast says the app is current and the activity finishes.
                        if (!Tools.isEmpty(updateInfo.new_version) && !Tools.isEmpty(updateInfo.download_url) && Tools.compareVersion(Tools.trim(BaseParams.getVersionName()), updateInfo.new_version)) {
                            bindUpdateInfo(updateInfo);
                            dialogLayout.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.showShortToast(MyApplication.getInstance(), getResources().getString(R.string.already_new_version));
                            finish();
                        }
                    } else {
                        // A null in the data chain of an answered request is reported the same
                        // way as being up to date; a failed request reports no version state.
                        if (appUpdateInfoBaseResultInfo != null && throwable == null) {
                            ToastUtil.showShortToast(MyApplication.getInstance(), getResources().getString(R.string.already_new_version));
                        }
                        // With a null body and no throwable, the toast above has already been
                        // shown; in every case the activity closes with no prompt.
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 显示更新信息
     */
    private void bindUpdateInfo(AppAndroidUpdateInfo updateInfo) {
        // With min_version set and compareVersion of the installed version against it returning
        // true, the close button is hidden and the prompt becomes mandatory. With no min_version,
        // the prompt is always dismissible.
        if (updateInfo != null && !Tools.isEmpty(updateInfo.min_version)) {
            if (Tools.compareVersion(Tools.trim(BaseParams
                    .getInstance().getVersionName()), Tools.trim(updateInfo.min_version))) {
                closeButton.setVisibility(View.GONE);
                setCancelable(false);
            } else {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);
                setCancelable(true);
            }
        } else {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(this);
            setCancelable(true);
        }

        // An empty update_content leaves the layout's default text in place.
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.update_content)) {
            contentText.setText(updateInfo.update_content);
        }

        downloadButton.setOnClickListener(this);
    }

    /**
     * 设置更新提示框是否可取消
     */
    private void setCancelable(boolean b) {
        cancelable = b;
    }

    @Override
    public void onBackPressed() {
        // A mandatory prompt ignores back presses.
        if (cancelable) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_btn:
                // 关闭
                if (cancelable) {
                    finish();
                }
                break;
            case R.id.tv_download_btn:
                // 更新
                dialogLayout.setVisibility(View.GONE);
                new AppDownloadDialog(this, updateInfo).show();
                break;
            case R.id.ll_dialog:
                // 仅当可取消状态才响应点击事件
                if (cancelable) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
