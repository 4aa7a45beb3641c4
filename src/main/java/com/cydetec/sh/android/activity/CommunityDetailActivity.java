/*
 * Displays a community's detail page by wiring a CommunityDetailProtocol to a
 * CommunityDetailCallBack that fills the inflated view, then firing a GET request keyed by the
 * "propertyNo" extra. The callback object is the shared state: click handlers read its loaded
 * data, and onActivityResult drives its pager and follow handler. onResume hides its chat view,
 * and onDestroy unregisters it from EventBus. Share results are forwarded to UMShareAPI, and two
 * tappable counts open the transaction history and the second-hand listing for the same property.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.framework.component.AnalysisTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.CommunityDetailCallBack;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.protocol.CommunityDetailProtocol;
import com.cydetec.sh.android.secondhand.activity.SecondHandListActivity;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

public class CommunityDetailActivity extends BaseActivityForTheme implements View.OnClickListener {
    private FrameLayout priceTrend;
    private View priceTendView;
    public UMShareAPI mShare;
    CommunityDetailProtocol protocol;
    private View view;
    private String propertyNo;
    private String propertyName;
    private String cityCode;
    CommunityDetailCallBack callBack;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand because this same View instance is later handed to the
        // callback, which fills it.
        view=UIUtils.inflateView(R.layout.community_detail);
        //沉浸式状态栏
        view.setFitsSystemWindows(true);
        setContentView(view);


        // initView must run after setContentView because it looks up the price-trend container;
        // the trend layout is attached there before any data arrives.
        initView();
        setLoading();
        mShare = UMShareAPI.get(this);
        protocol = new CommunityDetailProtocol();
        callBack = new CommunityDetailCallBack(view, protocol,this);
        // The listener is attached before loadFromNetGet so the response is delivered to this
        // callback.
        protocol.setonCallBackListener(callBack);

        Intent intent = getIntent();
        propertyNo = intent.getStringExtra("propertyNo");
        propertyName=intent.getStringExtra("propertyName");
        protocol.getGetmap().put("propertyNo", propertyNo);
        // The access token is added to the query only when a login result exists; otherwise the
        // request carries just propertyNo.
        if (Utils.getLoginResultInfo() != null) {
            protocol.getGetmap().put("sh_access_token", Utils.getLoginResultInfo().access_token);
        }
        protocol.loadFromNetGet();

        AnalysisTool.getInstance().setProperty(this,propertyNo);


        initListener();
        initValue();
    }

    private void setLoading(){

    }

    private void initView() {
        priceTrend = (FrameLayout) findViewById(R.id.fl_sell_price_trend);
        priceTendView = UIUtils.inflateView(R.layout.community_price_trend);
        priceTrend.addView(priceTendView);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_house_num).setOnClickListener(this);
        findViewById(R.id.tv_deal_house_num).setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initValue() {

    }

    /**
     * 初始化行为监听
     */
    private void initAction() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded first, so they are handled even for request codes that
        // return early below.
        mShare.onActivityResult(requestCode, resultCode, data);


        // Request code 23 with result 60 follows the community using the callback's handler, and
        // 36 does nothing here. Any other request code returns before the result-code switch. For
        // example, request 23 with result 64 skips the follow but still reaches the pager jump
        // below.
        switch (requestCode) {
            case 23:
                switch (resultCode) {
                    case 60:
                        if (protocol.getCallbackListener() != null) {
                            CommunityDetailCallBack callBack = (CommunityDetailCallBack) protocol.getCallbackListener();
                            NetLoadMethod.FollowCommunity(callBack.property.propertyNo, Utils.getLoginResultInfo().access_token, callBack.handler);
                        }

                        break;
                }

                break;
            case 36:
                break;
            default:
                return;
        }
        switch (resultCode) {
            case 64:
                // The pager moves to the returned "index" and keeps the current page when the
                // extra is absent; with index 2 the third page is shown.
                callBack.pager.setCurrentItem(data.getIntExtra("index", callBack.pager.getCurrentItem()));

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (callBack != null) {
            callBack.hideChatView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callBack != null) {
            // Unregistering on destroy keeps the default EventBus from holding the callback after
            // the activity is gone.
            EventBus.getDefault().unregister(callBack);
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_deal_house_num:
                Intent intent = new Intent(this, SeenHistoryActivity.class);
                intent.putExtra("propertyNo", this.propertyNo);
                intent.putExtra("type", 5);
                // The city code is read from the callback's loaded data, not the cityCode field,
                // so this tap needs the detail response to have been stored in the callback.
                intent.putExtra("cityCode",callBack.data.property.cityCode);
                startActivity(intent);
                break;
            case R.id.tv_house_num:
                Intent in = new Intent(this, SecondHandListActivity.class);
                in.putExtra("propertyNo",this.propertyNo);
                in.putExtra("propertyName",this.propertyName);
                in.putExtra("cityCode",callBack.data.property.cityCode);
                startActivity(in);
                break;
        }
    }


}
