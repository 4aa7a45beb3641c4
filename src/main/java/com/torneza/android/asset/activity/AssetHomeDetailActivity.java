/*
 * Shows the home page of one asset. onCreate reads the id from the intent, sets up a transparent
 * title bar with a chat action and a loading helper, and then requests the detail in the
 * background. On success the detail becomes a column of cards, each added only when its part of
 * the response is present, plus a bottom contact view. Scrolling fades the title bar between its
 * transparent and opaque looks. The subscribe icon changes before the delete or re-subscribe
 * request goes out, and the response handlers revert it on failure; onDestroy cancels all three
 * request subscriptions.
 */
package com.torneza.android.asset.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.asset.model.AssetHomePageDetail;
import com.torneza.android.asset.net.NetApiService;
import com.torneza.android.asset.view.AssetDetailFurnitureView;
import com.torneza.android.asset.view.AssetDetailRelateHouseCardView;
import com.torneza.android.asset.view.AssetDetailTopMsgView;
import com.torneza.android.asset.view.AssetDetailTrendView;
import com.torneza.android.asset.view.AssetHomeBottomGuideView;
import com.torneza.android.asset.view.AssetHomeLiveBetterView;
import com.torneza.android.asset.view.HousePriceChartCard;
import com.torneza.android.migrate.AssetDetailMigrateCardView;
import com.torneza.android.migrate.bean.CommunityMigrateCardBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyScrollView;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
* 资产首页
* */
@PageId("yezhu/zichan")
public class AssetHomeDetailActivity extends BaseActivity {

    /**
     * Opens the detail for the given id and finishes the calling activity, so the caller does not
     * stay on the back stack.
     */
    public static void launchFromActivity(Activity activity, String detailId) {
        Intent intent = new Intent(activity, AssetHomeDetailActivity.class);
        intent.putExtra("id", detailId);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same as launchFromActivity, but it accepts any Context and leaves the caller running.
     */
    public static void launch(Context activity, String detailId) {
        Intent intent = new Intent(activity, AssetHomeDetailActivity.class);
        intent.putExtra("id", detailId);
        activity.startActivity(intent);
    }

    @Bind(R.id.root_view)
    LinearLayout mRootView;

    @Bind(R.id.scroll_view)
    MyScrollView mScrollView;
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.iv_subscribe)
    ImageView mIvSubscribe;
    @Bind(R.id.linear_container)
    LinearLayout mLinearContainer;
    @Bind(R.id.bottom_container)
    LinearLayout mBottomContainer;
    /**
     * Created in initLoadHelper; the request handler uses it to switch between the loading,
     * content and error views.
     */
    AssetHomeDetailActivity$CustomLoadHelper loadHelper;
    /**
     * Kept so that onDestroy can cancel any of these requests that are still active.
     */
    private Subscription homepageSubscription;
    private Subscription reSubscribeSubscription;
    private Subscription deleteSubscription;

    private ChatCapionButtonFragment chatCaptionFragment;
    /**
     * Filled from the detail response and shown as the title once the bar turns opaque; it stays
     * empty until the detail loads.
     */
    private String communityName = "";
    /**
     * Asset id taken from the response and used by the re-subscribe and delete requests; it stays
     * empty until the detail loads.
     */
    private String assetId = "";
    private AssetDetailTopMsgView topMsgView;//最新动态
    /**
     * Starts as true, so the first tap opens the unsubscribe confirmation rather than
     * re-subscribing.
     */
    private boolean subscribed = true;
    private AssetDetailMigrateCardView migrateCardView;//迁居城市

    // Entry points for the listener classes, which cannot reach the private members directly
    static void updateTitleAlphaOf(AssetHomeDetailActivity activity, float alphaRatio) {
        activity.updateTitleAlpha(alphaRatio);
    }

    static void showDetailOf(AssetHomeDetailActivity activity, AssetHomePageDetail detail) {
        activity.showDetail(detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_home_detail);
        // Binding must come after setContentView so the views exist, and before initTitleBar and
        // initLoadHelper, which use mTitleBar and mRootView.
        ButterKnife.bind(this);
        initTitleBar();
        // If the extra is missing, the id is null; it is still passed to the request and captured
        // by the retry listener.
        String id = getIntent().getStringExtra("id");
        initLoadHelper(id);
        loadHomePage(id);
    }

    @Override
    protected String getUICode() {
        return "yezhu/zichan";
    }

    private void initTitleBar() {
        mTitleBar.setLeftVisible(true);
        mTitleBar.setLeftImageResource(2130837783);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setDividerVisible(false);
        // The chat button lives as a fragment in the title bar's right container; the instance is
        // kept so updateTitleAlpha can switch its icon colour.
        MyTitleBar.FrameLayoutAction chatFrameAction = new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionButtonFragment.class, null, R.id.titlebar_right_container);
        mTitleBar.addAction(chatFrameAction);
        chatCaptionFragment = (ChatCapionButtonFragment) chatFrameAction.getFragment();
    }

    private void initLoadHelper(final String id) {
        loadHelper = new AssetHomeDetailActivity$CustomLoadHelper(new AssetHomeDetailActivity$1(this, id));
        loadHelper.attach(this, mRootView);
    }

    /**
     * Shows the loading view, then fetches the detail for this id and the current city on an IO
     * thread, and delivers the result to the handler on the main thread.
     */
    final void loadHomePage(String id) {
        loadHelper.showLoading();
        homepageSubscription = APIService.createService(NetApiService.class).subscribeHomepage(id, CityConfigCacheHelper.getInstance().getCurrentCityIdString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AssetHomeDetailActivity$2(this));
    }

    /**
     * Fills the header, then adds cards in a fixed order: price chart, latest updates, furniture,
     * related house, market trend, migrate city and good life, skipping each one whose data is
     * absent. The bottom contact view is always added. The scroll listener is attached only here,
     * so scrolling does not fade the title before the detail has loaded.
     */
    private void showDetail(AssetHomePageDetail detail) {
        mScrollView.setOnScrollListener(scrollListener);
        AssetHomePageDetail.BasicInfoBean basicInfoBean = detail.getBasicInfo();
        communityName = basicInfoBean.getCommunityName();
        assetId = basicInfoBean.getAssetId();
        mTvName.setText(communityName);
        mTvDesc.setText(basicInfoBean.getAssetDesc());
        if (hasGujiaData(detail.getGujiaData())) {
            HousePriceChartCard housePriceChartCard = new HousePriceChartCard(this);
            housePriceChartCard.bindData(detail.getGujiaData());
            mLinearContainer.addView(housePriceChartCard);
        }
        // The updates view is kept in a field so that onDestroy can stop its scrolling.
        List<String> newsList = detail.getLatestNews();
        if (CollectionUtils.isNotEmpty(newsList)) {
            topMsgView = new AssetDetailTopMsgView(this);
            topMsgView.bindData(newsList);
            topMsgView.setOnItemClickListener(new AssetHomeDetailActivity$3(this, detail));
            topMsgView.setOnClickListener(new AssetHomeDetailActivity$4(this, detail));
            mLinearContainer.addView(topMsgView);
        }
        AssetHomePageDetail.FurnitureBean furnitureInfo = detail.getFurniture();
        if (furnitureInfo != null) {
            AssetDetailFurnitureView furnitureView = new AssetDetailFurnitureView(this);
            furnitureView.bindData(furnitureInfo);//家居配置
            mLinearContainer.addView(furnitureView);
        }
        AssetHomePageDetail.RelateHouseBean relateHouse = detail.getRelateHouse();
        if (relateHouse != null) {
            AssetDetailRelateHouseCardView relateHouseCardView = new AssetDetailRelateHouseCardView(this);
            relateHouseCardView.bindWithBasicInfo(relateHouse, detail.getBasicInfo());
            mLinearContainer.addView(relateHouseCardView);
        }

        AssetHomePageDetail.MarketInfoBean marketInfoBean = detail.getMarketInfo();
        if (marketInfoBean != null) {
            AssetDetailTrendView trendView = new AssetDetailTrendView(this);
            trendView.bindMarketInfo(marketInfoBean, detail.getAgent());
            mLinearContainer.addView(trendView);
        }

        CommunityMigrateCardBean migrateCardBean = detail.getMigrate();
        if (migrateCardBean != null) {
            migrateCardView = new AssetDetailMigrateCardView(this);
            migrateCardView.bindData(migrateCardBean);
            mLinearContainer.addView(migrateCardView);
        }

        if (detail.getGoodLife() != null) {
            AssetHomeLiveBetterView liveBetterView = new AssetHomeLiveBetterView(this);
            liveBetterView.bindData(detail.getGoodLife());
            mLinearContainer.addView(liveBetterView);
        }

        //底部联系人信息
        AssetHomeBottomGuideView bottomGuideView = new AssetHomeBottomGuideView(this);
        bottomGuideView.setAssetData(detail.getBasicInfo(), detail.getAgent());
        mBottomContainer.addView(bottomGuideView);
    }


    /**
     * True when either the day series or the month series has a non-empty total price list, with
     * each level null-checked. Example: a null day and a month with three prices gives true.
     */
    private boolean hasGujiaData(AssetHomePageDetail.GujiaDataBean gujiaData) {
        boolean isDayEffect = false;
        if (gujiaData != null && gujiaData.getDay() != null && gujiaData.getDay().getDataList() != null
                && CollectionUtils.isNotEmpty(gujiaData.getDay().getDataList().getTotalPrice())) {
            isDayEffect = true;
        }
        boolean isMonthEffect = false;
        if (gujiaData != null && gujiaData.getMonth() != null && gujiaData.getMonth().getDataList() != null
                && CollectionUtils.isNotEmpty(gujiaData.getMonth().getDataList().getTotalPrice())) {
            isMonthEffect = true;
        }
        return isDayEffect || isMonthEffect;
    }

    @Override
    protected void onDestroy() {
        // The updates view exists only if the detail had news, hence the null check.
        if (topMsgView != null) {
            topMsgView.stopScrolling();
        }
        // Cancelling a pending request stops its result from being delivered to a handler that
        // would touch views after destroy.
        if (homepageSubscription != null && !homepageSubscription.isUnsubscribed()) {
            homepageSubscription.unsubscribe();
        }
        if (reSubscribeSubscription != null && !reSubscribeSubscription.isUnsubscribed()) {
            reSubscribeSubscription.unsubscribe();
        }
        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }

        super.onDestroy();
    }

    /**
     * This initializer runs at construction, before onCreate; showDetail attaches the listener to
     * the scroll view.
     */
    private MyScrollView.OnScrollListener scrollListener = new AssetHomeDetailActivity$5(this);

    /**
     * 更新顶部的背景、字体、按钮的alpha效果
     */
    private void updateTitleAlpha(float alphaRatio) {
        // From 0 to 0.5 the bar fades out with white icons; above 0.5 it fades in with black icons
        // and the title. Example: 0.25 gives alpha (1 - 0.5) * 255 = 127, and 0.75 gives (1.5 - 1)
        // * 255 = 127.
        if (alphaRatio >= 0 && alphaRatio <= 1) {
            if (alphaRatio <= 0.5) {
                mTitleBar.setLeftImageResource(R.drawable.icon_back_white);
                chatCaptionFragment.setWhiteIcon(true);
                mTitleBar.setAlpha((int) ((1 - 2 * alphaRatio) * 255));
                mTitleBar.setDividerVisible(false);
            } else {
                mTitleBar.setLeftImageResource(R.drawable.icon_back_black);
                chatCaptionFragment.setWhiteIcon(false);
                mTitleBar.setTitle(communityName);
                mTitleBar.setAlpha((int) ((2 * alphaRatio - 1) * 255));
                mTitleBar.setDividerVisible(true);
                mTitleBar.setDividerColor(Color.argb((int) (255 * alphaRatio), 229, 229, 229));
            }
            // The background alpha rises linearly across the whole 0 to 1 range. Example: 0.75
            // gives 255 * 0.75 = 191.
            mTitleBar.setBackgroundColor(Color.argb((int) (255 * alphaRatio), 249, 249, 249));
            mTitleBar.setOpaque(false);
            StatusBarUtil.clearStatusBarTint(this);
            StatusBarUtil.restoreStatusBar(this);
        } else if (alphaRatio > 1) {
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
            mTitleBar.setTitle(communityName);
            mTitleBar.setOpaque(true);
            StatusBarUtil.setLightStatusBar(this);
        }
    }

    /**
     * While subscribed, a tap asks for confirmation before deleting; while unsubscribed, it
     * re-subscribes at once, switching the icon first and relying on the handler to roll it back
     * on failure.
     */
    @OnClick(R.id.iv_subscribe)
    public void subscribeAsset() {
        if (subscribed) {
            DialogUtil.createDialog(this, UIUtils.getString(2131296448), UIUtils.getString(2131296447), UIUtils.getString(2131296479), null,
                    UIUtils.getString(2131296488), new AssetHomeDetailActivity$8(this)).show();
        } else {
            markSubscribed();
            reSubscribeAsset2();
        }
    }

    /**
     * Sets the flag and the icon together so they stay in step; it is called on a user tap and by
     * the request handlers to undo a failed change.
     */
    final void markSubscribed() {
        subscribed = true;
        mIvSubscribe.setImageResource(R.drawable.icon_homepage_subscribed);
    }

    final void markUnsubscribed() {
        subscribed = false;
        mIvSubscribe.setImageResource(R.drawable.icon_homepage_unsubscribe);
    }

    /**
     * Uses the assetId from the loaded detail, which is empty if no detail has loaded yet.
     */
    private void reSubscribeAsset2() {
        reSubscribeSubscription = APIService.createService(NetApiService.class).reSubscribeAsset(assetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AssetHomeDetailActivity$6(this));
    }

    final void deleteAsset2() {
        // The id is sent as a one-element JSON array string; for example, asset id 42 becomes
        // ["42"].
        deleteSubscription = APIService.createService(NetApiService.class).deleteAsset("[\"" + assetId + "\"]").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AssetHomeDetailActivity$7(this));
    }
}
