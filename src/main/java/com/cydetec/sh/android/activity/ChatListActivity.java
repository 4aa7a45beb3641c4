package com.cydetec.sh.android.activity;

public class ChatListActivity extends ChatOldListActivity {
}
