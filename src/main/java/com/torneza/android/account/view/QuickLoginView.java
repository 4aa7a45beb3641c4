/*
 * Builds its rows in code: a hidden tip, the phone input, a hidden identify-code row, the SMS-code
 * row with its send button, the login button and the password-login link. codeType is the state
 * these share: updateTipsByType sets it, the send button passes it to the presenter, and showTips
 * and onKeyboardHidden read it to decide what shows. Until setPresenter is called, every button
 * does nothing. The view owns its countdown timer and cancels it when a new one starts or when the
 * view leaves the window.
 */
package com.torneza.android.account.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.account.presenter.QuickLoginPresenter;

/**
 * SMS-code login: phone number, a send-code button with its countdown, the code and a login
 * button, plus a link to the password login. The same view binds a mobile number after a
 * third-party sign-in (updateTipsByType(1)), which sends its codes through the bind requests.
 */
public class QuickLoginView extends LinearLayout {
    /**
     * 60000 ms, ticked every 1000 ms in startCountdown.
     */
    private static final long COUNTDOWN_MILLIS = 60 * 1000L;

    private EditText phoneInput;
    private EditText smsCodeInput;
    private Button sendCodeButton;
    private LinearLayout verifyCodeRow;
    private EditText verifyCodeInput;
    private TextView tipsText;
    private View switchText;
    private QuickLoginPresenter presenter;
    private BaseLoginView.OnLoginTypeChangeListener listener;
    private CountDownTimer countDownTimer;
    /** 1: quick login, 2: bind mobile, as QuickLoginPresenter.onCodeResult takes it. */
    private int codeType = 1;

    public QuickLoginView(Context context) {
        this(context, null);
    }

    public QuickLoginView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        tipsText = new TextView(context);
        tipsText.setVisibility(GONE);
        addView(tipsText);

        phoneInput = new EditText(context);
        phoneInput.setHint(R.string.login_hint_account);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(phoneInput);

        verifyCodeRow = new LinearLayout(context);
        verifyCodeInput = new EditText(context);
        verifyCodeInput.setHint(R.string.common_warning_plz_input_valid_auth_code);
        // Width 0 with weight 1 lets the input fill whatever space the button leaves.
        verifyCodeRow.addView(verifyCodeInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button verifyButton = new Button(context);
        verifyButton.setText(R.string.send);
        verifyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // This button submits the identify code the server asked for, not the SMS
                    // code; it hands the trimmed text to the presenter the same way the
                    // identify-code dialog does.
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
                    // codeType goes with the phone so the presenter can tell the quick-login
                    // request from the bind request; this tap does not start the countdown, which
                    // runs only when startCountdown is called.
                    presenter.onCodeResult(phoneInput.getText().toString(), codeType);
                }
            }
        });
        smsRow.addView(sendCodeButton);
        addView(smsRow);

        Button loginButton = new Button(context);
        loginButton.setText(R.string.go_login);
        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // The phone and SMS code are passed untrimmed.
                    presenter.login(phoneInput.getText().toString(), smsCodeInput.getText().toString());
                }
            }
        });
        addView(loginButton);

        TextView normalLogin = new TextView(context);
        normalLogin.setText(R.string.normal_login);
        normalLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // false selects the password login.
                    listener.onLoginTypeChange(false);
                }
            }
        });
        switchText = normalLogin;
        addView(normalLogin);
    }

    public void setPresenter(QuickLoginPresenter presenter) {
        this.presenter = presenter;
    }

    /** Type 1 is the bind-mobile page: its tip shows and codes go through the bind requests. */
    public void updateTipsByType(int type) {
        // The mapping is crossed: page type 1 sets codeType 2 (bind) and hides the link, and any
        // other type sets codeType 1; the else branch leaves the link's visibility as it is.
        if (type == 1) {
            codeType = 2;
            tipsText.setText(R.string.bind_title);
            tipsText.setVisibility(VISIBLE);
            switchText.setVisibility(GONE);
        } else {
            codeType = 1;
            tipsText.setVisibility(GONE);
        }
    }

    public void hideTips() {
        tipsText.setVisibility(GONE);
    }

    public void showTips() {
        // The tip exists only on the bind page, so in quick-login mode it stays hidden.
        if (codeType == 2) {
            tipsText.setVisibility(VISIBLE);
        }
    }

    public View hideVerifyCodeView() {
        verifyCodeRow.setVisibility(GONE);
        // Clearing the text stops an old code being sent the next time the row shows.
        verifyCodeInput.setText("");
        return verifyCodeRow;
    }

    /** Locks the send button for a minute, showing the seconds left. */
    public void startCountdown() {
        // Cancelling the old timer first stops two timers writing over the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendCodeButton.setEnabled(false);
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value, e.g. 59500 ms left shows "59".
                sendCodeButton.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Re-enables the button and puts the send label back.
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

    public void setOnLoginTypeChangeListener(BaseLoginView.OnLoginTypeChangeListener onLoginTypeChangeListener) {
        this.listener = onLoginTypeChangeListener;
    }

    public String getTitle() {
        return getContext().getString(R.string.phone_num_login);
    }

    public String getAccount() {
        return phoneInput.getText().toString();
    }

    public void onKeyboardShown() {
        switchText.setVisibility(GONE);
    }

    public void onKeyboardHidden() {
        // On the bind page (codeType 2) the link stays hidden, which keeps it consistent with
        // updateTipsByType.
        if (codeType == 1) {
            switchText.setVisibility(VISIBLE);
        }
    }

    public void setAccount(String account) {
        phoneInput.setText(account);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer from touching the button once the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
