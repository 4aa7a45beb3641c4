/*
 * Acts as the single entry point to the per-user chat database: initDB opens it, the getters hand
 * out the table helper singletons, startTransaction groups writes, and close releases it on
 * logout. The helpers look up their DAO through DaoSessionHelper on every call, so initDB must
 * have run before any of them is used, and again after close.
 */
package com.cydetec.sdk.im.db;

import android.content.Context;

import com.cydetec.sdk.im.ITransaction;

import com.cydetec.sdk.im.db.helper.ConvDaoHelper;
import com.cydetec.sdk.im.db.helper.ConvMemberDaoHelper;
import com.cydetec.sdk.im.db.helper.DaoSessionHelper;
import com.cydetec.sdk.im.db.helper.DraftDaoHelper;
import com.cydetec.sdk.im.db.helper.FollowMemberDaoHelper;
import com.cydetec.sdk.im.db.helper.FollowTagDaoHelper;
import com.cydetec.sdk.im.db.helper.MsgDaoHelper;
import com.cydetec.sdk.im.db.helper.UserDaoHelper;

import org.greenrobot.greendao.database.Database;

public class DBManager {

    private static volatile DBManager mInstance;

    private DBManager() {
    }

    public static DBManager getInstance() {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Delegates to DaoSessionHelper, which picks the file from ucid, so switching users means
     * calling this again with the new id.
     */
    public void initDB(Context context, String ucid) {
        DaoSessionHelper.getInstance().init(context, ucid);
    }

    public ConvDaoHelper getConvDaoHelper() {
        return ConvDaoHelper.getInstance();
    }

    public MsgDaoHelper getMsgDaoHelper() {
        return MsgDaoHelper.getInstance();
    }

    public UserDaoHelper getUserDaoHelper() {
        return UserDaoHelper.getInstance();
    }

    public DraftDaoHelper getDraftDaoHelper() {
        return DraftDaoHelper.getInstance();
    }

    public ConvMemberDaoHelper getConvMemberDaoHelper() {
        return ConvMemberDaoHelper.getInstance();
    }

    public FollowTagDaoHelper getFollowTagDaoHelper() {
        return FollowTagDaoHelper.getInstance();
    }

    public FollowMemberDaoHelper getFollowMemberDaoHelper() {
        return FollowMemberDaoHelper.getInstance();
    }

    /**
     * A transaction on the current user's database; begin and end must run on the same thread.
     */
    public ITransaction startTransaction() {
        // The database is captured when the transaction object is made, so a later initDB for
        // another user does not redirect this transaction.
        final Database db = DaoSessionHelper.getInstance().getDaoSession().getDatabase();
        return new ITransaction() {
            @Override
            public void begin() {
                db.beginTransaction();
            }

            @Override
            public void end() {
                // end always marks the work successful, so this object only commits;
                // endTransaction sits in finally so the transaction is closed even if marking
                // fails.
                try {
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        };
    }

    /**
     * 数据库在登出的时候需要调用的
     */
    public void close() {
        DaoSessionHelper.getInstance().close();
    }
}
