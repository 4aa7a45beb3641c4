/*
 * Supplies zoomable photo pages to a banner pager from a list of house images. The position given
 * to createItemView may run past the image count, so it is wrapped with a modulo to pick the
 * photo. The new view is stored under the unwrapped position, so resetScale and destroyItem find
 * it by that same number. Taps on any page go to one shared listener.
 */
package com.framework.component.ImageWatcher;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dev.framework.widget.banners.BannerPagerAdapter;
import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.loader.ImageLoad;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.HouseImageInfo;

import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageWatchAdaper extends BannerPagerAdapter{
	private List<HouseImageInfo> images;
	/**
	 * Keyed by pager position, not image index, and holds only pages that were created and not yet
	 * destroyed.
	 */
	HashMap<Integer, PhotoView> photoViews = new HashMap<>();
	private int position = 0;
	private OnImageWatcherEvent listener;

	public ImageWatchAdaper(Context context) {
		super(context);
	}



	public void setImages(List<HouseImageInfo> images) {
		this.images = images;
		notifyDataSetChanged();
	}

	@Override
	public int getRealCount() {
		// setImages must be called first, because the count is read straight from the list.
		return images.size();
	}


    @Override
	protected View createItemView(ViewGroup container, final int position) {
        final PhotoView iv_photo = new PhotoView(container.getContext());
        iv_photo.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View v, float x, float y) {
                if (null !=listener) {
                    listener.onTap();
                }
            }
        });
        // For example, with 5 images, position 7 shows image 2; an empty list makes the modulo
        // divide by zero.
        this.position = position%images.size();
        ImageLoader.display(new ImageLoad.Builder().setPlaceHolder(R.drawable.img_default_big).setUrl(images.get(this.position).fullPhotoUrl).build(),iv_photo);
        // In landscape the image is stretched to fill the whole view.
        if (container.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iv_photo.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        photoViews.put(position,iv_photo);
        return  iv_photo;
	}

    public void resetScale(int postion) {
        PhotoView photoView = photoViews.get(postion);
        // Only snaps back to minimum scale when the page is zoomed; unknown positions are ignored.
        if (null != photoView && photoView.getScale()!=photoView.getMinimumScale()) {
            photoView.setScale(photoView.getMinimumScale());
        }
    }
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        photoViews.remove(position);
	}
    public void setListener(OnImageWatcherEvent listener) {
        this.listener = listener;
    }

    public  interface OnImageWatcherEvent{
        void onTap();
    }
}
