package com.torneza.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoViewExt extends PhotoView {
    
    public PhotoViewExt(Context context) {
        super(context);
    }
    
    public PhotoViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
