/*
 * Shows one agent row with a name, an avatar, a secondary line of text and chat and call buttons,
 * and sends taps to an agent web page, a chat screen or a phone call. setParams must run before
 * bindAgent, because bindAgent's configureByType reads the stored type and house id, and the
 * detail URL it builds reads the track bean. The type number picks the house type, the secondary
 * text and the URL query, and type 5 also turns off the avatar tap. All click handlers read
 * agentInfo, so they rely on bindAgent having run.
 */
package com.module.house.trade.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.component.views.webview.WebViewBuilder;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.config.ServiceConfig;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.utils.JumpChat;

public class ContactAgentItemView extends RelativeLayout implements View.OnClickListener {
    public ContactAgentItemView(Context context) {
        this(context, null);
    }

    /**
     * Used for the web view, chat, login and phone call; callAgent casts it to Activity, so the
     * view must be built with an Activity context.
     */
    private Context context;
    public ContactAgentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_consult_agent, this);

        // init views
        avatarImage = (LLImageView) findViewById(R.id.image_avatar);
        agentNameText = (TextView) findViewById(R.id.text_agent_name);
        seeCountView = (TextView) findViewById(R.id.text_agent_house_see_count);
        chatButton = (ImageView) findViewById(R.id.image_agent_chat);
        phoneButton = (ImageView) findViewById(R.id.image_agent_phone);
        lineDivider = findViewById(R.id.line_divider);

        // set on click listener
        avatarImage.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
    }

    /**
     * configureByType runs first so that showSeeCount and seeCountText describe this agent before
     * the row is filled.
     */
    public void bindAgent(HouseAgentInfo agentInfo) {
        this.agentInfo = agentInfo;
        configureByType(agentInfo);

        agentNameText.setText(agentInfo.userName);
        if (showSeeCount) {
            seeCountView.setVisibility(VISIBLE);
            seeCountView.setText(seeCountText);
        } else {
            seeCountView.setVisibility(GONE);
        }

        loadAvatar(agentInfo.avatar);
    }

    private void loadAvatar(String avatar) {
        // A null or empty avatar shows the default drawable, which also serves as the placeholder
        // while a URL loads.
        if (TextUtils.isEmpty(avatar)) {
            avatarImage.setImageRes(R.drawable.icon_agent_default);
        } else {
            avatarImage.loadUrlWithPlaceHolder(avatar, R.drawable.icon_agent_default);
        }
    }

    private void configureByType(HouseAgentInfo agentInfo) {
        // A type that matches no case changes nothing, and type 2 leaves houseType as it was, so
        // chat then uses the previous value or null.
        switch (type) {
            case 1:
            case 5:
                houseType = "rent";
                seeCountText = "本房带看:" + agentInfo.lookCount + "次";
                showSeeCount = true;
                detailUrl = buildDetailUrl("rentHouse", "zufang", agentInfo.userCode, houseId, agentInfo.phone);
                break;
            case 2:
                // Type 2 shows the agent's title instead of a viewing count and leaves the house
                // id out of the URL.
                seeCountText = agentInfo.userTitle;
                showSeeCount = true;
                detailUrl = buildDetailUrl("secondHouse", "xiaoqu", agentInfo.userCode, null, agentInfo.phone);
                break;
            case 3:
                houseType = "second_house";
                seeCountText = "本小区带看:" + agentInfo.count + "次";
                showSeeCount = true;
                detailUrl = buildDetailUrl("secondHouse", "chengjiao", agentInfo.userCode, houseId, agentInfo.phone);
                break;
            case 4:
                houseType = "second_house";
                // seeCountText keeps whatever it held, but bindAgent hides the view, so it is not
                // shown.
                showSeeCount = false;
                detailUrl = buildDetailUrl("secondHouse", "ershou", agentInfo.userCode, houseId, agentInfo.phone);
                break;
            case 6:
                houseType = "second_house";
                seeCountText = "本房带看:" + agentInfo.lookCount + "次";
                showSeeCount = true;
                detailUrl = buildDetailUrl("secondHouse", "chengjiao", agentInfo.userCode, houseId, agentInfo.phone);
                break;
        }
    }

    private String buildDetailUrl(String source, String position, String userCode, String houseId, String phone) {
        // Null parts are dropped; e.g. type 4 with user code a1, house id h9, no phone and no
        // track bean gives the mobile base URL plus
        // jingjiren/detail/a1.html?source=secondHouse&position=ershou&houseId=h9.
        return ServiceConfig.getMobileUrl()
                + "jingjiren/detail/" + userCode + ".html?"
                + (source == null ? "" : "source=" + source)
                + (position == null ? "" : "&position=" + position)
                + (houseId == null ? "" : "&houseId=" + houseId)
                + (phone == null ? "" : "&phone=" + phone)
                + getTrackPosition();
    }

    /**
     * communityId is kept as the chat community id; when trackBean is null, the URL and the chat
     * call leave out the tracking fields.
     */
    public void setParams(int type, String houseId,
                          String communityId, TrackAnalyBean trackBean) {
        this.type = type;
        this.houseId = houseId;
        this.chatTag = communityId;
        this.trackBean = trackBean;
    }

    public void setLineVisibility(int visibility) {
        lineDivider.setVisibility(visibility);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.image_avatar:
                // Rows of type 5 ignore avatar taps.
                if (type != 5) {
                    openDetail();
                }
                break;
            case R.id.image_agent_chat:
                openChat();
                break;
            case R.id.image_agent_phone:
                callAgent();
                break;
        }
    }

    private void openDetail() {
        // There is no URL until bindAgent has run with a type that matches a case.
        if (!TextUtils.isEmpty(detailUrl)) {
            new WebViewBuilder(context).show(detailUrl);
        }
    }

    private void openChat() {
        // With no logged-in user, the agent code and house type go into a bundle that is passed
        // through the login flow, and chat does not open.
        if (AppApplication.loginInfo == null) {
            Bundle bundle = new Bundle();
            bundle.putString("chat_agent_id", agentInfo.userCode);
            bundle.putString("house_type", houseType);
            LoginManager.getInstance().loginWithExtras(context, 30006, bundle);
        } else {
            JumpChat.Builder.create(context)
                    .setCheckNetwork(true)
                    .setAgentId(agentInfo.userCode)
                    .setHouseSellId(houseId)
                    .setHouseType(houseType)
                    .setCommunityId(chatTag)
                    .setReferer(trackBean != null ? trackBean.getReferer() : null)
                    .setSource(trackBean != null ? trackBean.getSource() : null)
                    .setPosition(trackBean != null ? trackBean.getPosition() : null)
                    .build()
                    .jump();
        }
    }

    private void callAgent() {
        // The shared track bean receives the agent's phone and code before it is passed to the
        // call helper.
        if (trackBean != null) {
            trackBean.setNumber(agentInfo.phone);
            trackBean.setAgentId(agentInfo.userCode);
        }
        Utils.callPhone((Activity)context, agentInfo.phone, trackBean);
    }

    private String getTrackPosition() {
        return trackBean != null ? "&position=" + trackBean.getPosition() : "";
    }

    public void setWechatDegrade(boolean wechatDegraded) {
        this.wechatDegraded = wechatDegraded;
        // Hides the chat button when degraded and shows it otherwise.
        chatButton.setVisibility(wechatDegraded ? GONE : VISIBLE);
    }

    LLImageView avatarImage;
    TextView agentNameText;
    TextView seeCountView;
    ImageView chatButton;
    ImageView phoneButton;
    View lineDivider;

    private boolean showSeeCount;
    private String seeCountText;
    private String houseType;
    private int type;
    private String detailUrl;
    private String houseId;
    private String chatTag;
    private HouseAgentInfo agentInfo;
    private TrackAnalyBean trackBean;
    private boolean wechatDegraded = false;
}
