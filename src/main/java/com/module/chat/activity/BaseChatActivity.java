/*
 * Runs a chat screen over the chat library, the local chat database and an event bus, leaving
 * conversation creation, message loading, the adapter, the title and the phone button to
 * subclasses. On create it reads the intent extras, builds the views and adapter, and opens the
 * chat connection if needed before starting the session. With no conversation id the session
 * creates a conversation; otherwise it loads the stored conversation and then its messages.
 * Outgoing messages pass through sendMessage, which sends them, appends them to the list and
 * scrolls. Send results then update the database and analytics. An integer connection state
 * decides the title, phone button, banner, pull-to-refresh and input.
 */
package com.module.chat.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bean.chat.ConversationInfo;
import com.bean.chat.MemberInfo;
import com.bean.chat.message.LJIMHouseCardMessage;
import com.bean.chat.message.LJIMImageMessage;
import com.bean.chat.message.LJIMMessage;
import com.bean.chat.message.LJIMPhoneMessage;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.PluginCommon;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.cydetec.sh.android.bean.ImageItem;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.event.SendImagesEvent;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.LJChatAction;
import com.module.chat.adapter.BaseChatListAdapter;
import com.module.chat.callback.ChatCallback;
import com.module.chat.callback.ChatError;
import com.module.chat.callback.SimpleChatCallback;
import com.module.chat.db.ChatDBAction;
import com.module.chat.type.MessageState;
import com.module.chat.type.MessageType;
import com.module.chat.utils.CameraHelper;
import com.module.chat.view.ChatInputView;
import com.module.chat.view.WeChatExceptionDialog;
import com.module.event.EventManager;
import com.module.event.ReSendMessageEvent;
import com.module.event.ReceiveMessageEvent;
import com.module.event.SendPhoneEvent;
import com.module.push.view.PushNotificationPromptView;
import com.utils.LAnimationUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses implement five abstract hooks; createAdapter runs in onCreate before initChat, so the
 * adapter exists by the time createConversation or loadMessages can run.
 */
public abstract class BaseChatActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, ChatInputView.OnInputViewAction,
        WeChatExceptionDialog.WeChatExceptionDialogClickListener {

    /**
     * Local states next to the server states 1 and 0: STATE_ERROR marks a missing network and
     * keeps input usable with a banner, while STATE_FAILED marks a failed connect or create and
     * blocks input behind the exception dialog.
     */
    static final int STATE_ERROR = -1;
    static final int STATE_FAILED = -2;

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected TextView stateText;
    protected PushNotificationPromptView promptView;
    protected ChatInputView inputView;
    protected View loadingView;
    protected WeChatExceptionDialog exceptionDialog;

    protected BaseChatListAdapter adapter;

    String clientId;                 //登录用户的im id
    String conversationId;            //当前聊天的会话id

    boolean isShareHouseCard = false;
    ImScanHouseCard houseCard;        //房源卡片
    String houseSellId;                  // 微聊房源编号

    String houseType;      //房源类型
    String communityId;  //小区ID
    String referer;        //来源
    String source;              //微聊来源
    String position;
    ConversationInfo conversationInfo;
    /**
     * trackSendMessage runs only when both this flag and userSent are true, and it sets this flag
     * false, so later sends in the same activity instance never report a session start again.
     */
    boolean needTrackSession = true;   //发起会话只上报一次
    boolean userSent = false;          //用户通过输入框发送了消息

    /**
     * Both hooks run right after showLoading, so the loading view stays up until an implementation
     * calls hideLoading.
     */
    protected abstract void createConversation();
    protected abstract void loadMessages();
    protected abstract BaseChatListAdapter createAdapter();
    protected abstract void setPhoneEnabled(boolean enabled);
    protected abstract void setChatTitle(String title);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resize mode lets the layout shrink above the keyboard, and the always-hidden state
        // keeps the keyboard closed when the screen opens.
        if (PluginCommon.isPluginAvailable()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        // Paired with the unregister in onDestroy, so the subscriber methods below receive events
        // only while the activity exists.
        EventManager.getInstance().register(this);

        setContentView(R.layout.layout_base_chat);
        // Extras must come first because initChat reads clientId and conversationId, and views and
        // adapter must exist before initChat, which can start the session synchronously when
        // already connected.
        readIntentExtras();
        initViews();
        initRecyclerView();
        initChat();
    }

    protected void readIntentExtras() {
        // clientId is the id used to open the connection and to tell own members and messages
        // apart in getOtherMemberId and isSelfId.
        clientId = Utils.getLoginResultInfo().client_id;
        // A null or empty id makes startChatSession call createConversation instead of loading
        // from the database.
        conversationId = this.getIntent().getStringExtra("chat_conversation_id");
        isShareHouseCard = this.getIntent().getBooleanExtra("is_share_house_card", false);
        houseCard = (ImScanHouseCard) this.getIntent().getSerializableExtra("house_card");
        houseSellId = getIntent().getStringExtra("houseSellId");
        houseType = getIntent().getStringExtra("house_type");
        communityId = getIntent().getStringExtra("community_id");
        referer = getIntent().getStringExtra("referer");
        source = getIntent().getStringExtra("source");
        position = getIntent().getStringExtra("position");
    }

    private void initViews() {
        exceptionDialog = new WeChatExceptionDialog(this, R.style.AlertDialogStyle);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.pull_recycler_view);
        stateText = (TextView) findViewById(R.id.text_state);
        promptView = (PushNotificationPromptView) findViewById(R.id.prompt_view);
        inputView = (ChatInputView) findViewById(R.id.input_view);
        loadingView = findViewById(R.id.layout_loading);
        inputView.setOnInputViewAction(this);
        exceptionDialog.setListener(this);
    }

    private void initRecyclerView() {
        // The subclass adapter is built once here and shared by every message handler and scroll
        // helper below.
        adapter = createAdapter();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Looks the conversation up in the local database; when missing, an empty ConversationInfo
     * keeps later getters from working on null, and when found, the stored id replaces the intent
     * id before unread marks are cleared and its state is shown.
     */
    protected void loadConversation() {
        conversationInfo = ChatDBAction.getInstance().findConversation(conversationId);
        if (conversationInfo == null) {
            conversationInfo = new ConversationInfo();
        } else {
            conversationId = conversationInfo.getConversationId();
            markConversationRead();
            updateConversationState();
        }
    }

    /**
     * Clears the unread count only when it is above zero and deletes stored messages while the
     * conversation is in quick-answer service; a single onConversationUpdated with 0 is posted
     * only if either step changed something.
     */
    private void markConversationRead() {
        boolean needRefresh = false;
        if (this.conversationInfo.getUnReadNum() > 0) {
            ChatDBAction.getInstance().resetUnreadCount(conversationId);
            needRefresh = true;
        }

        if (this.conversationInfo.isInQuickAnswerService()) {
            ChatDBAction.getInstance().deleteMessages(conversationId);
            needRefresh = true;
        }
        if (needRefresh) {
            EventManager.getInstance().onConversationUpdated(conversationId, 0);
        }
    }

    /**
     * A quit-job conversation shows its own server state even offline; otherwise a missing network
     * overrides the server state with STATE_ERROR.
     */
    private void updateConversationState() {
        if (this.conversationInfo.isQuitJob()) {
            this.showConnectionState(this.conversationInfo.getConversationState());
        } else {
            if (!Utils.isNetworkAvailable()) {
                this.showConnectionState(STATE_ERROR);
            } else {
                this.showConnectionState(this.conversationInfo.getConversationState());
            }
        }
    }

    /**
     * When already connected the session starts at once; otherwise the connection is opened with
     * clientId and the session starts in the success callback, while a failure shows STATE_FAILED.
     */
    private void initChat() {
        if (LJChatAction.getInstance().isConnected()) {
            startChatSession();
            return;
        }
        LJChatAction.getInstance().open(clientId, new SimpleChatCallback() {
            @Override
            public void onSuccess(Object object) {
                startChatSession();
            }

            @Override
            public void onError(ChatError error) {
                showConnectionState(STATE_FAILED);
            }
        });
    }

    /**
     * The loading view is shown before either branch so both creation and loading can hide it when
     * they finish.
     */
    private void startChatSession() {
        showLoading();
        if (TextUtils.isEmpty(conversationId)) {
            this.createConversation();
        } else {
            loadConversation();
            loadMessages();
        }
    }

    /**
     * Replaces conversationInfo with the server copy, gives the input view the other member's id
     * and shows the server state; a failed request is ignored and leaves the current state on
     * screen.
     */
    protected void loadConversationFromServer() {
        LJChatAction.getInstance().getConversationInfo(conversationId, new IHttpResult<ConversationInfo>() {
            @Override
            public void onSuccess(ConversationInfo object) {
                handleConversation(object);
            }

            public void handleConversation(ConversationInfo info) {
                conversationInfo = info;
                inputView.setAgentId(getOtherMemberId());
                showConnectionState(info.getConversationState());
            }

            @Override
            public void onFailed(HttpCode code) {

            }
        });
    }

    /**
     * Pulling down asks for messages before the adapter's first message; an empty result shows a
     * no-more-messages toast, and the spinner is stopped in both the success and error callbacks.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        LJIMMessage firstMessage = adapter.getFirstMessage();
        LJChatAction.getInstance().loadMessages(firstMessage, new ChatCallback<List<LJIMMessage>>() {
            @Override
            public void onSuccess(List<LJIMMessage> messages) {
                refreshLayout.setRefreshing(false);
                if (messages.size() == 0)
                    LToast.show("没有更多消息了...");
                else
                    adapter.addMessages(messages);
            }

            @Override
            public void onError(ChatError error) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each time the screen returns, the push prompt visibility is rechecked and all notifications
     * this app has shown are cancelled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        promptView.updateVisibility();
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时两个数组为空
        if (permissions.length > 0 && grantResults.length > 0) {
            // Only the first permission and its result reach CameraHelper, so a request is
            // expected to carry one permission.
            CameraHelper.getInstance().onPermissionResult(requestCode, permissions[0],
                    grantResults[0], this);
        }
    }

    /**
     * A network-normal event re-enables pull-to-refresh and applies state 1; a network-error event
     * disables it and applies STATE_ERROR.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent refreshEvent) {
        if ("REFRESH_NETWORK_NORMAL".equals(refreshEvent.getEvent())) {
            refreshLayout.setEnabled(true);
            showConnectionState(1);
        } else if ("REFRESH_NETWORK_ERROR".equals(refreshEvent.getEvent())) {
            refreshLayout.setEnabled(false);
            showConnectionState(-1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceiveMessageEvent event) {
        // Messages for other conversations are ignored; only the open conversation's messages are
        // appended and scrolled to.
        if (TextUtils.equals(event.getMessage().getConversationId(), conversationId)) {
            adapter.addMessage(event.getMessage());
            smoothScrollToBottom();
        }
    }

    /**
     * A resend goes to the server again without being added to the adapter, so the message is not
     * listed twice; notifyDataSetChanged redraws its state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReSendMessageEvent event) {
        sendMessageToServer(event.getMessage());
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendPhoneEvent event) {
        LJIMMessage message = event.getMessage();
        // The adapter updates the phone item first, then the event's message is sent and appended
        // like any new message.
        adapter.refreshMessage(event.getPhone());
        sendMessage(message);
    }

    @Override
    public void onInputStart() {
        // A new Timer fires once after 100 ms, giving the keyboard time to open; its task runs off
        // the main thread, which scrollToBottom handles with runOnUiThread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 100);
    }

    @Override
    public void onMessageReady(LJIMMessage message) {
        // Only messages from the input view set userSent, so house cards, images and phone events
        // never trigger session tracking on their own.
        userSent = true;
        sendMessage(message);
    }

    @Override
    public void onInputEnd() {
        smoothScrollToBottom();
    }

    private void sendMessage(LJIMMessage message) {
        // The send is started before the message is appended, and the adapter entry is later
        // refreshed by message id when the server confirms it.
        sendMessageToServer(message);
        adapter.addMessage(message);
        smoothScrollToBottom();
    }

    private void sendMessageToServer(final LJIMMessage message) {
        LJChatAction.getInstance().sendMessage(message, new ChatCallback<LJIMMessage>() {
            @Override
            public void onSuccess(LJIMMessage message) {
                // On success the database gets the new last message with unread reset to zero,
                // listeners are told the conversation changed, and the sent entry is redrawn.
                ChatDBAction.getInstance().updateLastMessage(message);
                ChatDBAction.getInstance().resetUnreadCount(message.getConversationId());
                EventManager.getInstance().onConversationUpdated(message.getConversationId(), 0);
                adapter.refreshMessage(message.getMessageId());
                smoothScrollToBottom();
                // A confirmed PHONE_SEND_TEXT message is followed by a cloned PHONE_ENCRYPT
                // message; the clone's type no longer matches, so the chain stops after one extra
                // send.
                if (isPhoneSendTextType(message.getType())) {
                    sendPhoneEncryptMessage(message);
                }
                if (userSent && needTrackSession) {
                    trackSendMessage(message);
                }
            }

            @Override
            public void onError(ChatError error) {
                // The error code is reported, or "network" when offline, and the list is redrawn
                // so the entry can show its failed state.
                trackSendError(String.valueOf(error.getCode()));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void sendPhoneEncryptMessage(LJIMMessage message) {
        try {
            // The cast expects PHONE_SEND_TEXT messages to be LJIMPhoneMessage instances; if
            // cloning throws, the trace is printed and no encrypted message is sent.
            LJIMPhoneMessage phoneMessage = (LJIMPhoneMessage) message.clone();
            phoneMessage.setType(MessageType.PHONE_ENCRYPT);
            sendMessage(phoneMessage);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    protected void sendHouseCardMessage(ImScanHouseCard houseCard) {
        // Builds the card message with the current time, state NONE, this conversation and this
        // user as sender, then sends it through the normal path without setting userSent.
        LJIMHouseCardMessage message = new LJIMHouseCardMessage();
        message.setTimeStamp(System.currentTimeMillis());
        message.setState(MessageState.NONE);
        message.setCard(houseCard);
        message.setConversationId(conversationId);
        message.setFrom(clientId);
        sendMessage(message);
    }

    /** A house card that the scanner or the followed houses posted as they close: sent to this chat. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImScanHouseCard card) {
        sendHouseCardMessage(card);
    }

    /** The pictures that the picker or its preview sends. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendImagesEvent event) {
        // Each picked image becomes its own local message holding the file path, sent and appended
        // in the order of the event's list.
        for (ImageItem item : event.imageItems) {
            LJIMImageMessage message = new LJIMImageMessage();
            message.setTimeStamp(System.currentTimeMillis());
            message.setState(MessageState.NONE);
            message.setLocal(true);
            message.setFilePath(item.getImagePath());
            message.setConversationId(conversationId);
            message.setFrom(clientId);
            sendMessage(message);
        }
    }

    private boolean isPhoneSendTextType(MessageType messageType) {
        return MessageType.PHONE_SEND_TEXT == messageType;
    }

    @Override
    public void onConfirm() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled: the photo path kept by CameraHelper is
        // posted as a take-photo event, and every other result is ignored.
        if (requestCode == 1
                && resultCode == RESULT_OK) {
            String path = CameraHelper.getInstance().getPhotoPath();
            EventManager.getInstance().postTakePhoto(path);
        }
    }

    /**
     * Passes no error text, so STATE_FAILED falls back to the default message; subclasses override
     * this method to handle extra states.
     */
    protected void showConnectionState(int state) {
        applyConnectionState(state, null);
    }

    /**
     * STATE_FAILED blocks refresh, phone and input behind the dialog using the given or fallback
     * text; STATE_ERROR shows the network banner but keeps input; 1 hides the banner and enables
     * everything; 0 shows the agent_out_of_date banner and blocks input with that text. Any other
     * value skips the switch, but the input view settings are still refreshed.
     */
    protected void applyConnectionState(int state, String error) {
        switch (state) {
            case STATE_FAILED:
                if (TextUtils.isEmpty(error)) {
                    error = "网络开小差";
                }
                setChatTitle(getConversationTitle());
                setPhoneEnabled(false);
                exceptionDialog.showMessage(error);
                stateText.setVisibility(View.GONE);
                refreshLayout.setEnabled(false);
                inputView.applyInputEnabled(false, error);
                break;
            case STATE_ERROR:
                setChatTitle(getConversationTitle());
                setPhoneEnabled(true);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.network_error_tips);

                refreshLayout.setEnabled(true);
                inputView.setInputEnabled(true);
                break;
            case 1:
                setChatTitle(getConversationTitle());
                setPhoneEnabled(true);
                stateText.setVisibility(View.GONE);

                refreshLayout.setEnabled(true);
                inputView.setInputEnabled(true);
                break;
            case 0:
                setChatTitle(getConversationTitle());
                setPhoneEnabled(false);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.agent_out_of_date);

                refreshLayout.setEnabled(false);
                inputView.applyInputEnabled(false, getString(R.string.agent_out_of_date));
                break;
        }
        updateInputViewSettings();
    }

    private void updateInputViewSettings() {
        // Run after every state change so the input view has the current city code and
        // conversation type, which can change when conversationInfo is replaced.
        inputView.setAgentCityCode(getCityCode());
        inputView.setConversationType(getConversationType());
    }

    /**
     * Without conversation info the city currently chosen in CitySwitchTool is used instead.
     */
    protected String getCityCode() {
        // With conversation info, the city code is the one of the conversation's city number.
        return conversationInfo == null ? CitySwitchTool.getCityCode()
                : CitySwitchTool.numberToCityCode(conversationInfo.getCityCode());
    }

    /**
     * Returns the first member whose id differs from clientId, or null when every member is this
     * user or the list is empty.
     */
    protected String getOtherMemberId() {
        for (MemberInfo member : conversationInfo.getMembers()) {
            if (!TextUtils.equals(member.getMemberId(), clientId)) {
                return member.getMemberId();
            }
        }
        return null;
    }

    /**
     * Falls back to a fixed in-progress title while no title is known; QuickAnswerActivity
     * overrides the fallback.
     */
    protected String getConversationTitle() {
        return conversationInfo != null && conversationInfo.getConversationTitle() != null
                ? conversationInfo.getConversationTitle()
                : "咨询中...";
    }

    protected String getConversationType() {
        return conversationInfo != null ? conversationInfo.getConversationType() : null;
    }

    protected boolean isQuitJob() {
        return conversationInfo != null && conversationInfo.isQuitJob();
    }

    protected boolean isSelfId(String memberId) {
        return TextUtils.equals(memberId, clientId);
    }

    protected void scrollToBottom() {
        // Posted to the UI thread because callers include the Timer thread; the target is the last
        // index, for example position 4 when the adapter holds 5 items.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    /**
     * Same target as scrollToBottom but animated, used after sends and incoming messages.
     */
    protected void smoothScrollToBottom() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the conversation id held by the chat library so it no longer treats this
        // conversation as open, then stops event delivery.
        LJChatAction.getInstance().clearConversationId();
        EventManager.getInstance().unregister(this);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Returns early when the view is missing or already hidden, so repeated calls do not
        // replay the fade.
        if (loadingView == null || loadingView.getVisibility() != View.VISIBLE) {
            return;
        }
        LAnimationUtils.fadeOut(loadingView);
    }

    /**
     * Both flags are cleared first, which limits the session report to one per activity instance;
     * house ids come from the card when one exists, otherwise they are null.
     */
    private void trackSendMessage(LJIMMessage message) {
        needTrackSession = false;
        userSent = false;
        String agentId = getOtherMemberId();
        String communityId = this.communityId;
        String houseSellId = null;
        String houseRentId = null;
        if (houseCard != null) {
            houseSellId = houseCard.houseSellId;
            houseRentId = houseCard.houseRentId;
        }
        String sessionId = conversationId;
        String messageId = message.getMessageId();
        AnalysisTool.getInstance().trackStartWeiliaoSession(agentId, houseSellId,
                houseRentId, communityId, "", sessionId, messageId, position, source, referer);
    }

    /**
     * Reports a failed session with the given code, replaced by "network" when offline; the base
     * class never calls it, and subclasses use it on creation failure.
     */
    protected void trackExposure(String errorCode) {
        if (!Utils.isNetworkAvailable()) {
            errorCode = "network";
        }
        AnalysisTool.getInstance().trackWeiliaoFailedSession(position, source, errorCode);
    }

    /**
     * Same offline replacement as trackExposure, but reported per message together with the
     * current conversation id.
     */
    private void trackSendError(String errorCode) {
        if (!Utils.isNetworkAvailable()) {
            errorCode = "network";
        }
        String sessionId = conversationId;
        AnalysisTool.getInstance().trackWeiliaoFailedMessage(sessionId, source, position, errorCode);
    }
}
