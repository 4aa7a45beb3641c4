package com.torneza.android.schoolhouse.model;

public interface PrimarySchoolDetailBean {
    java.lang.String getTopCardBean();
    java.lang.String getIntroduction();
    java.lang.String getDetailCardBean();
    com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean.CommentsBean getComments();
    com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean.Hua_pian_xiao_quBean getHua_pian_xiao_qu();
    java.lang.String getEnvironment();
    java.lang.String getSchool_style();
    java.lang.String getExtra_class_edu();
    java.lang.String getSchool_name();
    java.lang.String getBod();
    com.torneza.android.schoolhouse.model.ShareBean.AgentsBean getAgents();
    java.lang.String getM_url();
    com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean.Picture_listBean getPicture_list();
    com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean.XuequfangBean getXuequfang();
    java.lang.String getSchool_id();
    java.lang.String getPromotion();

    public static class CommentsBean implements java.io.Serializable {
        public int size() {
            return 0;
        }
    }

    public static class Hua_pian_xiao_quBean implements java.io.Serializable {
        public int size() {
            return 0;
        }
    }

    public static class Picture_listBean implements java.io.Serializable {
        public int size() {
            return 0;
        }
        public com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean.Picture_listBean.ItemBean get(int p0) {
            return null;
        }

        public static class ItemBean implements java.io.Serializable {
            private com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean.Picture_listBean.ItemBean.Img_url_listBean img_url_list;

            public com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean.Picture_listBean.ItemBean.Img_url_listBean getImg_url_list() {
                return img_url_list;
            }

            public static class Img_url_listBean implements java.io.Serializable {
                public int size() {
                    return 0;
                }
                public java.lang.String get(int p0) {
                    return null;
                }
            }
        }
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
}
