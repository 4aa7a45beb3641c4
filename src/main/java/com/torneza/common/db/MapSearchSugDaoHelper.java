/*
 * Stores map search suggestions the user chose as history rows kept per channel and per city. A
 * new entry replaces any older one with the same text. The city is read from CityConfigCacheHelper
 * on every call, so save, find and clear each act on whichever city is current at that moment. SQL
 * errors are passed to the caller.
 */
package com.torneza.common.db;

import android.content.Context;
import android.text.TextUtils;

import com.torneza.android.map.model.MapSearchSugResult.SearchSuggestBean;
import com.torneza.common.db.store.MapSearchSugStore;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class MapSearchSugDaoHelper {

    /**
     * 数据库中保存的历史记录最大值
     */
    private static final long MAX_RESULTS = 10;

    private MapSearchSugStore store;

    public MapSearchSugDaoHelper(Context context) {
        store = new MapSearchSugStore(context);
    }

    /**
     * 保存数据库, 会删除重复的(text相同)sug条目
     */
    public void save(SearchSuggestBean result, String channel) throws SQLException {

        int cityId = CityConfigCacheHelper.getInstance().getCurrentCityId();

        // 删除重复
        DeleteBuilder<SearchSuggestBean, String> deleteBuilder = store.dao.deleteBuilder();
        // The duplicate delete is skipped when the text is empty or the city id is 0, so such
        // entries can build up.
        if (!TextUtils.isEmpty(result.getText()) && cityId != 0) {
            deleteBuilder.where()
                    .eq("text", result.getText()).and()
                    .eq("channel", channel).and()
                    .eq("cityId", cityId);
            deleteBuilder.delete();
        }


        // Channel and city are written onto the caller's bean, so the passed object is changed.
        result.setChannel(channel);
        result.setCityId(cityId);

        // 创建/修改一条历史记录
        store.createOrUpdate(result);

    }

    /**
     * 查询指定channel的最新{@link #MAX_RESULTS}条sug数据
     */
    public List<SearchSuggestBean> findByChannel(String channel) throws SQLException {
        int cityId = CityConfigCacheHelper.getInstance().getCurrentCityId();
        QueryBuilder<SearchSuggestBean, String> queryBuilder = store.dao.queryBuilder();
        // With id descending this returns at most the ten newest rows. Older rows stay in the
        // table and are only left out of results.
        queryBuilder.limit(MAX_RESULTS);
        queryBuilder.where()
                .eq("channel", channel).and()
                .eq("cityId", cityId);
        // 时间降序
        queryBuilder.orderBy("id", false);

        return queryBuilder.query();
    }


    public void clearByChannel(String channel) throws SQLException {
        int cityId = CityConfigCacheHelper.getInstance().getCurrentCityId();
        DeleteBuilder<SearchSuggestBean, String> deleteBuilder = store.dao.deleteBuilder();
        // isNotNull("id") matches every row that has an id. The real filter is channel plus
        // current city.
        deleteBuilder.where()
                .isNotNull("id").and()
                .eq("channel", channel).and()
                .eq("cityId", cityId);
        deleteBuilder.delete();
    }

}
