/*
 * Receives download callbacks broadcast under one fixed action and passes them to the owning
 * DownloadApi's observer. Each broadcast carries a DownloadNotifyBean, and only beans whose tag
 * equals the API's tag are handled, so several APIs listening for the same action each see only
 * their own downloads. The bean's callbackType is compared with the DownloadService$CallbackType
 * values to choose the observer method.
 */
package newhouse.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class DownloadApi$DownloadBroadcastReceiver extends BroadcastReceiver {
    final DownloadApi api;

    DownloadApi$DownloadBroadcastReceiver(DownloadApi downloadApi) {
        this.api = downloadApi;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals("download_action_callback_action")) {
                try {
                    // A missing extra gives a null bean. The exception that follows, like any
                    // other thrown in this block, is caught below and the broadcast is dropped.
                    DownloadNotifyBean downloadNotifyBean = (DownloadNotifyBean) intent.getParcelableExtra("extra_callback_bean_tag");
                    String msg = downloadNotifyBean.tag;
                    if (!TextUtils.isEmpty(msg)) {
                        if (msg.equals(this.api.tag)) {
                            if (this.api.observer != null) {
                                DownloadArgs downloadArgs = downloadNotifyBean.args;
                                // Local names differ from the bean's fields: resultCode holds
                                // callbackType, progress holds the bean's resultCode, which goes
                                // to onDownloadFinish, and progress2 holds the bean's progress,
                                // which goes to onUpdateProgress.
                                int resultCode = downloadNotifyBean.callbackType;
                                String errorMsg = downloadNotifyBean.errorMsg;
                                int progress = downloadNotifyBean.resultCode;
                                int progress2 = downloadNotifyBean.progress;
                                // A callbackType that matches none of these values is ignored.
                                if (resultCode == DownloadService$CallbackType.ERROR.value) {
                                    this.api.observer.onDownloadError(downloadArgs, errorMsg);
                                } else if (resultCode == DownloadService$CallbackType.FINISH.value) {
                                    this.api.observer.onDownloadFinish(downloadArgs, progress);
                                } else if (resultCode == DownloadService$CallbackType.CANCELED.value) {
                                    this.api.observer.onDownloadCanceled(downloadArgs);
                                } else if (resultCode == DownloadService$CallbackType.SHOW_PROGRESS.value) {
                                    this.api.observer.onShowProgress(downloadArgs);
                                } else if (resultCode == DownloadService$CallbackType.UPDATE_PROGRESS.value) {
                                    this.api.observer.onUpdateProgress(downloadArgs, progress2);
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }
    }
}
