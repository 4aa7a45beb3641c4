/*
 * Stores event records in a per-process SQLite database with two tables: "samedata" holds shared
 * parameter rows, and "diffdata" holds per-item rows that point to a samedata rowid through
 * "paramsid". saveAllData finds or inserts the matching samedata row and stamps each item with
 * that id, the upload policy and a fallback ssid. It then passes each item to
 * saveDiffDataWithBuffer, which collects items in memory and flushes them either at 20 items or
 * when a 4-second Handler timer fires. readAllData reads one policy's rows ordered by paramsid and
 * ssid, and emits one WrapObject per run of rows that share both values. init must run before any
 * other call, and callers delete uploaded rows by rowid.
 */
package com.cydetec.common.dig;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cydetec.common.utils.system.AppUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Subscriber;
import rx.SingleSubscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * description：db cache
 */
public class DbCache {
    /**
     * Log tag for every message written by this class.
     */
    static final String TAG = DbCache.class.getSimpleName();
    /**
     * Buffer size at which saveDiffDataWithBuffer flushes at once instead of waiting for the
     * timer.
     */
    private static final int MAX_BUFFER_COUNT = 20;
    /**
     * Delay in milliseconds between the first buffered item and the timed flush, so a batch of
     * fewer than 20 items is written about 4 seconds after it starts.
     */
    private static final int TIME_CHECK_BUFFER = 4000;                    // 4秒check一次
    /**
     * The "what" value of the timer message; removeMessages with this id cancels a pending timed
     * flush.
     */
    private static final int TIMER_MESSAGE_ID = 0x1;
    /**
     * Created in init; each message it handles flushes whatever is in mCacheBuffer.
     */
    Handler mTimerHandler;
    /**
     * Null until init runs; checkInit tests this field to decide whether init has happened.
     */
    private SQLiteOpenHelper mOpenHelper;
    /**
     * Single-thread executor, so buffering steps and flushes run one at a time in the order they
     * were submitted.
     */
    private Executor mWriteExecutor;
    /**
     * Separate single thread for readAllData, so reads do not queue behind buffered writes.
     */
    private Executor mReadExecutor;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed instance.
     */
    private static volatile DbCache sInstance = null;
    /**
     * Static but assigned only in init; the static assembleDiffData uses it, so reading diff rows
     * also depends on init having run.
     */
    private static Gson sGson;
    // 需要buffer的差数据
    List<DigPostItemDataCache> mCacheBuffer;

    /**
     * Returns 0 only when channel, package name, token, udid, user agent and uuid all match
     * (TextUtils.equals treats two nulls as equal), and 1 otherwise. The ssid is not compared, so
     * parameters that differ only in ssid reuse the same samedata row; the ssid is instead carried
     * on each item.
     */
    static Comparator<DigParams> sDigParamsCacheComparator
            = new Comparator<DigParams>() {

        @Override
        public int compare(DigParams lhs, DigParams rhs) {
            boolean ret = TextUtils.equals(lhs.getChannel(), rhs.getChannel()) &&
                    TextUtils.equals(lhs.getPkgName(), rhs.getPkgName()) &&
                    TextUtils.equals(lhs.getToken(), rhs.getToken()) &&
                    TextUtils.equals(lhs.getUdid(), rhs.getUdid()) &&
                    TextUtils.equals(lhs.getUserAgent(), rhs.getUserAgent()) &&
                    TextUtils.equals(lhs.getUuid(), rhs.getUuid());

            return ret ? 0 : 1;
        }
    };

    /**
     * Lazy singleton with double-checked locking; the second null check stops two threads that
     * both saw null from creating two instances.
     */
    public static DbCache getInstance()
    {
        if (sInstance == null) {
            synchronized (DbCache.class){
                if (sInstance == null) {
                    sInstance = new DbCache();
                }
            }
        }

        return sInstance;
    }

    /**
     * Synchronized and idempotent: a non-null mCacheBuffer marks a completed init, so later calls
     * only log and return. A null context throws before any field is touched.
     */
    public synchronized void init(Context context)
    {
        if (context == null) {
            throw new NullPointerException("context can not be null!");
        }
        if (mCacheBuffer != null)
        {
            Log.d(TAG, "has init");
            return;
        }
        else
        {
            Log.d(TAG, "init success");
        }

        // One database per process, so a process named "app:remote" uses "dig_db_app:remote" and
        // processes never share a file.
        String dbName = "dig_db_" + AppUtil.currentProcessName(context);
        Context appContext = context;
        // Uses the application context so the helper does not keep an Activity or Service alive.
        if (!(context instanceof Application)) {
            appContext = context.getApplicationContext();
        }

        mOpenHelper = new DbHelper(appContext, dbName);
        mCacheBuffer = new LinkedList<>();
        sGson = new Gson();
        mWriteExecutor = Executors.newSingleThreadExecutor();
        mReadExecutor = Executors.newSingleThreadExecutor();
        // The no-argument Handler constructor binds to the Looper of the thread that calls init,
        // so timer messages are handled on that thread.
        mTimerHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Drops any other queued timer message, so one flush covers everything that is
                // buffered.
                mTimerHandler.removeMessages(TIMER_MESSAGE_ID);
                Log.d(TAG, Thread.currentThread().getName() + ": handler");
                saveDiffDataInBuffer();
            }
        };
    }

    /**
     * Throws IllegalStateException when init has not run; otherwise returns true.
     */
    private boolean checkInit()
    {
        if (mOpenHelper == null)
        {
            throw new IllegalStateException("please init() first!");
        }

        return  true;
    }

    /**
     * 保存全量数据(一个DigParams对应的多个DigPostItemData)
     */
    public static void saveAllData(final DigParams param, List<DigPostItemData> diffDataList,
                                   final int dataUploadStrategy) {
        // readAllSameData runs right away on the calling thread while this Observable is being
        // built, before the io scheduler is involved, because Observable.just takes a value that
        // is already computed.
        Observable<String> observable = Observable.just(DbCache.getInstance().readAllSameData())
                .map(new Func1<List<DigParamsCache>, String>()
                {
                    @Override
                    public String call(List<DigParamsCache> list) {
                        String ret = null;
                        for(DigParamsCache paramsCache : list) {
                            // The first samedata row that matches the comparator supplies the id;
                            // rows are read in database order.
                            if (sDigParamsCacheComparator.compare(paramsCache, param) == 0) {
                                ret = paramsCache.getId();
                                break;
                            }
                        }

                        // With no match, the parameters are inserted and the new rowid becomes the
                        // id as a string; a failed insert gives -1, which becomes "-1".
                        if (ret==null) {
                            ret = String.valueOf(DbCache.getInstance().saveSameData(DigParamsCache.parseDigParamsToCache(param)));
                        }

                        return ret;
                    }
                });
        Observable.from(diffDataList)
                .map(new Func1<DigPostItemData, DigPostItemDataCache>()
                {
                    @Override
                    public DigPostItemDataCache call(DigPostItemData digPostItemData) {
                        return DigPostItemDataCache.parseDigPostItemDataToCache(digPostItemData);
                    }
                })
                .toList()
                .zipWith(observable, new Func2<List<DigPostItemDataCache>, String, List<DigPostItemDataCache>>() {
                    @Override
                    public List<DigPostItemDataCache> call(List<DigPostItemDataCache> postItemDataCaches, String digParamsCacheId) {
                        for (DigPostItemDataCache postItemDataCache : postItemDataCaches) {
                            postItemDataCache.setDigParamId(digParamsCacheId);
                            postItemDataCache.setUploadPolicy(dataUploadStrategy);
                            // Items without an ssid take the ssid from the parameters; items that
                            // already have one keep it.
                            if (TextUtils.isEmpty(postItemDataCache.getSsid()))
                                postItemDataCache.setSsid(param.getSsid());
                        }

                        return postItemDataCaches;
                    }
                })
                .flatMap(new Func1<List<DigPostItemDataCache>, Observable<DigPostItemDataCache>>() {
                    @Override
                    public Observable<DigPostItemDataCache> call(List<DigPostItemDataCache> digPostItemDataCaches) {
                        return Observable.from(digPostItemDataCaches);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<DigPostItemDataCache>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }

                    @Override
                    public void onNext(DigPostItemDataCache digPostItemDataCache) {
                        // saveDiffDataWithBuffer hops again onto the write executor for each item.
                        DbCache.getInstance().saveDiffDataWithBuffer(digPostItemDataCache);
                    }
                });
    }

    /**
     * 批量保存差量数据(跟随相同一相同DigParams的多个DigPostItemData)
     * @param diffData
     */
    public void saveDiffDataWithBuffer(final DigPostItemDataCache diffData)
    {
        // checkInit throws rather than returning false when init has not run.
        if (!checkInit()) { return;}

        // 放入Buffer，第一条数据启动定时保存，满20条立即保存
        Observable.just(diffData)
                .map(new Func1<DigPostItemDataCache, String>() {
                    @Override
                    public String call(DigPostItemDataCache digPostItemDataCache) {
                        mCacheBuffer.add(digPostItemDataCache);
                        // A size of 1 means the buffer was empty before this add, so the timer is
                        // started only once per batch.
                        if (mCacheBuffer.size() == 1) {
                            mTimerHandler.sendEmptyMessageDelayed(TIMER_MESSAGE_ID, TIME_CHECK_BUFFER);
                        }
                        return "";
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // Only a full buffer reaches onNext; smaller batches wait for the timer.
                        return mCacheBuffer.size() >= MAX_BUFFER_COUNT;
                    }
                })
                .subscribeOn(Schedulers.from(mWriteExecutor))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }

                    @Override
                    public void onNext(String s) {
                        // At exactly 20 items this flush covers the whole batch, so the pending
                        // timed flush is cancelled.
                        if (mCacheBuffer.size() == MAX_BUFFER_COUNT) {
                            // buffer 数量到20条无条件保存并删除保存定时器
                            mTimerHandler.removeMessages(TIMER_MESSAGE_ID);
                        }
                        // All buffered items are written in one transaction, and the buffer is
                        // emptied only after the write returns.
                        saveDiffData(mCacheBuffer);
                        mCacheBuffer.clear();
                    }
                });
    }

    /**
     * The returned Observable is cold: nothing is read until it is subscribed, and the work then
     * runs on mReadExecutor. If the policy has no rows, the filter lets nothing through and the
     * Observable completes without items.
     */
    public Observable<WrapObject> readAllData(final int dataUploadPolicy)
    {
        return Observable.just(DbCache.getInstance())
                .map(new Func1<DbCache, List<DigPostItemDataCache>>() {
                    @Override
                    public List<DigPostItemDataCache> call(DbCache dbCache) {
                        return dbCache.readAllDiffData(dataUploadPolicy);
                    }
                })
                .filter(new Func1<List<DigPostItemDataCache>, Boolean>() {
                    @Override
                    public Boolean call(List<DigPostItemDataCache> list) {
                        return list != null && list.size() > 0;
                    }
                })
                .map(new Func1<List<DigPostItemDataCache>, Map<String, List<DigPostItemDataCache>>>()
                {
                    @Override
                    public Map<String, List<DigPostItemDataCache>> call(List<DigPostItemDataCache> list) {
                        // Grouping depends on the query's "paramsid,ssid" order, which keeps rows
                        // with the same id next to each other. Example: ids [1,1,2]; at i=1 the
                        // ids differ, so "1" maps to subList(0,2) and start becomes 2. After the
                        // loop, "2" maps to subList(2,3).
                        Map<String, List<DigPostItemDataCache>> map = new HashMap<>();
                        int start = 0;
                        for(int i = 0; i < list.size() - 1; i++) {
                            if (!list.get(i).getDigParamId().equals(list.get(i + 1).getDigParamId())) {

                                map.put(list.get(start).getDigParamId(), list.subList(start, i + 1));
                                start = i + 1;
                            }
                        }

                        // Adds the last run, which the loop never closes; the earlier filter
                        // guarantees the list is not empty.
                        map.put(list.get(start).getDigParamId(), list.subList(start, list.size()));

                        return map;
                    }
                })
                .flatMap(new Func1<Map<String, List<DigPostItemDataCache>>, Observable<Map.Entry<String, List<DigPostItemDataCache>>>>() {
                    @Override
                    public Observable<Map.Entry<String, List<DigPostItemDataCache>>> call(Map<String, List<DigPostItemDataCache>> stringListMap) {
                        // HashMap entry order does not follow paramsid order, so the groups may be
                        // emitted in any order.
                        Set<Map.Entry<String, List<DigPostItemDataCache>>> entries = stringListMap.entrySet();

                        return Observable.from(entries);
                    }
                })
                .flatMap(new Func1<Map.Entry<String, List<DigPostItemDataCache>>, Observable<WrapObject>>() {
                    @Override
                    public Observable<WrapObject> call(Map.Entry<String, List<DigPostItemDataCache>> entry) {
                        // Looks up the samedata row for this group; every WrapObject built from
                        // the group shares it.
                        DigParamsCache paramsCache = DbCache.getInstance().readSameDataById(entry.getKey());
                        List<WrapObject> wrapObjects = new LinkedList<>();
                        WrapObject wrapObject = new WrapObject();
                        wrapObject.mParamsCache = paramsCache;
                        List<DigPostItemDataCache> digPostItemDataCacheList = entry.getValue();
                        int start = 0;
                        // Splits the group into runs of equal ssid, using TextUtils.equals so null
                        // ssids match each other. Example: ssids [a,a,b] give two WrapObjects
                        // holding subList(0,2) and subList(2,3).
                        for(int i = 0; i < digPostItemDataCacheList.size() -1; i++) {
                            if (!TextUtils.equals(digPostItemDataCacheList.get(i).getSsid(),
                                    digPostItemDataCacheList.get(i+1).getSsid()))
                            {
                                wrapObject.mPostItemDataCacheList = digPostItemDataCacheList.subList(
                                        start, i + 1);
                                wrapObjects.add(wrapObject);
                                wrapObject = new WrapObject();
                                wrapObject.mParamsCache = paramsCache;
                                start = i + 1;
                            }
                        }

                        wrapObject.mPostItemDataCacheList = digPostItemDataCacheList.subList(start,
                                digPostItemDataCacheList.size());
                        wrapObjects.add(wrapObject);

                        return Observable.from(wrapObjects);
                    }
                })
                .subscribeOn(Schedulers.from(mReadExecutor));
    }

    /**
     * Called from the timer. It moves onto the write executor so the flush runs in order with the
     * buffering steps, and it writes a copy of the buffer before clearing it.
     */
    final void saveDiffDataInBuffer()
    {
        if (!checkInit()) { return; }

        Observable.just("")
                .subscribeOn(Schedulers.from(mWriteExecutor))
                .toSingle()
                .subscribe(new SingleSubscriber<String>() {
                    @Override
                    public void onSuccess(String value) {
                        List<DigPostItemDataCache> cachedList = new LinkedList<>();
                        cachedList.addAll(mCacheBuffer);
                        saveDiffData(cachedList);
                        // 清空Buffer
                        mCacheBuffer.clear();
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, Log.getStackTraceString(error));
                    }
                });
    }

    /**
     * Inserts every item inside one transaction. The ContentValues keys are the diffdata column
     * names, and they must match the names read in assembleDiffData, including "sdkverison".
     */
    final void saveDiffData(List<DigPostItemDataCache> dataList) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.beginTransaction();
        for (DigPostItemDataCache data : dataList) {
            ContentValues cv = new ContentValues();
            String json = "";
            // A null or empty action is stored as an empty string; any other action is stored as
            // Gson JSON and parsed back with Gson in assembleDiffData.
            if (data.getAction() != null && !data.getAction().entrySet().isEmpty()) json = sGson.toJson(data.getAction());
            cv.put("action", json);
            cv.put("appversion", data.getAppVersion());
            cv.put("cityid", data.getCityId());
            cv.put("eventid", data.getEventId());
            cv.put("net", data.getNet());
            cv.put("netprovider", data.getNetProvider());
            cv.put("productid", data.getProductId());
            cv.put("refer", data.getRefer());
            cv.put("time", data.getTime());
            cv.put("uicode", data.getUiCode());
            cv.put("ucid", data.getUcid());
            cv.put("paramsid", data.getDigParamId());
            cv.put("ssid", data.getSsid());
            cv.put("uploadpolicy", data.getUploadPolicy());
            cv.put("classname", data.getClassName());
            cv.put("latitude", data.getLatitude());
            cv.put("longitude", data.getLongitude());
            cv.put("referclassname", data.getRefererClassName());
            cv.put("sdkverison", data.getSdkVersion());
            // The insert result is not checked, so a row that fails to insert does not stop the
            // rest of the batch.
            db.insert("diffdata", null, cv);
        }
        // Marking the transaction successful before endTransaction commits it; without this call
        // endTransaction rolls back every insert in the batch.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the first samedata row whose rowid equals id. "rowid" is requested explicitly
     * because SQLite's "*" does not include it, and assembleSameData reads it as the id.
     */
    final DigParamsCache readSameDataById(String id)
    {
        String whereCause = "rowid=?";
        String[] whereArgs = {id};

        SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        Cursor cursor = db.query("samedata", new String[] {"rowid", "*"}, whereCause, whereArgs, null, null, null);
        return assembleSameData(cursor).get(0);
    }

    /**
     * 读全量数据(DigParams)
     */
    private List<DigParamsCache> readAllSameData() {
        // Reads every samedata row; saveAllData searches these rows for a match to reuse.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();

        Cursor cursor = db.query("samedata", new String[] {"rowid", "*"}, null, null, null, null, null);
        return assembleSameData(cursor);
    }

    /**
     * 保存全量数据(DigParams,内包含公用的数据)
     * @return 全量数据的Id
     */
    final long saveSameData(DigParamsCache dataList) {
        // Returns the new rowid, or -1 from SQLiteDatabase.insert on failure. The ssid is stored
        // here but is not used when matching rows.
        if (!checkInit()) { return -1; }

        ContentValues cv = new ContentValues();
        cv.put("channel", dataList.getChannel());
        cv.put("pkgname", dataList.getPkgName());
        cv.put("ssid", dataList.getSsid());
        cv.put("token", dataList.getToken());
        cv.put("udid", dataList.getUdid());
        cv.put("uuid", dataList.getUuid());
        cv.put("useragent", dataList.getUserAgent());

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        return db.insert("samedata", null, cv);
    }

    /**
     * Returns null for a null cursor. It closes the cursor after reading, and it fills the id from
     * the "rowid" column, which callers later pass to readSameDataById and deleteSameDataById.
     */
    private static List<DigParamsCache> assembleSameData(Cursor cursor) {

        if (cursor == null) return null;

        List<DigParamsCache> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            DigParamsCache data = new DigParamsCache();
            data.setChannel(getStringFromCursor(cursor, "channel"));
            data.setPkgName(getStringFromCursor(cursor, "pkgname"));
            data.setSsid(getStringFromCursor(cursor, "ssid"));
            data.setToken(getStringFromCursor(cursor, "token"));
            data.setUdid(getStringFromCursor(cursor, "udid"));
            data.setUuid(getStringFromCursor(cursor, "uuid"));
            data.setUserAgent(getStringFromCursor(cursor, "useragent"));
            data.setId(getStringFromCursor(cursor, "rowid"));
            list.add(data);
        }
        cursor.close();

        return list;
    }

    /**
     * 读取所有差量数据
     * 因为传输时只需要差量数据，所以读取时得到的都是差量数据
     * @return DigPostItemDataCache
     */
    public synchronized List<DigPostItemDataCache> readAllDiffData(final int dataUploadPolicy)
    {
        // Returns only rows with the given upload policy, sorted by paramsid and then ssid; the
        // grouping in readAllData relies on this sort order.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor cursor = db.query("diffdata",
                new String[] {"rowid", "*"},
                "uploadpolicy=?",
                new String[] {String.valueOf(dataUploadPolicy)},
                null,
                null,
                "paramsid,ssid");
        return assembleDiffData(cursor);
    }

    /**
     * Closes the cursor once every row is read; each item keeps its rowid so the caller can delete
     * it with deleteDiffDataById.
     */
    private static List<DigPostItemDataCache> assembleDiffData(Cursor cursor) {
        List<DigPostItemDataCache> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            DigPostItemDataCache data = new DigPostItemDataCache();
            String json = getStringFromCursor(cursor, "action");
            JsonObject action = sGson.fromJson(json, JsonObject.class);
            data.setAction(action);
            data.setAppVersion(getStringFromCursor(cursor, "appversion"));
            data.setCityId(getStringFromCursor(cursor, "cityid"));
            data.setEventId(getStringFromCursor(cursor, "eventid"));
            data.setNet(getStringFromCursor(cursor, "net"));
            data.setNetProvider(getStringFromCursor(cursor, "netprovider"));
            data.setProductId(getStringFromCursor(cursor, "productid"));
            data.setRefer(getStringFromCursor(cursor, "refer"));
            data.setTime(getStringFromCursor(cursor, "time"));
            data.setUiCode(getStringFromCursor(cursor, "uicode"));
            data.setUcid(getStringFromCursor(cursor, "ucid"));
            data.setDigParamId(getStringFromCursor(cursor, "paramsid"));
            data.setRowId(getStringFromCursor(cursor, "rowid"));
            data.setSsid(getStringFromCursor(cursor, "ssid"));
            data.setClassName(getStringFromCursor(cursor, "classname"));
            data.setLatitude(getStringFromCursor(cursor, "latitude"));
            data.setLongitude(getStringFromCursor(cursor, "longitude"));
            data.setRefererClassName(getStringFromCursor(cursor, "referclassname"));
            data.setSdkVersion(getStringFromCursor(cursor, "sdkverison"));
            list.add(data);
        }
        cursor.close();
        return list;
    }

    /**
     * Deletes one samedata row by the rowid taken from DigParamsCache.getId.
     */
    public void deleteSameDataById(String rowId) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String whereCause = "rowid=?";
        String[] whereArgs = {rowId};
        db.delete("samedata", whereCause, whereArgs);
    }

    /**
     * Deletes one diffdata row by the rowid that assembleDiffData stored with setRowId.
     */
    public void deleteDiffDataById(String id) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String whereCause = "rowid=?";
        String[] whereArgs = {id};
        db.delete("diffdata", whereCause, whereArgs);
    }

    /**
     * Returns the column's string value, or null when the stored value is null.
     */
    private static String getStringFromCursor(Cursor cursor, String tag) {
        return ((cursor.getString(cursor.getColumnIndex(tag)) == null ? null : cursor.getString(cursor.getColumnIndex(tag))));
    }

    /**
     * One upload unit: a samedata row plus a run of diff items that share its paramsid and one
     * ssid. The list is a subList view of the list that readAllDiffData returned.
     */
    class WrapObject
    {
        DigParamsCache mParamsCache;
        List<DigPostItemDataCache> mPostItemDataCacheList;
    }
}
