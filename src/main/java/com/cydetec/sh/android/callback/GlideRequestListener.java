/*
 * Supplies one shared Glide request listener. When a load fails, it puts the default image into
 * the ImageView last passed to setImageView, and it posts that change to the main thread. Both
 * callbacks return false, so Glide's own success and failure handling for the target still runs.
 */
package com.cydetec.sh.android.callback;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class GlideRequestListener implements RequestListener {
	ImageView imageView;
	/**
	 * One instance serves all callers and holds a single imageView field, so the view set most
	 * recently is the one a failure updates.
	 */
	private static GlideRequestListener listener;

	private GlideRequestListener() {

	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static GlideRequestListener createGlideRequestListener() {
		if (listener == null) {
			listener = new GlideRequestListener();
		}
		return listener;
	}

	@Override
	public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
		// Skipped while no view has been set, so a failure then changes nothing here.
		if (imageView != null){
			UIUtils.runInMainThread(new Runnable() {
				@Override
				public void run() {
					imageView.setImageDrawable(UIUtils.getDrawable3(R.drawable.img_defult));
				}
			});
		}
		return false;
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache,
			boolean isFirstResource) {
		return false;
	}

	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}
}
