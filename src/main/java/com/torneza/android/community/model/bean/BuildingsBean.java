/*
 * Gathers a titled buildings section with two parts: location, with building and house counts, a
 * centre point and a list of named points, and frame, with a titled list of frame entries. Each
 * part carries its own title and mUrl string. The getters return the nested objects directly, so a
 * null location or frame has to be checked before reading into it.
 */
package com.torneza.android.community.model.bean;

import java.util.List;
import java.io.Serializable;
import java.util.Collection;

public class BuildingsBean implements Serializable {
    private String title;
    private BuildingsBean.LocationBean location;
    private BuildingsBean.FrameBean frame;

    public String getTitle() {
        return title;
    }
    public BuildingsBean.LocationBean getLocation() {
        return location;
    }
    public BuildingsBean.FrameBean getFrame() {
        return frame;
    }

    public static class FrameBean implements Serializable {
        private String title;
        private List<BuildingsBean.FrameBean.FrameListBean> frameList;
        private String mUrl;

        public String getTitle() {
            return title;
        }
        public List<BuildingsBean.FrameBean.FrameListBean> getFrameList() {
            return frameList;
        }
        public String getMUrl() {
            return mUrl;
        }

        /**
         * Entries are of an interface type, so their values come from whichever class implements
         * it; minArea and maxArea are doubles while minSalePrice is a String.
         */
        public interface FrameListBean {
            String getPicUrl();
            String getName();
            int getFrameCount();
            double getMinArea();
            double getMaxArea();
            String getMinSalePrice();
            String getMUrl();
        }
    }

    /**
     * Field names here are camelCase, unlike the snake_case of BuildingBean, although both hold a
     * centre pair and a list of named points.
     */
    public static class LocationBean implements Serializable {
        private String title;
        private int buildingCount;
        private int houseCount;
        private double centerLat;
        private double centerLng;
        private List<BuildingListBean> buildingList;
        private String mUrl;

        public String getTitle() {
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
        public List<BuildingListBean> getBuildingList() {
            return buildingList;
        }
        public String getMUrl() {
            return mUrl;
        }

        /**
         * pointLat and pointLng are doubles that read 0.0 when unset.
         */
        public static class BuildingListBean implements Serializable {
            private String name;
            private double pointLat;
            private double pointLng;

            public String getName() {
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
