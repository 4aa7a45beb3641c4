package com.torneza.view.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/** A grid adapter whose items are grouped under headers: items with the same header id share one. */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
