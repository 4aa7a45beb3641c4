/*
 * Opens a separate greenDAO database file per user and handles schema upgrades for it.
 */
package com.cydetec.sdk.im.db.helper;

import android.content.Context;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.im.db.table.ConvDao;
import com.cydetec.sdk.im.db.table.DaoMaster;
import com.cydetec.sdk.im.db.table.DraftDao;
import com.cydetec.sdk.im.db.table.MsgDao;

import org.greenrobot.greendao.database.Database;

public class DBHelper extends DaoMaster.OpenHelper {
    private static final String TAG = DBHelper.class.getSimpleName();

    public DBHelper(Context context, String ucid) {
        // For ucid u1 the file is Chat_u1.db3, so each account's data stays in its own file.
        super(context, "Chat_" + ucid + ".db3", null);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only an old version of 1 is migrated; any other old version is logged and the schema is
        // left as is.
        switch (oldVersion) {
            case 1:
                updateDB_V_2(db);
                break;
            default:
                Logg.e(TAG, "unrecognized db version, oldVersion: %d, newVersion: %d",
                        oldVersion, newVersion);
                break;

        }
    }

    /**
     * 升级到版本 2：重建会话、消息和草稿表
     */
    private void updateDB_V_2(Database db) {
        // Dropping and recreating loses every conversation, message and draft row; the other
        // tables keep their data.
        ConvDao.dropTable(db, true);
        ConvDao.createTable(db, true);
        MsgDao.dropTable(db, true);
        MsgDao.createTable(db, true);
        DraftDao.dropTable(db, true);
        DraftDao.createTable(db, true);
    }
}
