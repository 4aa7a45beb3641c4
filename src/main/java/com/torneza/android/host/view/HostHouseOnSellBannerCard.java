/*
 * Shows banners in an auto-scrolling pager with a row of dot indicators. bindBanners gives the
 * pager an adapter built from the list and a shared click listener, then registers the page-change
 * listener that checks the matching dot. With more than one banner it adds one disabled radio
 * button per banner, checks the first and starts auto scroll with an interval of 3000. With one
 * banner the indicator group is hidden and auto scroll is not started here.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.widget.viewpager.AutoScrollViewPager;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean$BannerBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;

import java.util.List;

public class HostHouseOnSellBannerCard extends BaseCard {

    @Bind(R.id.vp_banner)
    AutoScrollViewPager mViewPager;

    @Bind(R.id.rg)
    RadioGroup mRg;

    public HostHouseOnSellBannerCard(Context context, @NonNull ViewGroup parent, int cardId) {
        super(context, parent);
    }

    @Override
    protected void initViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected int getLayoutId() {
        return 2130968762;
    }

    public void bindBanners(List<HostManageHouseDetailBean$BannerBean> data) {
        // An empty list returns before any adapter or listener is set, so the pager keeps its
        // previous state.
        if (CollectionUtils.isEmpty(data)) return;

        HostHouseOnSellBannerCard$BannerPagerAdapter mPagerAdapter = new HostHouseOnSellBannerCard$BannerPagerAdapter(data,
                new HostHouseOnSellBannerCard$1(this));
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setAutoScrollEnabled(true);
        mViewPager.addOnPageChangeListener(new HostHouseOnSellBannerCard$2(this));

        int count = data.size();
        //创建底部指示位置
        if (count > 1) {
            RadioButton rb;
            for (int i = 0; i < count; i++) {
                rb = new RadioButton(getContext());
                rb.setBackgroundDrawable(getContext().getResources().getDrawable(
                        2130838548));
                rb.setChecked(false);
                // Disabled so taps cannot change the selection; only the page-change listener
                // checks a dot.
                rb.setEnabled(false);
                mRg.addView(rb);
                // Each dot is 6 dp square with a 6 dp left margin and a 10 dp bottom margin, all
                // converted to px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(6), DensityUtil.dpToPx(6));
                params.leftMargin = DensityUtil.dpToPx(6);
                params.bottomMargin = DensityUtil.dpToPx(10);
                rb.setLayoutParams(params);
            }
            ((RadioButton) mRg.getChildAt(0))
                    .setChecked(true);
            // Auto scroll starts only in this branch, after every dot exists, so each page the
            // pager moves to has a button for the listener to check.
            mViewPager.setInterval(3000);
            mViewPager.startAutoScroll();
        } else {
            if (mRg != null)
                mRg.setVisibility(View.GONE);
        }
    }
}
