/*
 * Mutable named entry with two independent checked flags; its only constructor requires all three
 * values.
 */
package com.cydetec.sh.android.bean;

public class GroupBean {
    public String name;
    public boolean isChecked;
    public boolean isChecked2;

    public GroupBean(String name, boolean isChecked, boolean isChecked2) {
        this.name = name;
        this.isChecked = isChecked;
        this.isChecked2 = isChecked2;
    }
}
