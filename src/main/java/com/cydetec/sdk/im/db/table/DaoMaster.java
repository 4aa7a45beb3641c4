/*
 * greenDAO entry point for the IM database. createAllTables issues one CREATE TABLE per entity
 * table, and the constructor registers the matching DAO classes so that their configs fill
 * daoConfigMap. newSession then hands that map and the open database to a DaoSession, which
 * supplies the individual DAOs. OpenHelper ties SCHEMA_VERSION to Android's open and upgrade cycle
 * and builds the tables in a new database file.
 */
package com.cydetec.sdk.im.db.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs of the IM database and creates its sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /** Version 2 rebuilt the CONV, MSG and DRAFT tables (see DBHelper). */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL throw, and the tables
        // after it in this sequence are not created.
        ConvDao.createTable(db, ifNotExists);
        ConvMemberDao.createTable(db, ifNotExists);
        DraftDao.createTable(db, ifNotExists);
        FollowMemberDao.createTable(db, ifNotExists);
        FollowTagDao.createTable(db, ifNotExists);
        MsgDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registered class gets a DaoConfig in daoConfigMap, and sessions are built from that
        // map, so a DAO left out here has no config in any session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ConvDao.class);
        registerDaoClass(ConvMemberDao.class);
        registerDaoClass(DraftDao.class);
        registerDaoClass(FollowMemberDao.class);
        registerDaoClass(FollowTagDao.class);
        registerDaoClass(MsgDao.class);
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so two loads of the same key in one session
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades are the
     * subclass's.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Android compares this version with the one stored in the file and calls the upgrade
            // hook when it is higher.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Android runs onCreate only for a database that has just been created, so plain
            // CREATE TABLE is enough here.
            createAllTables(db, false);
        }
    }
}
