// Stand-in for the AVOS cloud SDK's AVInstallation: this device's installation id (made once and kept in the
// app's preferences) and its push channels. Saving has no service to reach and succeeds at once.
package com.avos.avoscloud;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class AVInstallation {

    private static AVInstallation current;

    private final String installationId;
    final Set<String> channels = new LinkedHashSet<>();

    private AVInstallation(String installationId) {
        this.installationId = installationId;
    }

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null) {
            String id = null;
            SharedPreferences prefs = AVOSCloud.applicationContext == null ? null
                    : AVOSCloud.applicationContext.getSharedPreferences("avoscloud_installation", 0);
            if (prefs != null) {
                id = prefs.getString("installationId", null);
            }
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString("installationId", id).apply();
                }
            }
            current = new AVInstallation(id);
        }
        return current;
    }

    public String getInstallationId() {
        return installationId;
    }

    /**
     * The callback is posted to the main thread, so done(null) runs after this call returns; a
     * null callback posts nothing. The SDK instead sends the installation to its cloud service.
     */
    public void saveInBackground(final SaveCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.done(null);
                }
            });
        }
    }
}
