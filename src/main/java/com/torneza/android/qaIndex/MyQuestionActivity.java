package com.torneza.android.qaIndex;

public class MyQuestionActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
