/*
 * Singleton over the user's chat SQLite database: it holds three table helpers (conversations,
 * members, phone requests) and turns their cursors into ConversationInfo and MemberInfo objects,
 * reading each conversation's members by the ids stored in its row. Most public methods call
 * ensureOpen first, which rebuilds the helpers when they are missing or when
 * ChatSQLiteOpenHelper.getInstance now returns a different object than the one they were opened
 * on; the rest write or query through db() directly. closeDatabase drops the helpers and closes
 * the database, so the next ensureOpen opens it again.
 */
package com.module.chat.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bean.chat.ConversationInfo;
import com.bean.chat.MemberInfo;
import com.bean.chat.message.LJIMMessage;
import com.dev.framework.net.interfaces.IHttpResult;
import com.module.chat.LJChatAction;
import com.module.chat.db.action.ConversationDBAction;
import com.module.chat.db.action.MemberDBAction;
import com.module.chat.db.action.RequestPhoneCardDBAction;
import com.module.chat.db.table.ConversationTable;
import com.module.chat.db.table.MemberTable;
import com.module.chat.db.table.RequestPhoneCardTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat data kept on the device: conversations with their members, last messages and unread
 * counts, and the answers to phone requests. openDatabases must run before any other call.
 */
public class ChatDBAction {

    private static final ChatDBAction instance = new ChatDBAction();

    private ConversationDBAction conversationDB;
    private MemberDBAction memberDB;
    private RequestPhoneCardDBAction requestPhoneCardDB;
    /** The user's database the actions above were opened on. */
    private ChatSQLiteOpenHelper openedWith;

    public static ChatDBAction getInstance() {
        return instance;
    }

    /**
     * Synchronized with closeDatabase so an open and a close do not interleave their field writes;
     * it records which helper instance the new table helpers belong to.
     */
    public synchronized void openDatabases() {
        openedWith = ChatSQLiteOpenHelper.getInstance();
        conversationDB = new ConversationDBAction();
        memberDB = new MemberDBAction();
        requestPhoneCardDB = new RequestPhoneCardDBAction();
    }

    /**
     * Checks only that the three helpers exist, not which database they were built on; ensureOpen
     * adds that check.
     */
    public boolean areDaosReady() {
        return conversationDB != null && memberDB != null && requestPhoneCardDB != null;
    }

    /**
     * openedWith is left unchanged, but because the helper fields are now null, the next
     * ensureOpen reopens anyway.
     */
    public synchronized void closeDatabase() {
        conversationDB = null;
        memberDB = null;
        requestPhoneCardDB = null;
        ChatSQLiteOpenHelper.getInstance().close();
    }

    private void ensureOpen() {
        // Reopens when the helpers are closed, or when getInstance now returns a different helper
        // object than the one recorded at open; the identity comparison with openedWith is what
        // catches the second case.
        if (!areDaosReady() || openedWith != ChatSQLiteOpenHelper.getInstance()) {
            openDatabases();
        }
    }

    /**
     * Fetched on each call rather than kept in a field, so it follows whatever helper getInstance
     * returns at that moment.
     */
    private SQLiteDatabase db() {
        return ChatSQLiteOpenHelper.getInstance().getWritableDatabase();
    }

    // ---------------- conversations ----------------

    public ConversationInfo findConversation(String conversationId) {
        ensureOpen();
        // A null or empty id returns null without a query, but the check comes after ensureOpen,
        // so even this call opens the helpers.
        if (TextUtils.isEmpty(conversationId)) {
            return null;
        }
        List<ConversationInfo> list = readConversations(conversationDB.queryConversation(conversationId));
        // Only the first matching row is used when the query returns several.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Inserts the conversation or updates its stored row, and keeps its members.
     */
    public void updateConversation(ConversationInfo conversation) {
        ensureOpen();
        // Members are stored apart from the conversation row, and null members leave the member
        // table untouched.
        conversationDB.insertConversation(conversation);
        if (conversation.getMembers() != null) {
            memberDB.insertMembers(conversation.getMembers());
        }
    }

    /**
     * Stores the server's list and answers with it.
     */
    public void syncConversations(List<ConversationInfo> latest, IHttpResult<List<ConversationInfo>> callback) {
        ensureOpen();
        // Each conversation goes through updateConversation, which calls ensureOpen again; latest
        // must not be null, and the callback receives the same list object, not the stored rows
        // read back.
        for (ConversationInfo conversation : latest) {
            updateConversation(conversation);
        }
        if (callback != null) {
            callback.onSuccess(latest);
        }
    }

    /**
     * The stored conversations that have messages, newest first.
     */
    public void loadConversations(IHttpResult<List<ConversationInfo>> callback) {
        ensureOpen();
        // Any filtering or ordering is whatever queryAll returns; this method only converts the
        // rows.
        List<ConversationInfo> list = readConversations(conversationDB.queryAll());
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    public void deleteConversation(String conversationId) {
        ensureOpen();
        conversationDB.deleteById(conversationId);
    }

    /**
     * Messages live with the IM service; the device keeps only the last one of a conversation,
     * which this clears.
     */
    public void deleteMessages(String conversationId) {
        ContentValues values = new ContentValues();
        // Blanks the last-message text and leaves the time, the unread count and the row itself in
        // place; an unknown id updates no row.
        values.put(ConversationTable.LAST_MESSAGE_TEXT, "");
        db().update(ConversationTable.TABLE_NAME, values, ConversationTable.CONV_ID + "=?", new String[]{conversationId});
    }

    public void updateLastMessage(LJIMMessage message) {
        ContentValues values = new ContentValues();
        values.put(ConversationTable.LAST_MESSAGE_TEXT, message.getLastMessage());
        values.put(ConversationTable.LAST_MESSAGE_TIME, message.getTimeStamp());
        // A new message clears the deleted mark of its conversation; the row must already exist,
        // because update inserts nothing.
        values.put(ConversationTable.IS_DELETE, 0);
        db().update(ConversationTable.TABLE_NAME, values, ConversationTable.CONV_ID + "=?",
                new String[]{message.getConversationId()});
    }

    /**
     * True while the chat screen of this conversation is open.
     */
    public boolean isConversationOpen(String conversationId) {
        // Compares with the conversation LJChatAction holds now; a null id is never open.
        return conversationId != null && conversationId.equals(LJChatAction.getInstance().getConversationId());
    }

    // ---------------- unread counts ----------------

    public void resetUnreadCount(String conversationId) {
        ensureOpen();
        conversationDB.updateUnread(conversationId, 0);
    }

    public void incrementUnreadCount(String conversationId) {
        ensureOpen();
        // The stored count plus one, so 3 becomes 4; an id with no row reads as 0, so updateUnread
        // is asked for 1.
        conversationDB.updateUnread(conversationId, getUnreadCount(conversationId) + 1);
    }

    public int getUnreadCount(String conversationId) {
        // A limit of 1 reads a single row even if the id repeats; a missing row gives 0.
        Cursor cursor = db().query(ConversationTable.TABLE_NAME, new String[]{ConversationTable.UNREAD_NUM},
                ConversationTable.CONV_ID + "=?", new String[]{conversationId}, null, null, null, "1");
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Unread messages of all conversations that are not deleted.
     */
    public int getUnreadCount() {
        // Adds UNREAD_NUM over the rows whose IS_DELETE is 0, with the 0 passed as a bound
        // argument; for example, rows holding 2 and 5 plus a deleted row holding 4 give 7.
        Cursor cursor = db().rawQuery("SELECT SUM(" + ConversationTable.UNREAD_NUM + ") FROM "
                + ConversationTable.TABLE_NAME + " WHERE " + ConversationTable.IS_DELETE + "=?", new String[]{"0"});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasUnread() {
        return getUnreadCount() > 0;
    }

    // ---------------- members ----------------

    public MemberInfo findMember(String memberId) {
        ensureOpen();
        // Same null-or-empty guard as findConversation.
        if (TextUtils.isEmpty(memberId)) {
            return null;
        }
        List<MemberInfo> members = readMembers(memberDB.queryMember(memberId));
        return members.isEmpty() ? null : members.get(0);
    }

    public void updateMembers(List<MemberInfo> members) {
        ensureOpen();
        // A null list is ignored rather than passed on.
        if (members != null) {
            memberDB.insertMembers(members);
        }
    }

    /**
     * Forgets the members of a conversation, so that they are read again from the server.
     */
    public void removeMember(String conversationId) {
        ContentValues values = new ContentValues();
        // Blanks the member id list kept in the conversation row; the member rows stay in the
        // member table, and only the conversation's link to them is cleared.
        values.put(ConversationTable.MEMBER_IDS, "");
        db().update(ConversationTable.TABLE_NAME, values, ConversationTable.CONV_ID + "=?", new String[]{conversationId});
    }

    // ---------------- phone requests ----------------

    /**
     * The stored answer to the phone request with this message id, null when there is none.
     */
    public String findSummary(String messageId) {
        ensureOpen();
        Cursor cursor = requestPhoneCardDB.queryRequest(messageId);
        try {
            // Reads the STATE column of the first matching row; the finally block closes the
            // cursor whether or not a row was found.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(RequestPhoneCardTable.STATE)) : null;
        } finally {
            cursor.close();
        }
    }

    public void updateSummary(String messageId, String status) {
        ensureOpen();
        requestPhoneCardDB.deleteRequest(messageId, status);
    }

    // ---------------- cursors ----------------

    private List<ConversationInfo> readConversations(Cursor cursor) {
        List<ConversationInfo> list = new ArrayList<>();
        try {
            // Starting before the first row, moveToNext visits every row, and the cursor is closed
            // even if a column read throws.
            while (cursor.moveToNext()) {
                ConversationInfo c = new ConversationInfo();
                c.setConversationId(string(cursor, ConversationTable.CONV_ID));
                c.setConversationType(string(cursor, ConversationTable.CONVERSATION_TYPE));
                c.setConversationAvatar(string(cursor, ConversationTable.CONVERSATION_AVATAR));
                c.setConversationTitle(string(cursor, ConversationTable.CONVERSATION_TITLE));
                c.setConversationState(cursor.getInt(cursor.getColumnIndex(ConversationTable.CONVERSATION_STATE)));
                c.setTransferPhone(string(cursor, ConversationTable.TRANSFER_PHONE));
                c.setLastMessage(string(cursor, ConversationTable.LAST_MESSAGE_TEXT));
                c.setLastMessageTime(cursor.getLong(cursor.getColumnIndex(ConversationTable.LAST_MESSAGE_TIME)));
                c.setCityCode(cursor.getInt(cursor.getColumnIndex(ConversationTable.CITY_CODE)));
                c.setUnReadNum(cursor.getInt(cursor.getColumnIndex(ConversationTable.UNREAD_NUM)));
                c.setIsDelete(cursor.getInt(cursor.getColumnIndex(ConversationTable.IS_DELETE)));
                c.setSpecialState(cursor.getInt(cursor.getColumnIndex(ConversationTable.SPECIAL_STATE)));
                // MEMBER_IDS holds all ids in one text column; an empty first id, or no ids at
                // all, gives an empty member list instead of a member query.
                String[] ids = ConversationDBAction.splitMemberIds(string(cursor, ConversationTable.MEMBER_IDS));
                if (ids.length > 0 && !TextUtils.isEmpty(ids[0])) {
                    // Opens a second cursor on the member table while the conversation cursor is
                    // still open; readMembers closes it.
                    c.setMembers(readMembers(memberDB.queryMembers(ids)));
                } else {
                    c.setMembers(new ArrayList<MemberInfo>());
                }
                list.add(c);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Converts the rows and closes the cursor, so callers must not use it afterwards.
     */
    private List<MemberInfo> readMembers(Cursor cursor) {
        List<MemberInfo> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                MemberInfo m = new MemberInfo();
                m.setMemberId(string(cursor, MemberTable.MEMBER_ID));
                m.setMemberName(string(cursor, MemberTable.MEMBER_NAME));
                m.setMemberAvatar(string(cursor, MemberTable.MEMBER_AVATAR));
                m.setMemberPhone(string(cursor, MemberTable.MEMBER_PHONE));
                m.setMemberType(cursor.getInt(cursor.getColumnIndex(MemberTable.MEMBER_TYPE)));
                m.setChatStatus(cursor.getInt(cursor.getColumnIndex(MemberTable.CHAT_STATUS)));
                m.setCityCode(cursor.getInt(cursor.getColumnIndex(MemberTable.CITY_CODE)));
                list.add(m);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String string(Cursor cursor, String column) {
        // Looks the column up by name on each call, so every row repeats its index lookups.
        return cursor.getString(cursor.getColumnIndex(column));
    }
}
