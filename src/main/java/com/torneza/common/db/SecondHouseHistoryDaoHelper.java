/*
 * Stores second-hand house search requests as history rows. An earlier row with the same condition
 * in the same city is replaced by the new one. Listing returns the current city's newest entries,
 * and clearing removes that city's rows. The current city comes from CityConfigCacheHelper at each
 * call, and SQL errors are thrown to the caller.
 */
package com.torneza.common.db;

import android.content.Context;
import android.text.TextUtils;

import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.common.db.store.SecondHouseStore;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class SecondHouseHistoryDaoHelper {

    /**
     * 数据库中保存的历史记录最大值
     */
    private static final long MAX_RESULTS = 10;

    private SecondHouseStore store;

    public SecondHouseHistoryDaoHelper(Context context) {
        store = new SecondHouseStore(context);
    }

    /**
     * 保存搜索记录, 会删除重复的关键字
     */
    public void save(SecondHandHosueListRequest item) throws SQLException {

        // 删除重复
        DeleteBuilder<SecondHandHosueListRequest, String> deleteBuilder = store.dao.deleteBuilder();
        // The condition and the request's city are the duplicate key, so a match from another city
        // is kept. An empty condition skips the delete entirely.
        if (!TextUtils.isEmpty(item.condition)) {
            deleteBuilder
                    .where()
                    .eq("condition", item.condition)
                    .and()
                    .eq("city_id", item.city_id);
            // The duplicate is removed before createOrUpdate, so the repeated search is written as
            // the latest row.
            deleteBuilder.delete();
        }

        // 创建一条历史记录
        store.createOrUpdate(item);
    }

    /**
     * 查询当前城市最新的{@link #MAX_RESULTS}条历史记录
     */
    public List<SecondHandHosueListRequest> findByCity() throws SQLException {

        QueryBuilder<SecondHandHosueListRequest, String> queryBuilder = store.dao.queryBuilder();
        // The list uses the city current at call time. Rows saved with a different city_id on the
        // request stay hidden here.
        String cityId = CityConfigCacheHelper.getInstance().getCurrentCityIdString();
        // At most ten rows come back, newest id first. Rows beyond ten are not pruned.
        queryBuilder.limit(MAX_RESULTS);
        queryBuilder.where().eq("city_id", cityId);
        // 时间降序
        queryBuilder.orderBy("id", false);

        return queryBuilder.query();
    }

    /**
     * 清除指定城市的搜索记录
     */
    public void clearByCity() throws SQLException {

        DeleteBuilder<SecondHandHosueListRequest, String> deleteBuilder = store.dao.deleteBuilder();
        String cityId = CityConfigCacheHelper.getInstance().getCurrentCityIdString();

        // The isNotNull("id") clause holds for every row, so this deletes all history for the
        // current city.
        deleteBuilder.where().isNotNull("id").and()
                .eq("city_id", cityId);

        deleteBuilder.delete();
    }
}
