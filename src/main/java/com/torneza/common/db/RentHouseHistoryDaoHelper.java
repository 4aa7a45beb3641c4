/*
 * Keeps the rent house search history as saved request objects, stored per city and listed newest
 * first. save removes an earlier row with the same condition before writing, so repeating a search
 * moves it to the top. Reads and clears act on the city that CityConfigCacheHelper reports as
 * current at call time. SQL errors are thrown to the caller.
 */
package com.torneza.common.db;

import android.content.Context;
import android.text.TextUtils;

import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.common.db.store.RentHouseStore;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class RentHouseHistoryDaoHelper {

    /**
     * 数据库中保存的历史记录最大值
     */
    private static final long MAX_RESULTS = 10;

    private RentHouseStore store;

    public RentHouseHistoryDaoHelper(Context context) {
        store = new RentHouseStore(context);
    }

    /**
     * 保存搜索记录, 会删除重复的关键字
     */
    public void save(RentHouseListRequest item) throws SQLException {

        // 删除重复
        DeleteBuilder<RentHouseListRequest, String> deleteBuilder = store.dao.deleteBuilder();
        // Duplicates are matched by condition within the request's city, so the same search in
        // another city is kept. An empty condition skips the delete.
        if (!TextUtils.isEmpty(item.condition)) {
            deleteBuilder
                    .where()
                    .eq("condition", item.condition)
                    .and()
                    .eq("city_id", item.city_id);
            // The delete runs before the write, so the saved row gets a new place in the order.
            deleteBuilder.delete();
        }

        // 创建一条历史记录
        store.createOrUpdate(item);
    }

    /**
     * 查询当前城市最新的{@link #MAX_RESULTS}条历史记录
     */
    public List<RentHouseListRequest> findByCity() throws SQLException {

        QueryBuilder<RentHouseListRequest, String> queryBuilder = store.dao.queryBuilder();
        // The current city is read here, while save uses the request's own city_id. A request
        // saved under another city does not appear in this list.
        String cityId = CityConfigCacheHelper.getInstance().getCurrentCityIdString();

        // Together with id descending, this returns at most the ten newest requests. Older rows
        // remain stored.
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

        DeleteBuilder<RentHouseListRequest, String> deleteBuilder = store.dao.deleteBuilder();
        String cityId = CityConfigCacheHelper.getInstance().getCurrentCityIdString();

        // isNotNull("id") matches all rows. Only the current-city filter narrows the delete.
        deleteBuilder.where().isNotNull("id").and()
                .eq("city_id", cityId);

        deleteBuilder.delete();
    }
}
