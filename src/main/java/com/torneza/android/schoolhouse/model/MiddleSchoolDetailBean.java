package com.torneza.android.schoolhouse.model;

public class MiddleSchoolDetailBean implements java.io.Serializable {
    private java.lang.String topCardBean;
    private java.lang.String introduction;
    private java.lang.String detailCardBean;
    private com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.Primary_schoolsBean primary_schools;
    private com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.Hua_pian_xiao_quBean hua_pian_xiao_qu;
    private java.lang.String school_name;
    private java.lang.String bod;
    private com.torneza.android.schoolhouse.model.ShareBean.AgentsBean agents;
    private java.lang.String m_url;
    private com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.Picture_listBean picture_list;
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
    public com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.Primary_schoolsBean getPrimary_schools() {
        return primary_schools;
    }
    public com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.Hua_pian_xiao_quBean getHua_pian_xiao_qu() {
        return hua_pian_xiao_qu;
    }
    public java.lang.String getSchool_name() {
        return school_name;
    }
    public java.lang.String getBod() {
        return bod;
    }
    public com.torneza.android.schoolhouse.model.ShareBean.AgentsBean getAgents() {
        return agents;
    }
    public java.lang.String getM_url() {
        return m_url;
    }
    public com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.Picture_listBean getPicture_list() {
        return picture_list;
    }
    public com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.XuequfangBean getXuequfang() {
        return xuequfang;
    }
    public java.lang.String getSchool_id() {
        return school_id;
    }

    public static class Primary_schoolsBean implements java.io.Serializable {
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
        public com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.Picture_listBean.ItemBean get(int p0) {
            return null;
        }

        public static class ItemBean implements java.io.Serializable {
            private com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.Picture_listBean.ItemBean.Img_url_listBean img_url_list;

            public com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean.Picture_listBean.ItemBean.Img_url_listBean getImg_url_list() {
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
