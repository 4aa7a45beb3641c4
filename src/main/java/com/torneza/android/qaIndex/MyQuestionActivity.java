package com.torneza.android.qaIndex;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class MyQuestionActivity extends BaseActivity {
}
