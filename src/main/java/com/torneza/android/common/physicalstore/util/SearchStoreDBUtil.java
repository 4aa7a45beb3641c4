/*
 * Keeps store search history in a SQLite table, one row per keyword, city and type, together with
 * the time of the last save. saveHistory first asks existsHistory whether that triple is present,
 * then updates its time or inserts a new row. Because queryHistory sorts by time newest first, a
 * repeated search moves to the top. countHistory counts the rows of one type across all cities,
 * and clearHistory empties the table.
 */
package com.torneza.android.common.physicalstore.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torneza.bean.SearchHouseHistory;
import com.torneza.db.DBUtil;
import com.torneza.db.columns.SearchHouseColumn;

import java.util.List;

/**
 * 实体店搜索历史DBUtil
 */
public class SearchStoreDBUtil extends DBUtil {

    public static final String tableName = "searchstorehistory";
    /**
     * The statement creates the table only when it is missing, so changing the columns here does
     * not alter a table that already exists on the device.
     */
    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName + "(" +
            SearchHouseColumn.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            SearchHouseColumn.TIME + " LONG," +
            SearchHouseColumn.CITY + " TEXT," +
            SearchHouseColumn.TYPE + " TEXT," +
            SearchHouseColumn.KEYWORD + " TEXT)";

    public SearchStoreDBUtil(Context context) {
        super(context);
    }

    public List<SearchHouseHistory> queryHistory(String city, String type) {
        return query(SearchHouseHistory.class, tableName, null, SearchHouseColumn.TYPE + "=? and "
                        + SearchHouseColumn.CITY + "=?", new String[]{type, city}, null,
                SearchHouseColumn.TIME + " desc");
    }

    public void saveHistory(String keyword, String city, String type) {
        ContentValues values = new ContentValues();
        values.put(SearchHouseColumn.KEYWORD, keyword);
        values.put(SearchHouseColumn.CITY, city);
        values.put(SearchHouseColumn.TYPE, type);
        // The time is set on both the update and the insert path, so an update also refreshes the
        // sort key.
        values.put(SearchHouseColumn.TIME, System.currentTimeMillis());
        if (existsHistory(keyword, city, type)) {
            update(tableName, values, SearchHouseColumn.KEYWORD + "=? and " + SearchHouseColumn.TYPE
                    + "=? and " + SearchHouseColumn.CITY + "=?", new String[]{keyword, type, city});
        } else {
            insert(tableName, null, values);
        }
    }

    public boolean existsHistory(String keyword, String city, String type) {
        List<SearchHouseColumn> searchHouseColumns = query(SearchHouseColumn.class, tableName,
                null, SearchHouseColumn.KEYWORD + "=? and " + SearchHouseColumn.TYPE
                        + "=? and " + SearchHouseColumn.CITY + "=?", new String[]{keyword,
                        type, city}, null, null);
        return searchHouseColumns.size() > 0;
    }

    public void clearHistory() {
        delete(tableName, (String) null, (String[]) null);
    }

    public int countHistory(String type) {
        // count(*) always returns one row, so moveToNext lands on it even when nothing matches,
        // and the result is then 0.
        SQLiteDatabase db = dbFactory.getWritableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from " + tableName + " where "
                + SearchHouseColumn.TYPE + "=?", new String[]{type});
        cursor.moveToNext();
        int result = cursor.getInt(0);
        cursor.close();
        db.close();
        return result;
    }
}
