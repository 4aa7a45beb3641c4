/*
 * Turns rows of the events table into beans. Column indexes are looked up once in the constructor
 * and reused for every row. If any expected column is missing, the reader disables itself and
 * getDataList returns an empty list instead of throwing.
 */
package com.cydetec.sdk.analytics.internal.storage.db;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.cydetec.common.log.Logg;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.util.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class EventTableCursorReader {
    private int mUcidIndex;
    private int mProductIdIndex;
    private int mSsidIndex;
    private int mAppVersionIndex;
    private int mSdkVersionIndex;
    private int mCityIdIndex;
    private int mNetTypeIndex;
    private int mNetProviderIndex;
    private int mTimestampIndex;
    private int mLongitudeIndex;
    private int mLatitudeIndex;
    private int mUiCodeIndex;
    private int mPageClassNameIndex;

    private int mRefererIndex;
    private int mRefererClassNameIndex;
    private int mEventIdIndex;
    private int mEventDataIndex;
    /**
     * Null marks a reader whose column lookup failed; getDataList checks it first.
     */
    private Cursor mCursor;

    /**
     * 在初始化的时候就将列对应的索引拿到，避免循环中多次获取，减少开销；
     * 缺少列时 mCursor 会被赋值为 null
     */
    EventTableCursorReader(@NonNull Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException for an absent column, so a
        // projection that lacks any one of these seventeen names ends up in the catch.
        try {
            mUcidIndex = cursor.getColumnIndexOrThrow("ucid");
            mProductIdIndex = cursor.getColumnIndexOrThrow("pid");
            mSsidIndex = cursor.getColumnIndexOrThrow("ssid");
            mAppVersionIndex = cursor.getColumnIndexOrThrow("version");
            mSdkVersionIndex = cursor.getColumnIndexOrThrow("sdk_ver");
            mCityIdIndex = cursor.getColumnIndexOrThrow("cid");
            mNetTypeIndex = cursor.getColumnIndexOrThrow("net");
            mNetProviderIndex = cursor.getColumnIndexOrThrow("net_provider");
            mTimestampIndex = cursor.getColumnIndexOrThrow("ts");
            mLongitudeIndex = cursor.getColumnIndexOrThrow("longitude");
            mLatitudeIndex = cursor.getColumnIndexOrThrow("latitude");
            mUiCodeIndex = cursor.getColumnIndexOrThrow("ui_code");
            mPageClassNameIndex = cursor.getColumnIndexOrThrow("class_name");
            mRefererIndex = cursor.getColumnIndexOrThrow("referer");
            mRefererClassNameIndex = cursor.getColumnIndexOrThrow("referer_class_name");

            mEventIdIndex = cursor.getColumnIndexOrThrow("evt");
            mEventDataIndex = cursor.getColumnIndexOrThrow("evt_data");
            // Assigned last, so the cursor is kept only after every lookup has succeeded.
            mCursor = cursor;
        } catch (IllegalArgumentException e) {
            mCursor = null;
            Logg.d("AnalyticsEventDbHelper", "cannot init EventTableCursorReader", e);
        }
    }

    @NonNull
    List<AnalyticsEventBean> getDataList() {
        if (mCursor == null) {
            return Collections.emptyList();
        }
        // A cursor with no rows yields an immutable empty list, not a new ArrayList.
        if (mCursor.getCount() <= 0) {
            return Collections.emptyList();
        }
        List<AnalyticsEventBean> eventList = new ArrayList<>();
        // moveToNext starts from the cursor's current position, so every row is read only when the
        // cursor is still before its first row, as a fresh query result is.
        while (mCursor.moveToNext()) {
            // Arguments follow the bean constructor's order, not the column order, so app and SDK
            // versions come before ucid.
            eventList.add(new AnalyticsEventBean(
                    // meta
                    mCursor.getString(mAppVersionIndex),
                    mCursor.getString(mSdkVersionIndex),
                    mCursor.getString(mUcidIndex),
                    mCursor.getString(mProductIdIndex),
                    mCursor.getString(mSsidIndex),
                    mCursor.getString(mCityIdIndex),
                    mCursor.getString(mNetTypeIndex),
                    mCursor.getString(mNetProviderIndex),
                    mCursor.getLong(mTimestampIndex),
                    mCursor.getDouble(mLongitudeIndex),
                    mCursor.getDouble(mLatitudeIndex),
                    // referer
                    mCursor.getString(mUiCodeIndex),
                    mCursor.getString(mPageClassNameIndex),
                    mCursor.getString(mRefererIndex),
                    mCursor.getString(mRefererClassNameIndex),
                    // event
                    mCursor.getString(mEventIdIndex),
                    GsonUtils.toObject(mCursor.getString(mEventDataIndex), JsonObject.class))
            );
        }
        return eventList;
    }
}
