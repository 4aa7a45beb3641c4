/*
 * Holds a record row's text views and its call and chat buttons, filled by the adapter.
 */
package com.torneza.android.host.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class HostShowRecordAdapter$ItemHolder {
    public TextView nameView;
    public TextView dateView;
    public ImageView callButton;
    public ImageView chatButton;
}
