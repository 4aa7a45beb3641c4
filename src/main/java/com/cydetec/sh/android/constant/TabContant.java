package com.cydetec.sh.android.constant;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.BorderTextView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The listing tags: code -> shown name, colour and order. A larger order is shown first.
 */
public class TabContant {

    private static final String DEFAULT_COLOR = "#849AAE";

    private static final class Tag {
        final String name;
        final String color;
        final int order;

        Tag(String name, String color, int order) {
            this.name = name;
            this.color = color;
            this.order = order;
        }
    }

    private static final Map<String, Tag> TAGS = new LinkedHashMap<String, Tag>();

    static {
        put("is_new", "新上", "#E8493C", 12);
        put("subway", "近地铁", "#3D9BE8", 11);
        put("school", "学区房", "#F0A028", 10);
        put("five_year", "满五", "#6BAE3C", 9);
        put("two_year", "满二", "#6BAE3C", 8);
        put("only_one", "唯一", "#8E6BC8", 7);
        put("key", "随时看房", "#19A68C", 6);
        put("decoration", "精装修", "#D0662F", 5);
        put("elevator", "有电梯", "#5A7FBF", 4);
        put("south_north", "南北通透", "#4FA3A5", 3);
        put("price_down", "降价", "#E8493C", 2);
        put("rent_whole", "整租", "#3D9BE8", 1);
    }

    private static void put(String code, String name, String color, int order) {
        TAGS.put(code, new Tag(name, color, order));
    }

    /** The shown name of a tag code; null for an unknown code. */
    public static String getTag(String code) {
        Tag t = code == null ? null : TAGS.get(code.trim());
        return t == null ? null : t.name;
    }

    /** The tag's colour as "#RRGGBB" (a neutral grey for an unknown code). */
    public static String getColor(String code) {
        Tag t = code == null ? null : TAGS.get(code.trim());
        return t == null ? DEFAULT_COLOR : t.color;
    }

    /** The tag's order; 0 for an unknown code. */
    public static int getTagOrder(String code) {
        Tag t = code == null ? null : TAGS.get(code.trim());
        return t == null ? 0 : t.order;
    }

    /** Shows the comma-separated tags in place of what the layout showed. */
    public static void setTagViews(LinearLayout layout, String tags) {
        if (layout == null) return;
        layout.removeAllViews();
        addTagViews(layout, tags);
    }

    /** Adds one bordered label for each comma-separated tag (a code or a name). */
    public static void addTagViews(LinearLayout layout, String tags) {
        if (tags == null || tags.trim().length() == 0) return;
        addTagViews(layout, Arrays.asList(tags.split("[,，]")));
    }

    public static void addTagViews(LinearLayout layout, List tags) {
        if (layout == null || tags == null) return;
        for (Object o : tags) {
            if (o == null) continue;
            String tag = o.toString().trim();
            if (tag.length() == 0) continue;
            String name = getTag(tag) != null ? getTag(tag) : tag;
            String color = getColor(tag);
            BorderTextView tv = new BorderTextView(UIUtils.getContext(), color);
            tv.setText(" " + name + " ");
            tv.setTextSize(12);
            tv.setTextColor(Color.parseColor(color));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (layout.getChildCount() > 0) lp.leftMargin = UIUtils.dp2px(4);
            layout.addView(tv, lp);
        }
    }
}
