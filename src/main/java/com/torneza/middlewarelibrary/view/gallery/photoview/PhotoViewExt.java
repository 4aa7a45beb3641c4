package com.torneza.middlewarelibrary.view.gallery.photoview;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A PhotoView that runs an action (a retry of the load) when it is tapped while it still has no
 * picture.
 */
public class PhotoViewExt extends PhotoView {
    private final Runnable mRetryAction;

    public PhotoViewExt(Context context, Runnable retryAction) {
        super(context);
        mRetryAction = retryAction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null && mRetryAction != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mRetryAction.run();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
