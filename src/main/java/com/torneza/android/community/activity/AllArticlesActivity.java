package com.torneza.android.community.activity;

public class AllArticlesActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
