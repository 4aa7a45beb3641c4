/*
 * Lists the chat input states and panel entries, each pairing a title with an icon value read
 * through title() and icon().
 */
package com.module.chat.type;

import com.cydetec.sh.android.R;

/**
 * 聊天输入框的type
 *
 */
public enum ChatInputType {

    /**
     * These three hold the literals 0, -1 and -2 in the icon slot, not drawable resources.
     */
    NONE("默认", 0),
    TEXT("文本", -1),
    PANEL("底部栏", -2),
    PANEL_IMAGE("照片", R.drawable.im_pic_selector),
    PANEL_CAMERA("拍照", R.drawable.im_camera_selector),
    PANEL_STAR("关注", R.drawable.im_attention_selector),
    PANEL_SCAN("扫一扫", R.drawable.im_scan_selector);

    private String title;
    private int icon;

    ChatInputType(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String title() {
        return title;
    }

    public int icon() {
        return icon;
    }
}
