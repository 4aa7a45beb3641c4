/*
 * Gathers a house's introduction into four sections: an intro list of title/description rows, a
 * yezhu comment, agent info and agent comments. The comment entries and the yezhu comment extend
 * DataBean, so they can be handed to the sticky-header list directly as rows. Each comment entry
 * can be changed in place for its usefulness state and its last flag. Any section may be null when
 * absent.
 */
package com.torneza.android.secondhouse.bean.newbean;

import com.torneza.android.common.view.stickyHeaderView.adapter.DataBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseIntroduceBean implements Serializable {
    private HouseIntroduceBean.HouseIntrBean houseIntr;
    private HouseIntroduceBean.YezhuCommentBean yezhuComment;
    private HouseIntroAgentBean houseAgentInfo;
    private HouseIntroduceBean.AgentDaikanCommentBean agentDaikanComment;

    public HouseIntroduceBean.HouseIntrBean getHouseIntr() {
        return houseIntr;
    }
    public HouseIntroduceBean.YezhuCommentBean getYezhuComment() {
        return yezhuComment;
    }
    public HouseIntroAgentBean getHouseAgentInfo() {
        return houseAgentInfo;
    }
    public HouseIntroduceBean.AgentDaikanCommentBean getAgentDaikanComment() {
        return agentDaikanComment;
    }

    public static class AgentDaikanCommentBean implements Serializable {
        private List<AgentCommentListBean> list;
        /**
         * An int, not a boolean. This class gives its values no meaning, so callers decide how to
         * read it.
         */
        private int hasMoreData;

        public List<AgentCommentListBean> getList() {
            return list;
        }
        public int getHasMoreData() {
            return hasMoreData;
        }

        /**
         * Has the same fields as AgentCommentBean.ListEntity under camelCase names, plus last, but
         * is an unrelated type. Entries cannot be passed between the two without copying.
         */
        public static class AgentCommentListBean extends DataBean implements Serializable {
            /**
             * Not one of the data fields: it stays false until setLast is called, so whoever
             * builds the row list must set it on the entries that need it.
             */
            private boolean last;
            private String agentName;
            private int totalSeeCount;
            private String lastSeeDate;
            private String agentPhotoUrl;
            private String comment;
            private int isUseful;
            private int totalUserfulCount;
            private String mUrl;
            private String agentPhone;
            private String agentUcid;
            private int onlineStatus;
            private String agentId;

            public void setLast(boolean last) {
                this.last = last;
            }
            public String getAgentName() {
                return agentName;
            }
            public int getTotalSeeCount() {
                return totalSeeCount;
            }
            public String getLastSeeDate() {
                return lastSeeDate;
            }
            public String getAgentPhotoUrl() {
                return agentPhotoUrl;
            }
            public String getComment() {
                return comment;
            }
            public int getIsUseful() {
                return isUseful;
            }
            public int getTotalUserfulCount() {
                return totalUserfulCount;
            }
            public String getMUrl() {
                return mUrl;
            }
            public String getAgentPhone() {
                return agentPhone;
            }
            public String getAgentUcid() {
                return agentUcid;
            }
            public int getOnlineStatus() {
                return onlineStatus;
            }
            public String getAgentId() {
                return agentId;
            }
            /**
             * Changes only isUseful. totalUserfulCount is set separately, so a caller updating
             * usefulness must call both setters to keep the pair consistent.
             */
            public void setIsUseful(int isUseful) {
                this.isUseful = isUseful;
            }
            public boolean isLast() {
                return last;
            }
            public void setTotalUserfulCount(int totalUserfulCount) {
                this.totalUserfulCount = totalUserfulCount;
            }
        }
    }

    /**
     * Inside this file the simple name HouseIntrBean means this nested type, which shadows the
     * top-level HouseIntrBean in the same package; the two have different fields.
     */
    public static class HouseIntrBean implements Serializable {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String desc;
            private String title;

            public String getDesc() {
                return desc;
            }
            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * Extends DataBean so it can be a row itself. pictures is declared as ArrayList rather than
     * List, so whatever fills it must supply an ArrayList.
     */
    public static class YezhuCommentBean extends DataBean implements Serializable {
        private String communityDesc;
        private String communityTitle;
        private String title;
        private String desc;
        private ArrayList<String> pictures;
        private String name;

        public String getCommunityDesc() {
            return communityDesc;
        }
        public String getCommunityTitle() {
            return communityTitle;
        }
        public String getTitle() {
            return title;
        }
        public String getDesc() {
            return desc;
        }
        public ArrayList<String> getPictures() {
            return pictures;
        }
        public String getName() {
            return name;
        }
    }
}
