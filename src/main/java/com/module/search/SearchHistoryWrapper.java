/*
 * Keeps one in-memory list per search type and loads it lazily from the JSON in SearchHistoryCache
 * the first time it is asked for. After each add or clear, the whole list is written back as JSON.
 * Type strings are mapped to fields in getHistoryByType and to cache keys in saveHistory, so the
 * two switches must be kept in step. Because of the singleton, every caller gets the same live
 * lists, and later adds and clears change them.
 */
package com.module.search;

import android.text.TextUtils;

import com.bean.search.HistoryItemBean;
import com.framework.component.module.util.JsonConverter;

import java.util.Iterator;
import java.util.List;

/**
 * 搜索历史管理.
 * 获取搜索历史，不同的类型获取自己的Cache,
 * 清楚历史，是获取内存里的数据清楚，再更新到Cache.
 * 添加历史，同样获取历史到内存，添加后再更新到Cache
 */
public class SearchHistoryWrapper {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile SearchHistoryWrapper instance;

    /**
     * Each list stays null until first requested, then holds the parsed cache for the rest of the
     * process; nothing re-reads the preferences after that.
     */
    private volatile List<HistoryItemBean> secondHandHistory;
    private volatile List<HistoryItemBean> rentHistory;
    private volatile List<HistoryItemBean> newHouseHistory;
    private volatile List<HistoryItemBean> tradeHistory;
    private volatile List<HistoryItemBean> schoolHistory;
    private volatile List<HistoryItemBean> communityHistory;

    private SearchHistoryWrapper() {
    }

    public static SearchHistoryWrapper getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryWrapper.class) {
                if (instance == null) {
                    instance = new SearchHistoryWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * A null type throws NullPointerException from the string switch; any other unlisted string
     * falls back to the second-hand list.
     */
    public List<HistoryItemBean> getHistoryByType(String type) {
        List<HistoryItemBean> list;
        switch (type) {
            case "ershoufang":
                list = getSecondHandHistory();
                break;
            case "xinfang":
                list = getNewHouseHistory();
                break;
            case "zufang":
                list = getRentHistory();
                break;
            case "trade":
                list = getTradeHistory();
                break;
            case "xuequ":
                list = getSchoolHistory();
                break;
            case "xiaoqu":
                list = getCommunityHistory();
                break;
            default:
                list = getSecondHandHistory();
                break;
        }
        return list;
    }

    /**
     * Clears the shared in-memory list in place, then writes it back. For a type that saveHistory
     * does not list, the second-hand list is cleared in memory only and nothing is written.
     */
    public void clearHistory(String type) {
        List<HistoryItemBean> current = getHistoryByType(type);
        current.clear();
        saveHistory(type);
    }

    /**
     * Puts the item at the front of the type's list, by moving it or inserting it, then writes the
     * whole list back.
     */
    public void addHistory(HistoryItemBean item, String type) {
        List<HistoryItemBean> current = getHistoryByType(type);
        addToList(item, current);
        saveHistory(type);
    }

    /**
     * Serialises the field directly instead of calling the getter, so it relies on
     * getHistoryByType having loaded that field first; addHistory and clearHistory both do so.
     */
    private void saveHistory(String type) {
        switch (type) {
            case "ershoufang":
                saveSecondHandList(secondHandHistory);
                break;
            case "xinfang":
                saveNewHouseList(newHouseHistory);
                break;
            case "zufang":
                saveRentList(rentHistory);
                break;
            case "trade":
                saveTradeList(tradeHistory);
                break;
            case "xuequ":
                saveSchoolList(schoolHistory);
                break;
            case "xiaoqu":
                saveCommunityList(communityHistory);
                break;
        }
    }

    /**
     * Keeps at most 10 entries, newest first, with no repeated showName. Example: with 10 entries
     * and a new name, the entry at index 9 is dropped and the new one goes to index 0, leaving 10.
     * If the name already sits at index 4, that entry is removed and the new object goes to index
     * 0, so the size stays the same.
     */
    public synchronized void addToList(HistoryItemBean data, List<HistoryItemBean> list) {
        Object temp = findInList(data, list);
        if (temp == null) {//不存在
            //数量已达10
            if (list.size() >= 10) {
                list.remove(list.size() - 1);
            }
        } else {
            list.remove(temp);
        }
        list.add(0, data);
    }

    /**
     * Compares showName only, through TextUtils.equals, so two null names count as equal; returns
     * the first match or null.
     */
    public Object findInList(HistoryItemBean data, List<HistoryItemBean> list) {
        HistoryItemBean temp = null;
        for (HistoryItemBean item : list) {
            if (TextUtils.equals(data.showName, item.showName)) {
                temp = item;
                break;
            }
        }
        return temp;
    }

    public List<HistoryItemBean> getSecondHandHistory() {
        // Double-checked lazy load, locked on the class object; the cached JSON is parsed only on
        // first access.
        if (secondHandHistory == null) {
            synchronized (SearchHistoryWrapper.class) {
                if (secondHandHistory == null) {
                    secondHandHistory = JsonConverter.parseList(
                            SearchHistoryCache.getSecondHouse(),HistoryItemBean.class);
                }
            }
        }
        return secondHandHistory;
    }

    public List<HistoryItemBean> getRentHistory() {
        if (rentHistory == null) {
            synchronized (SearchHistoryWrapper.class) {
                if (rentHistory == null) {
                    rentHistory = JsonConverter.parseList(
                            SearchHistoryCache.getRentHouse(),HistoryItemBean.class);
                }
            }
        }
        return rentHistory;
    }

    public List<HistoryItemBean> getNewHouseHistory() {
        if (newHouseHistory == null) {
            synchronized (SearchHistoryWrapper.class) {
                if (newHouseHistory == null) {
                    newHouseHistory = JsonConverter.parseList(
                            SearchHistoryCache.getNewHouse(),HistoryItemBean.class);
                }
            }
        }
        return newHouseHistory;
    }

    public List<HistoryItemBean> getTradeHistory() {
        if (tradeHistory == null) {
            synchronized (SearchHistoryWrapper.class) {
                if (tradeHistory == null) {
                    tradeHistory = JsonConverter.parseList(
                            SearchHistoryCache.getTrade(),HistoryItemBean.class);
                }
            }
        }
        return tradeHistory;
    }

    public List<HistoryItemBean> getSchoolHistory() {
        if (schoolHistory == null) {
            synchronized (SearchHistoryWrapper.class) {
                if (schoolHistory == null) {
                    schoolHistory = JsonConverter.parseList(
                            SearchHistoryCache.getSchoolHouse(),HistoryItemBean.class);
                }
            }
        }
        return schoolHistory;
    }

    /**
     * Private, unlike the other getters, so community history is reached through getHistoryByType
     * with "xiaoqu".
     */
    private List<HistoryItemBean> getCommunityHistory() {
        if (communityHistory == null) {
            synchronized (SearchHistoryWrapper.class) {
                if (communityHistory == null) {
                    communityHistory = JsonConverter.parseList(
                            SearchHistoryCache.getCommunity(),HistoryItemBean.class);
                }
            }
        }
        return communityHistory;
    }

    /**
     * Serialises the whole list each time and returns the commit result, which saveHistory
     * ignores.
     */
    private boolean saveSecondHandList(List list) {
        return SearchHistoryCache.saveSecondHouse(
                JsonConverter.toJson(list));
    }

    private boolean saveRentList(List list) {
        return SearchHistoryCache.saveRentHouse(
                JsonConverter.toJson(list));
    }

    private boolean saveNewHouseList(List list) {
        return SearchHistoryCache.saveNewHouse(
                JsonConverter.toJson(list));
    }

    private boolean saveTradeList(List list) {
        return SearchHistoryCache.saveTrade(
                JsonConverter.toJson(list));
    }

    private boolean saveSchoolList(List list) {
        return SearchHistoryCache.saveSchoolHouse(
                JsonConverter.toJson(list));
    }

    private boolean saveCommunityList(List list) {
        return SearchHistoryCache.saveCommunity(
                JsonConverter.toJson(list));
    }
}
