/*
 * Names the conversation table and its columns and builds the SQL to create and drop it. Each row
 * gets an autoincrement _id, but conv_id carries no unique constraint, so keeping one row per id
 * depends on the existence check in ConversationDBAction.
 */
package com.module.chat.db.table;

import android.provider.BaseColumns;

public class ConversationTable {
	public static final String TABLE_NAME      = "conversation";

	public static final String CONV_ID = "conv_id";
	public static final String CONVERSATION_TYPE = "conversation_type";
	public static final String CONVERSATION_AVATAR = "conversation_avatar";
	public static final String CONVERSATION_TITLE = "conversation_title";
	public static final String CONVERSATION_STATE = "conversation_state";
	public static final String MEMBER_IDS = "member_ids";
	public static final String TRANSFER_PHONE = "transfer_phone";

	public static final String LAST_MESSAGE_TEXT = "last_message_text";
	public static final String LAST_MESSAGE_TIME = "last_message_time";
	public static final String CITY_CODE = "city_code";
	public static final String UNREAD_NUM = "unread_num";
	public static final String IS_DELETE = "is_delete";
	public static final String SPECIAL_STATE = "special_state";

	/**
	 * Data columns in creation order, without _id.
	 */
	public static final String[] COLUMNS = new String[] { 
			CONV_ID, CONVERSATION_TYPE, CONVERSATION_AVATAR, CONVERSATION_TITLE, CONVERSATION_STATE, MEMBER_IDS, 
			TRANSFER_PHONE, LAST_MESSAGE_TEXT, LAST_MESSAGE_TIME, CITY_CODE, UNREAD_NUM, IS_DELETE, SPECIAL_STATE
	};

	public static String getCreateTableSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS ");
		sb.append(TABLE_NAME);
		sb.append(" (");
		// _id comes from BaseColumns, the column name Android cursor adapters expect.
		sb.append(BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, ");
		sb.append(CONV_ID + " TEXT NOT NULL, ");
		sb.append(CONVERSATION_TYPE + " TEXT NOT NULL, ");
		sb.append(CONVERSATION_AVATAR + " TEXT, ");
		sb.append(CONVERSATION_TITLE + " TEXT, ");
		sb.append(CONVERSATION_STATE + " INTEGER, ");
		sb.append(MEMBER_IDS + " TEXT, ");
		sb.append(TRANSFER_PHONE + " TEXT, ");
		sb.append(LAST_MESSAGE_TEXT + " TEXT, ");
		// LONG is not a type name SQLite knows, so the column gets numeric affinity, which still
		// stores whole numbers as integers.
		sb.append(LAST_MESSAGE_TIME + " LONG, ");
		sb.append(CITY_CODE + " INTEGER, ");
		// These three NOT NULL columns must be set on every insert, and updateConversation puts
		// all of them.
		sb.append(UNREAD_NUM + " INTEGER NOT NULL, ");
		sb.append(IS_DELETE + " INTEGER NOT NULL, ");
		sb.append(SPECIAL_STATE + " INTEGER NOT NULL);");
		return sb.toString();
	}

	public static String getDropTableSql() {
		// IF EXISTS lets this run when the table was never created.
		return "DROP TABLE IF EXISTS " + TABLE_NAME;
	}
}
