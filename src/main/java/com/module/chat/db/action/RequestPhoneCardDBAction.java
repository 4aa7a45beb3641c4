/*
 * Keeps a state string per message id in request_phone_card. deleteRequest writes the state either
 * way: it updates the row when recordExists finds the message id and otherwise inserts one.
 * queryRequest reads back just the state.
 */
package com.module.chat.db.action;

import android.content.ContentValues;
import android.database.Cursor;

import com.module.chat.db.table.RequestPhoneCardTable;
import com.module.chat.interfaces.IRequestPhoneCardDBAction;

public class RequestPhoneCardDBAction extends BaseDBAction implements IRequestPhoneCardDBAction {
	

	@Override
	public Cursor queryRequest(String messageId) {
		// Returns only the state column of at most one matching row.
		return db.query(RequestPhoneCardTable.TABLE_NAME, new String[]{RequestPhoneCardTable.STATE}, RequestPhoneCardTable.MESSAGE_ID + "=?", new String[]{messageId}, null, null, null, "1");
	}

	@Override
	public void insertRequest(String messageId, String state) {
		ContentValues values = new ContentValues();
		values.put(RequestPhoneCardTable.MESSAGE_ID, messageId);
		values.put(RequestPhoneCardTable.STATE, state);
		// Adds a row without checking for an existing one; deleteRequest is the path that checks
		// first.
		db.insert(RequestPhoneCardTable.TABLE_NAME, null, values);
	}

	@Override
	public void updateRequest(String messageId, String state) {
		ContentValues values = new ContentValues();
		values.put(RequestPhoneCardTable.STATE, state);
		db.update(RequestPhoneCardTable.TABLE_NAME, values, RequestPhoneCardTable.MESSAGE_ID + "=?", new String[] {messageId});
	}

	@Override
	public void deleteRequest(String messageId, String state) {
		// A null or empty messageId counts as existing, so it goes to updateRequest rather than
		// insertRequest.
		if (recordExists(RequestPhoneCardTable.TABLE_NAME, RequestPhoneCardTable.MESSAGE_ID, messageId)) {
			updateRequest(messageId, state);
		} else {
			insertRequest(messageId, state);
		}
	}

}
