package com.torneza.android.news;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class PicSelectActivity extends BaseActivity {

    public interface onSelectListener {
    }
}
