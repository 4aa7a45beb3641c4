package com.torneza.android.schoolhouse.model;

public class SchoolAreaMapListBean implements java.io.Serializable {
    private java.util.List<com.torneza.android.schoolhouse.model.SchoolAreaMapListBean.GetArea_listBean> area_list;
    private java.lang.String map_img_url;
    private java.lang.String district_name;

    public java.util.List<com.torneza.android.schoolhouse.model.SchoolAreaMapListBean.GetArea_listBean> getArea_list() {
        return area_list;
    }
    public java.lang.String getMap_img_url() {
        return map_img_url;
    }
    public java.lang.String getDistrict_name() {
        return district_name;
    }

    public static class AreaListEntity implements java.io.Serializable {
        private java.lang.String area_name;
        private int primary_school_count;
        private int middle_school_count;

        public java.lang.String getArea_name() {
            return area_name;
        }
        public int getPrimary_school_count() {
            return primary_school_count;
        }
        public int getMiddle_school_count() {
            return middle_school_count;
        }
    }

    public static class GetArea_listBean implements java.io.Serializable {
        private java.lang.String area_id;
        private java.lang.String area_name;

        public java.lang.String getArea_id() {
            return area_id;
        }
        public java.lang.String getArea_name() {
            return area_name;
        }
    }
}
