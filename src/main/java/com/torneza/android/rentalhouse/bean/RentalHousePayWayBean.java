/*
 * Lists payment ways under a section name; each row is a title, a price and a description, all
 * public strings.
 */
package com.torneza.android.rentalhouse.bean;

import java.io.Serializable;
import java.util.List;

public class RentalHousePayWayBean implements Serializable {
    public String name;
    public List<RentalHousePayWayBean.ListBean> list;


    public static class ListBean implements Serializable {
        public String title;
        public String price;
        public String desc;

    }
}
