/*
 * Shows a house's status, fetched over the network, and returns to the owner house list when the
 * user goes back. onCreate builds UpdateHouseStatusHolder, uses its root view as the content and
 * reads houseSellId from the intent. onStart then sends the request, whose callback writes into
 * that holder. It also binds mTvBack from the same root view and wires its click. The text back
 * button and the title bar's left click both open OwnerHouseListActivityV2 with
 * FLAG_ACTIVITY_CLEAR_TOP and finish this screen.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.ownerscenter.callback.UpdateHouseStatusNetCallBack;
import com.cydetec.sh.android.ownerscenter.holder.UpdateHouseStatusHolder;
import com.cydetec.sh.android.ownerscenter.protocol.UpdateHouseStatusProtocol;
import com.cydetec.sh.android.utils.Utils;

public class UpdateHouseStatusActivity extends BaseActivity {

    private View rootView;
    private String houseSellId;
    /**
     * Filled by ButterKnife.bind in bindViews from rootView. It stays null until onStart has run.
     */
    @Bind(R.id.tv_back)
    TextView mTvBack;
    private UpdateHouseStatusHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder = new UpdateHouseStatusHolder(UpdateHouseStatusActivity.this);
        //获取holder的根布局
        rootView = holder.getContentView();

        // Lets the holder's root view take padding for system windows such as the status bar.
        rootView.setFitsSystemWindows(true);

        //获取传入的房源id
        houseSellId = getIntent().getStringExtra("houseSellId");

        //显示
        setContentView(rootView);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the status is requested again, and the views rebound, each
        // time the screen becomes visible.
        loadHouseStatus();
        bindViews();

        // Must follow bindViews, because mTvBack is null until ButterKnife has bound it.
        setBackListener();
    }

    private void bindViews(){
        ButterKnife.bind(UpdateHouseStatusActivity.this, rootView);
    }

    private void loadHouseStatus() {
        //请求网络，结果交给holder显示
        UpdateHouseStatusNetCallBack callBack = new UpdateHouseStatusNetCallBack();
        // The callback gets the same holder whose view is on screen, which is how the response
        // reaches the display.
        callBack.setHolder(holder);

        UpdateHouseStatusProtocol protocol = new UpdateHouseStatusProtocol();
        protocol.setonCallBackListener(callBack);
        // Requires a logged-in user, because the token is read from Utils.getLoginResultInfo() without a
        // null check.
        protocol.getHeaderMap().put("Cydetec-Access-Token", Utils.getLoginResultInfo().access_token);
        // houseSellId is sent under the query name houseId. It is null if the intent carried no
        // such extra.
        protocol.getGetmap().put("houseId", houseSellId);
        protocol.loadFromNetGet();
    }

    private void setBackListener(){
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                Intent intent = new Intent(UpdateHouseStatusActivity.this, OwnerHouseListActivityV2.class);
                // CLEAR_TOP removes any activities above an existing OwnerHouseListActivityV2 in
                // the task instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
        style.setTitleTextView(getString(R.string.host_owner_house));
    }

    @Override
    public void onLeftClick(View v) {
        // Matches the tv_back handler, so the title bar's left action and the text button navigate
        // the same way.
        Intent intent = new Intent(this, OwnerHouseListActivityV2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
