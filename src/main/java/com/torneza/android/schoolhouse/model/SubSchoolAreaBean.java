package com.torneza.android.schoolhouse.model;

public class SubSchoolAreaBean implements java.io.Serializable {
    private com.torneza.android.schoolhouse.model.SubSchoolAreaBean.Primary_schoolBean primary_school;
    private com.torneza.android.schoolhouse.model.SubSchoolAreaBean.Middle_schoolBean middle_school;

    public com.torneza.android.schoolhouse.model.SubSchoolAreaBean.Primary_schoolBean getPrimary_school() {
        return primary_school;
    }
    public com.torneza.android.schoolhouse.model.SubSchoolAreaBean.Middle_schoolBean getMiddle_school() {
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

    public static class Primary_schoolBean implements java.io.Serializable {
        public com.torneza.android.schoolhouse.model.SubSchoolAreaBean.Primary_schoolBean.ItemBean get(int p0) {
            return null;
        }
        public int size() {
            return 0;
        }

        public static class ItemBean implements java.io.Serializable {
            private java.lang.String school_id;

            public java.lang.String getSchool_id() {
                return school_id;
            }
        }
    }

    public static class Middle_schoolBean implements java.io.Serializable {
        public com.torneza.android.schoolhouse.model.SubSchoolAreaBean.Middle_schoolBean.ItemBean get(int p0) {
            return null;
        }
        public int size() {
            return 0;
        }

        public static class ItemBean implements java.io.Serializable {
            private java.lang.String school_id;

            public java.lang.String getSchool_id() {
                return school_id;
            }
        }
    }
}
