package com.torneza.bean;

import java.io.Serializable;

public class FilterConfigData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String check_filters;
    public String rent_sort_filters;
    public String sort_filters;

    public String getCheck_filters() {
        return check_filters;
    }

    public String getRent_sort_filters() {
        return rent_sort_filters;
    }

    public String getSort_filters() {
        return sort_filters;
    }

    public static class CheckFiltersBean implements Serializable {
        private static final long serialVersionUID = 1L;
        public String check_filters;
        public String more;
        public String name;
        public String price;
        public String range;
        public String region;
        public String rentMore;
        public String rentPrice;
        public String rentRoom;
        public String rent_sort_filters;
        public String room;

        public String getCheck_filters() {
            return check_filters;
        }

        public String getMore() {
            return more;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getRange() {
            return range;
        }

        public String getRegion() {
            return region;
        }

        public String getRentMore() {
            return rentMore;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public String getRentRoom() {
            return rentRoom;
        }

        public String getRent_sort_filters() {
            return rent_sort_filters;
        }

        public String getRoom() {
            return room;
        }

        public static class MoreBean implements Serializable {
            private static final long serialVersionUID = 1L;
            public String name;

            public String getName() {
                return name;
            }

            public static class MoreOptionsBean implements Serializable {
                private static final long serialVersionUID = 1L;
                public String options;

                public String getOptions() {
                    return options;
                }
            }
        }

        public static class PriceBean implements Serializable {
            private static final long serialVersionUID = 1L;
            public String name;
            public String price;
            public String range;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getRange() {
                return range;
            }

            public static class RangeBean implements Serializable {
                private static final long serialVersionUID = 1L;
                public String max;
                public String min;

                public String getMax() {
                    return max;
                }

                public String getMin() {
                    return min;
                }
            }
        }

        public static class RegionBean implements Serializable {
            private static final long serialVersionUID = 1L;

            public static class AreaOptionsBean implements Serializable {
                private static final long serialVersionUID = 1L;
                public String name;
                public String options;

                public String getName() {
                    return name;
                }

                public String getOptions() {
                    return options;
                }

                public static class DistrictOptionsBean implements Serializable {
                    private static final long serialVersionUID = 1L;
                    public String name;
                    public String options;
                    public String value;

                    public String getName() {
                        return name;
                    }

                    public String getOptions() {
                        return options;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
