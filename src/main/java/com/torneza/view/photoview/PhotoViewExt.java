package com.torneza.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A PhotoView that runs onComplete once its first picture is set (the picture finished loading). */
public class PhotoViewExt extends PhotoView {

    private Runnable onComplete;

    public PhotoViewExt(Context context, Runnable onComplete) {
        super(context);
        this.onComplete = onComplete;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null && onComplete != null) {
            Runnable run = onComplete;
            onComplete = null;
            run.run();
        }
    }
}
