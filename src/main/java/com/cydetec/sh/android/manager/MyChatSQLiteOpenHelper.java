/*
 * Creates and opens the chat store through one shared helper built on the application context, so
 * every caller works on the same connection. The users table is keyed by conv_id, so each
 * conversation has at most one row, and msgs rows point back at it through conv_id.
 */
package com.cydetec.sh.android.manager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cydetec.sh.android.application.AppApplication;

/**
 * The old chat list's local store: "users" (one row a conversation) and "msgs" (its messages).
 */
public class MyChatSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sh_chat.db";
    private static final int VERSION = 1;
    private static MyChatSQLiteOpenHelper instance;

    private MyChatSQLiteOpenHelper() {
        super(AppApplication.getInstance(), DB_NAME, null, VERSION);
    }

    /**
     * Synchronized so that two threads on first use cannot build two helpers for the same file.
     */
    public static synchronized MyChatSQLiteOpenHelper getInstance() {
        if (instance == null) instance = new MyChatSQLiteOpenHelper();
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade reuse this after dropping; a new conversation starts with
        // unread 0 and display 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS users (conv_id TEXT PRIMARY KEY, name TEXT, agent_id TEXT,"
                + " avatar_url TEXT, comp_phone TEXT, del INTEGER DEFAULT 0, status INTEGER DEFAULT 0,"
                + " positionId INTEGER DEFAULT 0, display INTEGER DEFAULT 1, isQuery TEXT DEFAULT 'false',"
                + " unread INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS msgs (msg_id TEXT PRIMARY KEY, conv_id TEXT, content TEXT,"
                + " msg_type INTEGER DEFAULT 0, time INTEGER DEFAULT 0, direction INTEGER DEFAULT 0, extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables, so local conversations and messages are lost and
        // rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS users");
        db.execSQL("DROP TABLE IF EXISTS msgs");
        onCreate(db);
    }

    /** Drops the whole store (on logout). */
    public synchronized void deleteDatabase() {
        // The helper is closed first so no open handle holds the file while it is deleted; a later
        // getWritableDatabase creates the file again and runs onCreate.
        close();
        AppApplication.getInstance().deleteDatabase(DB_NAME);
    }
}
