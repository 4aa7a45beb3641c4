package com.module.chat;

import android.text.TextUtils;

import com.bean.chat.ConversationInfo;
import com.bean.chat.CreateConversationResponse;
import com.bean.chat.GetConversationInfoResponse;
import com.bean.chat.GetConversationListResponse;
import com.bean.chat.GetDynamicInfoListResponse;
import com.bean.chat.message.LJIMMessage;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.util.LoginManager;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.callback.ChatCallback;
import com.module.chat.db.ChatDBAction;
import com.module.chat.interfaces.IChatAction;
import com.module.chat.type.MessageState;
import com.module.chat.utils.ConversationTimeCompare;

import java.util.ArrayList;
import java.util.List;

public class LJChatAction {
    private static final int pageSize = 20;
    private static final int maxConversations = 100;

    private IChatAction chatAction;
    private String clientId;
    private String conversationId;
    private static volatile LJChatAction instance = null;

    private LJChatAction() {
        chatAction = new LeanCloudChatAction();
        initIfLoggedIn();
    }

    public static LJChatAction getInstance() {
        if (instance == null) {
            synchronized (LJChatAction.class) {
                if (instance == null) {
                    instance = new LJChatAction();
                }
            }
        }
        return instance;
    }

    /** 初始化对象  */
    public void initialize() {
        if (!ChatDBAction.getInstance().areDaosReady()) {
            ChatDBAction.getInstance().openDatabases();
        }
        
        if (!isConnected()) {
            connect();
        }
    }

    /** 连接聊天服务器 */
    public void connect() {
        LoginResultInfo loginInfo = Utils.getLoginResultInfo();
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.client_id)) {
            return;
        }

        this.clientId = loginInfo.client_id;
        chatAction.queryConversation(clientId, null);
    }

    /** 已登录时初始化 */
    private void initIfLoggedIn() {
        if (LoginManager.getInstance().isLoggedIn()) {
            initialize();
        }
    }

    /** 连接LeanCloud */
    public void open(String clientId, ChatCallback callback) {
        this.clientId = clientId;
        chatAction.queryConversation(clientId, callback);
    }

    /** 连接LeanCloud会话 */
    public void openConversation(String conversationId) {
        this.conversationId = conversationId;
        chatAction.clearConversation(conversationId);
    }

    /** 新建会话 */
    public void createConversation(String accountId,
                                   String buildCode,
                                   IHttpResult<CreateConversationResponse> callback) {
        LJApi.getInstance().createConversation(clientId, accountId, buildCode, new IHttpResult() {
            @Override public void onSuccess(Object response) {
                handleResponse((CreateConversationResponse) response);
            }

            public void handleResponse(CreateConversationResponse response) {
                LJApi.getInstance().reset();

                if (response.getData() != null) {
                    ChatDBAction.getInstance().updateConversation(response.getData());
                }

                callback.onSuccess(response);
            }

            @Override public void onFailed(HttpCode status) {
                callback.onFailed(status);
            }
        });
    }

    /** 新建会话 */
    public void createDirectConversation(String accountId,
                                         String buildCode,
                                         IHttpResult<CreateConversationResponse> callback) {
        LJApi.getInstance().createGroupConversation(accountId, clientId, buildCode, new IHttpResult() {
            @Override public void onSuccess(Object response) {
                handleResponse((CreateConversationResponse) response);
            }

            public void handleResponse(CreateConversationResponse response) {
                LJApi.getInstance().reset();

                if (response.getData() != null) {
                    ChatDBAction.getInstance().updateConversation(response.getData());
                }

                callback.onSuccess(response);
            }

            @Override public void onFailed(HttpCode status) {
                callback.onFailed(status);
            }
        });
    }

    /** 从LeanCloud加载聊天信息 */
    public void loadMessages(LJIMMessage message, ChatCallback<List<LJIMMessage>> callback) {
        chatAction.loadHistory(message, pageSize, callback);
    }

    public void sendMessage(LJIMMessage message, ChatCallback<LJIMMessage> callback) {
        message.setState(MessageState.SENDING);
        chatAction.sendMessage(message, callback);
    }

    public void sendMessageTo(String conversationId,
                              LJIMMessage message,
                              ChatCallback<LJIMMessage> callback) {
        message.setState(MessageState.SENDING);
        chatAction.sendToConversation(conversationId, message, callback);
    }

    /** 获取所有会话 */
    public void getConversations(IHttpResult<List<ConversationInfo>> callback) {
        loadConversations(true, callback);
    }

    /** 获取已经缓存的会话 */
    public void getLocalConversations(IHttpResult<List<ConversationInfo>> callback) {
        ChatDBAction.getInstance().loadConversations(callback);
    }

    /** 获取会话列表，如果useCache为true，则从本地读取，否则从服务端拉取 */
    public void loadConversations(boolean useCache, final IHttpResult<List<ConversationInfo>> callback) {
        if (useCache) {
            ChatDBAction.getInstance().loadConversations(callback);
        } else {
            LJApi.getInstance().getConversationList(clientId, new IHttpResult() {
                @Override public void onSuccess(Object response) {
                    handleResponse((GetConversationListResponse) response);
                }

                public void handleResponse(GetConversationListResponse response) {
                    List<ConversationInfo> conversationList = response.getData();
                    if (conversationList == null) {
                        conversationList = new ArrayList<>();
                    }

                    saveConversations(conversationList, callback);
                }

                @Override public void onFailed(HttpCode status) {
                    if (callback != null) {
                        callback.onFailed(status);
                    }
                }
            });
        }
    }

    private void saveConversations(List<ConversationInfo> conversations,
                                   IHttpResult<List<ConversationInfo>> callback) {
        ChatDBAction.getInstance().syncConversations(conversations, new IHttpResult() {
            @Override public void onSuccess(Object response) {
                handleResponse((List) response);
            }

            public void handleResponse(List<ConversationInfo> conversations) {
                if (callback != null) {
                    queryLocalConversations(callback);
                }
            }

            @Override public void onFailed(HttpCode status) {
                if (callback != null) {
                    callback.onFailed(status);
                }
            }
        });
    }

    private void queryLocalConversations(final IHttpResult<List<ConversationInfo>> callback) {
        ChatDBAction.getInstance().loadConversations(new IHttpResult() {
            @Override public void onSuccess(Object response) {
                handleResponse((List) response);
            }

            public void handleResponse(List<ConversationInfo> conversations) {
                callback.onSuccess(conversations);
            }

            @Override public void onFailed(HttpCode status) {
                callback.onFailed(status);
            }
        });
    }

    private List<ConversationInfo> filterConversations(List<ConversationInfo> conversations) {
        List<ConversationInfo> selectedConversations = new ArrayList<>();
        for (ConversationInfo conversation : conversations.size() > maxConversations ?
                conversations.subList(0, 99) :
                conversations) {
            if (conversation.isChatType() && !ChatDBAction.getInstance()
                    .isConversationOpen(conversation.getConversationId())) {
                int unread = ChatDBAction.getInstance()
                        .getUnreadCount(conversation.getConversationId());
                conversation.setUnReadNum(unread);
                selectedConversations.add(conversation);
            } else {
                selectedConversations.add(conversation);
            }
        }

        return ConversationTimeCompare.sortByLastMessageTime(selectedConversations);
    }

    /** 加载会话信息 */
    public void getConversationInfo(String conversationId,
            IHttpResult<ConversationInfo> callback) {
        LJApi.getInstance().getConversationInfo(conversationId, clientId, new IHttpResult() {
            @Override public void onSuccess(Object response) {
                handleResponse((GetConversationInfoResponse) response);
            }

            @Override public void onFailed(HttpCode status) {
                callback.onFailed(status);
            }

            public void handleResponse(GetConversationInfoResponse response) {
                ConversationInfo conversation = response.getData();
                if (conversation != null) {
                    ChatDBAction.getInstance().updateConversation(conversation);

                    if (conversation.getMembers() != null) {
                        ChatDBAction.getInstance().updateMembers(conversation.getMembers());
                    }

                    callback.onSuccess(conversation);
                } else {
                    // 获取本地的conversation
                    ConversationInfo localConversation = ChatDBAction.getInstance().findConversation(conversationId);
                    if (localConversation != null) {
                        callback.onSuccess(localConversation);
                    } else {
                        callback.onFailed(null);
                    }
                }
            }
        });
    }

    /** 获取动态信息 */
    public void getDynamicInfo(IHttpResult<List<ConversationInfo>> callback) {
        LJApi.getInstance().getDynamicInfoList(clientId, new IHttpResult() {
            @Override public void onSuccess(Object response) {
                handleResponse((GetDynamicInfoListResponse) response);
            }

            public void handleResponse(GetDynamicInfoListResponse response) {
                List<ConversationInfo> conversations = response.getData();
                if (conversations == null) {
                    conversations = new ArrayList<>();
                }

                ChatDBAction.getInstance().syncConversations(conversations, null);
                callback.onSuccess(conversations);
            }

            @Override public void onFailed(HttpCode status) {
                callback.onFailed(status);
            }
        });
    }

    public boolean isConnected() {
        return chatAction.isConnected();
    }

    public String getClientId() {
        return clientId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void clearConversationId() {
        conversationId = null;
    }

    public void release() {
        chatAction.register(null);
        chatAction = null;
        instance = null;
        clientId = null;
        conversationId = null;
    }
}
