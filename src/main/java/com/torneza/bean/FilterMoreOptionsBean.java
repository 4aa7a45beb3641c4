/*
 * Serializable filter option identified by its section and itemIndex. It carries header and option
 * text with their keys, a checked flag, and whether its group is single-choice. Equality uses only
 * section and itemIndex, so two options at the same position match whatever their text or checked
 * state.
 */
package com.torneza.bean;

import java.io.Serializable;

public class FilterMoreOptionsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String itemHeader;
    public String itemHeaderKey;
    public String itemOptions;
    public String itemOptionsKey;
    public int itemIndex;
    public int section;
    public boolean isChecked = false;
    public boolean isSingle;

    /**
     * This shorter constructor sets isSingle to true.
     */
    public FilterMoreOptionsBean(String itemHeader, String itemHeaderKey, String itemOptions,
            String itemOptionsKey, int itemIndex, int section) {
        this(itemHeader, itemHeaderKey, itemOptions, itemOptionsKey, itemIndex, section, true);
    }

    public FilterMoreOptionsBean(String itemHeader, String itemHeaderKey, String itemOptions, String itemOptionsKey,
                                 int itemIndex, int section, boolean isSingle) {
        super();
        this.itemHeader = itemHeader;
        this.itemHeaderKey = itemHeaderKey;
        this.itemOptions = itemOptions;
        this.itemOptionsKey = itemOptionsKey;
        this.section = section;
        this.itemIndex = itemIndex;
        this.isSingle = isSingle;
        // Repeats the field initializer, so every new option starts unchecked.
        isChecked = false;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof FilterMoreOptionsBean)) {
            return false;
        }
        // For example, two options with section 1 and itemIndex 2 are equal even if one has
        // isSingle false.
        return ((FilterMoreOptionsBean) o).section == this.section
                && ((FilterMoreOptionsBean) o).itemIndex == this.itemIndex;
    }

}
