/*
 * Generic OrmLite store. A subclass calls createTable in its constructor, which creates the table
 * if it is absent and takes the Dao from the DataBaseHelper singleton's cache. The CRUD methods
 * then pass straight through to that Dao, which stays null until createTable succeeds.
 */
package com.torneza.middlewarelibrary.db;

import android.content.Context;

import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class BaseDBStore<T, I> {
    protected Context context;
    public Dao<T, I> dao;

    public BaseDBStore(Context context) {
        this.context = context;
    }

    /**
     * 创建表（不存在时）并获取对应的Dao
     */
    protected void createTable(Class<T> clasz) {
        try {
            LjLogUtil.debug(DataBaseHelper.class.getName(), "开始创建数据库");
            TableUtils.createTableIfNotExists(DataBaseHelper.getInstance(context).getConnectionSource(),
                    clasz);
            LjLogUtil.debug(DataBaseHelper.class.getName(), "创建数据库成功");
            // The Dao is fetched only after the table exists. On SQLException the stack trace is
            // printed and dao keeps its old value, which is null for a new store.
            dao = DataBaseHelper.getInstance(context).getDao(clasz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Dao<T, I> getDao2() {
        return dao;
    }

    public void replaceItem(T item) throws SQLException {
        // Deletes the row matching item first, then inserts or updates it, so the row is written
        // afresh.
        dao.delete(item);
        dao.createOrUpdate(item);
    }

    public void createOrUpdate(T item) throws SQLException {
        dao.createOrUpdate(item);
    }

    public int create(T item) throws SQLException {
        return dao.create(item);
    }

    public void deleteById(I key) throws SQLException {
        dao.deleteById(key);
    }

    public T queryById(I key) throws SQLException {
        return dao.queryForId(key);
    }

    public List<T> queryAll() {
        // Returns null, not an empty list, when the query throws.
        List<T> list = null;
        try {
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
}
