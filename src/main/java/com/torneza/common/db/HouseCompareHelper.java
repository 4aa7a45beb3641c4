/*
 * Keeps the houses the user has picked for comparison in a local ORMLite table, reached through
 * one lazily created instance bound to the application context. Saves go through the store's
 * createOrUpdate. Deletes and lookups are built on the store's dao with houseCode as the filter
 * column. Database errors are logged at debug level and turned into a null list, false or zero
 * instead of being thrown, so callers must check those results.
 */
package com.torneza.common.db;

import android.content.Context;
import android.text.TextUtils;

import com.torneza.android.MyApplication;
import com.torneza.bean.HouseListBean;
import com.torneza.common.db.bean.HouseCompareBean;
import com.torneza.common.db.store.HouseCompareStore;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public class HouseCompareHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static HouseCompareHelper instance;
    private HouseCompareStore store;

    public static HouseCompareHelper getInstance() {
        if (instance == null) {
            synchronized (HouseCompareHelper.class) {
                // Rechecked inside the lock so that two threads passing the first check create
                // only one instance.
                if (instance == null)
                    instance = new HouseCompareHelper(MyApplication.getInstance().getApplicationContext());
            }
        }
        return instance;
    }

    private HouseCompareHelper(Context context) {
        store = new HouseCompareStore(context);
    }

    /**
     * 获取所有对比的房源
     */
    public List<HouseCompareBean> loadAll() {
        QueryBuilder<HouseCompareBean, String> queryBuilder = store.dao.queryBuilder();
        // Descending id puts the rows with the highest id first.
        queryBuilder.orderBy("id", false);
        List<HouseCompareBean> houses = null;
        try {
            houses = queryBuilder.query();
        } catch (SQLException e) {
            LjLogUtil.debug(e.toString());
        }
        // Null, not an empty list, when the query fails.
        return houses;
    }

    /**
     * 批量保存
     */
    public void saveAll(List<HouseCompareBean> compareBeans) {
        // A null or empty list does nothing. Each bean is saved on its own, so one failure does
        // not stop the rest, and no overall result is reported.
        if (!CollectionUtils.isEmpty((Collection) compareBeans)) {
            for (HouseCompareBean compareBean : compareBeans) {
                save(compareBean);
            }
        }
    }

    /**
     * 保存对比房源
     */
    public boolean save(HouseCompareBean compareBean) {

        boolean isSuccessful = false;

        // A null bean returns false without touching the database. True means only that
        // createOrUpdate did not throw.
        if (compareBean != null) {
            try {
                store.createOrUpdate(compareBean);
                isSuccessful = true;
            } catch (SQLException e) {
                LjLogUtil.debug(e.toString());
            }
        }
        return isSuccessful;
    }

    public void removeByHouseList(List<HouseListBean> houseList) {
        if (!CollectionUtils.isEmpty((Collection) houseList)) {
            for (HouseListBean house : houseList) {
                // Each house's house_code goes through removeByHouseCode, which skips empty codes.
                removeByHouseCode(house.house_code);
            }
        }
    }

    public void removeByHouseCodes(List<String> houseCodes) {
        if (!CollectionUtils.isEmpty((Collection) houseCodes)) {
            for (String houseCode : houseCodes) {
                removeByHouseCode(houseCode);
            }
        }
    }

    /**
     * 通过房屋编号移除移除
     */
    public boolean removeByHouseCode(String houseCode) {

        boolean isSuccessful = false;

        // A null or empty code returns false. Otherwise true means the delete did not throw, even
        // if no row matched, because the deleted count is ignored.
        if (!TextUtils.isEmpty(houseCode)) {
            DeleteBuilder<HouseCompareBean, String> deleteBuilder = store.dao.deleteBuilder();
            try {
                deleteBuilder.where().eq("houseCode", houseCode);
                deleteBuilder.delete();
                isSuccessful = true;
            } catch (SQLException e) {
                LjLogUtil.debug(e.toString());
            }
        }
        return isSuccessful;
    }

    /**
     * 判断housecode是否存在
     */
    public boolean existsByHouseCode(String houseCode) {

        boolean isExists = false;

        QueryBuilder<HouseCompareBean, String> groupSearchBuilder = store.dao.queryBuilder();
        try {
            groupSearchBuilder.where().eq("houseCode", houseCode);
            // Any matching row makes the result true. A query failure reports false, the same as
            // no match.
            HouseCompareBean houseCompareBean = groupSearchBuilder.queryForFirst();
            if (houseCompareBean != null) {
                isExists = true;
            }
        } catch (SQLException e) {
            LjLogUtil.debug(e.toString());
        }

        return isExists;
    }

    /**
     * 获取排在最前面的HouseCode
     */
    public String getFirstHouseCode() {
        // Uses store.queryAll rather than loadAll, so which row counts as first depends on the
        // store's order, not on id descending.
        List<HouseCompareBean> compareBeans = store.queryAll();
        return CollectionUtils.isEmpty((Collection) compareBeans) ? null : compareBeans.get(0).houseCode;
    }

    public long count() {
        long count = 0;
        try {
            // countOf is the total row count. It stays 0 if counting fails.
            count = store.dao.countOf();
        } catch (SQLException e) {
            LjLogUtil.debug(e.toString());
        }
        return count;
    }

    /** The city of the houses on the list (they share one), null when the list is empty. */
    public String getCityId() {
        // Takes cityId from the first row that store.queryAll returns.
        List<HouseCompareBean> compareBeans = store.queryAll();
        return CollectionUtils.isEmpty((Collection) compareBeans) ? null : compareBeans.get(0).cityId;
    }
}
