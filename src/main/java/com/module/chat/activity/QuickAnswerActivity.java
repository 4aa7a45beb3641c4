/*
 * Runs the quick-answer chat for a listed house. With no conversation id it creates a direct
 * conversation from houseSellId, then loads the history. When a sell id is set it sends the house
 * card and shows the quick-answer tips. The first message from the other side turns the tips off
 * and refetches the conversation; if quick answer failed, the tips show the transfer phone. States
 * -10, 2 and 10 are added on top of the base states, and the title bar's call button dials the
 * transfer phone.
 */
package com.module.chat.activity;

import android.text.TextUtils;
import android.view.View;

import com.bean.chat.ConversationInfo;
import com.bean.chat.CreateConversationResponse;
import com.bean.chat.message.LJIMMessage;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.HttpEnum;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.module.base.TitleBarLayout;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.ImScanHouseCardResult;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.LJChatAction;
import com.module.chat.adapter.BaseChatListAdapter;
import com.module.chat.adapter.QuickAnswerListAdapter;
import com.module.chat.callback.ChatCallback;
import com.module.chat.callback.ChatError;
import com.module.chat.view.ChatTitlebarStyle;
import com.module.event.ReceiveMessageEvent;

import java.util.List;

public class QuickAnswerActivity extends BaseChatActivity implements
        ChatTitlebarStyle.OnChatTitlebarClickListener {

    /**
     * Shown while the create request is pending: in-progress title, and phone, refresh and input
     * all disabled.
     */
    static final int STATE_QUICK_ANSWER = -10;

    ChatTitlebarStyle titleBar;
    /**
     * Keeps the first-reply handling in onEventMainThread to a single run per activity instance.
     */
    private boolean quickAnswerFailedHandled = false;

    @Override
    protected TitleBarLayout.Builder createTitleBarBuilder() {
        titleBar = new ChatTitlebarStyle(this);
        titleBar.setTitleText("咨询房源");
        titleBar.setOnChatTitlebarClickListener(this);
        return new TitleBarLayout.Builder(this).setTitleBar(titleBar);
    }

    @Override
    protected void createConversation() {
        showConnectionState(STATE_QUICK_ANSWER);
        LJChatAction.getInstance().createDirectConversation(houseSellId, source, new IHttpResult<CreateConversationResponse>() {
            @Override
            public void onSuccess(CreateConversationResponse object) {
                handleCreateResponse(object);
            }

            public void handleCreateResponse(CreateConversationResponse createConversationResponse) {
                // The response's conversation replaces the placeholder, and its id becomes the
                // current id before the history is loaded for it.
                conversationInfo = createConversationResponse.getData();
                conversationId = conversationInfo.getConversationId();
                showConnectionState(conversationInfo.getConversationState());
                loadHistoryMessages();
            }

            @Override
            public void onFailed(HttpCode code) {
                hideLoading();
                trackExposure(String.valueOf(code.getErrCode()));
                // Connection errors get the default failure text, while other errors show the
                // server's own error text in the dialog and input view.
                if (code.getErrCode() == HttpEnum.HTTP_ERROR_CONNECT.getCode()) {
                    showConnectionState(STATE_FAILED);
                } else {
                    applyConnectionState(STATE_FAILED, code.getError());
                }
            }
        });
    }

    @Override
    protected void loadMessages() {
        loadHistoryMessages();
        refreshConversationInfo();
    }

    private void loadHistoryMessages() {
        // The conversation is opened in the chat library before loading; the null anchor asks for
        // the latest page, unlike onRefresh, which passes the adapter's first message.
        LJChatAction.getInstance().openConversation(conversationId);
        LJChatAction.getInstance().loadMessages((LJIMMessage) null, new ChatCallback<List<LJIMMessage>>() {
            @Override
            public void onSuccess(List<LJIMMessage> messages) {
                hideLoading();
                // Whenever a sell id is present, the house card is fetched and sent as a message
                // after the history loads, on every open of the screen.
                if (hasHouseSellId()) {
                    loadHouseCard();
                }

                if (isInQuickAnswerState()) {
                    setQuickAnswerEnabled(true);
                }

                adapter.addMessages(messages);
                scrollToBottom();
            }

            @Override
            public void onError(ChatError error) {
                hideLoading();
                showConnectionState(STATE_FAILED);
            }
        });
    }

    @Override
    protected BaseChatListAdapter createAdapter() {
        return new QuickAnswerListAdapter(this);
    }

    @Override
    public void onEventMainThread(ReceiveMessageEvent event) {
        // The base handler appends the message first; after that, the first message not sent by
        // this user hides the tips and refetches the conversation.
        super.onEventMainThread(event);
        LJIMMessage message = event.getMessage();
        if (!quickAnswerFailedHandled && !isSelfId(message.getFrom())) {
            quickAnswerFailedHandled = true;
            setQuickAnswerEnabled(false);
            refreshConversationInfo();
        }
    }

    @Override
    protected void showConnectionState(int state) {
        // The base class runs first, which leaves these extra states untouched but still refreshes
        // the input settings. State 10 keeps the in-progress title but enables refresh and input,
        // state 2 blocks input with a fixed no-answer text, and the base states skip this switch.
        super.showConnectionState(state);
        switch (state) {
            case STATE_QUICK_ANSWER:
                setChatTitle("咨询中...");
                setPhoneEnabled(false);
                stateText.setVisibility(View.GONE);
                refreshLayout.setEnabled(false);
                inputView.setInputEnabled(false);
                break;
            case 2:
                setChatTitle(getConversationTitle());
                setPhoneEnabled(false);
                stateText.setVisibility(View.GONE);
                refreshLayout.setEnabled(false);
                inputView.applyInputEnabled(false, "咨询暂无回答,您可以联系推荐的经纪人或直接拨打展位上的电话");
                break;
            case 10:
                setChatTitle("咨询中...");
                setPhoneEnabled(false);
                stateText.setVisibility(View.GONE);
                refreshLayout.setEnabled(true);
                inputView.setInputEnabled(true);
                break;
        }
    }

    /**
     * Like loadConversationFromServer, but when quick answer has failed the adapter tips show the
     * transfer phone; a failed request is ignored.
     */
    private void refreshConversationInfo() {
        LJChatAction.getInstance().getConversationInfo(conversationId, new IHttpResult<ConversationInfo>() {
            @Override
            public void onSuccess(ConversationInfo object) {
                handleConversation(object);
            }

            public void handleConversation(ConversationInfo info) {
                conversationInfo = info;
                inputView.setAgentId(getOtherMemberId());
                showConnectionState(info.getConversationState());
                if (conversationInfo.isQuickAnswerFailed()) {
                    ((QuickAnswerListAdapter) adapter).setTips(info.getTransferPhone());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(HttpCode code) {

            }
        });
    }

    private boolean hasHouseSellId() {
        return !TextUtils.isEmpty(houseSellId);
    }

    private boolean isInQuickAnswerState() {
        return conversationInfo != null && conversationInfo.isInQuickAnswer();
    }

    /**
     * Only a non-null card is stored and sent; a failed request is ignored and no card appears.
     */
    private void loadHouseCard() {
        LJApi.getInstance().scanHouseCard(houseSellId, new IHttpResult<ImScanHouseCardResult>() {
            @Override
            public void onSuccess(ImScanHouseCardResult object) {
                handleHouseCard(object);
            }

            public void handleHouseCard(ImScanHouseCardResult imScanHouseCardResult) {
                if (imScanHouseCardResult.data != null) {
                    houseCard = imScanHouseCardResult.data;
                    sendHouseCardMessage(houseCard);
                }
            }

            @Override
            public void onFailed(HttpCode code) {

            }
        });
    }

    private void setQuickAnswerEnabled(boolean show) {
        ((QuickAnswerListAdapter) adapter).setShowTips(show);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setChatTitle(String title) {
        titleBar.setTitleText(title);
    }

    @Override
    protected void setPhoneEnabled(boolean enable) {
        // The phone button stays disabled while there is no conversation info or transfer phone,
        // whatever enable value the state asks for.
        if (conversationInfo == null || TextUtils.isEmpty(conversationInfo.getTransferPhone())) {
            titleBar.setPhoneEnable(false);
        } else {
            titleBar.setPhoneEnable(enable);
        }
    }

    @Override
    protected String getConversationTitle() {
        return conversationInfo != null && conversationInfo.getConversationTitle() != null
                ? conversationInfo.getConversationTitle()
                : "咨询房源";
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onCallClick() {
        // A quit-job conversation only shows a toast; otherwise a non-empty transfer phone is
        // dialled with a tracking bean, and an empty one does nothing.
        if (isQuitJob()) {
            LToast.show(getString(R.string.agent_out_of_date));
            return;
        }

        String phone = conversationInfo.getTransferPhone();
        if (!TextUtils.isEmpty(phone)) {
            TrackAnalyBean analyBean = new TrackAnalyBean();
            analyBean.setAgentId(getOtherMemberId());
            analyBean.setPosition("xiaoxi");
            analyBean.setSource("other");
            analyBean.setNumber(phone);
            Utils.callPhone(this, phone, analyBean);
        }
    }
}
