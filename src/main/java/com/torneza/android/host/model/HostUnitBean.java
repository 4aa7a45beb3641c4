package com.torneza.android.host.model;

public class HostUnitBean implements java.io.Serializable {
    public com.torneza.android.host.model.HostUnitBean.Unit_nameBean unit_name;
    public java.lang.String unit_id;


    public static class Unit_nameBean implements java.io.Serializable {
        public boolean contains(java.lang.String p0) {
            return false;
        }
    }
}
