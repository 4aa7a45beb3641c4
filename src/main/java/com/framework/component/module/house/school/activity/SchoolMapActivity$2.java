/*
 * Click listener for the chat entry on the school map screen. It reads the application-wide User
 * field at click time, so the target follows the current login state. With no user it opens the
 * login screen, and otherwise it opens the chat list, both started from the activity it was built
 * with.
 */
package com.framework.component.module.house.school.activity;

import android.content.Intent;
import android.view.View;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.cydetec.sh.android.activity.ChatListActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.application.BaseApplication;

/**
 * 类描述: 聊天入口
 */

class ChatEntryClickListener extends NoDoubleClickListener {
    final SchoolMapActivity activity;
    ChatEntryClickListener(SchoolMapActivity schoolMapActivity) {
        this.activity=schoolMapActivity;
    }
    @Override
    public void onNoDoubleClick(View v) {
        Intent intent;
        if (BaseApplication.User == null) {
            intent = new Intent(activity, UserLoginActivity.class);
        } else {
            intent = new Intent(activity, ChatListActivity.class);
        }
        activity.startActivity(intent);
    }
}
