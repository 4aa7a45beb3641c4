/*
 * A selectable tag with a display name, an int selected mark, a value string and a key.
 */
package com.torneza.bean;

import java.io.Serializable;

public class TagItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public int selected;
    public String value;
    /** The form field the tag stands for (e.g. "is_subway"). */
    public String key;

    /**
     * Leaves value null; callers that need it must set the public field.
     */
    public TagItem(String name, int selected, String key) {
        this.name = name;
        this.selected = selected;
        this.key = key;
    }

    public TagItem() {
    }
}
