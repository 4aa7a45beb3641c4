package com.torneza.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.torneza.android.newhouse.bean.NewHouseTagInfo;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;

/** A text tag in a colour: the given text and colour, or a colour picked by the list it appears in. */
public class TagWithColor extends TagBase {

    private static final int[] PALETTE = {0xFF00AE66, 0xFF3072F6, 0xFFFA5741, 0xFFF5A623, 0xFF8B572A};
    private static final int DEFAULT_COLOR = 0xFF849AAE;

    /** text in the colour given by flag (a channel or list name). */
    public TagWithColor(Context context, String flag, String text) {
        super(context);
        apply(text, flag == null ? DEFAULT_COLOR : PALETTE[Math.abs(flag.hashCode()) % PALETTE.length], 0);
    }

    public TagWithColor(Context context, ConstantUtil.ChannelId channelId, String text) {
        super(context);
        String flag = channelId == null ? null : channelId.name();
        apply(text, flag == null ? DEFAULT_COLOR : PALETTE[Math.abs(flag.hashCode()) % PALETTE.length], 0);
    }

    /** A new-house tag with its own text colour and background colour (hex strings). */
    public TagWithColor(Context context, NewHouseTagInfo info) {
        super(context);
        apply(info.desc, parse(info.color, DEFAULT_COLOR), parse(info.bg_color, 0));
    }

    private static int parse(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private void apply(String text, int color, int background) {
        setText(text);
        setTextColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        bg.setColor(background != 0 ? background : (color & 0x00FFFFFF) | 0x1A000000);
        setBackgroundDrawable(bg);
    }

    @Override
    public void configureText() {
    }

    @Override
    public void configureBackground() {
    }

    @Override
    public void configureTextColor() {
    }
}
