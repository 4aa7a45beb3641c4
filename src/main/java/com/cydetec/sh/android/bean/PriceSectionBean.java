/*
 * One price range as string bounds with a display title. The no-argument constructor leaves all
 * three fields null.
 */
package com.cydetec.sh.android.bean;

public class PriceSectionBean {
    public String min_price;
    public String max_price;
    public String title;

    public PriceSectionBean() {

    }

    public PriceSectionBean(String min_price, String max_price, String title) {
        this.max_price = max_price;
        this.min_price = min_price;
        this.title = title;
    }
}
