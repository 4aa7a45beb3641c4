/*
 * Shows toasts through one shared Toast with a custom layout and drops quick repeats of the same
 * message. currentToast, lastMessage and lastShowTime are static and shared by every showToast
 * overload. The resource-ID overloads resolve a string and pass it to showToast(String, int). The
 * error helpers turn server results or numeric codes into a message and send it down the same
 * path. showShortToast and showLongToast bypass the shared state, and cancelToast clears the
 * shared toast so the next call builds a fresh one.
 */
package com.torneza.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.newhouse.util.ResponseTools;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

/**
 * Toast工具类
 */
public class ToastUtil {
	/**
	 * Window in milliseconds during which a repeat of the same trimmed message is dropped.
	 */
	private static final int MIN_INTERVAL_MS = 2000;

	/**
	 * Sentinel that tells createToast to leave the toast at its default placement.
	 */
	public static final int NO_GRAVITY = -1;
	private static final int DEFAULT_GRAVITY = NO_GRAVITY;
	/**
	 * The one toast kept between calls; null until the first message and again after cancelToast.
	 */
	private static Toast currentToast;
	/**
	 * Stored trimmed, and updated even when a repeat is suppressed.
	 */
	private static String lastMessage;
	/**
	 * Set only when a toast is actually shown, so suppressed repeats do not extend the window.
	 */
	private static long lastShowTime = 0L;

	public static void showToast(String message) {
		showToast(message, DEFAULT_GRAVITY);
	}

	public static void showToast(int stringRes) {
		showToast(UIUtils.getString(stringRes));
	}

	public static void showToast(String message, int gravity) {
		// Null or empty messages are ignored without touching the shared state.
		if (!TextUtils.isEmpty(message)) {
			if (currentToast == null) {
				currentToast = createToast(message, gravity);
				currentToast.show();
				lastShowTime = System.currentTimeMillis();
			} else if (message.trim().equals(lastMessage)) {
				if (System.currentTimeMillis() - lastShowTime > MIN_INTERVAL_MS) {
					currentToast.show();
					lastShowTime = System.currentTimeMillis();
				}
			} else {
				// A different message cancels the current toast before replacing it, so the old
				// one is dismissed rather than left to finish.
				currentToast.cancel();
				currentToast = createToast(message, gravity);
				currentToast.show();
				lastShowTime = System.currentTimeMillis();
			}
			lastMessage = message.trim();
		}
	}

	public static void showToast(int stringRes, int gravity) {
		showToast(UIUtils.getString(stringRes), gravity);
	}

	public static void showToastCenter(String message) {
		showToast(message, Gravity.CENTER);
	}

	private static Toast createToast(String message, int gravity) {
		Toast toast = null;
		if (!TextUtils.isEmpty(message)) {
			// makeText gets the trimmed text, but setView below replaces its default view, so the
			// text shown is the message as passed, set on tv_msg.
			toast = Toast.makeText(MyApplication.getInstance(), message.trim(), Toast.LENGTH_SHORT);
			View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.toast, null);//自定义toast样式
			TextView text = (TextView) view.findViewById(R.id.tv_msg);
			text.setText(message);
			if (gravity != NO_GRAVITY) {
				toast.setGravity(gravity, 0, 0);
			}
			toast.setView(view);//设置自定义toast样式
		}
		return toast;
	}

	public static void cancelToast() {
		if (currentToast != null) {
			currentToast.cancel();
			// With currentToast null, the next showToast takes the first branch and builds a new
			// toast even for the same message.
			currentToast = null;
		}
	}


	/**
	 * 新房接口服务端错误信息提示
	 *
	 * @param context
	 * @param rs
	 */

	public static <D extends BaseResultInfo> void showResponseError(Context context, D rs) {
		// A null result is reported as a network error when no network is available and as a
		// system error otherwise; a non-null result that ResponseTools treats as success shows
		// nothing.
		if (rs == null) {
			if (!Tools.isNetworkAvailable(context)) {
				showToast(context.getString(R.string.error_info_network));
			} else {
				showToast(context.getString(R.string.system_error));
			}
		} else if (!ResponseTools.isSuccess(rs)) {
			showToast(context.getString(R.string.system_error));
		}

	}

	public static void showErrorInfo(BaseResultInfo result) {
		if (result != null) {
			// Codes at or above 30000 show the server's own error text when present; errno 30005
			// with an empty error falls to showErrorCode, whose default case gives
			// error_info_null.
			if (result.errno >= 30000 && !TextUtils.isEmpty(result.error)) {
				showToast(result.error);
			} else {
				showErrorCode(result.errno);
			}
		}
	}


	public static void showErrorCode(int errorCode) {
		// Kept only by cases 20001 and 20007; every other case, default included, overwrites it.
		int msgId = 2131296750;
		// Maps a server error code to a string resource ID for showToast(int); several codes share
		// one message, and any unlisted code gets R.string.error_info_null.
		switch (errorCode) {
			case 10001:
				msgId = 2131296767;
				break;
			case 10002:
				msgId = 2131296765;
				break;
			case 10020:
				msgId = 2131296751;
				break;
			case 10030:
				msgId = 2131296766;
				break;
			case 10031:
				msgId = 2131296770;
				break;
			case 10051:
			case 20075:
			case 20077:
			case 20079:
			case 20080:
			case 20081:
				msgId = 2131296962;
				break;
			case 10060:
				msgId = 2131297728;
				break;
			case 20001:
			case 20007:
				// 使用初始提示
				break;
			case 20004:
				msgId = 2131296754;
				break;
			case 20005:
				msgId = 2131296764;
				break;
			case 20010:
				msgId = 2131296759;
				break;
			case 20011:
				msgId = 2131296768;
				break;
			case 20012:
				msgId = 2131296752;
				break;
			case 20013:
				msgId = 2131296769;
				break;
			case 20014:
				msgId = 2131296760;
				break;
			case 20015:
				msgId = 2131296762;
				break;
			case 20017:
				msgId = 2131296761;
				break;
			case 20019:
				msgId = 2131297505;
				break;
			case 20020:
				msgId = 2131296753;
				break;
			case 20021:
				msgId = 2131296755;
				break;
			case 20022:
				msgId = 2131296763;
				break;
			case 20035:
				msgId = 2131297101;
				break;
			case 20036:
				msgId = 2131297102;
				break;
			case 20042:
				msgId = 2131297725;
				break;
			case 20043:
				msgId = 2131297727;
				break;
			case 20044:
				msgId = 2131297726;
				break;
			case 20071:
				msgId = 2131297246;
				break;
			case 20074:
				msgId = 2131297126;
				break;
			case 20076:
				msgId = 2131296983;
				break;
			case 20078:
				msgId = 2131296971;
				break;
			case 20082:
				msgId = 2131296966;
				break;
			case 20083:
				msgId = 2131297118;
				break;
			case 20092:
				msgId = 2131296756;
				break;
			case 20100:
				msgId = 2131296604;
				break;
			case 20101:
				msgId = 2131296605;
				break;
			case 20102:
				msgId = 2131296606;
				break;
			case 20103:
				msgId = 2131296583;
				break;
			case 20104:
				msgId = 2131296370;
				break;
			case 20109:
				msgId = 2131298037;
				break;
			default:
				msgId = R.string.error_info_null;
				break;
		}
		// Goes through the deduplicating path, so the same code repeated within the interval shows
		// nothing.
		ToastUtil.showToast(msgId);
	}


	public static void showShortToast(Context context, String message) {
		// Uses the caller's context and the default toast view, and ignores the shared
		// repeat-suppression state.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Same as showShortToast but with LENGTH_LONG.
	 */
	public static void showLongToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
