package com.torneza.android.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cydetec.sh.android.event.SendImagesEvent;
import com.cydetec.sh.android.utils.UIUtils;
import com.torneza.bean.ImageItem;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * The host's picture picker (the owner's comment takes photos from it with request code 2, asking
 * in "intentData" for at most "info" pictures of which "data" are already there): the plug-in's
 * picker does the picking; what it sends is also handed back as the result, under "data", as the
 * host's ImageItems.
 */
public class PicSelectActivity extends com.cydetec.sh.android.activity.PicSelectActivity {

    public interface onSelectListener {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle asked = getIntent().getBundleExtra("intentData");
        if (asked != null && asked.containsKey("info")) {
            int room = asked.getInt("info") - asked.getInt("data");
            int picked = 0;
            for (int i = 0; i < parent.getAdapter().getCount(); i++) {
                picked += ((com.cydetec.sh.android.bean.ImageItem) parent.getAdapter().getItem(i)).isSelected() ? 1 : 0;
            }
            if (!((com.cydetec.sh.android.bean.ImageItem) parent.getAdapter().getItem(position)).isSelected() && picked >= room) {
                UIUtils.showToastOnUiThread(getString(com.torneza.android.R.string.pic_select_at_most, room));
                return;
            }
        }
        super.onItemClick(parent, view, position, id);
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
