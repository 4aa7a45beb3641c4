/*
 * One traded house: its code, title, description, cover picture, price and sign date, all held as
 * strings with getters and no setters, so writers fill the public fields.
 */
package com.torneza.bean;

import java.io.Serializable;

public class TradedHouseListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String coverPic;
    public String desc;
    public String houseCode;
    public String price;
    /**
     * Held as a String, so ordering by date depends on the format of the text.
     */
    public String signDate;
    public String title;

    public String getCoverPic() {
        return coverPic;
    }

    public String getDesc() {
        return desc;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getPrice() {
        return price;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getTitle() {
        return title;
    }
}
