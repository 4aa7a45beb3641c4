/*
 * Static UI helpers built on the application instance returned by getContext, which SystemUtils
 * also uses as its Context source. They cover dp, sp and px conversions with the current display
 * metrics, layout inflation, resource lookups, main-thread scheduling, keyboard hiding, popup
 * display, expiry checks and full screen metrics. runOnUiThread always posts through the shared
 * mainHandler. runInMainThread runs inline on the main looper and otherwise posts through a new
 * main-looper Handler.
 */
package com.cydetec.sh.android.utils;

import android.os.Looper;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.util.LToast;
import com.growingio.android.sdk.agent.VdsAgent;
import com.cydetec.sh.android.application.AppApplication;

public class UIUtils {

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * initializes this class. runOnUiThread reaches the UI thread only when that thread is the
     * main one.
     */
    private static Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public static Context getContext() {
        return AppApplication.getInstance();
    }

    /**
     * dp转px
     */
    public static int dp2px(int pxVal) {
        // Adding 0.5 before the int cast rounds to the nearest value; for example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxVal * scale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(float spValue) {
        // Uses scaledDensity, which includes the user's font-size setting, so sp results follow
        // that setting.
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * px转sp
     */
    public static int px2sp(float pxVal) {
        // Inverse of sp2px with the same rounding; for example, 42 px at scaledDensity 3.0 gives
        // 14.
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxVal / fontScale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dp(final int pxVal) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxVal / scale + 0.5f);
    }

    /**
     * 获取View对象
     */
    public static View inflateView(int resource) {
        // Inflates with a null parent, so the root's layout_* attributes are not applied and the
        // view comes back unattached.
        return LayoutInflater.from(getContext()).inflate(resource, null);
    }

    public static View inflateView(Context context, int resource) {
        return LayoutInflater.from(context).inflate(resource, null);
    }

    public static View inflateView(int resId, ViewGroup root) {
        // With a non-null root, this inflate overload attaches the view and returns the root
        // rather than the inflated view.
        return LayoutInflater.from(getContext()).inflate(resId, root);
    }

    public static View inflateView(int resId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(getContext()).inflate(resId, root, attachToRoot);
    }

    @Deprecated()
    public static Resources getResources3() {
        return getContext().getResources();
    }

    @Deprecated()
    public static String getString6(int id) {
        return getResources3().getString(id);
    }

    @Deprecated()
    public static int getDimensionPixelSize2(int id) {
        return getResources3().getDimensionPixelSize(id);
    }

    @Deprecated()
    public static Drawable getDrawable3(int id) {
        return getResources3().getDrawable(id);
    }

    @Deprecated()
    @SuppressWarnings("deprecation")
    public static int getColor3(int id) {
        return getResources3().getColor(id);
    }

    @Deprecated
    public static ColorStateList getColorStateList3(int id) {
        return getResources3().getColorStateList(id);
    }

    /**
     * 运行在UI线程中
     */
    public static void runOnUiThread(Runnable runnable) {
        // Always posts, so the runnable runs later even when the caller is already on that looper.
        mainHandler.post(runnable);
    }

    /**
     * 在UI线程中显示Toast
     */
    @Deprecated
    public static void showToastOnUiThread(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LToast.show(message);
            }
        });
    }

    /**
     * 显示Toast
     */
    @Deprecated
    public static void showToast(String s) {
        LToast.show(s);
    }

    /**
     * 功能描述: 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        // Does nothing for a null view or a view with no window token. HIDE_NOT_ALWAYS leaves a
        // keyboard that was opened with SHOW_FORCED visible.
        if (view != null) {
            IBinder windowToken = view.getWindowToken();
            if (windowToken != null) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 设置弹出PopupWindow的样式
     */
    public static void showPopupWindow(PopupWindow popupWindow, View rView, int offsetx,
                                       int offsety, int resAnimation) {
        (popupWindow).setFocusable(true);
        (popupWindow).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        (popupWindow).setOutsideTouchable(true);
        // An animation resource of 0 keeps the popup's current animation style.
        if (resAnimation != 0) {
            (popupWindow).setAnimationStyle(resAnimation);
        }
        if(!(popupWindow instanceof PopupWindow)) {
            (popupWindow).showAsDropDown(rView, offsetx, offsety);
        } else{
            VdsAgent.showAsDropDown(popupWindow, rView, offsetx, offsety);
        }

    }

    /**
     * 默认过期时间（毫秒）
     */
    private static long DEFAULT_EXPIRE_MILLIS = 600 * 1000;

    /**
     * 是否过期
     *
     * @return 是否过期
     */
    public static boolean isExpired(long time, int maxExpireTime) {
        boolean isExpired = false;
        // time is compared as a duration in milliseconds. maxExpireTime is in minutes, and 0 or a
        // negative value keeps the default of 600,000 ms. For example, a limit of 5 gives 300,000,
        // so 300,001 is expired while exactly 300,000 is not.
        long expire = DEFAULT_EXPIRE_MILLIS;
        if (maxExpireTime > 0) {
            // 将分钟数换算为毫秒
            expire = maxExpireTime * 60 * 1000;
        }
        if (time > expire) {
            isExpired = true;
        }
        return isExpired;
    }

    /**
     * 构建key
     */
    public static String buildKeepServiceKey(String key, String orgId) {
        // The key joins key, orgId and the login result's client_id with underscores, so stored
        // values are kept apart per client.
        return "CONSTANT_KEEP_SERVICE_" + key + "_" + orgId + "_" + Utils.getLoginResultInfo().client_id;
    }


    public static DisplayMetrics getScreenMetrics(Activity act) {
        DisplayMetrics displayMetrics = null;
        // A null Activity yields an unpopulated DisplayMetrics rather than null.
        if (act == null) {
            LogUtil.logFormat("UIUtils getScreentMetrics: activity == null");
            displayMetrics = new DisplayMetrics();
        } else {
            Display display = act.getWindowManager().getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            // getMetrics may leave out system decorations, so heightPixels is replaced via
            // reflection. getRawHeight is used on API 14–16 and getRealSize on 17 and above. A
            // reflective failure keeps the getMetrics height, and the width is never adjusted.
            if(Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17)
            {
                try {
                    displayMetrics.heightPixels = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
                } catch (Exception ex) {
                }
            }
            else if(Build.VERSION.SDK_INT >= 17)
            {
                try {
                    Point realSize = new Point();
                    Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
                    displayMetrics.heightPixels = realSize.y;
                } catch (Exception ex) {
                }
            }
            LogUtil.logPlain("getScreentHeight: heightPixels" + displayMetrics.heightPixels + ",widthPixels" +displayMetrics.widthPixels);
        }
        return displayMetrics;
    }

    public static void unbindView(View topView) {
        ViewUtils.unbindView(topView);
    }

    /** Runs the task on the main thread (at once when already there). */
    public static void runInMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Off the main thread, a fresh Handler bound to the main looper queues the runnable,
            // so it does not depend on which thread loaded this class.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
