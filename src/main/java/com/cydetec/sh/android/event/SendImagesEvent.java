package com.cydetec.sh.android.event;

import com.cydetec.sh.android.bean.ImageItem;
import java.util.ArrayList;

/** The pictures chosen to be sent. */
public class SendImagesEvent {
    public ArrayList<ImageItem> imageItems;
}
