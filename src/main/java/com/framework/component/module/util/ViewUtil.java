/*
 * Provides screen-size helpers, plus one shared progress dialog and one popup slot held in static
 * fields. Heights combine display metrics with the status bar and navigation bar sizes read from
 * system resources, and scaleToScreen uses them to map a design height onto the usable height.
 * showProgress always dismisses the previous dialog before creating a new one, so at most one is
 * tracked at a time.
 */
package com.framework.component.module.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dev.framework.util.SystemUtil;
import com.framework.component.HouseBaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewUtil {

    public static List<HouseBaseActivity> activities = new ArrayList<>();

    public static PopupWindow popupWindow;

    public static String noConnectTag = "TAG_POP_STYLE_NOCONNECT";

    public static String noRecordTag = "TAG_POP_STYLE_NORECORD";

    public static int getScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context c) {
        // Stays -1 when the reflective lookup of the internal dimen fails.
        int statusBarHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = c.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int getNavigationBarHeight(Context c) {
        Resources resources = c.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getContentHeight(Context c) {
        // The navigation bar is subtracted only when hasSoftNavigationBar is true.
        return getScreenHeight(c) - getNavigationBarOffset(c) - getStatusBarHeight(c);
    }

    public static void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        // Cleared even when the popup was not showing, so the slot is always empty afterwards.
        popupWindow = null;
    }

    private static AlertDialog progressDialog;

    public static void showProgress(Activity a, String text, DialogInterface.OnCancelListener lis) {
        dismissProgress();

        progressDialog = new AlertDialog.Builder(a, R.style.alert_dialog).create();
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(lis);
        // The dialog is not shown for a finishing activity, yet its window is still filled below.
        if (!a.isFinishing()) {
            VdsAgent.showDialog(progressDialog);
        }
        Window win = progressDialog.getWindow();
        // Set after showing, so this layout replaces the standard alert layout that the dialog
        // builds when it is shown.
        win.setContentView(R.layout.layout_dialog_progress);

        int windwidth = ViewUtil.getScreenWidth(a);

        TextView content = (TextView) win.findViewById(R.id.contentView);
        LinearLayout dialogView = (LinearLayout) win.findViewById(R.id.dialog_view);
        FrameLayout.LayoutParams dialogParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        // Both sides are fractions of the screen width; on a screen 1080 pixels wide, the box is
        // 270 tall and 505 wide.
        dialogParams.height = (int) (windwidth * 0.25);
        dialogParams.width = (int) (windwidth * 0.468);
        dialogView.setLayoutParams(dialogParams);
        if (!StringUtils.isAllEmpty(text)) {
            content.setText(text);
        }
    }

    public static void showProgress(Activity a, String text) {
        showProgress(a, text, null);
    }

    public static void dismissProgress() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when not showing, so the next showProgress starts fresh.
        progressDialog = null;
    }

    /**
     * 将基于643高度的设计值按屏幕可用高度（除去状态栏和虚拟导航栏）换算
     */
    public static int scaleToScreen(int designHeight) {
        // Example: a screen height of 1920, a status bar of 72 and a navigation bar of 144 leave
        // 1704 usable; design height 100 is 100/643 of that, about 265.007, which is truncated to
        // 265.
        int needScaleH = SystemUtil.screenHeight;

        needScaleH -= getStatusBarHeight(UIUtils.getContext());

        if (ViewUtil.hasSoftNavigationBar(UIUtils.getContext())) {
            needScaleH -= ViewUtil.getNavigationBarHeight(UIUtils.getContext());
        }

        float c = 1.0f * designHeight / 643;

        return (int) (needScaleH * c);

    }

    public static int getNavigationBarOffset(Context c) {
        // Both checks use the UIUtils context rather than the argument.
        return hasSoftNavigationBar(UIUtils.getContext()) ? getNavigationBarHeight(UIUtils.getContext()) : 0;
    }

    public static boolean hasSoftNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A device is taken to have a soft bar only when it has neither a permanent menu key nor a
        // hardware back key.
        return (!hasMenuKey && !hasBackKey);
    }

    public interface IOnTouchRefresh {
        void refresh();
    }

}
