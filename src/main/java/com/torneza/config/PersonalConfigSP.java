/*
 * Stores per-account push-notification switches and a first-init flag in Android
 * SharedPreferences, one preference file per mobile number. getInstance compares the number the
 * application's sharedPreferencesFactory reports now with the number the cached instance was built
 * for, and rebuilds the instance when they differ, so callers that fetch it on each use follow an
 * account switch. Setters write through one shared editor and persist at once, getters read the
 * shared preferences and fall back to a default. When no number is known, preferences and editor
 * are null, setters do nothing and getters return their defaults.
 */
package com.torneza.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torneza.android.MyApplication;
import com.torneza.bean.PushSwitchSettingBean;

/**
 * 关于个人信息配置类
 */
public class PersonalConfigSP {
    private static final String TAG = "PersonalConfigSP";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Cached instance; it is replaced rather than updated when the bound number changes, so a
     * reference kept from an earlier getInstance call still points at the previous account's file.
     */
    private static PersonalConfigSP instance = null;
    /**
     * Mobile number this instance's preference file was opened for; when it is empty, preferences
     * and editor stay null.
     */
    private String boundMobile;

    /**
     * 配置类为了避免被破坏,保护单例模式的唯一性
     */
    public static PersonalConfigSP getInstance() {
        String mobile = MyApplication.getInstance().sharedPreferencesFactory.getPhoneNumber();
        // The number is read on every call, even when the instance is reused; TextUtils.equals
        // treats two nulls as equal, so a null number does not force a rebuild on each call.
        if (instance == null || !TextUtils.equals(instance.boundMobile, mobile)) {
            synchronized (PersonalConfigSP.class) {
                // Rechecked inside the lock so that a thread that waited while another thread
                // rebuilt the instance for the same number reuses that instance instead of
                // building a second one.
                if (instance == null || !TextUtils.equals(instance.boundMobile, mobile)) {
                    instance = new PersonalConfigSP();
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数,初始化变量
     */
    private PersonalConfigSP() {
        // The mobile number is read when the instance is built; getInstance builds a new
        // instance whenever the current number differs from the bound one.
        String mobile = MyApplication.getInstance().sharedPreferencesFactory.getPhoneNumber();
        boundMobile = mobile;
        if (TextUtils.isEmpty(mobile)) {
            preferences = null;
            editor = null;
        } else {
            // The file name carries the number, e.g. number 123 opens "personal_info_123", keeping
            // each account's switches apart; MODE_PRIVATE limits the file to this app.
            preferences = MyApplication.getInstance().getSharedPreferences("personal_info_" + mobile,
                    Context.MODE_PRIVATE);
            // One editor is created per instance and shared by every setter; each put is followed
            // by commit or apply in the same method.
            editor = preferences.edit();
        }
    }

    /**
     * Copies every field of the bean into its preference key and persists them in one commit. Bean
     * field names differ from key names: message goes to "chatSwitcher", read by getChatSwitcher,
     * and community_new_rent_house goes to "community_new_house_source_zufang", read by
     * getCommunityNewHouseSourceZufang.
     */
    public void saveSwitcherSettings(PushSwitchSettingBean switcher) {
        if(editor != null) {
            editor.putInt("totalSwitcher", switcher.total);
            editor.putInt("chatSwitcher", switcher.message);
            editor.putInt("soundSwitcher", switcher.sound);
            editor.putInt("vibrateSwitcher", switcher.vibrate);
            editor.putInt("newHouseSwitcher", switcher.community_new_house_source);
            editor.putInt("priceChangeSwitcher", switcher.price_changed);
            editor.putInt("houseDealSwitcher", switcher.deal);
            editor.putInt("ownerSwitcher", switcher.owner_news);
            editor.putInt("commentSeeHouseSwitcher", switcher.comment_see_house);
            editor.putInt("myquestion", switcher.on_answer_insert);
            editor.putInt("myfollowquestion", switcher.on_answer_insert_concern);
            editor.putInt("houseSoldSwitcher", switcher.house_solder);
            editor.putInt("cydetecTeamSwitcher", switcher.cydetec_team);
            editor.putInt("searchConditionSwitcher", switcher.search_condition);
            editor.putInt("community_month_report", switcher.community_month_report);
            editor.putInt("comment_message_switcher", switcher.comment_message);
            editor.putInt("community_new_house_source_zufang", switcher.community_new_rent_house);
            // commit writes synchronously on the calling thread and returns whether the write
            // succeeded; that result is not used here.
            editor.commit();
        }
    }

    public void setFirstInit(boolean firstInit) {
        if (editor != null) {
            editor.putBoolean("firstInit", firstInit);
            editor.commit();
        }
    }

    /**
     * Returns true both for an account that never stored the flag and when no account is bound, so
     * both cases count as a first init.
     */
    public boolean isFirstInit() {
        return preferences != null ? preferences.getBoolean("firstInit", true) : true;
    }

    public void setTotalSwitcher(int switcher) {
        if(editor != null) {
            editor.putInt("totalSwitcher", switcher);
            editor.commit();
        }
    }

    /**
     * The default 1 equals a stored 1, so a missing key and an explicit 1 cannot be told apart;
     * every int getter in this class uses the same default of 1.
     */
    public int getTotalSwitcher() {
        return preferences != null ? preferences.getInt("totalSwitcher", 1) : 1;
    }

    public void setVibrateSwitcher(int switcher) {
        if(editor != null) {
            editor.putInt("vibrateSwitcher", switcher);
            editor.commit();
        }
    }

    public int getVibrateSwitcher() {
        return preferences != null ? preferences.getInt("vibrateSwitcher", 1) : 1;
    }

    public void setSoundSwitcher(int switcher) {
        if(editor != null) {
            editor.putInt("soundSwitcher", switcher);
            editor.commit();
        }
    }

    public int getSoundSwitcher() {
        return preferences != null ? preferences.getInt("soundSwitcher", 1) : 1;
    }

    public void setChatSwitcher(int switcher) {
        if(editor != null) {
            editor.putInt("chatSwitcher", switcher);
            editor.commit();
        }
    }

    public int getChatSwitcher() {
        return preferences != null ? preferences.getInt("chatSwitcher", 1) : 1;
    }

    public void setNewHouseSwitcher(int switcher) {
        if(editor != null) {
            editor.putInt("newHouseSwitcher", switcher);
            editor.commit();
        }
    }

    public int getNewHouseSwitcher() {
        return preferences != null ? preferences.getInt("newHouseSwitcher", 1) : 1;
    }

    public void setHouseDealSwitcher(int switcher) {
        if(editor != null) {
            editor.putInt("houseDealSwitcher", switcher);
            editor.commit();
        }
    }

    public int getHouseDealSwitcher() {
        return preferences != null ? preferences.getInt("houseDealSwitcher", 1) : 1;
    }

    public void setPriceChangeSwitcher(int switcher) {
        if(editor != null) {
            editor.putInt("priceChangeSwitcher", switcher);
            editor.commit();
        }
    }

    public int getPriceChangeSwitcher() {
        return preferences != null ? preferences.getInt("priceChangeSwitcher", 1) : 1;
    }

    public void setOwnerSwitcher(int switcher) {
        if(editor != null) {
            editor.putInt("ownerSwitcher", switcher);
            editor.commit();
        }
    }

    public int getOwnerSwitcher() {
        return preferences != null ? preferences.getInt("ownerSwitcher", 1) : 1;
    }

    /**
     * Reads and writes the same "totalSwitcher" key as setTotalSwitcher and getTotalSwitcher, so
     * both pairs share one stored value.
     */
    public void setTotalSwitcherAlt(int switcher) {
        if(editor != null) {
            editor.putInt("totalSwitcher", switcher);
            editor.commit();
        }
    }

    public int getTotalSwitcherAlt() {
        return preferences != null ? preferences.getInt("totalSwitcher", 1) : 1;
    }

    public void setCommentSeeHouseSwitcher(int switcher) {
        if(editor != null) {
            editor.putInt("commentSeeHouseSwitcher", switcher);
            editor.commit();
        }
    }

    public int getCommentSeeHouseSwitcher() {
        return preferences != null ? preferences.getInt("commentSeeHouseSwitcher", 1) : 1;
    }

    /**
     * 是否需要回答自己的问题的提醒
     */
    public int getMyQuestion() {
        // Among the methods here, "myquestion" and "myfollowquestion" are written only by
        // saveSwitcherSettings.
        return getSwitcherValue("myquestion");
    }

    /**
     * 是否需要回答自己的关注的问题的提醒
     */
    public int getMyFollowQuestion() {
        return getSwitcherValue("myfollowquestion");
    }

    /**
     * 是否需要接收房源出售的推送
     */
    public int getHouseSold() {
        return getSwitcherValue("houseSoldSwitcher");
    }

    public void setHouseSold(int switcher) {
        if(editor != null) {
            editor.putInt("houseSoldSwitcher", switcher);
            editor.commit();
        }
    }

    public int getTeamSwitcher() {
        return getSwitcherValue("cydetecTeamSwitcher");
    }

    public int getSearchCondition() {
        return getSwitcherValue("searchConditionSwitcher");
    }

    public void setSearchCondition(int switcher) {
        if(editor != null) {
            editor.putInt("searchConditionSwitcher", switcher);
            editor.commit();
        }
    }

    public void setTeamSwitcher(int switcher) {
        if(editor != null) {
            editor.putInt("cydetecTeamSwitcher", switcher);
            editor.commit();
        }
    }

    /**
     * Shared read path for the later getters: returns the stored int for the key, or 1 when the
     * key is absent or no account is bound.
     */
    private int getSwitcherValue(String key) {
        return preferences != null ? preferences.getInt(key, 1) : 1;
    }

    /**
     * 是否接收小区月报更新推送
     */
    public void setCommunityMonthReport(int swITcher) {
        if (editor != null) {
            editor.putInt("community_month_report", swITcher);
            // apply updates the in-memory values at once and writes the file in the background,
            // unlike the commit used by the earlier setters, so a read right after sees the new
            // value before it reaches disk.
            editor.apply();
        }
    }

    public int getCommunityMonthReport() {
        return getSwitcherValue("community_month_report");
    }


    /**
     * 是否接收新评论通知
     */
    public void setCommentMessageSwitcher(int swITcher) {
        if (editor != null) {
            editor.putInt("comment_message_switcher", swITcher);
            editor.apply();
        }
    }

    public int getCommentMessageSwitcher() {
        return getSwitcherValue("comment_message_switcher");
    }

    /**
     * 是否接收租房推荐
     */
    public void setCommunityNewHouseSourceZufang(int swITcher) {
        if (editor != null) {
            editor.putInt("community_new_house_source_zufang", swITcher);
            editor.apply();
        }
    }

    public int getCommunityNewHouseSourceZufang() {
        return getSwitcherValue("community_new_house_source_zufang");
    }
}
