/*
 * Builds its children in code: a full-size, center-cropped LLImageView on a black background, with
 * the platform play icon centered above it because it is added second; setPhotoUrl loads the cover
 * and setViewPageListener receives taps on the whole frame.
 */
package com.framework.component.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norlaria.mj.llimageview.view.LLImageView;

/**
 * The video page of a house's pictures: the cover photo with a play sign; a tap goes to the
 * listener.
 */
public class VideoPageLayout extends FrameLayout {

    /**
     * A tap on the page.
     */
    public interface ViewPagerClickListener {
        void onItemClick(View view);
    }

    private final LLImageView coverView;
    private ViewPagerClickListener listener;

    public VideoPageLayout(Context context) {
        // Passes null attrs, so both constructors build the same children.
        this(context, null);
    }

    public VideoPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        coverView = new LLImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The click listener is set on the frame itself, so the view passed to onItemClick is this
        // layout; the listener can be set or replaced at any time, and a tap while it is null is
        // dropped.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v);
                }
            }
        });
    }

    public void setPhotoUrl(String url) {
        coverView.setImageUrl(url);
    }

    public void setViewPageListener(ViewPagerClickListener listener) {
        this.listener = listener;
    }
}
