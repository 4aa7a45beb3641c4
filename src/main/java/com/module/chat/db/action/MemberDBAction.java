/*
 * Stores chat members keyed by member_id, using the same flow as the conversation actions.
 * insertMember checks recordExists and sends an existing id to removeMember, which rewrites every
 * non-id column, or a new id to updateMember, which inserts a full row. queryMembers fetches many
 * ids at once through an IN clause built by buildPlaceholders.
 */
package com.module.chat.db.action;

import android.content.ContentValues;
import android.database.Cursor;

import com.bean.chat.MemberInfo;
import com.module.chat.db.table.MemberTable;
import com.module.chat.interfaces.IMemberDBAction;

import java.util.List;

public class MemberDBAction extends BaseDBAction implements IMemberDBAction {

	@Override
	public Cursor queryMember(String member_id) {
		// At most one row, with all columns.
		return db.query(MemberTable.TABLE_NAME, null, MemberTable.MEMBER_ID + "=?", new String[] {member_id}, null, null, null, "1");
	}

	@Override
	public Cursor queryMembers(String[] member_ids) {
		// One placeholder per id, so ["a","b"] gives "member_id IN(?,?)"; the array must hold at
		// least one id.
		String selection = MemberTable.MEMBER_ID + " " + buildPlaceholders(member_ids.length);
		String[] selectionArgs = member_ids;
		return db.query(MemberTable.TABLE_NAME, null, selection, selectionArgs, null, null, null);
	}

	@Override
	public void insertMember(MemberInfo member) {
		String memberId = member.getMemberId();
		// A null or empty id counts as existing, so it goes to removeMember rather than an insert.
		if (recordExists(MemberTable.TABLE_NAME, MemberTable.MEMBER_ID, memberId)) {
			removeMember(member);
		} else {
			updateMember(member);
		}
	}

	@Override
	public void insertMembers(List<MemberInfo> members) {
		for (MemberInfo info : members) {
			insertMember(info);
		}
	}

	@Override
	public void updateMember(MemberInfo member) {
		// Inserts a new row; member_id and member_name are NOT NULL in the schema, so a null name
		// makes db.insert reject the row.
		ContentValues values = new ContentValues();
		values.put(MemberTable.MEMBER_ID, member.getMemberId());
		values.put(MemberTable.MEMBER_NAME, member.getMemberName());
		values.put(MemberTable.MEMBER_AVATAR, member.getMemberAvatar());
		values.put(MemberTable.MEMBER_PHONE, member.getMemberPhone());
		values.put(MemberTable.MEMBER_TYPE, member.getMemberType());
		values.put(MemberTable.CHAT_STATUS, member.getChatStatus());
		values.put(MemberTable.CITY_CODE, member.getCityCode());
		db.insert(MemberTable.TABLE_NAME, null, values);
	}

	@Override
	public void removeMember(MemberInfo member) {
		String memberId = member.getMemberId();
		// Every non-id column is written, so the stored row takes the member's values, nulls
		// included, unlike the conversation partial update.
		ContentValues values = new ContentValues();
		values.put(MemberTable.MEMBER_NAME, member.getMemberName());
		values.put(MemberTable.MEMBER_AVATAR, member.getMemberAvatar());
		values.put(MemberTable.MEMBER_PHONE, member.getMemberPhone());
		values.put(MemberTable.MEMBER_TYPE, member.getMemberType());
		values.put(MemberTable.CHAT_STATUS, member.getChatStatus());
		values.put(MemberTable.CITY_CODE, member.getCityCode());
		db.update(MemberTable.TABLE_NAME, values, MemberTable.MEMBER_ID + "=?", new String[] {memberId});
	}

	@Override
	public void deleteMember(String accountCode) {
		// Deletes all rows whose member_id equals the given value.
		db.delete(MemberTable.TABLE_NAME, MemberTable.MEMBER_ID + "=?", new String[] {accountCode});
	}

}
