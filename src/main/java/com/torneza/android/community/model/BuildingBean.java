/*
 * Describes a named group of points: a centre pair center_la and center_lo, a list of named
 * points, and an m_url string, all read-only.
 */
package com.torneza.android.community.model;

import java.io.Serializable;
import java.util.List;

public class BuildingBean implements Serializable {
    private String name;
    private double center_la;
    private double center_lo;
    private List<BuildingBean.ListEntity> list;
    private String m_url;

    public String getName() {
        return name;
    }
    public double getCenter_la() {
        return center_la;
    }
    public double getCenter_lo() {
        return center_lo;
    }
    public List<BuildingBean.ListEntity> getList() {
        return list;
    }
    public String getM_url() {
        return m_url;
    }

    /**
     * One named point; point_lat and point_lng are doubles, so an unset pair reads as 0.0, 0.0
     * rather than null.
     */
    public static class ListEntity implements Serializable {
        private String name;
        private double point_lat;
        private double point_lng;

        public String getName() {
            return name;
        }
        public double getPoint_lat() {
            return point_lat;
        }
        public double getPoint_lng() {
            return point_lng;
        }
    }
}
