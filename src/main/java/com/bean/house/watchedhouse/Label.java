/*
 * A label that can be put on a viewed house; the checked flag is mutable, the name has no setter.
 */
package com.bean.house.watchedhouse;

/**
 * A label of a viewed house.
 */
public class Label {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
