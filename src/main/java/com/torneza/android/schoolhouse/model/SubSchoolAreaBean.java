package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

public class SubSchoolAreaBean implements Serializable {
    private List<SubSchoolAreaBean.GetPrimary_schoolBean> primary_school;
    private List<SubSchoolAreaBean.GetMiddle_schoolBean> middle_school;

    public List<SubSchoolAreaBean.GetPrimary_schoolBean> getPrimary_school() {
        return primary_school;
    }
    public List<SubSchoolAreaBean.GetMiddle_schoolBean> getMiddle_school() {
        return middle_school;
    }

    public static class PrimarySchoolEntity implements Serializable {
        private String order;
        private String school_name;

        public String getOrder() {
            return order;
        }
        public String getSchool_name() {
            return school_name;
        }
    }

    public static class MiddleSchoolEntity implements Serializable {
        private String order;
        private String school_name;

        public String getOrder() {
            return order;
        }
        public String getSchool_name() {
            return school_name;
        }
    }

    public static class GetPrimary_schoolBean implements Serializable {
        private String school_id;

        public String getSchool_id() {
            return school_id;
        }
    }

    public static class GetMiddle_schoolBean implements Serializable {
        private String school_id;

        public String getSchool_id() {
            return school_id;
        }
    }
}
