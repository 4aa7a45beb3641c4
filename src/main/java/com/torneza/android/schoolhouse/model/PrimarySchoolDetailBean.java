package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

public interface PrimarySchoolDetailBean {
    String getTopCardBean();
    String getIntroduction();
    String getDetailCardBean();
    List<CommentsBean> getComments();
    List<String> getHua_pian_xiao_qu();
    String getEnvironment();
    String getSchool_style();
    String getExtra_class_edu();
    String getSchool_name();
    String getBod();
    List<String> getAgents();
    String getM_url();
    List<PrimarySchoolDetailBean.PictureListBean> getPicture_list();
    PrimarySchoolDetailBean.XuequfangBean getXuequfang();
    String getSchool_id();
    String getPromotion();

    public static class XuequfangBean implements Serializable {
        private double min_total_price;
        private int house_count;

        public double getMin_total_price() {
            return min_total_price;
        }
        public int getHouse_count() {
            return house_count;
        }
    }

    public static class PictureListBean implements Serializable {
        private List<String> img_url_list;

        public List<String> getImg_url_list() {
            return img_url_list;
        }
    }
}
