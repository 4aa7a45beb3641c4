/*
 * Maps Draft entities to the DRAFT table, five columns keyed by a primitive convId stored in _id.
 * createTable, bindValues (indices 1 to 5) and readEntity (offset + 0 to offset + 4) share one
 * column order, the one given by the Properties ordinals. Unlike ConvDao, it keeps no session
 * reference and does not override attachEntity. Because convId is the primary key, the table holds
 * at most one row for each convId.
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
 * DAO for table "DRAFT".
 */
public class DraftDao extends AbstractDao<Draft, Long> {

    public static final String TABLENAME = "DRAFT";

    /**
     * Properties of entity Draft.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is convId, so the primary key allows one Draft row per convId value.
         */
        public final static Property ConvId = new Property(0, long.class, "convId", true, "_id");
        public final static Property MsgType = new Property(1, int.class, "msgType", false, "MSG_TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property MsgAttr = new Property(3, String.class, "msgAttr", false, "MSG_ATTR");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }


    public DraftDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; this DAO stores no field for it.
     */
    public DraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Trailing space in "IF NOT EXISTS " keeps the joined SQL valid; an empty string gives a
        // plain CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: convId
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 1: msgType
                "\"CONTENT\" TEXT," + // 2: content
                "\"MSG_ATTR\" TEXT," + // 3: msgAttr
                "\"TIME\" INTEGER NOT NULL );"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Draft entity) {
        // Clearing first makes content and msgAttr bind as NULL when they are null, rather than
        // keeping values from the previous entity.
        stmt.clearBindings();
        // Bind index is ordinal + 1: convId at 1 through time at 5.
        stmt.bindLong(1, entity.getConvId());
        stmt.bindLong(2, entity.getMsgType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String msgAttr = entity.getMsgAttr();
        if (msgAttr != null) {
            stmt.bindString(4, msgAttr);
        }
        stmt.bindLong(5, entity.getTime());
    }

    /**
     * Must mirror the DatabaseStatement overload exactly; both are used depending on the statement
     * type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Draft entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getConvId());
        stmt.bindLong(2, entity.getMsgType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String msgAttr = entity.getMsgAttr();
        if (msgAttr != null) {
            stmt.bindString(4, msgAttr);
        }
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the primitive key directly with getLong; _id is NOT NULL, so no null check is
        // needed.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Draft readEntity(Cursor cursor, int offset) {
        // Indices shift by offset: with offset 0, time is read at 4; with offset 2, at 6. Only the
        // two TEXT columns check isNull.
        Draft entity = new Draft( //
            cursor.getLong(offset + 0), // convId
            cursor.getInt(offset + 1), // msgType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msgAttr
            cursor.getLong(offset + 4) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Draft entity, int offset) {
        // Same mapping as the constructor form above, used to refresh an existing instance in
        // place.
        entity.setConvId(cursor.getLong(offset + 0));
        entity.setMsgType(cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgAttr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Draft entity, long rowId) {
        // Writes the inserted row's rowid back into convId; since _id is the rowid, this matches
        // the bound convId.
        entity.setConvId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Draft entity) {
        if(entity != null) {
            return entity.getConvId();
        } else {
            return null;
        }
    }

    /**
     * Always throws, so a Draft can never report whether its key is set.
     */
    @Override    
    public boolean hasKey(Draft entity) {
        // The key is long, so it can really be any value and NOT indicate, if it's set or not.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True permits in-place updates of Draft instances, such as the key write-back after
        // insert.
        return true;
    }
    
}
