package com.torneza.android.news;

public class PicSelectActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
