/*
 * Stores per-user notification switches and a first-init flag in a SharedPreferences file named
 * after the signed-in ucid. getInstance compares the ucid now held by BaseSharedPreferences with
 * the one the current instance was built for, and builds a new instance on mismatch. So calls made
 * through getInstance reach the file of the current user. With no ucid the instance holds no file:
 * setters do nothing, and getters return their defaults, 1 for switches and true for the
 * first-init flag. Most setters commit synchronously; the community month report and comment
 * message setters use apply.
 */
package com.torneza.middlewarelibrary.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.config.APPConfigHelper;

/**
 * 个人相关的配置文件
 */

public class PersonalConfigSP {
    private static final String logTag = "PersonalConfigSP";

    /**
     * Built on the first call and again whenever the ucid differs from the one it was built for,
     * so the file follows the user signed in now.
     */
    private static PersonalConfigSP instance = null;
    /**
     * The ucid read when this instance was built, possibly null or empty. getInstance compares
     * against it to decide whether to rebuild.
     */
    private String boundUcid;
    private SharedPreferences sharedPreferences;
    /**
     * One editor, made at construction and reused by every setter, so a commit or apply also
     * writes any put left pending on it. It is null whenever sharedPreferences is null.
     */
    private SharedPreferences.Editor editor;

    /**
     * Entry names inside the per-user file. Int switch entries are read with a default of 1, and
     * firstInit with a default of true.
     */
    public interface IPersonalConfigKey {

        String firstInitKey = "firstInit";

        String totalSwitcherKey = "totalSwitcher";

        String vibrateSwitcherKey = "vibrateSwitcher";

        String soundSwitcherKey = "soundSwitcher";

        String priceChangeSwitcherKey = "priceChangeSwitcher";

        String houseDealSwitcherKey = "houseDealSwitcher";

        String newHouseSwitcherKey = "newHouseSwitcher";

        String chatSwitcherKey = "chatSwitcher";

        String ownerSwitcherKey = "ownerSwitcher";

        //经纪人是否接收摇一摇带看消息 默认开启
        String commentSeeHouseSwitcherKey = "commentSeeHouseSwitcher";
        //经纪人是否接收我发布的问题消息 默认开启
        String myQuestionKey = "myquestion";
        //经纪人是否接收 我关注的问题消息 默认开启
        String myFollowQuestionKey = "myfollowquestion";

        String houseSoldSwitcherKey = "houseSoldSwitcher";
        String teamSwitcherKey = "cydetecTeamSwitcher";
        String searchConditionSwitcherKey = "searchConditionSwitcher";
        String communityMonthReportKey = "community_month_report";      //小区月报

        String commentMessageSwitcherKey = "comment_message_switcher";      //评论消息

    }

    /**
     * The ucid is read before the lock, and TextUtils.equals treats two nulls as equal. Example:
     * an instance is built while the ucid is "A". After the stored ucid becomes "B", the next call
     * sees "A" differ from "B" and replaces the instance, while references already held still
     * point at A's file.
     */
    public static PersonalConfigSP getInstance() {
        String ucid = BaseSharedPreferences.getInstance().getUcid();
        if (instance == null || !TextUtils.equals(instance.boundUcid, ucid)) {
            synchronized (PersonalConfigSP.class) {
                // Checked again inside the lock, so threads that both saw a mismatch build only
                // one replacement.
                if (instance == null || !TextUtils.equals(instance.boundUcid, ucid))
                    instance = new PersonalConfigSP();
            }
        }
        return instance;
    }

    /**
     * Example: ucid "1000" opens "personal_info_1000" in private mode. A null or "" ucid leaves
     * both fields null, which every accessor below checks.
     */
    private PersonalConfigSP() {
        String ucid = BaseSharedPreferences.getInstance().getUcid();
        boundUcid = ucid;
        if (TextUtils.isEmpty(ucid)) {
            sharedPreferences = null;
            editor = null;
        } else {
            String configName = "personal_info_" + ucid;
            sharedPreferences = APPConfigHelper.getApplication().getSharedPreferences(configName,
                    Context.MODE_PRIVATE);
            this.editor = sharedPreferences.edit();
        }
    }

    public void setFirstInit(boolean isFirst) {
        if (editor != null) {
            editor.putBoolean(IPersonalConfigKey.firstInitKey, isFirst);
            // commit writes to disk on the calling thread before returning.
            editor.commit();
        }
    }

    /**
     * Returns true both when the flag was never stored and when no user is signed in, so callers
     * cannot tell these cases apart.
     */
    public boolean isFirstInit() {
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(IPersonalConfigKey.firstInitKey, true);
        } else {
            return true;
        }
    }

    /**
     * Writes the same totalSwitcher entry as setTotalSwitcherValue, and getTotalSwitcher reads the
     * same entry as getTotalSwitcherValue, so either pair can be used.
     */
    public void setTotalSwitcher(int switcherValue) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.totalSwitcherKey, switcherValue);
            editor.commit();
        }
    }

    public int getTotalSwitcher() {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(IPersonalConfigKey.totalSwitcherKey, 1);
        } else {
            return 1;
        }
    }

    public void setVibrateSwitcher(int switcherValue) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.vibrateSwitcherKey, switcherValue);
            editor.commit();
        }
    }

    public int getVibrateSwitcher() {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(IPersonalConfigKey.vibrateSwitcherKey, 1);
        } else {
            return 1;
        }
    }

    public void setSoundSwitcher(int switcherValue) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.soundSwitcherKey, switcherValue);
            editor.commit();
        }
    }

    public int getSoundSwitcher() {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(IPersonalConfigKey.soundSwitcherKey, 1);
        } else {
            return 1;
        }
    }

    public void setChatSwitcher(int switcherValue) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.chatSwitcherKey, switcherValue);
            editor.commit();
        }
    }

    public int getChatSwitcher() {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(IPersonalConfigKey.chatSwitcherKey, 1);
        } else {
            return 1;
        }
    }

    public void setNewHouseSwitcher(int switcherValue) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.newHouseSwitcherKey, switcherValue);
            editor.commit();
        }
    }

    public int getNewHouseSwitcher() {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(IPersonalConfigKey.newHouseSwitcherKey, 1);
        } else {
            return 1;
        }
    }

    public void setHouseDealSwitcher(int switcherValue) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.houseDealSwitcherKey, switcherValue);
            editor.commit();
        }
    }

    public int getHouseDealSwitcher() {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(IPersonalConfigKey.houseDealSwitcherKey, 1);
        } else {
            return 1;
        }
    }

    public void setPriceChangeSwitcher(int switcherValue) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.priceChangeSwitcherKey, switcherValue);
            editor.commit();
        }
    }

    public int getPriceChangeSwitcher() {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(IPersonalConfigKey.priceChangeSwitcherKey, 1);
        } else {
            return 1;
        }
    }

    public void setOwnerSwitcher(int switcherValue) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.ownerSwitcherKey, switcherValue);
            editor.commit();
        }
    }

    public int getOwnerSwitcher() {
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(IPersonalConfigKey.ownerSwitcherKey, 1);
        } else {
            return 1;
        }
    }

    public void setTotalSwitcherValue(int switcherValue) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.totalSwitcherKey, switcherValue);
            editor.commit();
        }
    }

    public int getTotalSwitcherValue() {
        return sharedPreferences != null ? sharedPreferences.getInt(IPersonalConfigKey.totalSwitcherKey, 1) : 1;
    }

    public void setCommentSeeHouseSwitcher(int value) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.commentSeeHouseSwitcherKey, value);
            editor.commit();
        }
    }

    public int getCommentSeeHouseSwitcher() {
        return sharedPreferences != null ? sharedPreferences.getInt(IPersonalConfigKey.commentSeeHouseSwitcherKey, 1) : 1;
    }


    /**
     * Shared read path for the getters below: returns 1 when the entry is absent or no user file
     * exists.
     */
    private int getSwitcher(String key) {
        return sharedPreferences != null ? sharedPreferences.getInt(key, 1) : 1;
    }

    public int getMyQuestion() {
        return getSwitcher(IPersonalConfigKey.myQuestionKey);
    }

    public int getMyFollowQuestion() {
        return getSwitcher(IPersonalConfigKey.myFollowQuestionKey);
    }

    public int getHouseSoldSwitcher() {
        return getSwitcher(IPersonalConfigKey.houseSoldSwitcherKey);
    }

    public void setHouseSoldSwitcher(int value) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.houseSoldSwitcherKey, value);
            editor.commit();
        }
    }

    public int getTeamSwitcher() {
        return getSwitcher(IPersonalConfigKey.teamSwitcherKey);
    }

    public int getSearchConditionSwitcher() {
        return getSwitcher(IPersonalConfigKey.searchConditionSwitcherKey);
    }

    /**
     * Commits the searchConditionSwitcher entry. With no signed-in user the value is discarded,
     * and getSearchConditionSwitcher keeps returning 1.
     */
    public void setSearchConditionSwitcher(int value) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.searchConditionSwitcherKey, value);
            editor.commit();
        }
    }

    /**
     * Stores under the "cydetecTeamSwitcher" string held by teamSwitcherKey, the entry
     * getTeamSwitcher reads.
     */
    public void setTeamSwitcher(int value) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.teamSwitcherKey, value);
            editor.commit();
        }
    }

    /**
     * apply returns before the disk write finishes, unlike the commit in most setters. A read
     * through the same SharedPreferences object still sees the new value at once.
     */
    public void setCommunityMonthReport(int value) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.communityMonthReportKey, value);
            editor.apply();
        }
    }

    public int getCommunityMonthReport() {
        return getSwitcher(IPersonalConfigKey.communityMonthReportKey);
    }

    /**
     * Also applied asynchronously, as in setCommunityMonthReport.
     */
    public void setCommentMessageSwitcher(int value) {
        if (editor != null) {
            editor.putInt(IPersonalConfigKey.commentMessageSwitcherKey, value);
            editor.apply();
        }
    }

    public int getCommentMessageSwitcher() {
        return getSwitcher(IPersonalConfigKey.commentMessageSwitcherKey);
    }
}
