/*
 * Keeps its own copy of the url list, which setData replaces whole, and gives each url an
 * ImageView that the shared image loader fills. A null list empties the strip. Only new views get
 * their size, crop and padding; recycled ones keep them, so loading the url is the only work done
 * on each bind.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The owner comment's photo strip: one square picture per url, in a horizontal list.
 */
public class HorPhotoListAdapter extends BaseAdapter {
    /**
     * Edge of each square photo in dp, turned into pixels for each new view.
     */
    private static final int PHOTO_SIZE_DP = 75;

    private final Context context;
    private final List<String> data = new ArrayList<>();
    /**
     * One options object shared by every row: the placeholder shows while a picture loads and also
     * when loading fails.
     */
    private final ImageOptions options = new ImageOptions()
            .setPlaceholder(R.drawable.image_placeholder)
            .setError(R.drawable.image_placeholder);

    public HorPhotoListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> urls) {
        data.clear();
        // A null list clears the strip instead of throwing.
        if (urls != null) {
            data.addAll(urls);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on every recycled view coming from this adapter, which only ever returns
        // ImageViews.
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            int size = DensityUtil.dpToPx(PHOTO_SIZE_DP);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The 5 dp right padding spaces the photos apart; it lies inside the 75 dp square, so
            // the cropped picture is drawn 70 dp wide and 75 dp high.
            view.setPadding(0, 0, DensityUtil.dpToPx(5), 0);
        }
        // Runs on every bind, fresh or recycled, so a reused view is pointed at its new url.
        LJImageLoader.getInstance().loadUrlWithOptions(getItem(position), view, options);
        return view;
    }
}
