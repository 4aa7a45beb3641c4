/*
 * greenDAO mapping between Msg objects and the MSG table. createTable and dropTable manage the
 * schema, and the two bindValues overloads copy an entity's fields into a prepared insert or
 * update statement. readEntity and readKey rebuild a Msg or its key from a cursor row. Properties,
 * the createTable column list, the bind indexes and the cursor offsets all follow one order, so
 * adding or moving a column means changing each of them together. Keys are caller-set strings, and
 * there are no relations to resolve.
 */
package com.cydetec.sdk.im.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG".
 */
public class MsgDao extends AbstractDao<Msg, String> {

    public static final String TABLENAME = "MSG";

    /**
     * Properties of entity Msg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is column n in createTable and cursor offset n, and binds at statement index n
         * + 1. For example, MsgType has ordinal 7, binds at index 8 and is read from offset + 7.
         * Query conditions built from these objects use the column names given last.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property MsgId = new Property(1, long.class, "msgId", false, "MSG_ID");
        public final static Property LocalMsgId = new Property(2, long.class, "localMsgId", false, "LOCAL_MSG_ID");
        public final static Property ConvId = new Property(3, long.class, "convId", false, "CONV_ID");
        public final static Property SendTime = new Property(4, long.class, "sendTime", false, "SEND_TIME");
        public final static Property MsgContent = new Property(5, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MsgFrom = new Property(6, String.class, "msgFrom", false, "MSG_FROM");
        public final static Property MsgType = new Property(7, int.class, "msgType", false, "MSG_TYPE");
        public final static Property ReceiveTime = new Property(8, long.class, "receiveTime", false, "RECEIVE_TIME");
        public final static Property FilePath = new Property(9, String.class, "filePath", false, "FILE_PATH");
        public final static Property MarkReadedTime = new Property(10, long.class, "markReadedTime", false, "MARK_READED_TIME");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property Hidden = new Property(12, int.class, "hidden", false, "HIDDEN");
        public final static Property MsgAttr = new Property(13, String.class, "msgAttr", false, "MSG_ATTR");
        public final static Property ErrorPrompt = new Property(14, String.class, "errorPrompt", false, "ERROR_PROMPT");
    }

    public MsgDao(DaoConfig config) {
        super(config);
    }

    public MsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Fields of Java primitive type become INTEGER NOT NULL, and String fields become nullable
        // TEXT, except ID, which is the NOT NULL primary key. A plain insert with an ID that
        // already exists fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"MSG_ID\" INTEGER NOT NULL ," + // 1: msgId
                "\"LOCAL_MSG_ID\" INTEGER NOT NULL ," + // 2: localMsgId
                "\"CONV_ID\" INTEGER NOT NULL ," + // 3: convId
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 4: sendTime
                "\"MSG_CONTENT\" TEXT," + // 5: msgContent
                "\"MSG_FROM\" TEXT," + // 6: msgFrom
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 7: msgType
                "\"RECEIVE_TIME\" INTEGER NOT NULL ," + // 8: receiveTime
                "\"FILE_PATH\" TEXT," + // 9: filePath
                "\"MARK_READED_TIME\" INTEGER NOT NULL ," + // 10: markReadedTime
                "\"STATUS\" INTEGER NOT NULL ," + // 11: status
                "\"HIDDEN\" INTEGER NOT NULL ," + // 12: hidden
                "\"MSG_ATTR\" TEXT," + // 13: msgAttr
                "\"ERROR_PROMPT\" TEXT );"); // 14: errorPrompt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Msg entity) {
        // Prepared statements are reused across rows, so old bindings are cleared first. A null
        // String field is then simply left unbound and stored as NULL rather than taking the
        // previous row's value.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id leaves the primary key unbound, which the NOT NULL constraint on ID rejects.
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getMsgId());
        stmt.bindLong(3, entity.getLocalMsgId());
        stmt.bindLong(4, entity.getConvId());
        stmt.bindLong(5, entity.getSendTime());

        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(6, msgContent);
        }

        String msgFrom = entity.getMsgFrom();
        if (msgFrom != null) {
            stmt.bindString(7, msgFrom);
        }
        // Int fields are bound with bindLong because SQLite stores both as INTEGER; readEntity
        // narrows them back with getInt.
        stmt.bindLong(8, entity.getMsgType());
        stmt.bindLong(9, entity.getReceiveTime());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(10, filePath);
        }
        stmt.bindLong(11, entity.getMarkReadedTime());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getHidden());

        String msgAttr = entity.getMsgAttr();
        if (msgAttr != null) {
            stmt.bindString(14, msgAttr);
        }

        String errorPrompt = entity.getErrorPrompt();
        if (errorPrompt != null) {
            stmt.bindString(15, errorPrompt);
        }
    }

    /**
     * Same sequence for a raw SQLiteStatement. The two overloads must stay identical, or a stored
     * row would depend on which statement type was used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Msg entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getMsgId());
        stmt.bindLong(3, entity.getLocalMsgId());
        stmt.bindLong(4, entity.getConvId());
        stmt.bindLong(5, entity.getSendTime());

        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(6, msgContent);
        }

        String msgFrom = entity.getMsgFrom();
        if (msgFrom != null) {
            stmt.bindString(7, msgFrom);
        }
        stmt.bindLong(8, entity.getMsgType());
        stmt.bindLong(9, entity.getReceiveTime());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(10, filePath);
        }
        stmt.bindLong(11, entity.getMarkReadedTime());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getHidden());

        String msgAttr = entity.getMsgAttr();
        if (msgAttr != null) {
            stmt.bindString(14, msgAttr);
        }

        String errorPrompt = entity.getErrorPrompt();
        if (errorPrompt != null) {
            stmt.bindString(15, errorPrompt);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, which allows rows with other
        // columns in front; the key is the first of the fifteen MSG columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Msg readEntity(Cursor cursor, int offset) {
        // Builds a new Msg by position. With offset 0, for example, a row whose MSG_CONTENT is
        // NULL yields msgContent null through isNull(5), while the NOT NULL numeric columns are
        // read directly.
        Msg entity = new Msg( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // msgId
            cursor.getLong(offset + 2), // localMsgId
            cursor.getLong(offset + 3), // convId
            cursor.getLong(offset + 4), // sendTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // msgFrom
            cursor.getInt(offset + 7), // msgType
            cursor.getLong(offset + 8), // receiveTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // filePath
            cursor.getLong(offset + 10), // markReadedTime
            cursor.getInt(offset + 11), // status
            cursor.getInt(offset + 12), // hidden
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // msgAttr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // errorPrompt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Msg entity, int offset) {
        // Overwrites every field of an existing instance in the same order as the constructor
        // call, so no earlier value survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMsgId(cursor.getLong(offset + 1));
        entity.setLocalMsgId(cursor.getLong(offset + 2));
        entity.setConvId(cursor.getLong(offset + 3));
        entity.setSendTime(cursor.getLong(offset + 4));
        entity.setMsgContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsgFrom(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgType(cursor.getInt(offset + 7));
        entity.setReceiveTime(cursor.getLong(offset + 8));
        entity.setFilePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMarkReadedTime(cursor.getLong(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setHidden(cursor.getInt(offset + 12));
        entity.setMsgAttr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setErrorPrompt(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final String updateKeyAfterInsert(Msg entity, long rowId) {
        // The caller-set id stays the key, so the rowid from the insert is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(Msg entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Msg entity) {
        // True once the text id is set, whether or not a row with that id exists yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
