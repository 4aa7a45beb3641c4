package com.torneza.android.news;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class CaptureActivity extends BaseActivity {
}
