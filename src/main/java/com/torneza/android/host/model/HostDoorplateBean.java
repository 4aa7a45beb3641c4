package com.torneza.android.host.model;

public class HostDoorplateBean implements java.io.Serializable {
    public com.torneza.android.host.model.HostDoorplateBean.House_nameBean house_name;
    public java.lang.String house_id;


    public static class House_nameBean implements java.io.Serializable {
        public boolean contains(java.lang.String p0) {
            return false;
        }
    }
}
