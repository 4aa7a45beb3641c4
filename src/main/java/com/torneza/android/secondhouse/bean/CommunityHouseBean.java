package com.torneza.android.secondhouse.bean;

public class CommunityHouseBean implements java.io.Serializable {

    public static class CommunityMarketEntity implements java.io.Serializable {
        private com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean currentLevel;
        private com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity.UpLevelBean upLevel;

        public com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean getCurrentLevel() {
            return currentLevel;
        }
        public com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity.UpLevelBean getUpLevel() {
            return upLevel;
        }

        public static class CurrentLevelBean implements java.io.Serializable {
            private java.util.List<java.lang.String> month;
            private com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean.DealPriceBean dealPrice;
            private com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean.QuantityBean quantity;

            public java.util.List<java.lang.String> getMonth() {
                return month;
            }
            public com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean.DealPriceBean getDealPrice() {
                return dealPrice;
            }
            public com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean.QuantityBean getQuantity() {
                return quantity;
            }

            public static class DealPriceBean implements java.io.Serializable {
                private int total;
                private java.lang.String bed_1;
                private java.lang.String bed_2;
                private java.lang.String bed_3;

                public int getTotal() {
                    return total;
                }
                public java.lang.String getBed_1() {
                    return bed_1;
                }
                public java.lang.String getBed_2() {
                    return bed_2;
                }
                public java.lang.String getBed_3() {
                    return bed_3;
                }
            }

            public static class QuantityBean implements java.io.Serializable {
                private int total;
                private java.lang.String bed_1;
                private java.lang.String bed_2;
                private java.lang.String bed_3;

                public int getTotal() {
                    return total;
                }
                public java.lang.String getBed_1() {
                    return bed_1;
                }
                public java.lang.String getBed_2() {
                    return bed_2;
                }
                public java.lang.String getBed_3() {
                    return bed_3;
                }
            }
        }

        public static class UpLevelBean implements java.io.Serializable {
            private com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity.UpLevelBean.DealPriceBean dealPrice;
            private java.lang.String area_name;

            public com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity.UpLevelBean.DealPriceBean getDealPrice() {
                return dealPrice;
            }
            public java.lang.String getArea_name() {
                return area_name;
            }

            public static class DealPriceBean implements java.io.Serializable {
                private int total;
                private java.lang.String bed_1;
                private java.lang.String bed_2;
                private java.lang.String bed_3;

                public int getTotal() {
                    return total;
                }
                public java.lang.String getBed_1() {
                    return bed_1;
                }
                public java.lang.String getBed_2() {
                    return bed_2;
                }
                public java.lang.String getBed_3() {
                    return bed_3;
                }
            }
        }
    }
}
