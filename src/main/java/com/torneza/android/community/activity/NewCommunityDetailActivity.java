/*
 * Builds a community detail screen from two server responses fetched one after the other. Each
 * response is turned into cards that are appended to a scrolling container, and a bottom bar is
 * filled in as well. The second request is sent only after the first response has been rendered.
 * Scrolling drives the title bar's fade from transparent to opaque. When every card has a matching
 * tab, scrolling also moves the tab indicator, and tapping a tab scrolls to its card. Share
 * callbacks read share data kept from the first response, and lifecycle callbacks are passed on to
 * the map cards and the bottom card.
 */
package com.torneza.android.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.view.DividerHelper;
import com.torneza.android.community.model.CommunityShareBean;
import com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean;
import com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean;
import com.torneza.android.community.net.NetApiService;
import com.torneza.android.community.view.StatsLinearLayout;
import com.torneza.android.community.view.card.BuildingAndHouseTypeCard;
import com.torneza.android.community.view.card.CommunityBasicInfoCard;
import com.torneza.android.community.view.card.CommunityBottomBaseCard;
import com.torneza.android.community.view.card.CommunityBottomGuideCard;
import com.torneza.android.community.view.card.CommunityBottomGuideCardAddOwner;
import com.torneza.android.community.view.card.CommunityCommentCard;
import com.torneza.android.community.view.card.CommunityPhotoBrowseView;
import com.torneza.android.community.view.card.CommunityPriceTrendCard;
import com.torneza.android.community.view.card.CommunityQualityCard;
import com.torneza.android.community.view.card.CommunityRecommendHouseCard;
import com.torneza.android.community.view.card.CommunityTradeCard;
import com.torneza.android.community.view.card.SurroundingFacilityCard;
import com.torneza.android.migrate.CommunityMigrateCardView;
import com.torneza.android.secondhouse.view.card.HouseListWithTabCard;
import com.torneza.bean.CommunityRequestInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionButtonFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.share.ShareDialog;
import com.torneza.middlewarelibrary.share.ShareListener;
import com.torneza.middlewarelibrary.share.ShareUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyScrollView;
import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Screen that renders cards in two batches, keeps a list of the cards that tabs can target, and
 * links the scroll position to the title bar and the tab strip. It implements ShareListener so the
 * share dialog can call back into it.
 */
@PageId("community/detail")
public class NewCommunityDetailActivity extends BaseActivity implements ShareListener {

    @Bind(R.id.ll_community_root)
    LinearLayout mRootView;
    @Bind(R.id.sv_community_detail)
    MyScrollView mScrollView;
    @Bind(R.id.ll_linear_contailer)
    StatsLinearLayout mLinearContainer;
    @Bind(R.id.rl_community_detail_bottom_container)
    LinearLayout mLlBottom;
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.tab_bar)
    TabLayout mTabLayout;
    @Bind(R.id.tab_bar_line)
    View mTabView;

    /**
     * Share button in the title bar. It is created by initBackButton2 and hidden or shown by the
     * failed and content states.
     */
    private ImageView shareIcon;

    /**
     * Shows loading, error and no-data views over the root layout. Its retry click calls
     * loadFirstPart again.
     */
    CommunityLoadHelper loadHelper;

    private CommunityRequestInfo requestInfo;
    /**
     * Taken from requestInfo. If it stays null or empty, onCreate skips the network load.
     */
    private String communityId;

    private CommunityPhotoBrowseView photoBrowseView;
    private CommunityBasicInfoCard basicInfoCard;
    private SurroundingFacilityCard surroundingCard;
    private BuildingAndHouseTypeCard buildingCard;
    private CommunityBottomBaseCard bottomCard;

    /**
     * Kept after a successful first load. The second-part rendering, the title text and sharing
     * all read it later.
     */
    NewCommunityDetailFirstPartBean firstPart;
    NewCommunityDetailSecondPartBean secondPart;

    /**
     * Cards that tabs can scroll to, in the order they were added: first-part cards, then
     * second-part cards. The photo carousel, trade card and migrate card are not added, so tab 0
     * maps to the basic info card.
     */
    List<View> cardViews = new ArrayList<>();

    /**
     * An errno that marks the community as gone. The screen shows a hint and closes itself.
     */
    private static final int COMMUNITY_GONE_ERRNO = 20004;

    /**
     * Scroll correction so a card lands just below the title bar and tabs: status bar height plus
     * 91dp. For example, a 48px status bar at density 2 gives 48 + 182 = 230px.
     */
    int titleBarOffset;

    /**
     * Set to true on touch-down and cleared when a tab is selected. While it is false,
     * scroll-driven tab changes do not move the tab indicator.
     */
    boolean userTouching = false;
    private int currentTabIndex = 0;
    private ChatCapionButtonFragment chatButtonFragment;
    /**
     * Set once the current tab index has been handled, and reset when the index changes. This way
     * each new index triggers at most one indicator update.
     */
    private boolean tabScrolling = false;

    /**
     * Packs the id and name into a CommunityRequestInfo under the "info" key, which initIntentData
     * reads back.
     */
    public static void start(Context context, String id, String communityName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", new CommunityRequestInfo(id, communityName));
        context.startActivity(new Intent(context, NewCommunityDetailActivity.class).putExtras(bundle));
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        requestInfo = (CommunityRequestInfo) bundle.getSerializable("info");
        if (requestInfo != null) {
            communityId = requestInfo.communityID;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class
        // runs its creation steps.
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_community_detail);
        ButterKnife.bind(this);
        initTitleBar();
        initLoadHelper();
        bindListeners();
        // The views must be bound and the load helper attached before any loading starts, because
        // loadFirstPart shows the loading view right away.
        if (!TextUtils.isEmpty(communityId)) loadFirstPart();
    }

    private void initTitleBar() {
        mTitleBar.setFitStatusBar(true);
        mTitleBar.setLeftImageResource(R.drawable.community_detail_bg_title_bar_white);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setDividerVisible(false);
        initShareAction();
        initBackButton2();
        // dip2px converts 91dp to pixels for the current screen density.
        titleBarOffset = MyTitleBar.getStatusBarHeight() + DensityUtil.dip2px(this, 91);
    }

    /**
     * 加载首部数据
     */
    final void loadFirstPart() {
        // Both success and failure hide this loading view in the callback before any other state
        // is shown.
        loadHelper.showLoading();
        APIService.createService(NetApiService.class).getNewCommunityDetailFirstPart(communityId).enqueue(new LinkCallbackAdapter() {

            @Override
            public void onResponse(Object data, Response response, Throwable t) {
                // Casts the untyped adapter callback to the typed first-part result.
                onFirstPartLoaded((BaseResultDataInfo<NewCommunityDetailFirstPartBean>) data, response, t);
            }

            public void onFirstPartLoaded(BaseResultDataInfo<NewCommunityDetailFirstPartBean> data, Response<?> response, Throwable t) {
                // Lets the base adapter handle the response before it is inspected here.
                super.onResponse(data, response, t);
                loadHelper.hideLoading();

                if (data != null) {
                    // A response without data or without basic info counts as no data. The rest of
                    // the screen depends on basic info, for example the title and the comment
                    // card.
                    if (data.data == null || data.data.getBasicInfo() == null) {
                        loadHelper.showNoData();
                        showLoadFailed();
                        // If the server says the community is gone, a toast is shown and the
                        // screen closes 1500 ms later, so the toast stays visible first.
                        if (COMMUNITY_GONE_ERRNO == data.errno) {
                            ToastUtil.showToast(R.string.community_gone_hint);
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);
                        }

                    } else {
                        firstPart = data.data;
                        renderFirstPart(firstPart);
                        // The second request starts only after the first part is stored and
                        // rendered. renderSecondPart reads firstPart.getBasicInfo(), which the
                        // check above ensured is non-null.
                        loadSecondPart();
                        showContent();
                    }
                } else {
                    // A null result, such as a network failure, shows the error view. Clicking it
                    // retries through the load helper.
                    loadHelper.showError();
                    showLoadFailed();
                }
            }
        });
    }

    /**
     * 加载尾部数据
     */
    final void loadSecondPart() {
        APIService.createService(NetApiService.class).getNewCommunityDetailSecondPart(communityId).enqueue(new LinkCallbackAdapter() {

            @Override
            public void onResponse(Object data, Response response, Throwable t) {
                onSecondPartLoaded((BaseResultDataInfo<NewCommunityDetailSecondPartBean>) data, response, t);
            }

            public void onSecondPartLoaded(BaseResultDataInfo<NewCommunityDetailSecondPartBean> data, Response<?> response, Throwable t) {
                super.onResponse(data, response, t);
                // A failed or empty second response is ignored. The first-part cards stay as they
                // are and no tabs are added for the second part.
                if (data != null && data.data != null) {
                    secondPart = data.data;
                    renderSecondPart(secondPart);
                }
            }
        });
    }

    private void renderFirstPart(NewCommunityDetailFirstPartBean bean) {
        if (bean != null) {
            // The scroll listener is attached only once content exists, so fading the title bar
            // can always read firstPart.
            mScrollView.addOnScrollListener(scrollListener);
            // Runs once before the first draw so the container can mark the items that are already
            // on screen, then removes itself. Returning true lets that draw go ahead.
            mScrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mLinearContainer.updateVisibleItems(mScrollView);
                    mScrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

            //图片轮播
            photoBrowseView = new CommunityPhotoBrowseView(this, mLinearContainer);
            photoBrowseView.setPictures(bean.getPicture());
            mLinearContainer.addView(photoBrowseView.getRootView());
            //基本信息
            if (bean.getBasicInfo() != null) {
                basicInfoCard = new CommunityBasicInfoCard(this, mLinearContainer);
                basicInfoCard.showCommunityInfo(bean.getBasicInfo(), bean.getAgent());
                mLinearContainer.addView(basicInfoCard.getRootView());
                cardViews.add(basicInfoCard.getRootView());
            }
            //小区评价
            if (bean.getQuality() != null) {
                // The quality card is added only when its list is non-empty. An empty list means
                // no card and no tab target.
                if (CollectionUtils.isNotEmpty(bean.getQuality().getList())) {
                    CommunityQualityCard qualityCard = new CommunityQualityCard(this, mLinearContainer);
                    qualityCard.bindQuality(bean.getQuality());
                    mLinearContainer.addView(qualityCard.getRootView());
                    cardViews.add(qualityCard.getRootView());
                }
            }

            //周边生活
            if (bean.getSurroundings() != null) {
                if (CollectionUtils.isNotEmpty(bean.getSurroundings().getList())) {
                    surroundingCard = new SurroundingFacilityCard(this, mLinearContainer);
                    surroundingCard.setData(bean.getSurroundings());
                    mLinearContainer.addView(surroundingCard.getRootView());
                    cardViews.add(surroundingCard.getRootView());
                }
            }

            //市场价格走势
            if (bean.getMarket() != null) {
                // A market card is added when at least one of the rent or sell trends exists.
                if (bean.getMarket().getRentPriceTrend() != null || bean.getMarket().getSellPriceTrend() != null) {
                    CommunityPriceTrendCard marketCard = new CommunityPriceTrendCard(this, mLinearContainer);
                    marketCard.bindMarketBean(bean.getMarket());

                    mLinearContainer.addView(marketCard.getRootView());
                    cardViews.add(marketCard.getRootView());
                }
            }

            //小区楼盘
            if (bean.getBuildings() != null) {
                buildingCard = new BuildingAndHouseTypeCard(this, mLinearContainer);
                buildingCard.setBuilding(bean.getBuildings());
                mLinearContainer.addView(buildingCard.getRootView());
                cardViews.add(buildingCard.getRootView());
            }
            //底部关注栏
            if (bean.getBasicInfo() != null) {
                // A city config switch decides which bottom bar variant is used. Both variants are
                // filled the same way below.
                if (CityConfigCacheHelper.getInstance().isCommunityOwnerSwitchOn()) {
                    bottomCard = new CommunityBottomGuideCardAddOwner(this, mLlBottom);
                } else {
                    bottomCard = new CommunityBottomGuideCard(this, mLlBottom);
                }
                // basicInfoCard is non-null here because it was created under the same basic-info
                // check, so follow changes made in the bottom bar reach the info card.
                bottomCard.setFollowListener(basicInfoCard);
                bottomCard.setData(bean.getBasicInfo(), bean.getAgent(), communityId, bean.getBasicInfo().getIs_followed());
            }

            // tab导航
            if (CollectionUtils.isNotEmpty(bean.getNav())) {
                // One tab per nav entry, appended in order. Tabs from the second part are added
                // after these, matching the order of cardViews.
                for (NewCommunityDetailFirstPartBean.NavBean navBean : bean.getNav()) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(navBean.getName()));
                }
            }
        }
    }

    private void renderSecondPart(NewCommunityDetailSecondPartBean bean) {
        if (bean != null) {
            //小区评论
            CommunityCommentCard commentCard = new CommunityCommentCard(this, mLinearContainer);
            // firstPart and its basic info are non-null here, because loadSecondPart is only
            // called after a successful first-part render.
            commentCard.setData(firstPart.getBasicInfo().getId(),
                    firstPart.getBasicInfo().getName(), bean.getComments(), bean.getExperiences());
            mLinearContainer.addView(commentCard.getRootView());
            cardViews.add(commentCard.getRootView());

            //小区在售房源
            HouseListWithTabCard houseCard = new HouseListWithTabCard(this, mLinearContainer, 600);
            houseCard.setHouseData(bean.getCommunityHouses());
            houseCard.setTitleSize(19);
            mLinearContainer.addView(houseCard.getRootView());
            cardViews.add(houseCard.getRootView());

            //最新成交记录
            if (bean.getSoldHouses() != null) {
                // The trade card goes into the container but not into cardViews, so no tab points
                // at it.
                if (CollectionUtils.isNotEmpty(bean.getSoldHouses().getList())) {
                    CommunityTradeCard tradeCard = new CommunityTradeCard(this, mLinearContainer);
                    tradeCard.setDeal(bean.getSoldHouses());
                    mLinearContainer.addView(tradeCard.getRootView());
                }
            }

            // The migrate card appears only when both community houses and migrate data exist. A
            // divider is added after it by hand.
            if (bean.getCommunityHouses() != null && bean.getMigrate() != null) {
                CommunityMigrateCardView migrateCard = new CommunityMigrateCardView(this);
                migrateCard.bindDataWithSource(bean.getMigrate(), communityId);
                mLinearContainer.addView(migrateCard);
                DividerHelper.addDivider(this, mLinearContainer);
            }

            //推荐小区
            if (bean.getRecommend() != null) {
                CommunityRecommendHouseCard recommendCard = new CommunityRecommendHouseCard(this, mLinearContainer);
                recommendCard.bindData(bean.getRecommend());
                mLinearContainer.addView(recommendCard.getRootView());
                cardViews.add(recommendCard.getRootView());
            }

            // tab导航
            if (CollectionUtils.isNotEmpty(bean.getNav())) {
                for (NewCommunityDetailSecondPartBean.NavBean navBean : bean.getNav()) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(navBean.getName()));
                }
            }

        }
    }

    @Override
    protected int onSetTintColor() {
        // A transparent tint lets the transparent title bar show the photo behind the status bar.
        return R.color.transparent;
    }

    private void initShareAction() {
        // Adds a title bar action that hosts a ChatCapionButtonFragment. The fragment is kept so
        // its icon color can follow the title bar's fade.
        MyTitleBar.FrameLayoutAction action = new MyTitleBar.FrameLayoutAction<ChatCapionButtonFragment>(mContext, getSupportFragmentManager(), ChatCapionButtonFragment.class, null, 2131755026);
        mTitleBar.addAction(action);
        // Margins set through addViewWithMargin are raw pixels, not dp.
        addViewWithMargin(action.getContentView(), 5);
        chatButtonFragment = (ChatCapionButtonFragment) action.getFragment();
    }

    private void initBackButton2() {
        // Adds the share icon action. Tapping it opens the share dialog.
        shareIcon = (ImageView) mTitleBar.addAction(new MyTitleBar.ImageAction(R.drawable.share_selector) {
            @Override
            public void performAction(View view) {
                showShareDialog();
            }
        });

        addViewWithMargin(shareIcon, 20);
    }

    private void addViewWithMargin(View view, int leftMargin) {
        // Copies the view's current layout params into LinearLayout params and changes only the
        // left margin. Width and height stay as they were.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(view.getLayoutParams());
        params.setMargins(leftMargin, 0, 0, 0);
        view.setLayoutParams(params);
    }

    private void initLoadHelper() {
        loadHelper = new CommunityLoadHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPart();
            }
        });
        loadHelper.attach(this, mRootView);
    }

    final void showLoadFailed() {
        // In the failed state the title bar is solid white with the dark back icon and a divider,
        // and the share icon is hidden because there is nothing to share.
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setLeftImageResource(R.drawable.back_selector);
        shareIcon.setVisibility(View.GONE);
        mTitleBar.setDividerVisible(true);
    }

    final void showContent() {
        mTitleBar.setLeftImageResource(R.drawable.community_detail_bg_title_bar_white);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        // Restores the transparent look for loaded content, the same state that initTitleBar sets
        // up.
        StatusBarUtil.clearStatusBarTint(this);
        shareIcon.setVisibility(View.VISIBLE);
        mTitleBar.setDividerVisible(false);
    }

    private MyScrollView.OnScrollListener scrollListener = new MyScrollView.OnScrollListener() {
        // Scroll distance in pixels over which the title bar goes from transparent to fully
        // opaque.
        private final static int MAX_SCROLL_PX = 440;

        @Override
        public void onScroll(int scrollY) {
            // Progress is the scroll distance divided by 440. For example, 110px gives 0.25 and
            // 660px gives 1.5.
            updateTitleBarAlpha(scrollY / (float) MAX_SCROLL_PX);
            mLinearContainer.updateVisibleItems(mScrollView);
            // The tab indicator follows scrolling only when the tab and card counts match.
            if (shouldShowTabs()) updateTabForScroll(scrollY);
        }

        @Override
        public void onScrollStop(int t) {

        }

        @Override
        public void onTouch(MotionEvent ev) {

        }
    };

    /**
     * 根据滚动进度更新标题栏
     */
    private void updateTitleBarAlpha(float progress) {
        // Negative progress, as in an overscroll, matches neither branch, so the title bar stays
        // as it is.
        if (progress >= 0 && progress <= 1) {
            // From 0 to 0.5 the white-icon bar fades out. At progress 0.25, alpha is (1 - 0.5) *
            // 255 = 127.
            if (progress <= 0.5) {
                mTitleBar.setLeftImageResource(R.drawable.back_selector_white);
                shareIcon.setImageResource(R.drawable.share_single_selector_white);
                chatButtonFragment.setWhiteIcon(true);
                mTitleBar.setAlpha((int) ((1 - 2 * progress) * 255));
                mTitleBar.setDividerVisible(false);

            } else {
                mTitleBar.setLeftImageResource(R.drawable.back_selector);
                shareIcon.setImageResource(R.drawable.share_single_selector_black);
                chatButtonFragment.setWhiteIcon(false);
                mTitleBar.setTitle(firstPart.getBasicInfo().getName());
                // From 0.5 to 1 the dark-icon bar with the title fades in. At progress 0.75, alpha
                // is (1.5 - 1) * 255 = 127 and the divider alpha is 191.
                mTitleBar.setAlpha((int) ((2 * progress - 1) * 255));
                mTitleBar.setDividerVisible(true);
                mTitleBar.setDividerColor(Color.argb((int) ((255 * progress)), 229, 229, 229));
            }
            // The background alpha rises with progress: 63 at 0.25 and 255 at 1.
            mTitleBar.setBackgroundColor(Color.argb((int) (255 * progress), 249, 249, 249));
            mTitleBar.setOpaque(false);
            StatusBarUtil.setLightStatusBar(this);
            StatusBarUtil.clearStatusBarTint(this);
            // Tabs stay hidden until the header has scrolled fully past.
            if (shouldShowTabs()) {
                mTabLayout.setVisibility(View.INVISIBLE);
                mTabView.setVisibility(View.INVISIBLE);
            }

        } else if (progress > 1) {
            chatButtonFragment.setWhiteIcon(false);
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
            mTitleBar.setTitle(firstPart.getBasicInfo().getName());
            mTitleBar.setOpaque(true);
            StatusBarUtil.setDarkStatusBar(this);
            if (shouldShowTabs()) {
                mTitleBar.setDividerVisible(false);
                mTabLayout.setVisibility(View.VISIBLE);
                mTabView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void bindListeners() {
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touch-down is recorded, and the listener returns false so the scroll view
                // still handles the touch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userTouching = true;
                }
                return false;
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //selecting a tab scrolls to its card
                userTouching = false;
                int index = tab.getPosition();
                // The tab position is used as an index into cardViews. The card's top is then
                // shifted by titleBarOffset so it ends up below the bar.
                int target = cardViews.get(index).getTop();
                mScrollView.smoothScrollTo(0, target - titleBarOffset);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void updateTabForScroll(int scrollY) {
        // Searches from the last card backward, so the lowest card whose top has been reached
        // wins. With a top of 1200, an offset of 230 and 50dp = 100px, the threshold is 870, and
        // scrollY 900 selects that card.
        for (int i = cardViews.size() - 1; i >= 0; i--) {
            View view = cardViews.get(i);
            if (scrollY > view.getTop() - titleBarOffset - DensityUtil.dip2px(this, 50)) {
                onTabChanged(i);
                return;
            }
        }
    }

    private void onTabChanged(int tabIndex) {
        // A new index resets the flag, so the indicator is moved once for each change and not on
        // every scroll event.
        if (currentTabIndex != tabIndex) {
            tabScrolling = false;
        }
        if (!tabScrolling) {
            tabScrolling = true;
            // The indicator moves only after a user touch, not during a scroll that a tab tap
            // started.
            if (userTouching) {
                mTabLayout.setScrollPosition(tabIndex, 0, true);
            }
        }
        currentTabIndex = tabIndex;
    }

    final void showShareDialog() {
        new ShareDialog(this, this, false).show();
        // Logs the share dialog opening with the community id.
        DigUploadHelper.uploadNamedTagEvent(communityId);
    }

    @Override
    public void onWechatShare() {
        // Share actions do nothing until a first response with share data has been kept.
        if (firstPart != null && firstPart.getShare() != null) {
            shareTo(false, firstPart.getShare());
            DigUploadHelper.uploadKeyValueEvent(communityId, "weixin");
        }
    }

    @Override
    public void onWechatCircleShare() {
        if (firstPart != null && firstPart.getShare() != null) {
            shareTo(true, firstPart.getShare());
            DigUploadHelper.uploadKeyValueEvent(communityId, "pengyouquan");
        }
    }

    @Override
    public void onSmsShare() {
        if (firstPart != null && firstPart.getShare() != null) {
            // SMS sharing sends the share bean's SMS text instead of a web page.
            goToSms(firstPart.getShare().getSms());
            DigUploadHelper.uploadKeyValueEvent(communityId, "duanxin");
        }
    }

    @Override
    public void onImChatShare() {
    }

    final boolean shouldShowTabs() {
        // Tabs are used only when the tab count is nonzero and equals the number of entries
        // in cardViews, because a selected tab's position is used directly as an index into
        // cardViews.
        return mTabLayout.getTabCount() != 0 && cardViews.size() == mTabLayout.getTabCount();
    }

    private void shareTo(boolean isWechatCircle, CommunityShareBean info) {
        // The boolean picks between the circle and chat targets, as the two callers pass true and
        // false. The URL is read from firstPart's share data, and the other fields come from info.
        ShareUtil.shareWebpageWithImageUrl(firstPart.getShare().getM_url(), info.getTitle(), info.getSummary(),
                info.getHead_pic(), isWechatCircle, mProgressBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map cards exist only when their data was present, so each lifecycle call checks for
        // null first.
        if (surroundingCard != null) surroundingCard.resumeMap();
        if (buildingCard != null) buildingCard.resumeMap();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (surroundingCard != null) surroundingCard.pauseMap();
        if (buildingCard != null) buildingCard.pauseMap();
    }

    @Override
    protected void onStop() {
        // The bottom card's onResume is called while the activity stops, before super.onStop.
        if (bottomCard != null) bottomCard.onResume();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Any pending follow request is cancelled and the maps are destroyed before the base class
        // tears down the activity.
        if (bottomCard != null) bottomCard.cancelFollowRequest();
        if (surroundingCard != null) surroundingCard.destroyMap();
        if (buildingCard != null) buildingCard.destroyMap();
        super.onDestroy();
    }

    /**
     * Load helper that replaces the default no-data view with a community failure icon and two
     * text lines. The retry listener is passed on to the base helper.
     */
    static class CommunityLoadHelper extends LoadingHelper {

        CommunityLoadHelper(View.OnClickListener listener) {
            super(listener);
        }

        @Override
        public void showNoData() {
            super.showCustomView(R.drawable.icon_community_failed, context.getString(R.string.community_load_failed), context.getString(R.string.community_go_to_xinfang));
        }
    }
}
