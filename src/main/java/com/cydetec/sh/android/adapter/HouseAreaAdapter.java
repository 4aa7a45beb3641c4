package com.cydetec.sh.android.adapter;

import android.widget.BaseAdapter;

public class HouseAreaAdapter extends BaseAdapter {
}
