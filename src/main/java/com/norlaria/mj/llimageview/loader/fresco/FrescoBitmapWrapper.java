/*
 * Holds its own clone of a Fresco image reference, so the bitmap stays valid until release closes
 * it; the released flag makes release run only once. display shows the bitmap in an ImageView and
 * releases the wrapper previously stored in the view's tag, removing that wrapper's detach
 * listener. It then tags the view with this wrapper and registers a detach listener that releases
 * this wrapper when the view leaves the window.
 */
package com.norlaria.mj.llimageview.loader.fresco;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.norlaria.mj.llimageview.R;
import com.norlaria.mj.llimageview.base.IBitmapWrapper;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

public class FrescoBitmapWrapper implements IBitmapWrapper {

    private CloseableReference<CloseableImage> reference;
    private boolean released;
    private View.OnAttachStateChangeListener attachListener;

    /**
     * Cloning adds a reference, so the caller can close its own reference independently of this
     * wrapper.
     */
    public FrescoBitmapWrapper(CloseableReference<CloseableImage> reference) {
        this.reference = reference.clone();
    }

    @Deprecated
    @Override
    public synchronized Bitmap getBitmap() {
        // Returns null after release or when the image is not a CloseableBitmap.
        if (reference != null) {
            CloseableImage closeableImage = reference.get();
            if (closeableImage != null && closeableImage instanceof CloseableBitmap) {
                CloseableBitmap bitmap = (CloseableBitmap) closeableImage;
                return bitmap.getUnderlyingBitmap();
            }
        }
        return null;
    }

    @Override
    public void release() {
        // Repeated calls, e.g. from a detach listener and then a later display that finds this
        // wrapper in the tag, do nothing after the first.
        if (!released) {
            CloseableReference.closeSafely(reference);
            reference = null;
            released = true;
        }
    }

    @Override
    public void display(ImageView view) {
        // Set before the old wrapper is released, so the view no longer shows the old bitmap when
        // that bitmap's reference is closed.
        view.setImageBitmap(getBitmap());
        //后续加载的bitmap需要释放掉之前的bitmap
        Object tag = view.getTag(R.id.tag_key);
        if (tag != null && tag instanceof FrescoBitmapWrapper) {
            FrescoBitmapWrapper wrapper = (FrescoBitmapWrapper) tag;
            wrapper.release();
            // Removing the old listener stops a later detach from releasing the replaced wrapper a
            // second time.
            view.removeOnAttachStateChangeListener(wrapper.attachListener);
        }
        // The tag lets the next display call on this view find and release this wrapper.
        view.setTag(R.id.tag_key, this);
        //当View被detached后，释放该View所持有的Bitmap
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                FrescoBitmapWrapper.this.release();
            }
        };
        // Nothing is reacquired on reattach, since onViewAttachedToWindow does nothing; after
        // detach the wrapper stays released.
        view.addOnAttachStateChangeListener(attachListener);
    }
}
