/*
 * Records market search history for a keyword or a chosen community suggestion, one row per
 * distinct target in each city. It deletes any earlier matching row and then inserts a fresh one,
 * so repeated searches show up as new. Lookups take the city as a string argument, while counting
 * and clearing cover every city. SQL errors are logged or printed, not thrown.
 */
package com.torneza.common.db;

import android.content.Context;
import android.text.TextUtils;

import com.torneza.android.MyApplication;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.common.db.bean.MarketSearchHistoryBean;
import com.torneza.common.db.store.MarketSearchHistoryStore;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class MarketSearchHistoryDaoHelper {

    /**
     * 数据库中保存的历史记录最大值
     */
    private static final long MAX_RESULTS = 10;

    private MarketSearchHistoryStore store;

    public MarketSearchHistoryDaoHelper(Context context) {
        store = new MarketSearchHistoryStore(context);
    }

    /**
     * 保存搜索历史记录, 会删除重复的单个item
     */
    public void save(String keyword, SearchCommunitySuggestItem item) {

        // Empty or null keywords are ignored entirely.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        MarketSearchHistoryBean historyItem;

        // A suggestion item is preferred over the bare keyword. The bean's constructor fills the
        // district, bizcircle and community ids used below.
        if (item != null) {
            historyItem = new MarketSearchHistoryBean(item);
        } else {
            historyItem = new MarketSearchHistoryBean(keyword);
        }

        // cityId comes from shared preferences, not CityConfigCacheHelper. The delete below
        // filters by this city, so a match in another city is kept.
        historyItem.cityId = MyApplication.getInstance().sharedPreferencesFactory.getCurrentCity().cityId;

        // 删除重复
        DeleteBuilder<MarketSearchHistoryBean, String> deleteBuilder = store.dao.deleteBuilder();

        try {
            // The duplicate key is the passed keyword plus district, bizcircle, community and
            // city. For example, the same keyword with a different community id keeps both rows.
            deleteBuilder.where().eq("text", keyword)
                    .and().eq("districtId", historyItem.districtId)
                    .and()
                    .eq("bizcircleId", historyItem.bizcircleId)
                    .and()
                    .eq("communityId", historyItem.communityId)
                    .and()
                    .eq("cityId", historyItem.cityId);

            // Delete and create share one try, so a failed delete also skips the insert. The two
            // steps are not in one transaction.
            deleteBuilder.delete();

            // 创建一条历史记录
            store.create(historyItem);

        } catch (SQLException e) {
            LjLogUtil.debug(e.toString());
        }

    }

    /**
     * 查询指定城市最新的{@link #MAX_RESULTS}条历史记录
     */
    public List<MarketSearchHistoryBean> findByCity(String city) {

        QueryBuilder<MarketSearchHistoryBean, String> queryBuilder = store.dao.queryBuilder();

        List<MarketSearchHistoryBean> historyBeen = null;

        try {
            // Filters on the city string passed in, not on the current city. Returns null if the
            // query fails.
            queryBuilder.where().eq("cityId", city);
            queryBuilder.limit(MAX_RESULTS);
            queryBuilder.orderBy("id", false);
            historyBeen = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return historyBeen;
    }

    public long countAll() {
        // Counts rows for all cities together.
        return store.count();
    }

    public void clear() {
        // Removes history for every city.
        store.clear();
    }
}
