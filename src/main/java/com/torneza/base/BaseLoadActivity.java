package com.torneza.base;

import com.torneza.middlewarelibrary.base.BaseActivity;

public class BaseLoadActivity<T> extends BaseActivity {
}
