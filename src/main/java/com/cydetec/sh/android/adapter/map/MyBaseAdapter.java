package com.cydetec.sh.android.adapter.map;

import android.widget.BaseAdapter;

public abstract class MyBaseAdapter<T> extends BaseAdapter {
}
