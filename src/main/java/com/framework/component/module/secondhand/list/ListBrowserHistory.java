/*
 * Records which listing ids have been viewed, mapping each id to the millis of its latest
 * `record`. The constructor maps the type code to a preference store name and loads that store's
 * saved JSON at once. Entries older than 90 days are filtered out during that load. Each `record`
 * rewrites the whole map to the store. Each instance holds its own map, so two instances of one
 * type do not see each other's records, and the store keeps whatever the last writer saved.
 */
package com.framework.component.module.secondhand.list;

import com.dev.framework.debug.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.utils.sharepreference.SpFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 列表浏览历史
 *
 * Classname : ListBrowserHistory
 */
public class ListBrowserHistory {
    public static final int TYPE_SECONDHAND = 0;
    public static final int TYPE_RENT = 1;
    public static final String KEY = "history";
    // 失效时长90天
    private static final long TIME_LIMIT_90_DAYS = 90 * 24 * 3600 * 1000L;
    // 列表浏览历史记录
    private HashMap<String, Long> history = new HashMap<>();
    // 共享参数key 区分二手房和租房
    private String historyType;

    /**
     * Any code other than `TYPE_RENT` ends up on the second-hand store; an unknown code is also
     * logged.
     */
    public ListBrowserHistory(int type) {
        switch (type) {
            case TYPE_SECONDHAND:
                historyType = "secondhand_list_browsing_history";
                break;
            case TYPE_RENT:
                historyType = "rent_list_browsing_history";
                break;
            default:
                LogUtil.logPlain("不支持的列表页浏览历史");
                historyType = "secondhand_list_browsing_history";
                break;
        }
        readHistory();
    }

    /**
     * 读取浏览历史
     */
    private void readHistory() {
        String historyJson = SpFactory.getPrefs(historyType).getString(KEY, null);
        // A missing stored value gives a null result, which the next two calls handle by skipping.
        HashMap<String, Long> result = new Gson().fromJson(historyJson, new TypeToken<HashMap<String, Long>>() {
        }.getType());
        removeDated(result);
        if (result != null) {
            history.putAll(result);
        }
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
                // Example: an id recorded 91 days ago has a gap above 90 × 86,400,000 ms and is
                // dropped; one recorded exactly 90 days ago stays.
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
        // A repeated id keeps one entry with the newer time, so the map never holds duplicates.
        history.put(id, time);
        write2Local();
    }

    /**
     * 将浏览历史写入本地
     */
    public void write2Local() {
        // Serialises the whole in-memory map, so the stored copy is replaced rather than merged.
        String historyJson = new Gson().toJson(history);
        LogUtil.logDebugFormat("列表历史记录：%s", historyJson);
        // 使用编辑文件存储
        SpFactory.editPrefs(historyType)
                .remove(KEY)
                .putString(KEY, historyJson)
                .apply();
    }
}
