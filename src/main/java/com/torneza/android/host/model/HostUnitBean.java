package com.torneza.android.host.model;

public class HostUnitBean implements java.io.Serializable {
    public java.util.List<java.lang.String> unit_name;
    public java.lang.String unit_id;

}
