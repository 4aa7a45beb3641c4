/*
 * Serializable nearby-community query: city id, longitude and latitude as strings, an int hide_yj
 * and an int limit.
 */
package com.torneza.android.host.net.request;

import java.io.Serializable;

public class NearbyCommunityRequest implements Serializable {
    public String city_id;
    public String longitude;
    public String latitude;
    public int hide_yj;
    public int limit;

}
