package com.torneza.android.common.physicalstore.model;

import java.io.Serializable;

public class StoreSugBean implements Serializable {

    public static class GroupsBean implements Serializable {

        public static class ItemsBean implements Serializable {
            private String text;
            private int count;

            public String getText() {
                return text;
            }
            public int getCount() {
                return count;
            }
        }
    }
}
