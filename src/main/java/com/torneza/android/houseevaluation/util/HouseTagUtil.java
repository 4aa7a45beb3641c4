/*
 * Builds tag lists for orientation and building type; every tag is created from a display label,
 * the number 0 and a lowercase key.
 */
package com.torneza.android.houseevaluation.util;

import com.torneza.bean.TagItem;

import java.util.ArrayList;

public class HouseTagUtil {

    public static ArrayList<TagItem> getDirectionTags() {
        // Each call creates a new list and new TagItem objects, so selection changes made on one
        // list never show up in another.
        ArrayList<TagItem> tags = new ArrayList<>();
        tags.add(new TagItem("东", 0, "east"));
        tags.add(new TagItem("西", 0, "west"));
        tags.add(new TagItem("南", 0, "south"));
        tags.add(new TagItem("北", 0, "north"));
        tags.add(new TagItem("东南", 0, "southeast"));
        tags.add(new TagItem("西南", 0, "southwest"));
        tags.add(new TagItem("东北", 0, "northeast"));
        tags.add(new TagItem("西北", 0, "northwest"));
        // The last two direction keys name opposite pairs, for example southnorth, rather than a
        // diagonal.
        tags.add(new TagItem("南北", 0, "southnorth"));
        tags.add(new TagItem("东西", 0, "eastwest"));
        return tags;
    }

    public static ArrayList<TagItem> getHouseTypeTags() {
        ArrayList<TagItem> tags = new ArrayList<>();
        tags.add(new TagItem("板楼", 0, "ban"));
        tags.add(new TagItem("塔楼", 0, "ta"));
        tags.add(new TagItem("板塔结合", 0, "banta"));
        tags.add(new TagItem("平房", 0, "pingfang"));
        return tags;
    }
}
