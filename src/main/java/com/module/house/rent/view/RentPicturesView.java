/*
 * Shows a swipeable banner of house photos with a type label over it. setPictures is the entry
 * point: it stores the list, gives the banner a PictureAdapter over a copy of that list plus an
 * indicator, and registers a click handler. The click handler opens ViewPagerActivity at the
 * tapped index. The stored list is read again only on a tap, when buildDetail wraps it in a
 * HouseDetail2 sent to that screen.
 */
package com.module.house.rent.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.widget.banners.Banner;
import com.dev.framework.widget.banners.BannerPageClickListener;
import com.dev.framework.widget.banners.BannerPagerAdapter;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.secondhand.detail.SecondHandHouseDetailBannerIndicator;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ViewPagerActivity;
import com.cydetec.sh.android.bean.HouseDetail2;
import com.cydetec.sh.android.bean.HouseImageInfo;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RentPicturesView extends RelativeLayout {
    private Banner banner;
    private List<HouseImageInfo> pictures;
    private TextView houseTypeText;

    public RentPicturesView(Context context) {
        super(context);
        initView(context);
    }

    public RentPicturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_rent_pictures_view, this);
        setBackgroundResource(R.color.white);
        bindViews();
    }

    private void bindViews() {
        banner = findViewById(R.id.banner);
        houseTypeText = findViewById(R.id.text_rent_house_type);
    }

    public void setPictures(List<HouseImageInfo> pictures) {
        // Kept for buildDetail, which reads it at tap time, so a later setPictures call changes
        // what the viewer receives.
        this.pictures = pictures;
        PictureAdapter pictureAdapter = new PictureAdapter(getContext(), pictures);
        banner.setBannerAdapter(pictureAdapter);
        banner.setIndicator(new SecondHandHouseDetailBannerIndicator());
        banner.setOnBannerPageClickListener(new BannerPageClickListener() {
            @Override
            public void onPageClick(int i) {
                // Ignores taps that Utils.isFastDoubleClick flags, so a quick double tap does not
                // start the viewer twice.
                if (!Utils.isFastDoubleClick()) {
                    Intent intent = new Intent(UIUtils.getContext(), ViewPagerActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("index", i);//当前显示的是哪张图片
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mData", buildDetail());
                    intent.putExtras(bundle);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not
                    // an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Only picList is filled, so the viewer gets the photo list under the key "mData" and nothing
     * else about the house.
     */
    private HouseDetail2 buildDetail() {
        HouseDetail2 houseDetail = new HouseDetail2();
        houseDetail.picList = pictures;
        return houseDetail;
    }


    public void setCurrentItem(int index) {
        banner.setCurrentItem(index);
    }

    public void hideHouseType() {
        houseTypeText.setVisibility(INVISIBLE);
    }

    /**
     * Pairs with hideHouseType, which uses INVISIBLE so the label's space stays reserved.
     */
    public void showHouseType(String houseType) {
        houseTypeText.setVisibility(VISIBLE);
        houseTypeText.setText(houseType);
    }

    /**
     * The constructor copies the given list, so later changes to the caller's list do not change
     * the page count. pictures must be non-null, because ArrayList.addAll throws
     * NullPointerException on null.
     */
    public static class PictureAdapter extends BannerPagerAdapter {

        private List<HouseImageInfo> photos = new ArrayList<>();

        public PictureAdapter(Context context, List<HouseImageInfo> pictures) {
            super(context);
            photos.addAll(pictures);
        }

        @Override
        public int getRealCount() {
            return photos.size();
        }

        @Override
        protected View createItemView(ViewGroup container, int index) {
            // Creates a new image view on each call, stretched with FIT_XY to the page and showing
            // img_default until the full photo URL loads.
            LLImageView imageView = new LLImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.loadUrlWithPlaceHolder(photos.get(index).getFullPhotoUrl(), R.drawable.img_default);
            return imageView;
        }
    }
}
