package com.cydetec.sh.android.ownerscenter.adapter;

import android.widget.BaseAdapter;

public class PopBuildingNumberAdapter extends BaseAdapter {
}
