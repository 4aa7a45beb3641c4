/*
 * Shows the result screen after a rental listing is submitted and sends the user on to the
 * waiting-rent list. onCreate registers the activity with the event bus and the activity map,
 * reads the intent extras and wires the button. Pressing the button clears the cached token, phone
 * and user id. If login info is present it opens OwnerHouseWaitingRentActivity at once. Otherwise
 * it starts a login with request code 30004 and waits for the matching LoginEvent to open the same
 * screen. onDestroy undoes both registrations and clears the same cached values again.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

public class RentHouseResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 传给OwnerHouseWaitingRentActivity的来源标记
     */
    public static final int RENT_HOUSE_RESULT = 1;
    private LinearLayout llPublishResult;
    private Button btnSeeHouseInfo;
    private ProgressBar pbLoading;
    /**
     * Kept from onCreate so readIntentExtras can read the extras, so it must be assigned before
     * that call.
     */
    private Intent intent;
    private String applyId;
    private String mobilePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view work so a LoginEvent posted while this screen exists reaches
        // onEventMainThread. onDestroy unregisters it.
        EventManager.getInstance().register(this);
        setContentView(R.layout.activity_rent_house_result);
        ActivityMapManager.register(this);
        intent = getIntent();
        initViews();
        // readIntentExtras reads the intent field, so it must follow the assignment above.
        readIntentExtras();
        // Listeners are set last because initViews must first find btnSeeHouseInfo, which is null
        // before that.
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the submit_success analytics event each time the screen comes back to the
        // foreground, not only on first show.
        AnalysisTool.getInstance().onCityEvent((Context) RentHouseResultActivity.this, "submit_success");
    }

    /**
     * 初始化View
     */
    private void initViews() {
        llPublishResult = (LinearLayout) this.findViewById(R.id.ll_publish_result);
        btnSeeHouseInfo = (Button) this.findViewById(R.id.btn_see_house_info);
        pbLoading = (ProgressBar) this.findViewById(R.id.pb_loading);
    }

    /**
     * 获取Intent参数
     */
    private void readIntentExtras() {
        applyId = intent.getStringExtra("applyId");
        // The extra is read under this exact key. A sender using any other spelling leaves
        // mobilePhone null.
        mobilePhone = intent.getStringExtra("mobliephone");
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        btnSeeHouseInfo.setOnClickListener(this);
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
        style.setTitleTextView("发布房源");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
        // Clearing here as well as on the button press means these cached values are dropped
        // however the screen is left.
        ConstantValue.CACHED_TOKEN = null;
        ConstantValue.CACHED_PHONE = null;
        ConstantValue.CACHED_USER_ID = null;
        ActivityMapManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // 30004 is the request code this screen passes to LoginManager.login. Only a login started
        // here opens the waiting-rent list. Like the click path, this path passes applyId.
        if (30004 == event.getCode()) {
            Intent intent = new Intent(RentHouseResultActivity.this, OwnerHouseWaitingRentActivity.class);
            intent.putExtra("rent_house_result", RENT_HOUSE_RESULT);
            intent.putExtra("applyId", applyId);
            startActivity(intent);
            ActivityMapManager.finishActivity(RentHouseResultActivity.this);
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        switch (v.getId()) {

            case R.id.iv_back:
                ActivityMapManager.finishActivity(RentHouseResultActivity.this);
                break;
            case R.id.btn_see_house_info:
                ConstantValue.CACHED_TOKEN = null;
                ConstantValue.CACHED_PHONE = null;
                ConstantValue.CACHED_USER_ID = null;
                // A non-null result from Utils.getLoginResultInfo takes the direct path. A null
                // result starts a login with request code 30004, and onEventMainThread handles the
                // resulting LoginEvent.
                if (Utils.getLoginResultInfo() != null) {
                    Intent intent1 = new Intent(RentHouseResultActivity.this, OwnerHouseWaitingRentActivity.class);
                    intent1.putExtra("rent_house_result", RENT_HOUSE_RESULT);
                    // The intent is already built, so calling finishActivity before the last extra
                    // is added and before startActivity does not change what is sent.
                    ActivityMapManager.finishActivity(RentHouseResultActivity.this);
                    intent1.putExtra("applyId", applyId);
                    startActivity(intent1);
                } else {
                    LoginManager.getInstance().login(RentHouseResultActivity.this, 30004);
                }

                break;
        }
    }
}
