package com.torneza.android.secondhouse.bean.newbean;

public class HouseIntroduceBean implements java.io.Serializable {
    private com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean.HouseIntrBean houseIntr;
    private com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean.YezhuCommentBean yezhuComment;
    private com.torneza.android.secondhouse.bean.newbean.HouseIntroAgentBean houseAgentInfo;
    private com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean.AgentDaikanCommentBean agentDaikanComment;

    public com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean.HouseIntrBean getHouseIntr() {
        return houseIntr;
    }
    public com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean.YezhuCommentBean getYezhuComment() {
        return yezhuComment;
    }
    public com.torneza.android.secondhouse.bean.newbean.HouseIntroAgentBean getHouseAgentInfo() {
        return houseAgentInfo;
    }
    public com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean.AgentDaikanCommentBean getAgentDaikanComment() {
        return agentDaikanComment;
    }

    public static class AgentDaikanCommentBean implements java.io.Serializable {
        private java.util.Collection list;
        private int hasMoreData;

        public java.util.Collection getList() {
            return list;
        }
        public int getHasMoreData() {
            return hasMoreData;
        }

        public static class AgentCommentListBean extends com.torneza.android.common.view.stickyHeaderView.adapter.DataBean implements java.io.Serializable {
            private boolean last;
            private java.lang.String agentName;
            private int totalSeeCount;
            private java.lang.String lastSeeDate;
            private java.lang.String agentPhotoUrl;
            private java.lang.String comment;
            private int isUseful;
            private int totalUserfulCount;
            private java.lang.String mUrl;
            private java.lang.String agentPhone;
            private java.lang.String agentUcid;
            private int onlineStatus;
            private java.lang.String agentId;

            public void setLast(boolean p0) {
                this.last = p0;
            }
            public java.lang.String getAgentName() {
                return agentName;
            }
            public int getTotalSeeCount() {
                return totalSeeCount;
            }
            public java.lang.String getLastSeeDate() {
                return lastSeeDate;
            }
            public java.lang.String getAgentPhotoUrl() {
                return agentPhotoUrl;
            }
            public java.lang.String getComment() {
                return comment;
            }
            public int getIsUseful() {
                return isUseful;
            }
            public int getTotalUserfulCount() {
                return totalUserfulCount;
            }
            public java.lang.String getMUrl() {
                return mUrl;
            }
            public java.lang.String getAgentPhone() {
                return agentPhone;
            }
            public java.lang.String getAgentUcid() {
                return agentUcid;
            }
            public int getOnlineStatus() {
                return onlineStatus;
            }
            public java.lang.String getAgentId() {
                return agentId;
            }
            public void setIsUseful(int p0) {
                this.isUseful = p0;
            }
            public boolean isLast() {
                return last;
            }
            public void setTotalUserfulCount(int p0) {
                this.totalUserfulCount = p0;
            }
        }
    }

    public static class HouseIntrBean implements java.io.Serializable {
        private java.lang.String name;
        private java.util.Collection list;

        public java.lang.String getName() {
            return name;
        }
        public java.util.Collection getList() {
            return list;
        }

        public static class ListBean implements java.io.Serializable {
            private java.lang.String desc;
            private java.lang.String title;

            public java.lang.String getDesc() {
                return desc;
            }
            public java.lang.String getTitle() {
                return title;
            }
        }
    }

    public static class YezhuCommentBean extends com.torneza.android.common.view.stickyHeaderView.adapter.DataBean implements java.io.Serializable {
        private java.lang.String communityDesc;
        private java.lang.String communityTitle;
        private java.lang.String title;
        private java.lang.String desc;
        private java.util.Collection pictures;
        private java.lang.String name;

        public java.lang.String getCommunityDesc() {
            return communityDesc;
        }
        public java.lang.String getCommunityTitle() {
            return communityTitle;
        }
        public java.lang.String getTitle() {
            return title;
        }
        public java.lang.String getDesc() {
            return desc;
        }
        public java.util.Collection getPictures() {
            return pictures;
        }
        public java.lang.String getName() {
            return name;
        }
    }
}
