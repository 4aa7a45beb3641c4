/*
 * Opens search_history.db through SQLiteOpenHelper; the first open creates the search-house table
 * and the store search table from their SQL strings.
 */
package com.torneza.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torneza.android.common.physicalstore.util.SearchStoreDBUtil;
import com.torneza.db.table.SearchHouseTable;

/**
 * Opens the local search history database that the DBUtil tables read and write.
 */
public class DBFactory extends SQLiteOpenHelper {
    private static final String DB_NAME = "search_history.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open of an existing database
     * file.
     */
    private static final int DB_VERSION = 1;

    public DBFactory(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SearchHouseTable.CREATE_TABLE_SQL);
        db.execSQL(SearchStoreDBUtil.createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
