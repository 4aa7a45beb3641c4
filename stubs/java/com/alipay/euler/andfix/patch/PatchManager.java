// Stand-in for the AndFix hot-fix PatchManager: replacing methods at run time needs the native AndFix engine,
// which is not here, so patch files are only recorded (copied into the app's patch folder) and never applied.
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PatchManager {

    private final File patchDir;

    public PatchManager(Context context) {
        patchDir = new File(context.getFilesDir(), "apatch");
    }

    /** Drops the patches kept for another app version. */
    public void init(String appVersion) {
        File versionFile = new File(patchDir, "version");
        String kept = null;
        if (versionFile.isFile()) {
            try (InputStream in = new FileInputStream(versionFile)) {
                byte[] bytes = new byte[(int) versionFile.length()];
                int n = in.read(bytes);
                kept = new String(bytes, 0, Math.max(0, n), "UTF-8");
            } catch (IOException e) {
                kept = null;
            }
        }
        if (!appVersion.equals(kept)) {
            File[] files = patchDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
            patchDir.mkdirs();
            try (OutputStream out = new FileOutputStream(versionFile)) {
                out.write(appVersion.getBytes("UTF-8"));
            } catch (IOException e) {
                // the version is written again on the next start
            }
        }
    }

    /** Kept patches would be applied here; without the engine none is. */
    public void loadPatch() {
    }

    public void addPatch(String path) throws IOException {
        File source = new File(path);
        patchDir.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(patchDir, source.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
