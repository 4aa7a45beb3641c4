package com.torneza.view.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;

public interface StickyGridHeadersSimpleAdapter {

    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
