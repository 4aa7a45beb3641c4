/*
 * A banner pager adapter that shows one image per URL in the given list. The page count is the
 * list size. Each page is a new LLImageView that stretches to fill and loads its URL with a
 * default placeholder.
 */
package com.framework.component.module.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dev.framework.widget.banners.BannerPagerAdapter;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;

import java.util.List;

public class CommonImageBannerAdapter extends BannerPagerAdapter {
	
	private final List<String> imageUrls;

	public CommonImageBannerAdapter(Context context, List<String> imageUrls) {
		super(context);
		this.imageUrls = imageUrls;
	}

	@Override
	public int getRealCount() {
		// A null list passed to the constructor makes this throw.
		return imageUrls.size();
	}

	@Override
	protected View createItemView(ViewGroup container, int position) {

		LLImageView imageView = new LLImageView(context);
		// FIT_XY stretches the image to the page size without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		imageView.loadUrlWithPlaceHolder(imageUrls.get(position), R.drawable.img_default_big);
		return imageView;
	}

}
