/*
 * Holds a district's map picture and name with the school areas on it. Each AreaListEntity gives
 * an area's id, its name and its counts of primary and middle schools, all behind getters.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

public class SchoolAreaMapListBean implements Serializable {
    private List<SchoolAreaMapListBean.AreaListEntity> area_list;
    private String map_img_url;
    private String district_name;

    public List<SchoolAreaMapListBean.AreaListEntity> getArea_list() {
        return area_list;
    }
    public String getMap_img_url() {
        return map_img_url;
    }
    public String getDistrict_name() {
        return district_name;
    }

    public static class AreaListEntity implements Serializable {
        private String area_name;
        /**
         * Both counts are primitives, so an absent count reads as 0.
         */
        private int primary_school_count;
        private int middle_school_count;
        /**
         * The id is text, unlike the counts, and reads as null when absent.
         */
        private String area_id;

        public String getArea_name() {
            return area_name;
        }
        public int getPrimary_school_count() {
            return primary_school_count;
        }
        public int getMiddle_school_count() {
            return middle_school_count;
        }
        public String getArea_id() {
            return area_id;
        }
    }
}
