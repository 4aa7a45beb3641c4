package com.torneza.android.news;

public class CaptureActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
