/*
 * A single process-wide OrmLite helper for SQLite, built from the application context and
 * versioned by the app's version code. Stores get their Daos through getDao, which caches them by
 * simple class name. onUpgrade adds one column to SecondHandHosueListRequest for a range of old
 * versions, and calls isExistField first to check whether the column is already there.
 */
package com.torneza.middlewarelibrary.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torneza.middlewarelibrary.util.DeviceUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 管理database
 */
public class DataBaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "home_link";

    @Override
    public void close() {
        super.close();
        for (String key : mDaos.keySet()) {
            Dao dao = mDaos.get(key);
        }
    }

    // 存放dao的集合，避免重复创建dao
    private Map<String, Dao> mDaos = new HashMap<String, Dao>();

    private static DataBaseHelper instance;

    private DataBaseHelper(Context context) {
        // The app version code serves as the schema version, so a higher version code triggers
        // onUpgrade the next time the database is opened.
        super(context, DATABASE_NAME, null, getAppVersionCode(context));
    }

    public static DataBaseHelper getInstance(Context context) {

        if (instance == null) {
            synchronized (DataBaseHelper.class) {
                if (instance == null) {
                    // Using the application context keeps this long-lived singleton from holding
                    // on to an Activity.
                    instance = new DataBaseHelper(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    private static int getAppVersionCode(Context context) {
        int versionCode = DeviceUtil.getAppVersionCode(context);
        // SQLiteOpenHelper rejects versions below 1, so a version code of 0 is replaced by 999.
        return versionCode == 0 ? 999 : versionCode;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {

        // i is the old database version. Only upgrades from a version strictly between 7300 and
        // 7964 get the column: from 7500 yes, from 7964 no. Any exception is logged and swallowed.
        try {
            // 新增字段-小区id
            if (i > 7300 && i < 7964) {
                // 检查字段 comunityIdRequest 是否存在
                if (!isExistField(sqLiteDatabase, "SecondHandHosueListRequest",
                        "comunityIdRequest")) {
                    // 不存在新增字段 comunityIdRequest
                    String sql = "ALTER TABLE SecondHandHosueListRequest ADD comunityIdRequest TEXT DEFAULT null";
                    sqLiteDatabase.execSQL(sql);
                }
            }

            onCreate(sqLiteDatabase, connectionSource);
            LjLogUtil.debug(DataBaseHelper.class.getName(), "更新数据库成功");
        } catch (Exception e) {
            LjLogUtil.error(DataBaseHelper.class.getName(), "更新数据库失败", e);
        }
    }

    /**
     * 获取Dao，按类名缓存
     */
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();
        // Keyed by getSimpleName. On a miss, OrmLite's own getDao is called once and its result is
        // stored; synchronized keeps concurrent misses from racing.
        if (mDaos.containsKey(className)) {
            dao = mDaos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            mDaos.put(className, dao);
        }

        return dao;
    }

    /**
     * 判断字段是否存在
     *
     * @return isExist 存在返回值 true ，不存在 false
     */
    public boolean isExistField(SQLiteDatabase db, String tabName, String fieldName) {
        boolean isExist = false;
        Cursor tableInfoCursor;
        tableInfoCursor = null;

        // Finds the table's row in sqlite_master and matches the field name as a substring of its
        // CREATE statement. A query error is printed and yields false, and the cursor is closed in
        // every case.
        String selection = "name = ? AND sql LIKE ?";

        try {
            tableInfoCursor = db.query("sqlite_master", null, selection,
                    new String[]{tabName, "%" + fieldName + "%"}, null, null, null);
            if (tableInfoCursor.getCount() > 0) {
                isExist = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (tableInfoCursor != null) {
                tableInfoCursor.close();
            }
        }

        return isExist;
    }
}
