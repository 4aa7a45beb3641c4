/*
 * Switches status bar icons between dark and light on Meizu and MIUI windows, using reflection on
 * vendor fields and methods, and sets the tint on the activity's tintManager to match. Each public
 * method tries Meizu first and MIUI only if Meizu fails. Each helper returns false when its vendor
 * API is absent, and the callers then fall back to a black tint.
 */
package com.torneza.middlewarelibrary.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.base.BaseActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Description : StatusBarUtil Flyme和MIUI的黑色字体和icon
 */
public class StatusBarUtil {

	/**
	 * 白色背景黑色亮色
	 * 
	 */
	public static void setLightStatusBar(BaseActivity activity) {
		Window window = activity.getWindow();

		// Dark icons worked on one of the two vendors, so a white tint is used; otherwise the tint
		// is black.
		if(setMeizuDarkIcon(window,true)){
			activity.tintManager.setStatusBarTintColor(Color.WHITE);
		}else if(setMiuiDarkIcon(window,true)){
			activity.tintManager.setStatusBarTintColor(Color.WHITE);
		}else{
			activity.tintManager.setStatusBarTintColor(Color.BLACK);
		}

	}

	/**
	 * 白色背景灰色亮色专用
	 */
	public static void setLightStatusBarGray(BaseActivity activity) {
		Window window = activity.getWindow();

		if (setMeizuDarkIcon(window, true)) {
			// Uses the same vendor order as setLightStatusBar, with the gray color resource as the
			// tint when dark icons are available.
			activity.tintManager.setStatusBarTintColor(activity.getResources().getColor(R.color.gray_F9F9F9));
		} else if (setMiuiDarkIcon(window, true)) {
			activity.tintManager.setStatusBarTintColor(activity.getResources().getColor(R.color.gray_F9F9F9));
		} else {
			activity.tintManager.setStatusBarTintColor(Color.BLACK);
		}
	}

	/**
	 * 黑色背景白色亮色
	 * 
	 */
	public static void setDarkStatusBar(BaseActivity activity) {
		activity.tintManager.setStatusBarTintColor(Color.BLACK);

	}

	/**
	 * 透明背景
	 * 
	 */
	public static void clearStatusBarTint(BaseActivity activity) {
		// Only this method checks for a null activity or tintManager; the other methods use both
		// directly.
		if (activity == null || activity.tintManager == null) {
			return;
		}
		activity.tintManager.setStatusBarTintColor(Color.TRANSPARENT);
	}

	/**
	 * 取消魅族或小米的状态栏黑色字体
	 * 
	 * @param activity
	 */
	public static void restoreStatusBar(BaseActivity activity) {
		Window window = activity.getWindow();
		// The branches are empty because only the side effect of clearing the dark flag matters,
		// and MIUI is tried only when the Meizu call returns false.
		if (setMeizuDarkIcon(window, false)) {

		} else if (setMiuiDarkIcon(window, false)) {

		}
	}

	/**
	 * 设置魅族手机的状态栏黑色字API
	 * 
	 * @param window
	 *            Activity对应的window用于获取LayoutParams
	 * @param dark
	 *            true代表黑色字体，false代表白色字体
	 * @return
	 */
	private static boolean setMeizuDarkIcon(Window window, boolean dark) {
		boolean result = true;
		if (window != null) {
			try {
				WindowManager.LayoutParams lp = window.getAttributes();
				Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				// The flag is a static field, hence the null receiver; for example, with bit 4 and
				// current flags 1, dark gives 5 and clearing gives 1.
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(lp);
				if (dark) {
					value |= bit;
				} else {
					value &= ~bit;
				}
				meizuFlags.setInt(lp, value);
				// The edited LayoutParams only take effect once they are written back to the
				// window.
				window.setAttributes(lp);
			} catch (Exception e) {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * 设置小米手机的状态栏黑色字体
	 * 
	 * @param window
	 *            Activity对应的window
	 * @param dark
	 *            true代表黑色字体，false代表白色字体
	 * @return
	 */
	private static boolean setMiuiDarkIcon(Window window, boolean dark) {
		boolean result = true;
		if (window != null) {
			Class clazz = window.getClass();
			try {
				int darkModeFlag = 0;
				Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				darkModeFlag = field.getInt(layoutParams);
				// The window's runtime class must expose setExtraFlags(int, int); if it does not,
				// the lookup throws and the method returns false.
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				if (dark) {
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);// 黑色字体
				} else {
					extraFlagField.invoke(window, 0, darkModeFlag);// 清除黑色字体
				}

				// 同时通过系统API设置，两个方式都要加上
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (dark) {
						window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
					} else {
						int flag = window.getDecorView().getSystemUiVisibility();
						// 清除黑色字体
						flag = (flag & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
						window.getDecorView().setSystemUiVisibility(flag);
					}
				}
			} catch (Exception e) {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

}
