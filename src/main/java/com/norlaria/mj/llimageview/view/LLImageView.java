package com.norlaria.mj.llimageview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norlaria.mj.llimageview.view.glide.GlideImageView;

/**
 * LLImageView default glide
 * Two ways
 * 1 following set in layout
 * 2 LLImageView imageView = new LLImageView(Context context);
 *
 */
@SuppressWarnings("unused")
public class LLImageView extends GlideImageView {
    /**
     * Code-created views get no XML attributes, so GlideImageView's one-argument constructor
     * leaves the placeholder and scale type unset.
     */
    public LLImageView(Context context) {
        super(context);
    }

    public LLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
