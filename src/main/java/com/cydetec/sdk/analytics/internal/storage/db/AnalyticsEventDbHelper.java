/*
 * Owns the SQLite file behind stored analytics events. It creates the single events table,
 * migrates by dropping and recreating that table, turns event beans into rows, and turns rows back
 * into beans through EventTableCursorReader. Column names appear in three places that must agree:
 * the CREATE statement, toContentValues and the reader's lookups.
 */
package com.cydetec.sdk.analytics.internal.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.util.GsonUtils;

import java.util.List;

public class AnalyticsEventDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sdk_cydetec_analytics_events.db";
    /**
     * Raising this runs onUpgrade with the stored version as oldVersion; only versions 1 and 2 are
     * handled there.
     */
    private static final int DB_VERSION = 3;

    private static final String TAG = "AnalyticsEventDbHelper";

    /**
     * _id is an INTEGER PRIMARY KEY, so SQLite fills it from the row id; toContentValues never
     * sets it.
     */
    private static final String SQL_CREATE_EVENTS_DB =
            "CREATE TABLE IF NOT EXISTS events ( " +
                    "_id INTEGER PRIMARY KEY" +
                    ", ucid TEXT" +
                    ", pid TEXT" +
                    ", ssid TEXT" +
                    ", version TEXT" +
                    ", sdk_ver TEXT" +
                    ", cid TEXT" +
                    ", net TEXT" +
                    ", net_provider INTEGER" +
                    ", ts INTEGER" +
                    ", longitude REAL" +
                    ", latitude REAL" +
                    ", ui_code TEXT" +
                    ", class_name TEXT" +
                    ", referer TEXT" +
                    ", referer_class_name TEXT" +
                    ", evt TEXT" +
                    ", evt_data TEXT" +
                    " )";
    private static final String SQL_DELETE_EVENTS_DB = "DROP TABLE IF EXISTS events";

    public AnalyticsEventDbHelper(@NonNull Context context) {
        this(context, null);
    }

    public AnalyticsEventDbHelper(@NonNull Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DB_NAME, factory, DB_VERSION);
    }

    public AnalyticsEventDbHelper(@NonNull Context context, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        super(context, DB_NAME, factory, DB_VERSION, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logg.d(TAG, "onCreate, db path: %s", db.getPath());
        // Splits the statement at each comma only to make the log readable; the SQL that runs is
        // unchanged.
        Logg.d(TAG, "create sql: %s", SQL_CREATE_EVENTS_DB.replaceAll(",", ",\n"));
        db.execSQL(SQL_CREATE_EVENTS_DB);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logg.d(TAG, "onUpgrade, db name: %s, from %d to %d", DB_NAME, oldVersion, newVersion);
        // Stores at version 1 or 2 lose all events, because the table is dropped and rebuilt with
        // the current schema. Any other old version leaves the data untouched.
        switch (oldVersion) {
            case 1:
            case 2:
                db.execSQL(SQL_DELETE_EVENTS_DB);
                onCreate(db);
                break;
            default:
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logg.d(TAG, "onDowngrade, db name: %s, from %d to %d", DB_NAME, oldVersion, newVersion);
        // Opening with a lower version than the stored one discards every row and recreates the
        // table instead of failing.
        db.execSQL(SQL_DELETE_EVENTS_DB);
        onCreate(db);
    }

    @NonNull
    public static ContentValues toContentValues(@NonNull AnalyticsEventBean eventBean) {
        // Keys must match the column names exactly, and putting a null String stores SQL NULL.
        ContentValues contentValues = new ContentValues();
        // meta
        contentValues.put("ucid", eventBean.mUcid);
        contentValues.put("pid", eventBean.mProductId);
        contentValues.put("ssid", eventBean.mSsid);
        contentValues.put("version", eventBean.mAppVersion);
        contentValues.put("sdk_ver", eventBean.mSdkVersion);
        contentValues.put("cid", eventBean.mCityId);
        contentValues.put("net", eventBean.mNetworkType);
        contentValues.put("net_provider", eventBean.mNetworkProvider);
        contentValues.put("ts", eventBean.mTimestamp);
        contentValues.put("longitude", eventBean.mLongitude);
        contentValues.put("latitude", eventBean.mLatitude);

        // referer
        contentValues.put("ui_code", eventBean.mUiCode);
        contentValues.put("class_name", eventBean.mPageClassName);
        contentValues.put("referer", eventBean.mRefererUiCode);
        contentValues.put("referer_class_name", eventBean.mRefererClassName);

        // event
        contentValues.put("evt", eventBean.mEventId);
        // The payload is stored as JSON text, and the reader parses it back into a JsonObject.
        contentValues.put("evt_data", GsonUtils.toJsonString(eventBean.mEventData));

        return contentValues;
    }

    @NonNull
    public static List<AnalyticsEventBean> readFromCursor(@NonNull Cursor cursor) {
        // Hands the cursor to a new reader, which moves it but leaves closing to the caller.
        return (new EventTableCursorReader(cursor)).getDataList();
    }
}
