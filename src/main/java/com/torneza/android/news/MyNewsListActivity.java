package com.torneza.android.news;

public class MyNewsListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
