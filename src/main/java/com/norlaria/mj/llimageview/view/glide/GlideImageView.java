/*
 * ImageView subclass that implements ILLImageView by sending URL loads through
 * ImageLoader.display, while resource, bitmap and drawable calls set the image directly on the
 * ImageView. Attributes from the LLImageView styleable supply a placeholder and a scale type. The
 * placeholder is shown at construction and is copied into each ImageLoad built by getImageLoad().
 * setImageUrl uses ImageLoader.DEFAULT_IMAGE_RES as its placeholder, while the other URL methods
 * use the stored placeHolder.
 */
package com.norlaria.mj.llimageview.view.glide;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.R;
import com.norlaria.mj.llimageview.base.ILLImageView;
import com.norlaria.mj.llimageview.base.ImageLoadListener;
import com.norlaria.mj.llimageview.loader.ImageLoad;

/**
 * use glide to load bitmap
 */
public class GlideImageView extends ImageView implements ILLImageView{

    //------------------------attrs-------------------------

    @SuppressWarnings("unused")
    private boolean circle;
    /**
     * Stays 0 until it is read from attributes or set by setDefPlaceHolder; getImageLoad passes it
     * on even when it is 0.
     */
    private int placeHolder;
    private ImageView.ScaleType scaleType;

    //-----------------------------------------------------

    @SuppressWarnings("unused")
    public GlideImageView(Context context) {
        // Calls super directly instead of this(...), so init never runs: no attributes are read,
        // placeHolder stays 0, scaleType stays null and no initial image is set.
        super(context, null);
    }

    @SuppressWarnings("unused")
    public GlideImageView(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 means no default style attribute is applied.
        this(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        readAttributes(context, attrs);
        // The placeholder is set synchronously through setImageResource; no loader request is made
        // at construction.
        if(placeHolder != 0) {
            setImageRes(placeHolder);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LLImageView);
            //get attributes
            placeHolder = typedArray.getResourceId(R.styleable.LLImageView_place_holder, 0);
            circle = typedArray.getBoolean(R.styleable.LLImageView_circle, false);
            // A missing scale_type defaults to 4, which maps to FIT_CENTER.
            scaleType = parseScaleType(typedArray.getInt(R.styleable.LLImageView_scale_type, 4));
            //call to set real imageView's scaleType
            setScaleType(scaleType);
            //recycle self-made ta.
            typedArray.recycle();
        }
    }

    /**
     * Same 1 to 8 mapping as the Fresco view, e.g. 3 gives FIT_START; any other number gives null.
     */
    private ImageView.ScaleType parseScaleType(int index){
        switch (index) {
            case 1:
                return ImageView.ScaleType.MATRIX;
            case 2:
                return ImageView.ScaleType.FIT_XY;
            case 3:
                return ImageView.ScaleType.FIT_START;
            case 4:
                return ImageView.ScaleType.FIT_CENTER;
            case 5:
                return ImageView.ScaleType.FIT_END;
            case 6:
                return ImageView.ScaleType.CENTER;
            case 7:
                return ImageView.ScaleType.CENTER_CROP;
            case 8:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
        return null;
    }

    //-----------------------------------------------------

    @Override
    public void setImageUrl(String url) {
        // Uses the library-wide default placeholder instead of the stored placeHolder.
        loadUrlWithPlaceHolder(url, ImageLoader.DEFAULT_IMAGE_RES);
    }

    @Override
    public void loadUrlWithPlaceHolder(String url, @DrawableRes int placeHolder) {
        // The explicit placeholder is set after the stored one from getImageLoad; the cast to
        // ILLImageView picks the display overload that takes that interface.
        ImageLoader.display(getImageLoad().setUrl(url).setPlaceHolder(placeHolder).build(), (ILLImageView) this);
    }

    private ImageLoad.Builder getImageLoad(){
        // A new builder is made on each call, so settings never carry over between loads.
        return new ImageLoad.Builder()
                .setPlaceHolder(placeHolder);
    }
    @Override
    public void loadUrl(String url, ImageLoadListener listener) {
        loadUrlWithSizeAndListener(url, 0, 0, listener);
    }

    @Override
    public void loadUrlWithSize(String url, int targetWidth, int targetHeight) {
        loadUrlWithSizeAndListener(url, targetWidth, targetHeight, null);
    }

    @Override
    public void loadUrlWithSizeAndListener(String url, int targetWidth, int targetHeight, ImageLoadListener listener) {
        // Routed through setImageLoad, so a subclass overriding that method also sees URL loads
        // that carry sizes and listeners.
        setImageLoad(getImageLoad().setUrl(url).setSize(targetWidth, targetHeight).setListener(listener).build());
    }

    @Override
    public void setImageLoad(ImageLoad imageLoad) {
        ImageLoader.display(imageLoad, (ILLImageView) this);
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // Bypasses ImageLoader; the bitmap is shown at once.
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageRes(@DrawableRes int resId) {
        // Sets the resource synchronously, unlike the Fresco view, which sends the id through
        // ImageLoader.
        super.setImageResource(resId);
    }

    @Deprecated
    @Override
    public void setImageResource(@DrawableRes int resId) {
        // Carries the deprecation mark and otherwise behaves like the ImageView method.
        super.setImageResource(resId);
    }

    @Override
    public void loadImageRes(int resId, ImageLoadListener listener) {
        super.setImageResource(resId);
        // The resource is set synchronously, so the listener is told at once.
        if (listener != null) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                // Intrinsic sizes come straight from the drawable and are -1 for a drawable that
                // has none, such as a ColorDrawable.
                listener.onImageSizeReady(String.valueOf(resId), drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } else {
                // A null drawable after setting the id is reported as a
                // Resources.NotFoundException with the id as its text.
                listener.onLoadFailed(String.valueOf(resId), new Resources.NotFoundException(String.valueOf(resId)));
            }
        }
    }

    @Override
    public void setDefPlaceHolder(int placeHolder) {
        // Affects only ImageLoad builders created afterwards; the image shown now stays.
        this.placeHolder = placeHolder;
    }

    @Override
    public boolean isLoaded() {
        return circle;
    }
}
