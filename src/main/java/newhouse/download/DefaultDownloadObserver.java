/*
 * Download observer that reports results as centered toasts and, after a successful download,
 * opens the system package installer on the downloaded file. Progress callbacks are accepted but
 * do nothing.
 */
package newhouse.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torneza.util.ToastUtil;

import java.io.File;

public class DefaultDownloadObserver implements DownloadApi$IDownloadObserver
{
    private static final String TAG = "DefaultDownloadObserver";
    private static final boolean DEBUG = false;
    private Context context;

    public DefaultDownloadObserver(Context context)
    {
        this.context = context;
    }

    @Override
    public void onDownloadError(DownloadArgs downloadArgs, String errorMsg)
    {
        ToastUtil.showToastCenter(errorMsg);
    }

    @Override
    public void onDownloadFinish(DownloadArgs downloadArgs, int resultCode)
    {
        // A result code of 0 counts as success; any other code shows the failure toast.
        if (resultCode == 0)
        {
            ToastUtil.showToastCenter("\u4e0b\u8f7d\u5b8c\u6210");
            // Automatically pop up install confirmation interface
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // filePath must name the finished file. It is wrapped in a file URI with the APK MIME
            // type so that the package installer handles it.
            intent.setDataAndType(Uri.fromFile(new File(downloadArgs.filePath)), "application/vnd.android.package-archive");
            // The stored context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        else
        {
            ToastUtil.showToastCenter("\u4e0b\u8f7d\u5931\u8d25");
        }
    }

    @Override
    public void onDownloadCanceled(DownloadArgs downloadArgs)
    {
        ToastUtil.showToastCenter("\u4e0b\u8f7d\u53d6\u6d88");
    }

    @Override
    public void onShowProgress(DownloadArgs downloadArgs)
    {
    }

    @Override
    public void onUpdateProgress(DownloadArgs args, int percent)
    {
    }

}
