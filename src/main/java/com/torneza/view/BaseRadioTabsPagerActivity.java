package com.torneza.view;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class BaseRadioTabsPagerActivity extends BaseActivity {

    protected void initContentView() {
    }

    protected void initTabs() {
    }
}
