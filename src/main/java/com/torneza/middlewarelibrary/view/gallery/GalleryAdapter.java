/*
 * Pager adapter that shows one zoomable image per URL and loads each image through LJImageLoader.
 * With two or more URLs it reports a very large page count and maps each pager position back to a
 * URL by modulo, so the user can keep swiping and the images repeat. Each page is a PhotoView, or
 * a PhotoViewExt when a retry action is set, with the tap and long-click listeners attached when
 * they are non-null. Created views are kept in a SparseArray keyed by URL index, so getBitmapAt
 * can read back the image that a page is showing.
 */
package com.torneza.middlewarelibrary.view.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoView;
import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoViewAttacher;
import com.torneza.middlewarelibrary.view.gallery.photoview.PhotoViewExt;

import java.util.List;

/**
 * 根据url图片的adapter
 * <p>
 * 这个adapter可作为基类被继承。如果派生类创建的item view不是ImageView，重写getBitmapAt方法
 */
public class GalleryAdapter extends PagerAdapter {

    /**
     * Stays null after the no-argument constructor until assigned, for example by the builder;
     * while null, getCount returns 0.
     */
    protected List<String> urls;
    protected PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    protected PhotoViewAttacher.OnViewTapListener viewTapListener;
    protected View.OnLongClickListener longClickListener;
    protected ImageOptions imageOptions;           // 图片加载的行为选项
    /**
     * Keyed by URL index, not by pager position.
     */
    protected SparseArray<ImageView> imageViews;

    protected Runnable retryAction = null;         // 不为null时使用PhotoViewExt
    /**
     * Sets up only the view map; the builder fills in the other fields afterwards.
     */
    public GalleryAdapter(){
        imageViews = new SparseArray<ImageView>();
    }
    /**
     * @param urls              图片链接列表
     * @param photoTapListener  photoView的tap事件监听
     * @param imageOptions      图片加载选项，建议类型为CENTER_INSIDE
     */
    public GalleryAdapter(List<String> urls, PhotoViewAttacher.OnPhotoTapListener photoTapListener, ImageOptions imageOptions) {
        // getCount() runs before urls is assigned, so it returns 0 here and serves only as a
        // capacity hint; the SparseArray grows as entries are put.
        imageViews = new SparseArray<ImageView>(getCount());

        this.urls = urls;
        this.photoTapListener = photoTapListener;
        this.imageOptions = imageOptions;
    }

    /**
     * 默认的imageOptions类型为CENTER_INSIDE
     */
    public GalleryAdapter(List<String> urls, PhotoViewAttacher.OnPhotoTapListener photoTapListener, PhotoViewAttacher.OnViewTapListener viewTapListener) {
        // The chained constructor sets the list, the photo-tap listener and the options; the
        // view-tap listener is assigned afterwards.
        this(urls, photoTapListener, new ImageOptions().setType(ImageOptions.Type.CENTER_INSIDE));
        this.viewTapListener = viewTapListener;
    }

    /**
     * 返回应该加载的图片Views数量。<br>
     * 三种返回：urls为null或为空时0，只有一张时1，否则1000000
     * @return 数量
     */
    @Override
    public int getCount() {
        if (urls != null) {
            if (urls.size() <= 1) {
                return urls.size();
            }
            // The large count lets the pager keep scrolling while instantiateItem cycles through
            // the urls by modulo. An empty non-null list returns 0 above, so instantiateItem
            // only runs with urls.size() > 0.
            return 1000000;
        }
        return 0;
    }

    /**
     * 图片滑动效果处理，url按position取模循环使用。
     * 只有一张图片时getCount返回1，不能拖动。
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the pager position to a URL slot: with 3 URLs, position 7 gives index 1.
        int index = position % urls.size();

        ImageView item;
        if (retryAction != null) {
            // The retry action is passed into the view's constructor.
            item = new PhotoViewExt(container.getContext(), retryAction);

            if (viewTapListener != null) {
                ((PhotoViewExt) item).setOnViewTapListener(viewTapListener);
            }
            if (photoTapListener != null) {
                ((PhotoViewExt) item).setOnPhotoTapListener(photoTapListener);
            }
            if (longClickListener != null) {
                ((PhotoViewExt) item).setOnLongClickListener(longClickListener);
            }
            // The view is added to the container before loading starts.
            container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Recomputes the same modulo index as above.
            LJImageLoader.getInstance().loadUrlWithOptions(urls.get(position % urls.size()), item, imageOptions);

        } else {
            item = new PhotoView(container.getContext());

            if (photoTapListener != null) {
                ((PhotoView) item).setOnPhotoTapListener(photoTapListener);
            }
            if (longClickListener != null) {
                ((PhotoView) item).setOnLongClickListener(longClickListener);
            }
            if (viewTapListener != null) {
                ((PhotoView) item).setOnViewTapListener(viewTapListener);
            }
            container.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LJImageLoader.getInstance().loadUrlWithOptions(urls.get(position % urls.size()), item, imageOptions);
        }
        // Positions 1 and 4 with 3 URLs both map to slot 1, so the view created later replaces the
        // earlier one in the map.
        imageViews.put(index, item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity comparison is enough because instantiateItem returns the view itself.
        return (view == object);
    }

    /**
     * 获取对应position的图片Bitmap对象。
     * <p>
     * 可在派生类中重写，获取对应派生类的图片对象：
     * <p>
     * e.g 如果派生类每个图片Item的class不是ImageView，就需要重写这个方法，针对子类获取对应的图片Bitmap对象
     *
     * @param position 图片位置
     * @return 图片Bitmap，没有时返回null
     */
    public Bitmap getBitmapAt(int position) {
        Bitmap result = null;
        // The position here is a URL index from 0 to size minus one, matching the keys used in
        // instantiateItem, not the large pager position.
        if (imageViews != null && position >= 0) {
            ImageView item = imageViews.get(position);
            if (item != null) {
                Drawable drawable = item.getDrawable();
                if (drawable != null) {
                    // The cast throws ClassCastException if the view holds a Drawable that is not
                    // a BitmapDrawable, which is why subclasses with other item views should
                    // override this method.
                    result = (((BitmapDrawable) drawable).getBitmap());
                }
            }
        }
        return result;
    }
}
