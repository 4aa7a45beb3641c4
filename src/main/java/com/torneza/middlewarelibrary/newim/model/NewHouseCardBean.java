/*
 * Fields only, without accessors. Area and avgPrice are strings, so they keep the text as given
 * and are not parsed.
 */
package com.torneza.middlewarelibrary.newim.model;

import java.io.Serializable;

/**
 * A new-house project card sent in a chat.
 */
public class NewHouseCardBean implements Serializable {
    public String projectName;
    public String name;
    public String imageUrl;
    public String location;
    public String roomType;
    public String area;
    public String avgPrice;
    public String mUrl;
    public String cityCode;
    public String fromType;
}
