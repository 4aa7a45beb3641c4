package com.torneza.android.host.net.request;

public class NearbyCommunityRequest implements java.io.Serializable {
    public java.lang.String city_id;
    public java.lang.String longitude;
    public java.lang.String latitude;
    public int hide_yj;
    public int limit;

}
