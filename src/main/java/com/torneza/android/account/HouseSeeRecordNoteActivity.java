package com.torneza.android.account;

public class HouseSeeRecordNoteActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
