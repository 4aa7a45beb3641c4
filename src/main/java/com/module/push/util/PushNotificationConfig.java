/*
 * Static helpers that read whether the app may post notifications, decide whether to prompt about
 * it, show the prompt dialogs and open system notification settings. The permission state comes
 * from AppOpsManager through reflection and is one of three constants. Each prompt check pairs a
 * DISABLED state with a stored preference flag. Either dialog button clears that flag, so a dialog
 * appears once. getPushSoundVibrateMode builds notification defaults from plugin mode and the
 * user's push settings.
 */
package com.module.push.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.util.PluginCommon;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.common.business.PushSettingSharedPreferences;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.view.AlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PushNotificationConfig {

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION_FIELD = "OP_POST_NOTIFICATION";

    /**
     * 通知prompt是否不再显示
     */
    public static final String NOTIFICATION_PROMPT_NEVER_SHOW_KEY = "notification_prompt_is_never_show";
    public static final String PUSH_PROMPT_FIRST_SHOW_KEY = "push_prompt_is_first_show";
    public static final String PUSH_PROMPT_DIALOG_FIRST_SHOW_KEY = "push_prompt_dialog_is_first_show";


    // 通知权限状态
    public static final int STATE_DISABLED = 0;
    public static final int STATE_ENABLED = 1;
    public static final int STATE_UNKNOWN = -1;


    /**
     * Android 4.4以上版本检测通知权限状态
     */
    public static int getNotificationOpState(Context ctx) {
        // UNKNOWN is kept for versions below KitKat, where no check is made.
        int state = STATE_UNKNOWN;
            /* 当前手机版本小于4.4不做处理 */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // 版本小于4.4原则保持不弹窗
            return STATE_UNKNOWN;
        }
        // 获取通知AppOps权限状态
        AppOpsManager mAppOps = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = ctx.getApplicationInfo();
        String pkg = ctx.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class<?> appOpsClass = null;
        try {
            // The method and field are looked up reflectively because they are not part of the
            // public SDK surface.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);

            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_FIELD);
            // OP_POST_NOTIFICATION is static, so the argument passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED maps to ENABLED; any other mode the check returns maps to
            // DISABLED.
            state = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED ? STATE_ENABLED : STATE_DISABLED);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed lookup counts as DISABLED rather than UNKNOWN. For example, if the field is
            // missing, shouldShowPushDialog still returns true while its first-show flag is at its
            // default of true.
            state = STATE_DISABLED;
        }
        return state;
    }

    public static boolean shouldShowEnablePrompt(Context context) {
        // UNKNOWN never triggers the prompt, since only DISABLED passes the test below.
        int state = getNotificationOpState(context);
        if (state == STATE_DISABLED
                && !PushNotificationConfig.isNeverShowNotificationPrompt()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean shouldShowPushPrompt(Context context) {
        int state = getNotificationOpState(context);
        if (state == STATE_DISABLED
                && PushNotificationConfig.isPushPromptFirstShow()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean shouldShowPushDialog(Context context) {
        int state = getNotificationOpState(context);
        if (state == STATE_DISABLED
                && PushNotificationConfig.isPushPromptDialogFirstShow()) {
            return true;
        } else {
            return false;
        }
    }

    public static void openNotificationSettings(Context ctx) {
        Intent intent = new Intent();
        // Lollipop and later open this app's notification page, identified by the app_package and
        // app_uid extras. Versions 4.0 to 4.4 open the general settings screen. Below 4.0 the
        // method returns without launching anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", ctx.getPackageName());
            intent.putExtra("app_uid", ctx.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        } else {
            intent.setAction("android.settings.SETTINGS");
        }

        try {
            // A launch failure, such as no activity handling the action, is caught and printed.
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static boolean showEnablePushDialog(final Activity activity) {
        // A finishing activity cannot safely host a new dialog, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return false;
        } else if (!shouldShowPushDialog(activity)) {
            return false;
        }

        new AlertDialog(activity).builder()
                .setTitle("开启推送")
                .setMsg("请在\"设置\"里开启推送权限,不再错过房源变价和新上通知")
                .setPositiveButton("好的", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO tracking agent before the app's own
                        // handling.
                        VdsAgent.onClick(this, v);
                        PushNotificationConfig.openNotificationSettings(activity);
                        // The flag is cleared even if the user leaves notifications off in
                        // settings, so this dialog will not return.
                        PushNotificationConfig.setPushPromptDialogFirstShow(false);
                    }
                }).setNegativeButton("以后再说", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setPushPromptDialogFirstShow(false);
                // Declining is recorded in analytics as a push value of "-1".
                AnalysisTool.getInstance().setPush("-1");
            }
        }).setCancelable(false).show();
        return true;
    }

    /**
     * Shares the gate and flag with showEnablePushDialog, so once either dialog has been answered,
     * both return false.
     */
    public static boolean showAllowPushDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        } else if (!shouldShowPushDialog(activity)) {
            return false;
        }

        new AlertDialog(activity).builder()
                .setTitle("请允许推送")
                .setMsg("只有打开了推送选项，才能即可收到最新的消息通知")
                .setPositiveButton("设置", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        PushNotificationConfig.openNotificationSettings(activity);
                        PushNotificationConfig.setPushPromptDialogFirstShow(false);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setPushPromptDialogFirstShow(false);
                AnalysisTool.getInstance().setPush("-1");
            }
        }).setCancelable(false).show();
        return true;
    }

    public static void setNeverShowNotificationPrompt(boolean value) {
        SharedPreferenceUtils.putConfigBoolean(NOTIFICATION_PROMPT_NEVER_SHOW_KEY, value);
    }

    public static boolean isNeverShowNotificationPrompt() {
        // Defaults to false, so the notification prompt is allowed until set otherwise.
        return SharedPreferenceUtils.getConfigBoolean(NOTIFICATION_PROMPT_NEVER_SHOW_KEY, false);
    }

    public static void setPushPromptFirstShow(boolean value) {
        SharedPreferenceUtils.putConfigBoolean(PUSH_PROMPT_FIRST_SHOW_KEY, value);
    }

    public static boolean isPushPromptFirstShow() {
        // Defaults to true until setPushPromptFirstShow(false) is called.
        return SharedPreferenceUtils.getConfigBoolean(PUSH_PROMPT_FIRST_SHOW_KEY, true);
    }

    public static void setPushPromptDialogFirstShow(boolean value) {
        SharedPreferenceUtils.putConfigBoolean(PUSH_PROMPT_DIALOG_FIRST_SHOW_KEY, value);
    }

    public static boolean isPushPromptDialogFirstShow() {
        return SharedPreferenceUtils.getConfigBoolean(PUSH_PROMPT_DIALOG_FIRST_SHOW_KEY, true);
    }

    public static boolean isVibrateEnabled() {
        // Only a stored value of 1 counts as on; any other value means off.
        return PushSettingSharedPreferences.getInstance().getVibrateSwitcher() == 1;
    }

    public static boolean isSoundEnabled() {
        return PushSettingSharedPreferences.getInstance().getSoundSwitcher() == 1;
    }

    /**
     * 内部包不受推送渠道影响, 均打开推送的音效和震动
     */
    public static int getPushSoundVibrateMode() {
        // Outside plugin mode both sound and vibrate are always on. In plugin mode each is added
        // only if its switch is on. For example, sound 1 and vibrate 0 gives DEFAULT_SOUND alone,
        // and both off gives 0.
        if (!PluginCommon.isPluginAvailable()) {
            return Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        } else {
            int mode = 0;
            if (isSoundEnabled()) {
                mode |= Notification.DEFAULT_SOUND;
            }
            if (isVibrateEnabled()) {
                mode |= Notification.DEFAULT_VIBRATE;
            }
            return mode;
        }
    }
}
