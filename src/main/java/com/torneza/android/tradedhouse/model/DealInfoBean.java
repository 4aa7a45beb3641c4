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

        public static class ListBean implements java.io.Serializable {
            private java.lang.String name;
            private java.lang.String value;

            public java.lang.String getName() {
                return name;
            }
            public java.lang.String getValue() {
                return value;
            }
        }
    }

    public static class HistoryBean implements java.io.Serializable {
        private java.lang.String name;
        private com.torneza.android.tradedhouse.model.DealInfoBean.HistoryBean.GujiaBean gujia;
        private java.util.List<DealHistoryListBean> list;

        public java.lang.String getName() {
            return name;
        }
        public com.torneza.android.tradedhouse.model.DealInfoBean.HistoryBean.GujiaBean getGujia() {
            return gujia;
        }
        public java.util.List<DealHistoryListBean> getList() {
            return list;
        }

        public static class DealHistoryListBean implements java.io.Serializable {
            private java.lang.String price;
            private java.lang.String desc;

            public java.lang.String getPrice() {
                return price;
            }
            public java.lang.String getDesc() {
                return desc;
            }
        }

        public static class GujiaBean implements java.io.Serializable {
            private java.lang.String name;
            private java.lang.String price;
            private java.lang.String desc;
            private int trend;
            private java.util.List<java.lang.String> params;

            public java.lang.String getName() {
                return name;
            }
            public java.lang.String getPrice() {
                return price;
            }
            public java.lang.String getDesc() {
                return desc;
            }
            public int getTrend() {
                return trend;
            }
            public java.util.List<java.lang.String> getParams() {
                return params;
            }
        }
    }
}
