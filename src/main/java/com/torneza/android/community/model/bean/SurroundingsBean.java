/*
 * Serializable data for a community's surroundings: a center point with a title and description,
 * and a list of facility groups, each with named map points, a link, sale items and a description.
 * Every field is private with a getter and no setter or constructor, so values can only arrive
 * through reflection or Java deserialization.
 */
package com.torneza.android.community.model.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class SurroundingsBean implements Serializable {
    /**
     * Facility groups; null when never set, so callers check it before iterating.
     */
    private List<FacilityListBean> list;
    private String title;
    private String desc;
    /**
     * Center coordinates default to 0.0 when never set, and 0.0 is a real coordinate, so a missing
     * center can't be told apart from one at 0,0.
     */
    private double centerLat;
    private double centerLng;

    public List<FacilityListBean> getList() {
        return list;
    }
    public String getTitle() {
        return title;
    }
    public String getDesc() {
        return desc;
    }
    public double getCenterLat() {
        return centerLat;
    }
    public double getCenterLng() {
        return centerLng;
    }

    public static class FacilityListBean implements Serializable {
        private String title;
        /**
         * Points of this facility group, each a name with its own latitude and longitude.
         */
        private List<SurroundingsBean.FacilityListBean.LocationListBean> locationList;
        private String mUrl;
        /**
         * Items use another bean's SaleBean type, so the whole object serializes only while
         * NewCommunityDetailFirstPartBean.SaleBean stays Serializable.
         */
        private List<NewCommunityDetailFirstPartBean.SaleBean> list;
        private String desc;

        public String getTitle() {
            return title;
        }
        public List<SurroundingsBean.FacilityListBean.LocationListBean> getLocationList() {
            return locationList;
        }
        public String getMUrl() {
            return mUrl;
        }
        public List<NewCommunityDetailFirstPartBean.SaleBean> getList() {
            return list;
        }
        public String getDesc() {
            return desc;
        }

        public static class LocationListBean implements Serializable {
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
