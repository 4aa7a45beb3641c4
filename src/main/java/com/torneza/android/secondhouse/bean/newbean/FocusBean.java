package com.torneza.android.secondhouse.bean.newbean;

public class FocusBean implements java.io.Serializable {
    private java.lang.String title;
    private java.lang.String desc;
    private com.torneza.android.secondhouse.bean.newbean.FocusBean.MoreBean more;

    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getDesc() {
        return desc;
    }
    public com.torneza.android.secondhouse.bean.newbean.FocusBean.MoreBean getMore() {
        return more;
    }

    public static class MoreBean implements java.io.Serializable {
        private java.lang.String title;
        private java.util.List<java.lang.String> list;

        public java.lang.String getTitle() {
            return title;
        }
        public java.util.List<java.lang.String> getList() {
            return list;
        }

        public static class ListBean implements java.io.Serializable {
            private java.lang.String title;
            private java.lang.String desc;

            public java.lang.String getTitle() {
                return title;
            }
            public java.lang.String getDesc() {
                return desc;
            }
        }
    }
}
