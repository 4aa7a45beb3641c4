package com.torneza.android.host.model;

public class HostDoorplateBean implements java.io.Serializable {
    public java.util.List<java.lang.String> house_name;
    public java.lang.String house_id;

}
