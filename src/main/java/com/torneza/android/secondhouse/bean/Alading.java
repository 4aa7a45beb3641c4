/*
 * Plain data holder for a card with title, description, schema, follow flag and colour tags.
 */
package com.torneza.android.secondhouse.bean;

import com.torneza.bean.ColorTag;

import java.util.List;

public class Alading {
    public String id;
    public String title;
    public String desc;
    public String schema;
    public int is_followed; // 0 未关注，1已关注
    public List<ColorTag> tags;
}
