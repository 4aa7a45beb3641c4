package com.module.chat.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.dev.framework.util.LToast;

/**
 * Asks for the phone number sent to the agent, filled with the last one sent.
 */
public class ConfirmSendPhoneDialog {

    /**
     * The user confirmed this number.
     */
    public interface OnConfirmSendPhoneListener {
        void onPhoneConfirmed(String phone);
    }

    private final Context context;
    private String defaultPhone;
    private OnConfirmSendPhoneListener listener;

    public ConfirmSendPhoneDialog(Context context) {
        this.context = context;
    }

    public void setDefaultPhone(String phone) {
        this.defaultPhone = phone;
    }

    public void setOnConfirmSendPhoneListener(OnConfirmSendPhoneListener listener) {
        this.listener = listener;
    }

    public void show() {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setText(defaultPhone);
        new AlertDialog.Builder(context)
                .setTitle("发送手机号")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        String phone = input.getText().toString().trim();
                        if (TextUtils.isEmpty(phone)) {
                            LToast.show("请输入手机号");
                        } else if (listener != null) {
                            listener.onPhoneConfirmed(phone);
                        }
                    }
                })
                .show();
    }
}
