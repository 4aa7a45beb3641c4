package com.torneza.android.common.physicalstore.model;

public class StoreSugBean implements java.io.Serializable {

    public static class GroupsBean implements java.io.Serializable {

        public static class ItemsBean implements java.io.Serializable {
            private java.lang.String text;
            private int count;

            public java.lang.String getText() {
                return text;
            }
            public int getCount() {
                return count;
            }
        }
    }
}
