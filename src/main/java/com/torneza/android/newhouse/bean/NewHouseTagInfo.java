/*
 * One tag's text with its text color and background color, as strings.
 */
package com.torneza.android.newhouse.bean;

import java.io.Serializable;

public class NewHouseTagInfo implements Serializable {
    public String desc;
    public String color;
    public String bg_color;

}
