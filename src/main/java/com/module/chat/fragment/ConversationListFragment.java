/*
 * Shows the chat conversation list, switching between a login prompt and a pull-to-refresh list on
 * every resume. After the views are bound and set up, the first logged-in resume starts a load. A
 * refresh fires two requests in parallel, one for dynamic (push) conversations and one for normal
 * ones. Each request fills its own list and flag, and the adapter is merged only once both flags
 * are set. Event bus handlers, registered from onCreate to onDestroy, insert or remove single
 * conversations, toggle the offline banner and reset the list, and these changes report the unread
 * total through EventManager.
 */
package com.module.chat.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.chat.ConversationInfo;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.base.BaseFragment;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.OnRefreshListener;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.LJChatAction;
import com.module.chat.adapter.ConversationListAdapter;
import com.module.chat.db.ChatDBAction;
import com.module.chat.view.item.PushMessageItem;
import com.module.event.ConversationEvent;
import com.module.event.EventManager;
import com.module.event.RefreshPushEvent;
import com.module.push.view.PushNotificationPromptView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Read from the "chat_list_flag" argument. A value of 1 shows the title bar back button; any
     * other value, including the default 0, hides it.
     */
    private int chatListFlag;

    /**
     * Gates the initial load in showLoggedInState so later resumes don't reload. It is cleared
     * once a load starts and set again by a REFRESH_CLEAR event.
     */
    private boolean needLoad = true;

    ConversationListAdapter adapter;

    PushNotificationPromptView promptView;

    LinearLayout notLoginLayout;

    TextView stateTextView;

    PullRecyclerView pullRecyclerView;

    PushMessageItem communityItem;

    PushMessageItem houseItem;

    View loadingView;

    /**
     * Set when the normal-conversation request finishes, whether it succeeded or failed.
     * mergeAndShow waits for both this and pushLoaded.
     */
    boolean normalLoaded = false;

    /**
     * Latest normal conversations. Cleared at the start of each loadNormalList and trimmed of
     * entries that share an id with pushConversations during merging.
     */
    List<ConversationInfo> normalConversations = new ArrayList<>();

    boolean pushLoaded = false;

    List<ConversationInfo> pushConversations = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the @Subscribe handlers below receive events
        // between onCreate and onDestroy, even while the view is not showing.
        EventManager.getInstance().register(this);
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
        defaultTitleBarStyle.setTitleTextView(getString(R.string.news));
    }

    @Override
    public View createView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the supplied container is not used.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_conversation_list, null);
    }

    @Override
    public void onContentViewCreated(View rootView) {
        stateTextView = (TextView) rootView.findViewById(R.id.text_state);
        promptView = (PushNotificationPromptView) rootView.findViewById(R.id.prompt_view);
        pullRecyclerView = (PullRecyclerView) rootView.findViewById(R.id.pull_recycler_view);
        notLoginLayout = (LinearLayout) rootView.findViewById(R.id.layout_not_login);
        communityItem = (PushMessageItem) rootView.findViewById(R.id.push_item_community);
        houseItem = (PushMessageItem) rootView.findViewById(R.id.push_item_house);
        loadingView = rootView.findViewById(R.id.layout_loading);
        communityItem.setOnClickListener(this);
        houseItem.setOnClickListener(this);
    }

    @Override
    public void onActivityCreatedReady() {
        // The flag must be read before updateBackButton uses it.
        readArguments();
        updateBackButton();
        setupRecyclerView();
        setupPushItems();
        updateNetworkState();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            chatListFlag = arguments.getInt("chat_list_flag", 0);
        }
    }

    private void updateBackButton() {
        if (chatListFlag == 1) {
            defaultTitleBarStyle.setBackButtonVisible(View.VISIBLE);
        } else {
            defaultTitleBarStyle.setBackButtonVisible(View.GONE);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new ConversationListAdapter(getActivity());
        adapter.setLayoutManager(linearLayoutManager);
        pullRecyclerView.setLoadingView(loadingView);
        pullRecyclerView.getRecyclerView().setOnRefreshListener(this);
        pullRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        // With no item animator, merges and replacements in the adapter redraw without change
        // animations.
        pullRecyclerView.getRecyclerView().setItemAnimator(null);
        pullRecyclerView.getRecyclerView().setAdapter(adapter);
    }

    private void setupPushItems() {
        // Both placeholder items get fixed conversation types and the same prompt text. Clicks on
        // them start login, see onClick.
        ConversationInfo communityConversation = new ConversationInfo();
        communityConversation.setConversationType("push_star_community");
        communityConversation.setLastMessage("登录后查看");
        communityItem.bindConversation(communityConversation);
        ConversationInfo houseConversation = new ConversationInfo();
        houseConversation.setConversationType("push_star_house");
        houseConversation.setLastMessage("登录后查看");
        houseItem.bindConversation(houseConversation);
    }

    private void updateNetworkState() {
        // The banner is shown only when Utils reports no network. Later changes arrive as
        // RefreshEvent.
        stateTextView.setVisibility(Utils.isNetworkAvailable() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null login result counts as logged out. The check runs on every resume, so logging in
        // elsewhere takes effect on return.
        if (Utils.getLoginResultInfo() == null) {
            showLoggedOutState();
        } else {
            showLoggedInState();
        }
        promptView.updateVisibility();
    }

    private void showLoggedInState() {
        if (needLoad) {
            pullRecyclerView.setState(PullRecyclerView.State.LOADING);
            // With unread messages in the local database the code refreshes straight away.
            // Otherwise it first fetches the list via getConversations and refreshes from its
            // success callback.
            if (ChatDBAction.getInstance().hasUnread()) {
                reloadConversations();
            } else {
                loadChatList();
            }
            // Cleared right after the requests start, not when they finish, so a resume during
            // loading does not start a second load.
            needLoad = false;
        }
        pullRecyclerView.setVisibility(View.VISIBLE);
        notLoginLayout.setVisibility(View.GONE);
    }

    private void showLoggedOutState() {
        pullRecyclerView.setVisibility(View.GONE);
        notLoginLayout.setVisibility(View.VISIBLE);
    }

    private void loadChatList() {
        LJChatAction.getInstance().getConversations(new IHttpResult<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> conversations) {
                // The fetched list replaces the adapter content, then a refresh merges push and
                // normal conversations on top. On failure only the loading state is dropped and no
                // refresh follows.
                pullRecyclerView.setState(PullRecyclerView.State.LIST);
                adapter.setConversations(conversations);
                reloadConversations();
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                pullRecyclerView.setState(PullRecyclerView.State.LIST);
            }
        });
    }

    private void reloadConversations() {
        onRefresh();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // Both requests start together; whichever finishes second triggers the merge in
        // mergeAndShow.
        loadPushList();
        loadNormalList();
    }

    /**
     * Called only for RefreshPushEvent. It merges fresh dynamic conversations into the adapter
     * without touching the normal list or the list state, then reports the adapter's unread count.
     * Failures are ignored.
     */
    private void loadPushMessages() {
        LJChatAction.getInstance().getDynamicInfo(new IHttpResult<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> pushConversations) {
                adapter.mergeConversations(pushConversations);
                int unreadCount = adapter.getUnreadCount();
                EventManager.getInstance().onChatIndexChanged(unreadCount);
            }

            @Override
            public void onFailed(HttpCode httpCode) {

            }
        });
    }

    private void loadPushList() {
        // The flag and list are reset before the request, so a merge can't use push data from the
        // previous refresh.
        pushLoaded = false;
        pushConversations.clear();
        // 获取动态消息
        LJChatAction.getInstance().getDynamicInfo(new IHttpResult<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> pushConversations) {
                pushLoaded = true;
                // The callback parameter shadows the field, so the field is reached through the
                // outer instance.
                ConversationListFragment.this.pushConversations.addAll(pushConversations);
                mergeAndShow();
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // A failure still counts as loaded, so the merge can go ahead with whatever the
                // other request returned.
                pushLoaded = true;
                mergeAndShow();
            }
        });
    }

    private void loadNormalList() {
        // Reset before the request for the same reason as in loadPushList.
        normalLoaded = false;
        normalConversations.clear();
        // 获取普通会话列表
        LJChatAction.getInstance().loadConversations(false, new IHttpResult<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> conversations) {
                normalLoaded = true;
                normalConversations.addAll(conversations);
                mergeAndShow();
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                normalLoaded = true;
                mergeAndShow();
            }
        });
    }

    private void mergeAndShow() {
        // Returns until both requests have reported. Example: push succeeds with 2 items and
        // normal fails with none. Once the second callback sets normalLoaded, the 2 push items are
        // merged.
        if (pushLoaded && normalLoaded) {
            List<ConversationInfo> conversationInfos = mergeConversations();
            // The error state appears only when nothing is displayed and nothing arrived. If the
            // adapter already has items, an empty result is merged and the list stays visible.
            if (adapter.getItemCount() == 0 && conversationInfos.size() == 0) {
                pullRecyclerView.setState(PullRecyclerView.State.ERR);
            } else {
                adapter.mergeConversations(conversationInfos);
                pullRecyclerView.setState(PullRecyclerView.State.LIST);
                int unreadCount = adapter.getUnreadCount();
                EventManager.getInstance().onChatIndexChanged(unreadCount);
            }
        }
    }

    private List<ConversationInfo> mergeConversations() {
        // 删除普通会话中与动态重合的部分
        List<ConversationInfo> conversationInfos = new ArrayList<>();
        // For each push conversation, the first normal conversation with the same id is removed,
        // so a shared id appears once, taken from the push side. Example: push [A, B] and normal
        // [B, C] give [A, B, C]. TextUtils.equals also treats two null ids as equal.
        for (ConversationInfo pushConversation : pushConversations) {
            Iterator<ConversationInfo> iterator = normalConversations.iterator();
            while (iterator.hasNext()) {
                ConversationInfo normalConversation = iterator.next();
                if (TextUtils.equals(pushConversation.getConversationId(), normalConversation.getConversationId())) {
                    iterator.remove();
                    break;
                }
            }
        }
        // Push conversations come ahead of normal ones in the merged result.
        conversationInfos.addAll(pushConversations);
        conversationInfos.addAll(normalConversations);
        return conversationInfos;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConversationEvent event) {
        // The event count selects the action and the text carries the conversation id. 0 inserts
        // or updates the conversation from the local database, 1 removes it, and other values are
        // ignored.
        switch (event.getCount()) {
            case 0:
                insertConversation(event.getText());
                break;
            case 1:
                removeConversation(event.getText());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        if ("REFRESH_NETWORK_NORMAL".equals(event.getEvent())) {
            stateTextView.setVisibility(View.GONE);
        } else if ("REFRESH_NETWORK_ERROR".equals(event.getEvent())) {
            stateTextView.setVisibility(View.VISIBLE);
        } else if ("REFRESH_CLEAR".equals(event.getEvent())) {
            // Emptying the list and setting needLoad makes the next logged-in resume load from
            // scratch.
            needLoad = true;
            adapter.clearConversations();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshPushEvent event) {
        loadPushMessages();
    }

    private void insertConversation(String conversationId) {
        // The conversation is read back from the local database and handed to the adapter as an
        // update.
        ConversationInfo conversation = ChatDBAction.getInstance().findConversation(conversationId);
        adapter.updateConversation(conversation);
    }

    private void removeConversation(String conversationId) {
        // The database row is deleted before the unread count is read, so the reported total
        // excludes the removed conversation.
        adapter.removeConversation(conversationId);
        ChatDBAction.getInstance().deleteConversation(conversationId);
        int unreadCount = ChatDBAction.getInstance().getUnreadCount();
        EventManager.getInstance().onChatIndexChanged(unreadCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both placeholder items lead to the same login call.
        switch (v.getId()) {
            case R.id.push_item_community:
            case R.id.push_item_house:
                LoginManager.getInstance().login(getActivity(), 30008);
                break;
            default:
                break;
        }
    }
}
