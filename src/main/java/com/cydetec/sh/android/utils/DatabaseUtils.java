package com.cydetec.sh.android.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.cydetec.sh.android.bean.ChatPersonBean;
import com.cydetec.sh.android.manager.MyChatSQLiteOpenHelper;

/**
 * Reads and rows of the old chat list's store (see MyChatSQLiteOpenHelper).
 */
public class DatabaseUtils {

    /** Unread messages of the conversations not deleted; 0 when the store cannot be read. */
    public static int getUnReadCount() {
        return queryInt("select sum(unread) from users where del = 0", null, 0);
    }

    /** The del mark of a conversation (1: deleted), 0 when it is not stored. */
    public static int queryDelFromNative(String convId) {
        return queryInt("select del from users where conv_id = ?", new String[]{convId}, 0);
    }

    /** How many conversations the user deleted. */
    public static int queryDelCountFromNative() {
        return queryInt("select count(*) from users where del = 1", null, 0);
    }

    /** The stored isQuery mark ("true" for a quick-question conversation) of a conversation, or null. */
    public static String queryIsQueryFromNative(String convId) {
        if (convId == null) return null;
        try {
            SQLiteDatabase db = MyChatSQLiteOpenHelper.getInstance().getReadableDatabase();
            Cursor c = db.rawQuery("select isQuery from users where conv_id = ?", new String[]{convId});
            try {
                return c.moveToFirst() ? c.getString(0) : null;
            } finally {
                c.close();
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A conversation as a "users" row. */
    public static ContentValues UserToNativeBean(ChatPersonBean bean) {
        ContentValues values = new ContentValues();
        values.put("conv_id", bean.convid);
        values.put("name", bean.name);
        values.put("agent_id", bean.ucid);
        values.put("avatar_url", bean.avastarPath);
        values.put("comp_phone", bean.comp_phone);
        values.put("del", bean.del);
        values.put("status", bean.status);
        values.put("positionId", bean.positionId);
        values.put("display", bean.display);
        values.put("isQuery", bean.isQuery == null ? "false" : bean.isQuery);
        values.put("unread", bean.unreadCount);
        return values;
    }

    /** A message as a "msgs" row; direction 1 for one the user sent, -1 for one received. */
    public static ContentValues getMsgValues(AVIMMessage message, String convId, int direction, String extra) {
        ContentValues values = new ContentValues();
        values.put("msg_id", message.getMessageId());
        values.put("conv_id", convId);
        values.put("content", message.getContent());
        values.put("time", message.getTimestamp());
        values.put("direction", direction);
        values.put("extra", extra);
        return values;
    }

    private static int queryInt(String sql, String[] args, int def) {
        try {
            SQLiteDatabase db = MyChatSQLiteOpenHelper.getInstance().getReadableDatabase();
            Cursor c = db.rawQuery(sql, args);
            try {
                return c.moveToFirst() && !c.isNull(0) ? c.getInt(0) : def;
            } finally {
                c.close();
            }
        } catch (RuntimeException e) {
            return def;
        }
    }
}
