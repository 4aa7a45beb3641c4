package com.torneza.android.integralmall;

public class InviteFriendActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
