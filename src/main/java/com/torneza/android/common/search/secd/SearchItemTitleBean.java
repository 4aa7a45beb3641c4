/*
 * Describes one header row: its text, the type it reports on a click, and an icon resource id
 * where 0 hides the icon. The fields stay mutable so a card can change the icon after creation.
 */
package com.torneza.android.common.search.secd;

public class SearchItemTitleBean {
    private String title;
    private int type;
    private int iconResId;

    public SearchItemTitleBean(String title, int type, int iconResId) {
        this.title = title;
        this.type = type;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
