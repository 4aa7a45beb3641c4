package com.torneza.android.common.physicalstore.model;

public class StoreBean implements java.io.Serializable {
    private java.util.Collection list;

    public java.util.Collection getList() {
        return list;
    }

    public static class ListBean implements java.io.Serializable {
        private java.lang.String telephone;
        private java.lang.String name;
        private java.lang.String addr;
        private int pointLng;
        private int pointLat;

        public java.lang.String getTelephone() {
            return telephone;
        }
        public java.lang.String getName() {
            return name;
        }
        public java.lang.String getAddr() {
            return addr;
        }
        public int getPointLng() {
            return pointLng;
        }
        public int getPointLat() {
            return pointLat;
        }
    }
}
