package com.torneza.android.account.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user centre page: the record counters, the followed items, the owned homes card and the
 * service rows at the bottom; the account and level lines of the profile page.
 */
public class UserCenterInfoBean implements Serializable {
    public String accountInfo;
    public String levelInfo;
    public List<UserdataCountBean> userdataCount;
    public List<UserConcernsBean> userConcerns;
    public AssetManagementBean assetManagement;
    public List<OtherInfoBean> otherInfo;
    public FundsCardsCountBean fundsCardsCount;

    /** How many funds and card coupons the user holds. */
    public static class FundsCardsCountBean implements Serializable {
        public int fundsCount;
        public int cardcouponsCount;
    }

    /** A record counter, e.g. viewed houses, with the page it opens. */
    public static class UserdataCountBean implements Serializable {
        public int count;
        public String title;
        public String actionUrl;
        public String digKey;
    }

    /** A followed-items entry with its icon and the page it opens. */
    public static class UserConcernsBean implements Serializable {
        public String title;
        public String picUrl;
        public String actionUrl;
    }

    /** The owned homes card: its titles, its button and the homes. */
    public static class AssetManagementBean implements Serializable {
        public String title;
        public String subTitle;
        public String buttonName;
        /** How many homes the user owns in all; list may hold only some of them. */
        public int totalCount;
        public List<ListBean> list;

        /** An owned home: price, its change and latest news, and its agent. */
        public static class ListBean implements Serializable {
            public String assetId;
            public String title;
            public String price;
            public float trans;
            public String latestNews;
            public AgentInfoBean agentInfo;
        }

        public static class AgentInfoBean implements Serializable {
            public String name;
            public String photo_url;
            public String agent_ucid;
            public String phone;
            public String mobile_phone;
        }
    }

    /** A service row at the bottom, e.g. the hotline with its phone and working hours. */
    public static class OtherInfoBean implements Serializable {
        public String title;
        public String phone;
        public String workTimeDesc;
        public String actionUrl;
        public String digKey;
    }
}
