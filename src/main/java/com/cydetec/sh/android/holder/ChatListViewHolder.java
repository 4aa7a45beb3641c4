package com.cydetec.sh.android.holder;

public class ChatListViewHolder {
}
