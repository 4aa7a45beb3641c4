/*
 * Low-level conversation table access. Queries return raw Cursors that the caller reads and
 * closes. Writes take a ConversationInfo, a list of them, or an id with an int flag or count.
 */
package com.module.chat.interfaces;

import android.database.Cursor;

import com.bean.chat.ConversationInfo;

import java.util.List;

public interface IConversationDBAction {

    Cursor queryTop();
    Cursor queryConversation(String conversationType);
    Cursor queryUnread();
    Cursor queryAll();
    Cursor queryVisible();

    Cursor queryByType(String conversationType);

    /**
     * Offset-and-limit paging, e.g. offset 20 with limit 10 asks for rows 21 to 30.
     */
    Cursor queryPage(int offset, int limit);

    void insertConversation(ConversationInfo conversation);

    void deleteById(String id);
    void deleteConversation(ConversationInfo conversation);
    void insertConversations(List<ConversationInfo> latest);

    void updateConversation(ConversationInfo conversation);
    void updateStatus(String id, int isShow);
    void updateUnread(String id, int num);
    void updateTop(String id, int isTop);

    boolean isEmpty();

}
