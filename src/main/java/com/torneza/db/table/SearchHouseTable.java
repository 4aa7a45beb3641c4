/*
 * Stores search history rows in a SQLite table, each holding a timestamp, a keyword, an entry and
 * the searched content, using the query, insert, update and delete helpers inherited from DBUtil.
 * saveHistory keeps a single row per content, keyword and entry triple: it asks hasHistory first
 * and refreshes the existing row's time instead of adding a duplicate. queryHistory returns the
 * rows for one keyword and entry pair, newest first. The delete methods remove rows by id, by
 * entry, or all at once.
 */
package com.torneza.db.table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torneza.bean.SearchHouseHistory;
import com.torneza.db.DBUtil;
import com.torneza.db.columns.SearchHouseColumn;

import java.util.List;

public class SearchHouseTable extends DBUtil {

    public static final String TABLE_NAME = "searchhousehistory";

    public static final String DROP_TABLE_SQL = "DROP TABLE " + TABLE_NAME;

    /**
     * ID autoincrements, so SQLite does not reuse the ids of deleted rows. TIME holds epoch
     * milliseconds written by saveHistory.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + "("
            + SearchHouseColumn.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SearchHouseColumn.TIME + " LONG,"
            + SearchHouseColumn.KEYWORD + " TEXT,"
            + SearchHouseColumn.ENTRY + " TEXT,"
            + SearchHouseColumn.CONTENT + " TEXT)";

    public SearchHouseTable(Context context) {
        super(context);
    }

    public List<SearchHouseHistory> queryHistory(String keyword, String entry) {
        // The argument order must match the placeholders: entry fills the first ?, keyword the
        // second.
        String selection = SearchHouseColumn.ENTRY + "=? and " + SearchHouseColumn.KEYWORD + "=?";
        String[] selectionArgs = new String[]{entry, keyword};
        String orderBy = SearchHouseColumn.TIME + " desc";
        List<SearchHouseHistory> dataList =
                query(SearchHouseHistory.class, TABLE_NAME, null, selection, selectionArgs, null, orderBy);
        return dataList;
    }

    public void saveHistory(String content, String keyword, String entry) {

        ContentValues cv = new ContentValues();
        cv.put(SearchHouseColumn.CONTENT, content);
        cv.put(SearchHouseColumn.KEYWORD, keyword);
        cv.put(SearchHouseColumn.ENTRY, entry);
        // Set on both insert and update, so saving an existing search again moves it to the top of
        // queryHistory's newest-first order.
        cv.put(SearchHouseColumn.TIME, System.currentTimeMillis());

        // Without this check, each repeated search would add another row. For example, saving "a"
        // twice under the same keyword and entry leaves one row carrying the later time.
        if (hasHistory(content, keyword, entry)) {
            String whereClause = SearchHouseColumn.CONTENT + "=? and " + SearchHouseColumn.ENTRY + "=? and "
                    + SearchHouseColumn.KEYWORD + "=?";
            String[] whereArgs = new String[]{content, entry, keyword};
            super.update(TABLE_NAME, cv, whereClause, whereArgs);
        } else {
            super.insert(TABLE_NAME, null, cv);
        }
    }

    public boolean hasHistory(String content, String keyword, String entry) {

        String selection = SearchHouseColumn.CONTENT + "=? and " + SearchHouseColumn.ENTRY + "=? and " + SearchHouseColumn.KEYWORD + "=?";
        String[] selectionArgs = new String[]{content, entry, keyword};
        List<SearchHouseColumn> dataList = query(SearchHouseColumn.class, TABLE_NAME, null,
                selection, selectionArgs, null, null);
        return dataList.size() > 0;
    }

    public void clearHistory() {
        super.delete(TABLE_NAME, null, null);
    }

    public int countHistory(String entry) {
        SQLiteDatabase mDatabase = dbFactory.getWritableDatabase();
        String sql = "select count(*) from " + TABLE_NAME + " where " + SearchHouseColumn.ENTRY + "=?";
        Cursor cursor = mDatabase.rawQuery(sql, new String[]{entry});
        // count(*) always yields exactly one row, so moving to it and reading column 0 needs no
        // emptiness check; an entry with no rows gives 0.
        cursor.moveToNext();
        int count = cursor.getInt(0);
        cursor.close();
        mDatabase.close();
        return count;
    }

    public void deleteHistory(int id) {
        super.delete(TABLE_NAME, SearchHouseColumn.ID + " = ? ", new
                String[]{String.valueOf(id)});
    }

    // 删除指定entry下的所有历史记录
    public void deleteHistoryByKeyword(String content) {
        super.delete(TABLE_NAME, SearchHouseColumn.ENTRY + " = ? ", new String[]{content});
    }
}
