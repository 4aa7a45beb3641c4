/*
 * Supplies one shared Glide listener for agent avatars. When a load fails, it sets the default
 * agent icon on the last view given to setImageView, directly on the calling thread. It then
 * returns true, so Glide does not pass the failure on to the target. A successful load returns
 * false, which leaves Glide to deliver the image as usual.
 */
package com.cydetec.sh.android.callback;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class GlideRequsetListener4Agent implements RequestListener {

    private ImageView imageView;
    /**
     * Shared single instance; its imageView is the one most recently set by any caller.
     */
    private static GlideRequsetListener4Agent listener;

    private GlideRequsetListener4Agent() {
    }

    /**
     * Lazily creates the instance on the first call and reuses it afterwards.
     */
    public static GlideRequsetListener4Agent createGlideRequestListener() {
        if (listener == null) {
            listener = new GlideRequsetListener4Agent();
        }
        return listener;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        if(imageView!=null){
            imageView.setImageDrawable(UIUtils.getDrawable3(R.drawable.icon_agent_default));
        }
        return true; //返回true表示已经执行自定义异常处理,问题被处理,不需要再显示异常处理
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }

    public void  setImageView(ImageView imageView){
        this.imageView = imageView;
    }
}
