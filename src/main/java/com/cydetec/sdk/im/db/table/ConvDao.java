/*
 * Maps Conv entities to and from the SQLite table CONV through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema. bindValues writes the 18 fields into a statement at indices 1
 * to 18, and readEntity reads them back from a cursor at offset + 0 to offset + 17. These three
 * places must keep one column order, the same one given by the ordinals in ConvDao$Properties. The
 * key is the primitive convId stored in _id, so every entity carries a key value, even before it
 * is saved.
 */
package com.cydetec.sdk.im.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ConvDao extends AbstractDao<Conv, Long> {

    public static final String TABLENAME = "CONV";

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;


    public ConvDao(DaoConfig config) {
        super(config);
    }

    public ConvDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        // Either "IF NOT EXISTS " with its trailing space or an empty string, so the concatenated
        // SQL stays well formed in both cases.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so it is SQLite's rowid. Primitive fields become INTEGER NOT
        // NULL, which bindValues always fills, and String fields become nullable TEXT.
        database.execSQL("CREATE TABLE " + constraint + "\"CONV\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: convId
                "\"CONV_TYPE\" INTEGER NOT NULL ," + // 1: convType
                "\"CONV_TITLE\" TEXT," + // 2: convTitle
                "\"CONV_SUB_TITLE\" TEXT," + // 3: convSubTitle
                "\"CONV_AVATAR\" TEXT," + // 4: convAvatar
                "\"READED_MSG_ID\" INTEGER NOT NULL ," + // 5: readedMsgId
                "\"LATEST_MSG_ID\" INTEGER NOT NULL ," + // 6: latestMsgId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"MODIFY_TIME\" INTEGER NOT NULL ," + // 8: modifyTime
                "\"SUMMARY\" TEXT," + // 9: summary
                "\"MEMBER_COUNT\" INTEGER NOT NULL ," + // 10: memberCount
                "\"CREATOR\" TEXT," + // 11: creator
                "\"ADMIN\" TEXT," + // 12: admin
                "\"HIDDEN\" INTEGER NOT NULL ," + // 13: hidden
                "\"DISTURB_STATUS\" INTEGER NOT NULL ," + // 14: disturbStatus
                "\"UNREAD_MSG_COUNT\" INTEGER NOT NULL ," + // 15: unreadMsgCount
                "\"LATEST_MSG\" TEXT," + // 16: latestMsg
                "\"AT_STATUS\" INTEGER NOT NULL );"); // 17: atStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database database, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONV\"";
        database.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conv entity) {
        // Resets every parameter to NULL first, so a null String that is skipped below binds NULL
        // instead of a value left over from the previous entity on a reused statement.
        stmt.clearBindings();
        // Bind indices are 1-based, one more than the property ordinal: convId (ordinal 0) binds
        // at 1, atStatus (ordinal 17) at 18.
        stmt.bindLong(1, entity.getConvId());
        stmt.bindLong(2, entity.getConvType());

        String convTitle = entity.getConvTitle();
        if (convTitle != null) {
            stmt.bindString(3, convTitle);
        }

        String convSubTitle = entity.getConvSubTitle();
        if (convSubTitle != null) {
            stmt.bindString(4, convSubTitle);
        }

        String convAvatar = entity.getConvAvatar();
        if (convAvatar != null) {
            stmt.bindString(5, convAvatar);
        }
        stmt.bindLong(6, entity.getReadedMsgId());
        stmt.bindLong(7, entity.getLatestMsgId());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getModifyTime());

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(10, summary);
        }
        stmt.bindLong(11, entity.getMemberCount());

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(12, creator);
        }

        String admin = entity.getAdmin();
        if (admin != null) {
            stmt.bindString(13, admin);
        }
        stmt.bindLong(14, entity.getHidden());
        stmt.bindLong(15, entity.getDisturbStatus());
        stmt.bindLong(16, entity.getUnreadMsgCount());

        String latestMsg = entity.getLatestMsg();
        if (latestMsg != null) {
            stmt.bindString(17, latestMsg);
        }
        stmt.bindLong(18, entity.getAtStatus());
    }

    /**
     * Same binding as the DatabaseStatement overload, applied to the raw Android statement; a
     * column change must be made in both overloads and in readEntity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Conv entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConvId());
        stmt.bindLong(2, entity.getConvType());

        String convTitle = entity.getConvTitle();
        if (convTitle != null) {
            stmt.bindString(3, convTitle);
        }

        String convSubTitle = entity.getConvSubTitle();
        if (convSubTitle != null) {
            stmt.bindString(4, convSubTitle);
        }

        String convAvatar = entity.getConvAvatar();
        if (convAvatar != null) {
            stmt.bindString(5, convAvatar);
        }
        stmt.bindLong(6, entity.getReadedMsgId());
        stmt.bindLong(7, entity.getLatestMsgId());
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getModifyTime());

        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(10, summary);
        }
        stmt.bindLong(11, entity.getMemberCount());

        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(12, creator);
        }

        String admin = entity.getAdmin();
        if (admin != null) {
            stmt.bindString(13, admin);
        }
        stmt.bindLong(14, entity.getHidden());
        stmt.bindLong(15, entity.getDisturbStatus());
        stmt.bindLong(16, entity.getUnreadMsgCount());

        String latestMsg = entity.getLatestMsg();
        if (latestMsg != null) {
            stmt.bindString(17, latestMsg);
        }
        stmt.bindLong(18, entity.getAtStatus());
    }

    @Override
    protected final void attachEntity(Conv entity) {
        // Runs the base hook, then gives the entity this DAO's session through __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row; getLong is safe here because _id is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Conv readEntity(Cursor cursor, int offset) {
        // Offset is the cursor index of the first CONV column. With offset 0 convTitle is read at
        // index 2; with offset 3 it is read at 5. Text columns check isNull first so a SQL NULL
        // becomes a Java null.
        Conv entity = new Conv( //
                cursor.getLong(offset + 0),// convId
                cursor.getInt(offset + 1),// convType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),// convTitle
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),// convSubTitle
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),// convAvatar
                cursor.getLong(offset + 5),// readedMsgId
                cursor.getLong(offset + 6),// latestMsgId
                cursor.getLong(offset + 7),// createTime
                cursor.getLong(offset + 8),// modifyTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),// summary
                cursor.getInt(offset + 10),// memberCount
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),// creator
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),// admin
                cursor.getInt(offset + 13),// hidden
                cursor.getInt(offset + 14),// disturbStatus
                cursor.getInt(offset + 15),// unreadMsgCount
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),// latestMsg
                cursor.getInt(offset + 17)// atStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Conv entity, int offset) {
        // Refreshes an existing instance in place with the same index mapping as the constructor
        // form above; the two must change together.
        entity.setConvId(cursor.getLong(offset + 0));
        entity.setConvType(cursor.getInt(offset + 1));
        entity.setConvTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConvSubTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConvAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReadedMsgId(cursor.getLong(offset + 5));
        entity.setLatestMsgId(cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setModifyTime(cursor.getLong(offset + 8));
        entity.setSummary(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMemberCount(cursor.getInt(offset + 10));
        entity.setCreator(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAdmin(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHidden(cursor.getInt(offset + 13));
        entity.setDisturbStatus(cursor.getInt(offset + 14));
        entity.setUnreadMsgCount(cursor.getInt(offset + 15));
        entity.setLatestMsg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAtStatus(cursor.getInt(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(Conv entity, long rowId) {
        // Writes the rowid returned by the insert back into convId; because _id is the rowid, this
        // equals the convId that was bound.
        entity.setConvId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Conv entity) {
        if (entity != null) {
            return entity.getConvId();
        } else {
            return null;
        }
    }

    /**
     * Any call here throws, so hasKey can never report on a Conv.
     */
    @Override
    public boolean hasKey(Conv entity) {
        // The key is long, so it can really be any value and NOT indicate, if it's set or not.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that Conv instances can be changed in place, for example by
        // updateKeyAfterInsert and the refreshing readEntity.
        return true;
    }

}
