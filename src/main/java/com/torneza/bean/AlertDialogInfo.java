package com.torneza.bean;

import android.view.View;
import android.widget.ListAdapter;
import java.io.Serializable;
import java.util.List;

public class AlertDialogInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public ListAdapter adapter;
    public CharSequence[] items;
    public int layoutResId;
    public OnClickListener listener;
    public int message;
    public OnClickListener negativeButtonListener;
    public CharSequence negativeButtonText;
    public OnClickListener positiveButtonListener;
    public CharSequence positiveButtonText;
    public CharSequence title;
    public View view;
}
