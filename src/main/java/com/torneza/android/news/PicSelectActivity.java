package com.torneza.android.news;

import android.content.Intent;

import com.cydetec.sh.android.event.SendImagesEvent;
import com.torneza.bean.ImageItem;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The host's picture picker (the owner's comment takes photos from it with request code 2): the
 * plug-in's picker does the picking; what it sends is also handed back as the result, under
 * "data", as the host's ImageItems.
 */
public class PicSelectActivity extends com.cydetec.sh.android.activity.PicSelectActivity {

    public interface onSelectListener {
    }

    @Subscribe
    public void onEvent(SendImagesEvent event) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (com.cydetec.sh.android.bean.ImageItem picked : event.imageItems) {
            ImageItem item = new ImageItem();
            item.setImageId(picked.getImageId());
            item.setImagePath(picked.getImagePath());
            items.add(item);
        }
        setResult(RESULT_OK, new Intent().putExtra("data", items));
    }
}
