package com.framework.component.module.secondhand.detail;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dev.framework.widget.banners.BannerPagerAdapter;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.video.VideoPageLayout;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.HouseDetail2;
import com.cydetec.sh.android.bean.HouseImageInfo;

import java.util.ArrayList;

/**
 * Banner pages: an optional video page first, then every photo from picList.
 */
public class SecondHandHouseBannerAdapter extends BannerPagerAdapter {
    private Activity activity;
    private ArrayList<HouseImageInfo> images;
    private HouseDetail2 detail;

    public SecondHandHouseBannerAdapter(@NonNull Activity activity, @NonNull HouseDetail2 detail) {
        super(activity);
        this.activity = activity;
        this.detail = detail;
        images = new ArrayList<>();
        // A video page needs a non-empty youkuVideoId. It is added even without a cover, keeping
        // the default photo URL.
        if (hasVideo()) {
            trackEvent("1");
            //有视频信息
            HouseImageInfo v = new HouseImageInfo();
            if (hasVideoCover()) {
                //有封面
                v.fullPhotoUrl = detail.videoInfo.videoMainPhotoURL;
                // With a video and a cover, both "1" and "2" are tracked.
                trackEvent("2");
            }
            images.add(v);
        } else {
            trackEvent("0");
        }
        if (detail.picList != null) {
            images.addAll(detail.picList);
        }
    }

    private void trackEvent(String iDs) {
        // Tracking happens only when hosted in HouseDetailActivity.
        if (activity instanceof HouseDetailActivity) {
            AnalysisTool.getInstance().setFragmentPs2(((HouseDetailActivity) activity).getDetailFragment(), iDs);
        }
    }

    public boolean hasVideoCover() {
        return hasVideo() && !TextUtils.isEmpty(detail.videoInfo.videoMainPhotoURL);
    }

    public boolean hasVideo() {
        return detail.videoInfo != null && !TextUtils.isEmpty(detail.videoInfo.youkuVideoId);
    }

    @Override
    public int getRealCount() {
        return images.size();
    }

    @Override
    protected View createItemView(ViewGroup container, int position) {
        View item;
        // Page 0 is the video page exactly when hasVideo holds, matching the order the constructor
        // builds.
        if (position == 0 && hasVideo()) {
            item = createVideoView(images.get(position).getFullPhotoUrl());
        } else {
            LLImageView imageView = new LLImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.loadImage(images.get(position).getFullPhotoUrl(), R.drawable.img_default);
            item = imageView;
        }

        return item;
    }

    /**
     * 创建视频封面
     */
    @NonNull
    private View createVideoView(String url) {
        VideoPageLayout layout = new VideoPageLayout(activity);
        layout.setPhotoUrl(url);
        // A tap on the video page goes through performItemClick, like taps on photo pages.
        layout.setViewPageListener(new VideoPageLayout.ViewPagerClickListener() {
            @Override
            public void onItemClick(View view) {
                performItemClick(view);
            }
        });
        return layout;
    }
}
