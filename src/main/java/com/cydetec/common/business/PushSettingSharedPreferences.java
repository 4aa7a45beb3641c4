/*
 * Stores per-user vibrate and sound switches for push messages in a preferences file named after
 * the client UCID read from UserSharedPreferences. The file is chosen once, when the lazily
 * created singleton is built. If no UCID is stored at that moment, setters do nothing and getters
 * return 1.
 */
package com.cydetec.common.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cydetec.sh.android.application.AppApplication;

/**
 * 添加push消息设置的参数信息
 */
public class PushSettingSharedPreferences {

    /**
     * Built once, so a UCID stored or changed later does not switch the file this instance uses.
     */
    private static PushSettingSharedPreferences _INSTANCE = null;

    /**
     * Both stay null when no UCID was stored at construction, and every accessor below checks them
     * before use.
     */
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    public static PushSettingSharedPreferences getInstance() {
        if (_INSTANCE == null) {
            synchronized (PushSettingSharedPreferences.class) {
                if (_INSTANCE == null) {
                    _INSTANCE = new PushSettingSharedPreferences();
                }
            }
        }
        return _INSTANCE;
    }

    private PushSettingSharedPreferences() {
        String clientUCID = UserSharedPreferences.getInstance().getClientUCID();
        if (!TextUtils.isEmpty(clientUCID)) {
            this.mPreferences = AppApplication.getInstance().getSharedPreferences("personal_info_" + clientUCID, Context.MODE_PRIVATE);
            this.mEditor = mPreferences.edit();
        }

    }

    public void setVibrateSwitcher(int switcher) {
        if (mEditor != null) {
            mEditor.putInt(IPersonalConfigKey.vibrateSwitcher, switcher);
            // commit writes synchronously before returning.
            mEditor.commit();
        }
    }

    public int getVibrateSwitcher() {
        // Defaults to 1 both when no file is open and when the key was never written.
        int isSwitchOn = 1;
        if (mPreferences != null)
            isSwitchOn = mPreferences.getInt(IPersonalConfigKey.vibrateSwitcher, 1);
        return isSwitchOn;
    }

    public void setSoundSwitcher(int switcher) {
        if (mEditor != null) {
            mEditor.putInt(IPersonalConfigKey.soundSwitcher, switcher);
            mEditor.commit();
        }
    }

    public int getSoundSwitcher() {
        int isSwitchOn = 1;
        if (mPreferences != null)
            isSwitchOn = mPreferences.getInt(IPersonalConfigKey.soundSwitcher, 1);
        return isSwitchOn;
    }

    public interface IPersonalConfigKey {
        //震动开关
        String vibrateSwitcher = "vibrateSwitcher";
        //声音开关
        String soundSwitcher = "soundSwitcher";

    }
}
