/*
 * Shows a fixed-width, non-cancelable dialog with three choices: encrypted send, plain send or
 * cancel. The constructor inflates the layout, makes this dialog the click listener of all three
 * buttons, then resizes the window. Each click calls the matching callback on the listener, if one
 * was set, and then dismisses. Because the dialog cannot be cancelled, it closes only through one
 * of these buttons.
 */
package com.module.chat.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class EncryptPhoneDialog extends AlertDialog implements View.OnClickListener {

    private OnEncryptPhoneListener listener;

    public EncryptPhoneDialog(Context context) {
        this(context, R.style.Theme_Transparent);
    }

    public EncryptPhoneDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
        adjustWindow();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_encryptphone, null);

        view.findViewById(R.id.view_encrypt_send).setOnClickListener(this);
        view.findViewById(R.id.view_plain_send).setOnClickListener(this);
        view.findViewById(R.id.view_cancel).setOnClickListener(this);

        // Zero spacing on all four sides stops AlertDialog from padding the custom view.
        setView(view, 0, 0, 0, 0);
        // Back press is ignored, so the user must pick one of the three buttons.
        setCancelable(false);
    }

    private void adjustWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = UIUtils.dp2px(300);
        // Shifts the vertical offset by whatever height the attributes hold at construction time.
        params.y = params.y - params.height;
        getWindow().setAttributes(params);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Hands the click to the GrowingIO agent first; the ids below decide what the app does.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.view_encrypt_send:
                //密文发送
                if (listener != null) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    listener.onEncryptSend();
                }
                dismiss();
                break;
            case R.id.view_plain_send:
                //明文发送
                if (listener != null) {
                    listener.onPlainSend();
                }
                dismiss();
                break;
            case R.id.view_cancel:
                //取消
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * May be null; each button then only dismisses.
     */
    public void setListener(OnEncryptPhoneListener listener) {
        this.listener = listener;
    }

    public interface OnEncryptPhoneListener {
        void onEncryptSend();

        void onPlainSend();

        void onCancel();
    }
}
