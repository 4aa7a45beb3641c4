/*
 * A view for one recommended agent on a second-hand house detail page. It inflates a layout, fills
 * in avatar, name and view count from HouseAgentInfo, and handles taps on the phone, chat and
 * avatar views. Phone opens a call-confirm dialog with a tracking bean, and avatar opens the
 * agent's page in a WebView. Chat opens the chat screen when the user is logged in; otherwise it
 * starts a login and resumes on a LoginEvent with code 30006. bindAgent must run before any tap,
 * because every handler reads agentInfo.
 */
package com.framework.component.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.component.views.webview.WebViewBuilder;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.config.ServiceConfig;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.utils.JumpChat;
import com.module.event.EventManager;
import com.module.event.LoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendAgentItem extends FrameLayout implements View.OnClickListener {
    private LLImageView avatarView;
    private TextView nameView;
    private TextView seeCountView;
    private ImageView msgButton;
    private ImageView phoneButton;

    private HouseAgentInfo agentInfo;
    private String referer;
    private final Activity activity;
    private String houseSellId;
    private String propertyId;
    /**
     * Set when this item starts a login for chat and cleared when the matching LoginEvent arrives.
     * It tells this item apart from other registered items.
     */
    private boolean chatPendingLogin;

    public RecommendAgentItem(Activity activity, String houseSellId, String propertyId) {
        // The view itself uses the application context, but the Activity is kept for inflating,
        // dialogs, WebView, login and finishing.
        super(activity.getApplicationContext());
        this.houseSellId = houseSellId;
        this.propertyId = propertyId;
        this.activity = activity;
        initView(activity);

    }

    private void initView(Context context) {
        // Inflated without a parent, then added with wrap-content size and a 20dp top margin.
        View contentView = inflate(context, R.layout.item_secondhand_detail_recommend_agent, null);

        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLayoutParams.topMargin = UIUtils.dp2px(20);
        addView(contentView, contentLayoutParams);

        avatarView = (LLImageView) findViewById(R.id.item_secondhand_detail_agent_img);
        nameView = (TextView) findViewById(R.id.item_secondhand_detail_agent_name);
        seeCountView = (TextView) findViewById(R.id.item_secondhand_detail_agent_see_count);
        msgButton = (ImageView) findViewById(R.id.iv_item_secondhand_detail_agent_msg);
        phoneButton = (ImageView) findViewById(R.id.iv_item_secondhand_detail_agent_phone);

        msgButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    // Registered on attach and unregistered on detach, so a re-attached view gets events again.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventManager.getInstance().unregister(this);
    }

    public void bindAgent(HouseAgentInfo agentInfo) {
        this.agentInfo = agentInfo;
        // Expects a non-null agentInfo. The default agent icon is passed as the placeholder for
        // the avatar.
        avatarView.loadUrlWithPlaceHolder(this.agentInfo.avatar, R.drawable.icon_agent_default);
        nameView.setText("" + this.agentInfo.userName);
        // A lookCount of 3, for example, shows as "本房带看：3次".
        seeCountView.setText("本房带看：" + this.agentInfo.lookCount + "次");
    }

    public void setWeChatDegrade(boolean isWeChatDegrade) {

        // GONE removes the chat button from the layout entirely rather than leaving an empty gap.
        if (isWeChatDegrade) msgButton.setVisibility(GONE);
        else msgButton.setVisibility(VISIBLE);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_item_secondhand_detail_agent_phone:
                AnalysisTool.getInstance().onCityEvent(getContext(), "second_10");
                // The fixed "暂无" text replaces a missing phone only in the dialog; the tracking
                // bean still receives the raw value.
                String phoneNum = agentInfo.phone != null ? agentInfo.phone : "暂无";
                TrackAnalyBean trackBean = getTrackBean();

                Utils.showCallConfirmDialog(activity, phoneNum, trackBean);
                break;
            case R.id.iv_item_secondhand_detail_agent_msg:
                jumpToChat();
                break;
            case R.id.item_secondhand_detail_agent_img:
                // Builds the mobile base URL plus "jingjiren/detail/{userCode}.html" with houseId,
                // phone, source and position as query values. A null phone appears as "null".
                StringBuilder urlSb = new StringBuilder(ServiceConfig.getMobileUrl());
                urlSb.append("jingjiren/detail/").append(agentInfo.userCode).append(".html")
                        .append("?houseId=").append(houseSellId)
                        .append("&phone=").append(agentInfo.phone)
                        .append("&source=").append("secondHouse")
                        .append("&position=").append("ershou");
                new WebViewBuilder(activity).show(urlSb.toString());
            default:
                break;
        }

    }

    private void jumpToChat() {
        if (LoginManager.getInstance().isLoggedIn()) {
            JumpChat.Builder.create(activity)
                    .setCheckNetwork(true)
                    .setAgentId(agentInfo.userCode)
                    .setHouseSellId(houseSellId)
                    .setHouseType("second_house")
                    .setSource("secondHouse")
                    .setPosition("ershou")
                    .setReferer(referer)
                    .build()
                    .jump();
            // Runs after the chat launch, so the contact list closes behind the chat screen.
            finishContactList();
        } else {
            Bundle bundle = new Bundle();
            chatPendingLogin = true;
            // 30006 is the code that onEventMainThread checks for to resume the chat. The bundle
            // is empty.
            LoginManager.getInstance().loginWithExtras(activity, 30006, bundle);
        }
    }

    /**
     * Delivered on the main thread, and only while the view is attached, since registration
     * follows attach and detach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Every registered item receives this event. Only the item that requested the login opens
        // its chat.
        if (30006 == event.getCode() && chatPendingLogin) {
            // Cleared before jumping, so a repeated event does not open a second chat.
            chatPendingLogin = false;
            // The same builder chain as in jumpToChat, so a change to either chain should be made
            // in both.
            JumpChat.Builder.create(activity)
                    .setCheckNetwork(true)
                    .setAgentId(agentInfo.userCode)
                    .setHouseSellId(houseSellId)
                    .setHouseType("second_house")
                    .setSource("secondHouse")
                    .setPosition("ershou")
                    .setReferer(referer)
                    .build()
                    .jump();
            finishContactList();
        }
    }

    private void finishContactList() {
        //如果当前页是联系经纪人页,跳转IM页后,立即关闭联系经纪人列表页
        if (activity.getClass().getName().contains("ContactAgentListActivity")) {
            activity.finish();
        }
    }

    private TrackAnalyBean getTrackBean() {
        // referer is null here unless setReferer was called before the tap.
        TrackAnalyBean bean = new TrackAnalyBean();
        bean.setSource("secondHouse");
        bean.setPosition("ershou");
        bean.setHouseSellId(houseSellId);
        bean.setPropertyId(propertyId);
        bean.setNumber(agentInfo.phone);
        bean.setAgentId(agentInfo.userCode);
        bean.setReferer(referer);
        return bean;
    }

    /**
     * Read at click time by chat and tracking, so it must be set before the user taps.
     */
    public void setReferer(String referer) {
        this.referer = referer;
    }
}
