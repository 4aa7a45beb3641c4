/*
 * Low-level member table access. Writes take MemberInfo values or an id, and the two queries
 * return raw Cursors for one id or an array of ids.
 */
package com.module.chat.interfaces;

import android.database.Cursor;

import com.bean.chat.MemberInfo;

import java.util.List;

public interface IMemberDBAction {
    void insertMember(MemberInfo member);
    void deleteMember(String id);
    void updateMember(MemberInfo member);
    void insertMembers(List<MemberInfo> members);
    void removeMember(MemberInfo member);

    Cursor queryMember(String id);
    Cursor queryMembers(String[] id);

}
