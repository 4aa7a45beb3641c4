package com.torneza.bean;

import java.io.Serializable;

public class FilterConfigData implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class CheckFiltersBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public static class MoreBean implements Serializable {
            private static final long serialVersionUID = 1L;

            public static class MoreOptionsBean implements Serializable {
                private static final long serialVersionUID = 1L;
            }
        }

        public static class PriceBean implements Serializable {
            private static final long serialVersionUID = 1L;

            public static class RangeBean implements Serializable {
                private static final long serialVersionUID = 1L;
            }
        }

        public static class RegionBean implements Serializable {
            private static final long serialVersionUID = 1L;

            public static class AreaOptionsBean implements Serializable {
                private static final long serialVersionUID = 1L;

                public static class DistrictOptionsBean implements Serializable {
                    private static final long serialVersionUID = 1L;
                }
            }
        }
    }
}
