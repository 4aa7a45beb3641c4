/*
 * Renders a card with two icon images and a list of article rows from one GoodLifeBean. bindData
 * stores the "more" URL first, then loads the icons and rebuilds the article rows. The click
 * handlers later read the stored icon list and URL to open pages through UrlSchemeUtils. The code
 * casts getContext() to Activity and BaseActivity, so the card has to live inside such an
 * activity.
 */
package com.torneza.android.asset.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.asset.model.AssetHomePageDetail;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desction：生活资料(包括攻略和指南)的View
 *
 */
public class AssetHomeLiveBetterView extends BaseViewCard<AssetHomePageDetail.GoodLifeBean> {

    @Bind(R.id.iv_strategy_one)
    ImageView mStrategyOne;
    @Bind(R.id.iv_strategy_two)
    ImageView mStrategyTwo;
    @Bind(R.id.ll_see_more)
    LinearLayout mSeeMoreBtn;
    @Bind(R.id.ll_stragy_container)
    LinearLayout mStategyContainer;

    /**
     * Last non-empty icon list seen by bindData, read by both icon click handlers; a bind whose
     * bean has no icons leaves the previous list in place.
     */
    private List<AssetHomePageDetail.GoodLifeBean.IconListBean> iconList;
    /**
     * Assigned only from a non-empty value, so an earlier URL survives a later bind whose bean has
     * an empty one.
     */
    private String moreUrl;
    /**
     * Rows this card added to the container, tracked so a rebind removes only those rows and keeps
     * the container's own children from the layout.
     */
    private final List<View> mArticleViews = new ArrayList<>();

    public AssetHomeLiveBetterView(Context context) {
        super(context);
    }

    public AssetHomeLiveBetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssetHomeLiveBetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_asset_home_good_live;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(AssetHomePageDetail.GoodLifeBean bean) {
        // A null bean changes nothing, and the previous contents stay on screen.
        if (bean != null) {
            // This must run before addArticles, because the see-more visibility reads moreUrl.
            if (!TextUtils.isEmpty(bean.getMore()))
                moreUrl = bean.getMore();
            //加载两个icon
            if (CollectionUtils.isNotEmpty(bean.getIconList())) {
                // Images load only when the list has exactly two entries, but the list is stored
                // for any non-empty size, so a one-entry list still makes the first icon
                // clickable.
                loadIcons(bean.getIconList());
                iconList = bean.getIconList();
            }

            //添加攻略列表
            if (CollectionUtils.isNotEmpty(bean.getArticleList())) {
                addArticles(bean.getArticleList());
            }
        }
    }

    private void loadIcons(@NonNull List<AssetHomePageDetail.GoodLifeBean.IconListBean> iconList) {

        if (iconList.size() == 2) {
            AssetHomePageDetail.GoodLifeBean.IconListBean iconOne = iconList.get(0);
            AssetHomePageDetail.GoodLifeBean.IconListBean iconTwo = iconList.get(1);
            // Integer width per icon: for example, a 1080 px screen with dpToPx(30f) = 90 gives
            // (1080 - 90) / 2 = 495 px, requested at a height of 60 dp.
            int imageWidth = (DensityUtil.getScreenWidth((Activity) getContext()) - DensityUtil.dpToPx(30f)) / 2;

            if (iconOne != null) {
                // The placeholder drawable shows while loading, and the error drawable replaces it
                // if the load fails.
                LJImageLoader.getInstance().loadUrlWithOptions(ImageUtil.getSizedImageUrl(iconOne.getHeadPic(), imageWidth, DensityUtil.dpToPx(60f)), mStrategyOne, new ImageOptions().setPlaceholder(R.drawable.bg_area_image_default).setError(R.drawable.bg_house_default));
            }
            if (iconTwo != null) {
                LJImageLoader.getInstance().loadUrlWithOptions(ImageUtil.getSizedImageUrl(iconTwo.getHeadPic(), imageWidth, DensityUtil.dpToPx(60f)), mStrategyTwo, new ImageOptions().setPlaceholder(R.drawable.bg_area_image_default).setError(R.drawable.bg_house_default));
            }
        }
    }

    private void addArticles(List<AssetHomePageDetail.GoodLifeBean.ArticleListBean> articleList) {

        // See-more appears only with at least three articles and a stored URL; for example, two
        // articles or an empty moreUrl hides it.
        if (articleList.size() >= 3 && !TextUtils.isEmpty(moreUrl)) {
            mSeeMoreBtn.setVisibility(VISIBLE);
        } else {
            mSeeMoreBtn.setVisibility(GONE);
        }
        // Drops the rows from the previous bind so repeated binds do not stack duplicates.
        for (View oldView : mArticleViews) {
            mStategyContainer.removeView(oldView);
        }
        mArticleViews.clear();
        for (final AssetHomePageDetail.GoodLifeBean.ArticleListBean bean : articleList) {
            // Inflated with no parent, so the row root's layout_ attributes from XML are not
            // applied.
            View articleView = LayoutInflater.from(getContext()).inflate(R.layout.item_asset_home_article, null);
            //论坛名称和帖子标题
            TextView mArticleTv = (TextView) articleView.findViewById(R.id.tv_article);
            mArticleTv.setText(bean.getTitle());

            TextView mLmNameTv = (TextView) articleView.findViewById(R.id.tv_lm_name);
            // An empty forum name hides its label instead of showing blank text.
            if (TextUtils.isEmpty(bean.getLmName())) {
                articleView.findViewById(R.id.tv_lm_name).setVisibility(GONE);
            } else {
                mLmNameTv.setText(bean.getLmName());
            }


            //帖子浏览次数
            TextView mPvText = (TextView) articleView.findViewById(R.id.tv_pv);
            ImageView mPvIcon = (ImageView) articleView.findViewById(R.id.iv_pv);
            // A view count of zero or less hides both the icon and the number.
            if (bean.getPv() > 0) {
                mPvIcon.setVisibility(VISIBLE);
                mPvText.setVisibility(VISIBLE);
                mPvText.setText(String.valueOf(bean.getPv()));
            } else {
                mPvIcon.setVisibility(GONE);
                mPvText.setVisibility(GONE);
            }


            //发帖时间
            TextView mDescTime = (TextView) articleView.findViewById(R.id.tv_desc_time);
            mDescTime.setText(bean.getDescTime());

            // Opens the article's detail URL and records a statistics event carrying the same URL.
            articleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeUtils.openUrl(bean.getDetailUrl(), (BaseActivity) getContext());
                    DigUploadHelper.uploadCommonEvent("app_toutiao", "wenzhang", bean.getDetailUrl());
                }
            });
            // Rows are appended after the container's existing children, in list order.
            mStategyContainer.addView(articleView);
            mArticleViews.add(articleView);
        }
    }

    @OnClick(R.id.iv_strategy_one)
    void strategyOneOnClick() {
        // Checks that the list is present, that index 0 exists and is non-null, and that its URL
        // is non-empty; if any check fails the click does nothing.
        if (CollectionUtils.isNotEmpty(iconList) && iconList.size() >= 1 && iconList.get(0) != null && !TextUtils.isEmpty(iconList.get(0).getListUrl())) {
            UrlSchemeUtils.openUrl(iconList.get(0).getListUrl(), (BaseActivity) getContext());
        }
    }

    @OnClick(R.id.iv_strategy_two)
    void strategyTwoOnClick() {
        // This needs a second entry, so with a one-icon list this click is ignored.
        if (CollectionUtils.isNotEmpty(iconList) && iconList.size() >= 2 && iconList.get(1) != null && !TextUtils.isEmpty(iconList.get(1).getListUrl())) {
            UrlSchemeUtils.openUrl(iconList.get(1).getListUrl(), (BaseActivity) getContext());
        }
    }

    @OnClick(R.id.ll_see_more)
    void seeMoreOnClick() {
        // Does nothing until a bind has stored a non-empty more URL.
        if (!TextUtils.isEmpty(moreUrl)) {
            UrlSchemeUtils.openUrl(moreUrl, (BaseActivity) getContext());
        }
    }
}
