/*
 * Static helpers that read device, SIM, network, CPU, storage, memory and app-package facts. They
 * draw on Android system services, /proc files and hidden system properties, and also cover the
 * soft keyboard, camera permission and click debouncing. Most readers fetch a Context from
 * UIUtils.getContext() or the application instance. When that Context is absent or a call throws,
 * they return a sentinel (null, empty string, 0 or -1) and log the throwable rather than
 * propagating it. getSystemProperty feeds getRomVersion and getCpuAbiFlags, readCpuInfo feeds
 * isNeonSupported, getSubscriberId2 feeds getOperatorName, and getDeviceId backs
 * getDeviceIdentity. The only mutable shared state is lastClickTime, read and written by
 * isFastClick.
 */
package com.cydetec.sh.android.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.util.LToast;
import com.dev.framework.util.PermissionUtil;
import com.framework.component.util.PluginCommon;
import com.cydetec.sh.android.application.AppApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

public class SystemUtils {
	/**
	 * Time in milliseconds of the last click that isFastClick accepted. It is public and static,
	 * so every caller shares one debounce window.
	 */
	public static long lastClickTime = 0;
	/**
	 * Package passed to getIdentifier in getDrawableId, so drawables are looked up in this package
	 * whatever the caller's Context is.
	 */
	public static final String APP_PACKAGE_NAME = "com.cydetec.sh.android";
	/**
	 * Request code that checkCameraPermission hands to requestPermissions. The permission-result
	 * callback must match on this value.
	 */
	public static final int REQUEST_CODE_CAMERA = 100;

	/**
	 * 取得Android os版本
	 * 
	 * @return String
	 */
	static public String getAndroidOsVersion() {
		// For OS release 9 this yields android_os_9, which getVersionInfo embeds unchanged.
		return "android_os_" + android.os.Build.VERSION.RELEASE;
	}
	
	/**
	 * 取得Android sdk版本
	 * 
	 * @return String
	 */
	static public String getSdkVersion() {
		// String form of the API level; getSdkInt returns the same level as an int.
		return android.os.Build.VERSION.SDK;
	}
	
	/**
	 * 取得Android sdk版本数
	 * 
	 * @return int
	 */
	static public int getSdkInt() {
		return android.os.Build.VERSION.SDK_INT;
	}

	/**
	 * 取得Android機型
	 * 
	 * @return String
	 */
	static public String getDeviceModel() {
		return android.os.Build.MODEL;
	}

	/**
	 * 取得Device ID.
	 * 
	 * @return String
	 */
	static public String getDeviceId() {
		// The result stays null when there is no Context or a telephony call throws. It becomes an
		// empty string when READ_PHONE_STATE is not granted, so callers can tell the two cases
		// apart.
		String deviceId = null;
		
		Context context = AppApplication.getInstance().getApplicationContext();
		
		if (context != null) {
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

				// The permission is checked first so that the device ID is only read when the
				// phone-state permission is held.
				boolean isHasPermission = PermissionUtil.hasPermission(context, "android.permission.READ_PHONE_STATE");
				
				if(isHasPermission) {
					deviceId = tm.getDeviceId();
				} else {
					deviceId = "";
				}
			} catch (Exception e) {
				LogUtil.logThrowable(e, "");
				deviceId = null;
			}
		}
		
		return deviceId;
	}

	static public boolean isActivityOnTop(Context ctx, String className) {
		boolean isTop = false;
		// Below API 21 the top activity of the most recent task is read directly. From 21 onward
		// the running process list is scanned instead, and the hidden processState field is read
		// by reflection.
		if (Build.VERSION.SDK_INT < 21) {
			ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> rt = am.getRunningTasks(1);
			if (rt != null && rt.size() > 0) {
				isTop = className.equals(rt.get(0).topActivity.getClassName());
			}
		} else {
			try {
				// processState is not public, so it is fetched by reflection. If the lookup or
				// getInt fails, the empty catch leaves isTop false.
				Field field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
				ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningAppProcessInfo> appList = manager.getRunningAppProcesses();

				for (ActivityManager.RunningAppProcessInfo process : appList) {
					// A process qualifies only if its importance is at most 100, its reason code
					// is 0 and its processState equals 125. The first match decides the result and
					// ends the loop.
					if (process.importance <= 100
							&& process.importanceReasonCode == 0
							&& field.getInt(process) == 125) {
						String topActivity = process.importanceReasonComponent.getClassName();
						LogUtil.logDebug(topActivity);
						isTop = className.equals(topActivity);
						break;
					}
				}
			} catch (Exception e) {
			}
		}

		return isTop;
	}

	/**
	 * SIM卡是否插好并且ready. {@value android.telephony.TelephonyManager#SIM_STATE_READY}
	 * 
	 * @return boolean
	 */
	static public boolean isSimReady() {
		// Returns true only for SIM_STATE_READY. Absent, locked or unknown SIM states all give
		// false, and so does a null Context.
		Context context = UIUtils.getContext();
		if (context != null) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return TelephonyManager.SIM_STATE_READY == tm.getSimState();
		}
		return false;
	}

	/**
	 * 是否有SIM卡 {@value android.telephony.TelephonyManager#SIM_STATE_READY}
	 * 
	 * @return boolean
	 */
	static public boolean hasSimCard() {
		boolean hasSimCard = false;

		Context context = UIUtils.getContext();
		if (context != null) {
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				
				// Same test as isSimReady, so a SIM that is present but locked also reports false.
				// Any exception is logged and leaves the result false.
				hasSimCard = TelephonyManager.SIM_STATE_READY == tm.getSimState();
			} catch (Exception e) {
				LogUtil.logThrowable(e, "");
			}
		}

		return hasSimCard;
	}

	/**
	 * 取得SIM卡IMSI (MCC+MNC+MSIN)
	 * 
	 * @return String
	 */
	static public String getSubscriberId2() {
		String subscriberId = null;
		
		Context context = UIUtils.getContext();
		if (context != null) {
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// Any exception, including a permission failure, is logged and yields null.
				subscriberId = tm.getSubscriberId();
			} catch (Exception e) {
				LogUtil.logThrowable(e, "");
				subscriberId = null;
			}
		}
		
		return subscriberId;
	}

	static public String getPhoneNumber() {
		String number = null;
		Context context = UIUtils.getContext();
		if (context != null) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Unlike the other telephony readers, this one has no try/catch, so an exception from
            // getLine1Number reaches the caller.
            number = tm.getLine1Number();
		}
		return number;
	}

	static public String getOperatorName() {
		String operatorName = null;
		String subscriberId = SystemUtils.getSubscriberId2();
		// A null IMSI, from a missing Context or a failed read, is returned as null without
		// classification.
		if (subscriberId == null) {
			return operatorName;
		}
		// The first five characters select a fixed operator label, and two prefixes share one
		// label. Any other prefix yields the fallback label followed by the full IMSI.
		if (subscriberId.startsWith("46000") ||
				subscriberId.startsWith("46002")) {
			operatorName = "中国移动";
		} else if (subscriberId.startsWith("46001")) {
			operatorName = "中国联通";
		} else if (subscriberId.startsWith("46003")) {
			operatorName = "中国电信";
		} else {
			operatorName = "其他服务商:" + subscriberId;
		}
		return operatorName;
	}

	/**
	 * 取得SIM卡序列号
	 * 
	 * @return String
	 */
	static public String getSimSerialNumber2() {
		String simSerialNumber = null;
		
		Context context = UIUtils.getContext();
		if (context != null) {
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				simSerialNumber = tm.getSimSerialNumber();
			} catch (Exception e) {
				LogUtil.logThrowable(e, "");
				simSerialNumber = null;
			}
		}
		
		return simSerialNumber;
	}

	/**
	 * 取得MAC地址
	 * 
	 * @return String
	 */
	static public String getMacAddress2() {
		String macAddress = null;
		
		Context context = UIUtils.getContext();
		if (context != null) {
			try {
				WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				// A missing Wi-Fi service or a failed read is logged and returns null.
				WifiInfo info = wifi.getConnectionInfo();
				macAddress = info.getMacAddress();
			} catch (Exception e) {
				LogUtil.logThrowable(e, "");
				macAddress = null;
			}
		}
		
		return macAddress;
	}

	/**
	 * 取得手機的IP位址
	 * 
	 * @return String
	 */
	static public String getIpAddress() {
		String ipAddr = null;
		try {
			// Walks every interface and address in enumeration order and returns the first
			// non-loopback address, which may be IPv4 or IPv6 depending on that order. Returns
			// null when every address is loopback.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface networkInterface = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			LogUtil.logThrowable(ex, "");
		}
		return ipAddr;
	}

	/**
	 * 取得螢幕解析度
	 * 
	 * @return int[]
	 */
	static public int[] getScreenSize() {
		int[] screenSize = null;
		
		Context context = UIUtils.getContext();
		if (context != null) {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			// Returns {width, height} in pixels of the default display, or null without a Context.
			screenSize = new int[] { wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight() };
		}
		
		return screenSize;
	}

	/**
	 * 取得屏幕密度
	 * 
	 * @return float
	 */
	static public float getDensityDpi() {
		// Stays 0 when there is no Context or reading the metrics throws.
		float density = 0;
		
		Context context = UIUtils.getContext();
		if (context != null) {
			DisplayMetrics localDisplayMetrics = null;
			try {
				if (context != null) {
					localDisplayMetrics = new DisplayMetrics();
					localDisplayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
				}
				// densityDpi is an int and is widened to float for the return value.
				density = localDisplayMetrics.densityDpi;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return density;
	}

	/**
	 * 查询手机DPI YDPI
	 */
	static public float getYDpi() {
		float dpi = 0;

		Context context = UIUtils.getContext();
		if (context != null) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
			dpi = displayMetrics.ydpi;
		}
		
		return dpi;
	}

	/**
	 * Get cpu info.
	 * 
	 * @return cpu info.
	 */
	static public String[] getCpuInfo() {
		// Reads only the first two lines of /proc/cpuinfo. From line one, every token after the
		// second is joined with a trailing space; for example "Processor : ARMv7 rev 0" gives
		// "ARMv7 rev 0 ". From line two, the third token becomes the speed.
		String str1 = "/proc/cpuinfo";
		String str2 = "";
		String[] cpuInfo = { "", "" }; // 1-cpu type 2-cpu speed
		String[] arrayOfString;
		try {
			FileReader fr = new FileReader(str1);
			BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
			str2 = localBufferedReader.readLine();
			arrayOfString = str2.split("\\s+");
			for (int i = 2; i < arrayOfString.length; i++) {
				cpuInfo[0] = cpuInfo[0] + arrayOfString[i] + " ";
			}
			str2 = localBufferedReader.readLine();
			arrayOfString = str2.split("\\s+");
			// cpuInfo[1] starts as "", so += simply stores the third token. Only IOException is
			// caught, so a missing or shorter line surfaces as a runtime exception.
			cpuInfo[1] += arrayOfString[2];
			localBufferedReader.close();
		} catch (IOException e) {
			LogUtil.logThrowable(e, "");
		}
		return cpuInfo;
	}

	/**
	 * Support Neon
	 * 
	 * @return is cpu support feature neon.
	 */
	static public boolean isNeonSupported() {
		boolean isNeonSupport = false;
		// A null read, from an I/O failure, leaves the result false. Lower-casing makes the
		// substring match case-insensitive.
		String cpuInfo = readCpuInfo();
		if (cpuInfo != null) {
			cpuInfo = cpuInfo.toLowerCase();
			if (cpuInfo != null && cpuInfo.contains("neon")) {
				isNeonSupport = true;
			}
		}
		return isNeonSupport;
	}

	private static String readCpuInfo() {
		String result = null;
		BufferedReader localBufferedReader = null;
		try {
			StringBuilder info = new StringBuilder();

			// 读文件形式
			String filePath = "/proc/cpuinfo";
			FileReader fr = new FileReader(filePath);
			localBufferedReader = new BufferedReader(fr, 8192);

			String aLine;
			// Lines are appended without separators, giving one continuous string. That is enough
			// for the substring test in isNeonSupported.
			while ((aLine = localBufferedReader.readLine()) != null) {
				info.append(aLine);
			}

			if (info != null) {
				result = info.toString();
			}
		} catch (IOException e) {
			LogUtil.logThrowable(e, "");
		} finally {
			// The reader is closed in finally, so the file handle is released even when reading
			// fails.
			if (localBufferedReader != null) {
				try {
					localBufferedReader.close();
				} catch (IOException e) {
					LogUtil.logThrowable(e, "");
				}
			}
		}
		return result;
	}

	/**
	 * Support Abi
	 * 
	 * @return cup flag
	 */
	static public int getCpuAbiFlags() {
		// ORs the flags of both ABI properties; for example, armeabi-v7a plus armeabi gives 2 | 1
		// = 3. A null, empty or unknown value contributes 0.
		return getAbiFlag(getSystemProperty("ro.product.cpu.abi")) | getAbiFlag(getSystemProperty("ro.product.cpu.abi2"));
	}

	/**
	 * Get cpu abi flag.
	 * 
	 * @param cpuAbi cpu abi
	 * @return 1:armeabi, 2:armeabi-v7a, 4:x86, 8:mips
	 */
	private static int getAbiFlag(String cpuAbi) {
		int abiFlag = 0;
		// Each known ABI maps to its own bit, so flags from several properties can be combined
		// with OR without losing information.
		if (!TextUtils.isEmpty(cpuAbi)) {
			if ("armeabi".equals(cpuAbi)) {
				abiFlag = 1;
			} else if ("armeabi-v7a".equals(cpuAbi)) {
				abiFlag = 2;
			} else if ("x86".equals(cpuAbi)) {
				abiFlag = 4;
			} else if ("mips".equals(cpuAbi)) {
				abiFlag = 8;
			}
		}
		return abiFlag;
	}

	/**
	 * 取得cpu核心數
	 * 
	 * @return int
	 */
	static public int getCpuCount() {
		return Runtime.getRuntime().availableProcessors();
	}

	/**
	 * 查询手机ROM版本号
	 * 
	 * @return String
	 */
	static public String getRomVersion() {
		String MIUI_KEY = "ro.modversion";
		String BUILD_DISPLAY_ID_KEY = "ro.build.display.id";
		String romVersion = "";
		try {
			String version = getSystemProperty(MIUI_KEY);
			String displayId = getSystemProperty(BUILD_DISPLAY_ID_KEY);
			// ro.modversion is the fallback value. An empty string is returned when neither
			// property has a value or reading them throws.
			if (version != null && !version.equals("")){
				romVersion = version;
			}
			// the build display id takes precedence when present
			if (displayId != null && !displayId.equals("")) {
				romVersion = displayId;
			}
		} catch (Exception e) {
			LogUtil.logThrowable(e, "");
		}

		return romVersion;

	}

	/**
	 * 获得系统属性
	 */
	static public String getSystemProperty(String key) {
		String value = null;
		try {
			// SystemProperties is a hidden platform class, so its static get(String) is found and
			// invoked by reflection with a null receiver. Any failure is logged and returns null.
			Class<?> clazz = Class.forName("android.os.SystemProperties");
			Method method = clazz.getMethod(
					"get", new Class[] { String.class });
			value = method.invoke(null, new Object[]{ key }).toString();
		} catch (Exception e) {
			LogUtil.logThrowable(e, "");
		}

		return value;
	}

	/**
	 * 取得系统有提供的共享Library 支援度
	 * 
	 * @return List<String>
	 */
	static public List<String> getSystemLibraries() {
		List<String> list = null;
		
		Context context = UIUtils.getContext();
		if (context != null) {
			// Arrays.asList wraps the array in a fixed-size list, so callers cannot add or remove
			// entries.
			String[] sharedLibs = context.getPackageManager().getSystemSharedLibraryNames();
			list = Arrays.<String> asList(sharedLibs);
			LogUtil.logObject((Object) ("SystemLibs: " + list));
		}
		
		return list;
	}

	/**
	 * 取得外存總容量.
	 * 
	 * @return long
	 */
	static public long getExternalStorageTotal() {
		long totalSize = -1;

		// -1 signals that external storage is unavailable or that StatFs failed.
		if (FileUtils.isExternalStorageAvailable()) {
			try {
				File path = Environment.getExternalStorageDirectory();
				String sdcard = path.getPath();
				StatFs statFs = new StatFs(sdcard);
				// The block count is cast to long before multiplying. For example, 4,000,000
				// blocks of 4096 bytes give 16,384,000,000, which exceeds the int range.
				totalSize = (long) statFs.getBlockCount() * statFs.getBlockSize();
			} catch (Exception e) {
				LogUtil.logThrowable(e, "");
			}
		}

		return totalSize;
	}

	/**
	 * 取得外存空閒容量.
	 * 
	 * @return long
	 */
	static public long getExternalStorageAvailable() {
		long availableSize = -1;

		if (FileUtils.isExternalStorageAvailable()) {
			try {
				File path = Environment.getExternalStorageDirectory();
				String sdcard = path.getPath();
				StatFs statFs = new StatFs(sdcard);
				// Uses the blocks available to the app rather than all free blocks, with the same
				// long cast as the total.
				availableSize = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
			} catch (Exception e) {
				LogUtil.logThrowable(e, "");
			}
		}

		return availableSize;
	}

	/**
	 * 取得內存總容量.
	 * 
	 * @return long
	 */
	static public long getDataStorageTotal() {
		long totalSize = -1;

		try {
			// Unlike the external variants, there is no availability check here; a StatFs failure
			// still returns -1.
			File path = Environment.getDataDirectory();
			String sdcard = path.getPath();
			StatFs statFs = new StatFs(sdcard);
			totalSize = (long) statFs.getBlockCount() * statFs.getBlockSize();
		} catch (Exception e) {
			LogUtil.logThrowable(e, "");
		}

		return totalSize;
	}

	/**
	 * 取得內存可使用容量.
	 * 
	 * @return long
	 */
	static public long getDataStorageAvailable() {
		long availableSize = -1;

		try {
			File path = Environment.getDataDirectory();
			String sdcard = path.getPath();
			StatFs statFs = new StatFs(sdcard);
			// The cast on getBlockSize keeps the whole product in long arithmetic.
			availableSize = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
		} catch (Exception e) {
			LogUtil.logThrowable(e, "");
		}

		return availableSize;
	}

	/**
	 * 取得我們的APP在OS上可以使用的最大記憶體 Retrun Byte.
	 * 
	 * @return long
	 */
	static public long getMemoryClass2() {
		long memory = -1;
		
		Context context = UIUtils.getContext();
		if (context != null) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// getMemoryClass reports megabytes; for example, 256 becomes 256 * 1024 * 1024 =
			// 268,435,456 bytes. Without a Context the result stays -1.
			memory = am.getMemoryClass() * 1024 * 1024;
		}
		
		return memory;
	}

	/**
	 * 取得程序被分派記憶體容量. 當前此程序佔了多少 Byte.
	 * 
	 * @return long
	 */
	static public long getCurrentProcessMemory() {
		// A null name makes getProcessMemory fall back to this app's package name.
		return getProcessMemory(null);
	}

	/**
	 * 添取得程式分派記憶體容量.
	 * 
	 * @param processName 處理的名稱
	 * @return long
	 */
	static public long getProcessMemory(String processName) {
		// Returns -1 without a Context and 0 when no running process has the given name.
		long ret = 0;
		Context context = UIUtils.getContext();
		if (context == null) {
			ret = -1;
		} else {
			// An empty or null name is replaced with the package name before matching.
			if (StringUtils.isAllEmpty(new String[] { processName })) {
				processName = context.getPackageName();
			}

			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
			
			for (ActivityManager.RunningAppProcessInfo info : infoList) {
				if (processName.equals(info.processName)) {
					// getTotalPrivateDirty is in kilobytes, hence the * 1024. If several entries
					// match, the last one wins, because the loop does not break.
					ret = 	am.getProcessMemoryInfo(new int[] { info.pid })[0].getTotalPrivateDirty() * 1024;
				}
			}
		}
		
		return ret;
	}

	/**
	 * 取得目前手機可用的內存容量.
	 * 
	 * @return long
	 */
	static public long getAvailableMemory() {
		long size = -1;
		
		Context context = UIUtils.getContext();
		if (context != null) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(info);
			// availMem is already in bytes.
			size = info.availMem;
		}
		
		return size;
	}

	/**
	 * 取得手機的內存總容量.
	 * 
	 * @return long
	 */
	static public long getTotalMemory() {
		long size = 0;
		try {
			// Reads the MemTotal entry of /proc/meminfo and assumes the value ends in a
			// three-character unit suffix. Dropping it leaves kilobytes, which are multiplied by
			// 1024; for example, "2000000 kB" gives 2,048,000,000. A parse failure is logged and
			// leaves 0.
			String memTolal = FileUtils.readFileValue("/proc/meminfo", "MemTotal", null);
			if (!StringUtils.isAllEmpty(new String[] { memTolal }) && (memTolal.length() > 3)) {
				String str = memTolal.substring(0, memTolal.length() - 3);
				size = Long.valueOf(str) * 1024;
			}
		} catch (Exception e) {
			LogUtil.logThrowable(e, "");
		}
		return size;
	}

	/**
	 * 取得系統的低內存閾值.
	 * 
	 * @return long
	 */
	static public long getLowMemoryThreshold() {
		long size = -1;
		
		Context context = UIUtils.getContext();
		if (context != null) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(info);
			// threshold is the availMem level, in bytes, at which the system treats memory as low.
			size = info.threshold;
		}
		
		return size;
	}

	/**
	 * 手機內存是否不足.
	 * 
	 * @return boolean
	 */
	static public boolean isLowMemory() {
		boolean isLow = false;
		
		Context context = UIUtils.getContext();
		if (context != null) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(info);
			isLow = info.lowMemory;
		}
		
		return isLow;
	}

	/**
	 * 避免过快
     */
	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		boolean isFast;
		// A click within 500 ms of the last accepted one is rejected without moving lastClickTime,
		// so each window runs from an accepted tap. For example, with a tap accepted at 1000, a
		// tap at 1300 is fast and a tap at 1600 is accepted.
		if ( time - lastClickTime < 500) {
			isFast = true;
		} else {
			lastClickTime = time;
			isFast = false;
		}

		return isFast;
	}

	public static void showSoftInput(EditText v, Context context) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	static public void hideSoftInput(EditText v, Context context) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the EditText's window token; flags of 0 ask for the keyboard to be hidden however
		// it was shown.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public static boolean checkCameraPermission(Activity activity) {
		boolean isAvailable = false;
		// When the plugin is available, or below API 23, a trial Camera.open decides. On API 23
		// and above, the runtime permission is checked; if it is denied, it is requested
		// asynchronously and false is returned for now. The caller must therefore check again
		// after the permission result arrives.
		if (PluginCommon.isPluginAvailable()) {
			isAvailable = isCameraAvailable();
		} else if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {

			int hasCameraPermission = ContextCompat.checkSelfPermission(activity,
					Manifest.permission.CAMERA);
			if (hasCameraPermission == PackageManager.PERMISSION_DENIED) {
				ActivityCompat.requestPermissions(activity,
						new String[]{Manifest.permission.CAMERA },
						REQUEST_CODE_CAMERA);
			} else if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
				isAvailable = true;
			}
		} else {
			isAvailable = isCameraAvailable();
		}
		return isAvailable;
	}

	public static boolean isCameraAvailable() {
		boolean isAvailable = true;
		Camera mCamera = null;
		try {
			// Opening the camera and writing its parameters back serves as the probe. Any
			// exception means no access and shows a toast asking the user to enable the camera
			// permission.
			mCamera = Camera.open();
			Camera.Parameters mParameters = mCamera.getParameters();
			mCamera.setParameters(mParameters);
		} catch (Exception e) {
			isAvailable = false;
			LToast.show("请在设置中开启相机使用权限...");
		} finally {
			// Releasing in finally ensures the probe does not keep the camera held after
			// returning.
			if (mCamera != null) {
				try {
					mCamera.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return isAvailable;

	}

	static public String getAppVersionName(Context context) {
		// NOT_FIND is returned when the package lookup fails.
		String versionName = "NOT_FIND";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	static public int getAppVersionCode(Context context) {
		// Stays 0 when the package lookup fails.
		int versionCode = 0;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	static public int getDrawableId(Context mContext, String name) {
		// getIdentifier returns 0 when no drawable has that name.
		return mContext.getResources().getIdentifier(name, "drawable", APP_PACKAGE_NAME);
	}

	/**
	 * 读取assets文件
     */
	public static String readAssetFile(Context context, String fileName) {
		// An empty string is returned if opening, reading or decoding the asset fails.
		String content = "";
		try {
			InputStream in = context.getAssets().open(fileName);
			// available() sizes the buffer. The loop keeps reading because one read may return
			// fewer bytes, and it stops when the buffer is full or read returns 0 or -1.
			int size = in.available();
			byte[] buffer = new byte[size];
			int offset = 0;
			int n;
			while (offset < size && (n = in.read(buffer, offset, size - offset)) > 0) {
				offset += n;
			}
			in.close();
			content = new String(buffer, "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	public static String getVersionInfo(Context context) {
		StringBuilder sb = new StringBuilder();
		// Produces text such as App_version_1.2.0;android_os_9;Device_X; and a failed version
		// lookup shows NOT_FIND.
		sb.append("App_version_").append(getAppVersionName(context)).append(";");
		sb.append(getAndroidOsVersion()).append(";");
		sb.append("Device_").append(getDeviceModel()).append(";");
		return sb.toString();

	}

	/**
	 * 设备唯一标识
	 */
	public static String getDeviceIdentity() {
		// Same value as getDeviceId, including its null and empty-string cases.
		return getDeviceId();
	}
}
