/*
 * Builds eight fixed price ranges in ascending order. Each upper bound equals the next range's
 * lower bound, so the ranges meet end to end with no gaps.
 */
package com.cydetec.sh.android.bean;

import java.util.ArrayList;
import java.util.List;

public class PriceSectionList {
    public List<PriceSectionBean> list = new ArrayList<>();

    public PriceSectionList() {
        // Bounds are strings in the same unit the titles use: "100" and "150" here match the title
        // 100-150万.
        PriceSectionBean bean1 = new PriceSectionBean("0", "100", "100万以下");
        PriceSectionBean bean2 = new PriceSectionBean("100", "150", "100-150万");
        PriceSectionBean bean3 = new PriceSectionBean("150", "200", "150-200万");
        PriceSectionBean bean4 = new PriceSectionBean("200", "300", "200-300万");
        PriceSectionBean bean5 = new PriceSectionBean("300", "500", "300-500万");
        PriceSectionBean bean6 = new PriceSectionBean("500", "800", "500-800万");
        PriceSectionBean bean7 = new PriceSectionBean("800", "1000", "800-1000万");
        // The top range has no real ceiling, so its max is Integer.MAX_VALUE written out as
        // "2147483647".
        PriceSectionBean bean8 = new PriceSectionBean("1000", String.valueOf(Integer.MAX_VALUE), "1000万以上");
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);
    }

}
