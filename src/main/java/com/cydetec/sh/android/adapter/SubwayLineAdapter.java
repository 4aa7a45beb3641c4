package com.cydetec.sh.android.adapter;

import android.widget.BaseAdapter;

public class SubwayLineAdapter extends BaseAdapter {
}
