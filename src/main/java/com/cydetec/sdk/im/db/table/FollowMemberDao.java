/*
 * Maps FollowMember objects to rows of FOLLOW_MEMBER for greenDAO. The static methods create or
 * drop the table, and bindValues copies an entity into an insert or update statement. readEntity
 * and readKey turn a cursor row back into an object or its key. attachEntity gives each entity the
 * DaoSession its getUser needs, and _queryFollowTag_Members serves FollowTag.getMembers through
 * one cached, parameterized query on tagId.
 */
package com.cydetec.sdk.im.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "FOLLOW_MEMBER".
 */
public class FollowMemberDao extends AbstractDao<FollowMember, String> {

    public static final String TABLENAME = "FOLLOW_MEMBER";

    /**
     * Properties of entity FollowMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column order in createTable and the cursor offsets in
         * readEntity, and each binds at statement index ordinal plus one.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property TagId = new Property(1, int.class, "tagId", false, "TAG_ID");
        public final static Property FollowUserId = new Property(2, String.class, "followUserId", false, "FOLLOW_USER_ID");
    }

    /**
     * Set only by the session constructor so that attachEntity can pass it on. With the
     * config-only constructor it stays null, and getUser on loaded members throws.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and then shared. Each call takes a per-thread copy through
     * forCurrentThread before setting its parameter.
     */
    private Query<FollowMember> followTag_MembersQuery;

    public FollowMemberDao(DaoConfig config) {
        super(config);
    }

    public FollowMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a FollowMember needs its id set before insert.
        // TAG_ID comes from a primitive int and is NOT NULL, while FOLLOW_USER_ID may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_MEMBER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TAG_ID\" INTEGER NOT NULL ," + // 1: tagId
                "\"FOLLOW_USER_ID\" TEXT );"); // 2: followUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowMember entity) {
        // Statements are reused between rows, so bindings are cleared first. A null id or
        // followUserId then stays unbound and is written as SQL NULL rather than as the previous
        // row's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getTagId());

        String followUserId = entity.getFollowUserId();
        if (followUserId != null) {
            stmt.bindString(3, followUserId);
        }
    }

    /**
     * Same binding sequence for a raw SQLiteStatement; the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowMember entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getTagId());

        String followUserId = entity.getFollowUserId();
        if (followUserId != null) {
            stmt.bindString(3, followUserId);
        }
    }

    @Override
    protected final void attachEntity(FollowMember entity) {
        super.attachEntity(entity);
        // Gives each entity the DAO attaches the session that getUser requires.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so rows that carry other
        // columns first can be read too; the key is the first of the three columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FollowMember readEntity(Cursor cursor, int offset) {
        FollowMember entity = new FollowMember( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // tagId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // followUserId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FollowMember entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTagId(cursor.getInt(offset + 1));
        entity.setFollowUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(FollowMember entity, long rowId) {
        // The caller-set id stays the key, so the rowid returned by the insert is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(FollowMember entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FollowMember entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "members" to-many relationship. */
    public List<FollowMember> _queryFollowTag_Members(int tagId) {
        // The lock stops two threads from building the shared query at once; the list itself is
        // fetched outside the lock.
        synchronized (this) {
            if (followTag_MembersQuery == null) {
                QueryBuilder<FollowMember> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. setParameter fills in the real tagId on
                // every call, so tagId 5, for example, returns the members whose TAG_ID is 5.
                queryBuilder.where(Properties.TagId.eq(null));
                followTag_MembersQuery = queryBuilder.build();
            }
        }
        Query<FollowMember> query = followTag_MembersQuery.forCurrentThread();
        query.setParameter(0, tagId);
        return query.list();
    }

}
