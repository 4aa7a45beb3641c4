package com.torneza.android.community.activity;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class AllArticlesActivity extends BaseActivity {
}
