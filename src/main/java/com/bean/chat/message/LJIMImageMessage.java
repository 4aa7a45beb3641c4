/*
 * Image chat message that reports a display size for its picture. Width and height start at zero.
 * When a getter finds zero and the image is local, it reads the real bitmap size from the file
 * path. Otherwise it falls back to fixed dp-based defaults.
 */
package com.bean.chat.message;

import com.framework.component.module.splash.bean.BitmapSize;
import com.framework.component.module.util.BitmapUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.chat.type.MessageType;

public class LJIMImageMessage extends LJIMFileMessage {

    private static final int DEFAULT_VALUE = 0;
    private static final int DEFAULT_HEIGHT = UIUtils.dp2px(150);
    private static final int DEFAULT_WIDTH = UIUtils.dp2px(105);

    private boolean isLocal = false;
    private int height = DEFAULT_VALUE;
    private int width = DEFAULT_VALUE;

    public LJIMImageMessage() {
        this.setType(MessageType.IMAGE);
    }

    public int getHeight() {

        // Zero marks an unknown size. For a non-local image it stays zero, so every call returns
        // DEFAULT_HEIGHT without storing it.
        if (height == DEFAULT_VALUE) {
            initLocalImageSize();
        }

        return height == DEFAULT_VALUE ? DEFAULT_HEIGHT : height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {

        // Same lazy rule as getHeight, falling back to DEFAULT_WIDTH, which is 105dp.
        if (width == DEFAULT_VALUE) {
            initLocalImageSize();
        }

        return width == DEFAULT_VALUE ? DEFAULT_WIDTH : width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    /**
     * Fills height and width together from the local file, so calling either getter also sets the
     * other. It does nothing when isLocal is false.
     */
    private void initLocalImageSize() {
        if (isLocal) {
            BitmapSize size = BitmapUtils.getBitmapSize(getFilePath());
            height = size.getHeight();
            width = size.getWidth();
        }
    }
}
