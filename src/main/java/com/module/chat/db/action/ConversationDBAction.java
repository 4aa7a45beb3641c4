/*
 * Reads and writes conversation rows keyed by conv_id. insertConversation and insertConversations
 * route each item through recordExists. An existing id goes to deleteConversation, which updates
 * only the fields that are set, and a new id goes to updateConversation, which inserts a full row.
 * Member ids are stored as one comma-joined string that splitMemberIds turns back into an array.
 * The is_delete column also holds the value written by updateTop, and the list queries filter on
 * it together with last_message_time.
 */
package com.module.chat.db.action;

import android.content.ContentValues;
import android.database.Cursor;

import com.bean.chat.ConversationInfo;
import com.bean.chat.MemberInfo;
import com.module.chat.db.table.ConversationTable;
import com.module.chat.interfaces.IConversationDBAction;

import java.util.List;

public class ConversationDBAction extends BaseDBAction implements IConversationDBAction {

	@Override
	public Cursor queryConversation(String conv_id) {
		// The limit "1" returns at most one row, with all columns.
		return db.query(ConversationTable.TABLE_NAME, null, ConversationTable.CONV_ID + "=?", new String[] {conv_id}, null, null, null, "1");
	}

	@Override
	public Cursor queryAll() {
		// Negative values skip the limit clause, so every conversation with is_delete 0 and a
		// positive last message time is returned.
		return queryPage(-1, -1);
	}

	@Override
	public Cursor queryPage(int Limit, int Offset) {
		String selection = ConversationTable.IS_DELETE + " =? AND " + ConversationTable.LAST_MESSAGE_TIME + " >?";
		String[] selectionArgs = new String[] {"0", "0"};
		String orderBy = ConversationTable.LAST_MESSAGE_TIME + " desc";
		String limit = null;
		// SQLite reads "a,b" as offset a then count b, so queryPage(20, 10) builds "20,10", skips
		// 20 rows and returns up to 10; either argument below zero drops the limit.
		if (Limit >= 0 && Offset >= 0) {
			limit = Limit + "," + Offset;
		}
		return db.query(ConversationTable.TABLE_NAME, null, selection, selectionArgs, null, null, orderBy, limit);
	}

	@Override
	public Cursor queryVisible() {
		// Matches "singleChat" conversations whose state is 1, with is_delete 0 and a positive
		// last message time, newest first.
		String selection = ConversationTable.CONVERSATION_TYPE + " =? AND " + ConversationTable.CONVERSATION_STATE + " =? AND "
				+ ConversationTable.IS_DELETE + " =? AND " + ConversationTable.LAST_MESSAGE_TIME + " >?";
		String[] selectionArgs = new String[] {"singleChat", "1", "0", "0"};
		String orderBy = ConversationTable.LAST_MESSAGE_TIME + " desc";
		return db.query(ConversationTable.TABLE_NAME, null, selection, selectionArgs, null, null, orderBy);
	}

	@Override
	public void insertConversation(ConversationInfo conversation) {
		String convId = conversation.getConversationId();
		// A null or empty id counts as existing here, so it takes the partial-update path rather
		// than an insert.
		if (recordExists(ConversationTable.TABLE_NAME, ConversationTable.CONV_ID, convId)) {
			deleteConversation(conversation);
		} else {
			// A new id is written by updateConversation, which performs the insert.
			updateConversation(conversation);
		}
	}

	@Override
	public void insertConversations(List<ConversationInfo> conversations) {
		for (ConversationInfo info : conversations) {
			insertConversation(info);
		}
	}

	@Override
	public void updateConversation(ConversationInfo conversation) {
		// Inserts a complete row from every field, nulls included; conv_id, conversation_type,
		// unread_num, is_delete and special_state are NOT NULL in the schema, and db.insert
		// reports a rejected row through its return value rather than an exception.
		ContentValues values = new ContentValues();
		values.put(ConversationTable.CONV_ID, conversation.getConversationId());
		values.put(ConversationTable.CONVERSATION_TYPE, conversation.getConversationType());
		values.put(ConversationTable.CONVERSATION_AVATAR, conversation.getConversationAvatar());
		values.put(ConversationTable.CONVERSATION_TITLE, conversation.getConversationTitle());
		values.put(ConversationTable.CONVERSATION_STATE, conversation.getRealConversationState());
		values.put(ConversationTable.MEMBER_IDS, joinMemberIds(conversation.getMembers()));
		values.put(ConversationTable.TRANSFER_PHONE, conversation.getTransferPhone());
		values.put(ConversationTable.LAST_MESSAGE_TEXT, conversation.getLastMessage());
		values.put(ConversationTable.LAST_MESSAGE_TIME, conversation.getLastMessageTime());
		values.put(ConversationTable.CITY_CODE, conversation.getCityCode());
		values.put(ConversationTable.UNREAD_NUM, conversation.getUnReadNum());
		values.put(ConversationTable.IS_DELETE, conversation.getIsDelete());
		values.put(ConversationTable.SPECIAL_STATE, conversation.getSpecialState());
		db.insert(ConversationTable.TABLE_NAME, null, values);
	}

	@Override
	public void deleteConversation(ConversationInfo conversation) {
		String convId = conversation.getConversationId();
		// Updates the existing row in place with only the fields that carry a value, so empty
		// strings and -1 numbers keep what is stored; conv_id, is_delete and special_state are not
		// written here.
		ContentValues values = new ContentValues();
		putNonEmptyString(values, ConversationTable.CONVERSATION_TYPE, conversation.getConversationType());
		putNonEmptyString(values, ConversationTable.CONVERSATION_AVATAR, conversation.getConversationAvatar());
		putNonEmptyString(values, ConversationTable.CONVERSATION_TITLE, conversation.getConversationTitle());
		putIntIfSet(values, ConversationTable.CONVERSATION_STATE, conversation.getRealConversationState());
		putNonEmptyString(values, ConversationTable.MEMBER_IDS, joinMemberIds(conversation.getMembers()));
		putNonEmptyString(values, ConversationTable.TRANSFER_PHONE, conversation.getTransferPhone());
		putNonEmptyString(values, ConversationTable.LAST_MESSAGE_TEXT, conversation.getLastMessage());
		putLongIfSet(values, ConversationTable.LAST_MESSAGE_TIME, conversation.getLastMessageTime());
		putIntIfSet(values, ConversationTable.CITY_CODE, conversation.getCityCode());
		// The unread count is overwritten only for push-type conversations; other conversations
		// keep their stored count.
		if (conversation.isPushType()) {
			putIntIfSet(values, ConversationTable.UNREAD_NUM, conversation.getUnReadNum());
		}
		db.update(ConversationTable.TABLE_NAME, values, ConversationTable.CONV_ID + "=?", new String[] {convId});
	}

	@Override
	public void updateUnread(String conv_id, int unread_num) {
		ContentValues values = new ContentValues();
		// Sets the count outright rather than adding to it; if no row has that id, nothing
		// changes.
		values.put(ConversationTable.UNREAD_NUM, unread_num);
		db.update(ConversationTable.TABLE_NAME, values, ConversationTable.CONV_ID + "=?", new String[] {conv_id});
	}

	@Override
	public Cursor queryByType(String conv_id) {
		// Filters by conv_id and returns only the unread_num column of at most one row.
		return db.query(ConversationTable.TABLE_NAME, new String[] {ConversationTable.UNREAD_NUM}, ConversationTable.CONV_ID + "=?", new String[] {conv_id}, null, null, null, "1");
	}

	@Override
	public Cursor queryUnread() {
		// There is no filter, so rows with any is_delete value are included.
		return db.query(ConversationTable.TABLE_NAME, new String[] {ConversationTable.UNREAD_NUM}, null, null, null, null, null);
	}

	@Override
	public void updateTop(String conv_id, int Top) {
		ContentValues values = new ContentValues();
		// The value goes into is_delete, the same column queryPage requires to be 0 and queryTop
		// matches against 1.
		values.put(ConversationTable.IS_DELETE, Top);
		db.update(ConversationTable.TABLE_NAME, values, ConversationTable.CONV_ID + "=?", new String[] {conv_id});
	}

	@Override
	public Cursor queryTop() {
		// Returns only conv_id for rows whose is_delete is 1 or whose last message time is
		// negative, in no set order.
		String selection = ConversationTable.IS_DELETE + " =? OR " + ConversationTable.LAST_MESSAGE_TIME + " <?";
		String[] selectionArgs = new String[] {"1", "0"};
		return db.query(ConversationTable.TABLE_NAME, new String[] {ConversationTable.CONV_ID}, selection, selectionArgs, null, null, null);
	}

	@Override
	public void updateStatus(String conv_id, int status) {
		ContentValues values = new ContentValues();
		// special_state is otherwise written only on insert, since deleteConversation leaves it
		// out.
		values.put(ConversationTable.SPECIAL_STATE, status);
		db.update(ConversationTable.TABLE_NAME, values, ConversationTable.CONV_ID + "=?", new String[] {conv_id});
	}

	@Override
	public boolean isEmpty() {
		boolean isEmpty = true;
		Cursor cursor = null;
		try {
			String sql = "SELECT COUNT(*) FROM " + ConversationTable.TABLE_NAME;
			cursor = db.rawQuery(sql, null);
			if (cursor != null) {
				cursor.moveToFirst();
				// COUNT(*) yields one row, so the extra checks only cover a cursor with no row or
				// column; the table counts as empty when the count is 0.
				isEmpty = cursor.getCount() == 0 || cursor.getColumnCount() == 0 || cursor.getInt(0) == 0;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return isEmpty;
	}

	@Override
	public void deleteById(String convId) {
		// Removes every row with that id, including duplicates, since the schema has no unique
		// constraint on conv_id.
		db.delete(ConversationTable.TABLE_NAME, ConversationTable.CONV_ID + "=?", new String[] {convId});
	}

	private String joinMemberIds(List<MemberInfo> list) {
		// A null list yields an empty string, which deleteConversation skips and
		// updateConversation stores as is; members a, b, c give "a,b,c".
		StringBuilder sb = new StringBuilder();
		if (list == null) {
			return sb.toString();
		}
		for (int i = 0; i < list.size(); i++) {
			MemberInfo member = list.get(i);
			sb.append(member.getMemberId());
			if (i != list.size() - 1) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	public static String[] splitMemberIds(String splitString) {
		// Reverses joinMemberIds: "a,b,c" gives three ids, while an empty string gives one empty
		// element, as String.split does; only null gives an empty array.
		return splitString == null ? new String[0] : splitString.split(",");
	}
}
