package com.torneza.android.tradedhouse.model;

public class DealInfoBean implements java.io.Serializable {
    private java.lang.String name;
    private com.torneza.android.tradedhouse.model.DealInfoBean.ReviewBean review;
    private com.torneza.android.tradedhouse.model.DealInfoBean.HistoryBean history;

    public java.lang.String getName() {
        return name;
    }
    public com.torneza.android.tradedhouse.model.DealInfoBean.ReviewBean getReview() {
        return review;
    }
    public com.torneza.android.tradedhouse.model.DealInfoBean.HistoryBean getHistory() {
        return history;
    }

    public static class ReviewBean implements java.io.Serializable {
        private java.lang.String name;
        private java.util.List<java.lang.String> list;

        public java.lang.String getName() {
            return name;
        }
        public java.util.List<java.lang.String> getList() {
            return list;
        }
    }

    public static class HistoryBean implements java.io.Serializable {
        private java.lang.String name;
        private java.lang.String gujia;
        private java.util.List<DealHistoryListBean> list;

        public java.lang.String getName() {
            return name;
        }
        public java.lang.String getGujia() {
            return gujia;
        }
        public java.util.List<DealHistoryListBean> getList() {
            return list;
        }
    }
}
