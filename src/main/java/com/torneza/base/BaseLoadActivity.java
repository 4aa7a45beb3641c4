package com.torneza.base;

import com.torneza.middlewarelibrary.base.BaseActivity;

/** Base of a host screen that loads one result of type T (a search suggestion list, say). */
public class BaseLoadActivity<T> extends BaseActivity {
}
