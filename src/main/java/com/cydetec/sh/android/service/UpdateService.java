/*
 * Downloads an update package through the system DownloadManager and, once it finishes, opens the
 * saved file with whatever app handles its MIME type. onStartCommand takes a VersionBean from the
 * start intent and calls startDownload, which enqueues the download into the app's external
 * Downloads folder and registers DownloadCompleteReceiver. That receiver rebuilds the file path
 * from the shared apkName, launches a viewer and stops the service, and onDestroy unregisters it.
 * The receiver field also marks that a download is already in progress.
 */
package com.cydetec.sh.android.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.cydetec.sh.android.bean.VersionBean;
import com.cydetec.sh.android.utils.UIUtils;

import java.io.File;

public class UpdateService extends Service {

    /**
     * Intent extra key under which callers put a Serializable VersionBean.
     */
    public static final String EXTRA_VERSION_BEAN = "versionbean";
    VersionBean versionBean;
    DownloadManager downloadManager;
    DownloadCompleteReceiver downloadCompleteReceiver;

    /**
     * Set by buildApkFileName before each enqueue and read back by the receiver, so both sides
     * agree on the file name.
     */
    String apkName;

    private void startDownload() {
        // A registered receiver means a download was already enqueued, so repeated start commands
        // do not start a second one.
        if (downloadCompleteReceiver != null) {
            return;
        }
        buildApkFileName();
        // 启动更新
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // With a null url nothing is enqueued and no receiver is registered, so a later start
        // command can try again.
        if (versionBean.latestInfo.url != null) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(
                    versionBean.latestInfo.url));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE |
                    DownloadManager.Request.NETWORK_WIFI);
            request.setNotificationVisibility(DownloadManager.Request
                    .VISIBILITY_VISIBLE);

            request.setVisibleInDownloadsUi(true);

            // The destination is the app-specific external Downloads folder plus apkName;
            // openDownloadedFile rebuilds exactly this path, so the two must change together.
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, apkName);
            try {
                downloadManager.enqueue(request);
            } catch (NullPointerException e){
                UIUtils.showToastOnUiThread("下载失败");
                stopSelf();
                return;
            }
            downloadCompleteReceiver = new DownloadCompleteReceiver();
            registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager
                    .ACTION_DOWNLOAD_COMPLETE));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (null != intent) {
            // A null intent leaves any earlier versionBean in place.
            versionBean = (VersionBean) intent.getSerializableExtra(EXTRA_VERSION_BEAN);
        }
        if (null != versionBean) {
            startDownload();
        } else {
            stopSelf();
        }
        // With START_NOT_STICKY the system does not recreate the service after killing it, so an
        // interrupted download is not restarted here.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (downloadCompleteReceiver != null) {
            unregisterReceiver(downloadCompleteReceiver);
        }
        super.onDestroy();
    }

    private void buildApkFileName() {
        // The millisecond timestamp makes the name differ per run; a clock reading of 1000 gives a
        // name ending in 1000.apk.
        apkName = "HomeLink" + System.currentTimeMillis() + ".apk";
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                //获取下载的文件id
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                //打开下载好的apk
                Uri uri = downloadManager.getUriForDownloadedFile(downId);
                openDownloadedFile(uri);
                // The service stops after handling one completion broadcast, and onDestroy then
                // unregisters this receiver.
                UpdateService.this.stopSelf();
            }
        }

        private void openDownloadedFile(Uri uri) {
            // Rebuilt from the Downloads folder and apkName; if no file exists there, nothing is
            // opened.
            String apkUrl = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+ File.separator + apkName;
            File apkFile = new File(apkUrl);
            if (apkFile.exists()) {
                Intent intent = new Intent();
                // A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed
                // to start an activity from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                String type = getMimeType(apkFile);
                intent.setDataAndType(Uri.fromFile(apkFile), type);//按扩展名取得的文件类型
                // When no installed app can view this type, startActivity throws, and the catch
                // shows a toast instead.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(UpdateService.this, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
                }
            }
        }

        public String getMimeType(File file) {
            String fileName = file.getName();
            // Takes the text after the last dot and lowercases it, so a name ending in .APK gives
            // apk; a name with no dot yields the whole name because lastIndexOf returns -1.
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
    }
}
