package com.torneza.android.account;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class HouseSeeRecordNoteActivity extends BaseActivity {
}
