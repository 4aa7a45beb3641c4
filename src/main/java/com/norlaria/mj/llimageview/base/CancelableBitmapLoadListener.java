/*
 * Bitmap callback that can be cancelled midway: once cancel() sets the flag, a later successful
 * load releases the wrapper instead of passing it to handleBitmap, which does nothing unless a
 * subclass overrides it.
 */
package com.norlaria.mj.llimageview.base;

/**
 * bitmap有关的回调，支持中途取消返回，不执行回调事件
 */
public abstract class CancelableBitmapLoadListener implements BitmapLoadListener {

    protected boolean canceled;

    @Deprecated
    @Override
    public void onBitmapLoaded(IBitmapWrapper wrapper) {
        if (canceled) {
            // A cancelled listener still receives the wrapper, so it is released here rather than
            // left holding its resource.
            wrapper.release();
        } else {
            handleBitmap(wrapper);
        }

    }

    /**
     * 请避免持有bitmap
     */
    public void handleBitmap(IBitmapWrapper wrapper) {

    }

    public void cancel() {
        canceled = true;
    }

}
