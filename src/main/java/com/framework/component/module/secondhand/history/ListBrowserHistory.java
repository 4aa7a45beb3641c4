/*
 * Keeps a per-constant record of which listing ids have been viewed, mapping each id to the millis
 * when it was last recorded. The record is read from the preference store named by the constant
 * when the enum initialises, and each `record` writes the whole map back. Entries older than 90
 * days are dropped only while reading, so `contain` can still report an id whose 90 days run out
 * during the session. Each constant uses its own store name, so the two histories never mix.
 */
package com.framework.component.module.secondhand.history;

import com.dev.framework.debug.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.sharepreference.SpFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 列表浏览历史
 * <p/>
 * Classname : ListBrowserHistory
 */
public enum ListBrowserHistory {
    SECONDHAND("secondhand_list_browsing_history"),
    RENT("rent_list_browsing_history");

    public static final String KEY = "history";
    // 失效时长90天
    private static final long TIME_LIMIT_90_DAYS = 90 * 24 * 3600 * 1000L;
    // 列表浏览历史记录
    private HashMap<String, Long> history = new HashMap<>();
    // 共享参数key 区分二手房和租房
    private String historyType;

    /**
     * Runs once per constant during enum class initialisation, so the stored history is loaded
     * before any caller can query it.
     */
    ListBrowserHistory(String type) {
        historyType = type;
        readHistory();
    }

    /**
     * 读取浏览历史
     */
    private void readHistory() {
        String historyJson = SpFactory.getPrefs(historyType).getString(KEY, null);
        // Gson returns null when nothing was stored, which both following steps tolerate.
        HashMap<String, Long> result = new Gson().fromJson(historyJson, new TypeToken<HashMap<String, Long>>() {
        }.getType());
        removeDated(result);
        if (result != null) {
            history.putAll(result);
        }
        LogUtil.logDebugFormat("读出历史%d条", history.size());
    }

    /**
     * 移除过期history
     */
    private void removeDated(HashMap<String, Long> result) {
        if (result != null) {
            long nowTime = System.currentTimeMillis();
            Iterator<Map.Entry<String, Long>> iterator = result.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Long> next = iterator.next();
                // The check is strict, so an entry exactly 90 days old (7,776,000,000 ms) is kept
                // and one a millisecond older is removed.
                if (nowTime - next.getValue() > TIME_LIMIT_90_DAYS) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 是否在历史中出现过
     *
     * @param id 房源id
     * @return true 出现过
     */
    public boolean contain(String id) {
        return history.containsKey(id);
    }

    /**
     * 新增记录
     *
     * @param id 房源id
     */
    public void record(String id) {
        LogUtil.logDebugFormat("添加历史:%s", id);
        long time = System.currentTimeMillis();
        // Re-recording an id overwrites its time, restarting its 90-day window.
        history.put(id, time);
        write2Local();
    }

    /**
     * 将浏览历史写入本地
     */
    public void write2Local() {
        // The full map is serialised, so expired entries removed at load are also dropped from the
        // store here.
        String historyJson = new Gson().toJson(history);
        LogUtil.logDebugFormat("列表历史记录有%d条", history.size());
        // 使用编辑文件存储
        SpFactory.editPrefs(historyType)
                .remove(KEY)
                .putString(KEY, historyJson)
                .apply();
    }
}
