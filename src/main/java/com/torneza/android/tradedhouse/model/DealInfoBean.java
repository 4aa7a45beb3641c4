/*
 * Read-only tree of a deal's data: a named review section holding name and value rows, and a named
 * history section holding an estimate (gujia) and a list of price and description rows. Every
 * class here implements Serializable, so the whole tree can be serialized together, provided the
 * list implementations and the EvaluationInfoRequestInfo params are serializable as well.
 */
package com.torneza.android.tradedhouse.model;

import java.io.Serializable;
import com.torneza.bean.EvaluationInfoRequestInfo;
import java.util.List;

public class DealInfoBean implements Serializable {
    private String name;
    private DealInfoBean.ReviewBean review;
    private DealInfoBean.HistoryBean history;

    public String getName() {
        return name;
    }
    public DealInfoBean.ReviewBean getReview() {
        return review;
    }
    public DealInfoBean.HistoryBean getHistory() {
        return history;
    }

    public static class ReviewBean implements Serializable {
        private String name;
        /**
         * Null rather than empty when never set, since nothing here initializes it.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String name;
            private String value;

            public String getName() {
                return name;
            }
            public String getValue() {
                return value;
            }
        }
    }

    public static class HistoryBean implements Serializable {
        private String name;
        /**
         * The estimate block; its params field also has to be serializable for this tree to
         * serialize.
         */
        private DealInfoBean.HistoryBean.GujiaBean gujia;
        private List<DealHistoryListBean> list;

        public String getName() {
            return name;
        }
        public DealInfoBean.HistoryBean.GujiaBean getGujia() {
            return gujia;
        }
        public List<DealHistoryListBean> getList() {
            return list;
        }

        public static class DealHistoryListBean implements Serializable {
            /**
             * Price kept as text and returned as given; no number parsing happens here.
             */
            private String price;
            private String desc;

            public String getPrice() {
                return price;
            }
            public String getDesc() {
                return desc;
            }
        }

        public static class GujiaBean implements Serializable {
            private String name;
            private String price;
            private String desc;
            /**
             * Reads 0 when the source sets no value, so 0 can't be told apart from a missing
             * trend.
             */
            private int trend;
            private EvaluationInfoRequestInfo params;

            public String getName() {
                return name;
            }
            public String getPrice() {
                return price;
            }
            public String getDesc() {
                return desc;
            }
            public int getTrend() {
                return trend;
            }
            public EvaluationInfoRequestInfo getParams() {
                return params;
            }
        }
    }
}
