/*
 * Single-button message dialog that neither back press nor an outside tap can cancel. showMessage
 * sets the text and shows the dialog, and the confirm button hands control to the listener.
 */
package com.module.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

public class WeChatExceptionDialog extends Dialog implements View.OnClickListener {

    private TextView contentView;
    private WeChatExceptionDialogClickListener listener;

    public WeChatExceptionDialog(Context context, int theme) {
        super(context, theme);
        // The content view must be set before initView, because findViewById searches it.
        setContentView(R.layout.dialog_chat_exception);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        contentView = (TextView) findViewById(R.id.text_content);
        findViewById(R.id.text_confirm).setOnClickListener(this);
    }

    /**
     * Sets the text without showing the dialog; showMessage does both.
     */
    public void setContent(String content) {
        contentView.setText(content);
    }

    public void showMessage(String content) {
        contentView.setText(content);
        show();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.text_confirm:
                // Dismissal is tied to the listener. With none set, tapping confirm leaves the
                // dialog open, and since it cannot be cancelled it stays until it is dismissed
                // from code.
                if (listener != null) {
                    dismiss();
                    listener.onConfirm();
                }
                break;
        }
    }

    public void setListener(WeChatExceptionDialogClickListener listener) {
        this.listener = listener;
    }

    public interface WeChatExceptionDialogClickListener {
        void onConfirm();
    }
}
