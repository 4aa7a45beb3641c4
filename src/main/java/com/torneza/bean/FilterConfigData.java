package com.torneza.bean;

import com.torneza.bean.FilterConfigData.CheckFiltersBean.MoreBean;
import java.io.Serializable;
import java.util.List;

public class FilterConfigData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String check_filters;
    public String rent_sort_filters;
    public String sort_filters;

    public CheckFiltersBean getCheck_filters() {
        return check_filters;
    }

    public List<FilterOptionBean> getRent_sort_filters() {
        return rent_sort_filters;
    }

    public List<FilterOptionBean> getSort_filters() {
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

        public MoreBean getMore() {
            return more;
        }

        public String getName() {
            return name;
        }

        public PriceBean getPrice() {
            return price;
        }

        public RangeBean getRange() {
            return range;
        }

        public String getRegion() {
            return region;
        }

        public MoreBean getRentMore() {
            return rentMore;
        }

        public PriceBean getRentPrice() {
            return rentPrice;
        }

        public MoreBean getRentRoom() {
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

            public Object getOptions() {
                return null;
            }

            public static class MoreOptionsBean implements Serializable {
                private static final long serialVersionUID = 1L;
                public List<DistrictOptionsBean> options;

                public Object getName() {
                    return null;
                }

                public List<FilterOptionBean> getOptions() {
                    return options;
                }

                public Object getType() {
                    return null;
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

            public Object getOptions() {
                return null;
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

                public void setName(String p0) {
                    this.name = p0;
                }

                public void setOptions(List<DistrictOptionsBean> p0) {
                    this.options = p0;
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

                    public void setName(String p0) {
                        this.name = p0;
                    }

                    public void setValue(String p0) {
                        this.value = p0;
                    }
                }
            }
        }
    }
}
