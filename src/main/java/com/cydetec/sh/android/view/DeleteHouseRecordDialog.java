/*
 * Two-button dialog for deleting a house record. Both buttons route through onClick to a listener
 * supplied later with setListener, which receives onConfirm or onCancel. The dialog never
 * dismisses itself; the listener must do that.
 */
package com.cydetec.sh.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

/**
 * 删除房源记录的对话框
 */
public class DeleteHouseRecordDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView confirmView;
    private TextView cancelView;
    private OnDeleteHouseRecordListener listener;

    public DeleteHouseRecordDialog(Context context,int themeResId) {
        super(context,themeResId);
        setContentView(R.layout.dialog_delete_ownerhouse);
        this.context = context;
        confirmView = (TextView) findViewById(R.id.tv_confirm_dialog_delete_house);
        cancelView = (TextView) findViewById(R.id.tv_cancel_dialog_delete_house);
        // Clicks are bound here, but their target is set separately. onClick calls listener
        // without a null check, so setListener must run before the user can tap.
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Every click is handed to VdsAgent first, before the id switch.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.tv_confirm_dialog_delete_house://确认删除
                listener.onConfirm();
                break;
            case R.id.tv_cancel_dialog_delete_house://取消
                listener.onCancel();
                break;
            default:
                break;
        }
    }
    public interface OnDeleteHouseRecordListener {
        void onConfirm();
        void onCancel();
    }
    public void setListener(OnDeleteHouseRecordListener listener){
        this.listener = listener;
    }
}
