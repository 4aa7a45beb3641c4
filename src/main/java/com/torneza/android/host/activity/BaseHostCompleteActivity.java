/*
 * Base screen for completing a host's listing details: it reads an agent ucid from the intent
 * bundle, fetches that agent's details over the network and shows the agent panel only when the
 * reply has a non-empty agent_code. It also wires the back and call buttons, then hands the body
 * to subclasses through initContentView, which runs last in initViews. Call confirmation goes
 * through a dialog whose positive-button type picks the number to dial. initViews reads agentUcid,
 * which only initIntentData sets, so the agent panel stays hidden unless that has run first.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.torneza.android.R;
import com.torneza.android.host.view.HostAgentView;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.AgentDetailInfo;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;

import retrofit2.Response;

/**
 * 房源完善资料基类Activity
 */
public abstract class BaseHostCompleteActivity extends BaseActivity implements IPositiveButtonDialogListener {
    /**
     * Null until a successful agent response arrives, so dialog type 1 dials nothing before then.
     */
    AgentDetailInfo agentDetail;
    private String agentUcid;                   // 经纪人ucid
    RelativeLayout agentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968969);
        initViews();
    }

    @Override
    protected int onSetTintColor() {
        return 2131623962;
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // A missing key leaves agentUcid null, and initViews then hides the agent layout without
        // any request.
        agentUcid = bundle.getString("agent_ucid", null);
    }

    private void initViews() {
        agentLayout = (RelativeLayout) findViewById(R.id.layout_agent);

        // 存在Ucid则显示经纪人层，不存在Ucid隐藏
        if (!TextUtils.isEmpty(agentUcid)) {
            // The request is asynchronous, so until the reply comes the agent layout keeps
            // whatever visibility the layout file gives it.
            APIService.createService(NetApiService.class).getUriAgentDetail(agentUcid).enqueue(new LinkCallbackAdapter() {
                @Override
                public void onResponse(Object data, Response response, Throwable throwable) {
                    // Unchecked cast of the generic callback data to the agent result type.
                    handleAgentResponse((BaseResultDataInfo<AgentDetailInfo>) data, response, throwable);
                }

                public void handleAgentResponse(BaseResultDataInfo<AgentDetailInfo> result, Response<?> response, Throwable t) {
                    // The reply, its data and a non-empty agent_code are all needed; a failed call
                    // or an empty body hides the panel instead.
                    if (result != null && result.data != null && !TextUtils.isEmpty(result.data.agent_code)) {
                        agentDetail = result.data;
                        HostAgentView hostAgent = (HostAgentView) findViewById(R.id.item_agent_info);
                        hostAgent.setAgentInfo(BaseHostCompleteActivity.this, agentDetail, "");
                        agentLayout.setVisibility(View.VISIBLE);
                    } else {
                        agentLayout.setVisibility(View.GONE);
                    }
                }

            });
        } else {
            agentLayout.setVisibility(View.GONE);
        }

        // Both buttons route to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.toolbar_back).setOnClickListener(this);
        findViewById(R.id.button_call).setOnClickListener(this);
        // The subclass hook runs after the shared views are wired and the agent request is queued,
        // usually before its reply.
        initContentView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;

            case R.id.button_call:
                confirmCallHost();
                break;
        }
    }

    private void confirmCallHost() {
        // Type 2 must match the case in onPositiveButtonClicked that dials the same fixed number.
        String holdingTelNum = Tools.formatPhone("10100000");
        showCallDialog(holdingTelNum, 2);

    }

    @Override
    public void onPositiveButtonClicked(int type) {
        // Type 1 dials the agent's number and needs agentDetail loaded; type 2 dials the fixed
        // number; any other type is ignored.
        switch (type) {
            case 1:
                if (agentDetail != null) {
                    goToCall(agentDetail.get400TeleNum());
                }
                break;

            case 2:
                goToCall("10100000");
                break;
        }
    }

    /**
     * 初始化主体内容
     */
    protected abstract void initContentView();
}
