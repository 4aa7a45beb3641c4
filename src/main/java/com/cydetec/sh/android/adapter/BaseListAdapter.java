package com.cydetec.sh.android.adapter;

import android.widget.BaseAdapter;

public abstract class BaseListAdapter<T> extends BaseAdapter {
}
