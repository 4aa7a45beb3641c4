/*
 * One-button notice dialog. Tapping tv_know calls onConfirmClick on the listener passed in at
 * construction; the dialog does not dismiss itself.
 */
package com.cydetec.sh.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.OnDialogClickListener;

/**
 * 不能出售提示的dialog
 */
public class NoSellDialog extends Dialog implements View.OnClickListener {

    private TextView knowView;
    private OnDialogClickListener listener;

    public NoSellDialog(Context context, int theme, OnDialogClickListener listener) {
        super(context, theme);
        setContentView(R.layout.dialog_no_sell);
        // The listener is stored before the views are bound. onClick dereferences it without a
        // check, so a null listener makes the tap throw.
        this.listener = listener;
        // Views are found only after setContentView, because Dialog lookups need the layout
        // attached.
        findViews();
        setListeners();
    }

    private void setListeners() {
        knowView.setOnClickListener(this);
    }

    private void findViews() {
        knowView = (TextView) findViewById(R.id.tv_know);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Each click reaches VdsAgent before the id switch.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.tv_know://知道了
                listener.onConfirmClick();
                break;
            default:
                break;
        }
    }
}
