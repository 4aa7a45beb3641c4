package com.torneza.android.news;

public class CommunityMonReportListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
