package com.module.chat.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirm dialog of a conversation or message (delete, resend ...): title, text, cancel and
 * confirm; confirm calls the listener.
 */
public class CommonConversationDialog {

    /**
     * The user confirmed.
     */
    public interface OnCommonConversationDialogClick {
        void onConfirm();
    }

    private final Context context;
    private String titleText;
    private String contentText;
    private String confirmText = "确认";
    private String cancelText = "取消";
    private OnCommonConversationDialogClick listener;

    public CommonConversationDialog(Context context) {
        this.context = context;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setDialogClickListener(OnCommonConversationDialogClick listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setMessage(contentText)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .show();
    }
}
