package com.torneza.android.schoolhouse.model;

public interface PrimarySchoolDetailBean {
    java.lang.String getTopCardBean();
    java.lang.String getIntroduction();
    java.lang.String getDetailCardBean();
    java.util.List<com.torneza.android.schoolhouse.model.CommentsBean> getComments();
    java.util.List<java.lang.String> getHua_pian_xiao_qu();
    java.lang.String getEnvironment();
    java.lang.String getSchool_style();
    java.lang.String getExtra_class_edu();
    java.lang.String getSchool_name();
    java.lang.String getBod();
    java.util.List<java.lang.String> getAgents();
    java.lang.String getM_url();
    java.util.List<com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean.GetPicture_listBean> getPicture_list();
    com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean.XuequfangBean getXuequfang();
    java.lang.String getSchool_id();
    java.lang.String getPromotion();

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
