/*
 * Maps FollowTag entities to the FOLLOW_TAG table, whose key is a nullable Long id so SQLite can
 * assign it on insert. createTable also adds a unique index on TAG_ID, so no two rows can share a
 * tagId. Binding (indices 1 to 4) and reading (offset + 0 to offset + 3) follow the Properties
 * ordinals. Like ConvDao, it keeps the session and hands it to each entity in attachEntity. Unlike
 * ConvDao and DraftDao, hasKey works here because a null id marks an entity that has not been
 * inserted.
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
 * DAO for table "FOLLOW_TAG".
 */
public class FollowTagDao extends AbstractDao<FollowTag, Long> {

    public static final String TABLENAME = "FOLLOW_TAG";

    /**
     * Properties of entity FollowTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only boxed key in these DAOs: Long.class lets id be null until the database assigns
         * one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TagId = new Property(1, int.class, "tagId", false, "TAG_ID");
        public final static Property Tag = new Property(2, String.class, "tag", false, "TAG");
        public final static Property MemberCount = new Property(3, int.class, "memberCount", false, "MEMBER_COUNT");
    }

    /**
     * Null when the one-argument constructor is used, in which case attachEntity passes null to
     * entities.
     */
    private DaoSession daoSession;


    public FollowTagDao(DaoConfig config) {
        super(config);
    }

    public FollowTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id here lacks NOT NULL, so binding NULL lets SQLite choose a new rowid. The same
        // constraint string is reused in the CREATE UNIQUE INDEX below, so ifNotExists also skips
        // an existing index.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_TAG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG_ID\" INTEGER NOT NULL ," + // 1: tagId
                "\"TAG\" TEXT," + // 2: tag
                "\"MEMBER_COUNT\" INTEGER NOT NULL );"); // 3: memberCount
        // TAG_ID 唯一索引
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FOLLOW_TAG_TAG_ID ON FOLLOW_TAG"
                + " (\"TAG_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowTag entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL after clearBindings. Inserting new FollowTag(null, 5,
        // "a", 0) therefore gets a fresh rowid, which updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // tagId is always bound; a second row with the same tagId fails the unique index on
        // TAG_ID.
        stmt.bindLong(2, entity.getTagId());

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
        stmt.bindLong(4, entity.getMemberCount());
    }

    /**
     * Must stay identical to the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowTag entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTagId());

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }
        stmt.bindLong(4, entity.getMemberCount());
    }

    @Override
    protected final void attachEntity(FollowTag entity) {
        super.attachEntity(entity);
        // Hands the entity the session stored by the two-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull because the key type is nullable, unlike the primitive keys of ConvDao and
        // DraftDao.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FollowTag readEntity(Cursor cursor, int offset) {
        // With offset 0: id at 0, tagId at 1, tag at 2, memberCount at 3; a nonzero offset shifts
        // all four.
        FollowTag entity = new FollowTag( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // tagId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
                cursor.getInt(offset + 3) // memberCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FollowTag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagId(cursor.getInt(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemberCount(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(FollowTag entity, long rowId) {
        // Stores the rowid SQLite assigned, so an entity inserted with a null id ends up holding
        // its new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FollowTag entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FollowTag entity) {
        // False for an entity whose id is still null; unlike getKey it does not accept a null
        // entity and would throw a NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the key write-back after insert and in-place refresh of FollowTag instances.
        return true;
    }

}
