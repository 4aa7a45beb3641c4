/*
 * Downloads an update package on a background thread while showing progress, then hands the file
 * to the installer. onCreate makes the dialog non-cancelable, looks up the progress views and
 * starts the thread, which passes the progress bar and the handler to HttpUtil.downloadFile. The
 * handler runs on the thread that created the dialog and uses message 3 for progress, 1 for
 * success and 4 for failure, so view changes happen there rather than on the download thread.
 */
package com.torneza.dialog;

import com.torneza.android.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torneza.bean.AppAndroidUpdateInfo;
import com.torneza.middlewarelibrary.base.IntentFactory;
import com.torneza.middlewarelibrary.util.HttpUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.ToastUtil;

import java.io.File;

public class AppDownloadDialog extends Dialog {
    Context context;
    AppAndroidUpdateInfo updateInfo;
    ProgressBar progressBar;
    TextView percentText;
    TextView sizeText;
    /**
     * Written by the download thread and read in the handler once message 1 arrives.
     */
    File apkFile;

    public AppDownloadDialog(Context context, AppAndroidUpdateInfo updateInfo) {
        super(context, R.style.App_Download_Dialog);
        this.context = context;
        this.updateInfo = updateInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_download);
        // The user cannot back out while the download runs; the dialog closes only when message 1
        // or 4 arrives.
        setCancelable(false);

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        percentText = (TextView) findViewById(R.id.tv_percent);
        sizeText = (TextView) findViewById(R.id.tv_size);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    apkFile = HttpUtil.getInstance().downloadFile(Tools.trim(updateInfo.download_url), progressBar, handler);
                    if (apkFile != null) {
                        // Message 1 means a file came back. A null result and any thrown exception
                        // both end as message 4.
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(4);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    // Progress messages carry a Bundle with the percent string and the current and
                    // total lengths, which are shown as two formatted file sizes separated by a
                    // slash.
                    Bundle bundle = msg.getData();
                    String percent = bundle.getString("percent");
                    int currentLength = bundle.getInt("currentLength");
                    int totalLength = bundle.getInt("totalLength");
                    percentText.setText(percent);
                    sizeText.setText(Tools.formatFileSize(getContext(), currentLength) + "/" + Tools.formatFileSize(getContext(), totalLength));
                    break;
                case 1:
                    dismiss();
                    if (apkFile != null) {
                        // After the install starts, the owning screen is finished; the cast
                        // requires the context passed in to be an Activity.
                        new IntentFactory(getContext()).installApp(apkFile);
                        if (context != null) {
                            ((Activity) context).finish();
                        }
                    }
                    break;
                case 4:
                    dismiss();
                    ToastUtil.showToast(R.string.down_load_fail);
                    break;
            }
        }
    };
}
