package com.torneza.android.news;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class CommunityMonReportListActivity extends BaseActivity {
}
