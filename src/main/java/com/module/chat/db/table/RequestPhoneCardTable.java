/*
 * Names the request_phone_card table, whose rows pair a message id with a text state, and builds
 * its create and drop SQL.
 */
package com.module.chat.db.table;

import android.provider.BaseColumns;

public class RequestPhoneCardTable {
	public static final String TABLE_NAME      = "request_phone_card";

	public static final String MESSAGE_ID = "message_id";
	public static final String STATE = "state";

	public static final String[] COLUMNS = new String[] { 
			MESSAGE_ID, STATE
	};

	public static String getCreateTableSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS ");
		sb.append(TABLE_NAME);
		sb.append(" (");
		sb.append(BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, ");
		sb.append(MESSAGE_ID + " TEXT NOT NULL, ");
		// Both columns are NOT NULL, so insertRequest needs a non-null id and state.
		sb.append(STATE + " TEXT NOT NULL);");
		return sb.toString();
	}

	public static String getDropTableSql() {
		return "DROP TABLE IF EXISTS " + TABLE_NAME;
	}

}
