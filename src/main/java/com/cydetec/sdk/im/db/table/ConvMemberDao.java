/*
 * The greenDAO mapping for the CONV_MEMBER table, which has a TEXT primary key id, a NOT NULL
 * integer CONV_ID and a nullable UC_ID, at the positions listed in Properties. The bind methods
 * write an entity into a statement and the readEntity methods read a cursor row back, both using
 * those positions. attachEntity gives loaded entities the session that ConvMember.getUser needs.
 * _queryConv_Members serves the to-many members relation by building one parameterised query
 * lazily and reusing it.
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
 * DAO for table "CONV_MEMBER".
 */
public class ConvMemberDao extends AbstractDao<ConvMember, String> {

    public static final String TABLENAME = "CONV_MEMBER";

    /**
     * Properties of entity ConvMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal used as the cursor offset, and bind
         * positions are that ordinal plus one. Changing the order here means changing createTable,
         * bindValues and readEntity together.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ConvId = new Property(1, long.class, "convId", false, "CONV_ID");
        public final static Property UcId = new Property(2, String.class, "ucId", false, "UC_ID");
    }

    private DaoSession daoSession;

    private Query<ConvMember> conv_MembersQuery;

    public ConvMemberDao(DaoConfig config) {
        super(config);
    }

    public ConvMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONV_MEMBER\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONV_ID\" INTEGER NOT NULL ," + // 1: convId
                "\"UC_ID\" TEXT );"); // 2: ucId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONV_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConvMember entity) {
        // clearBindings matters because null fields are skipped rather than bound. On a reused
        // statement, an unbound slot would otherwise keep the previous entity's id or ucId,
        // whereas a cleared slot binds as SQL NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // convId is a primitive, so it is always bound. A member whose conversation was never set
        // stores 0, which satisfies NOT NULL.
        stmt.bindLong(2, entity.getConvId());

        String ucId = entity.getUcId();
        if (ucId != null) {
            stmt.bindString(3, ucId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConvMember entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getConvId());

        String ucId = entity.getUcId();
        if (ucId != null) {
            stmt.bindString(3, ucId);
        }
    }

    @Override
    protected final void attachEntity(ConvMember entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ConvMember readEntity(Cursor cursor, int offset) {
        ConvMember entity = new ConvMember( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // convId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ucId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConvMember entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConvId(cursor.getLong(offset + 1));
        entity.setUcId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(ConvMember entity, long rowId) {
        // The key is the string id the caller set, so the SQLite rowid returned by the insert is
        // ignored. An entity with a null id cannot be inserted, because the ID column is NOT NULL.
        return entity.getId();
    }

    @Override
    public String getKey(ConvMember entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConvMember entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "members" to-many relationship. */
    public List<ConvMember> _queryConv_Members(long convId) {
        // The query is built once under the lock, with a placeholder value. forCurrentThread then
        // gives each thread its own copy, so setParameter on it does not disturb the same query
        // running on another thread.
        synchronized (this) {
            if (conv_MembersQuery == null) {
                QueryBuilder<ConvMember> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ConvId.eq(null));
                conv_MembersQuery = queryBuilder.build();
            }
        }
        Query<ConvMember> query = conv_MembersQuery.forCurrentThread();
        // Index 0 is the only condition, on ConvId. For example, convId 42 returns every
        // CONV_MEMBER row whose CONV_ID is 42.
        query.setParameter(0, convId);
        return query.list();
    }

}
