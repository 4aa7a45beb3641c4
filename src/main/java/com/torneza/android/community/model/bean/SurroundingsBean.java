package com.torneza.android.community.model.bean;

public class SurroundingsBean implements java.io.Serializable {
    private java.util.Collection list;
    private java.lang.String title;
    private java.lang.String desc;
    private double centerLat;
    private double centerLng;

    public java.util.Collection getList() {
        return list;
    }
    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getDesc() {
        return desc;
    }
    public double getCenterLat() {
        return centerLat;
    }
    public double getCenterLng() {
        return centerLng;
    }

    public static class FacilityListBean implements java.io.Serializable {
        private java.lang.String title;
        private java.util.List<com.torneza.android.community.model.bean.SurroundingsBean.FacilityListBean.LocationListBean> locationList;
        private java.lang.String mUrl;
        private java.util.Collection list;
        private java.lang.String desc;

        public java.lang.String getTitle() {
            return title;
        }
        public java.util.List<com.torneza.android.community.model.bean.SurroundingsBean.FacilityListBean.LocationListBean> getLocationList() {
            return locationList;
        }
        public java.lang.String getMUrl() {
            return mUrl;
        }
        public java.util.Collection getList() {
            return list;
        }
        public java.lang.String getDesc() {
            return desc;
        }

        public static class LocationListBean implements java.io.Serializable {
            private java.lang.String name;
            private double pointLat;
            private double pointLng;

            public java.lang.String getName() {
                return name;
            }
            public double getPointLat() {
                return pointLat;
            }
            public double getPointLng() {
                return pointLng;
            }
        }
    }
}
