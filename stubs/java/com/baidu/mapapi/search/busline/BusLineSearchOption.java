// Stand-in for the Baidu map SDK's transit line request.
package com.baidu.mapapi.search.busline;

public class BusLineSearchOption {

    String city;
    String uid;

    public BusLineSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public BusLineSearchOption uid(String uid) {
        this.uid = uid;
        return this;
    }
}
