package com.torneza.middlewarelibrary.location;

import com.baidu.location.BDLocation;

/**
 * The app's location service and the last location it found.
 */
public class LjLocationService {
    private static LocationService sLocationService;
    private static BDLocation sLocation;

    public static void setLocationService(LocationService service) {
        sLocationService = service;
    }

    public static LocationService getLocationService() {
        return sLocationService;
    }

    public static void setLocation(BDLocation location) {
        sLocation = location;
    }

    /** The last location, null until one is found. */
    public static BDLocation getLocation() {
        return sLocation;
    }
}
