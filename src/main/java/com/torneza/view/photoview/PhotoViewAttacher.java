package com.torneza.view.photoview;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
    }
}
