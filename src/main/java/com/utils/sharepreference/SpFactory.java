package com.utils.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetec.sh.android.application.AppApplication;

/**
 * Every file name gets the prefix; getPrefs("x") opens "sh_cydetec_x".
 */
public class SpFactory {
    /**二手房历史记录保存的地方*/
    public static final String secondhandListBrowsingHistory = "secondhand_list_browsing_history";
    /**出租房历史记录保存的key*/
    public static final String rentListBrowsingHistory = "rent_list_browsing_history";
    /**为SharePreferences添加的前缀*/
    private static final String prefix = "sh_cydetec_";

    /**
     * Returns an editor for the prefixed preferences file.
     */
    public static SharedPreferences.Editor editPrefs(String prefName) {
        // Edits take effect only when the caller commits or applies the editor.
        SharedPreferences sp =SpFactory.getPrefs(prefName);
        return sp.edit();
    }

    public static SharedPreferences getPrefs(String prefName) {
        return AppApplication.getInstance()
              .getSharedPreferences(prefix+prefName, Context.MODE_PRIVATE);
    }
}
