/*
 * Owns the open database helper and greenDAO session for the signed-in user and remembers that
 * user's id. Every table helper reads the session from here on each call, so init must precede any
 * DAO access.
 */
package com.cydetec.sdk.im.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.db.table.DaoMaster;
import com.cydetec.sdk.im.db.table.DaoSession;

public class DaoSessionHelper {

    private static final String TAG = DaoSessionHelper.class.getSimpleName();
    private DaoSession mDaoSession;
    private String mUserId;
    private DBHelper mHelper;
    private static volatile DaoSessionHelper mInstance;

    private DaoSessionHelper() {

    }

    public static DaoSessionHelper getInstance() {
        if (mInstance == null) {
            synchronized (DaoSessionHelper.class) {
                if (mInstance == null) {
                    mInstance = new DaoSessionHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * mUserId is set before the database is opened. getWritableDatabase is where onCreate or
     * onUpgrade runs. A repeated call closes the previous database before replacing the session.
     */
    public void init(Context context, String userId) {
        Logg.d(TAG, "init start," + "ucid = " + userId);

        mUserId = userId;

        if (mHelper != null) {
            mHelper.close();
        }
        DBHelper helper = new DBHelper(context, userId);
        mHelper = helper;
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();

        Logg.d(TAG, "init end");
    }

    public DaoSession getDaoSession() {
        // Null until init has run.
        return mDaoSession;
    }

    public String getUserId() {
        return mUserId;
    }

    public void close() {
        if (mDaoSession != null) {
            // clear empties the session's identity caches, so no entity objects outlive the
            // logout.
            mDaoSession.clear();
        }
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }

        // Dropping the singleton means the next getInstance builds a fresh helper with no session
        // and no user id, so init must run again.
        mInstance = null;
    }
}
