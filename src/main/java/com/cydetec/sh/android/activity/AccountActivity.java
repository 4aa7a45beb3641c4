package com.cydetec.sh.android.activity;

import com.torneza.android.account.UserInfoActivity;

/**
 * The plug-in's "my account" entry: the account screen is the app's user info screen.
 */
public class AccountActivity extends UserInfoActivity {
}
