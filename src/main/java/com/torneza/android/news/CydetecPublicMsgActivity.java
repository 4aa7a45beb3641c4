package com.torneza.android.news;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class CydetecPublicMsgActivity extends BaseActivity {
}
