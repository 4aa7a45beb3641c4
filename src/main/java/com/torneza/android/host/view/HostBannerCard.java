/*
 * Shows a paged image carousel with a row of dot indicators that follow the current page. The
 * constructor fixes the carousel height from the passed image height, and initViews finds the
 * pager and the indicator group. bindBanners relies on those views, so it must run after
 * initViews. Each call sizes the pager, installs a new adapter, and replaces the page listener so
 * that only one listener drives the dots. It then rebuilds the dots and starts auto-scrolling only
 * when there is more than one item; clicking an image opens that item's detail URL in a web view.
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

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.widget.viewpager.AutoScrollViewPager;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;

import java.util.List;

public class HostBannerCard extends BaseCard {
    private AutoScrollViewPager bannerPager;
    RadioGroup indicatorGroup;
    private int bannerHeight;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public HostBannerCard(Context context, @NonNull ViewGroup viewGroup, boolean attachToRoot, int imgHeight) {
        super(context, viewGroup, attachToRoot);
        // Multiplying before dividing keeps integer precision: imgHeight 723 gives 1446/5 = 289,
        // while 723/5*2 would give 288.
        bannerHeight=imgHeight*2/5;
    }

    public void bindBanners(List<HostMainBean.ImgTxtBean> items){
        // Sets the precomputed height on the pager's existing layout params before the pages are
        // attached.
        bannerPager.getLayoutParams().height=bannerHeight;
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(items, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tag is the item stored by the adapter in instantiateItem, so one shared
                // listener can serve every page.
                HostMainBean.ImgTxtBean item = (HostMainBean.ImgTxtBean)v.getTag();
                JsBridgeWebViewActivity.open(getContext(), item.getDetailUrl());

            }
        });
        bannerPager.setAdapter(bannerPagerAdapter);
        // Without this removal, repeated bindBanners calls would stack listeners on the same
        // pager.
        if (pageChangeListener != null) {
            bannerPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // There are no dots when there are fewer than two items, so getChildAt returns
                // null and the cast is skipped.
                if(indicatorGroup.getChildAt(i)!=null) {
                    ((RadioButton)indicatorGroup.getChildAt(i)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        bannerPager.addOnPageChangeListener(pageChangeListener);
        int count = items.size();
        // Dots from a previous bind are cleared so their count always matches the current list.
        indicatorGroup.removeAllViews();
        // With zero or one item, no dots are added and auto-scroll is not started.
        if(count>1) {
            for (int i = 0; i < count; i++) {
                RadioButton radio = new RadioButton(getContext());
                radio.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.icon_sel_indicator));
                radio.setChecked(false);
                // A disabled button ignores taps, so only page changes move the checked dot; the
                // RadioGroup unchecks the previous one.
                radio.setEnabled(false);
                indicatorGroup.addView(radio);
                // Each dot is a 6dp square, with a 5dp gap on its left and 20dp below it.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(6.0F), DensityUtil.dpToPx(6.0F));
                params.leftMargin = DensityUtil.dpToPx(5.0F);
                params.bottomMargin = DensityUtil.dpToPx(20.0F);
                radio.setLayoutParams(params);
            }
            ((RadioButton) indicatorGroup.getChildAt(0)).setChecked(true);
            // Pages rotate every 3000 ms.
            bannerPager.setInterval(3000L);
            bannerPager.startAutoScroll();
        }
    }

    @Override
    protected void initViews(View view) {
        bannerPager = (AutoScrollViewPager)view.findViewById(R.id.auto_sroll_view_page);
        indicatorGroup = (RadioGroup)view.findViewById(R.id.group);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_banner;
    }

    /**
     * Creates one ImageView per page on demand and removes it when the pager destroys that page.
     */
    static class BannerPagerAdapter extends PagerAdapter {
        private List<HostMainBean.ImgTxtBean> items;
        private View.OnClickListener clickListener;

        BannerPagerAdapter(List<HostMainBean.ImgTxtBean> items, View.OnClickListener clickListener) {
            this.items = items;
            this.clickListener = clickListener;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The image is requested at a 720x290 size and cropped to fill the page.
            String url = ImageUtil.getSizedImageUrl(items.get(position).getPicUrl(), 720, 290);
            ImageView imgView = new ImageView(container.getContext());
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LJImageLoader.getInstance().loadUrlWithOptions(url, imgView, new ImageOptions()
                    .setPlaceholder(R.drawable.bg_img_default_new));

            imgView.setTag(items.get(position));
            imgView.setOnClickListener(clickListener);
            container.addView(imgView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Every page gets the same analytics view id, so clicks are not told apart by page.
            LJAnalyticsUtils.setViewId(imgView, "guanggaolunbo");
            return imgView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned from instantiateItem is the page view itself, so identity
            // comparison is enough.
            return view == object;
        }
    }
}
