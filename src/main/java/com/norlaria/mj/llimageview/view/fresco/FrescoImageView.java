/*
 * Fresco-backed image view that reads a placeholder, a circle flag and a scale type from the
 * LLImageView styleable, then sends every URL load through ImageLoader.display with an ImageLoad
 * built by createBuilder(). That builder carries the stored scale type and, when it is nonzero,
 * the default placeholder, so later setScaleType or setDefPlaceHolder calls only affect loads
 * started afterwards. Bitmaps and drawables are not shown directly; they become the placeholder
 * image of the Fresco hierarchy obtained through FrescoHelper.
 */
package com.norlaria.mj.llimageview.view.fresco;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.R;
import com.norlaria.mj.llimageview.base.ILLImageView;
import com.norlaria.mj.llimageview.base.ImageLoadListener;
import com.norlaria.mj.llimageview.loader.ImageLoad;
import com.norlaria.mj.llimageview.loader.fresco.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FrescoImageView extends SimpleDraweeView implements ILLImageView {

    //------------------------attrs-------------------------

    private int placeHolder;
    @SuppressWarnings("unused")
     private boolean circle;
     /**
      * Stays null until it is set from attributes or setScaleType(); createBuilder passes it on as
      * it is, null included.
      */
     private ImageView.ScaleType scaleType;

    //-----------------------------------------------------

    public FrescoImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * With null attrs nothing is read, so placeHolder is still 0 and scaleType still null; a zero
     * placeHolder is not loaded here.
     */
    private void initAttributes(final Context context, final AttributeSet attrs){
        // Reading must come first because the placeholder check below depends on the field it
        // fills.
        readAttributes(context, attrs);
        if (placeHolder != 0) {
            setImageRes(placeHolder);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs){
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LLImageView);
            //get attributes
            placeHolder = typedArray.getResourceId(R.styleable.LLImageView_place_holder, 0);
            circle = typedArray.getBoolean(R.styleable.LLImageView_circle, false);
            // A missing scale_type defaults to 2, which maps to FIT_XY, while the Glide view
            // defaults to 4 (FIT_CENTER).
            scaleType = parseScaleType(typedArray.getInt(R.styleable.LLImageView_scale_type, 2));
            //recycle self-made ta.
            typedArray.recycle();
        }
    }

    /**
     * Maps the attribute's integers 1 to 8 to a ScaleType in declaration order, e.g. 7 gives
     * CENTER_CROP; any other number gives null.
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


    @Override
    public void setImageLoad(ImageLoad imageLoad) {
        ImageLoader.display(imageLoad, this);
    }

    @Override
    public void setImageUrl(String url) {
        // Same as loadUrl with no listener, which in turn passes a size of 0 by 0.
        loadUrl(url, null);
    }

    @Override
    public void loadUrlWithPlaceHolder(String url, @DrawableRes int placeHolder) {
        // The explicit placeholder is set after the one createBuilder may already have applied
        // from placeHolder.
        ImageLoader.display(createBuilder().setUrl(url).setPlaceHolder(placeHolder).build(), this);
    }

    @Override
    public void loadUrlWithSize(String url, int targetWidth, int targetHeight) {
        loadUrlWithSizeAndListener(url, targetWidth, targetHeight, null);
    }

    @Override
    public void loadUrl(String url, ImageLoadListener listener) {
        loadUrlWithSizeAndListener(url, 0, 0, listener);
    }

    @Override
    public void loadUrlWithSizeAndListener(String url, int targetWidth, int targetHeight, ImageLoadListener listener) {
        // All URL variants end here; 0 by 0 is the size the shorter overloads pass when no size is
        // given.
        ImageLoader.display(createBuilder().setUrl(url).setSize(targetWidth, targetHeight).setListener(listener).build(), this);
    }


    @Override
    public void setBitmap(Bitmap bitmap) {
        // The bitmap is wrapped with this view's Resources and handed to setDrawable, so it shows
        // as a placeholder image rather than as a loaded result.
        setDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void setDrawable(Drawable drawable) {
        // In the layout editor the scale type is left out; at runtime the stored ScaleType is
        // converted through FrescoHelper first.
        if(isInEditMode()) {
            FrescoHelper.getOrCreateHierarchy(this).setPlaceholderImage(drawable);
        }else{
            FrescoHelper.getOrCreateHierarchy(this).setPlaceholderImage(drawable, FrescoHelper.toFrescoScaleType(scaleType));
        }
    }

    @Override
    public void setImageRes(@DrawableRes int res) {
        loadImageRes(res, null);
    }

    @Override
    public void loadImageRes(int res, ImageLoadListener listener) {
        // Edit mode shows the drawable directly; Context.getDrawable requires API level 21.
        if (isInEditMode()) {
            setDrawable(getContext().getDrawable(res));
        }else{
            // At runtime the resource id is sent as its decimal string in the url slot, e.g. id 42
            // becomes "42", and the same id is also used as the placeholder.
            ImageLoader.display(
                    createBuilder().setUrl(String.valueOf(res)).setPlaceHolder(res).setListener(listener).build(), this
            );
        }
    }

    @NonNull
    private ImageLoad.Builder createBuilder() {
        ImageLoad.Builder builder = new ImageLoad.Builder()
                .setScaleType(scaleType);
        // A value of 0 means there is no default placeholder, so none is set on the builder.
        if(placeHolder != 0){
            builder.setPlaceHolder(placeHolder);
        }
        return builder;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // Overrides ImageView.setScaleType without calling super; the value is only stored for
        // later builds and setDrawable calls.
        this.scaleType = scaleType;
    }

    @Override
    public boolean isLoaded() {
        return circle;
    }

    @Override
    public void setDefPlaceHolder(int placeHolder) {
        // Only stored; the current image stays as it is until the next load built by
        // createBuilder.
        this.placeHolder = placeHolder;
    }

}
