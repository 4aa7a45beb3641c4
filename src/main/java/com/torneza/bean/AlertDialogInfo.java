package com.torneza.bean;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/** What a MyAlertDialog shows: title, then a message, items, an adapter or a custom view, and its buttons. */
public class AlertDialogInfo {
    public CharSequence title;
    public CharSequence message;
    public CharSequence[] items;
    public ListAdapter adapter;
    public int layoutResId;
    public View view;
    public DialogInterface.OnClickListener listener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
