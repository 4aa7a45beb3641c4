/*
 * Pager adapter for a list of PictureInfoBean entries that builds one page per entry. An entry
 * without m_url becomes a zoomable PhotoView; an entry with m_url becomes a video cover inflated
 * from a layout that opens the link when clicked. Every photo page gets the same long-click and
 * photo-tap wrapper objects, so listeners set through the setters reach pages that already exist.
 * Tracking of the current page and page removal come from BasePagerAdapter.
 */
package com.torneza.middlewarelibrary.view.gallery;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.middlewarelibrary.R;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.view.gallery.model.PictureInfoBean;
import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoView;
import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoViewAttacher;

import java.util.List;

/**
 * 图片详情adapter
 */
public class SchoolImageBrowser$UrlPagerAdapter extends BasePagerAdapter {
private LayoutInflater inflater;
PhotoViewAttacher.OnViewTapListener viewTapListener;

/**
 * Created once per adapter and attached to every photo page; the setters only swap the listener
 * inside each wrapper.
 */
SchoolImageBrowser$UrlPagerAdapter$onLongClickWrap longClickWrap = new SchoolImageBrowser$UrlPagerAdapter$onLongClickWrap();
SchoolImageBrowser$UrlPagerAdapter$onClickWrap clickWrap = new SchoolImageBrowser$UrlPagerAdapter$onClickWrap();

public SchoolImageBrowser$UrlPagerAdapter(Context context, List<PictureInfoBean> pictures) {
        super(context, pictures);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

public void setLongClickListener(View.OnLongClickListener listener) {
    longClickWrap.listener = listener;
        }

public void setPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener photoTapListener) {
    clickWrap.listener = photoTapListener;
        }

/**
 * Unlike the wrapped listeners, this is read only when a page is created, so it applies to photo
 * pages built after the call.
 */
public void setViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        viewTapListener = listener;
        }

@Override
public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Adds nothing to the base behaviour, so page-change tracking and the listener callback
        // still run.
        super.setPrimaryItem(container, position, object);
        }

/**
 * m_url为空时显示图片，否则显示视频封面，点击后打开m_url
 */
@Override
public Object instantiateItem(final ViewGroup container, final int position) {
        View item;
        // TextUtils.isEmpty is true for both null and an empty string, so either one selects the
        // photo page.
        if (TextUtils.isEmpty(pictures.get(position).getM_url())) {
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnLongClickListener(longClickWrap);
        photoView.setOnPhotoTapListener(clickWrap);
        if (viewTapListener != null) {
        photoView.setOnViewTapListener(viewTapListener);
        }
        // The image loads with CENTER_INSIDE options created for each page, matching the scale
        // type set above.
        LJImageLoader.getInstance().loadUrlWithOptions(pictures.get(position).getUrl(), photoView, new ImageOptions().setType(ImageOptions.Type.CENTER_INSIDE));

        item = photoView;
        } else {
        // Inflating with attachToRoot false returns the layout root, which is then added to the
        // container once, at full size.
        item = inflater.inflate(R.layout.community_video_view, container, false);
        container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cover image view must exist in community_video_view, otherwise the cast result is
        // null and the next line throws.
        ImageView imageView = (ImageView) item.findViewById(R.id.iv_video_cover);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LJImageLoader.getInstance().loadUrlWithOptions(pictures.get(position).getUrl(), imageView, new ImageOptions().setType(ImageOptions.Type.CENTER_INSIDE));
        // Video pages get a plain click listener instead of the tap and long-click wrappers, so
        // the browser's photo-tap and long-click listeners do not fire on them.
        item.setOnClickListener(new SchoolImageBrowser$UrlPagerAdapter$1(this, position));

        }
        return item;
        }
}
