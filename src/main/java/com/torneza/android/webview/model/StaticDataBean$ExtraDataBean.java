/*
 * Public-field holder for the current city's name, abbreviation and id.
 */
package com.torneza.android.webview.model;

public class StaticDataBean$ExtraDataBean {
    public String cityName;
    public String cityAbbr;
    public String cityId;
}
