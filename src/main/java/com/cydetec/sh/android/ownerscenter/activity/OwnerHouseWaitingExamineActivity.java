/*
 * Shows a sale application that is waiting for review, identified by the "applyId" extra. onCreate
 * binds the views, reads the id and fetches the house info, then wires the service-number text to
 * a call-confirmation dialog. A failed or unparseable response shows the network-error state and
 * hides the agency block; onErrorClick repeats the request. Leaving by the title-bar back button
 * or the system back button reopens OwnerHouseListActivityV2 on page 1, the sale tab.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bean.proprietor.OwnerHouseInfoData;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.utils.Utils;

public class OwnerHouseWaitingExamineActivity extends BaseActivity {

    private Intent intent;
    /**
     * The "applyId" string extra, or null if the caller gave none.
     */
    private String applyId;

    private TextView proNameView;
    private TextView proNumView;

    private TextView addressView;
    private TextView serviceNumberView;
    private LinearLayout agencyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_examine);
        // Views are bound first because loadHouseInfo's callbacks write to them.
        bindViews();
        loadIntentData();
        setupClickListeners();
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        titleBarStyle.setTitleTextView("我的房源");
    }

    @Override
    public void onLeftClick(View v) {
        navigateBackToList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records an analytics event named after this class on every resume.
        AnalysisTool.getInstance().onCityEvent((Context) this, this.getClass().getSimpleName());
    }

    private void setupClickListeners() {
        serviceNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                showCallDialog();
            }
        });
    }

    @Override
    public void onErrorClick() {
        loadHouseInfo();
    }

    private void bindViews() {
        proNameView = (TextView) findViewById(R.id.tv_owner_pro_name);
        proNumView = (TextView) findViewById(R.id.tv_owner_pro_num);

        addressView = (TextView) findViewById(R.id.tv_owner_house_address);
        serviceNumberView = (TextView) findViewById(R.id.tv_service_number);
        agencyLayout = (LinearLayout) findViewById(R.id.ll_arrange_agency);
    }

    private void loadIntentData() {
        intent = getIntent();
        applyId = intent.getStringExtra("applyId");
        loadHouseInfo();
    }

    private void navigateBackToList() {
        Intent intent = new Intent(this, OwnerHouseListActivityV2.class);
        // Page 1 selects the sale tab in OwnerHouseListActivityV2.
        intent.putExtra("page", 1);
        this.startActivity(intent);
        finish();
    }

    private void loadHouseInfo() {
        hideLoading();
        // GET with no parameters and a String response, for example applyId "A1" requests
        // PUBLIC_URL + "api/v4/online/vip/v2/house/info/A1".
        NetWorkManager.get(APICommon.PUBLIC_URL + "api/v4/online/vip/v2/house/info/" + applyId, null, String.class, new APICallback() {
            @Override
            public void onSuccess(Object json) {
                OwnerHouseInfoData ownerHouseInfoData = null;
                // fastjson parse errors are RuntimeExceptions; catching them here sends bad JSON
                // down the same error path as a null parse result.
                try {
                    ownerHouseInfoData = JSONObject.parseObject(json.toString(), OwnerHouseInfoData.class);
                } catch (RuntimeException e) {
                    ownerHouseInfoData = null;
                }
                if (ownerHouseInfoData == null) {
                    showNetworkError2();
                    agencyLayout.setVisibility(View.GONE);
                    return;
                }
                // Content is shown only after a successful parse, unlike the rent screen, which
                // shows it before parsing.
                showContent();
                agencyLayout.setVisibility(View.VISIBLE);
                proNameView.setText(ownerHouseInfoData.propertyName);
                // The room number gets the suffix "室" (room), so "3" is shown as "3室".
                proNumView.setText(ownerHouseInfoData.roomNo + "室");
                addressView.setText(ownerHouseInfoData.propertyAddress);
            }

            @Override
            public void onFailed(int code) {
                showNetworkError2();
                agencyLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The positive button dials the service digits through Utils.callPhone; the negative button
     * only dismisses.
     */
    private void showCallDialog() {
        AlertDialog dialog = new AlertDialog.Builder(OwnerHouseWaitingExamineActivity.this).create();
        dialog.setTitle("提示");
        dialog.setMessage("是否拨打电话：4000-123-456");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "致电", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                Utils.callPhone("4000123456", null);
                dialog.dismiss();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        if (!(dialog instanceof AlertDialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateBackToList();
    }


    @Override
    protected boolean useBaseLayout() {
        return true;
    }
}
