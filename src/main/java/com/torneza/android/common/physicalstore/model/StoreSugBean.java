package com.torneza.android.common.physicalstore.model;

public class StoreSugBean implements java.io.Serializable {

    public static class GroupsBean implements java.io.Serializable {
    }
}
