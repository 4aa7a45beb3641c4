/*
 * Keeps small per-user home page state on the device. It holds a most-recent-first list of viewed
 * strategy entries, capped at six and stored through HomePageCaCheHelper only while a user is
 * logged in. It also holds string pairs, a JSON-serialized sell community record and two one-time
 * flags, all in one SharedPreferences file that each accessor opens afresh through the application
 * instance. The static methods share no in-memory state, so everything carries over between calls
 * only through these stores.
 */
package com.torneza.android.homepage.util;

import android.content.Context;
import android.text.TextUtils;

import com.torneza.android.MyApplication;
import com.torneza.android.homepage.data.HomePageCaCheHelper;
import com.torneza.android.homepage.model.BrowseStrategyBean;
import com.torneza.android.host.model.newbean.HostSellCommunityCacheBean;
import com.torneza.middlewarelibrary.util.DataUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 用户浏览历史等数据的本地缓存
 */

public class UserHistoryCacheHelper {

    //用户查看过的看房攻略列表最大条数
    public static final int MAX_HISTORY_SIZE = 6;

    /**
     * Single preferences file behind every SharedPreferences accessor below, so pair keys written
     * by putPrefPair share a namespace with the fixed keys that follow.
     */
    private static final String SHARED_PREFS_NAME = "PREF_FILE_STRATEGY";

    private static final String HOST_SELL_COMMUNITY_KEY = "host_sell_community_info";

    private static final String FIRST_SHOW_TIPS_KEY = "is_first_show_shou_fu_tips";

    private static final String NEED_SHOW_GUIDE_KEY = "need_show_jump_guide";

    /**
     * Type stored on every strategy record added here; the strategy card shows its type-0 icon for
     * it.
     */
    private static final int DEFAULT_TYPE = 0;

    /**
     * Ignores the call unless the id is nonzero and both name and url are non-empty, so an
     * incomplete record never reaches the history.
     */
    public static void addStrategyRecord(int id, String name, String url) {
        if (id != 0 && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
            BrowseStrategyBean.StrategyBean bean = new BrowseStrategyBean.StrategyBean();
            bean.setId(id);
            bean.setCommunityName(name);
            bean.setMUrl(url);
            bean.setType(DEFAULT_TYPE);
            saveStrategyHistory(bean);
        }

    }

    /**
     * Does nothing when no user is logged in. Otherwise it puts the record at the front: an entry
     * with the same id is removed first (only the first match, hence the break), then the list is
     * cut to six and saved back. Example: history [A,B,C,D,E,F] plus a new G gives [G,A,B,C,D,E],
     * while viewing C again gives [C,A,B,D,E,F] with nothing trimmed.
     */
    public static void saveStrategyHistory(BrowseStrategyBean.StrategyBean curLookBean) {
        if (MyApplication.getInstance().isLogin()) {
            List<BrowseStrategyBean.StrategyBean> mBrowseStrategy = HomePageCaCheHelper.getInstance().getBrowseStrategy();

            Iterator<BrowseStrategyBean.StrategyBean> iterator = mBrowseStrategy.iterator();
            while (iterator.hasNext()) {
                BrowseStrategyBean.StrategyBean bean = iterator.next();
                //将重复的先移除然后添加到最前面
                if (bean.getId() == curLookBean.getId()) {
                    iterator.remove();
                    break;
                }
            }
            curLookBean.setType(DEFAULT_TYPE);
            // Index 0 here (DEFAULT_TYPE equals 0) puts the newest record at the front.
            mBrowseStrategy.add(DEFAULT_TYPE, curLookBean);

            //保存到本地文件 最大保存6条
            if (mBrowseStrategy.size() > MAX_HISTORY_SIZE) {
                int size = mBrowseStrategy.size();
                // Removes from the tail down to index six, so earlier removals never shift the
                // indexes still to be removed.
                for (int i = size - 1; i >= MAX_HISTORY_SIZE; i--) {
                    mBrowseStrategy.remove(i);
                }
            }

            HomePageCaCheHelper.getInstance().saveBrowseStrategy(mBrowseStrategy);
        }
    }


    /**
     * Expects "key,value"; input that splits into anything other than exactly two parts, such as
     * "a,b,c" or "a", is dropped silently. Example: "12,abc" stores "abc" under "12", which
     * getPrefValueById(12) then returns.
     */
    public static void putPrefPair(String info) {
        if (!TextUtils.isEmpty(info)) {
            String[] infoList = info.split(",");
            if (infoList.length == 2) {
                String key = infoList[0];
                String value = infoList[1];
                MyApplication.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
            }
        }
    }


    /**
     * Uses the decimal form of the id as the key and returns an empty string when nothing is
     * stored.
     */
    public static String getPrefValueById(int id) {
        return MyApplication.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getString(Integer.toString(id), "");
    }

    public static String getPrefValue(String id) {
        return MyApplication.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getString(id, "");
    }

    /**
     * 保存卖房小区缓存信息
     */
    public static void saveHostSellCommunity(HostSellCommunityCacheBean cacheBean) {
        // Stores the record as a JSON string built with the shared Gson instance, replacing any
        // earlier one.
        MyApplication.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putString(HOST_SELL_COMMUNITY_KEY, DataUtil.gson.toJson(cacheBean)).apply();
    }

    /**
     * 读取卖房小区缓存信息
     */
    public static HostSellCommunityCacheBean getHostSellCommunity() {
        // Passes null to DataUtil.fromJson when nothing was saved yet, so callers get whatever
        // that helper returns for a missing value.
        return DataUtil.fromJson(MyApplication.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getString(HOST_SELL_COMMUNITY_KEY, null), HostSellCommunityCacheBean.class);
    }

    /**
     * Defaults to true, so the tip counts as not yet shown until false is stored.
     */
    public static boolean isFirstShowShouFuTips() {
        return MyApplication.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getBoolean(FIRST_SHOW_TIPS_KEY, true);
    }

    public static void setFirstShowShouFuTips(boolean isFirst) {
        // Uses commit, which writes synchronously on the calling thread, unlike the apply calls
        // elsewhere here; its success result is discarded.
        MyApplication.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(FIRST_SHOW_TIPS_KEY, isFirst).commit();
    }

    /** Whether the budget jump guide on the house detail is still to be shown (true until cleared). */
    public static boolean needShowGuide() {
        return MyApplication.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getBoolean(NEED_SHOW_GUIDE_KEY, true);
    }

    public static void setNeedShowGuide(boolean need) {
        MyApplication.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(NEED_SHOW_GUIDE_KEY, need).apply();
    }
}
