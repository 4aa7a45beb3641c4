package com.torneza.android.secondhouse.bean.newbean;

public class HouseNewsBean implements java.io.Serializable {
    private java.lang.String name;
    private java.util.Collection list;
    private com.torneza.android.secondhouse.bean.newbean.HouseNewsBean.HouseNewsActionBean all_see_record;
    private com.torneza.android.secondhouse.bean.newbean.HouseNewsBean.TimelineBean timeline;

    public java.lang.String getName() {
        return name;
    }
    public java.util.Collection getList() {
        return list;
    }
    public com.torneza.android.secondhouse.bean.newbean.HouseNewsBean.HouseNewsActionBean getAll_see_record() {
        return all_see_record;
    }
    public com.torneza.android.secondhouse.bean.newbean.HouseNewsBean.TimelineBean getTimeline() {
        return timeline;
    }

    public static class TimelineBean implements java.io.Serializable {
        private java.util.Collection list;
        private java.lang.String name;
        private java.lang.String desc;

        public java.util.Collection getList() {
            return list;
        }
        public java.lang.String getName() {
            return name;
        }
        public java.lang.String getDesc() {
            return desc;
        }
    }

    public static class HouseNewsActionBean implements java.io.Serializable {
        private java.lang.String name;
        private java.lang.String desc;

        public java.lang.String getName() {
            return name;
        }
        public java.lang.String getDesc() {
            return desc;
        }
    }

    public static class ListBean implements java.io.Serializable {
        private java.lang.String value;
        private java.lang.String name;

        public java.lang.String getValue() {
            return value;
        }
        public java.lang.String getName() {
            return name;
        }
    }
}
