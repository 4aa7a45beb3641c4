package com.torneza.android.community.model.bean;

public class BuildingsBean implements java.io.Serializable {
    private java.lang.String title;
    private com.torneza.android.community.model.bean.BuildingsBean.LocationBean location;
    private com.torneza.android.community.model.bean.BuildingsBean.FrameBean frame;

    public java.lang.String getTitle() {
        return title;
    }
    public com.torneza.android.community.model.bean.BuildingsBean.LocationBean getLocation() {
        return location;
    }
    public com.torneza.android.community.model.bean.BuildingsBean.FrameBean getFrame() {
        return frame;
    }

    public static class FrameBean implements java.io.Serializable {
        private java.lang.String title;
        private java.util.Collection<? extends com.torneza.android.community.model.bean.BuildingsBean.FrameBean.FrameListBean> frameList;
        private java.lang.String mUrl;

        public java.lang.String getTitle() {
            return title;
        }
        public java.util.Collection<? extends com.torneza.android.community.model.bean.BuildingsBean.FrameBean.FrameListBean> getFrameList() {
            return frameList;
        }
        public java.lang.String getMUrl() {
            return mUrl;
        }

        public interface FrameListBean {
            java.lang.String getPicUrl();
            java.lang.String getName();
            int getFrameCount();
            double getMinArea();
            double getMaxArea();
            java.lang.String getMinSalePrice();
            java.lang.String getMUrl();
        }
    }

    public static class LocationBean implements java.io.Serializable {
        private java.lang.String title;
        private int buildingCount;
        private int houseCount;
        private double centerLat;
        private double centerLng;
        private java.util.Collection buildingList;
        private java.lang.String mUrl;

        public java.lang.String getTitle() {
            return title;
        }
        public int getBuildingCount() {
            return buildingCount;
        }
        public int getHouseCount() {
            return houseCount;
        }
        public double getCenterLat() {
            return centerLat;
        }
        public double getCenterLng() {
            return centerLng;
        }
        public java.util.Collection getBuildingList() {
            return buildingList;
        }
        public java.lang.String getMUrl() {
            return mUrl;
        }

        public static class BuildingListBean implements java.io.Serializable {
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
