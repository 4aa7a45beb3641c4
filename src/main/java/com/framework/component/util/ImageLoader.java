/*
 * Static image loading built on Glide, with one shared RequestManager tied to the application.
 * Captchas are fetched from a fixed URL that carries the device id plus a random value and show a
 * toast when loading fails; ordinary images fall back to a default drawable on error.
 */
package com.framework.component.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dev.framework.componet.FrameworkApplication;
import com.cydetec.sh.android.utils.SystemUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.Random;

public class ImageLoader {

    /**
     * Built once when the class loads, so the device id in it is read a single time and reused by
     * every captcha request.
     */
    private static final String CAPTCHA_URL_PREFIX = "https://app.api.example/user/VerifyCode/GeneratePicture?device_id="+ SystemUtils.getDeviceId()+"&ac=";

    /**
     * Bound to the application rather than an activity, so loads are not tied to any screen's
     * lifecycle.
     */
    private static final RequestManager requestManager = Glide.with(FrameworkApplication.getInstance());

    public static void loadCaptcha(@NonNull ImageView imageView) {
        // the random suffix keeps each captcha request from being served from cache
        Random random = new Random(System.currentTimeMillis());
        // For example, if nextInt gives 12345 the request ends in &ac=12345.
        String url = CAPTCHA_URL_PREFIX + random.nextInt();
        requestManager.load(url).into(new GlideDrawableImageViewTarget(imageView){
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The default failure handling runs first, then a toast reports the captcha
                // failure.
                super.onLoadFailed(e, errorDrawable);
                UIUtils.showToast("验证码获取失败");
            }
        });
    }

    public static void loadImage(@NonNull ImageView imageView, String url) {
        // Every plain image load shows img_default if the URL cannot be loaded.
        loadImageWithError(imageView, url, com.cydetec.sh.android.R.drawable.img_default);
    }

    private static void loadImageWithError(ImageView imageView, String url, @DrawableRes int error) {
        // The error drawable appears only on failure; no placeholder is set for the time while
        // loading.
        requestManager.load(url).error(error).into(imageView);
    }
}
