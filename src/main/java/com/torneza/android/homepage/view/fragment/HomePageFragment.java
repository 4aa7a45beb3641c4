/*
 * Runs the home page screen and acts as the view side of HomePageContract: HomePagePresenter
 * pushes UI config, content, price data, adverts and sale houses into the show* callbacks, and the
 * fragment forwards user actions back to it. While onCreateView runs, sections are first filled
 * from HomePageCaCheHelper's cached data and later replaced when presenter callbacks arrive. The
 * top and bottom sections come from ViewStubs, and each section method returns early while its
 * root view is still null. The buy, rent and owner tabs share one icon grid adapter and one frame,
 * and the last chosen tab is saved in the cache so later refreshes restore it. Scroll position
 * drives the sticky search bar's alpha and the status bar style, and EventBus events for login,
 * assets, adverts and sale-house selection are handled between onCreateView and onDestroyView.
 */
package com.torneza.android.homepage.view.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.torneza.adapter.houselist.SecondHouseRecommendAdapter;
import com.torneza.android.init.InitHelper;
import com.torneza.android.MainActivity;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.LoginEvent;
import com.torneza.android.account.LogoutEvent;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.asset.activity.AddAssetMainActivity;
import com.torneza.android.asset.activity.AddAssetMainFromDictActivity;
import com.torneza.android.asset.model.AssetListChangedEvent;
import com.torneza.android.common.search.SearchHouseSuggestActivity;
import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.common.view.SnappingRecyclerView;
import com.torneza.android.common.view.SnappyLinearLayoutManager;
import com.torneza.android.datachannel.SecondHandHouseMarketActivity;
import com.torneza.android.homepage.BrowseStrategyContract;
import com.torneza.android.homepage.BrowseStrategyPresenter;
import com.torneza.android.homepage.HomePageConstant;
import com.torneza.android.homepage.HomePageContract;
import com.torneza.android.homepage.HomePagePresenter;
import com.torneza.android.homepage.RecentColumnContract;
import com.torneza.android.homepage.RecentColumnPresenter;
import com.torneza.android.homepage.data.HomePageCaCheHelper;
import com.torneza.android.homepage.model.HomePageContent;
import com.torneza.android.homepage.model.HomePagePriceBean;
import com.torneza.android.homepage.model.HomePageRecommendHouseListBean;
import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.android.homepage.model.HouseBean;
import com.torneza.android.homepage.model.SaleHouseList;
import com.torneza.android.homepage.net.HomePageApiService;
import com.torneza.android.homepage.util.ChartConfigUtil;
import com.torneza.android.homepage.util.MyAnimationUtils;
import com.torneza.android.homepage.view.BrowseStrategyCardView;
import com.torneza.android.homepage.view.HouseToolsCardView;
import com.torneza.android.homepage.view.RecentColumnCardView;
import com.torneza.android.homepage.view.TabBackgroundView;
import com.torneza.android.homepage.view.activity.SelectCityActivity;
import com.torneza.android.homepage.view.adapter.HeadTabGridAdapter;
import com.torneza.android.homepage.view.adapter.HotActivitiesRvAdapter;
import com.torneza.android.homepage.view.adapter.SaleHouseRvAdapter;
import com.torneza.android.homepage.view.adapter.WorthBuyRvAdapter;
import com.torneza.bean.AdvertBean;
import com.torneza.bean.HouseListBean;
import com.torneza.dialogs.fragment.MyFoundationPromptDialogFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.base.DialogSortController;
import com.torneza.middlewarelibrary.base.IntentFactory;
import com.torneza.middlewarelibrary.base.bean.ShowADEvent;
import com.torneza.middlewarelibrary.base.bean.ShowAssetEvent;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.Service.HttpApiResponseCallback;
import com.torneza.middlewarelibrary.net.Service.HttpApiTouchResponse;
import com.torneza.middlewarelibrary.route.PageLinkDispatchLogic;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.statistics.LjAnalyticsFieldConstants;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.Constants;
import com.torneza.util.DateUtil;
import com.torneza.util.PluginHelper;
import com.torneza.util.TagUtil;
import com.torneza.view.MyGridLayout;
import com.torneza.view.MyScrollView;
import com.torneza.view.refresh.PullToRefreshScrollView;
import com.cydetec.NHBisnessHelper;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.picasso.Picasso;

import dmax.dialog.SpotsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import newhouse.android.fragment.HomepageRecommendNewhouseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description:我的首页
 */
public class HomePageFragment extends BaseFragment implements HomePageContract.View {

    /**
     * Tab type values passed to showTabConfig and stored through saveTabLastTime; the switch there
     * styles only these three, and any other value just sets the buy analytics value.
     */
    private static final int TAB_BUY_TYPE = 1;//购首页
    private static final int TAB_RENT_TYPE = 2;//租首页
    private static final int TAB_OWNER_TYPE = 3;//管首页

    /**
     * Caps the head icon grid: the buy tab uses it as its column count and switches to two rows
     * above it, while the rent and owner tabs show at most this many icons in a single row.
     */
    private static final int HEAD_TAB_MAX_COUNT = 4;
    /**
     * Minimum item count for the worth-buy module; showWorthBuy hides the whole module when fewer
     * items arrive.
     */
    private static final int WORTH_BUY_SPAN_COUNT = 4;
    private static final int ICON_GRID_COUNT = 4;
    private static final int ICON_BUTTON_COUNT = 5;
    private static final int TOP_NEWS_COUNT = 5;
    private static final int RECOMMEND_HOUSE_MAX_COUNT = 4;
    /**
     * Duration in milliseconds shared by the chart's animateY and the two count-up number
     * animators, so the chart and the numbers finish together.
     */
    private static final int NUMBER_ANIMATION_DURATION = 2000;
    /**
     * Requested image edge for the wiki buttons; the wiki icons in initWikiView ask for this value
     * plus 20.
     */
    private static final int IMAGE_SIZE = 100;
    private static final int WIKI_BUTTON_COUNT = 3;
    private static final int HOT_ACTIVITY_COUNT = 4;
    private static final int SALE_HOUSE_PREVIEW_COUNT = 3;
    /**
     * showBrandPromote shows the brand module only when exactly this many items arrive; any other
     * count hides it.
     */
    private static final int BRAND_PROMOTE_COUNT = 3;
    private static final int PRICE_MODULE_COUNT = 3;
    /**
     * Host activity, cast once in onCreateView; its tintManager supplies the status bar height and
     * tint used by the search bar and scroll code.
     */
    BaseActivity activity;
    /**
     * The fields bound below are filled by ButterKnife.bind in onCreateView, so they stay null
     * until that call and must not be touched earlier.
     */
    @Bind(R.id.scroll_layout)
    PullToRefreshScrollView mScrollView;
    @Bind(R.id.tv_city_selector_item)
    TextView mCitySelectorItem;
    @Bind(R.id.tv_city_selector)
    TextView mCitySelector;
    @Bind(R.id.house_search_bar)
    ImageView mHouseSearchBar;
    @Bind(R.id.iv_prompt)
    ImageView mIvPrompt;
    @Bind(R.id.bg_search)
    ImageView mBgSearch;
    @Bind(R.id.stick_search_bar)
    RelativeLayout rlSearchTop;
    @Bind(R.id.ll_search_item)
    LinearLayout llSearchItem;
    @Bind(R.id.house_search_top)
    ImageView mHouseSearchTop;
    @Bind(R.id.bg_search_top)
    ImageView mBgSearchTop;
    @Bind(R.id.tab_background_view)
    TabBackgroundView mTabBackgroundView;
    @Bind(R.id.tab_buy)
    TextView mTabBuy;
    @Bind(R.id.tab_rent)
    TextView mTabRent;
    @Bind(R.id.tab_owner)
    TextView mTabOwner;
    @Bind(R.id.tab_icon_grid)
    MyGridLayout mHeadTabGridView;
    @Bind(R.id.tab_frame_layout)
    FrameLayout mTabFrameLayout;
    @Bind(R.id.rl_price_chart)
    RelativeLayout mRlPriceChart;
    @Bind(R.id.price_tab_left)
    TextView mPriceTabLeft;
    @Bind(R.id.price_tab_right)
    TextView mPriceTabRight;
    @Bind(R.id.tv_price_title)
    TextView mPriceTitle;
    @Bind(R.id.tv_price_desc_left)
    TextView mPriceDescLeft;
    @Bind(R.id.tv_price_desc_right)
    TextView mPriceDescRight;
    @Bind(R.id.tv_price_num_left)
    TextView mPriceNumLeft;
    @Bind(R.id.tv_price_num_left_unit)
    TextView mPriceNumLeftUnit;
    @Bind(R.id.tv_price_num_right)
    TextView mPriceNumRight;
    @Bind(R.id.tv_price_num_right_unit)
    TextView mPriceNumRightUnit;
    @Bind(R.id.lineChart_price)
    LineChart mChart;
    @Bind(R.id.tv_price_article)
    TextView mPriceArticle;
    @Bind(R.id.iv_price_news_icon)
    ImageView mPriceNewsIcon;
    @Bind(R.id.tv_price_divider)
    TextView mPriceDivider;
    @Bind(R.id.bottom_line)
    TextView mBottomLine;

    /**
     * Bound to both city labels, the one in the page and the one in the sticky bar; running price
     * number animators are cancelled before leaving for the city picker.
     */
    @OnClick({R.id.tv_city_selector_item, R.id.tv_city_selector})
    public void selectCity() {
        cancelPriceAnimations();
        goToSelectCity();
    }

    /**
     * Starts search, which may first wait for the plugin, and logs the search_button event whether
     * or not the search page opens right away.
     */
    @OnClick({R.id.tv_search_text, R.id.house_search_bar})
    public void searchHouse() {
        startHouseSearch();
        DigUploadHelper.uploadDigEventJ("search_button");
    }

    /**
     * Each tab click redraws with the presenter's current config and saves the tab, so
     * showUIConfig, onHiddenChanged and resolveSelectedTab later pick the same tab.
     */
    @OnClick(R.id.tab_buy)
    public void tabBuyClicked() {
        showTabConfig(presenter.getUIConfig(), TAB_BUY_TYPE);
        HomePageCaCheHelper.getInstance().saveTabLastTime(TAB_BUY_TYPE);
    }

    @OnClick(R.id.tab_rent)
    public void tabRentClicked() {
        showTabConfig(presenter.getUIConfig(), TAB_RENT_TYPE);
        HomePageCaCheHelper.getInstance().saveTabLastTime(TAB_RENT_TYPE);
    }

    @OnClick(R.id.tab_owner)
    public void tabOwnerClicked() {
        showTabConfig(presenter.getUIConfig(), TAB_OWNER_TYPE);
        HomePageCaCheHelper.getInstance().saveTabLastTime(TAB_OWNER_TYPE);
    }

    /**
     * Both the more link and the fake asset area open the same price topic that a tap on the chart
     * opens.
     */
    @OnClick({R.id.price_chart_more, R.id.price_chart_asset_fake})
    public void showPriceActivity() {
        openPriceTopic();
    }

    /**
     * Created in onCreateView; setPresenter can replace it afterwards.
     */
    HomePageContract.Presenter presenter;

    SpotsDialog loadingDialog;
    /**
     * Gates the second-hand market branch of openPriceTopic; while false, only the new-house price
     * topic can open.
     */
    boolean canOpenSecondHandMarket = true;
    boolean isRefreshing = false;
    /**
     * Records whether the dark status bar style is applied; the scroll listener flips it when the
     * search bar crosses searchBarHeightOffset, and updateStatusBar reapplies it on resume and on
     * hidden changes.
     */
    boolean isStatusBarDark = false;

    /**
     * One adapter for all three tabs; showTabConfig swaps its icon list per tab, and both grid
     * click handlers read the tapped item from it by index.
     */
    private HeadTabGridAdapter headTabAdapter;
    /**
     * Built on the first valid data only; later data goes through setItems, so the recycler setup
     * runs once.
     */
    private WorthBuyRvAdapter worthBuyAdapter;
    private HotActivitiesRvAdapter hotActivitiesAdapter;
    /**
     * Assigned only in showSaleHouses2, so the ShowAssetEvent handler and the restore scroll in
     * showSaleHouses need the sale house cards to have been built first.
     */
    SnappingRecyclerView saleHouseRecycler;
    /**
     * Set by the sale house scroll listener when a horizontal scroll settles; with
     * scrollTargetPosition it lets showSaleHouses put the recycler back on the last viewed card
     * after the adapter is rebuilt.
     */
    boolean shouldScrollToSale = false;
    private int scrollTargetPosition;
    /**
     * Kept so showSaleHouses2 can remove the previous listener before adding a new one, leaving
     * one listener on the recycler however often the cards are rebuilt.
     */
    private RecyclerView.OnScrollListener saleHouseScrollListener;

    private BrowseStrategyContract.Presenter browseStrategyPresenter;
    private RecentColumnPresenter recentColumnPresenter;

    private HouseToolsCardView houseToolsCardView;

    private AlphaAnimation searchAlphaAnimation;
    private TranslateAnimation searchTranslateAnimation;
    private ScaleAnimation searchScaleAnimation;

    /**
     * Holds the most recently started request, either the link-user status or the recommend
     * houses; onDestroyView cancels only this one.
     */
    private HttpCall requestCall;
    /**
     * The view showTabFrame last put in the tab frame; showSaleHouses2 swaps in the sale cards
     * only while this is still the frame's child or the frame is empty.
     */
    private View tabContentView = null;
    /**
     * Inflated once and reused, so its recycler and the scroll listener bookkeeping carry over
     * across repeated showSaleHouses calls.
     */
    View saleHouseContainerView = null;

    boolean isPriceAnimationEnabled = true;
    /**
     * Created, not started, by the price module setters; startPriceAnimations starts them and the
     * cancel methods stop them when running.
     */
    private ObjectAnimator leftPriceAnimator;
    private ObjectAnimator rightPriceAnimator;

    /**
     * Scroll distance at which the in-page search bar has fully left; computed in
     * setupSearchTopLayout and compared with dy by the scroll listener.
     */
    int searchBarHeightOffset;
    /**
     * Null until the matching ViewStub is inflated; each section method receives this as its view
     * argument and returns early on null.
     */
    private ViewGroup topSectionView = null;
    private View bottomSectionView = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setSchema("homepage");
        View layout = inflater.inflate(R.layout.fragment_homepage, container, false);
        // Binding must come before initViews, which reads the bound views.
        ButterKnife.bind(this, layout);

        activity = (BaseActivity) getActivity();
        // The presenter and headTabAdapter are created before initViews because it calls
        // presenter.getUIConfig and showTabConfig, which fills headTabAdapter.
        presenter = new HomePagePresenter(this);
        presenter.onPause();
        headTabAdapter = new HeadTabGridAdapter(activity, new ArrayList<HomePageUIConfig.IconBtnBean>());
        initViews(layout);
        // Fetches data for the cached current city; results come back through the show* callbacks
        // of this class.
        presenter.loadHomeData(CityConfigCacheHelper.getInstance().getCurrentCityId());

        loadingDialog = new SpotsDialog(activity, UIUtils.getString(R.string.loading_data));
        // Registers the @Subscribe handlers below; onDestroyView unregisters, so each view
        // lifetime registers exactly once.
        EventBus.getDefault().register(this);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the city name from the cache again on every resume instead of relying on the value
        // written in initViews, then reapplies the status bar style.
        showCity(CityConfigCacheHelper.getInstance().getCurrentCityName());
        updateStatusBar();
        BootTimeUtil.logEnd(MainActivity.class.getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again and the owner tab was last chosen, the cached sale
        // houses are rendered again; showSaleHouses rebuilds the cards and returns to the last
        // viewed card once shouldScrollToSale is set.
        if (!hidden && HomePageCaCheHelper.getInstance().getTabLastTime() == TAB_OWNER_TYPE) {
            SaleHouseList houseList = HomePageCaCheHelper.getInstance().getSaleHouseList();
            if (houseList != null) {
                showSaleHouses(houseList.getList());
            }
        }
        // Reapplies the style isStatusBarDark records, both when hiding and when showing.
        updateStatusBar();
    }

    /**
     * Applies the status bar style that isStatusBarDark records: the dark style once the search
     * bar has scrolled past, otherwise no tint with tint colour 0.
     */
    private void updateStatusBar(){
        if(isStatusBarDark){
            StatusBarUtil.setDarkStatusBar(activity);
        }else {
            StatusBarUtil.clearStatusBarTint(activity);
            activity.tintManager.setStatusBarTintColor(0);
        }
    }

    /**
     * Order matters: the scroll and search bar setup compute searchBarHeightOffset, the default
     * grid listener is set before showTabConfig replaces it, and the two ViewStub sections are
     * inflated last and fed from cache.
     */
    private void initViews(View view) {
        showCity(CityConfigCacheHelper.getInstance().getCurrentCityName());
        bindScrollListener(view);
        setupSearchTopLayout();
        setupTabGridView();
        showTabConfig(presenter.getUIConfig(), resolveSelectedTab());
        presenter.showPriceData(null);
        loadLinkUserStatus();
        initCardViews(view);
        inflateTopSection(view);
        inflateBottomSection(view);

        LJAnalyticsUtils.setViewId(mTabBuy, "woyaomaifang");
        LJAnalyticsUtils.setViewId(mTabRent, "woyaozufang");
        LJAnalyticsUtils.setViewId(mTabOwner, "woshifangzhu");
    }

    /**
     * 初始化3个卡片式的view：看点攻略卡，最新专栏卡，实用工具卡
     */
    private void initCardViews(View view) {
        //看点攻略
        BrowseStrategyContract.View strategyView = new BrowseStrategyCardView(view, getActivity());
        // Each card view and its presenter are linked both ways, then started and loaded;
        // refreshOnLoginChange later reloads both presenters.
        browseStrategyPresenter = new BrowseStrategyPresenter(strategyView);
        strategyView.setPresenter(browseStrategyPresenter);
        browseStrategyPresenter.start();
        browseStrategyPresenter.loadStrategies();

        //最新专栏
        RecentColumnContract.View recentColumnView = new RecentColumnCardView(getActivity(), view);
        recentColumnPresenter = new RecentColumnPresenter(recentColumnView);
        recentColumnView.setPresenter(recentColumnPresenter);
        recentColumnPresenter.start();
        recentColumnPresenter.loadColumns();

        houseToolsCardView = new HouseToolsCardView(view, (BaseActivity) getActivity());
        // Tools come from the presenter at creation; showUIConfig replaces them when a new config
        // carries house tools, and a null value leaves the card as it is.
        HomePageUIConfig.HouseTools tools = presenter.getHouseTools2();
        if(tools != null){
            houseToolsCardView.showTools(tools.getTitle(), tools.getTools());
        }
    }

    /**
     * 监听scrollview的滚动，处理顶部搜索栏和状态栏
     */
    private void bindScrollListener(View view) {
        ((MyScrollView) mScrollView.findViewById(R.id.scrollview)).setOnScrollChangedListener(new PullToRefreshScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(PullToRefreshScrollView scrollView, int dx, int dy, int maxX, int maxY) {
                // Below the offset the sticky bar fades in over the last two thirds of the
                // distance. Example with an offset of 384: the threshold is 128 and the range 256,
                // so dy 256 gives (256 - 128) / 256 = 0.5; the clamps keep alpha within 0 to 1.
                // Below a third of the offset the alpha is left as last set.
                if (dy < searchBarHeightOffset) {//searchbar滚出屏幕的动画
                    if (dy >= searchBarHeightOffset / 3 && dy >= 0) {
                        float rate = (dy - searchBarHeightOffset / 3) / ((float) searchBarHeightOffset * 2 / 3);
                        if(rate > 1){
                            rate = 1;
                        }
                        if(rate < 0){
                            rate = 0;
                        }
                        rlSearchTop.setAlpha(rate);
                    }
                    // The flag changes only on crossing the offset, so the status bar calls run
                    // once per crossing and not on every scroll event.
                    if (isStatusBarDark) {
                        isStatusBarDark = false;
                        StatusBarUtil.clearStatusBarTint(activity);
                        activity.tintManager.setStatusBarTintColor(0);// 状态栏无背景
                    }

                } else {
                    if (!isStatusBarDark) {
                        isStatusBarDark = true;
                        StatusBarUtil.setDarkStatusBar(activity);
                    }
                }
            }
        });
    }

    /**
     * 点击搜索，插件未加载时先加载插件
     */
    private void startHouseSearch() {
        // The search page needs the plugin; without it the loading dialog stays up until the init
        // helper reports a result to the listener.
        if (!NHBisnessHelper.isPluginLoaded()) {
            loadingDialog.show();
            // On result 1001 the dismiss listener is swapped for one that unregisters this
            // listener and calls startHouseSearch again, which then takes the plugin-loaded
            // branch; for other codes the dialog just closes and the default dismiss listener
            // unregisters.
            InitHelper.IInitListener listener = new InitHelper.IInitListener() {// 下载插件
                @Override
                public void onInitResult(int code) {
                    if (loadingDialog != null) {
                        if (code == 1001) {
                            loadingDialog.setOnDismissListener((dialogInterface) -> {
                                MyApplication.getInstance().getInitHelper().removeInitListener(this);
                                startHouseSearch();
                            });
                        }
                        loadingDialog.dismiss();
                    }
                }
            };
            MyApplication.getInstance().getInitHelper().addInitListener(listener);

            // Default dismiss listener: if the dialog closes before any result, the init listener
            // is removed so it cannot fire later. On result 1001 onInitResult sets a later
            // listener that takes its place.
            loadingDialog.setOnDismissListener(dialog -> MyApplication.getInstance().getInitHelper().removeInitListener(listener));
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("from", getClass().getSimpleName());
            bundle.putBoolean("isFromMain", true);
            new IntentFactory(getActivity()).goToOthers(SearchHouseSuggestActivity.class, bundle);
        }
    }

    /**
     * 点击城市选项
     */
    private void goToSelectCity() {
        SelectCityActivity.start(getActivity());
    }

    private void setupSearchTopLayout() {
        // Consumes every touch on the sticky bar, so touches on it while it is transparent never
        // reach the views beneath.
        rlSearchTop.setOnTouchListener((view, motionEvent) -> true);
        // On KitKat and later the three sticky-bar views get a top margin equal to the status bar
        // height reported by tintManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llSearchItem.getLayoutParams();
            int statusBarHeight = activity.tintManager.getConfig().getStatusBarHeight();
            params.topMargin = statusBarHeight;

            params = (RelativeLayout.LayoutParams) mHouseSearchTop.getLayoutParams();
            params.topMargin = statusBarHeight;

            params = (RelativeLayout.LayoutParams) mBgSearchTop.getLayoutParams();
            params.topMargin = statusBarHeight;
        }
        // Example: if dpToPx(152) returns 456 and the status bar is 72 pixels, the offset is 384,
        // which the scroll listener then splits into thirds.
        searchBarHeightOffset = DensityUtil.dpToPx(152) - activity.tintManager.getConfig().getStatusBarHeight();
    }

    private void setupTabGridView() {
        // Default grid click handler: logs the event code when it is positive, then dispatches the
        // item's link. showTabConfig installs a handler with analytics extras whenever it runs
        // with a non-null config.
        mHeadTabGridView.setOnItemClickListener((view, i) -> {
            HomePageUIConfig.IconBtnBean iconBtnBean = headTabAdapter.getItem(i);
            if (iconBtnBean.getEventCode() > 0) {
                DigUploadHelper.uploadDigEventJ("" + iconBtnBean.getEventCode());
            }
            PageLinkDispatchLogic.getInstance().pageLinkdispatch(iconBtnBean.getDeeplink(), iconBtnBean.getUrl(), iconBtnBean.getNeedLogin());
        });
    }

    /**
     * 登录且有卖房房源时显示业主tab，否则显示上次的tab
     */
    private int resolveSelectedTab(){
        // A logged-in user with cached sale houses always gets the owner tab, and that choice is
        // saved; otherwise the saved tab is reused, whatever value it holds.
        int tabType = TAB_OWNER_TYPE;
        if (isLoggedInWithSaleHouses()) {
            HomePageCaCheHelper.getInstance().saveTabLastTime(TAB_OWNER_TYPE);
        } else {
            tabType = HomePageCaCheHelper.getInstance().getTabLastTime();
        }
        return tabType;
    }

    /**
     * 显示城市
     * @param cityName
     */
    @Override
    public void showCity(String cityName) {
        mCitySelector.setText(cityName);
        mCitySelectorItem.setText(cityName);
    }

    /**
     * 显示二手房价格数据，可切换到新房
     */
    @Override
    public void showPriceData(HomePagePriceBean priceDataBean) {
        // Returns when detached, since the title and colours come from getActivity's resources.
        if (getActivity() == null) {
            return;
        }
        // The title uses the second-hand city name; modules, tab states and chart follow in that
        // order.
        mPriceTitle.setText(priceDataBean.getSecondHouseData()
                .getCityName() + getActivity().getResources().getString(R.string.title_second_house_price));
        showPriceModules(priceDataBean);

        // The left tab is drawn selected and inert; tapping the right tab switches to
        // showSecondHandPrice with the presenter's current data, which in turn re-arms the left
        // tab to come back here.
        mPriceTabLeft.setVisibility(View.VISIBLE);
        mPriceTabLeft.setTextColor(getActivity().getResources().getColor(R.color.color_tab_bg));
        mPriceTabLeft.setOnClickListener(null);

        mPriceTabRight.setVisibility(View.VISIBLE);
        mPriceTabRight.setTextColor(getActivity().getResources().getColor(R.color.text_999999));
        mPriceTabRight.setOnClickListener(view -> showSecondHandPrice(presenter.getData()));

        showPriceChart(priceDataBean);
    }

    @Override
    public void showNewHousePrice(HomePagePriceBean priceDataBean) {
        if (getActivity() == null) {
            return;
        }
        // Same layout as showPriceData with the new-house title, but both tabs are hidden, so no
        // switching is possible from this state.
        mPriceTitle.setText(priceDataBean.getSecondHouseData()
                .getCityName() + getActivity().getResources().getString(R.string.title_new_house_price));
        showPriceModules(priceDataBean);
        mPriceTabLeft.setVisibility(View.GONE);
        mPriceTabRight.setVisibility(View.GONE);
        showPriceChart(priceDataBean);
    }

    private void showPriceChart(HomePagePriceBean priceDataBean) {
        // A flag of 0 hides the chart; any other value shows it and rebuilds it through
        // ChartConfigUtil, keeping the returned chart in mChart.
        if (priceDataBean.getIsPriceTrendShow() == 0) {
            mChart.setVisibility(View.GONE);
        } else {
            mChart.setVisibility(View.VISIBLE);
            ChartConfigUtil chartConfigUtil = new ChartConfigUtil(priceDataBean, getActivity());
            mChart = chartConfigUtil.initSecondHouseChart(mChart);
            mChart.setOnClickListener(view -> openPriceTopic());
        }
        // Runs even when the chart is hidden, so the number animators still start.
        startPriceAnimations();
    }

    private void showPriceModules(HomePagePriceBean priceDataBean) {
        // Uses second-hand module data only. Two or more modules fill left and right from the
        // first two; one fills left and hides right; an empty list changes nothing, leaving
        // earlier values on screen.
        List<HomePagePriceBean.PriceDataBean.ModuleListBean> moduleListBeans = priceDataBean
                .getSecondHouseData().getModuleList();
        if(moduleListBeans == null)return;
        int size = moduleListBeans.size();
        if (size >= 2) {
            showLeftPriceModule(moduleListBeans.get(0));
            showRightPriceModule(moduleListBeans.get(1));
        } else if (size == 1) {
            showLeftPriceModule(moduleListBeans.get(0));
            showRightPriceModule(null);
        }
    }

    @Override
    public void showSecondHandPrice(HomePagePriceBean priceData) {
        // Switches the card to the right tab: the chart is rebuilt with initNewHouseChart and the
        // modules come from getNewHouseData, with the same two, one or none rule as
        // showPriceModules. startPriceAnimations is not called here, so the new number animators
        // stay unstarted.
        ChartConfigUtil chartConfigUtil = new ChartConfigUtil(priceData, getActivity());
        mChart = chartConfigUtil.initNewHouseChart(mChart);
        mPriceTabRight.setTextColor(getActivity().getResources().getColor(R.color.color_tab_bg));
        mPriceTabRight.setOnClickListener(null);
        mPriceTabLeft.setTextColor(getActivity().getResources().getColor(R.color.text_999999));
        // Tapping the left tab returns to showPriceData with the presenter's current data.
        mPriceTabLeft.setOnClickListener(view -> showPriceData(presenter.getData()));
        List<HomePagePriceBean.PriceDataBean.ModuleListBean> moduleListBeans = priceData
                .getNewHouseData().getModuleList();
        // A null module list returns after the chart and tab states have already switched.
        if(moduleListBeans == null)return;
        int size = moduleListBeans.size();
        if (size >= 2) {
            showLeftPriceModule(moduleListBeans.get(0));
            showRightPriceModule(moduleListBeans.get(1));
        } else if (size == 1) {
            showLeftPriceModule(moduleListBeans.get(0));
            showRightPriceModule(null);
        }
    }

    @Override
    public void setPriceVisible(boolean visible) {
        mRlPriceChart.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showLeftPriceModule(HomePagePriceBean.PriceDataBean.ModuleListBean model) {
        // A count of 0 or more shows the title, the unit and a count-up from 0; a null model or a
        // negative count shows the no_data text in smaller type. Example: count 1200 animates 0 to
        // 1200 over 2000 ms once started.
        if (model != null && model.getCount() >= 0) {
            mPriceDescLeft.setText(model.getTitle());
            mPriceNumLeft.setText("0");
            leftPriceAnimator = MyAnimationUtils.createNumberAnimator(0, model.getCount(), NUMBER_ANIMATION_DURATION, mPriceNumLeft);
            mPriceNumLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
            mPriceDescLeft.setVisibility(View.VISIBLE);
            mPriceNumLeftUnit.setVisibility(View.VISIBLE);
            mPriceNumLeftUnit.setText(model.getUnit());
        } else {
            // Cancel before dropping the reference; afterwards cancelPriceAnimations could no
            // longer reach a running animator.
            cancelLeftAnimation();
            leftPriceAnimator = null;
            mPriceNumLeft.setText(getActivity().getResources().getString(R.string.no_data));
            mPriceNumLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // INVISIBLE keeps the title's space in the layout, while the unit uses GONE.
            mPriceDescLeft.setVisibility(View.INVISIBLE);
            mPriceNumLeftUnit.setVisibility(View.GONE);
        }
    }

    private void showRightPriceModule(HomePagePriceBean.PriceDataBean.ModuleListBean model) {
        // Mirror of the left module, except that missing data hides the right number, unit and
        // title entirely instead of showing the no_data text.
        if (model == null || model.getCount() < 0) {
            mPriceNumRight.setVisibility(View.GONE);
            mPriceNumRightUnit.setVisibility(View.GONE);
            mPriceDescRight.setVisibility(View.GONE);
        } else {
            mPriceDescRight.setText(model.getTitle());
            mPriceNumRight.setVisibility(View.VISIBLE);
            mPriceNumRight.setText("0");
            rightPriceAnimator = MyAnimationUtils.createNumberAnimator(0, model.getCount(), NUMBER_ANIMATION_DURATION, mPriceNumRight);
            mPriceNumRightUnit.setVisibility(View.VISIBLE);

            mPriceNumRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
            mPriceDescRight.setVisibility(View.VISIBLE);
            mPriceNumRightUnit.setText(model.getUnit());
        }
    }

    @Override
    public void showPriceArticle(HomePageContent.ContentBean.ContentItem article) {
        // A null article or an empty title hides the article, its icon and the divider together;
        // otherwise a tap dispatches the article's deeplink or web URL.
        if (article == null || TextUtils.isEmpty(article.getTitle())) {
            mPriceArticle.setVisibility(View.GONE);
            mPriceNewsIcon.setVisibility(View.GONE);
            mPriceDivider.setVisibility(View.GONE);
        } else {
            mPriceArticle.setVisibility(View.VISIBLE);
            mPriceNewsIcon.setVisibility(View.VISIBLE);
            mPriceDivider.setVisibility(View.VISIBLE);
            mPriceArticle.setText(article.getTitle());
            mPriceArticle.setOnClickListener(view ->
                    PageLinkDispatchLogic.getInstance().pageLinkdispatch(article.getDeeplink(), article.getWeburl(), article.getNeedLogin()));
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * 分别开启两个价格数字和图表的动画
     */
    public void startPriceAnimations() {
        // The chart animates only while visible; each number animator starts only if it exists and
        // is not already running, so repeated calls never restart a count mid-way.
        if (mChart != null && mChart.getVisibility() == View.VISIBLE) {
            mChart.animateY(NUMBER_ANIMATION_DURATION);
        }

        if (leftPriceAnimator != null && !leftPriceAnimator.isRunning()) {
            leftPriceAnimator.start();
        }
        if (rightPriceAnimator != null && !rightPriceAnimator.isRunning()) {
            rightPriceAnimator.start();
        }
    }

    /**
     * 分别取消两个价格数字的动画
     */
    private void cancelPriceAnimations() {
        cancelLeftAnimation();
        cancelRightAnimation();
    }

    private void cancelLeftAnimation() {
        // Only a running animator is cancelled; a finished or null one is left as is.
        if (leftPriceAnimator != null && leftPriceAnimator.isRunning()) {
            leftPriceAnimator.cancel();
        }
    }

    private void cancelRightAnimation() {
        if (rightPriceAnimator != null && rightPriceAnimator.isRunning()) {
            rightPriceAnimator.cancel();
        }
    }

    /**
     * 切换tab时给予不同的样式，tabType的范围是（1，2，3）
     */
    void showTabConfig(HomePageUIConfig uiConfig, int tabType) {
        // Returns when detached or without config, leaving the previous tab look and grid listener
        // in place.
        if (!isAdded() || uiConfig == null) return;

        mTabBackgroundView.setSelectedTab(tabType);
        // One icon row is 91 dp high; the buy tab doubles it for two rows.
        int baseHeight = DensityUtil.dpToPx(91);
        String lj_value_home_mainTab;
        switch (tabType) {
            case TAB_BUY_TYPE:// buy首页
                // Buy tab: the full icon list goes to the adapter with 4 columns, and more than 4
                // icons means two rows. Example: 6 icons give rows 2 and a grid height of 2 x 91
                // dp. A null list skips setAdapterWithHeight.
                headTabAdapter.setIconBeans(uiConfig.getBuyHouse());
                mTabBuy.setTextColor(getResources().getColor(R.color.text_999999));
                mTabRent.setTextColor(getResources().getColor(R.color.color_tab_text));
                mTabOwner.setTextColor(getResources().getColor(R.color.color_tab_text));
                lj_value_home_mainTab = "app_maifang";
                mHeadTabGridView.setColumns(HEAD_TAB_MAX_COUNT);
                if (uiConfig.getBuyHouse() != null) {
                    int rows = uiConfig.getBuyHouse().size()
                            > HEAD_TAB_MAX_COUNT ? 2 : 1;
                    mHeadTabGridView.setAdapterWithHeight(headTabAdapter, rows * baseHeight);
                }
                // The buy tab shows no frame content.
                mTabFrameLayout.setVisibility(View.GONE);
                break;
            case TAB_RENT_TYPE:// rent租首页
                mTabRent.setTextColor(getResources().getColor(R.color.text_999999));
                mTabBuy.setTextColor(getResources().getColor(R.color.color_tab_text));
                mTabOwner.setTextColor(getResources().getColor(R.color.color_tab_text));
                lj_value_home_mainTab = "app_zufang";
                // Rent tab keeps at most 4 icons in one row and uses their count as the column
                // count. Example: 6 icons give 4 columns, 3 give 3, a null list gives 0.
                int maxCount = 0;
                List<HomePageUIConfig.IconBtnBean> rentIconBeans = new ArrayList<>();
                if (uiConfig.getRentHouse() != null) {
                    maxCount = uiConfig.getRentHouse().size();
                    if (maxCount >= HEAD_TAB_MAX_COUNT) {
                        maxCount = HEAD_TAB_MAX_COUNT;
                    }
                    for (int i = 0; i < maxCount; i++) {
                        rentIconBeans.add(uiConfig.getRentHouse().get(i));
                    }
                }
                mHeadTabGridView.setColumns(maxCount);
                headTabAdapter.setIconBeans(rentIconBeans);
                mHeadTabGridView.setAdapterWithHeight(headTabAdapter, baseHeight);
                mTabFrameLayout.setVisibility(View.VISIBLE);
                // Rent always shows the default tab content, never the add-asset card.
                showTabFrame(true);
                break;
            case TAB_OWNER_TYPE:// owner首页：1.未登录，2.登录无卖房，3.登录有卖房,内部分别处理
                mTabOwner.setTextColor(getResources().getColor(R.color.text_999999));
                mTabRent.setTextColor(getResources().getColor(R.color.color_tab_text));
                mTabBuy.setTextColor(getResources().getColor(R.color.color_tab_text));

                lj_value_home_mainTab = "app_shoufang";
                int commHouseNum;
                // Asks the presenter to refresh, the same call made on AssetListChangedEvent.
                presenter.onResume();
                List<HomePageUIConfig.IconBtnBean> ownerIcons = uiConfig.getHouseOwner();
                List<HomePageUIConfig.IconBtnBean> showOwnerIcons = new ArrayList<>();
                if (ownerIcons != null) {
                    // Same cap as rent: at most 4 owner icons, all in one row.
                    commHouseNum = ownerIcons.size() < HEAD_TAB_MAX_COUNT ? ownerIcons.size() : HEAD_TAB_MAX_COUNT;
                } else {
                    commHouseNum = 0;
                }
                for (int i = 0; i < commHouseNum; i++) {
                    showOwnerIcons.add(ownerIcons.get(i));
                }
                mHeadTabGridView.setColumns(commHouseNum);
                headTabAdapter.setIconBeans(showOwnerIcons);
                mHeadTabGridView.setAdapterWithHeight(headTabAdapter, baseHeight);
                mTabFrameLayout.setVisibility(View.VISIBLE);

                // Cached sale houses are shown when present. When the cache is null,
                // isLoggedInWithSaleHouses is also false, so the frame then always gets the
                // showTabFrame(false) content.
                SaleHouseList saleHouseList = HomePageCaCheHelper.getInstance().getSaleHouseList();
                if (saleHouseList != null) {
                    showSaleHouses(saleHouseList.getList());
                } else if (!isLoggedInWithSaleHouses()) {
                    showTabFrame(false);
                }
                break;
            default:
                // Unknown tab types only change the background selection and use the buy analytics
                // value.
                lj_value_home_mainTab = "app_maifang";
                break;
        }

        // Copied into a final local so the click lambda can capture it.
        String finalLj_value_home_mainTab = lj_value_home_mainTab;
        // Replaces the default grid handler: logs the event code when positive, dispatches the
        // link and records a 1-based ordinal with the main tab value. Example: tapping the third
        // icon on the rent tab sends ordinal 3 and app_zufang.
        mHeadTabGridView.setOnItemClickListener((view, i) -> {
            HomePageUIConfig.IconBtnBean iconBtnBean = headTabAdapter.getItem(i);
            if (iconBtnBean.getEventCode() > 0) {
                DigUploadHelper.uploadDigEventJ(String.valueOf(iconBtnBean.getEventCode()));
            }
            PageLinkDispatchLogic.getInstance().pageLinkdispatch(iconBtnBean.getDeeplink(), iconBtnBean.getUrl(), iconBtnBean
                    .getNeedLogin());
            HashMap<String, String> extras = new HashMap<>();
            extras.put(LjAnalyticsFieldConstants.HomepageValue.ordinal, String.valueOf(i + 1));
            extras.put(LjAnalyticsFieldConstants.HomepageValue.main_tab,finalLj_value_home_mainTab);
            LJAnalyticsUtils.onEventWithExtras(HomePageConstant
                    .LJ_VALUE_TAB_SERVE_CLICK, extras);
        });
    }
    /**
     * 判断当前用户是否登录并且有卖房房源
     *
     * @return true 有房源   false  无房源
     */
    private boolean isLoggedInWithSaleHouses() {
        // True only when logged in and the cached sale list and its inner list both exist with at
        // least one entry.
        return MyApplication.getInstance().isLogin() && HomePageCaCheHelper.getInstance().getSaleHouseList() != null && HomePageCaCheHelper.getInstance().getSaleHouseList().getList() != null && HomePageCaCheHelper.getInstance().getSaleHouseList().getList().size() > 0;
    }
    private void loadLinkUserStatus() {
        // Requests only for logged-in users whose stored is_link_user flag is not 1. Success
        // stores the returned value, so once it is 1 no further requests are made; failure stores
        // nothing and the check repeats next time.
        if (MyApplication.getInstance().isLogin() && LjSpHelper.getInstance().getInt("main_home", "is_link_user") != 1) {
            requestCall = APIService.createService(NetApiService.class).getIsLinkUser();
            requestCall.enqueue(new HttpApiResponseCallback<HttpApiTouchResponse<Integer>>() {
                @Override
                public void onSuccess(HttpApiTouchResponse<Integer> response) {
                    if (response != null && response.data != null) {
                        LjSpHelper.getInstance().putInt("main_home", "is_link_user", response.data);
                    }
                }

                @Override
                public void onFail(HttpApiTouchResponse<Integer> response, Throwable error) {

                }
            });
        }
    }

    private void showTabFrame(boolean hasShouFang) {
        // Without a listing and when isBeijing is true the frame shows the add-asset card, which
        // opens goToAddAsset on tap and clears the 20 dp side margins that showSaleHouses2 sets;
        // otherwise the default content. Either view replaces whatever the frame held.
        if (!hasShouFang && MyApplication.getInstance().isBeijing()) {
            tabContentView = ((LayoutInflater) getActivity().getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_fragment_homepage_tab_content2, null);

            //设置比例图宽高
            View view2 = tabContentView.findViewById(R.id.house_image_view);
            // Image height follows screen width: (width - 20 dp) / 4.2, truncated. Example: 1080
            // pixels with 20 dp as 60 gives 1020 / 4.2 = 242.
            view2.getLayoutParams().height = (int) ((DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dpToPx(20))
                    / 4.2);
            //进入assets页面
            tabContentView.setOnClickListener(view1 -> goToAddAsset());
            //清除之前的外边距
            ((LinearLayout.LayoutParams)mTabFrameLayout.getLayoutParams()).leftMargin = 0;
            ((LinearLayout.LayoutParams)mTabFrameLayout.getLayoutParams()).rightMargin = 0;
        } else {
            // The default content leaves the frame margins as they were.
            tabContentView = ((LayoutInflater) getActivity().getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_fragment_homepage_tab_content, null);
        }
        mTabFrameLayout.removeAllViews();
        mTabFrameLayout.addView(tabContentView);
    }

    final void goToAddAsset() {
        // Logged-in users go straight to the add-asset page, the dictionary-based one when
        // isAssetNew is true; others go to login with that target class name under activityName.
        if (MyApplication.getInstance().isLogin()) {
            if(CityConfigCacheHelper.getInstance().isAssetNew()){
                AddAssetMainFromDictActivity.start(getContext());
            }else {
                ((BaseActivity)getContext()).goToOthers(AddAssetMainActivity.class);
            }
        } else {
            Bundle bundle = new Bundle();
            if(CityConfigCacheHelper.getInstance().isAssetNew()){
                bundle.putString("activityName", AddAssetMainFromDictActivity.class.getName());
            }else {
                bundle.putString("activityName", AddAssetMainActivity.class.getName());
            }
            ((BaseActivity)getContext()).goToOthers(UserLoginActivity.class, bundle);
        }
    }

    private void showSaleHouses2(List<SaleHouseList.SaleHouse> list) {
        // Inflated once and reused, so the recycler found in it below is the same object on every
        // call.
        if (saleHouseContainerView == null) {
            saleHouseContainerView = ((LayoutInflater) getActivity().getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_fragment_tabcontent_houses, null);
        }

        // The page indicator shows only with two or more houses.
        if (list.size() > 1) {
            saleHouseContainerView.findViewById(R.id.ll_house_indicator).setVisibility(View.VISIBLE);
        } else {
            saleHouseContainerView.findViewById(R.id.ll_house_indicator).setVisibility(View.GONE);
        }
        saleHouseRecycler = (SnappingRecyclerView) saleHouseContainerView.findViewById(R.id.rv_sale_house);
        // Each card is the screen width minus 90 dp.
        int cardWidth = DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dpToPx(90);
        SaleHouseRvAdapter adapter = new SaleHouseRvAdapter(getActivity(), list, cardWidth);
        // On card click the bottom line hides, then a runnable scrolls the outer scroll view down
        // 10 pixels every 10 ms until tv_house_title is fully visible, and only then shows the
        // bottom line again. The first check runs 3 ms after the click.
        adapter.setOnItemClickListener((position) -> {
            mBottomLine.setVisibility(View.GONE);
            saleHouseRecycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View tv = saleHouseContainerView.findViewById(R.id.tv_house_title);
                    if (tv != null && !isViewVisibleInScroll(tv)) {
                        mScrollView.getRefreshableView().smoothScrollBy(0, 10);
                        saleHouseRecycler.postDelayed(this, 10);
                    } else if (mBottomLine != null) {
                        mBottomLine.setVisibility(View.VISIBLE);
                    }
                }
            }, 3);
        });
        SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        saleHouseRecycler.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new HomePageFragment$13(this, adapter));
        saleHouseRecycler.setAdapter(adapter);
        if (saleHouseScrollListener != null) {
            saleHouseRecycler.removeOnScrollListener(saleHouseScrollListener);
        }
        // When the horizontal scroll settles, the first visible card position is stored and
        // flagged, so showSaleHouses can return to it after the adapter is recreated.
        saleHouseScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollTargetPosition = layoutManager.findFirstVisibleItemPosition();
                    shouldScrollToSale = true;
                }
            }

        };
        saleHouseRecycler.addOnScrollListener(saleHouseScrollListener);

        // The sale cards take over only while the frame is empty or still shows tabContentView; 20
        // dp side margins are then set, which the add-asset branch of showTabFrame clears again.
        if (mTabFrameLayout.getChildAt(0) == null || mTabFrameLayout
                .getChildAt(0)==
                tabContentView) {
            mTabFrameLayout.removeAllViews();
            mTabFrameLayout.addView(saleHouseContainerView);

            ((LinearLayout.LayoutParams)mTabFrameLayout.getLayoutParams()).leftMargin = DensityUtil.dpToPx(20);
            ((LinearLayout.LayoutParams)mTabFrameLayout.getLayoutParams()).rightMargin = DensityUtil.dpToPx(20);
        }
    }

    @Override
    public void showUIConfig(HomePageUIConfig uiConfig) {
        // Ignored when detached or when the config is null.
        if (!isAdded() || uiConfig == null) return;

        // Reuses the saved tab, so a config refresh keeps the user's tab choice.
        showTabConfig(uiConfig, HomePageCaCheHelper.getInstance().getTabLastTime());

        // Both calls return early while topSectionView or bottomSectionView is still null.
        showHotActivities(topSectionView, uiConfig.getHotActivities());
        showBrandPromote(bottomSectionView, uiConfig.getBrandPromote());

        if(houseToolsCardView != null && uiConfig.getHouseTools() != null) {//为null时不崩溃，不更新
            houseToolsCardView.showTools(uiConfig.getHouseTools().getTitle(), uiConfig.getHouseTools().getTools());
        }
    }

    @Override
    public void showContent(HomePageContent content) {
        if (!isAdded() || content == null) return;

        // Only the first price article is shown; a missing or empty list leaves the article area
        // unchanged.
        if (content.getPriceArticle() != null && CollectionUtils.isNotEmpty(content.getPriceArticle()
                .getList())) {
            showPriceArticle(content.getPriceArticle().getList().get(0));
        }

        showTopNews(topSectionView, content.getTopNews());
        showWorthBuy(topSectionView, content.getWorthBuy());

        // The wiki frame hides if the wiki, its item list or the button list is missing or empty;
        // otherwise showWikiButtons makes it visible again.
        if(content.getHouseWiki() == null || CollectionUtils.isEmpty(content.getWikiButtonList())
                || CollectionUtils.isEmpty(content.getHouseWiki().getList())){
            if(topSectionView != null)topSectionView.findViewById(R.id.ll_wiki_frame).setVisibility(View.GONE);
        }else {
            showWikiButtons(topSectionView, content.getWikiButtonList(), content
                    .getHouseWiki().getList());
        }

    }

    @Override
    public void showSaleHouses(List<SaleHouseList.SaleHouse> saleHouses) {
        // Ignored when detached.
        if (!isAdded()) return;

        // A non-empty list rebuilds the sale cards and, once the user has scrolled them before,
        // jumps back to scrollTargetPosition; null or empty falls back to the default frame via
        // showTabFrame(false).
        if (CollectionUtils.isNotEmpty(saleHouses)) {
            showSaleHouses2(saleHouses);
            if(shouldScrollToSale){
                saleHouseRecycler.scrollToPosition(scrollTargetPosition);
            }
        } else {
            showTabFrame(false);
        }
    }

    @Override
    public void showAdvert(AdvertBean advertBean) {
        // An advert needs both ad_id and an image path; then the prompt icon shows and opens the
        // dialog on tap.
        if(advertBean != null && !TextUtils.isEmpty(advertBean.ad_id) && !TextUtils.isEmpty(advertBean.img_url_path)){
            mIvPrompt.setVisibility(View.VISIBLE);
            mIvPrompt.setOnClickListener(v -> showDiaoguanDialog(advertBean.ad_id, advertBean.img_url_path, advertBean.url));
            // An ad id the cache does not contain yet is queued with DialogSortController; a known
            // id, or an invalid advert, calls skipStep(2) instead.
            if (!HomePageCaCheHelper.getInstance().containsHomeAd(advertBean.ad_id)) {
                DialogSortController
                        .getInstance()
                        .addPromptDialog(1, advertBean.ad_id, advertBean
                                .img_url_path, advertBean.url);
            }else {
                DialogSortController.getInstance().skipStep(2);
            }
        }else {
            DialogSortController.getInstance().skipStep(2);
        }
    }

    //显示调关弹框
    void showDiaoguanDialog(String adId, String imgUrlPath, String url) {
        // Needs an attached activity; after showing the dialog the ad id is handed to
        // presenter.saveSearchHistory.
        if (getActivity() != null) {
            MyFoundationPromptDialogFragment
                    .newInstance(3, imgUrlPath, url)
                    .show(getActivity().getFragmentManager(), "diaoguan_dialog_tag");
            presenter.saveSearchHistory(adId);
        }
    }

    @Override
    public void setPresenter(HomePageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    //显示顶部的部分
    private void inflateTopSection(View headerView) {
        // ViewStub.inflate removes the stub from its parent, so the section is filled only on the
        // stub's first inflate.
        ViewStub topStub = (ViewStub) headerView.findViewById(R.id.stub_top);
        if (topStub != null) {
            topStub.setLayoutResource(R.layout.view_home_section_top);
            topSectionView = (ViewGroup) topStub.inflate();

            //显示最新资讯模块
            HomePageContent.ContentBean topNews = HomePageCaCheHelper.getInstance().getTopNews();
            showTopNews(topSectionView, topNews);
            //显示热门活动模块
            List<HomePageUIConfig.IconBtnBean> hotActivities = HomePageCaCheHelper.getInstance().getHotActivities();
            showHotActivities(topSectionView, hotActivities);
            //显示值得买模块
            HomePageContent.ContentBean worthBuy = HomePageCaCheHelper.getInstance().getWorthBuy();
            showWorthBuy(topSectionView, worthBuy);
            //显示选购指南
            List<HomePageUIConfig.IconBtnBean> wikiBtns = HomePageCaCheHelper.getInstance().getWikiButtonList();
            // The wiki list is null when no wiki is cached; showWikiButtons then leaves the icon
            // area unchanged.
            List<HomePageContent.ContentBean.ContentItem> wikis =
                    HomePageCaCheHelper.getInstance().getHouseWiki() == null ? null : HomePageCaCheHelper.getInstance().getHouseWiki().getList() ;

            showWikiButtons(topSectionView, wikiBtns, wikis);
        }
    }

    //显示最新资讯
    private void showTopNews(View view, HomePageContent.ContentBean topNews) {
        if(view == null){
            return;
        }
        // Exactly three items are required; any other count, or null, hides the module.
        if(topNews == null || topNews.getList() == null || topNews.getList().size() != 3){//不正确的数据
            view.findViewById(R.id.ll_top_news).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.ll_top_news).setVisibility(View.VISIBLE);
            //更多
            view.findViewById(R.id.ll_more).setOnClickListener(v -> {
                PageLinkDispatchLogic.getInstance().pageLinkdispatch(topNews.getDeeplink(), topNews.getUrl(), false);
                LJAnalyticsUtils.onEvent(HomePageConstant.LJ_VALUE_MORE_CLICK);
            });
            //绑定数据
            LinearLayout topNewsFrame = (LinearLayout) view.findViewById(R.id.ll_item_frame);
            // Old rows are removed first, so repeated calls do not stack items.
            topNewsFrame.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            boolean isFirst = true;
            for (HomePageContent.ContentBean.ContentItem item : topNews.getList()) {
                View itemView = inflater.inflate(R.layout.home_top_news_item, null);
                // Only the first row has no top padding; each later row gets 20 dp above it.
                if (isFirst) {
                    itemView.setPadding(0,0,0, 0);
                    isFirst = false;
                } else {
                    itemView.setPadding(0,DensityUtil.dpToPx(20),0, 0);
                }
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
                // Rows with an empty tag hide the tag view. The publish date treats ctime as
                // seconds and multiplies by 1000L in long, so a value such as 3,000,000 x 1000
                // does not overflow int.
                if (TextUtils.isEmpty(item.getTag())) {
                    itemView.findViewById(R.id.tv_tag).setVisibility(View.GONE);
                } else {
                    ((TextView) itemView.findViewById(R.id.tv_tag)).setText(item.getTag());
                }
                ((TextView) itemView.findViewById(R.id.tv_read_count)).setText(String.valueOf
                        (item.getReadCount()));
                ((TextView) itemView.findViewById(R.id.tv_publish_date)).setText(DateUtil
                        .formatDate(item.getCtime() * 1000L, DateUtil.DATE_PATTERN));

                // Each row dispatches its own link and logs the news click event.
                itemView.setOnClickListener(v -> {
                    PageLinkDispatchLogic.getInstance().pageLinkdispatch(item.getDeeplink(), item.getWeburl(),
                            item.getNeedLogin());
                    LJAnalyticsUtils.onEvent(HomePageConstant.LJ_VALUE_NEWS_CLICK);
                });

                topNewsFrame.addView(itemView);
            }
        }
    }

    //显示热门活动
    private void showHotActivities(View view, final List<HomePageUIConfig.IconBtnBean> buttonBeans) {
        if(view == null){
            return;
        }
        // A null or empty list hides both the title and the list.
        if(buttonBeans == null || buttonBeans.size()<=0){//不正确的数据
            view.findViewById(R.id.tv_hot_activity_title).setVisibility(View.GONE);
            view.findViewById(R.id.rv_hot_activity).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.tv_hot_activity_title).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rv_hot_activity).setVisibility(View.VISIBLE);
            // The recycler is set up on the first valid list only, so the item decoration is added
            // once; later lists only go to setItems.
            if (hotActivitiesAdapter == null) {//没创建过，则创建recyclerview、adapter
                SnappingRecyclerView recyclerView = (SnappingRecyclerView) view.findViewById(R.id.rv_hot_activity);

                // Cards span the screen minus 30 dp at 16:9. Example: 1080 pixels with 30 dp as 90
                // gives width 990 and height 990 x 9 / 16 = 556.
                int normalItemWidth = DensityUtil.getScreenWidth(activity) - DensityUtil.dpToPx((15 + 15));
                recyclerView.getLayoutParams().height = normalItemWidth * 9 / 16;
                hotActivitiesAdapter = new HotActivitiesRvAdapter(getActivity(), buttonBeans, normalItemWidth);
                hotActivitiesAdapter.setOnItemClickListener((HomePageUIConfig.IconBtnBean item, int position) -> {
                    //事件统计
                    HashMap<String, String> extras = new HashMap<>();
                    // column_no is 1-based.
                    extras.put("column_no", String.valueOf(position + 1));
                    LJAnalyticsUtils.onEventWithExtras(HomePageConstant.LJ_VALUE_HUODONG_CLICK, extras);
                    //页面跳转
                    PageLinkDispatchLogic.getInstance().pageLinkdispatch(item.getDeeplink(), item.getUrl(), item.getNeedLogin());
                });
                SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(5)));
                recyclerView.setAdapter(hotActivitiesAdapter);
            } else {//创建过，直接刷新数据
                hotActivitiesAdapter.setItems(buttonBeans);
            }
        }
    }

    //显示值得买模块
    private void showWorthBuy(View view, HomePageContent.ContentBean worthBuy) {
        if(view == null){
            return;
        }
        // Fewer than four items, or a null list, hides the module.
        if(worthBuy == null || worthBuy.getList() == null || worthBuy.getList().size() < WORTH_BUY_SPAN_COUNT){//不正确的数据
            view.findViewById(R.id.rl_worth_buy_item).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.rl_worth_buy_item).setVisibility(View.VISIBLE);
            // The more listener is attached only on this first build and keeps that first
            // worthBuy's link; later updates go through setItems only.
            if (worthBuyAdapter == null) {//没创建过，则创建recyclerview、adapter
                //更多
                view.findViewById(R.id.tv_worth_buy_more).setOnClickListener(v -> {
                    PageLinkDispatchLogic.getInstance().pageLinkdispatch(worthBuy.getDeeplink(), worthBuy.getUrl(), false);
                    LJAnalyticsUtils.onEvent(HomePageConstant.LJ_VALUE_MORE_CLICK);
                });
                SnappingRecyclerView recyclerView = (SnappingRecyclerView) view.findViewById(R.id.rv_worth_buy);
                // Item size is (screen - 40 dp) / 3 and is also used as the recycler height.
                // Example: 1080 pixels with 40 dp as 120 gives 320.
                int normalItemWidth = (DensityUtil.getScreenWidth(activity) - DensityUtil.dpToPx((15 + 10 + 15))) / 3;//3个图标，2个间隙
                recyclerView.getLayoutParams().height = normalItemWidth;

                SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                layoutManager.setItemsPerPage(3);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(5)));

                worthBuyAdapter = new WorthBuyRvAdapter(getContext(), worthBuy.getList(), normalItemWidth);
                worthBuyAdapter.setOnItemClickListener((HomePageContent.ContentBean.ContentItem item, int position) -> {
                    //事件统计
                    HashMap<String, String> extras = new HashMap<>();
                    extras.put("column_no", String.valueOf(position + 1));
                    LJAnalyticsUtils.onEventWithExtras(HomePageConstant.LJ_VALUE_BUY_CON_CLICK, extras);
                    //页面跳转
                    PageLinkDispatchLogic.getInstance().pageLinkdispatch(item.getDeeplink(), item.getWeburl(), item.getNeedLogin());
                });
                recyclerView.setAdapter(worthBuyAdapter);
            } else {//创建过，直接刷新数据
                worthBuyAdapter.setItems(worthBuy.getList());
            }
        }
    }

    //显示选购指南的按钮和图标部分
    private void showWikiButtons(View view, List<HomePageUIConfig.IconBtnBean> wikiBtns, List<HomePageContent.ContentBean.ContentItem> wikis) {
        if(view == null){
            return;
        }
        // Makes the frame visible through topSectionView, not the view argument; showContent hides
        // it again when data is missing.
        topSectionView.findViewById(R.id.ll_wiki_frame).setVisibility(View.VISIBLE);
        //1.上面的按钮
        LinearLayout wikiBtnFrame = (LinearLayout) view.findViewById(R.id.ll_btn_frame);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Buttons are rebuilt only when at least five exist, and only the first five are used;
        // fewer leaves existing buttons as they were. Each button has weight 1 and is followed by
        // a 1-pixel divider, the last one included.
        if (wikiBtns != null && wikiBtns.size() >= ICON_BUTTON_COUNT) {
            wikiBtnFrame.removeAllViews();
            for (int j = 0; j < ICON_BUTTON_COUNT; j++) {
                HomePageUIConfig.IconBtnBean button = wikiBtns.get(j);
                View btnView = inflater.inflate(R.layout.home_wiki_button_item, null);
                btnView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
                //图片
                ImageView iconIV = (ImageView) btnView.findViewById(R.id.iv_icon);
                Picasso.with(activity).load(ImageUtil.getSizedImageUrl(button.getImageUrl(), IMAGE_SIZE, IMAGE_SIZE)).placeholder(R.drawable.icon_msg_default).into(iconIV);
                //标题
                TextView tvButton = (TextView) btnView.findViewById(R.id.tv_button);
                tvButton.setText(button.getTitle());

                btnView.setOnClickListener(v -> {
                    PageLinkDispatchLogic.getInstance().pageLinkdispatch(button.getDeeplink(), button
                            .getUrl(), button.getNeedLogin());
                    LJAnalyticsUtils.onEvent(HomePageConstant.LJ_VALUE_BUY_GUIDE_CLICK);
                });
                wikiBtnFrame.addView(btnView);
                //分割线
                TextView dividerLine = new TextView(getActivity());
                dividerLine.setBackgroundColor(getActivity().getResources().getColor(R.color
                        .divider_line));
                dividerLine.setLayoutParams(new LinearLayout.LayoutParams
                        (1, LinearLayout.LayoutParams.MATCH_PARENT));
                wikiBtnFrame.addView(dividerLine);

            }
        }
        //2.下面四个图标
        if (wikis != null && wikis.size() == 4) {
            // Exactly four wiki items are laid out as two rows of two, each 60 dp high; the first
            // row sits 15 dp down, the second 5 dp. Any other count leaves the icon area
            // unchanged.
            LinearLayout wikiIconFrame = (LinearLayout) topSectionView.findViewById(R.id.ll_icon_frame);
            wikiIconFrame.removeAllViews();
            HomePageContent.ContentBean.ContentItem item;
            LinearLayout lineLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(60));
            llp.setMargins(0, DensityUtil.dpToPx(15), 0, 0);
            lineLayout.setLayoutParams(llp);
            //first item
            item = wikis.get(0);
            // The top margin argument is passed as raw pixels, 20 for the first row and 0 for the
            // second, while left and right are in dp.
            initWikiView(inflater, lineLayout, item, 5, 20, 5);
            //second iconWiki
            item = wikis.get(1);
            initWikiView(inflater, lineLayout, item, 0, 20, 5);

            wikiIconFrame.addView(lineLayout);

            LinearLayout lineLayout2 = new LinearLayout(getActivity());
            llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.
                    dpToPx(60));
            llp.setMargins(0, DensityUtil.dpToPx(5), 0, 0);
            lineLayout2.setLayoutParams(llp);
            //third iconWiki
            item = wikis.get(2);
            initWikiView(inflater, lineLayout2, item, 5, 0, 5);
            //fourth iconWiki
            item = wikis.get(3);
            initWikiView(inflater, lineLayout2, item, 0, 0, 5);

            wikiIconFrame.addView(lineLayout2);
        }
    }
    //初始化选购指南的图标
    private void initWikiView(LayoutInflater inflater, ViewGroup lineLayout, HomePageContent.ContentBean.ContentItem item, int mLeft, int mTop, int mRight) {
        // Inflates one icon cell, loads its image at 120 x 120 with a placeholder, wires its link
        // and adds it with weight 1 so the two cells share the row.
        View itemView = inflater.inflate(R.layout.home_wiki_icon_item, null);
        ((TextView)itemView.findViewById(R.id.tv_wiki_tile)).setText(item.getTitle());
        ((TextView)itemView.findViewById(R.id.tv_wiki_desc)).setText(item.getDesc());
        ImageView icon = (ImageView) itemView.findViewById(R.id.iv_wiki_icon);
        Picasso.with(activity).load(ImageUtil.getSizedImageUrl(item.getImageUrl(), IMAGE_SIZE + 20, IMAGE_SIZE +
                20)).placeholder(R.drawable.icon_msg_default).into(icon);

        itemView.setOnClickListener(v -> {
            PageLinkDispatchLogic.getInstance().pageLinkdispatch(item.getDeeplink(), item.getWeburl(), item.getNeedLogin());
            LJAnalyticsUtils.onEvent(HomePageConstant.LJ_VALUE_BUY_GUIDE_SUBITEM_CLICK);
        });
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, DensityUtil.dpToPx(60), 1);
        // mLeft and mRight go through dpToPx, mTop is used as given.
        llp.setMargins(DensityUtil.dpToPx(mLeft), mTop, DensityUtil.dpToPx(mRight), 0);
        lineLayout.addView(itemView, llp);
    }

    //显示底部的部分
    private void inflateBottomSection(View headerView) {
        // Fills brand promote from cache, then starts the recommend-house request, whose callbacks
        // hide the loading wheel.
        ViewStub bottomStub = (ViewStub) headerView.findViewById(R.id.stub_bottom);
        if (bottomStub != null) {
            bottomStub.setLayoutResource(R.layout.view_home_section_bottom);
            bottomSectionView = bottomStub.inflate();

            //显示品牌推广模块
            List<HomePageUIConfig.IconBtnBean> brandPromotes = HomePageCaCheHelper.getInstance().getBrandPromote();
            showBrandPromote(bottomSectionView, brandPromotes);
            //显示为你推荐模块
            ProgressWheel loadingView = (ProgressWheel) bottomSectionView.findViewById(R.id.pw_bar);
            loadRecommendHouse(bottomSectionView, loadingView);
        }
    }
    //显示品牌推广模块
    private void showBrandPromote(View view, List<HomePageUIConfig.IconBtnBean> buttonBeans) {
        if(view == null){
            return;
        }
        // Exactly three items are required; otherwise the title and the frame hide.
        if (buttonBeans == null || buttonBeans.size() != BRAND_PROMOTE_COUNT) {//不正确的数据
            view.findViewById(R.id.tv_brand_promote_title).setVisibility(View.GONE);
            view.findViewById(R.id.ll_brand_frame).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.tv_brand_promote_title).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_brand_frame).setVisibility(View.VISIBLE);
            //绑定数据
            LinearLayout brandFrame = (LinearLayout) view.findViewById(R.id.ll_brand_frame);
            brandFrame.removeAllViews();
            //动态获取图片宽高,长宽等比
            int hMargin = DensityUtil.dpToPx(15);
            int margin = DensityUtil.dpToPx(5);
            int radio = 3;
            // Square size is (screen - 2 x 15 dp - 2 x 5 dp) / 3. Example: 1080 pixels with 15 dp
            // as 45 and 5 dp as 15 gives (1080 - 90 - 30) / 3 = 320.
            int size = (DensityUtil.getScreenWidth(activity) - hMargin * 2 - margin * (radio - 1)) / radio;
            for (int i = 0; i < radio; i++) {
                HomePageUIConfig.IconBtnBean iconBean = buttonBeans.get(i);
                ImageView imageView = new ImageView(getActivity());
                LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(0, 0);
                // Only the first image has the 15 dp leading margin; the rest are spaced by 5 dp.
                imgLp.setMargins((i==0? hMargin : margin), 0, 0, 0);
                imageView.setLayoutParams(imgLp);
                imageView.getLayoutParams().width = size;
                imageView.getLayoutParams().height = size;

                // Image requested at 300 x 300, three times the base size.
                Picasso.with(getActivity()).load(ImageUtil.getSizedImageUrl(iconBean.getImageUrl(), 100 * 3, 100 * 3)).placeholder(R.drawable.icon_msg_default).into(imageView);
                imageView.setOnClickListener(v -> {
                    PageLinkDispatchLogic.getInstance().pageLinkdispatch(iconBean.getDeeplink(), iconBean.getUrl(), iconBean.getNeedLogin());
                    LJAnalyticsUtils.onEvent(HomePageConstant.LJ_VALUE_BRAND_CLICK);
                });
                brandFrame.addView(imageView);
            }
        }
    }
    /**
     * 加载为你推荐的房源
     */
    private void loadRecommendHouse(View view, ProgressWheel loading) {
        // City id from the current city config, passed as a string.
        String cityId = "" + CityConfigCacheHelper.getInstance().getCurrentCityConfig().getCityId();
        // Overwrites requestCall, so onDestroyView cancels this request, not the link-user one, if
        // both were started.
        requestCall = APIService.createService(HomePageApiService.class).getRecommendHouse(cityId);
        requestCall.enqueue(new HttpApiResponseCallback<HomePageRecommendHouseListBean>() {

            @Override
            public void onFail(HomePageRecommendHouseListBean response, Throwable error) {
                // Failure only hides the wheel.
                if (loading == null) return;

                loading.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(HomePageRecommendHouseListBean response) {
                if(loading != null)loading.setVisibility(View.INVISIBLE);
                if (response == null || response.data == null) {
                    return;
                }
                // A non-empty new-house activity list embeds the new-house recommend fragment
                // before the second-hand list is shown.
                if (CollectionUtils.isNotEmpty(response.data.nhActivity)) {
                    openRecommendNewhouse(response.data.nhActivity);
                }
                showRecommendHouses(view, response.data.houseList);
            }
        });
    }

    /**
     * Copies the tag list into an array for TagUtil.createNewTags and adds the result to the bar;
     * an empty list yields an empty array.
     */
    private void setupTags(List<String> tags, HouseListTabLayout headTagbar) {
        String[] tagNames;
        tagNames = new String[tags.size()];
        for (int i = 0; i < tagNames.length; ++i) {
            tagNames[i] = tags.get(i);
        }
        headTagbar.addTagViews(TagUtil.createNewTags(getActivity(), tagNames));
    }

    final void showRecommendHouses(View view, List<HouseListBean> houses) {
        if(view == null){
            return;
        }
        // A null or empty list hides the module.
        if (houses == null || houses.size() == 0) {//不正确的数据
            view.findViewById(R.id.rl_house_item).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.rl_house_item).setVisibility(View.VISIBLE);
            SecondHouseRecommendAdapter houseAdapter;
            LinearLayout houseFrame = (LinearLayout) view.findViewById(R.id.ll_top_item_house);
            houseFrame.setVisibility(View.VISIBLE);
            houseFrame.removeAllViews();

            // At most three houses are shown.
            int size = houses.size() < 3 ? houses.size() : 3;
            houseAdapter = new SecondHouseRecommendAdapter(activity);
            HashMap<String, String> configMap = new HashMap<>();
            for (int i = 0; i < size; i++) {
                final HouseListBean houseBean = houses.get(i);
                final int position = i + 1;
                houseAdapter.setItems(houses);
                // Rows are built through the adapter's getView with no recycled view, after
                // setItems has given it the whole list.
                View houseItem = houseAdapter.getView(i, null, houseFrame);
                // location is 0-based here, while column_no sent on click is 1-based.
                configMap.put(
                        "location", String.valueOf(i)
                );
                configMap.put("house_code", houseBean.house_code);
                configMap.put("strategy_id", houseBean.strategy_id);
                configMap.put("recommend_module", "app_ershou_home");
                LJAnalyticsUtils.setViewIdWithExtras(houseItem, "tuijianfangyuan",configMap);
                // Dispatches the house link and logs the 1-based position.
                houseItem.setOnClickListener(view1 -> {
                    PageLinkDispatchLogic.getInstance().pageLinkdispatch(houseBean.getDeepLinkUri(),
                            houseBean.getFilterUrl(), houseBean.isNeedLogin);
                    //事件统计
                    HashMap<String, String> extras = new HashMap<>();
                    extras.put("column_no", String.valueOf(position));
                    LJAnalyticsUtils.onEventWithExtras(HomePageConstant.TUIJIAN_HOUSE_EVENT, extras);
                });
                houseFrame.addView(houseItem);
            }
            //更多
            view.findViewById(R.id.ll_more_house).setOnClickListener(v ->
                    PageLinkDispatchLogic.getInstance().pageLinkdispatch(Constants.ESF_AGENT_LIST_URL, null, false));
        }
    }
    void openRecommendNewhouse(List<HouseBean.NewHouseBean> beans) {
        Bundle bundle = new Bundle();
        // The cast requires the list implementation to be Serializable, or a ClassCastException is
        // thrown.
        bundle.putSerializable("tag_beans",
                (Serializable) beans);
        HomepageRecommendNewhouseFragment fragment = new HomepageRecommendNewhouseFragment();
        fragment.setArguments(bundle);
        replaceFragment(R.id.refreshScrollView, fragment, false);
    }

    @Override
    public void onDestroyView() {
        // Cancels the last started request, then stops the price animators and unregisters from
        // EventBus, matching the register in onCreateView.
        if (requestCall != null) {
            requestCall.cancel();
        }

        super.onDestroyView();

        cancelPriceAnimations();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 搜索图标的动画效果
     *
     * @param isTop 是否是顶栏动画
     */
    private void prepareSearchAnimations(boolean isTop) {
        // Hide variant: scales from 0 to 15 times about the centre, shifts 30 pixels left and
        // fades out. The show variant scales from 20 by 15 down to 0 and fades in, but builds no
        // translate animation, so searchTranslateAnimation keeps whatever an earlier hide call
        // created.
        if (isTop) {//消失，变透明
            searchScaleAnimation = new ScaleAnimation(0, 15, 0, 15, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            searchTranslateAnimation = new TranslateAnimation(0, -30, 0, 0);
            searchAlphaAnimation = new AlphaAnimation(1, 0);

        } else {//出现
            //搜索图标出现由大变小
            searchScaleAnimation = new ScaleAnimation(20, 0, 15, 0, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            searchAlphaAnimation = new AlphaAnimation(0, 1);
        }
    }

    /**
     * @param isStickTop 是否是顶栏动画
     */
    void playSearchAnimation(boolean isStickTop) {
        // true makes the set's children share one interpolator.
        AnimationSet animationSet = new AnimationSet(true);

        prepareSearchAnimations(isStickTop);

        searchScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        // Scale and shift last 100 ms and the fade 200 ms; searchTranslateAnimation must already
        // exist, which needs an earlier call with true.
        searchScaleAnimation.setDuration(100);
        searchTranslateAnimation.setDuration(100);
        searchAlphaAnimation.setDuration(200);

        animationSet.addAnimation(searchTranslateAnimation);
        animationSet.addAnimation(searchAlphaAnimation);

        // Sticky bar: the background scales, the city label fades and the search icon runs the
        // shift-and-fade set. In-page bar: one fade instance is attached to both the city label
        // and the search bar.
        if (isStickTop) {
            mBgSearchTop.setAnimation(searchScaleAnimation);
            mCitySelectorItem.setAnimation(searchAlphaAnimation);
            mHouseSearchTop.startAnimation(animationSet);
            searchTranslateAnimation.startNow();
        } else {
            mBgSearch.setAnimation(searchScaleAnimation);
            mCitySelectorItem.setAnimation(searchAlphaAnimation);
            mHouseSearchBar.setAnimation(searchAlphaAnimation);
        }
        // setAnimation only attaches; startNow starts the attached animations.
        searchAlphaAnimation.startNow();
        searchScaleAnimation.startNow();
    }
    final void openPriceTopic() {
        // The second-hand market page wins when allowed and the city has more second-hand price
        // data; otherwise the new-house price topic opens if available, loading the plugin first
        // the same way startHouseSearch does. With neither, nothing happens.
        if (canOpenSecondHandMarket && CityConfigCacheHelper.getInstance().hasMoreSecdPrice()) {
            new IntentFactory(getActivity()).goToOthers(SecondHandHouseMarketActivity.class);
        } else if (CityConfigCacheHelper.getInstance().hasMoreNewPrice()) {
            if (!NHBisnessHelper.isPluginLoaded()) {
                loadingDialog.show();
                InitHelper.IInitListener listener = new InitHelper.IInitListener() {// 下载插件
                    @Override
                    public void onInitResult(int code) {
                        if (loadingDialog != null) {
                            // Result 1001 launches the topic once the dialog closes; other results
                            // just close it.
                            if (code == 1001) {
                                loadingDialog.setOnDismissListener((dialogInterface) -> {
                                    MyApplication.getInstance().getInitHelper().removeInitListener(this);
                                    PluginHelper
                                            .launchNewhouseActivity(getActivity(),
                                                    "newhouse.android.NewHousePriceTopicActivity");
                                });
                            }
                            loadingDialog.dismiss();
                        }
                    }
                };
                MyApplication.getInstance().getInitHelper().addInitListener(listener);
                loadingDialog.setOnDismissListener(dialog -> MyApplication.getInstance().getInitHelper().removeInitListener(listener));
            } else {
                PluginHelper.launchNewhouseActivity(getActivity(), "newhouse.android.NewHousePriceTopicActivity");
            }
        }
    }
    /**
     * 判断view是否完整显示在scrollview的可见区域内
     */
    final boolean isViewVisibleInScroll(View view) {
        // Example: a scroll rect from 1000 to 2800 and a view top of 2500 with height 200 give
        // bottom 2700, so the view counts as visible; a top of exactly 1000 would not.
        Rect scrollBounds = new Rect();
        mScrollView.findViewById(R.id.scrollview).getDrawingRect(scrollBounds);
        Rect viewBounds = new Rect();
        view.getDrawingRect(viewBounds);
        ((ViewGroup) mScrollView.findViewById(R.id.scrollview)).offsetDescendantRectToMyCoords(view, viewBounds);
        float top = viewBounds.top;
        float bottom = top + view.getHeight();
        // Strict comparisons mean a view touching the top or bottom edge counts as not fully
        // visible. The view's top, mapped into the scroll view's coordinates, is compared with the
        // scroll view's drawing rect, which covers the scrolled visible area.
        return scrollBounds.top < top && scrollBounds.bottom  > bottom;
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        refreshOnLoginChange();
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        refreshOnLoginChange();
    }

    private void refreshOnLoginChange() {
        // Login and logout both reload only the strategy and column cards; the rest of the page is
        // not refreshed here.
        if(browseStrategyPresenter != null) {
            browseStrategyPresenter.loadStrategies();
        }
        if (recentColumnPresenter != null) {
            recentColumnPresenter.loadColumns();
        }
    }
    /**
     * 资产列表变化时，刷新首页
     * @param assetlistchage 资产列表变化的事件
     **/
    @Subscribe
    public void onEventMainThread(AssetListChangedEvent assetlistchage) {
        // Asset list changes ask the presenter to refresh, the same call the owner tab makes.
        presenter.onResume();
    }
    @Subscribe
    public void onEventMainThread(final ShowADEvent event) {
        // The advert dialog shows only while the fragment is not hidden; a hidden page drops the
        // event.
        if (!isHidden()) {
            showDiaoguanDialog(event.adId, event.imgUrlPath, event.url);
        }
    }

    /**
     * 滚动到对应位置的卖房卡片
     * @param event
     */
    @Subscribe
    public void onEventMainThread(ShowAssetEvent event) {
        // Stores the position so scrollToSelectedHouse centres the same card; relies on
        // saleHouseRecycler having been built by showSaleHouses2.
        scrollTargetPosition = event.position;
        saleHouseRecycler.scrollToPosition(event.position);
        scrollToSelectedHouse();
    }
    /**
     * 滚动判断
     */
    public void scrollToSelectedHouse() {
        // Posted so the centring runs after the scrollToPosition layout pass, when the target's
        // view holder can be found; if it is still not laid out, nothing scrolls.
        saleHouseRecycler.post(new Runnable() {
            public void run() {
                RecyclerView.ViewHolder viewHolder = saleHouseRecycler.findViewHolderForAdapterPosition(scrollTargetPosition);

                int saleHouseRecyclerWidth = saleHouseRecycler.getMeasuredWidth();
                int offset = saleHouseRecyclerWidth / 2;
                if (viewHolder == null) {return;}
                View houseItemView = viewHolder.itemView;
                if (houseItemView != null) {
                    // Scrolls horizontally so the item's centre lines up with the recycler's
                    // centre. For example, a width of 800 and an item spanning 500 to 1100 give
                    // scrollBy(400, 0).
                    saleHouseRecycler.scrollBy(houseItemView.getLeft() + houseItemView.getWidth() / 2 - offset, 0);
                }
            }
        });

    }

}
