/*
 * Lays out its inputs in code as a vertical stack and sends the raw input to a presenter that is
 * set after construction; taps made before setPresenter do nothing. The link and the no-password
 * dialog both switch mode by calling the listener with true. The identify-code dialog is kept in a
 * field so that a new one replaces the old. Its answers go to the presenter, which therefore also
 * acts as the IIdentifyCodeListener.
 */
package com.torneza.android.account.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.account.presenter.NormalLoginPresenter;

/**
 * Password login: phone number and password, a login button, and a link back to the SMS-code
 * login. The presenter opens the identify-code dialog when the server asks for one.
 */
public class NormalLoginView extends LinearLayout {
    private EditText accountInput;
    private EditText passwordInput;
    private View switchText;
    private NormalLoginPresenter presenter;
    private BaseLoginView.OnLoginTypeChangeListener listener;
    private Dialog identifyCodeDialog;

    public NormalLoginView(Context context) {
        this(context, null);
    }

    public NormalLoginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        accountInput = new EditText(context);
        accountInput.setHint(R.string.login_hint_account);
        // The phone input type only brings up a dial-pad keyboard; nothing here limits the text to
        // digits.
        accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(accountInput);
        passwordInput = new EditText(context);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(passwordInput);
        Button loginButton = new Button(context);
        loginButton.setText(R.string.go_login);
        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // Both texts are passed untrimmed and unchecked.
                    presenter.login(accountInput.getText().toString(), passwordInput.getText().toString());
                }
            }
        });
        addView(loginButton);
        TextView quickLogin = new TextView(context);
        quickLogin.setText(R.string.phone_num_login);
        quickLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // true selects the SMS-code login.
                    listener.onLoginTypeChange(true);
                }
            }
        });
        // Kept in a field so the keyboard callbacks can hide and show the link.
        switchText = quickLogin;
        addView(quickLogin);
    }

    /**
     * Returns the field even when it is null or was not showing, so callers must allow null; the
     * field keeps its reference after dismiss.
     */
    public Dialog dismissIdentifyCodeDialog() {
        if (identifyCodeDialog != null && identifyCodeDialog.isShowing()) {
            identifyCodeDialog.dismiss();
        }
        return identifyCodeDialog;
    }

    /** The account has no password yet: offers the SMS-code login instead. */
    public Dialog showConfirmDialog() {
        Dialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.init_login_password)
                .setPositiveButton(R.string.phone_num_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onLoginTypeChange(true);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        return dialog;
    }

    public Dialog showIdentifyCodeDialog() {
        // Any open prompt is closed first so two never stack up; if the presenter is still null,
        // the new dialog's buttons report to no one.
        dismissIdentifyCodeDialog();
        identifyCodeDialog = IdentifyCodeDialogs.show(getContext(), presenter);
        return identifyCodeDialog;
    }

    public void setPresenter(NormalLoginPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnLoginTypeChangeListener(BaseLoginView.OnLoginTypeChangeListener onLoginTypeChangeListener) {
        this.listener = onLoginTypeChangeListener;
    }

    public String getAccount() {
        return accountInput.getText().toString();
    }

    public String getTitle() {
        return getContext().getString(R.string.normal_login);
    }

    /** The mode switch makes room for the keyboard while it is up. */
    public void onKeyboardShown() {
        // GONE rather than INVISIBLE, so the link's space is given back.
        switchText.setVisibility(GONE);
    }

    public void onKeyboardHidden() {
        switchText.setVisibility(VISIBLE);
    }

    public void setAccount(String account) {
        accountInput.setText(account);
    }
}
