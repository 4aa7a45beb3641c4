package com.cydetec.sh.android.event;

import com.cydetec.sh.android.bean.ChatPersonBean;

/** Asks the chat list adapter to drop one conversation row. */
public class ChatListAdapterEvent {
    public ChatPersonBean bean;
}
