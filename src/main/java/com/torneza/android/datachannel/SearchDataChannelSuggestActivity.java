package com.torneza.android.datachannel;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class SearchDataChannelSuggestActivity extends BaseActivity {
}
