/*
 * Downloads a patch file in the background and announces it. onHandleIntent reads a positive
 * "version" extra and a URL extra, and streams the URL's body into a file in the app cache whose
 * name is built from the version. It then posts a PatchUpdateEvent carrying that file path on the
 * default EventBus. Any exception is printed, and the event is then not posted.
 */
package com.framework.component.service;

import android.app.IntentService;
import android.content.Intent;

import com.framework.component.hotfix.PatchUpdateEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.EventBus;

/**
 * 热修复 可以做下载
 *
 */

@Deprecated
public class DownLoadPatcherService extends IntentService {

	public static final String DOWNLOAD_URL_KEY = "downLoadUrl";

	public static final String PATCHERS_KEY = "patchers";
	public static final String SERVICE_NAME = DownLoadPatcherService.class.getName();

	public DownLoadPatcherService() {
		super(SERVICE_NAME);
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		int version = intent.getIntExtra("version", 0);
		String path = intent.getStringExtra(DOWNLOAD_URL_KEY);
		// A missing or non-positive version returns before any directory, connection or file is
		// made.
		if (version <= 0) {
			return;
		}
		try {
			String patcherDir = getCacheDir().getAbsolutePath() + "/patcher/";
			// Version 3 gives a name ending in patch_v_3.apatch, so downloading the same version
			// again truncates and overwrites the earlier file.
			String fileName = patcherDir + "/patch_v_" + version + ".apatch";
			File cacheDir = new File(patcherDir);
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
			URL url = new URL(path);
			URLConnection con = url.openConnection();
			int contentLength = con.getContentLength();
			System.out.println("长度 :" + contentLength);
			InputStream is = con.getInputStream();
			try {
			byte[] bs = new byte[1024];
			// 3. 读取到的数据，在哪里存放？——》保存到文件中
			OutputStream out = new FileOutputStream(fileName);
			try {
			// 4. 时时刻刻都在读取了
			int len;
			// Copies in 1 KB chunks until read returns -1. The nested finally blocks close the
			// output and then the input, even when a read or write throws.
			while ((len = is.read(bs)) != -1) {
				out.write(bs, 0, len);
			}
			} finally {
			out.close();
			}
			} finally {
			is.close();
			}

			// Reached only after both streams are closed, so subscribers get a finished file.
			PatchUpdateEvent patchUpdateEvent = new PatchUpdateEvent(1, version);
			patchUpdateEvent.setFileName(fileName);
			EventBus.getDefault().post(patchUpdateEvent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
