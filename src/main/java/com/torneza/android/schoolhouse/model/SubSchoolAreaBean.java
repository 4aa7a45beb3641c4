/*
 * Lists a school area's primary and middle schools, where each entry gives an order, a name and an
 * id. The two entry classes have the same fields but are separate types, so the lists cannot be
 * mixed. There are only getters, so an absent list reads as null.
 */
package com.torneza.android.schoolhouse.model;

import java.io.Serializable;
import java.util.List;

public class SubSchoolAreaBean implements Serializable {
    private List<SubSchoolAreaBean.PrimarySchoolEntity> primary_school;
    private List<SubSchoolAreaBean.MiddleSchoolEntity> middle_school;

    public List<SubSchoolAreaBean.PrimarySchoolEntity> getPrimary_school() {
        return primary_school;
    }
    public List<SubSchoolAreaBean.MiddleSchoolEntity> getMiddle_school() {
        return middle_school;
    }

    public static class PrimarySchoolEntity implements Serializable {
        /**
         * The order is kept as text, so it compares as a string: "10" sorts before "2".
         */
        private String order;
        private String school_name;
        private String school_id;

        public String getOrder() {
            return order;
        }
        public String getSchool_name() {
            return school_name;
        }
        public String getSchool_id() {
            return school_id;
        }
    }

    public static class MiddleSchoolEntity implements Serializable {
        /**
         * Text as well, like the order in PrimarySchoolEntity.
         */
        private String order;
        private String school_name;
        private String school_id;

        public String getOrder() {
            return order;
        }
        public String getSchool_name() {
            return school_name;
        }
        public String getSchool_id() {
            return school_id;
        }
    }
}
