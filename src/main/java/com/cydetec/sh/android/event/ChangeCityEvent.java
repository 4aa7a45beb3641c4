package com.cydetec.sh.android.event;

/** Posted when the user switches city; carries the new city's id. */
public class ChangeCityEvent {
    private final String cityID;

    public ChangeCityEvent(String cityID) {
        this.cityID = cityID;
    }

    public String getCityID() {
        return cityID;
    }
}
