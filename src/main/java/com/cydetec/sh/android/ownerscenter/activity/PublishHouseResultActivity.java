/*
 * Confirmation screen shown after a house listing is submitted; it reads the "applyId" and
 * "mobliephone" extras. Its button clears the cached access token, phone and user id in
 * ConstantValue. It then opens OwnerHouseWaitingExamineActivity for the application if login info
 * exists; otherwise it starts login with request code 30004. A LoginEvent carrying that code later
 * opens the same screen. Registration with EventManager and ActivityMapManager in onCreate is
 * undone in onDestroy, which also clears the three cached values.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.constant.ConstantValue;
import com.cydetec.sh.android.manager.ActivityMapManager;
import com.cydetec.sh.android.utils.Utils;
import com.module.event.EventManager;
import com.module.event.LoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishHouseResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent to the review screen as the "sell_house_result" extra.
     */
    public final static int resultCode = 0;
    private Button seeInfoButton;
    private Intent intent;
    private String houseApplyId;
    /**
     * Read with the key "mobliephone", which must match the sender's spelling.
     */
    private String mobilePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that onEventMainThread receives LoginEvent; the matching unregister is in
        // onDestroy.
        EventManager.getInstance().register(this);
        setContentView(R.layout.activity_publish_house_result);
        ActivityMapManager.register(this);
        // Stored before loadIntentData, which reads its extras from this field.
        intent = getIntent();
        bindViews();
        loadIntentData();
        setupClickListeners();
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        titleBarStyle.setTitleTextView("发布房源");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalysisTool.getInstance().onCityEvent((Context) this, "submit_success");
    }

    private void bindViews() {
        seeInfoButton = (Button) findViewById(R.id.btn_see_house_info);
    }

    private void loadIntentData() {
        houseApplyId = intent.getStringExtra("applyId");
        mobilePhone = intent.getStringExtra("mobliephone");
    }

    private void setupClickListeners() {
        seeInfoButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
        // Clears the cached values on every exit, not only after the button path.
        ConstantValue.cachedAccessToken = null;
        ConstantValue.cachedPhone = null;
        ConstantValue.cachedUserId = null;
        ActivityMapManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        // 30004 is the request code passed to login in onClick, so only that login is matched and
        // other codes are ignored. The navigation then mirrors the logged-in branch of onClick.
        if (30004 == loginEvent.getCode()) {
            Intent intent = new Intent(this, OwnerHouseWaitingExamineActivity.class);
            intent.putExtra("sell_house_result", resultCode);
            ActivityMapManager.finishActivity(this);
            intent.putExtra("applyId", houseApplyId);
            startActivity(intent);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_see_house_info:
                // The cached values are cleared before the login check, whichever branch follows.
                ConstantValue.cachedAccessToken = null;
                ConstantValue.cachedPhone = null;
                ConstantValue.cachedUserId = null;
                // Non-null login info goes straight to the review screen. Null starts login
                // instead, and its result comes back later as a LoginEvent with code 30004.
                if (Utils.getLoginResultInfo() != null) {
                    Intent intent = new Intent(this, OwnerHouseWaitingExamineActivity.class);
                    intent.putExtra("sell_house_result", resultCode);
                    ActivityMapManager.finishActivity(this);
                    intent.putExtra("applyId", houseApplyId);
                    startActivity(intent);
                } else {
                    LoginManager.getInstance().login(this, 30004);
                }
                break;
        }
    }
}
