package com.framework.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Pager of a house's video and pictures.
 */
public class VideoPageLayout extends FrameLayout {

    public VideoPageLayout(Context context) {
        this(context, null);
    }

    public VideoPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
