package com.torneza.android.integralmall;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class InviteFriendActivity extends BaseActivity {
}
