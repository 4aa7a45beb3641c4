/*
 * Builds the form in code: a phone field, a hidden picture-code row, an SMS-code row with its send
 * button, a password field and a submit button. The buttons only forward field text to the
 * presenter, which is given later through setPresenter, and until then every click is ignored. The
 * presenter drives the view back through onAuthCodeSent, showVerifyCodeView, hideVerifyCodeView
 * and the identify-code dialog methods. setType decides whether submit registers or resets the
 * password. The send countdown is the only timer, and it is cancelled when restarted and when the
 * view leaves the window.
 */
package com.torneza.android.account.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torneza.android.R;
import com.torneza.android.account.presenter.RegisterLoginPresenter;

/**
 * Phone, SMS code and password: registers an account, or finds (type 200) or first sets (type
 * 300) the login password, through its presenter. The picture code the server may ask for is a row of its own
 * for the register flow and a dialog for the password flow.
 */
public class RegisterLoginView extends LinearLayout {
    /**
     * One minute, ticked once a second by startCountdown.
     */
    private static final long COUNTDOWN_MILLIS = 60 * 1000L;

    private EditText phoneInput;
    private EditText smsCodeInput;
    private EditText passwordInput;
    private Button sendCodeButton;
    private Button submitButton;
    private LinearLayout verifyCodeRow;
    private EditText verifyCodeInput;
    private RegisterLoginPresenter presenter;
    /** 0 registers; 200 and 300 reset the password. */
    private int type;
    /**
     * Kept so a new dialog can close the old one and dismissIdentifyCodeDialog can reach it; null
     * until the first show.
     */
    private Dialog identifyCodeDialog;
    /**
     * Null until the first countdown starts.
     */
    private CountDownTimer countDownTimer;

    public RegisterLoginView(Context context) {
        this(context, null);
    }

    public RegisterLoginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        phoneInput = new EditText(context);
        phoneInput.setHint(R.string.login_hint_account);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(phoneInput);

        verifyCodeRow = new LinearLayout(context);
        verifyCodeInput = new EditText(context);
        verifyCodeInput.setHint(R.string.common_warning_plz_input_valid_auth_code);
        // Zero width with weight 1 lets the input take all the width the button leaves.
        verifyCodeRow.addView(verifyCodeInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button verifyButton = new Button(context);
        verifyButton.setText(R.string.send);
        verifyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // The picture code is trimmed of surrounding spaces, while the phone, SMS code
                    // and password are sent as typed.
                    presenter.onIdentifyCodeConfirmed(verifyCodeInput.getText().toString().trim());
                }
            }
        });
        verifyCodeRow.addView(verifyButton);
        // Hidden until showVerifyCodeView is called.
        verifyCodeRow.setVisibility(GONE);
        addView(verifyCodeRow);

        LinearLayout smsRow = new LinearLayout(context);
        smsCodeInput = new EditText(context);
        smsCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        smsRow.addView(smsCodeInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendCodeButton = new Button(context);
        sendCodeButton.setText(R.string.send);
        sendCodeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // Only asks for the code; the countdown is not started here but in
                    // onAuthCodeSent.
                    presenter.sendAuthCode(phoneInput.getText().toString());
                }
            }
        });
        smsRow.addView(sendCodeButton);
        addView(smsRow);

        passwordInput = new EditText(context);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(passwordInput);

        submitButton = new Button(context);
        submitButton.setText(R.string.go_login);
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter == null) {
                    return;
                }
                // type stays 0 until setType is called, so a view that is never given a type
                // registers.
                if (type == 0) {
                    presenter.verifyAndRegister(phoneInput.getText().toString(), smsCodeInput.getText().toString(), getNewPassword());
                } else {
                    presenter.resetPassword(phoneInput.getText().toString(), smsCodeInput.getText().toString(), getNewPassword());
                }
            }
        });
        addView(submitButton);
    }

    /**
     * Clearing the text too means the next showing starts empty; the row is returned to the
     * caller.
     */
    public View hideVerifyCodeView() {
        verifyCodeRow.setVisibility(GONE);
        verifyCodeInput.setText("");
        return verifyCodeRow;
    }

    /** Locks the send button for a minute, showing the seconds left. */
    public void startCountdown() {
        // Cancelling the running timer first keeps two timers from writing into the button at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendCodeButton.setEnabled(false);
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds, so 59500 ms left shows "59".
                sendCodeButton.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(R.string.send);
            }
        }.start();
    }

    public View showVerifyCodeView() {
        verifyCodeRow.setVisibility(VISIBLE);
        verifyCodeInput.requestFocus();
        return verifyCodeRow;
    }

    /**
     * Does nothing when no dialog was shown or it is already closed; returns the last dialog,
     * which may be null.
     */
    public Dialog dismissIdentifyCodeDialog() {
        if (identifyCodeDialog != null && identifyCodeDialog.isShowing()) {
            identifyCodeDialog.dismiss();
        }
        return identifyCodeDialog;
    }

    public void onAuthCodeSent() {
        startCountdown();
        smsCodeInput.requestFocus();
    }

    public Dialog showIdentifyCodeDialog() {
        // The previous dialog is closed first so only one is open at a time.
        dismissIdentifyCodeDialog();
        // The dialog receives the presenter held at this moment, so a presenter set later is not
        // seen by it.
        identifyCodeDialog = IdentifyCodeDialogs.show(getContext(), presenter);
        return identifyCodeDialog;
    }

    public String getNewPassword() {
        return passwordInput.getText().toString();
    }

    public void setPresenter(RegisterLoginPresenter presenter) {
        this.presenter = presenter;
    }

    /** 300: setting the first password; 200: finding a forgotten one. */
    public void setType(int type) {
        this.type = type;
        // Every type other than 300, including 0, labels the button as find-password; the
        // constructor's login label stays only while setType is never called.
        submitButton.setText(type == 300 ? R.string.init_login_password : R.string.find_password);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so its ticks no longer write into a view that has left the window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
