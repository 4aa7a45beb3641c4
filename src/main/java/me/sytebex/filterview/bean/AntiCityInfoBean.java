/*
 * Holds location filters (district and plate spellings, a line id, a stop id and a km distance)
 * and converts them to and from a flat search-parameter map. toSearchParams writes only the fields
 * that are set. fromSearchParams reads the same keys back and removes each one from the caller's
 * map, so any entries left afterwards are the other parameters.
 */
package me.sytebex.filterview.bean;

import java.util.HashMap;

public class AntiCityInfoBean {

    private String districtSpelling;
    private String plateSpelling;
    private String lineId;
    private String stopId;
    /**
     * -1 marks an unset distance. toSearchParams skips it, and fromSearchParams returns it when
     * the key is absent, so a real distance of -1 is never put into the map.
     */
    private double km = -1;

    public AntiCityInfoBean() {

    }

    public String getDistrictSpelling() {
        return districtSpelling;
    }

    public void setDistrictSpelling(String districtSpelling) {
        this.districtSpelling = districtSpelling;
    }

    public String getPlateSpelling() {
        return plateSpelling;
    }

    public void setPlateSpelling(String plateSpelling) {
        this.plateSpelling = plateSpelling;
    }

    public String getLineId() {
        return lineId;
    }


    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getStopId() {
        return stopId;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public double getKm() {
        return km;
    }

    public void setKm(double km) {
        this.km = km;
    }

    /**
     * Builds a new map on each call with only the non-null strings and a km other than -1. For
     * example, lineId "L1" with km -1 gives {lineId=L1}. km is stored as a boxed Double.
     */
    public HashMap<String, Object> toSearchParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (districtSpelling != null) {
            hashMap.put("districtSpelling", districtSpelling);
        }
        if (plateSpelling != null) {
            hashMap.put("plateSpelling", plateSpelling);
        }
        if (lineId != null) {
            hashMap.put("lineId", lineId);
        }
        if (stopId != null) {
            hashMap.put("stopId", stopId);
        }
        if (-1 != km) {
            hashMap.put("km", km);
        }

        return hashMap;
    }


    /**
     * Changes the map it is given: every key it reads is removed, so {lineId, km, page} comes back
     * holding only page. Absent keys leave the string fields null and km at -1.
     */
    @Deprecated
    public static AntiCityInfoBean fromSearchParams(HashMap<String, Object> hashMap) {
        AntiCityInfoBean bean = new AntiCityInfoBean();
        bean.setDistrictSpelling(getStringValueAndRemoveMapKey(hashMap, "districtSpelling"));
        bean.setPlateSpelling(getStringValueAndRemoveMapKey(hashMap, "plateSpelling"));
        bean.setLineId(getStringValueAndRemoveMapKey(hashMap, "lineId"));
        bean.setStopId(getStringValueAndRemoveMapKey(hashMap, "stopId"));
        bean.setKm(getDoubleValueAndRemoveMapKey(hashMap, "km"));

        return bean;
    }

    /**
     * Returns null for an absent key and for a key mapped to null. A present value must be a
     * String, or the cast throws ClassCastException before the key is removed.
     */
    private static String getStringValueAndRemoveMapKey(HashMap<String, Object> hashMap, String key) {
        final String result;
        if (hashMap.containsKey(key)) {
            result = (String) hashMap.get(key);
            hashMap.remove(key);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * A missing key gives the -1 "unset" marker. A present value must be a Number or a String with
     * a number in it; anything else throws ClassCastException or NumberFormatException.
     */
    private static double getDoubleValueAndRemoveMapKey(HashMap<String, Object> hashMap, String key) {
        final double result;
        if (hashMap.containsKey(key)) {
            Object value = hashMap.get(key);
            result = value instanceof Number ? ((Number) value).doubleValue()
                    : Double.parseDouble((String) value);
            hashMap.remove(key);
        } else {
            result = -1;
        }
        return result;
    }
}
