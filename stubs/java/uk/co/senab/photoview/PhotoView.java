// Stand-in for the PhotoView library's PhotoView (small working replacement): an ImageView that zooms and pans
// with gestures through a PhotoViewAttacher.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    public float getScale() {
        return attacher.getScale();
    }

    public float getMinimumScale() {
        return PhotoViewAttacher.MIN_SCALE;
    }

    public void setScale(float scale) {
        attacher.setScale(scale);
    }
}
