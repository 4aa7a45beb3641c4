package com.torneza.android.secondhouse.bean.newbean;

public class SecondHouseOwnerDesc implements java.io.Serializable {
    private com.torneza.android.secondhouse.bean.newbean.FocusBean focus;
    private com.torneza.android.secondhouse.bean.newbean.SecondHouseOwnerDesc.OwnerBean owner;

    public com.torneza.android.secondhouse.bean.newbean.FocusBean getFocus() {
        return focus;
    }
    public com.torneza.android.secondhouse.bean.newbean.SecondHouseOwnerDesc.OwnerBean getOwner() {
        return owner;
    }

    public static class OwnerBean implements java.io.Serializable {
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
