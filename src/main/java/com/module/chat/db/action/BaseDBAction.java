/*
 * Shared helpers for the chat table action classes. Each instance opens the writable database from
 * the singleton helper. Subclasses use that database along with helpers that build IN
 * placeholders, test whether a key row exists, and copy only set values into ContentValues for
 * partial updates.
 */
package com.module.chat.db.action;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.module.chat.db.ChatSQLiteOpenHelper;

class BaseDBAction {

	private static final int UNSET_INT = -1;

	/**
	 * Writable handle obtained once per instance in the constructor and used by every subclass
	 * query and write.
	 */
	SQLiteDatabase db;

	BaseDBAction() {
		ChatSQLiteOpenHelper instance = ChatSQLiteOpenHelper.getInstance();
		db = instance.getWritableDatabase();
	}

	// Builds "IN(?,?,...)" with one placeholder per argument
	String buildPlaceholders(int ids) {
		StringBuilder sb = new StringBuilder("IN(");
		for (int i = 0; i < ids; i++) {
			sb.append("?");
			sb.append(i != ids - 1 ? "," : ")");
		}
		return sb.toString();
	}

	// An empty key value counts as existing
	boolean recordExists(String table, String keyColumn, String value) {
		// A null key is treated the same way, since TextUtils.isEmpty returns true for null.
		if (TextUtils.isEmpty(value)) {
			return true;
		}
		Cursor cursor = null;
		try {
			String selection = keyColumn + "=?";
			// Only the key column is fetched because the row count alone decides the answer, and
			// the finally block closes the cursor on both return paths.
			cursor = db.query(table, new String[] {keyColumn}, selection, new String[] {value}, null, null, null);
			if (cursor.getCount() > 0) {
				return true;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}

	void putNonEmptyString(ContentValues values, String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			values.put(key, value);
		}
	}

	/**
	 * -1 marks an int field as unset, so a value of -1 is left out of the ContentValues and the
	 * stored column keeps its value.
	 */
	void putIntIfSet(ContentValues values, String key, int value) {
		if (UNSET_INT != value) {
			values.put(key, value);
		}
	}

	/**
	 * Uses the same -1 sentinel as UNSET_INT, for long fields.
	 */
	void putLongIfSet(ContentValues values, String key, long value) {
		if (-1 != value) {
			values.put(key, value);
		}
	}
}
