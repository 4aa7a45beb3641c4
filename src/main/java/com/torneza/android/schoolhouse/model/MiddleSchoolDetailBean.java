package com.torneza.android.schoolhouse.model;

public class MiddleSchoolDetailBean implements java.io.Serializable {
    private java.lang.String topCardBean;
    private java.lang.String introduction;
    private java.lang.String detailCardBean;
    private java.util.List<java.lang.String> primary_schools;
    private java.util.List<java.lang.String> hua_pian_xiao_qu;
    private java.lang.String school_name;
    private java.lang.String bod;
    private java.util.List<java.lang.String> agents;
    private java.lang.String m_url;
    private java.util.List<com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.GetPicture_listBean> picture_list;
    private com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.XuequfangBean xuequfang;
    private java.lang.String school_id;

    public java.lang.String getTopCardBean() {
        return topCardBean;
    }
    public java.lang.String getIntroduction() {
        return introduction;
    }
    public java.lang.String getDetailCardBean() {
        return detailCardBean;
    }
    public java.util.List<java.lang.String> getPrimary_schools() {
        return primary_schools;
    }
    public java.util.List<java.lang.String> getHua_pian_xiao_qu() {
        return hua_pian_xiao_qu;
    }
    public java.lang.String getSchool_name() {
        return school_name;
    }
    public java.lang.String getBod() {
        return bod;
    }
    public java.util.List<java.lang.String> getAgents() {
        return agents;
    }
    public java.lang.String getM_url() {
        return m_url;
    }
    public java.util.List<com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.GetPicture_listBean> getPicture_list() {
        return picture_list;
    }
    public com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.XuequfangBean getXuequfang() {
        return xuequfang;
    }
    public java.lang.String getSchool_id() {
        return school_id;
    }

    public static class XuequfangBean implements java.io.Serializable {
        private double min_total_price;
        private int house_count;

        public double getMin_total_price() {
            return min_total_price;
        }
        public int getHouse_count() {
            return house_count;
        }
    }

    public static class GetPicture_listBean implements java.io.Serializable {
        private java.util.List<java.lang.String> img_url_list;

        public java.util.List<java.lang.String> getImg_url_list() {
            return img_url_list;
        }
    }
}
