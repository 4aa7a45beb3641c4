/*
 * Singleton access layer over the events table, opened through AnalyticsEventDbHelper with the
 * application context. Each operation first gets a writable database and returns a sentinel (-1 or
 * an empty list) if it cannot open, so callers never see the open exception. Inserts, the
 * time-bounded read and the time-bounded purge all key on the ts column.
 */
package com.cydetec.sdk.analytics.internal.storage.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.ContextHolder;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.storage.db.table.AnalyticsEventTable;

import java.util.Collections;
import java.util.List;

public class AnalyticsDb {

    private final AnalyticsEventDbHelper mEventDbHelper;
    private static final String TAG = "AnalyticsDb";

    public static AnalyticsDb getInstance() {
        return InstanceHolder.sInstance;
    }

    @SuppressWarnings("ConstantConditions")
    AnalyticsDb() {
        Context context = ContextHolder.appContext();
        mEventDbHelper = new AnalyticsEventDbHelper(context);
    }

    public long insertEvent(@Nullable AnalyticsEventBean event) {
        if (event == null) {
            return -1;
        }
        SQLiteDatabase db = getEventDb();
        if (db == null) {
            return -1;
        }
        // Returns the new row id, or -1 when SQLite rejects the row.
        return db.insert("events", null, AnalyticsEventDbHelper.toContentValues(event));
    }

    /**
     * @return how many records saved
     */
    public int insertEventInBatch(@Nullable List<AnalyticsEventBean> eventList) {
        // Null or empty input returns -1, which differs from 0; 0 means rows were tried but none
        // was saved.
        if (CollectionUtil.isEmpty(eventList)) {
            return -1;
        }
        SQLiteDatabase db = getEventDb();
        if (db == null) {
            return -1;
        }
        int savedCount = 0;
        // One transaction covers the whole list. Failed rows are logged and skipped but do not
        // roll back the others, and one commit costs less than a commit per insert.
        db.beginTransaction();
        try {
            for (AnalyticsEventBean bean : eventList) {
                long insertResult = db.insert("events", null, AnalyticsEventDbHelper.toContentValues(bean));
                if (insertResult != -1) {
                    savedCount += 1;
                } else {
                    Logg.e(TAG, "save db failed for %s", bean);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction is released even if an insert throws; if
            // setTransactionSuccessful has not run, everything rolls back.
            db.endTransaction();
        }
        return savedCount;
    }

    @NonNull
    public List<AnalyticsEventBean> queryEventsSince(long queryStartTime) {
        SQLiteDatabase db = getEventDb();
        if (db == null) {
            return Collections.emptyList();
        }
        // An inclusive lower bound that complements the strict bound in deleteEventsOlderThan:
        // with T = 1000, a row at ts 1000 is returned here and is kept by a delete with 1000.
        final String selection = "ts >= ?";
        final String[] selectionArgs = {String.valueOf(queryStartTime)};
        Cursor cursor = db.query("events", AnalyticsEventTable.COLUMNS, selection, selectionArgs,
                null, null, null);
        if (cursor == null) {
            return Collections.emptyList();
        }
        try {
            // The reader only iterates over the cursor; this method owns it and closes it on every
            // path.
            return AnalyticsEventDbHelper.readFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * @param timestampBefore 早于该时间戳的将被删除
     * @return 删除的记录数目
     */
    public int deleteEventsOlderThan(long timestampBefore) {
        SQLiteDatabase db = getEventDb();
        if (db == null) {
            return -1;
        }
        final String whereClause = "ts < ?";
        final String[] whereArgs = {String.valueOf(timestampBefore)};
        return db.delete("events", whereClause, whereArgs);
    }

    @Nullable
    private SQLiteDatabase getEventDb() {
        try {
            return mEventDbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            Logg.e(TAG, "cannot open db for writing", e);
            return null;
        }
    }
}
