package com.module.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cydetec.sh.android.bean.LoginResultInfo;
import com.dev.framework.componet.FrameworkApplication;
import com.framework.component.util.LoginManager;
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

    private ChatSQLiteOpenHelper(Context context, String name) {
        super(context, name, null, DB_VERSION);
    }

    /** The signed-in user's database (a guest's is chat.db), so that the next user sees none of the last one's conversations. */
    public static synchronized ChatSQLiteOpenHelper getInstance() {
        LoginResultInfo user = LoginManager.getInstance().getLoginInfo();
        String name = user == null ? DB_NAME : "chat_" + user.client_id + ".db";
        if (instance == null || !name.equals(instance.getDatabaseName())) {
            if (instance != null) {
                instance.close();
            }
            instance = new ChatSQLiteOpenHelper(FrameworkApplication.getContext(), name);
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
