/*
 * Describes a community's market data as nested read-only types under CommunityMarketEntity. Its
 * current level pairs month labels with deal-price and quantity series, and its up level holds its
 * own deal-price series and an area name. The outer class has no fields and only scopes the nested
 * types. Every series is a List<Double> split into total, bed_1, bed_2 and bed_3, and any level or
 * series may be null when absent.
 */
package com.torneza.android.secondhouse.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityHouseBean implements Serializable {

    public static class CommunityMarketEntity implements Serializable {
        private CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean currentLevel;
        private CommunityHouseBean.CommunityMarketEntity.UpLevelBean upLevel;

        public CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean getCurrentLevel() {
            return currentLevel;
        }
        public CommunityHouseBean.CommunityMarketEntity.UpLevelBean getUpLevel() {
            return upLevel;
        }

        /**
         * Nothing here ties the length of month to the length of any series, so code that reads
         * them by a shared index should stop at the shorter list.
         */
        public static class CurrentLevelBean implements Serializable {
            private List<String> month;
            private CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean.DealPriceBean dealPrice;
            private CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean.QuantityBean quantity;

            public List<String> getMonth() {
                return month;
            }
            public CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean.DealPriceBean getDealPrice() {
                return dealPrice;
            }
            public CommunityHouseBean.CommunityMarketEntity.CurrentLevelBean.QuantityBean getQuantity() {
                return quantity;
            }

            public static class DealPriceBean implements Serializable {
                /**
                 * Elements are boxed Double and may be null; unboxing a null element into a double
                 * throws NullPointerException.
                 */
                private List<Double> total;
                private List<Double> bed_1;
                private List<Double> bed_2;
                private List<Double> bed_3;

                public List<Double> getTotal() {
                    return total;
                }
                public List<Double> getBed_1() {
                    return bed_1;
                }
                public List<Double> getBed_2() {
                    return bed_2;
                }
                public List<Double> getBed_3() {
                    return bed_3;
                }
            }

            /**
             * Has the same four series as DealPriceBean but is a distinct type, so one cannot be
             * passed where the other is expected.
             */
            public static class QuantityBean implements Serializable {
                private List<Double> total;
                private List<Double> bed_1;
                private List<Double> bed_2;
                private List<Double> bed_3;

                public List<Double> getTotal() {
                    return total;
                }
                public List<Double> getBed_1() {
                    return bed_1;
                }
                public List<Double> getBed_2() {
                    return bed_2;
                }
                public List<Double> getBed_3() {
                    return bed_3;
                }
            }
        }

        /**
         * Carries only a deal-price series and area_name, with no month list and no quantity, so
         * its values have no months of their own to be read against.
         */
        public static class UpLevelBean implements Serializable {
            private CommunityHouseBean.CommunityMarketEntity.UpLevelBean.DealPriceBean dealPrice;
            private String area_name;

            public CommunityHouseBean.CommunityMarketEntity.UpLevelBean.DealPriceBean getDealPrice() {
                return dealPrice;
            }
            public String getArea_name() {
                return area_name;
            }

            /**
             * A separate type from CurrentLevelBean.DealPriceBean despite having the same fields.
             * Code handling both levels needs one method per type or a copy between them.
             */
            public static class DealPriceBean implements Serializable {
                private List<Double> total;
                private List<Double> bed_1;
                private List<Double> bed_2;
                private List<Double> bed_3;

                public List<Double> getTotal() {
                    return total;
                }
                public List<Double> getBed_1() {
                    return bed_1;
                }
                public List<Double> getBed_2() {
                    return bed_2;
                }
                public List<Double> getBed_3() {
                    return bed_3;
                }
            }
        }
    }
}
