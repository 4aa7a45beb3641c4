package com.torneza.android.common.physicalstore.model;

import java.io.Serializable;
import java.util.Collection;

public class StoreBean implements Serializable {
    private Collection list;

    public Collection getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String telephone;
        private String name;
        private String addr;
        private int pointLng;
        private int pointLat;

        public String getTelephone() {
            return telephone;
        }
        public String getName() {
            return name;
        }
        public String getAddr() {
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
