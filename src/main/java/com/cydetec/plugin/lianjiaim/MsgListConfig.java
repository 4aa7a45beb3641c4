/*
 * Maps message-source keys to MsgBean entries that pair a red-point display mode with a target
 * class. The map is filled once in the static block and afterwards only read through three
 * lookups. The ten keys registered with addPublicMsg get SHOW_POINT, and the chat key gets
 * SHOW_NUM with the class from IMProxy.getChatActivityClass(). getMsgBean falls back to the chat
 * entry for unknown keys, whereas getPublicMsgBean and isPublicMsg treat the chat key as absent.
 */
package com.cydetec.plugin.lianjiaim;

import com.torneza.android.newim.activity.CommentMessageListActivity;
import com.torneza.android.newim.activity.CommunityRentMsgListActivity;
import com.torneza.android.newim.activity.CommunitySecondMsgListActivity;
import com.torneza.android.newim.activity.RentHouseMsgListActivity;
import com.torneza.android.newim.activity.SearchSubscriptionMessageListActivity;
import com.torneza.android.newim.activity.SecondHouseMsgListActivity;
import com.torneza.android.newim.activity.SelectedMessageListActivity;
import com.torneza.android.news.CommunityMonReportListActivity;
import com.torneza.android.news.CydetecPublicMsgActivity;
import com.torneza.android.qaIndex.QaMessageListActivity;
import com.torneza.middlewarelibrary.newim.IMProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MsgListConfig {

    private static final String IM_MSG_FROM_CHAT = "chatMsg";

    /**
     * Shared by every lookup; a ConcurrentHashMap rejects null keys, so passing null to any of the
     * three lookups throws NullPointerException at containsKey.
     */
    private static final Map<String, MsgBean> sMsgBeanMap = new ConcurrentHashMap<String, MsgBean>();

    static {
        //问答消息红点展示
        addPublicMsg("wenda", QaMessageListActivity.class);
        //小区动态红点展示
        addPublicMsg("xiaoqudongtai", CommunitySecondMsgListActivity.class);
        addPublicMsg("XIAOQUDONGTAI_ZUFANG", CommunityRentMsgListActivity.class);
        addPublicMsg("fangyuandongtai", SecondHouseMsgListActivity.class);
        addPublicMsg("FANGYUANDONGTAI_ZUFANG", RentHouseMsgListActivity.class);
        addPublicMsg("search_condition", SearchSubscriptionMessageListActivity.class);
        addPublicMsg("ERSHOU_SELECTION", SelectedMessageListActivity.class);
        addPublicMsg("lianjiatuandui", CydetecPublicMsgActivity.class);
        addPublicMsg("community_month_report", CommunityMonReportListActivity.class);
        addPublicMsg("dianping", CommentMessageListActivity.class);

        // Added apart from the public entries, so it is the only bean with SHOW_NUM; getMsgBean
        // depends on this key being present as its fallback.
        sMsgBeanMap.put(IM_MSG_FROM_CHAT, new MsgBean(IM_MSG_FROM_CHAT, RedPointType.SHOW_NUM, IMProxy.getChatActivityClass()));
    }


    public static MsgBean getMsgBean(String msgFrom) {
        MsgBean bean;
        // Any unregistered key, for example "unknown", yields the chat bean, so this method does
        // not return null for a non-null key.
        if (sMsgBeanMap.containsKey(msgFrom)) {
            bean = sMsgBeanMap.get(msgFrom);
        } else {
            bean = sMsgBeanMap.get(IM_MSG_FROM_CHAT);
        }
        return bean;
    }


    /**
     * 获取公共消息的配置，自定义页面不会返回null
     * */
    public static MsgBean getPublicMsgBean(String msgFrom) {
        MsgBean bean = null;
        // The chat key is excluded first, so "chatMsg" returns null here even though the map holds
        // it; unregistered keys also return null.
        if (!IM_MSG_FROM_CHAT.equals(msgFrom) && sMsgBeanMap.containsKey(msgFrom)) {
            bean = sMsgBeanMap.get(msgFrom);
        }
        return bean;
    }

    /**
     * False for "chatMsg", although the chat entry lives in the same map.
     */
    public static boolean isPublicMsg(String msgFrom) {
        return !IM_MSG_FROM_CHAT.equals(msgFrom) && sMsgBeanMap.containsKey(msgFrom);
    }

    private static void addPublicMsg(String msgFrom, Class<?> jumpCls) {
        // Keys match case-sensitively, so "xiaoqudongtai" and "XIAOQUDONGTAI_ZUFANG" are separate
        // entries; a repeated key would replace the earlier bean.
        sMsgBeanMap.put(msgFrom, new MsgBean(msgFrom, RedPointType.SHOW_POINT, jumpCls));
    }

    public static class MsgBean {

        public RedPointType showRedPointType;

        public String msgFrom;

        public Class<?> jumpCls;

        /**
         * The first three assignments are overwritten at once by the arguments, so the stored
         * values are the ones passed in, including a null class.
         */
        public MsgBean(String msgFrom, RedPointType showRedPointType, Class<?> jumpCapss) {
            this.showRedPointType = RedPointType.SHOW_POINT;
            this.msgFrom = "";
            this.jumpCls = null;
            this.msgFrom = msgFrom;
            this.showRedPointType = showRedPointType;
            this.jumpCls = jumpCapss;
        }
    }

    public enum RedPointType {

        SHOW_NONE(0),//不显示红点、数字

        SHOW_POINT(1),//显示红点

        SHOW_NUM(2);//显示数字

        /**
         * getType exposes these codes, 0, 1 and 2 in declaration order.
         */
        private int mType;

        RedPointType(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }
    }
}
