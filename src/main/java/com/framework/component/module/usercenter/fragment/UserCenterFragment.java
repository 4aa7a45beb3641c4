/*
 * Builds the user center screen: a login and profile header, two fixed grids for personal and
 * followed items, and a tools grid whose entries come from FunctionConfig. onContentViewCreated
 * finds the views, onActivityCreatedReady builds the grids, and onFirstResume asks the server for
 * the tools list and refills the list the tools adapter holds. An EventBus subscriber runs that
 * request again when the network comes back before tools have loaded, or when the city config
 * changes. onResume redraws the header from the login state each time.
 */
package com.framework.component.module.usercenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.base.BaseFragment;
import com.framework.component.module.homepage.bean.FunctionBean;
import com.framework.component.module.usercenter.FunctionConfig;
import com.framework.component.module.usercenter.adapter.FunctionGridAdapter;
import com.framework.component.module.usercenter.view.FunctionGridSection;
import com.framework.component.util.LoginManager;
import com.framework.component.util.PluginCommon;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.AccountActivity;
import com.cydetec.sh.android.activity.SettingActivity;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */

public class UserCenterFragment extends BaseFragment implements View.OnClickListener {

    LinearLayout container;
    LLImageView avatarImage;
    TextView userNameText;
    TextView loginButton;
    ImageView settingButton;
    FunctionGridSection personalSection;
    FunctionGridSection myStarSection;
    FunctionGridSection toolsSection;

    List<FunctionBean> personalFunctions;
    List<FunctionBean> myStarFunctions;
    List<FunctionBean> toolsFunctions;

    FunctionGridAdapter personalAdapter;
    FunctionGridAdapter myStarAdapter;
    FunctionGridAdapter toolsAdapter;
    /**
     * Set only after a successful tools request. A city change clears it, so a later
     * network-restored event can retry the request.
     */
    boolean toolsLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, matching the unregister there.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_usercenter, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        container = (LinearLayout) contentView.findViewById(R.id.ll_container);
        avatarImage = (LLImageView) contentView.findViewById(R.id.image_avatar);
        userNameText = (TextView) contentView.findViewById(R.id.text_user_name);
        loginButton = (TextView) contentView.findViewById(R.id.button_login);
        settingButton = (ImageView) contentView.findViewById(R.id.button_setting);
        personalSection = (FunctionGridSection) contentView.findViewById(R.id.section_personal);
        myStarSection = (FunctionGridSection) contentView.findViewById(R.id.section_my_star);
        toolsSection = (FunctionGridSection) contentView.findViewById(R.id.section_tools);
    }

    @Override
    public void onActivityCreatedReady() {
        bindClickListeners();
        buildPersonalSection();
        buildMyStarSection();
        // Tools go last. buildToolsSection assigns toolsFunctions and toolsAdapter, and the
        // callbacks in onFirstResume use both, so this must have run before that request returns.
        buildToolsSection();
    }

    @Override
    protected void onFirstResume() {
        // Both outcomes reload with forceRefresh, which reads shared preferences again for the
        // current city. After a failure this gives the last list stored for the city, or the
        // default feedback entry.
        FunctionConfig.getInstance().requestFunctions(FunctionConfig.TOOL_TYPE, new APICallback() {
            @Override
            public void onSuccess(Object result) {
                toolsLoaded = true;
                // The list is refilled in place because the adapter holds this object. It starts
                // out as the very list FunctionConfig caches, and clearing it is harmless because
                // getToolFunctions(true) drops that cache and builds a new list before addAll.
                toolsFunctions.clear();
                toolsFunctions.addAll(FunctionConfig.getInstance().getToolFunctions(true));
                toolsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int errorCode) {
                toolsFunctions.clear();
                toolsFunctions.addAll(FunctionConfig.getInstance().getToolFunctions(true));
                toolsAdapter.notifyDataSetChanged();
            }
        });
    }

    private void bindClickListeners() {
        settingButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // With no login info the user is treated as logged out: the default avatar shows, the
        // login button is visible and the name is hidden.
        if (Utils.getLoginResultInfo() == null) {
            avatarImage.setImageRes(R.drawable.myhome_icon_avatar);
            loginButton.setVisibility(View.VISIBLE);
            userNameText.setVisibility(View.GONE);
        } else {
            avatarImage.loadUrlWithPlaceHolder(Utils.getLoginResultInfo().photo_url, R.drawable.myhome_icon_avatar);
            loginButton.setVisibility(View.GONE);
            userNameText.setVisibility(View.VISIBLE);
            // An empty nickname leaves whatever text the name view already held.
            if (!TextUtils.isEmpty(Utils.getLoginResultInfo().nick_name)) {
                userNameText.setText(Utils.getLoginResultInfo().nick_name);
            }
        }
    }

    private void buildPersonalSection() {
        personalFunctions = new ArrayList<>();
        FunctionBean housereviewBean = new FunctionBean();
        housereviewBean.setFunctionCode("housereview");
        housereviewBean.setFunctionName("看房记录");
        housereviewBean.setType(0);
        housereviewBean.setWapUrl("houseapp://app.example/myHouseReviewRecord");

        FunctionBean transactionBean = new FunctionBean();
        transactionBean.setFunctionCode("transaction");
        transactionBean.setFunctionName("我的交易");
        transactionBean.setWapUrl("houseapp://app.example/transactionRecord");
        transactionBean.setType(0);

        FunctionBean vipcenterBean = new FunctionBean();
        vipcenterBean.setFunctionCode("vipcenter");
        vipcenterBean.setFunctionName("业主中心");
        vipcenterBean.setWapUrl("houseapp://app.example/yezhu/detail");
        vipcenterBean.setType(0);

        FunctionBean searchsaveBean = new FunctionBean();
        searchsaveBean.setFunctionCode("searchsave");
        searchsaveBean.setWapUrl("houseapp://app.example/saveSearch");
        searchsaveBean.setFunctionName("保存搜索");
        searchsaveBean.setType(0);

        personalFunctions.add(housereviewBean);
        personalFunctions.add(transactionBean);
        personalFunctions.add(vipcenterBean);
        personalFunctions.add(searchsaveBean);

        // The personal and followed grids are fixed in code and never refilled from the server.
        personalAdapter = new FunctionGridAdapter(getActivity(), personalFunctions);
        personalSection.setSectionAdapter(personalAdapter);
    }

    private void buildMyStarSection() {
        myStarFunctions = new ArrayList<>();
        FunctionBean secondHandBean = new FunctionBean();
        secondHandBean.setFunctionCode("secondhand");
        secondHandBean.setFunctionName("二手房");
        secondHandBean.setWapUrl("houseapp://app.example/myFollowSecondHouse");
        secondHandBean.setType(0);

        FunctionBean propertyBean = new FunctionBean();
        propertyBean.setFunctionCode("property");
        propertyBean.setFunctionName("小区");
        propertyBean.setWapUrl("houseapp://app.example/myFollowProperty");
        propertyBean.setType(0);

        FunctionBean rentHouseBean = new FunctionBean();
        rentHouseBean.setFunctionCode("renthouse");
        rentHouseBean.setFunctionName("租房");
        rentHouseBean.setWapUrl("houseapp://app.example/myFollowRentHouse");
        rentHouseBean.setType(0);

        myStarFunctions.add(secondHandBean);
        myStarFunctions.add(propertyBean);
        myStarFunctions.add(rentHouseBean);
        myStarAdapter = new FunctionGridAdapter(getActivity(), myStarFunctions);
        myStarSection.setSectionAdapter(myStarAdapter);
    }

    private void buildToolsSection() {
        // Fills the grid right away from the memory copy, the stored JSON or the default, so it
        // has entries before the network request finishes.
        toolsFunctions = FunctionConfig.getInstance().getToolFunctions();
        toolsAdapter = new FunctionGridAdapter(getActivity(), toolsFunctions);
        toolsSection.setSectionAdapter(toolsAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // A network-restored event retries only while tools have not loaded. A city change always
        // fetches again, because the stored tools list is kept per city.
        if ("REFRESH_NETWORK_NORMAL".equals(event.getEvent()) && !toolsLoaded) {
            onFirstResume();
        } else if ("REFRESH_CITY_CONFIG".equals(event.getEvent())) {
            toolsLoaded = false;
            onFirstResume();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // The avatar and the name both lead to openAccount, which does nothing unless the user
            // is logged in.
            case R.id.image_avatar:
                openAccount();
                break;
            case R.id.text_user_name:
                openAccount();
                break;
            case R.id.button_login:
                LoginManager.getInstance().login(getActivity(), 30000);
                break;
            case R.id.button_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void openAccount() {
        if (Utils.getLoginResultInfo() != null) {
            startActivity(new Intent(getActivity(), AccountActivity.class));
            // The slide-left transition is applied only when PluginCommon reports that no plugin
            // is available.
            if (!PluginCommon.isPluginAvailable()) {
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }
}
