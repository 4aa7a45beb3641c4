/*
 * Serializable models of a store list response. Each ListBean is one store with its phone number,
 * name, address and two integer coordinates. The total count is a separate field from the page's
 * list, so it can differ from the list's size.
 */
package com.torneza.android.common.physicalstore.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of stores and the server's total count of stores.
 */
public class StoreBean implements Serializable {
    private List<ListBean> list;
    private int total_count;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return total_count;
    }

    /**
     * One store entry; its fields have getters only and are never set here.
     */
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
