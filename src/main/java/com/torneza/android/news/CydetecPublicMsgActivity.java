package com.torneza.android.news;

public class CydetecPublicMsgActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
