package com.torneza.android.schoolhouse.model;

public class SubSchoolAreaBean implements java.io.Serializable {
    private java.util.List<com.torneza.android.schoolhouse.model.SubSchoolAreaBean.GetPrimary_schoolBean> primary_school;
    private java.util.List<com.torneza.android.schoolhouse.model.SubSchoolAreaBean.GetMiddle_schoolBean> middle_school;

    public java.util.List<com.torneza.android.schoolhouse.model.SubSchoolAreaBean.GetPrimary_schoolBean> getPrimary_school() {
        return primary_school;
    }
    public java.util.List<com.torneza.android.schoolhouse.model.SubSchoolAreaBean.GetMiddle_schoolBean> getMiddle_school() {
        return middle_school;
    }

    public static class PrimarySchoolEntity implements java.io.Serializable {
        private java.lang.String order;
        private java.lang.String school_name;

        public java.lang.String getOrder() {
            return order;
        }
        public java.lang.String getSchool_name() {
            return school_name;
        }
    }

    public static class MiddleSchoolEntity implements java.io.Serializable {
        private java.lang.String order;
        private java.lang.String school_name;

        public java.lang.String getOrder() {
            return order;
        }
        public java.lang.String getSchool_name() {
            return school_name;
        }
    }

    public static class GetPrimary_schoolBean implements java.io.Serializable {
        private java.lang.String school_id;

        public java.lang.String getSchool_id() {
            return school_id;
        }
    }

    public static class GetMiddle_schoolBean implements java.io.Serializable {
        private java.lang.String school_id;

        public java.lang.String getSchool_id() {
            return school_id;
        }
    }
}
