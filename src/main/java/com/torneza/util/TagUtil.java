/*
 * Builds small label views for listings, fits them into a row or flow layout, and works out the
 * colors they use. Feature strings are matched by position against string-array resources and
 * turned into specific tag view classes. Those views are then added left to right to a
 * LinearLayout until a pixel width budget runs out, or are all appended to a FlowLayout. The color
 * helpers parse server color strings with a fallback, optionally adding an alpha byte. They also
 * look up per-channel colors in two static maps: the xinfang map is filled when the class loads
 * and the school list map on its first lookup.
 */
package com.torneza.util;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.newhouse.bean.NewHouseTagInfo;
import com.torneza.bean.ColorTag;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.BorderTag;
import com.torneza.view.NewColorTag;
import com.torneza.view.NewTag;
import com.torneza.view.TagAnytimeSee;
import com.torneza.view.TagBalconyTag;
import com.torneza.view.TagBase;
import com.torneza.view.TagDecrease;
import com.torneza.view.TagExclusive;
import com.torneza.view.TagFullFiveAndUnqiue;
import com.torneza.view.TagFullFiveYears;
import com.torneza.view.TagNewup;
import com.torneza.view.TagRentalTags;
import com.torneza.view.TagRestriction;
import com.torneza.view.TagSchool;
import com.torneza.view.TagSchoolDetailDefaultGray;
import com.torneza.view.TagSchoolListGray;
import com.torneza.view.TagSubway;
import com.torneza.view.TagWithColor;
import com.torneza.view.TagYeZhuComment;
import com.torneza.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import newhouse.widget.FullColorTag;
import newhouse.widget.RoundTextView;

/**
 * Holds no instance state; every member is static, and the two color maps are shared by all
 * callers.
 */
public class TagUtil {

    /**
     * Fallback for getChannelColor when a feature has no mapped color or the channel has no map;
     * it already has the '#' that Color.parseColor needs.
     */
    private static final String DEFAULT_ORANGE_COLOR = "#fd7d00";
    /**
     * Fallback for the newhouse round-tag stylers; it has no '#', so it relies on
     * parseColorWithFallback adding one.
     */
    private static final String DEFAULT_OTHER_COLOR = "849AAE";

    /**
     * Maps a feature string to a color string; the static block fills it when the class loads and
     * getChannelColor reads it for the xinfang channel.
     */
    private static Map<String, String> xinfangColorMap = new HashMap<>();
    /**
     * Same shape for the school_list channel, but it stays empty until loadSchoolListColors runs,
     * which getChannelColor triggers on first use.
     */
    private static Map<String, String> schoolListColorMap = new HashMap<>();

    static {
        // Runs once when the class is first loaded, so both resource arrays are read through
        // UIUtils at that moment and not on each lookup.
        String[] colorRes = UIUtils.getStringArray(2131689626);
        String[] featureRes = UIUtils.getStringArray(2131689550);
        int colorCount = 0;
        // 颜色不够时循环复用
        for (int i = 0; i < featureRes.length; i++) {
            // A feature string that appears twice is put twice, so the color paired with its last
            // position wins.
            xinfangColorMap.put(featureRes[i], colorRes[colorCount]);
            colorCount++;
            // Wrapping the index at colorRes.length pairs features with colors in a cycle, so 5
            // features over 3 colors take colors 0, 1, 2, 0, 1.
            colorCount = colorCount == colorRes.length ? 0 : colorCount;
        }
    }

    /**
     * Returns a packed ARGB int for a feature label on a channel. Only xinfang and school_list
     * have their own maps; every other channel, and any feature missing from a map, gets
     * DEFAULT_ORANGE_COLOR.
     */
    public static int getChannelColor(ConstantUtil.ChannelId channelId, String feature) {

        int color = 0;

        switch (channelId) {
            case xinfang:
                // A present key is parsed as stored, with no check that the value is non-empty.
                if (xinfangColorMap.containsKey(feature)) {
                    color = Color.parseColor(xinfangColorMap.get(feature));
                } else {
                    color = Color.parseColor(DEFAULT_ORANGE_COLOR);
                }
                break;

            case school_list:
                // Lazy fill: the first school_list lookup loads the map, and later lookups reuse
                // it because the loader runs again only while the map is empty.
                if (schoolListColorMap.isEmpty()) {
                    loadSchoolListColors();
                }
                // When the feature's color is missing or empty there is no break, so control falls
                // into default and the orange fallback is used.
                if (!TextUtils.isEmpty(schoolListColorMap.get(feature))) {
                    color = Color.parseColor(schoolListColorMap.get(feature));
                    break;
                }
            default:
                color = Color.parseColor(DEFAULT_ORANGE_COLOR);
                break;
        }

        return color;
    }

    /**
     * Pairs the school feature strings with colors from two more string-array resources, cycling
     * through the colors the same way as the static block. Calling it again puts the same pairs
     * again, and because put overwrites existing keys the map does not grow.
     */
    public static void loadSchoolListColors() {
        String[] colorRes = UIUtils.getStringArray(2131689627);
        String[] featureRes = UIUtils.getStringArray(2131689591);
        int colorCount = 0;
        // 颜色不够时循环复用
        for (int i = 0; i < featureRes.length; i++) {
            schoolListColorMap.put(featureRes[i], colorRes[colorCount]);
            colorCount++;
            colorCount = colorCount == colorRes.length ? 0 : colorCount;
        }
    }

    /**
     * Parses a color string that may lack its leading '#', using fallback when color is null,
     * empty or unparseable. For example, "fd7d00" becomes "#fd7d00"; "xyz" makes Color.parseColor
     * throw, and "849AAE" then yields "#849AAE". The fallback parse is not wrapped, so fallback
     * must be a parseable color.
     */
    public static int parseColorWithFallback(String color, @NonNull String fallback) {
        if (TextUtils.isEmpty(color)) {
            color = fallback;
        }
        // Each prefix is worked out on its own, so color and fallback may differ in whether they
        // carry a '#'.
        String prefix = color.startsWith("#") ? "" : "#";
        String prefix1 = fallback.startsWith("#") ? "" : "#";
        int parsedColor;
        try {
            parsedColor = Color.parseColor(prefix + color);
        } catch (Exception e) {
            parsedColor = Color.parseColor(prefix1 + fallback);
            e.printStackTrace();
        }
        return parsedColor;
    }

    /**
     * Works like parseColorWithFallback but puts the alpha byte 99 (hex) before the RGB digits,
     * giving a partly transparent color. For example, "#fd7d00" becomes "#99fd7d00", which
     * Color.parseColor reads as #AARRGGBB, and "fd7d00" becomes "99fd7d00" before it gets its '#'.
     */
    public static int parseColorWithAlphaFallback(String color, @NonNull String fallback) {
        if (TextUtils.isEmpty(color)) {
            color = fallback;
        }
        // 在颜色值前插入 99 透明度
        StringBuffer colorAlphaBuffer = new StringBuffer(color);
        // Inserting after the '#' puts the alpha right before the red digits; a color that already
        // has eight digits becomes ten, fails to parse and sends control to the fallback.
        if (color.startsWith("#")) {
            colorAlphaBuffer.insert(1, "99");
        } else {
            colorAlphaBuffer.insert(0, "99");
        }
        // The fallback gets the same alpha insertion up front, so it is ready if the first parse
        // throws.
        StringBuffer fallbackAlphaBuffer = new StringBuffer(fallback);
        if (fallback.startsWith("#")) {
            fallbackAlphaBuffer.insert(1, "99");
        } else {
            fallbackAlphaBuffer.insert(0, "99");
        }

        String colorAlpha = colorAlphaBuffer.toString();
        String fallbackAlpha = fallbackAlphaBuffer.toString();

        // colorAlpha starts with '#' only if the input did; otherwise the prefix supplies it.
        String prefix = colorAlpha.startsWith("#") ? "" : "#";
        String prefix1 = fallbackAlpha.startsWith("#") ? "" : "#";
        int parsedColor;
        try {
            parsedColor = Color.parseColor(prefix + colorAlpha);
        } catch (Exception e) {
            parsedColor = Color.parseColor(prefix1 + fallbackAlpha);
            e.printStackTrace();
        }
        return parsedColor;
    }

    /**
     * Builds one FullColorTag per tag info, sets its text and right margin, and passes the list to
     * layoutTagsWithinWidth. leftPadding is taken in dp, converted to pixels here, and applied as
     * the right margin. An empty or null list just clears the container.
     */
    public static void addFullColorTags(Context context, LinearLayout container, List<NewHouseTagInfo> tagInfoList, int totalWidth, int tagHeight, int textSize, int leftPadding) {
        if (CollectionUtils.isEmpty(tagInfoList)) {
            // The null check covers only the empty case; a non-empty list needs a non-null
            // container for layoutTagsWithinWidth.
            if (container != null) {
                container.removeAllViews();
            }
            return;
        }

        List<TextView> tagList = new ArrayList<>();
        FullColorTag fullColorTag;
        for (NewHouseTagInfo tagInfo : tagInfoList) {
            fullColorTag = new FullColorTag(context);
            fullColorTag.bindTagInfo(tagInfo, tagHeight, textSize);
            // Reads the params that bindTagInfo left on the view and changes the margin in place;
            // the cast needs them to be LinearLayout.LayoutParams.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) fullColorTag.getLayoutParams();
            lp.rightMargin = DensityUtil.dpToPx(context, leftPadding);
            fullColorTag.setText(tagInfo.desc);
            tagList.add(fullColorTag);
        }
        // Right margins are counted and abandon is true, so the row stops at the first tag that
        // does not fit.
        layoutTagsWithinWidth(context, container, tagList, totalWidth, false, true);
    }

    /**
     * Greedy single-row fit: clears the container, then walks the tags in order and adds each one
     * whose width plus margin still fits in totalWidth pixels. isLeft chooses which margin counts,
     * leftMargin or rightMargin. With abandon true the walk stops at the first tag that does not
     * fit; with it false that tag is skipped and later, narrower tags may still be added.
     */
    public static void layoutTagsWithinWidth(Context context, LinearLayout container, List<TextView> tagList, int totalWidth, boolean isLeft, boolean abandon) {
        container.removeAllViews();
        if (tagList == null) {
            return;
        }

        int currentWidth = 0;
        int nextTagMarginWidth;
        int nextTagWidth;

        // The currentWidth < totalWidth check ends the loop once the row is full; a budget of zero
        // or less adds nothing.
        for (int i = 0; i < tagList.size() && currentWidth < totalWidth; i++) {
            int measureWidth;
            TextView fullColorTag = tagList.get(i);
            // Tools.measureWidth gives the tag's width before it is attached; the margin comes
            // from its layout params, and a view with no params counts as zero margin.
            nextTagWidth = Tools.measureWidth(fullColorTag);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) fullColorTag.getLayoutParams();
            if (lp != null) {
                int margin = isLeft ? lp.leftMargin : lp.rightMargin;
                nextTagMarginWidth = margin;
            } else {
                nextTagMarginWidth = 0;
            }
            // Example with totalWidth 200 and tags 80 wide with a 10 margin: the first tag starts
            // at -10, needs -10+10+80 = 80 and leaves currentWidth at 80; the second needs 170 and
            // fits; the third needs 260 and is rejected.
            if (currentWidth == 0) {
                //第一个标签的外 margin 不统计到整体宽度
                currentWidth -= nextTagMarginWidth;
            }
            measureWidth = currentWidth + nextTagMarginWidth + nextTagWidth;
            if (measureWidth <= totalWidth) {
                container.addView(fullColorTag);
                currentWidth += nextTagWidth + nextTagMarginWidth;
            } else if (abandon) {
                return;
            }
        }
    }


    /**
     * Shorthand for layoutTagsWithinWidth that counts left margins and skips tags that do not fit
     * instead of stopping.
     */
    public static void addTagsWithinWidth(Context context, LinearLayout container, List<TextView> tagList, int totalWidth) {
        layoutTagsWithinWidth(context, container, tagList, totalWidth, true, false);
    }

    /**
     * Uses the same fitting rule as layoutTagsWithinWidth, but creates a TagWithColor from flag
     * and each string. The layout params are read here without a null check, so the code relies on
     * each TagWithColor carrying LinearLayout.LayoutParams.
     */
    public static void addColorTagsFromStrings(Context context, LinearLayout container, List<String> tagList, String flag, int totalWidth, boolean isLeft, boolean abandon) {
        container.removeAllViews();
        if (tagList == null) {
            return;
        }

        int currentWidth = 0;
        int nextTagMarginWidth;
        int nextTagWidth;
        for (int i = 0; i < tagList.size() && currentWidth < totalWidth; i++) {
            TagWithColor tag = new TagWithColor(context, flag, tagList.get(i));
            int measureWidth;
            nextTagWidth = Tools.measureWidth(tag);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tag.getLayoutParams();
            nextTagMarginWidth = isLeft ? lp.leftMargin : lp.rightMargin;
            if (currentWidth == 0) {
                //第一个标签的外 margin 不统计到整体宽度
                currentWidth -= nextTagMarginWidth;
            }
            measureWidth = currentWidth + nextTagMarginWidth + nextTagWidth;
            if (measureWidth <= totalWidth) {
                container.addView(tag);
                currentWidth += nextTagWidth + nextTagMarginWidth;
            } else if (abandon) {
                return;
            }
        }
    }


    /**
     * Uses the same fitting rule, building each TagWithColor directly from a NewHouseTagInfo.
     */
    public static void addTagWithColorInfos(Context context, LinearLayout container, List<NewHouseTagInfo> tagInfos, int totalWidth, boolean isLeft, boolean abandon) {
        container.removeAllViews();
        if (tagInfos == null) {
            return;
        }

        int currentWidth = 0;
        int nextTagMarginWidth;
        int nextTagWidth;
        for (int i = 0; i < tagInfos.size() && currentWidth < totalWidth; i++) {
            TagWithColor tag = new TagWithColor(context, tagInfos.get(i));
            int measureWidth;
            nextTagWidth = Tools.measureWidth(tag);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tag.getLayoutParams();
            nextTagMarginWidth = isLeft ? lp.leftMargin : lp.rightMargin;
            if (currentWidth == 0) {
                //第一个标签的外 margin 不统计到整体宽度
                currentWidth -= nextTagMarginWidth;
            }
            measureWidth = currentWidth + nextTagMarginWidth + nextTagWidth;
            if (measureWidth <= totalWidth) {
                container.addView(tag);
                currentWidth += nextTagWidth + nextTagMarginWidth;
            } else if (abandon) {
                return;
            }
        }
    }

    /**
     * Fits channel-colored TagWithColor views for the first size strings. It always counts
     * leftMargin and never stops early: a tag that does not fit is skipped, and later ones are
     * still tried while width remains.
     */
    public static void addChannelTagsUpTo(Context context, int size, LinearLayout container, ConstantUtil.ChannelId channelId, String[] tagList, int totalWidth) {

        // With size 5 and 3 strings only 3 are tried, which keeps tagList[i] in bounds; a size of
        // zero or less adds nothing after the container is cleared.
        int limitSize = Math.min(size, tagList.length);
        LinearLayout.LayoutParams lp;
        container.removeAllViews();
        int currentWidth = 0;
        int nextTagMarginWidth;//当前标签的外margin宽度
        int nextTagWidth;
        for (int i = 0; i < limitSize && currentWidth < totalWidth; i++) {
            TagWithColor tag = new TagWithColor(context, channelId, tagList[i]);
            int measureWidth;
            nextTagWidth = Tools.measureWidth(tag);
            lp = (LinearLayout.LayoutParams) tag.getLayoutParams();
            nextTagMarginWidth = lp.leftMargin;
            if (currentWidth == 0) {
                //第一个标签的外 margin 不统计到整体宽度
                currentWidth -= nextTagMarginWidth;
            }
            measureWidth = currentWidth + nextTagMarginWidth + nextTagWidth;
            if (measureWidth <= totalWidth) {
                container.addView(tag);
                currentWidth += nextTagWidth + nextTagMarginWidth;
            }
        }
    }

    /**
     * Tries every string in the array, using the same skip-and-continue fitting.
     */
    public static void addChannelTagsLimited(Context context, LinearLayout container, ConstantUtil.ChannelId channelId, String[] tagList, int totalWidth) {
        addChannelTagsUpTo(context, tagList.length, container, channelId, tagList, totalWidth);
    }

    /**
     * Maps feature strings onto fixed tag view classes by matching them against entries 0 to 10 of
     * a string-array resource, then fits the views using left margins. The linearHeight argument
     * is passed on as the pixel width budget. The order of the views comes from the checks below,
     * not from the order of tagArray.
     */
    public static void addHouseTags(Context context, LinearLayout container, String[] tagArray, int linearHeight) {
        List<String> tagList = Arrays.asList(tagArray);
        String[] tagStrArray = UIUtils.getStringArray(2131689605);
        List<TextView> tagViewList = new ArrayList<>();
        // When entry 7 is present, a single TagFullFiveAndUnqiue goes first and entry 2 is not
        // checked, so this branch never adds TagFullFiveYears.
        if (tagList.contains(tagStrArray[7])) {
            tagViewList.add(new TagFullFiveAndUnqiue(context));
            if (tagList.contains(tagStrArray[0])) {
                tagViewList.add(new TagSchool(context));
            }
            if (tagList.contains(tagStrArray[1])) {
                tagViewList.add(new TagSubway(context));
            }
            if (tagList.contains(tagStrArray[4])) {
                tagViewList.add(new TagNewup(context));
            }
            if (tagList.contains(tagStrArray[5])) {
                tagViewList.add(new TagExclusive(context));
            }
            if (tagList.contains(tagStrArray[6])) {
                tagViewList.add(new TagAnytimeSee(context));
            }
            if (tagList.contains(tagStrArray[8])) {
                tagViewList.add(new TagRestriction(context));
            }
            if (tagList.contains(tagStrArray[9])) {
                tagViewList.add(new TagDecrease(context));
            }
            if (tagList.contains(tagStrArray[10])) {
                tagViewList.add(new TagYeZhuComment(context));
            }
        } else {
            if (tagList.contains(tagStrArray[0])) {
                tagViewList.add(new TagSchool(context));
            }
            if (tagList.contains(tagStrArray[1])) {
                tagViewList.add(new TagSubway(context));
            }
            // Entry 7 is absent inside this branch, so only entry 2 can satisfy this check.
            if (tagList.contains(tagStrArray[2])
                    || tagList.contains(tagStrArray[7])) {
                tagViewList.add(new TagFullFiveYears(context));
            }
            if (tagList.contains(tagStrArray[4])) {
                tagViewList.add(new TagNewup(context));
            }
            if (tagList.contains(tagStrArray[5])) {
                tagViewList.add(new TagExclusive(context));
            }
            if (tagList.contains(tagStrArray[6])) {
                tagViewList.add(new TagAnytimeSee(context));
            }
            if (tagList.contains(tagStrArray[8])) {
                tagViewList.add(new TagRestriction(context));
            }
            if (tagList.contains(tagStrArray[9])) {
                tagViewList.add(new TagDecrease(context));
            }
            if (tagList.contains(tagStrArray[10])) {
                tagViewList.add(new TagYeZhuComment(context));
            }
        }

        addTagsWithinWidth(context, container, tagViewList, linearHeight);
    }


    /**
     * Uses the same matching as addHouseTags but returns NewTag views built from resource ids
     * instead of laying them out. Here the combined tag needs both entry 7 and entry 3; with entry
     * 7 alone the else branch applies, and entry 7 gives the same tag as entry 2.
     */
    public static List<TextView> createHouseTags(Context context, String[] tagArray) {

        List<String> tagList = Arrays.asList(tagArray);
        String[] tagStrArray = UIUtils.getStringArray(2131689605);
        List<TextView> tagViewList = new ArrayList<>();
        if (tagList.contains(tagStrArray[7]) && tagList.contains(tagStrArray[3])) {
            tagViewList.add(new NewTag(context, 2131298057));
            if (tagList.contains(tagStrArray[0])) {
                tagViewList.add(new NewTag(context, 2131298066));
            }
            if (tagList.contains(tagStrArray[1])) {
                tagViewList.add(new NewTag(context, 2131298055));
            }
            if (tagList.contains(tagStrArray[4])) {
                tagViewList.add(new NewTag(context, 2131298062));
            }
            if (tagList.contains(tagStrArray[5])) {
                tagViewList.add(new NewTag(context, 2131298056));
            }
            if (tagList.contains(tagStrArray[6])) {
                tagViewList.add(new NewTag(context, 2131298052));
            }
            if (tagList.contains(tagStrArray[8])) {
                tagViewList.add(new NewTag(context, 2131298065));
            }
            if (tagList.contains(tagStrArray[9])) {
                tagViewList.add(new NewTag(context, 2131298054));
            }
            if (tagList.contains(tagStrArray[10])) {
                tagViewList.add(new NewTag(context, 2131296985));
            }
        } else {
            if (tagList.contains(tagStrArray[0])) {
                tagViewList.add(new NewTag(context, 2131298066));
            }
            if (tagList.contains(tagStrArray[1])) {
                tagViewList.add(new NewTag(context, 2131298055));
            }
            if (tagList.contains(tagStrArray[2])
                    || tagList.contains(tagStrArray[7])) {
                tagViewList.add(new NewTag(context, 2131298059));
            }
            if (tagList.contains(tagStrArray[4])) {
                tagViewList.add(new NewTag(context, 2131298062));
            }
            if (tagList.contains(tagStrArray[5])) {
                tagViewList.add(new NewTag(context, 2131298056));
            }
            if (tagList.contains(tagStrArray[6])) {
                tagViewList.add(new NewTag(context, 2131298052));
            }
            if (tagList.contains(tagStrArray[8])) {
                tagViewList.add(new NewTag(context, 2131298065));
            }
            if (tagList.contains(tagStrArray[9])) {
                tagViewList.add(new NewTag(context, 2131298054));
            }
            if (tagList.contains(tagStrArray[10])) {
                tagViewList.add(new NewTag(context, 2131296985));
            }
        }
        return tagViewList;
    }

    /**
     * Builds the same feature tags for a FlowLayout, then adds a rental type tag and a
     * picture-count tag, and appends every view with fixed margins. There is no width limit, and
     * the flow layout is not cleared first. A null tagArray skips the feature tags but still
     * allows the last two.
     */
    public static void addFlowTags(Context context, FlowLayout fl_flow, String[] tagArray, String pictureCount, String typeTag) {
        String[] tagStrArray = UIUtils.getStringArray(2131689605);
        List<TextView> tagViewList = new ArrayList<>();
        if (tagArray != null) {
            List<String> tagList = Arrays.asList(tagArray);
            // As in createHouseTags, the combined tag needs both entry 7 and entry 3.
            if (tagList.contains(tagStrArray[7]) && tagList.contains(tagStrArray[3])) {
                tagViewList.add(new TagFullFiveAndUnqiue(context));
                if (tagList.contains(tagStrArray[0])) {
                    tagViewList.add(new TagSchool(context));
                }
                if (tagList.contains(tagStrArray[1])) {
                    tagViewList.add(new TagSubway(context));
                }
                if (tagList.contains(tagStrArray[4])) {
                    tagViewList.add(new TagNewup(context));
                }
                if (tagList.contains(tagStrArray[5])) {
                    tagViewList.add(new TagExclusive(context));
                }
                if (tagList.contains(tagStrArray[6])) {
                    tagViewList.add(new TagAnytimeSee(context));
                }
                if (tagList.contains(tagStrArray[8])) {
                    tagViewList.add(new TagRestriction(context));
                }
                if (tagList.contains(tagStrArray[9])) {
                    tagViewList.add(new TagDecrease(context));
                }
                if (tagList.contains(tagStrArray[10])) {
                    // Entry 10 produces TagBalconyTag here, where addHouseTags produces
                    // TagYeZhuComment.
                    tagViewList.add(new TagBalconyTag(context));
                }
            } else {
                if (tagList.contains(tagStrArray[0])) {
                    tagViewList.add(new TagSchool(context));
                }
                if (tagList.contains(tagStrArray[1])) {
                    tagViewList.add(new TagSubway(context));
                }
                if (tagList.contains(tagStrArray[2])
                        || tagList.contains(tagStrArray[7])) {
                    tagViewList.add(new TagFullFiveYears(context));
                }
                if (tagList.contains(tagStrArray[4])) {
                    tagViewList.add(new TagNewup(context));
                }
                if (tagList.contains(tagStrArray[5])) {
                    tagViewList.add(new TagExclusive(context));
                }
                if (tagList.contains(tagStrArray[6])) {
                    tagViewList.add(new TagAnytimeSee(context));
                }
                if (tagList.contains(tagStrArray[8])) {
                    tagViewList.add(new TagRestriction(context));
                }
                if (tagList.contains(tagStrArray[9])) {
                    tagViewList.add(new TagDecrease(context));
                }
                if (tagList.contains(tagStrArray[10])) {
                    tagViewList.add(new TagBalconyTag(context));
                }
            }
        }
        // createRentalTag returns null for a type that matches none of its entries, and the null
        // check drops such types.
        if (!TextUtils.isEmpty(typeTag)) {
            TagBase typeV = createRentalTag(context, typeTag);
            if (typeV != null) {
                tagViewList.add(typeV);
            }
        }
        // When pictureCount is non-empty, this tag is added last.
        if (!TextUtils.isEmpty(pictureCount)) tagViewList.add(new TagRentDecorationTag(context, pictureCount));
        for (TextView tagView : tagViewList) {
            // The cast needs every tag view to carry LinearLayout.LayoutParams; setMargins
            // replaces any margins the views set themselves with 5dp on the left and 2.5dp on top
            // and bottom.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tagView.getLayoutParams();
            lp.setMargins(DensityUtil.dpToPx(context, 5.0f), DensityUtil.dpToPx(context, 2.5f), 0, DensityUtil.dpToPx(context, 2.5f));
            fl_flow.addView(tagView);
        }
    }

    /**
     * Row version for rental listings: the rental type tag comes first, then the feature tags
     * matched as in addFlowTags, then the picture-count tag. At most the first three views are
     * fitted into the linearHeight width budget using left margins.
     */
    public static void addRentTags(Context context, String typeTag, String pictureCount, LinearLayout container, String[] tagArray, int linearHeight) {
        // Clearing here leaves the container empty when no tags are produced, because the layout
        // call below is then skipped.
        container.removeAllViews();
        String[] tagStrArray = UIUtils.getStringArray(2131689605);
        List<TextView> tagViewList = new ArrayList<>();
        if (!TextUtils.isEmpty(typeTag)) {
            TagBase typeV = createRentalTag(context, typeTag);
            if (typeV != null) {
                tagViewList.add(typeV);
            }
        }
        if (tagArray != null && tagArray.length > 0) {
            List<String> tagList = Arrays.asList(tagArray);
            if (tagList.contains(tagStrArray[7]) && tagList.contains(tagStrArray[3])) {
                tagViewList.add(new TagFullFiveAndUnqiue(context));
                if (tagList.contains(tagStrArray[0])) {
                    tagViewList.add(new TagSchool(context));
                }
                if (tagList.contains(tagStrArray[1])) {
                    tagViewList.add(new TagSubway(context));
                }
                if (tagList.contains(tagStrArray[4])) {
                    tagViewList.add(new TagNewup(context));
                }
                if (tagList.contains(tagStrArray[5])) {
                    tagViewList.add(new TagExclusive(context));
                }
                if (tagList.contains(tagStrArray[6])) {
                    tagViewList.add(new TagAnytimeSee(context));
                }
                if (tagList.contains(tagStrArray[8])) {
                    tagViewList.add(new TagRestriction(context));
                }
                if (tagList.contains(tagStrArray[9])) {
                    tagViewList.add(new TagDecrease(context));
                }
                if (tagList.contains(tagStrArray[10])) {
                    tagViewList.add(new TagBalconyTag(context));
                }
            } else {
                if (tagList.contains(tagStrArray[0])) {
                    tagViewList.add(new TagSchool(context));
                }
                if (tagList.contains(tagStrArray[1])) {
                    tagViewList.add(new TagSubway(context));
                }
                if (tagList.contains(tagStrArray[2])
                        || tagList.contains(tagStrArray[7])) {
                    tagViewList.add(new TagFullFiveYears(context));
                }
                if (tagList.contains(tagStrArray[4])) {
                    tagViewList.add(new TagNewup(context));
                }
                if (tagList.contains(tagStrArray[5])) {
                    tagViewList.add(new TagExclusive(context));
                }
                if (tagList.contains(tagStrArray[6])) {
                    tagViewList.add(new TagAnytimeSee(context));
                }
                if (tagList.contains(tagStrArray[8])) {
                    tagViewList.add(new TagRestriction(context));
                }
                if (tagList.contains(tagStrArray[9])) {
                    tagViewList.add(new TagDecrease(context));
                }
                if (tagList.contains(tagStrArray[10])) {
                    tagViewList.add(new TagBalconyTag(context));
                }
            }
        }
        if (!TextUtils.isEmpty(pictureCount)) tagViewList.add(new TagRentDecorationTag(context, pictureCount));
        if (tagViewList.size() > 0) {
            // subList is a view over tagViewList, so five tags keep only indices 0 to 2, and of
            // those only the ones that fit are added.
            addTagsWithinWidth(context, container, tagViewList.size() > 3 ? tagViewList.subList(0, 3) : tagViewList, linearHeight);
        }
    }

    /**
     * Maps typeTag onto a TagRentalTags index by comparing it with entries 1 to 3 of a
     * string-array resource: entry 1 gives 2, entry 2 gives 3 and entry 3 gives 4. Entry 0 or any
     * other string leaves the index at -1 and returns null. typeTag must be non-null because
     * equals is called on it.
     */
    private static TagBase createRentalTag(Context context, String typeTag) {
        int rentTypeIndex = -1;
        TagBase typeV = null;
        String[] rentTypeTags = UIUtils.getStringArray(2131689528);
        if (typeTag.equals(rentTypeTags[1])) {
            rentTypeIndex = 2;
        } else if (typeTag.equals(rentTypeTags[2])) {
            rentTypeIndex = 3;
        } else if (typeTag.equals(rentTypeTags[3])) {
            rentTypeIndex = 4;
        }
        if (rentTypeIndex > -1) {
            typeV = new TagRentalTags(context, rentTypeIndex);
        }
        return typeV;
    }

    /**
     * @return 学校标签过滤
     */
    public static String[] mapTagNames(String[] tagsInServer) {
        // Translates server tag strings into display names by position: a tag found at index k of
        // one string array becomes entry k of the other. The result has the same length as the
        // input, and tags that are not found leave null in their slot. A null or empty input
        // returns null.
        List<String> schoolTagsInServer = Arrays.asList(UIUtils.getStringArray(2131689592));
        String[] schoolTags = UIUtils.getStringArray(2131689591);
        String[] filterArray = null;
        if (tagsInServer != null && tagsInServer.length > 0) {
            filterArray = new String[tagsInServer.length];
            for (int i = 0; i < tagsInServer.length; i++) {
                String tag = tagsInServer[i];
                // indexOf finds the first match, so if a tag sits at index 2 of the server list,
                // slot i gets schoolTags[2].
                if (schoolTagsInServer.indexOf(tag) != -1) {
                    filterArray[i] = schoolTags[schoolTagsInServer.indexOf(tag)];
                }
            }
        }
        return filterArray;
    }

    /**
     * Wraps each string in a TagSchoolDetailDefaultGray and fits the views by right margin,
     * skipping those that do not fit; linearHeight is the width budget, and tagArray must be
     * non-null.
     */
    public static void addSchoolDetailGrayTags(Context context, LinearLayout container, String[] tagArray, int linearHeight) {
        List<TextView> tagViewList = new ArrayList<>();
        TagSchoolDetailDefaultGray tagSchoolDetailDefaultGray;
        for (int i = 0; i < tagArray.length; i++) {
            tagSchoolDetailDefaultGray = new TagSchoolDetailDefaultGray(context);
            tagSchoolDetailDefaultGray.setText(tagArray[i]);
            tagViewList.add(tagSchoolDetailDefaultGray);
        }
        layoutTagsWithinWidth(context, container, tagViewList, linearHeight, false, false);
    }

    /**
     * Does the same as the method above, using TagSchoolListGray views.
     */
    public static void addSchoolListGrayTags(Context context, LinearLayout container, String[] tagArray, int linearHeight) {
        List<TextView> tagViewList = new ArrayList<>();
        TagSchoolListGray tagSchoolDetailDefaultGray;
        for (int i = 0; i < tagArray.length; i++) {
            tagSchoolDetailDefaultGray = new TagSchoolListGray(context);
            tagSchoolDetailDefaultGray.setText(tagArray[i]);
            tagViewList.add(tagSchoolDetailDefaultGray);
        }
        layoutTagsWithinWidth(context, container, tagViewList, linearHeight, false, false);
    }

    /**
     * Creates one NewTag per string in order, with no layout or width limit.
     */
    public static List<TextView> createNewTags(Context context, String[] strArray) {
        List<TextView> tagViewList = new ArrayList<>();
        for (String tagStr : strArray) {
            tagViewList.add(new NewTag(context, tagStr));
        }
        return tagViewList;
    }

    /**
     * Creates one NewColorTag per ColorTag and keeps their order.
     */
    public static List<TextView> createNewColorTags(Context context, List<ColorTag> tagList) {
        List<TextView> tagViewList = new ArrayList<>();
        for (ColorTag tag : tagList) {
            tagViewList.add(new NewColorTag(context, tag));
        }
        return tagViewList;
    }

    /**
     * Creates one BorderTag per ColorTag and keeps their order; callers lay them out.
     */
    public static List<TextView> createBorderTags(Context context, List<ColorTag> tagList) {
        List<TextView> tagViewList = new ArrayList<>();
        for (ColorTag tag : tagList) {
            tagViewList.add(new BorderTag(context, tag));
        }
        return tagViewList;
    }

    /**
     * Splits totalViews into views that fit in maxWidth, each charged its width plus interval, and
     * views that do not. Both result lists are filled in place in the caller's lists, and
     * discardViews is returned. A null totalViews returns null without touching either list.
     */
    public static List<RoundTextView> selectFittingViews(List<RoundTextView> totalViews,
                                                         List<RoundTextView> selectViews,
                                                         List<RoundTextView> discardViews,
                                                         int maxWidth,
                                                         int interval) {
        if (totalViews == null) {
            return null;
        }
        fillFittingViews(totalViews, selectViews, discardViews, maxWidth, 0, interval);
        return discardViews;
    }

    /**
     * Greedy recursive scan: from startPosition it picks the first view whose width plus interval
     * fits remainWidth, discards the views it skipped, and recurses past the pick with less width.
     * Example with maxWidth 100, interval 10 and widths 50, 60, 30: 50 fits and leaves 40, 60 does
     * not fit and is discarded, and 30 fits and leaves 0, giving selected [50, 30] and discarded
     * [60].
     */
    private static void fillFittingViews(List<RoundTextView> totalViews,
                                         List<RoundTextView> selectViews,
                                         List<RoundTextView> discardViews,
                                         int remainWidth,
                                         int startPosition,
                                         int interval) {
        final int size = totalViews.size();
        // Once the width is used up, every remaining view is discarded without being measured.
        if (remainWidth <= 0) {
            for (int j = startPosition; j < size; j++) {
                discardViews.add(totalViews.get(j));
            }
            return;
        }
        if (startPosition >= size) {
            return;
        }

        int index = -1;//目标View的position
        for (int i = startPosition; i < size; i++) {
            if (Tools.measureWidth((TextView) totalViews.get(i)) + interval <= remainWidth) {
                index = i;
                break;
            }
        }

        // No remaining view fits, so every view from startPosition on is discarded and the
        // recursion ends.
        if (index == -1) {
            for (int j = startPosition; j < size; j++) {
                discardViews.add(totalViews.get(j));
            }
        } else {
            RoundTextView roundTextView = totalViews.get(index);
            selectViews.add(roundTextView);
            for (int j = startPosition; j < index; j++) {
                discardViews.add(totalViews.get(j));
            }
            // Each selected view adds one level of recursion, and its measured width plus one
            // interval is taken from the remaining width.
            fillFittingViews(totalViews, selectViews, discardViews, remainWidth - Tools.measureWidth(roundTextView) - interval, index + 1, interval);
        }
    }

    /**
     * Gives text and stroke the same color and sets alpha factor 0.15, then returns the same view
     * for chaining; a null view is returned as is.
     */
    public static RoundTextView styleRoundTagWithColor(RoundTextView roundTextView, int colorValue) {
        if (roundTextView != null) {
            roundTextView.setTextColor(colorValue);
            roundTextView.setStrokeColor(colorValue);
            roundTextView.setAlphaFactor(0.15f);
        }
        return roundTextView;
    }

    /**
     * Parses colorStr with DEFAULT_OTHER_COLOR as the fallback for both text and stroke and sets
     * alpha factor 0.15. A null view or an empty colorStr leaves the view untouched, so an empty
     * color never reaches the fallback.
     */
    public static RoundTextView styleNewhouseRoundTag(RoundTextView tagView,
                                                      String colorStr) {
        if (tagView != null && !TextUtils.isEmpty(colorStr)) {
            tagView.setTextColor(parseColorWithFallback(colorStr, DEFAULT_OTHER_COLOR));
            tagView.setStrokeColor(parseColorWithFallback(colorStr, DEFAULT_OTHER_COLOR));
            tagView.setAlphaFactor(0.15f);
        }
        return tagView;
    }

    /**
     * Overload for the other RoundTextView class; the parsed color goes to setColor instead of a
     * stroke color.
     */
    public static newhouse.view.RoundTextView styleNewhouseRoundTag(newhouse.view.RoundTextView tagView,
                                                                    String colorStr) {
        if (tagView != null && !TextUtils.isEmpty(colorStr)) {
            tagView.setTextColor(parseColorWithFallback(colorStr, DEFAULT_OTHER_COLOR));
            tagView.setColor(parseColorWithFallback(colorStr, DEFAULT_OTHER_COLOR));
            tagView.setAlphaFactor(0.15f);
        }
        return tagView;
    }
}
