/*
 * Lets the user edit their nickname. onCreate fills the field from stored preferences. The save
 * button checks the text and sends it to the server, and the enqueued callback stores the name and
 * finishes the activity on success. ButterKnife.bind must run after setContentView so that
 * mNickEdit exists before it is read.
 */
package com.torneza.android.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$UserProfile;
import com.torneza.util.ToastUtil;

/**
 * Description:(昵称修改) <br/>
 */
public class NickNameEditActivity extends BaseActivity {
    /**
     * The view binder assigns this during ButterKnife.bind, and the save callback also reads it
     * directly.
     */
    @Bind(R.id.et_nickname) public EditText mNickEdit;
 
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);

        String name = sharedPreferencesFactory.getNickName();
        if (!TextUtils.isEmpty(name)) {
            mNickEdit.setText(name);
            // Selecting the stored name lets the first keystroke replace it entirely.
            mNickEdit.selectAll();
        }
    }

    @OnClick(R.id.tv_save) public void onSaveClicked() {
        // An empty field is rejected before any other check and before any request is made.
        if (TextUtils.isEmpty(mNickEdit.getText().toString())) {
            ToastUtil.showToast("设置昵称不能为空");
            return;
        }

        // For example, "Tom&Jerry" or "who?" stop here with a toast, and nothing is sent.
        if (hasIllegalChars(mNickEdit.getText().toString())) {
            ToastUtil.showToast("昵称含有非法字符，请重新输入");
            return;
        }

        // The call is asynchronous, so the screen stays open until the callback finishes it on
        // success.
        APIService.createService(NetApiService$UserProfile.class).NickNameModifyV2(mNickEdit.getText().toString()).enqueue(
                new NickNameEditActivity$1(this));
    }

    /**
     * Returns true if any one of '&', '=' or '?' appears. For "a=b", the second test matches.
     */
    private boolean hasIllegalChars (String value) {
        return value.contains("&") || value.contains("=") || value.contains("?");
    }

    @OnClick(R.id.topbar_left_iv) public void onCancelClicked() {
        finish();
    }

    @OnClick(R.id.nickname_clean_iv) public void onClearClicked() {
        // Only the field text is cleared. The stored nickname is left unchanged until a save
        // succeeds.
        mNickEdit.setText("");
    }
}
