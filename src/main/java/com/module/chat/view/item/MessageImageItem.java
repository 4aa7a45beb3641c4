/*
 * Chat bubble that shows an image message scaled to a fixed bound. bind cancels any load still
 * running for this view, computes the display size from the message's width and height, and sizes
 * the image view to it with a placeholder. It then starts a sized bitmap load whose listener shows
 * the result and hides the progress bar. The listener field links one bind to the next, so a
 * recycled item cancels the old request before starting a new one.
 */
package com.module.chat.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bean.chat.message.LJIMImageMessage;
import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.base.CancelableBitmapLoadListener;
import com.norlaria.mj.llimageview.base.IBitmapWrapper;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.BubbleImageView;

public class MessageImageItem extends RelativeLayout {

    /**
     * Height bound for portrait and square images.
     */
    private static final int portraitSize = UIUtils.dp2px(150);
    /**
     * Width bound for landscape images.
     */
    private static final int landscapeSize = UIUtils.dp2px(105);

    BubbleImageView imageView;
    ProgressBar progressBar;

    CancelableBitmapLoadListener loadListener;

    public MessageImageItem(Context context) {
        this(context, null);
    }

    public MessageImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initLayout();
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_chat_image, this);
        imageView = (BubbleImageView) findViewById(R.id.image_chat);
        progressBar = (ProgressBar) findViewById(R.id.progress_image_loading);
    }

    private void initLayout() {
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setMinimumHeight(UIUtils.dp2px(40));
    }

    public void bind(LJIMImageMessage message) {
        // Stops an earlier request from drawing its bitmap into this reused view.
        if (loadListener != null) {
            loadListener.cancel();
        }

        float scale = computeScale(message.getWidth(), message.getHeight());
        int bitmapWidth = (int) (scale * message.getWidth());
        int bitmapHeight = (int) (scale * message.getHeight());

        setImageSize(bitmapWidth, bitmapHeight);
        loadImage(message.getFilePath(), bitmapWidth, bitmapHeight);
    }

    public void setBubbleArrowLocation(int arrowLocation) {
        imageView.setArrowLocation(arrowLocation);
    }

    private void setImageSize(int width, int height) {
        // Resets to the placeholder so the previous image is not shown while the new one loads.
        imageView.setImageResource(R.drawable.icon_chat_item_picture_normal);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

    private void loadImage(String filePath, int width, int height) {
        // With an empty path nothing loads, the placeholder stays and the progress bar is
        // hidden.
        if (!TextUtils.isEmpty(filePath)) {
            progressBar.setVisibility(VISIBLE);
            loadListener = new BitmapLoadListener();
            ImageLoader.loadBitmapSized(filePath, width, height, loadListener);
        } else {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * Landscape images get their width fixed at 105dp, and all others get their height fixed at
     * 150dp, keeping the aspect ratio. At 2 px per dp, 800x600 gives a scale of 210/800 and
     * 210x157 px, while 600x800 gives 300/800 and 225x300 px. Smaller images are scaled up the
     * same way.
     */
    private float computeScale(int width, int height) {
        if (width > height) {
            return (float) landscapeSize / (float) width;
        } else {
            return (float) portraitSize / (float) height;
        }
    }

    class BitmapLoadListener extends CancelableBitmapLoadListener {

        @Override
        public void handleBitmap(IBitmapWrapper bitmap) {
            bitmap.display(imageView);
            progressBar.setVisibility(GONE);
        }

        @Override
        public void onLoadFailed(Throwable e) {
            progressBar.setVisibility(GONE);
            // Puts the placeholder back, so a failed load leaves the placeholder showing at the
            // computed size.
            imageView.setImageResource(R.drawable.icon_chat_item_picture_normal);

            if (e != null) {
                e.printStackTrace();
            }
        }
    }
}
