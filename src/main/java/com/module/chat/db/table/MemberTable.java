/*
 * Names the member table and its columns and builds its create and drop SQL. member_id is not
 * declared unique, so MemberDBAction checks for an existing row before inserting.
 */
package com.module.chat.db.table;

import android.provider.BaseColumns;

public class MemberTable {
	public static final String TABLE_NAME      = "member";

	public static final String MEMBER_ID = "member_id";
	public static final String MEMBER_NAME = "member_name";
	public static final String MEMBER_AVATAR = "member_avatar";
	public static final String MEMBER_PHONE = "member_phone";
	public static final String MEMBER_TYPE = "member_type";
	public static final String CHAT_STATUS = "chat_status";
	public static final String CITY_CODE = "city_code";

	public static final String[] COLUMNS = new String[] { 
			MEMBER_ID, MEMBER_NAME, MEMBER_AVATAR, MEMBER_PHONE, MEMBER_TYPE, CHAT_STATUS, CITY_CODE
	};

	public static String getCreateTableSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS ");
		sb.append(TABLE_NAME);
		sb.append(" (");
		sb.append(BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, ");
		// member_id and member_name are the only required data columns, so an insert missing
		// either is rejected.
		sb.append(MEMBER_ID + " TEXT NOT NULL, ");
		sb.append(MEMBER_NAME + " TEXT NOT NULL, ");
		sb.append(MEMBER_AVATAR + " TEXT, ");
		sb.append(MEMBER_PHONE + " TEXT, ");
		sb.append(MEMBER_TYPE + " INTEGER, ");
		sb.append(CHAT_STATUS + " INTEGER, ");
		// The type, status and city code columns are INTEGER and may be null.
		sb.append(CITY_CODE + " INTEGER);");
		return sb.toString();
	}

	public static String getDropTableSql() {
		// IF EXISTS keeps this from failing when the table is absent.
		return "DROP TABLE IF EXISTS " + TABLE_NAME;
	}

}
