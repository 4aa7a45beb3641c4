package com.cydetec.plugin.lianjiaim.event;

import com.cydetec.sdk.im.db.table.User;
import java.util.List;

/**
 * Users (agents) for the IM address book.
 */
public class InsertUserListEvent {
    public final List<User> users;

    public InsertUserListEvent(List<User> users) {
        this.users = users;
    }
}
