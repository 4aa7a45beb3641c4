/*
 * Lets the user change their password. Three fields enable the submit button only when all of them
 * are non-empty. Submitting validates the new password's format, checks that it differs from the
 * old one and matches the confirmation, then sends old and new to the server. On success it
 * removes the locally saved password-set key, sets RESULT_OK and finishes. Each failure is shown
 * as a toast and leaves the screen open.
 */
package com.torneza.android.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.itf.IVerifyPasswordFormatListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements TextWatcher, IVerifyPasswordFormatListener {
    private EditText oldPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private TextView submitButton;

    public static void start(BaseActivity activity) {
        // Started for a result with request code 1001; RESULT_OK comes back only after a
        // successful change.
        activity.startActivityForResult(new Intent(activity, ChangePasswordActivity.class), 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        bindViews();
        // The activity itself watches all three fields, so any edit re-evaluates the submit
        // button.
        oldPasswordInput.addTextChangedListener(this);
        newPasswordInput.addTextChangedListener(this);
        confirmPasswordInput.addTextChangedListener(this);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPasswordChange();
            }
        });
    }

    @Override
    protected String getUICode() {
        return "profile/myaccout/changepassword";
    }

    private void bindViews() {
        oldPasswordInput = findViewByIdExt(R.id.et_old_password);
        newPasswordInput = findViewByIdExt(R.id.et_new_password);
        confirmPasswordInput = findViewByIdExt(R.id.et_confirm_password);
        submitButton = findViewByIdExt(R.id.tv_submit);
    }

    final void submitPasswordChange() {
        // All three values are trimmed before checking and sending. updateSubmitState looks at
        // untrimmed text, so a field of only spaces still enables submit.
        String old = Tools.trim(oldPasswordInput.getText().toString());
        String newPassword = Tools.trim(newPasswordInput.getText().toString());
        String confirm = Tools.trim(confirmPasswordInput.getText().toString());
        // The format check runs first, so an invalid new password shows only its format toast, and
        // the sameness and confirmation checks are skipped.
        if (verifyPasswordFormat(newPassword)) {
            if (old.equals(newPassword)) {
                ToastUtil.showToast(R.string.same_password);
            } else if (!newPassword.equals(confirm)) {
                ToastUtil.showToast(R.string.inconsistent_password);
            } else {
                mProgressBar.show();
                APIService.createService(NetApiService.class).getUriChangePassword(old, newPassword).enqueue
                        (new LinkCallbackAdapter<BaseResultInfo>() {
                            @Override
                            public void onResponse(BaseResultInfo response, Response<?> rawResponse, Throwable throwable) {
                                handlePasswordResponse(response, rawResponse, throwable);
                            }

                            public void handlePasswordResponse(BaseResultInfo baseResultInfo, Response<?> responseInfo, Throwable throwable) {
                                // The progress bar is dismissed before any branch, so it closes on
                                // success, server error and network failure alike.
                                mProgressBar.dismiss();
                                if (baseResultInfo != null) {
                                    if (baseResultInfo.errno == 0) {
                                        //清除本地保存的密码状态
                                        sharedPreferencesFactory.remove(ConstantUtil.passwordIsSetKey);
                                        // This result reaches the caller through the 1001 request
                                        // started in start.
                                        setResult(RESULT_OK);
                                        ChangePasswordActivity.this.finish();
                                    } else {
                                        ToastUtil.showErrorInfo(baseResultInfo);
                                    }
                                } else {
                                    ToastUtil.showToast(R.string.network_error);
                                }
                            }
                        });
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void updateSubmitState() {
        String old = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String confirm = confirmPasswordInput.getText().toString();
        // Any empty field disables the button and shows the gray background; when all three are
        // filled, the button is enabled with the blue background.
        if (Tools.isEmpty(old) || Tools.isEmpty(newPassword) || Tools.isEmpty(confirm)) {
            //do not enable
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.bg_button_gray_radius);
        } else {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.bg_blue_button);
        }
    }

    @Override
    public boolean verifyPasswordFormat(String firstPassword) {
        boolean isValid = false;
        // The checks run in order and only the first failure is toasted: fewer than 8 characters,
        // then Tools.matchesPasswordRule, then a space. For example, "abc" fails on length alone.
        // Because submit trims first, only spaces inside the password reach the space check.
        if (firstPassword.length() < 8) {
            ToastUtil.showToast(R.string.password_least_limit_toast);
        } else if (!Tools.matchesPasswordRule(firstPassword)) {
            ToastUtil.showToast(R.string.password_real_rules_toast);
        } else if (firstPassword.contains(" ")){
            ToastUtil.showToast(R.string.password_can_not_have_space);
        } else {
            isValid = true;
        }
        return isValid;
    }


}
