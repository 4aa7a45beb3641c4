/*
 * Starts one of two chat screens from a prepared set of options. Builder.create takes the Context,
 * and the setters fill fields whose defaults are no network check and SINGLE_CHAT; build copies
 * every value into a new JumpChat. jump can abort with a toast when offline, then dispatches on
 * conversationType: SINGLE_CHAT opens SingleChatActivity with the agent id, QUICK_ANSWER opens
 * QuickAnswerActivity, and any other type does nothing. Both paths share putExtras for the
 * conversation, house card and source extras and the intent flags.
 */
package com.module.chat.utils;

import android.content.Context;
import android.content.Intent;

import com.dev.framework.util.LToast;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.activity.QuickAnswerActivity;
import com.module.chat.activity.SingleChatActivity;
import com.module.chat.type.ConversationType;

/**
 * 跳转聊天
 *
 */
public class JumpChat {

    private boolean isShareHouseCard = false;
    private Context context;
    private boolean checkNetwork;
    private String conversationType;
    private int addFlags;
    private int intentFlags;
    private String conversationId;
    //房源卡片相关字段
    private ImScanHouseCard houseCard;
    private String houseSellId;
    private String houseType;
    //经纪人id
    private String agentId;
    //小区id
    private String communityId;
    //页面来源
    private String referer;
    //来源
    private String source;
    //咨询位置
    private String position;
    /**
     * Private, so instances come only from Builder.build.
     */
    private JumpChat() {
    }

    /**
     * 跳转聊天界面
     */
    public void jump() {
        // 判断是否需要检查网络
        if (checkNetwork && !Utils.isNetworkConnected()) {
            LToast.show("断开连接，请检查网络");
            return;
        }
        // conversationType must not be null, because a switch on a null String throws
        // NullPointerException; unmatched values, such as the push types, start nothing.
        switch (conversationType) {
            case ConversationType.SINGLE_CHAT:
                startSingleChat();
                break;
            case ConversationType.QUICK_ANSWER:
                startQuickAnswer();
                break;
        }
    }

    /**
     * 单聊界面
     */
    private void startSingleChat() {
        Intent intent = new Intent(context, SingleChatActivity.class);
        putExtras(intent);
        //经纪人id
        intent.putExtra("chat_agent_id", agentId);
        // When context is not an Activity, Android requires FLAG_ACTIVITY_NEW_TASK, which callers
        // can supply through setAddFlags or setIntentFlags.
        context.startActivity(intent);
    }

    /**
     * 抢答聊天界面
     */
    private void startQuickAnswer() {
        Intent intent = new Intent(context, QuickAnswerActivity.class);
        putExtras(intent);
        context.startActivity(intent);
    }

    private void putExtras(Intent intent) {
        // Each extra is put even when its value is null or false.
        intent.putExtra("chat_conversation_id", conversationId);
        intent.putExtra("is_share_house_card", isShareHouseCard);
        intent.putExtra("house_card", houseCard);
        intent.putExtra("houseSellId", houseSellId);
        intent.putExtra("house_type", houseType);
        intent.putExtra("community_id", communityId);
        intent.putExtra("referer", referer);
        intent.putExtra("source", source);
        intent.putExtra("position", position);

        // Zero means unset for both flag fields. setFlags replaces the intent's flags, so it must
        // run before addFlags, which ORs more bits in; in the other order the added bits would be
        // lost. E.g. intentFlags NEW_TASK with addFlags CLEAR_TOP ends with both set.
        if (intentFlags != 0)
            intent.setFlags(intentFlags);

        if (addFlags != 0)
            intent.addFlags(addFlags);
    }

    /**
     * Collects launch options. Each setter stores one value and returns the same Builder for
     * chaining, and nothing is checked until jump runs.
     */
    public static class Builder {
        private Context context;
        private boolean checkNetwork = false;
        /**
         * The screen used when setConversationType is never called; passing null there replaces
         * this default.
         */
        private String conversationType = ConversationType.SINGLE_CHAT;
        private int addFlags;
        private int intentFlags;
        private String conversationId;
        private boolean isShareHouseCard = false;
        //房源卡片相关字段
        private ImScanHouseCard houseCard;
        private String houseSellId;
        private String houseType;

        //经纪人id
        private String agentId;
        //小区id
        private String communityId;
        //页面来源
        private String referer;
        //来源
        private String source;
        //咨询位置
        private String position;
        /**
         * Private, so a Builder is made through create with its Context given first.
         */
        private Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        /**
         * 是否检查网络
         */
        public Builder setCheckNetwork(boolean checkNetwork) {
            this.checkNetwork = checkNetwork;
            return this;
        }

        /**
         * 显示的界面
         */
        public Builder setConversationType(String conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        /**
         * 设置Intent的FLag
         */
        public Builder setAddFlags(int addFlags) {
            this.addFlags = addFlags;
            return this;
        }

        /**
         * Unlike setAddFlags, this value replaces every flag already on the intent.
         */
        public Builder setIntentFlags(int intentFlags) {
            this.intentFlags = intentFlags;
            return this;
        }

        public Builder setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder setShareHouseCard(boolean shareHouseCard) {
            this.isShareHouseCard = shareHouseCard;
            return this;
        }

        public Builder setHouseCard(ImScanHouseCard houseCard) {
            this.houseCard = houseCard;
            return this;
        }

        public Builder setHouseSellId(String houseSellId) {
            this.houseSellId = houseSellId;
            return this;
        }

        public Builder setHouseType(String houseType) {
            this.houseType = houseType;
            return this;
        }
        public Builder setAgentId(String agentId) {
            this.agentId = agentId;
            return this;
        }
        public Builder setCommunityId(String communityId) {
            this.communityId = communityId;
            return this;
        }
        public Builder setReferer(String referer) {
            this.referer = referer;
            return this;
        }
        public Builder setSource(String source) {
            this.source = source;
            return this;
        }
        public Builder setPosition(String position){
            this.position = position;
            return this;
        }
        /**
         * Values are copied at build time, so later setter calls on this Builder do not change a
         * JumpChat already built; object values such as houseCard are shared, not copied.
         */
        public JumpChat build() {
            JumpChat jumpChat = new JumpChat();
            jumpChat.context = context;
            jumpChat.checkNetwork = checkNetwork;
            jumpChat.conversationType = conversationType;
            jumpChat.addFlags = addFlags;
            jumpChat.intentFlags = intentFlags;
            jumpChat.conversationId = conversationId;
            jumpChat.isShareHouseCard = isShareHouseCard;
            jumpChat.houseCard = houseCard;
            jumpChat.houseSellId = houseSellId;
            jumpChat.houseType = houseType;
            jumpChat.agentId = agentId;
            jumpChat.communityId = communityId;
            jumpChat.referer = referer;
            jumpChat.source = source;
            jumpChat.position = position;
            return jumpChat;
        }
    }

}
