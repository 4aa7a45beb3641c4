/*
 * Auto-scrolling image banner with a dot indicator and an optional dark mask. The constructor only
 * stores the image width, the aspect ratio and the mask flag. setBanners then builds the pager
 * adapter and a click handler that opens a banner's action URL in a web view. It also keeps the
 * radio dots in step with the selected page. When there is more than one banner it adds one dot
 * per banner and starts a 4-second auto-scroll. The adapter makes one center-cropped ImageView per
 * page, tags it with its banner for the click handler and attaches analytics extras.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.widget.viewpager.AutoScrollViewPager;
import com.torneza.android.secondhouse.bean.SecondHouseHomePageBean;
import com.torneza.android.secondhouse.bean.TopBannersBean;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Description 二手房首页顶部banner
 */
public class SecondHouseTopBannerCard extends BaseCard {
    @Bind(R.id.vp_banner)
    AutoScrollViewPager mViewPager;
    @Bind(R.id.rg)
    RadioGroup mRg;
    @Bind(R.id.view_black_mask)
    View mViewBlackMask;
    /**
     * Also passed to the adapter as isBannerSource, where it picks the analytics view id.
     */
    private boolean showMask;
    private int imageWidth;
    /**
     * Page height is width times this ratio, truncated to int.
     */
    private double aspectRatio;

    /**
     * isAttachToRoot goes straight to BaseCard. The fields below are set after super returns, so
     * only setBanners can use them.
     */
    public SecondHouseTopBannerCard(Context context, @NonNull ViewGroup parent, boolean isAttachToRoot, int imageWidth, double aspectRatio, boolean showMask) {
        super(context, parent,isAttachToRoot);
        this.imageWidth = imageWidth;
        this.aspectRatio = aspectRatio;
        this.showMask = showMask;
    }

    /**
     * banners must be non-null, since its size is read. Dots and the page listener are added to
     * whatever the card already holds, so every call appends more.
     */
    public void setBanners(List<TopBannersBean> banners) {
        if(!showMask) {
            mViewBlackMask.setVisibility(View.GONE);
        } else {
            mViewBlackMask.setVisibility(View.VISIBLE);
        }
        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(imageWidth, aspectRatio, banners,showMask, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the banner bean set in instantiateItem; a banner without action_url
                // ignores the click.
                TopBannersBean bannersBean = (TopBannersBean) v
                        .getTag();
                if (bannersBean != null && bannersBean.action_url != null) {
                    JsBridgeWebViewActivity.open(getContext(), bannersBean.action_url);
                }
            }
        });
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setScrollEnabled(Boolean.TRUE);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The null check covers pages with no dot, e.g. a single banner, where no dots are
                // added.
                if (mRg.getChildAt(position) != null) {
                    ((RadioButton) mRg.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        int bannerSize = banners.size();
        // Example: 3 banners give 3 dots, the first checked, and a page turn every 4000 ms. A
        // single banner hides the group and never starts auto-scroll.
        if (bannerSize > 1) {
            for (int i = 0; i < bannerSize; i++) {
                RadioButton button = new RadioButton(getContext());
                button.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.v4_edittext_corner));
                button.setChecked(false);
                // Disabled so tapping a dot cannot change the selection; only page changes check
                // dots.
                button.setEnabled(false);
                mRg.addView(button);
                // Each dot is 6dp square, with a 6dp left margin and a 10dp bottom margin;
                // RadioGroup is a LinearLayout, so these params apply.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(6.0F), DensityUtil.dpToPx(6.0F));
                params.leftMargin = DensityUtil.dpToPx(6.0F);
                params.bottomMargin = DensityUtil.dpToPx(10.0F);
                button.setLayoutParams(params);
            }
            ((RadioButton) mRg.getChildAt(0)).setChecked(true);
            mViewPager.setInterval(4000L);
            mViewPager.startAutoScroll();
        } else {
            if (mRg != null) {
                mRg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initViews(View v) {
        ButterKnife.bind(this, v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.host_card_house_page_banner;
    }


    /**
     * Supplies one ImageView page per banner. The page object returned is the view itself, which
     * is why isViewFromObject compares them directly and destroyItem removes it.
     */
    private static class BannerPagerAdapter extends PagerAdapter {

        private List<TopBannersBean> banners;
        private View.OnClickListener clickListener;
        /**
         * One map is reused for every page; its url entry is overwritten before each page's view
         * is tagged.
         */
        private final HashMap<String, String> analyticsParams = new HashMap<>();
        private boolean isBannerSource;
        private int imageWidth;
        private double aspectRatio;

        BannerPagerAdapter(int imageWidth, double aspectRatio , List<TopBannersBean> banners, boolean isBannerSource, View.OnClickListener clickListener) {
            this.imageWidth = imageWidth;
            this.aspectRatio = aspectRatio;
            this.banners = banners;
            this.isBannerSource = isBannerSource;
            this.clickListener = clickListener;
        }

        @Override
        public int getCount() {
            // One page per banner, with no wrap-around pages.
            return banners.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int width = imageWidth;
            // Example: width 1080 and ratio 0.5 give a height of 540.
            int height = (int) (width * aspectRatio);
            // Requests an image sized to the page; CENTER_CROP fills the view if the returned size
            // differs.
            String key = ImageUtil.getSizedImageUrl(banners.get(position).image_url, width, height);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LJImageLoader.getInstance().loadUrlWithOptions(key, imageView,
                    new ImageOptions().setPlaceholder(R.drawable.pic_default_image_big));
            // Lets the shared click listener find which banner was tapped.
            imageView.setTag(banners.get(position));
            trackBanner(position, imageView);
            imageView.setOnClickListener(clickListener);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private void trackBanner(int position, ImageView imageView) {
            analyticsParams.put("url", banners.get(position).action_url);
            // Uses "banner" when the card was built with showMask set, and "zuixinhuodong"
            // otherwise.
            if (isBannerSource) {
                LJAnalyticsUtils.setViewIdWithExtras(imageView, "banner", analyticsParams);
            } else {
                LJAnalyticsUtils.setViewIdWithExtras(imageView, "zuixinhuodong", analyticsParams);
            }
        }

    }

}
