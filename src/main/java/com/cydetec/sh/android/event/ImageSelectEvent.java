package com.cydetec.sh.android.event;

import com.cydetec.sh.android.bean.ImageItem;

/** One picture was selected or unselected in the preview. */
public class ImageSelectEvent {
    public ImageItem item;
    public boolean isSelect;
}
