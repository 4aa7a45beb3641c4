/*
 * Decides the splash flow from a cached image kept at a fixed path in the cache directory.
 * startSplash starts a 2.5 s timer and then, in the same call, prepareSplash checks the url and
 * the file, sets hasCachedSplash and reports the file and its bitmap size. When the timer ends,
 * that flag selects onShowAd or onSplashSkip. The listener must be set before startSplash, or the
 * ready callback is missed.
 */
package com.framework.component.module.splash;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.dev.framework.debug.log.LogUtil;
import com.framework.component.module.splash.bean.BitmapSize;
import com.framework.component.module.util.BitmapUtils;
import com.cydetec.sh.android.utils.FileUtils;

import java.io.File;

public class SplashRulesAction {

	static final String CACHE_FILE_NAME = "splash.0";
	/**
	 * The path is built once, when the class loads.
	 */
	static final String CACHE_FILE_PATH = FileUtils.getCacheDirPath()
			+ File.separator + CACHE_FILE_NAME;

	private OnSplashShowAction listener;
	private boolean hasCachedSplash = false;

	public static void clearCacheIfEmpty(final String url) {
		// An empty or null url means no splash is configured, so any cached image is deleted.
		if (TextUtils.isEmpty(url)) {
			LogUtil.logObject("splashUrl is empty");
			deleteCachedSplash();
		}
	}

	public static File getCachedSplashFile() {
		File file = new File(CACHE_FILE_PATH);
		if (file.exists()) {
			return file;
		} else {
			return null;
		}
	}

	public static boolean deleteCachedSplash() {
		File file = new File(CACHE_FILE_PATH);
		// Returns true if the file was already absent; otherwise returns the result of the delete.
		return !file.exists() || file.delete();
	}

	private BitmapSize loadSplashBitmapSize() {
		return BitmapUtils.getBitmapSize(CACHE_FILE_PATH);
	}

	/**
	 * 开始闪屏页级联动作
	 */
	public void startSplash(final String url) {
		// 倒计时结束后根据是否有缓存闪屏决定流程
		new CountDownTimer(2500, 1000) {
			// Ticks are ignored; only the end of the countdown matters.
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				// prepareSplash runs synchronously right after start(), so the flag is already set
				// when this runs.
				if (hasCachedSplash) {
					notifyShowAd();
				} else {
					notifySkipSplash();
				}
			}
		}.start();

		// Runs after the timer has started, so the file check and the size read happen inside the
		// 2.5 s window.
		prepareSplash(url);
	}


	private void prepareSplash(final String url) {
		// Without a url there is no splash, even if a cached file exists.
		if (TextUtils.isEmpty(url)) {
			hasCachedSplash = false;
			return;
		}

		final File file = getCachedSplashFile();
		if (file == null) {
			hasCachedSplash = false;
			return;
		}

		hasCachedSplash = true;
		// The size is read from the same fixed path as the file.
		notifySplashReady(file, loadSplashBitmapSize());
	}

	/**
	 * 通知，闪屏页图片准备就绪
	 */
	private void notifySplashReady(File splashFile, BitmapSize bitmapSize) {
		if (listener != null) {
			listener.onSplashReady(splashFile, bitmapSize);
		}
	}

	/**
	 * 显示闪屏广告
	 */
	private void notifyShowAd() {
		if (listener != null) {
			listener.onShowAd();
		}
	}

	/**
	 * 允许跳过闪屏页
	 */
	private void notifySkipSplash() {
		if (listener != null) {
			listener.onSplashSkip();
		}
	}

	public void setOnSplashShowAction(OnSplashShowAction listener) {
		this.listener = listener;
	}


	public interface OnSplashShowAction {
		void onSplashReady(File file, BitmapSize bitmapSize);
		void onShowAd();
		void onSplashSkip();
	}

}
