/*
 * Lists the user's local chat conversations and sends something into the one that is tapped. The
 * chat_choose_conversation_action extra sets the mode. In mode 0 a tap asks for confirmation in a
 * CommonConversationDialog, and confirming forwards the message passed in chat_message. In mode 1
 * a tap fetches a house card for houseSellId and opens the chosen chat to share it. The tapped
 * conversation is kept in selectedConversation, which both paths read later. Forwarding closes the
 * screen once a message is present, whatever the outcome; sharing closes it only when a card
 * arrives.
 */
package com.cydetec.sh.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bean.chat.ConversationInfo;
import com.bean.chat.message.LJIMMessage;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.cydetec.sh.android.bean.ImScanHouseCardResult;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.LJChatAction;
import com.module.chat.adapter.ChooseConversationAdapter;
import com.module.chat.callback.ChatCallback;
import com.module.chat.callback.ChatError;
import com.module.chat.db.ChatDBAction;
import com.module.chat.utils.JumpChat;
import com.module.chat.view.CommonConversationDialog;
import com.module.event.EventManager;

import java.util.List;

public class ChooseConversationsActivity extends BaseActivity implements
    AdapterView.OnItemClickListener, CommonConversationDialog.OnCommonConversationDialogClick {
  ChooseConversationAdapter conversationAdapter;
  ListView listView;
  private ConversationInfo selectedConversation;
  private CommonConversationDialog conversationDialog;
  private LJIMMessage forwardMessage;
  /**
   * Read from the intent, 0 when absent; values other than 0 and 1 only record the tapped
   * conversation.
   */
  private int chooseAction;
  /**
   * Sharing inputs: houseSellId and houseType choose the card request, and source and position are
   * passed on to the chat screen.
   */
  private String houseSellId;
  private String houseType;
  private String source;
  private String position;

  @Override protected boolean useBaseLayout() {
    return true;
  }

  @Override protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
    defaultTitleBarStyle.setTitleTextView("选择会话");
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_conversation);
    readIntentExtras();
    initViews();
    initAdapter();
    // The extras and views must exist before the adapter is attached and before the async load can
    // fill it.
    loadConversations();
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    chooseAction = intent.getIntExtra("chat_choose_conversation_action", 0);
    forwardMessage = (LJIMMessage) intent.getSerializableExtra("chat_message");
    houseSellId = intent.getStringExtra("houseSellId");
    houseType = intent.getStringExtra("house_type");
    source = intent.getStringExtra("source");
    position = intent.getStringExtra("position");
  }

  private void initViews() {
    listView = (ListView) findViewById(R.id.list);
    conversationDialog = new CommonConversationDialog(this);
    conversationDialog.setDialogClickListener(this);
  }

  private void initAdapter() {
    conversationAdapter = new ChooseConversationAdapter(this);
    listView.setAdapter(conversationAdapter);
    listView.setOnItemClickListener(this);
  }

  private void loadConversations() {
    // The loading indicator is hidden at once; the callbacks later show the list, an empty
    // message, or a failure toast over the content.
    hideLoading();
    LJChatAction.getInstance().getLocalConversations(new IHttpResult<List<ConversationInfo>>() {
      @Override public void onSuccess(List<ConversationInfo> result) {
        onConversationsLoaded(result);
      }

      @Override public void onFailed(HttpCode httpCode) {
        showContent();
        ToastUtils.showToast("会话列表获取失败");
      }

      public void onConversationsLoaded(List<ConversationInfo> conversations) {
        // An empty list shows a prompt to go and talk with some agents instead of the list.
        if (conversations.size() == 0) {
          showEmptyMessage("先去勾搭几个经纪人吧");
        } else {
          conversationAdapter.setConversations(conversations);
          showContent();
        }
      }
    });
  }

  @Override @Instrumented public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    // Stored before branching because the dialog's confirm arrives later and reads this field.
    selectedConversation = conversationAdapter.getConversation(position);
    switch (chooseAction) {
      case 0:
        conversationDialog.setTitleText("提示");
        conversationDialog.setContentText("确认转发给此经纪人: " + selectedConversation.getConversationTitle() + "?");
        conversationDialog.show();
        break;
      case 1:
        shareHouse();
        break;
    }
  }

  @Override public void onConfirm() {
    forwardToConversation();
  }

  private void forwardToConversation() {
    // With no message to forward, confirming does nothing and the activity stays open.
    if (forwardMessage != null) {
      // Without a network the screen closes at once with the "forward failed" toast and no send is
      // attempted.
      if (!Utils.isNetworkAvailable()) {
        LToast.show("转发失败");
        finish();
        return;
      }
      LJChatAction.getInstance().sendMessageTo(selectedConversation.getConversationId(), forwardMessage, new ChatCallback<LJIMMessage>() {
        @Override public void onSuccess(LJIMMessage ljimMessage) {
          // On success the conversation's last message is updated, its unread count is reset, and
          // a conversation update with count 0 is published before the screen closes.
          ChatDBAction.getInstance().updateLastMessage(ljimMessage);
          ChatDBAction.getInstance().resetUnreadCount(ljimMessage.getConversationId());
          EventManager.getInstance().onConversationUpdated(ljimMessage.getConversationId(), 0);
          LToast.show("转发成功");
          finish();
        }

        @Override public void onError(ChatError chatError) {
          LToast.show("转发失败");
          finish();
        }
      });
    }
  }

  private void shareHouse() {
    // Without a house id, sharing is skipped silently; without a network, a "share failed" toast
    // is shown and the screen stays open.
    if (TextUtils.isEmpty(houseSellId)) return;
    if (!Utils.isNetworkAvailable()) {
      LToast.show("分享失败");
      return;
    }
    // A houseType of "second_house" requests the card by sell id; any other value, including null,
    // uses the by-code request with the same houseSellId.
    if (TextUtils.equals(houseType, "second_house")) {
      shareSecondHouseCard();
    } else {
      shareNewHouseCard();
    }
  }

  private void sendHouseCard(ImScanHouseCard imScanHouseCard) {
    // A null card does nothing, so the user stays on the list; only a delivered card opens the
    // chat and closes this screen.
    if (imScanHouseCard != null) {
      JumpChat.Builder.create(this)
          .setConversationType(selectedConversation.getConversationType())
          .setConversationId(selectedConversation.getConversationId())
          .setShareHouseCard(true).setHouseCard(imScanHouseCard)
          .setSource(source).setPosition(position)
          .build().jump();
      finish();
    }
  }

  private void shareSecondHouseCard() {
    LJApi.getInstance().scanHouseCard(houseSellId, new IHttpResult<ImScanHouseCardResult>() {
      @Override public void onSuccess(ImScanHouseCardResult imScanHouseCardResult) {
        onHouseCardResult(imScanHouseCardResult);
      }

      @Override public void onFailed(HttpCode httpCode) {
        // Failures only show a toast; the screen stays open so another conversation can be picked.
        LToast.show("分享失败");
      }

      public void onHouseCardResult(ImScanHouseCardResult result) {
        // result.data may be null, which sendHouseCard treats as no card.
        sendHouseCard(result.data);
      }
    });
  }

  private void shareNewHouseCard() {
    LJApi.getInstance().scanHouseCardByCode(houseSellId, new IHttpResult<ImScanHouseCardResult>() {
      @Override public void onSuccess(ImScanHouseCardResult imScanHouseCardResult) {
        onHouseCardResult(imScanHouseCardResult);
      }

      @Override public void onFailed(HttpCode httpCode) {
        LToast.show("分享失败");
      }

      public void onHouseCardResult(ImScanHouseCardResult result) {
        sendHouseCard(result.data);
      }
    });
  }
}
