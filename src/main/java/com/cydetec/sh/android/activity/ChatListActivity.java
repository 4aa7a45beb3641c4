package com.cydetec.sh.android.activity;

/**
 * The chat list the plug-in's screens open: the conversations of ChatOldListActivity.
 */
public class ChatListActivity extends ChatOldListActivity {
}
