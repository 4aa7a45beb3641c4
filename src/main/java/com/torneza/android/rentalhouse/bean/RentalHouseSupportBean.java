/*
 * Lists a rental's support items under a name, with a decoration description; each item has an int
 * type, a name and an icon.
 */
package com.torneza.android.rentalhouse.bean;

import java.util.List;
import java.io.Serializable;
import java.util.Collection;

public class RentalHouseSupportBean implements Serializable {
    public String name;
    public List<ListBean> list;
    public String decoration_desc;


    public static class ListBean implements Serializable {
        public int type;
        public String name;
        public String icon;

    }
}
