/*
 * Supplies the pull-to-refresh header that PullRecyclerView creates, switching between a still
 * picture while the user pulls and a frame animation while a refresh is released or running. The
 * overridden callbacks fall into two groups. pullToRefresh and reset show the still image and stop
 * the animation. releaseToRefresh and refreshing hide the image and start the animation only if it
 * is not already running. onPull picks the still picture from how far the header is pulled, and
 * the single animation object built in the constructor is shared by every callback and cancelled
 * when the view leaves the window.
 */
package com.framework.component.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cydetec.sh.LoadingLayoutBase;
import com.cydetec.sh.android.R;

/**
 * Header with a static image that onPull(float) swaps among seven pictures, and a separate frame
 * animation over frameIds used while showAnimation is active.
 */
public class LianlianHearderLayout extends LoadingLayoutBase {

    private final Context context;
    private final View rootView;

    private final ImageView headerImage;
    private final ImageView animImage;
    private SceneAnimation animation;

    /**
     * Frame resources handed to SceneAnimation together with frameInterval; onPull never uses
     * them.
     */
    int[] frameIds = {R.drawable.pull_loading_lianlian_cloud_1,
            R.drawable.pull_loading_lianlian_cloud_2,
            R.drawable.pull_loading_lianlian_cloud_3,
            R.drawable.pull_loading_lianlian_cloud_4,
            R.drawable.pull_loading_lianlian_cloud_5,
            R.drawable.pull_loading_lianlian_cloud_6,
            R.drawable.pull_loading_lianlian_cloud_7,
            R.drawable.pull_loading_lianlian_cloud_8,
            R.drawable.pull_loading_lianlian_cloud_9,
            R.drawable.pull_loading_lianlian_cloud_10,
            R.drawable.pull_loading_lianlian_cloud_11,
            R.drawable.pull_loading_lianlian_cloud_12,
            R.drawable.pull_loading_lianlian_cloud_13,
            R.drawable.pull_loading_lianlian_cloud_14,
            R.drawable.pull_loading_lianlian_cloud_15,
            R.drawable.pull_loading_lianlian_cloud_16,
            R.drawable.pull_loading_lianlian_cloud_17,
            R.drawable.pull_loading_lianlian_cloud_18,
            R.drawable.pull_loading_lianlian_cloud_19,
            R.drawable.pull_loading_lianlian_cloud_20,
            R.drawable.pull_loading_lianlian_cloud_21,
            R.drawable.pull_loading_lianlian_cloud_22,
            R.drawable.pull_loading_lianlian_cloud_23,
            R.drawable.pull_loading_lianlian_cloud_24,
            R.drawable.pull_loading_lianlian_cloud_25,
            R.drawable.pull_loading_lianlian_cloud_26,
            R.drawable.pull_loading_lianlian_cloud_27,
            R.drawable.pull_loading_lianlian_cloud_28,
            R.drawable.pull_loading_lianlian_cloud_29,
            R.drawable.pull_loading_lianlian_cloud_30,
            R.drawable.pull_loading_lianlian_cloud_31};

    int frameInterval = 60;

    public LianlianHearderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflating with this as root attaches the layout directly to the header, so the ids below
        // are found on this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.pull_refresh_hearder_lianlian, this);
        headerImage = (ImageView) findViewById(R.id.iv_header);
        animImage = (ImageView) findViewById(R.id.iv_header_anim);
        // Built before reset() below, which stops it.
        animation = new SceneAnimation(animImage, frameIds, frameInterval);
        // Sets a picture before any pull, so something is shown until onPull first hits a matching
        // value.
        headerImage.setImageResource(R.drawable.pull_loading_lianlian_1);
        reset();
    }

    public LianlianHearderLayout(Context context) {
        this(context, null);
    }

    @Override
    public int getContentSize(){
        // Height of the still image, which is 0 until it has been laid out.
        return headerImage.getHeight();
    }

    @Override
    public void pullToRefresh() {
        showHeaderImage();
    }

    private SceneAnimation getAnim(){
        return animation;
    }

    private void showHeaderImage(){
        headerImage.setVisibility(View.VISIBLE);
        animImage.setVisibility(View.GONE);
        getAnim().stop();
    }

    @Override
    public void refreshing() {
        showAnimation();
    }

    private void showAnimation(){
        headerImage.setVisibility(View.GONE);
        animImage.setVisibility(View.VISIBLE);
        // The guard keeps releaseToRefresh followed by refreshing from restarting the animation
        // partway through.
        if(!getAnim().isRunning()) {
            getAnim().start();
        }
    }

    @Override
    public void onPull(float scaleOfLayout) {
        // Truncates to a whole percentage and matches only 30, 40, ... 90; any other value keeps
        // the current picture. Example: 0.5 gives 50 and the third picture, 0.509 also gives 50,
        // 0.55 gives 55 and no change, and 0.95 keeps whatever was set last.
        int intScale = (int) (scaleOfLayout*100);
        switch (intScale){
            case 30:
                headerImage.setImageResource(R.drawable.pull_loading_lianlian_1);
                break;
            case 40:
                headerImage.setImageResource(R.drawable.pull_loading_lianlian_2);
                break;
            case 50:
                headerImage.setImageResource(R.drawable.pull_loading_lianlian_3);
                break;
            case 60:
                headerImage.setImageResource(R.drawable.pull_loading_lianlian_4);
                break;
            case 70:
                headerImage.setImageResource(R.drawable.pull_loading_lianlian_5);
                break;
            case 80:
                headerImage.setImageResource(R.drawable.pull_loading_lianlian_6);
                break;
            case 90:
                headerImage.setImageResource(R.drawable.pull_loading_lianlian_7);
                break;
        }
    }

    @Override
    public void releaseToRefresh() {
        showAnimation();
    }

    @Override
    public void reset() {
        showHeaderImage();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animation built in the constructor is cancelled here when the header leaves the
        // window.
        animation.cancel();
    }
}
