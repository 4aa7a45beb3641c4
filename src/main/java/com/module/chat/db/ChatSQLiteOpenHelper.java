package com.module.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dev.framework.componet.FrameworkApplication;
import com.module.chat.db.table.ConversationTable;
import com.module.chat.db.table.MemberTable;
import com.module.chat.db.table.RequestPhoneCardTable;

/**
 * The chat database: conversations, their members and the states of phone requests.
 */
public class ChatSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "chat.db";
    private static final int DB_VERSION = 1;

    private static ChatSQLiteOpenHelper instance;

    private ChatSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized ChatSQLiteOpenHelper getInstance() {
        if (instance == null) {
            instance = new ChatSQLiteOpenHelper(FrameworkApplication.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ConversationTable.getCreateTableSql());
        db.execSQL(MemberTable.getCreateTableSql());
        db.execSQL(RequestPhoneCardTable.getCreateTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(ConversationTable.getDropTableSql());
        db.execSQL(MemberTable.getDropTableSql());
        db.execSQL(RequestPhoneCardTable.getDropTableSql());
        onCreate(db);
    }
}
