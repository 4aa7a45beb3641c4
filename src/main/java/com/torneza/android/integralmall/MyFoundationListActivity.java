package com.torneza.android.integralmall;

public class MyFoundationListActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
