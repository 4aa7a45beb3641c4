package com.torneza.middlewarelibrary.util;

import com.torneza.middlewarelibrary.config.APPConfigHelper;
import com.cydetec.common.utils.base.LogUtil;

/**
 * Static logging gates. Every level flag is fixed once at class load, so nothing here changes
 * while the app runs.
 */
public class LjLogUtil {

	/**
	 * Any non-zero debug mode counts as a debug build. Static fields initialize in textual order,
	 * so this must stay above every field derived from it.
	 */
	private static boolean debugBuild = APPConfigHelper.getDebugMode() != 0;
	
	private static boolean baseLogEnabled = true;
	
	private static boolean detailLogEnabled = true;
	
	/**
	 * Both allowed flags are snapshots taken at class load. They are false in any non-debug build,
	 * whatever the enabled flags say.
	 */
	private static boolean detailLogAllowed = debugBuild && detailLogEnabled;

	private static boolean baseLogAllowed = debugBuild && baseLogEnabled;
	
	private static final String appPackageName = "com.torneza.android";
	
	private static final int verboseLevel = 0;
	private static final int debugLevel = 2;
	private static final int infoLevel = 4;
	private static final int warnLevel = 8;
	private static final int errorLevel = 16;
	/**
	 * A level prints when logLevel is at or below it. In a debug build logLevel is 2, so debug,
	 * info, warn and error print, but verbose (0) does not. Otherwise it is 32, above errorLevel
	 * 16, so every level is silent.
	 */
	private static int logLevel = debugBuild ? debugLevel : errorLevel * 2;
	
	private static boolean verboseOn = logLevel <= verboseLevel;
	private static boolean debugOn = logLevel <= debugLevel;
	private static boolean infoOn = logLevel <= infoLevel;
	private static boolean warnOn = logLevel <= warnLevel;
	private static boolean errorOn = logLevel <= errorLevel;

	public static boolean isDebugBuild() {
		return debugBuild;
	}

	public static boolean isBaseLogEnabled() {
		return baseLogAllowed;
	}

	public static boolean isDetailLogEnabled() {
		return detailLogAllowed;
	}

	/** 业务所有debug日志全部打印出，只在测试版使用
	 * @param msg
	 * @return void 
	 */
	public static void debug(String msg) {
		// Overloads without a tag log under the fixed package-name tag.
		if (debugOn) {
			LogUtil.d(appPackageName, msg);
		}
	}

	/** 业务所有debug日志全部打印出，只在测试版使用
	 * @param msg
	 * @return void 
	 */
	public static void debug(String tag, String msg) {
		if (debugOn) {
			LogUtil.d(tag, msg);;
		}
	}

	/** 业务所有debug日志全部打印出，只在测试版使用
	 * @param msg
	 * @return void 
	 */
	public static void debug(String tag, String msg, Throwable throwable) {
		if (debugOn) {
			LogUtil.d(tag, msg, throwable);
		}
	}

	/** 打印详细日志，非必要不使用，使用务必关注性能问题
	 * 一般应该在配置文件检查debug版可以或不可以打印的
	 * @param msg
	 * @return void 
	 */
	public static void verbose(String msg) {
		if (verboseOn) {
			LogUtil.v(appPackageName, msg);
		}
	}

	/** 打印详细日志，非必要不使用，使用务必关注性能问题
	 * 一般应该在配置文件检查debug版可以或不可以打印的
	 * @param msg
	 * @return void 
	 */
	public static void verbose(String tag, String msg) {
		if (verboseOn) {
			LogUtil.v(tag, msg);
		}
	}

	/** 打印详细日志，非必要不使用，使用务必关注性能问题
	 * 一般应该在配置文件检查debug版可以或不可以打印的
	 * @param msg
	 * @return void 
	 */
	public static void verbose(String tag, String msg, Throwable throwable) {
		if (verboseOn) {
			LogUtil.v(tag, msg, throwable);
		}
	}

	/** 只打印重要关键日志
	 * @param msg
	 * @return void 
	 */
	public static void info(String msg) {
		if (infoOn) {
			LogUtil.i(appPackageName, msg);
		}
	}

	/** 只打印重要关键日志
	 * @param msg
	 * @return void 
	 */
	public static void info(String tag, String msg) {
		if (infoOn) {
			LogUtil.i(tag, msg);
		}
	}

	/** 只打印重要关键日志
	 * @param msg
	 * @return void 
	 */
	public static void info(String tag, String msg, Throwable throwable) {
		if (infoOn) {
			LogUtil.i(tag, msg, throwable);
		}
	}

	/** 打印警告日志，不影响用户
	 * @param msg
	 * @return void 
	 */
	public static void warn(String msg) {
		if (warnOn) {
			LogUtil.w(appPackageName, msg);
		}
	}

	/** 打印警告日志，不影响用户
	 * @param msg
	 * @return void 
	 */
	public static void warn(String tag, String  msg) {
		if (warnOn) {
			LogUtil.w(tag, msg);
		}
	}

	/** 打印警告日志，不影响用户
	 * @param msg
	 * @return void 
	 */
	public static void warn(String tag, String  msg, Throwable throwable) {
		if (warnOn) {
			LogUtil.w(tag, msg, throwable);
		}
	}

	/** 打印可能影响用户的错误日志，包含exception,业务逻辑错误
	 * @param msg
	 * @return void 
	 */
	public static void error(String msg) {
		if (errorOn) {
			LogUtil.e(appPackageName, msg);
		}
	}

	/** 打印可能影响用户的错误日志，包含exception,业务逻辑错误
	 * @param msg
	 * @return void 
	 */
	public static void error(String tag, String msg) {
		if (errorOn) {
			LogUtil.e(tag, msg);
		}
	}

	/** 打印可能影响用户的错误日志，包含exception,业务逻辑错误
	 * @param msg
	 * @return void 
	 */
	public static void error(String tag, String msg, Throwable throwable) {
		if (errorOn) {
			LogUtil.e(tag, msg, throwable);
		}
	}

}
