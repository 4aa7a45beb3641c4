/*
 * A StickBean that also carries a min and max bound as strings; StickCardList builds its area and
 * building-age choices from it.
 */
package com.cydetec.sh.android.bean;

public class YearStickBean extends StickBean {
    public String max;
    public String min;

    public YearStickBean(String name, String value, String title, String id,String min,String max) {
        super(name, value, title, id);

        this.max=max;
        this.min=min;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }
}
