/*
 * A centered confirmation dialog with one remove action. Its only job is to tell a registered
 * listener that the user tapped the remove view. Dismissing the dialog and doing the removal are
 * left to that listener. The caller creates it, shows it, and sets the listener before the user
 * can tap.
 */
package com.module.house.watched.list;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

public class RemoveWatchedRecordDialog extends Dialog {
    /**
     * Callback fired when the remove view is tapped. The dialog does not dismiss itself, so the
     * implementer must call dismiss.
     */
    public interface OnRemoveRecordListener{
        void onRemoveRecord();
    }
    private OnRemoveRecordListener removeRecordListener;
    public void setRemoveRecordListener(OnRemoveRecordListener removeRecordListener) {
        this.removeRecordListener = removeRecordListener;
    }

    public RemoveWatchedRecordDialog(Context context) {
        // Uses the transparent dialog theme so the layout's own background is what the user sees.
        this(context, R.style.CustomTransparentDialog);
    }

    protected RemoveWatchedRecordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public RemoveWatchedRecordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remove_watched_record);
        getWindow().setGravity(Gravity.CENTER);
        // Tapping outside the window cancels the dialog without notifying the listener.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is first reported to the VdsAgent instrumentation and then passed on
                // to the listener.
                VdsAgent.onClick(this, v);
                removeRecordListener.onRemoveRecord();
            }
        });
    }
}
