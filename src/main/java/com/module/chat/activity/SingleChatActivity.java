/*
 * Runs a one-to-one chat screen with an agent, built on BaseChatActivity. createConversation asks
 * the server for a conversation with the agent id from the intent and stores the returned
 * conversationInfo and conversationId. It then opens that conversation and loads its messages into
 * a BaseChatListAdapter. After the messages arrive, markConversationRead may fetch a house card
 * for houseSellId and send it as a message; initChat can instead ask the user to confirm sending a
 * shared card. The title bar style is built in createTitleBarBuilder, and its back and call clicks
 * come back to this activity.
 */
package com.module.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.module.chat.callback.ChatCallback;
import com.module.chat.callback.ChatError;
import com.module.chat.view.ChatTitlebarStyle;
import com.module.chat.view.SendHouseCardDialog;

import java.util.List;

public class SingleChatActivity extends BaseChatActivity
        implements ChatTitlebarStyle.OnChatTitlebarClickListener {

    /**
     * Connection state used by showConnectionState to lock the screen while the conversation
     * request is in flight; the base class also receives it through super.showConnectionState.
     */
    static final int STATUS_LOADING = -20;
    /**
     * Agent id read from the "chat_agent_id" intent extra and passed to createConversation; it
     * stays null if the extra is absent.
     */
    String chatAgentId;
    ChatTitlebarStyle titleBarStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the send-card dialog, if there is one, once super.onCreate has set up the base
        // screen.
        initChat();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        chatAgentId = getIntent().getStringExtra("chat_agent_id");
    }

    @Override
    protected TitleBarLayout.Builder createTitleBarBuilder() {
        // setChatTitle and setPhoneEnabled use titleBarStyle, so they need this builder to have
        // run first.
        titleBarStyle = new ChatTitlebarStyle(this);
        // Routes title bar back and call clicks to onBackClick and onCallClick below.
        titleBarStyle.setOnChatTitlebarClickListener(this);
        return new TitleBarLayout.Builder(this).setTitleBar(titleBarStyle);
    }

    @Override
    protected void createConversation() {
        // Locks the title, phone button, pull-to-refresh and input until the request answers; both
        // the success path and the failure path then show a new state.
        showConnectionState(STATUS_LOADING);
        LJChatAction.getInstance().createConversation(chatAgentId, source, new IHttpResult() {
            @Override
            public void onSuccess(Object o) {
                CreateConversationResponse response = (CreateConversationResponse) o;
                handleConversationCreated(response);
            }

            public void handleConversationCreated(CreateConversationResponse response) {
                conversationInfo = response.getData();
                // conversationId must be stored before updateConversationState runs, because that
                // method opens the conversation by this id.
                conversationId = conversationInfo.getConversationId();
                inputView.setAgentId(getOtherMemberId());
                showConnectionState(conversationInfo.getConversationState());
                updateConversationState();
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                showContent();
                // Sends the error code as a tracking event before the state is shown, for both
                // kinds of failure.
                trackExposure(String.valueOf(httpCode.getErrCode()));
                // A connection error shows state -2 through showConnectionState; any other error
                // passes the server's error text, with the same state, to applyConnectionState.
                if (httpCode.getErrCode() == HttpEnum.HTTP_ERROR_CONNECT.getCode()) {
                    showConnectionState(-2);
                } else {
                    applyConnectionState(-2, httpCode.getError());
                }
            }
        });
    }

    @Override
    protected void loadMessages() {
        // Reopens the conversation and reloads its messages, then asks the base class to refresh
        // the conversation from the server.
        updateConversationState();
        loadConversationFromServer();
    }

    private void updateConversationState() {
        // Opens the conversation by the current conversationId before loading; the load call
        // itself gets only null as its first argument.
        LJChatAction.getInstance().openConversation(conversationId);
        LJChatAction.getInstance().loadMessages(null, new ChatCallback<List<LJIMMessage>>() {
            @Override
            public void onSuccess(List<LJIMMessage> messages) {
                showContent();
                // addMessages inserts the batch just after the adapter's header row, so the list
                // is scrolled to its bottom afterwards.
                adapter.addMessages(messages);
                scrollToBottom();
                // Runs only after a successful load; on error no house card is fetched or sent.
                markConversationRead();
            }

            @Override
            public void onError(ChatError error) {
                showContent();
                showConnectionState(-2);
            }
        });
    }

    @Override
    protected BaseChatListAdapter createAdapter() {
        return new BaseChatListAdapter(this);
    }

    private void initChat() {
        if (isShareHouseCard && houseCard != null) {
            SendHouseCardDialog dialog = new SendHouseCardDialog(this);
            dialog.bindCard(houseCard);
            dialog.setListener(new SendHouseCardDialog.OnSendHouseCardDialogClick() {
                @Override
                public void onConfirm() {
                    sendHouseCardMessage(houseCard);
                }

                @Override
                public void onCancel() {
                    onBackPressed();
                }
            });
            dialog.show();
        }
    }


    /**
     * Sends the house card for houseSellId into the chat once messages have loaded. Nothing
     * happens when houseSellId is empty or the conversation does not allow chatting. A
     * "second_house" houseType goes through scanHouseCard and any other type through
     * scanHouseCardByCode. Expects conversationInfo to have been set by createConversation.
     */
    protected void markConversationRead() {
        if (TextUtils.isEmpty(houseSellId)) {
            return;
        }
        if (!conversationInfo.isCanChat()) {
            return;
        }
        if (TextUtils.equals(houseType, "second_house")) {
            startChatSession();
        } else {
            updateInputViewSettings();
        }
    }

    private void startChatSession() {
        LJApi.getInstance().scanHouseCard(houseSellId, new IHttpResult() {
            @Override
            public void onSuccess(Object o) {
                ImScanHouseCardResult result = (ImScanHouseCardResult) o;
                handleSecondHouseCardResult(result);
            }

            public void handleSecondHouseCardResult(ImScanHouseCardResult result) {
                // A response without data sends nothing, and a failed request does nothing because
                // onFailed below is empty.
                if (result.data != null) {
                    houseCard = result.data;
                    sendHouseCardMessage(houseCard);
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
            }
        });
    }

    private void updateInputViewSettings() {
        LJApi.getInstance().scanHouseCardByCode(houseSellId, new IHttpResult() {
            @Override
            public void onSuccess(Object o) {
                ImScanHouseCardResult result = (ImScanHouseCardResult) o;
                handleHouseCardResult(result);
            }

            public void handleHouseCardResult(ImScanHouseCardResult result) {
                // Same handling as the second-house path: only non-null data replaces houseCard
                // and is sent.
                if (result.data != null) {
                    houseCard = result.data;
                    sendHouseCardMessage(houseCard);
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
            }
        });
    }

    @Override
    protected void showConnectionState(int state) {
        // The base class handles every state first; only STATUS_LOADING gets extra handling here,
        // and all other codes pass through unchanged.
        super.showConnectionState(state);
        switch (state) {
            case STATUS_LOADING:
                setChatTitle("咨询中...");
                // Passing false always disables the phone button, whatever conversationInfo holds.
                setPhoneEnabled(false);
                stateText.setVisibility(View.GONE);
                refreshLayout.setEnabled(false);
                inputView.setInputEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setChatTitle(String titleText) {
        titleBarStyle.setTitleText(titleText);
    }

    @Override
    protected void setPhoneEnabled(boolean enabled) {
        // The button can be enabled only once conversationInfo exists and has a transfer phone;
        // otherwise it is disabled even when enabled is true. For example, during STATUS_LOADING
        // conversationInfo may still be null, so the button stays off.
        if (conversationInfo != null && !TextUtils.isEmpty(conversationInfo.getTransferPhone())) {
            titleBarStyle.setPhoneEnable(enabled);
        } else {
            titleBarStyle.setPhoneEnable(false);
        }
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onCallClick() {
        // When isQuitJob is true, only a toast is shown and no call is made.
        if (isQuitJob()) {
            LToast.show(getString(R.string.agent_out_of_date));
        } else {
            // Expects conversationInfo to have been set by createConversation.
            String phone = conversationInfo.getTransferPhone();
            if (!TextUtils.isEmpty(phone)) {
                TrackAnalyBean analyBean = new TrackAnalyBean();
                analyBean.setAgentId(getOtherMemberId());
                analyBean.setPosition("xiaoxi");
                analyBean.setSource("other");
                analyBean.setNumber(phone);
                // The tracking bean records the agent, position, source and dialled number and
                // goes to Utils.callPhone with the phone number; an empty phone skips the call
                // entirely.
                Utils.callPhone(this, phone, analyBean);
            }
        }
    }
}
