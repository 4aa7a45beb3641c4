package com.torneza.android.datachannel;

public class SearchDataChannelSuggestActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
