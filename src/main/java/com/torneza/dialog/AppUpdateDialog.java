/*
 * Offers an app update described by AppAndroidUpdateInfo and, on confirmation, replaces itself
 * with an AppDownloadDialog that fetches and installs the package. onCreate binds the views,
 * decides from the installed version name and min_version whether the update is forced, and fills
 * in the release notes.
 */
package com.torneza.dialog;

import com.torneza.android.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.bean.AppAndroidUpdateInfo;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.util.Tools;

public class AppUpdateDialog extends Dialog {

    private Context context;
    private AppAndroidUpdateInfo updateInfo;


    public AppUpdateDialog(Context context, AppAndroidUpdateInfo updateInfo) {
        super(context, R.style.App_Download_Dialog);
        this.updateInfo = updateInfo;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        // When min_version is set and compareVersion holds for the current version against it, the
        // close icon is hidden and back no longer cancels, so the only way forward is updating.
        // Otherwise the dialog can be dismissed freely.
        if (!Tools.isEmpty(updateInfo.min_version) && Tools.compareVersion(Tools.trim(BaseParams.getVersionName()), Tools.trim(updateInfo.min_version))) {
            mUpdateBtn.setVisibility(View.VISIBLE);
            mCloseBtn.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            mUpdateBtn.setVisibility(View.VISIBLE);
            setCancelable(true);
        }
        // Empty update content leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(updateInfo.update_content)) {
            mContentTv.setText(updateInfo.update_content);
        }
    }

    @OnClick(R.id.iv_close_dialog)
    void onCloseBtnClick() {
        dismiss();
    }

    @OnClick(R.id.tv_update_btn)
    void onUpdateBtnClick() {
        // The download dialog is shown before this one is dismissed, and both share the same
        // context and update info.
        AppDownloadDialog dialog = new AppDownloadDialog(context, updateInfo);
        dialog.show();
        dismiss();
    }

    @Bind(R.id.iv_close_dialog)
    ImageView mCloseBtn;
    @Bind(R.id.tv_update_btn)
    TextView mUpdateBtn;
    @Bind(R.id.tv_content)
    TextView mContentTv;
}
