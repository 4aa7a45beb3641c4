/*
 * A serializable map overlay point whose identity rests on id alone, so sets and maps hold one
 * entry per overlay id.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class MapOverlayInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int has_virtual_view;
    public String community_id;
    public String sale_status;
    public String id;
    public String name;
    public String district_name;
    public String price_unit;
    public String show_price;
    public String show_price_desc;
    public String resblock_frame_area;
    public double latitude;
    public double longitude;
    public int house_count;
    public List<String> tags;
    public String house_type;
    public String cover_pic;
    public String show_price_unit;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Because the check compares getClass, a subclass instance never equals a MapOverlayInfo,
        // even with the same id.
        if (o == null || getClass() != o.getClass()) {

            return false;
        }

        MapOverlayInfo that = (MapOverlayInfo) o;

        // Requires this.id to be non-null, or equals throws NullPointerException; when only the
        // other object's id is null, the result is simply false.
        return id.equals(that.id);

    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
