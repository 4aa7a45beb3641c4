/*
 * Builds and drives a home screen: a list with a fixed header (background image, movable title
 * bar, tabbed function grid, scrolling headlines) followed by sections stacked in a MergeAdapter
 * for transaction progress, market figures, tools, hot searches, new-house picks and recommended
 * listings. Section data comes from the HomePageConfig singleton and from LJApi requests.
 * refreshUI re-reads that data and turns each section on or off by whether it has data. City
 * changes arrive from a location lookup on resume or from RefreshEvent messages, and they end in
 * applyCitySwitch or refreshUI.
 */
package com.cydetec.sh.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.bean.beijing.AdvertBean;
import com.bean.beijing.GetAdvBean;
import com.bean.beijing.GetAdvRequestBean;
import com.bean.beijing.GetAdvResponseBean;
import com.component.views.webview.WebViewBuilder;
import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.norlaria.mj.llimageview.loader.ImageLoad;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.config.ServiceConfig;
import com.framework.component.map.MapActivity;
import com.framework.component.map.MapUtil;
import com.framework.component.module.community.activity.CommunityListActivity;
import com.framework.component.module.filter.FilterConfig;
import com.framework.component.module.homepage.HomePageConfig;
import com.framework.component.module.homepage.adapter.GridAdapter;
import com.framework.component.module.homepage.adapter.HotSearchRecyclerViewAdapter;
import com.framework.component.module.homepage.adapter.RecommendHouseAdapter;
import com.framework.component.module.homepage.adapter.RecommendNewHouseRecyclerViewAdapter;
import com.framework.component.module.homepage.adapter.TransactionAdapter;
import com.framework.component.module.homepage.bean.FunctionBean;
import com.framework.component.module.homepage.bean.FunctionsBean;
import com.framework.component.module.homepage.bean.HeadlineBean;
import com.framework.component.module.homepage.bean.HomeMarketInfo;
import com.framework.component.module.homepage.bean.HotSearchBean;
import com.framework.component.module.homepage.bean.RecommendedHouseResponseBean;
import com.framework.component.module.homepage.bean.TransactionsStatusBean;
import com.framework.component.module.homepage.bean.XinfangRecomBean;
import com.framework.component.module.homepage.view.HomePageTitleBarStyle;
import com.framework.component.module.homepage.view.HotSearchView;
import com.framework.component.module.homepage.view.MovableHomePageTitleBar;
import com.framework.component.module.homepage.view.ObservableListView;
import com.framework.component.module.homepage.view.RecommendedNewHouseView;
import com.framework.component.module.homepage.view.ScrollHeadLine;
import com.framework.component.module.homepage.view.SectionHeaderLayout;
import com.framework.component.module.homepage.view.TabBackgroundView;
import com.framework.component.module.house.MenuActivity;
import com.framework.component.module.house.school.activity.SchoolDistrictListActivity;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.module.trade.activity.HouseTradeListActivity;
import com.framework.component.module.usercenter.adapter.FunctionGridAdapter;
import com.framework.component.module.usercenter.view.FunctionGridSection;
import com.framework.component.module.util.MergeAdapter;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.PluginCommon;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.NewHouseWebView;
import com.cydetec.sh.android.constant.ConstantValue;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.LoadingPage;
import com.module.event.EventManager;
import com.module.event.ShowAdvPopEvent;
import com.module.house.rent.list.TenementListActivity;
import com.module.proprietor.publish.PublishHouseActivity;
import com.module.push.util.PushConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives its own tab and alert-icon clicks, function-grid item clicks and list scroll offsets;
 * the scroll offsets drive the title bar fade.
 */
public class ChannelFragment extends BaseListFragment implements View.OnClickListener, AdapterView.OnItemClickListener,ObservableListView.OnScrollInstanceListener {
    View rootView;
    ObservableListView listView;
    GridView channelGrid;
    GridAdapter channelAdapter;
    /**
     * Items of the selected tab; loadFunctionsByType replaces this reference with the chosen tab's
     * list and hands it to channelAdapter.
     */
    List<FunctionBean> functionList = new ArrayList<>();
    TabBackgroundView tabBackground;

    View headerView;
    ScrollHeadLine headlineView;
    RecommendedNewHouseView newHouseView;
    RecommendNewHouseRecyclerViewAdapter newHouseAdapter;
    HotSearchView hotSearchView;
    HotSearchRecyclerViewAdapter hotSearchAdapter;
    /**
     * Upper bound on grid columns; fewer items than this give one column per item.
     */
    private static final int MAX_GRID_COLUMNS = 4;

    LinearLayout titleBarContainer;
    HomePageTitleBarStyle titleBar;
    MovableHomePageTitleBar movableTitleBar;

    FunctionGridSection functionSection;
    FunctionGridAdapter functionAdapter;

    View marketContainer;
    View brandPromoteView;
    TextView averagePriceText;
    TextView tradeNumText;
    TextView monthText;
    TextView firstTabText;
    TextView secondTabText;
    TextView thirdTabText;

    LLImageView backgroundImage;
    ImageView alertIcon;

    MergeAdapter mergeAdapter;
    List<ListBean> recommendList;
    RecommendHouseAdapter recommendAdapter;
    SectionHeaderLayout recommendHeader;

    List<TransactionsStatusBean> transactionList;
    TransactionAdapter transactionAdapter;
    SectionHeaderLayout transactionHeader;
    View dividerView;
    View spacerView;
    /**
     * Timer of the current market-figure count-up; replaced on each animateMarketStats call and
     * cancelled and cleared in onDestroyView.
     */
    private Timer marketTimer;

    /**
     * Selected header tab, 1 to 3 once a tab has been chosen; it starts at 0, so the first
     * updateHeadTabs call always selects the first tab.
     */
    int selectedTab = 0;

    /**
     * handleMessage only defers to the base class; the handler is used through post() so the
     * count-up's text updates run as Runnables on its looper rather than on the Timer thread.
     */
    private static Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * True while a count-up is running; a new animateMarketStats call then cancels the running
     * timer before starting another.
     */
    private boolean marketAnimating = false;

    /**
     * Set by refreshUI; the location and fetch-failure paths check it, so they skip their own
     * redraw once the page has been refreshed.
     */
    boolean cityRefreshed = false;
    /**
     * Cleared by a network-error event; a later network-normal event reloads city data only while
     * this is cleared, so repeated normal events do nothing.
     */
    boolean networkOk = true;

    /**
     * True from inflateViews until onDestroyView; read through isPageLoaded.
     */
    private boolean pageLoaded = false;
    /**
     * First advert of the last successful advert fetch that had any; stays null until one arrives,
     * and openAdvertPopup does nothing while it is null.
     */
    AdvertBean advert = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from create to destroy, matched by the unregister in onDestroy, so
        // RefreshEvent delivery spans the fragment's life rather than its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location lookup runs only when the plugin is unavailable; transaction progress reloads
        // on every resume, so it follows the current login state.
        if(! PluginCommon.isPluginAvailable()) {
            locateCity();
        }
        loadTransactions();
    }

    /**
     * Resolves the city from the device location and either loads that city's data or redraws with
     * the current city; every path that does not load a city redraws only if refreshUI has not run
     * yet.
     */
    private void locateCity() {
        // With location services off, no lookup is made and the page is drawn from the held
        // configuration, unless it has already been refreshed.
        if(Utils.isLocationServiceEnabled()) { //开启定位
            //调用百度定位开始定位
            MapUtil.requestLocation(new MapUtil.OnLocationCallBack() {
                @Override
                public void onLocationSuccess(BDLocation location) {
                    // Location services are checked again inside the callback because the lookup
                    // is asynchronous; if they are now off, the result is treated as no city.
                    if(Utils.isLocationServiceEnabled()) { //开启定位
                        //定位成功之后，根据定位到的城市名获取城市
                        String cityId = CitySwitchTool.cityNameToCode(location.getCity());
                        // An empty code means the located city name matched no known city; the
                        // page then keeps its current city.
                        if (StringUtils.isEmpty(cityId)) {
                            //未匹配到城市时刷新主界面配置
                            if (!cityRefreshed) {
                                //之前刷新过，则此处不再刷新
                                refreshUI();
                            }
                        } else {
                            loadCityData(cityId);
                        }
                    }
                    else{
                        if(!cityRefreshed) {
                            refreshUI();
                        }
                    }
                }

                @Override
                public void onLocating() {
                    //定位中
                }

                @Override
                public void onLocationFailed(String error) {
                    //定位失败
                    if(!cityRefreshed) {
                        refreshUI();
                    }
                }
            }, false,2000);
        }
        else if(!cityRefreshed){
            //未开启定位，直接刷新主界面
            refreshUI();
        }
    }

    /**
     * Fetches the home-page configuration for cityId. On success, the city switch is applied only
     * when the result's string form is non-empty. On failure, the page is redrawn from the config
     * already held, but only if it has not been refreshed yet.
     */
    private void loadCityData(String cityId) {
        HomePageConfig.getInstance().fetchHomePage(cityId, new APICallback(){

            @Override
            public void onSuccess(Object data) {
                if(!StringUtils.isEmpty(data.toString())) {
                    //刷新主界面
                    applyCitySwitch();
                }
            }

            @Override
            public void onFailed(int resultCode) {
                //刷新主界面
                if(!cityRefreshed) {
                    refreshUI();
                }
            }
        }, true);
        // These loads start at once rather than from the callback, so they run alongside the
        // config fetch.
        loadRecommendHouses();
        loadTransactions();

        // Filter configs are both fetched from the network and refreshed locally; every
        // city-change path ends with this same pair.
        FilterConfig.getInstance().fetchAllConfigsFromNetwork();
        FilterConfig.getInstance().refreshAllLocalConfigs();
    }

    /**
     * Used when the plugin is available. Online, the city switch is applied whether the fetch
     * succeeds or fails, so a failed fetch still redraws with whatever config is held. Offline,
     * getHomePageResponse(true) is called first and the switch is applied at once. The other loads
     * then start as in loadCityData.
     */
    private void refreshCityConfig(String cityId) {
        if(Utils.isNetworkAvailable()) {
            HomePageConfig.getInstance().fetchHomePage(cityId, new APICallback(){

                @Override
                public void onSuccess(Object data) {
                    //刷新主界面
                    applyCitySwitch();
                }

                @Override
                public void onFailed(int resultCode) {
                    //刷新主界面
                    applyCitySwitch();
                }
            }, true);
        }
        else {
            HomePageConfig.getInstance().getHomePageResponse(true);
            applyCitySwitch();
        }

        loadRecommendHouses();
        loadTransactions();

        FilterConfig.getInstance().fetchAllConfigsFromNetwork();
        FilterConfig.getInstance().refreshAllLocalConfigs();
    }

    /**
     * Switches city without fetching home-page config: the page is redrawn from the held config
     * while transactions, recommended houses and filter configs reload.
     */
    private void reloadCityState(){
        applyCitySwitch();
        loadTransactions();
        loadRecommendHouses();
        FilterConfig.getInstance().fetchAllConfigsFromNetwork();
        FilterConfig.getInstance().refreshAllLocalConfigs();
    }

    /**
     * Handles three event strings on the main thread; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        if("REFRESH_CITY_CONFIG".equals(event.getEvent())){
            // Plugin builds fetch fresh config for the stored city code; others only redraw and
            // reload the lists.
            if(PluginCommon.isPluginAvailable()) {
                refreshCityConfig(CitySwitchTool.getCityCode());
            }
            else{
                reloadCityState();
            }
            // The advert is reloaded on either path because its request carries the city code.
            loadAdvert();
        }
        else if("REFRESH_NETWORK_NORMAL".equals(event.getEvent())) {
            // Reloads only on the first normal event after an error, then sets the flag again so
            // later normal events are ignored.
            if(!networkOk) {
                networkOk = true;
                loadCityData(CitySwitchTool.getCityCode());
            }
        }
        else if("REFRESH_NETWORK_ERROR".equals(event.getEvent())) {
            // Only records the error; nothing is reloaded until a normal event arrives.
            networkOk = false;
        }
    }

    private void applyCitySwitch() {
        // The global current city id is set before the titles and sections are redrawn; push
        // channel subscriptions are renewed last.
        ConstantValue.currentCityId = CitySwitchTool.getCityCode();
        updateCityTitle();
        refreshUI();

        PushConfig.getInstance().subscribeChannels();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views must exist before the grid adapter, which takes brandPromoteView, and before
        // loadAdvert, whose callback shows alertIcon.
        inflateViews(inflater);
        channelAdapter = new GridAdapter(functionList, getActivity(), brandPromoteView);
        loadAdvert();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initContent builds mergeAdapter, which loadRecommendHouses and the loads started in
        // onResume use, so it has to run first.
        initContent();

        loadRecommendHouses();
    }

    private void initContent() {
        // Order matters: the adapters and sections are created before setupListAdapters adds them
        // to mergeAdapter, and refreshUI comes last because every section update toggles entries
        // in mergeAdapter.
        initHomeBackground();
        bindListeners();
        initTransactionAdapters();
        initFunctionSection();
        initRecommendAdapters();
        setupListAdapters();
        refreshUI();
    }

    private void initFunctionSection() {
        //初始化Function所占空间
        functionSection = new FunctionGridSection(getActivity(),5,"常用工具", 22,0,0,0,UIUtils.dp2px(-20));
        functionSection.setGridMargins(UIUtils.dp2px(16), 0, UIUtils.dp2px(16), 0);
        functionSection.setDividerMargins(0,0,0,UIUtils.dp2px(50));
        // Starts with an empty list; updateFunctionSection fills it from the tools config.
        functionAdapter = new FunctionGridAdapter(getActivity(), new ArrayList<FunctionBean>());
        functionSection.setSectionAdapter(functionAdapter);
    }

    private void initHomeBackground() {
        String url = HomePageConfig.getInstance().getTopPhotoUrl();
        // Loads the configured top photo into the header, center-cropped, with a bundled
        // placeholder image.
        backgroundImage.setImageLoad(new ImageLoad.Builder().setUrl(url).setPlaceHolder(R.drawable.img_home_bg).centerCrop().build());
    }

    /**
     * 合并所有Adapter
     */
    private void setupListAdapters() {
        // The header goes in before setAdapter and is marked not selectable, so it yields no item
        // clicks.
        listView.addHeaderView(headerView, null, false); //不可选
        mergeAdapter = new MergeAdapter();
        // Sections show in the order they are added here; later updates hide or show each one with
        // setViewEnabled or setAdapterEnabled instead of removing it.
        mergeAdapter.addView(transactionHeader);
        mergeAdapter.addAdapter(transactionAdapter);
        mergeAdapter.addView(spacerView);

        mergeAdapter.addView(marketContainer);
        mergeAdapter.addView(functionSection);
        mergeAdapter.addView(hotSearchView);
        mergeAdapter.addView(newHouseView);
        mergeAdapter.addView(recommendHeader);
        mergeAdapter.addAdapter(recommendAdapter);
        listView.setAdapter(mergeAdapter);
    }

    public void inflateViews(LayoutInflater inflater) {
        // Inflated without a parent; onCreateView returns this view as the fragment's content.
        rootView = inflater.inflate(R.layout.fragment_homescreen,null);
        listView = (ObservableListView) rootView.findViewById(R.id.lv);
        titleBar = (HomePageTitleBarStyle) rootView.findViewById(R.id.home_page_title);
        titleBarContainer = (LinearLayout) rootView.findViewById(R.id.ll_title_bar);
        dividerView = rootView.findViewById(R.id.line_divider);

        headerView = inflater.inflate(R.layout.layout_home_page_header, null);
        alertIcon = (ImageView)headerView.findViewById(R.id.iv_home_prompt_alert);
        backgroundImage = (LLImageView) headerView.findViewById(R.id.iv_home_bg);
        movableTitleBar = (MovableHomePageTitleBar) headerView.findViewById(R.id.home_page_title_movable);

        //二手房市场信息
        marketContainer = inflater.inflate(R.layout.fl_secondmarket_container,null);
        averagePriceText = (TextView) marketContainer.findViewById(R.id.text_average_price);
        tradeNumText = (TextView) marketContainer.findViewById(R.id.text_trade_num);
        monthText = (TextView) marketContainer.findViewById(R.id.text_month);
        // Hidden until updateMarketSection finds market info.
        marketContainer.setVisibility(View.GONE);

        RelativeLayout channelLayout = (RelativeLayout) headerView.findViewById(R.id.rl_channel_container);
        View channelView = inflater.inflate(R.layout.rl_channel_container,null);
        channelGrid = (GridView) channelView.findViewById(R.id.channel_grid);
        tabBackground = (TabBackgroundView) channelView.findViewById(R.id.home_page_head_tab);
        // Passed to the grid adapter in onCreateView.
        brandPromoteView = channelView.findViewById(R.id.home_page_brand_promote);
        firstTabText = (TextView) channelView.findViewById(R.id.text_head_tab_first);
        secondTabText = (TextView) channelView.findViewById(R.id.text_head_tab_second);
        thirdTabText = (TextView) channelView.findViewById(R.id.text_head_tab_third);
        channelLayout.addView(channelView);
        // A transparent selector removes the grid's pressed highlight.
        channelGrid.setSelector(new ColorDrawable(0));

        headlineView = (ScrollHeadLine)headerView.findViewById(R.id.headline_container);

        //热搜区域
        hotSearchView = new HotSearchView(getActivity());

        //推荐新房
        newHouseView = new RecommendedNewHouseView(getActivity());

        //间隙View
        spacerView = new View(getActivity());
        // Fixed 50-by-50 pixel gap placed after the transaction items.
        spacerView.setLayoutParams(new AbsListView.LayoutParams(50,50));

        // Title text is set during inflation, so both bars show the city before any refresh.
        updateCityTitle();

        markPageLoaded();
    }

    /**
     * Counts the average price and deal count up from zero in steps of 22, one timer tick per
     * millisecond. Each tick raises the counters on the timer thread and posts the display step to
     * updateHandler. That step clamps each counter at its target and stops the timer once both are
     * reached. Example: a deal count of 100 shows 22, 44, 66, 88 and then 100, when 110 passes the
     * target.
     */
    public void  animateMarketStats() {
        HomeMarketInfo info = HomePageConfig.getInstance().getMarketInfo();
        monthText.setText(info.getMonth() + "月成交量");

        // The price is cast to int when clamped, so a price of 45678.9 ends on 45678.
        final float dealAvgPrice = (float) info.getDealAvgPrice();
        final int dealCount = info.getDealCount();
        // A count-up that is still running is cancelled before the new timer takes over.
        if(marketAnimating){
            if(marketTimer!=null){
                marketTimer.cancel();
            }
        }
        final Timer timer = new Timer();
        marketTimer = timer;
        marketTimer.scheduleAtFixedRate(new TimerTask() {
            boolean countDone = false;
            boolean priceDone = false;
            int countValue = 0;
            int priceValue = 0;

            @Override
            public void run() {
                marketAnimating = true;

                // A counter stops growing once the posted step has marked it done.
                if (!countDone) {//没有变化到最大值，再进行变化
                    countValue = countValue + 22;
                }
                if (!priceDone) {
                    priceValue = priceValue + 22;
                }
                updateHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Steps queued by a timer that has since been replaced, or cleared in
                        // onDestroyView, are dropped here.
                        if (marketTimer != timer) {
                            return;
                        }

                        // Clamping happens in the posted step, so a counter may run past its
                        // target between posts but is never shown above it.
                        if (priceValue >= dealAvgPrice) {
                            priceValue = (int) dealAvgPrice;
                            priceDone = true;
                        }
                        averagePriceText.setText(String.valueOf(priceValue));
                        if (countValue >= dealCount) {
                            countValue = dealCount;
                            countDone = true;
                        }
                        tradeNumText.setText(String.valueOf(countValue));
                        // Only the current timer's steps reach this point, so cancelling
                        // marketTimer stops this same count-up.
                        if (countDone && priceDone) {
                            marketTimer.cancel();
                            marketAnimating = false;
                        }
                    }
                });
            }
        }, 0, 1);
    }

    public void bindListeners() {
        listView.setOnScrollInstanceListener(this); //滚动监听
        // channelAdapter is created in onCreateView, so this needs onCreateView to have run.
        channelGrid.setAdapter(channelAdapter);
        channelGrid.setOnItemClickListener(this);
        firstTabText.setOnClickListener(this);
        secondTabText.setOnClickListener(this);
        thirdTabText.setOnClickListener(this);

        alertIcon.setOnClickListener(this);
    }

    /**
     * Maps a function code to its screen; codes not listed are ignored. Both rental entries open
     * the tenement list, the subway one with to_tenement_type set to 1. The sell and rent
     * publishing entries open the same screen with no extra.
     */
    private void handleFunctionClick(FunctionBean info) {
        Intent intent;
        switch (info.getFunctionCode()) {
            case "zufang": //租房
                intent = new Intent(getActivity(), TenementListActivity.class);
                startActivity(intent);
                break;
            case "ditiezufang": //地铁租房
                intent = new Intent(getActivity(), TenementListActivity.class);
                intent.putExtra("to_tenement_type", 1);
                startActivity(intent);
                break;
            case "ershou": //二手房源
                // The second-hand and trade entries log a city analytics event before opening
                // their lists.
                AnalysisTool.getInstance().onCityEvent((Context) getActivity(), "second_01");
                intent = new Intent(getActivity(), SecondHandListActivity.class);
                startActivity(intent);
                break;
            case "xinfang": //新房
                intent = new Intent(getActivity(), NewHouseWebView.class);
                intent.putExtra("url", ServiceConfig.getFangUrl());
                intent.putExtra("name", CitySwitchTool.getCityName());
                intent.putExtra("urlFlag", 2);
                startActivity(intent);
                break;
            case "chengjiao": //历史成交
                AnalysisTool.getInstance().onCityEvent((Context) getActivity(), "trade_01");
                intent = new Intent(getActivity(), HouseTradeListActivity.class);
                startActivity(intent);
                break;
            case "baike": //百科
                new WebViewBuilder(getActivity()).setChatVisibility(View.VISIBLE).show(ServiceConfig.getBaikeHotUrl());
                break;
            case "yezhu": //业主
                intent = new Intent(getActivity(), MenuActivity.class);
                startActivity(intent);
                break;
            case "xuequ": //学区
                intent = new Intent(getActivity(), SchoolDistrictListActivity.class);
                startActivity(intent);
                break;
            case "pingbi": //评比
                // Opened with the web cache disabled, so the page loads fresh each time.
                new WebViewBuilder(getActivity()).setCacheMode(WebSettings.LOAD_NO_CACHE).show("http://ratings.example/static/app/index.html");
                break;
            case "xiaoqu": //小区
                intent = new Intent(getActivity(), CommunityListActivity.class);
                startActivity(intent);
                break;
            case "ditu": //地图
                intent = new Intent(getActivity(), MapActivity.class);
                startActivity(intent);
                break;
            case "sellhouse": //卖房
                intent = new Intent(getActivity(), PublishHouseActivity.class);
                startActivity(intent);
                break;
            case "myrent": //出租
                intent = new Intent(getActivity(), PublishHouseActivity.class);
                startActivity(intent);
                break;
            case "myhouse": //我的房源
                // The last two entries are routed through the app's URI scheme instead of an
                // explicit activity.
                SchemeUtils.route(getActivity(), Uri.parse("shlianjia://sh.cydetec.com/yezhu/detail"));
                break;
            case "dituzufang": //地图租房
                SchemeUtils.route(getActivity(),Uri.parse("shlianjia://sh.cydetec.com/map/rent"));
                break;
        }
    }
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // VdsAgent sees every click, including the ones dropped below as fast double clicks.
        VdsAgent.onItemClick(this, parent, view, position, id);
        FunctionBean info = (FunctionBean) channelAdapter.getItem(position);
        if (!Utils.isFastDoubleClick()) {
            // A non-empty wap URL takes priority and is routed as a URI; only items without one go
            // through the function-code switch.
            if (!TextUtils.isEmpty(info.getWapUrl())) {
                SchemeUtils.route(getActivity(), Uri.parse(info.getWapUrl()));
            } else {
                handleFunctionClick(info);
            }
        }
    }

    @Override
    public void onScrollChanged(int delegatedScrollY, int firstVisibleItem) {
        // Only scrolling within the first item, the header, changes the bar. Let the movable bar
        // sit at top 300 with height 100, so slideY is 200. A scroll under 200 keeps the container
        // transparent. A scroll of 250 gives ratio 0.5 and alpha 127. A scroll of 300 or more
        // shows the fixed bar and its divider on an opaque background.
        if(firstVisibleItem == 0) { //最上面一个view发生滚动
            float movableHeight = movableTitleBar.getMeasuredHeight();
            float movableBarY = movableTitleBar.getTop();
            float slideY = movableBarY - movableHeight; //显示动画时Y坐标
            if(delegatedScrollY >= movableBarY) { //说明MovableBar已经被覆盖
                titleBarContainer.setBackgroundColor(Color.argb(255, 250, 250, 250));
                titleBar.setVisibility(View.VISIBLE);
                movableTitleBar.setVisibility(View.INVISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            }
            if (delegatedScrollY >= slideY && delegatedScrollY < movableBarY) { //渐变过渡
                dividerView.setVisibility(View.GONE);
                titleBar.setVisibility(View.INVISIBLE);
                movableTitleBar.setVisibility(View.VISIBLE);
                // The ratio grows from 0 at slideY toward 1 at the movable bar's top, fading the
                // container in.
                float ratio = (delegatedScrollY - slideY) / movableHeight;
                if (ratio < 1) {
                    titleBarContainer.setBackgroundColor(Color.argb((int) (ratio * 255), 250, 250, 250));
                } else {
                    titleBarContainer.setBackgroundColor(Color.argb(255, 250, 250, 250));
                }
            }
            if (delegatedScrollY < slideY) { //图片移动过程
                dividerView.setVisibility(View.GONE);
                titleBar.setVisibility(View.INVISIBLE);
                movableTitleBar.setVisibility(View.VISIBLE);
                titleBarContainer.setBackgroundColor(Color.argb(0, 250, 250, 250));
            }
        }
    }

    /**
     * Both title bars carry the city name, because either one may be showing.
     */
    private void updateCityTitle() {
        titleBar.setCurrentCityText(CitySwitchTool.getCityName());
        movableTitleBar.setCurrentCityText(CitySwitchTool.getCityName());
    }

    /**
     * Both overrides return null; the content view is built in onCreateView instead.
     */
    @Override
    protected LoadingPage.LoadResult loadData() {
        return null;
    }

    @Override
    protected View createContentView() {
        return null;
    }

    /**
     * Redraws every section from HomePageConfig and the loaded lists. It marks the page refreshed
     * first, so pending location or fetch callbacks skip their own redraw. It uses mergeAdapter,
     * so it must not run before initContent.
     */
    public void refreshUI() {
        LogUtil.logObject("refreshUI");
        cityRefreshed = true;
        updateHeadTabs();
        // updateHeadTabs has just left the first tab selected, so the grid is loaded with index 0
        // to match.
        loadFunctionsByType(0);

        updateMarketSection();
        updateTransactionSection();
        updateFunctionSection();
        updateHeadline();
        updateHotSearchSection();
        updateNewHouseSection();
    }

    /**
     * A null or empty list disables the section; otherwise it is enabled and a new adapter is
     * built for the current list. The hot-search section below follows the same rule.
     */
    private void updateNewHouseSection() {
        List<XinfangRecomBean> list = HomePageConfig.getInstance().getXinfangRecom2();
        if(list==null||list.size()<=0){ //查看是否有数据显示
            mergeAdapter.setViewEnabled(newHouseView, false);
        }else{
            mergeAdapter.setViewEnabled(newHouseView, true);
            newHouseAdapter = new RecommendNewHouseRecyclerViewAdapter(getActivity(),list);
            newHouseView.setRecommendNewHouseRecyclerViewAdapter(newHouseAdapter);
        }
        mergeAdapter.notifyDataSetChanged();
    }

    private void updateHotSearchSection() {
        List<HotSearchBean> list = HomePageConfig.getInstance().getHotSearch2();
        if(list==null||list.size()<=0){ //查看是否有数据显示
            mergeAdapter.setViewEnabled(hotSearchView,false);
        }else{
            mergeAdapter.setViewEnabled(hotSearchView,true);
            hotSearchAdapter = new HotSearchRecyclerViewAdapter(getActivity(), list);
            hotSearchView.setRecyclerViewAdapter(hotSearchAdapter);
        }
        mergeAdapter.notifyDataSetChanged();
    }

    /**
     * The tools section reuses functionAdapter and only swaps its functions, instead of building a
     * new adapter.
     */
    private void updateFunctionSection() {
        List<FunctionBean> list = HomePageConfig.getInstance().getTools2();
        if(list!=null&&list.size()>0) {
            mergeAdapter.setViewEnabled(functionSection,true);
            functionAdapter.setFunctions(list);
        }else{
            mergeAdapter.setViewEnabled(functionSection,false);
        }
        mergeAdapter.notifyDataSetChanged();
    }

    /**
     * Shows one to three tabs to match the configured function groups. With more than three groups
     * the tabs are left as they were, and a null list only sets the background to one tab.
     * Afterwards the first tab is clicked unless it is already selected; that click reloads the
     * grid through onClick.
     */
    private void updateHeadTabs() {
        List<FunctionsBean> tabs = HomePageConfig.getInstance().getFunctions2();
        if (tabs != null) {
            if (tabs.size() == 0 || tabs.size() == 1) {
                tabBackground.setTabNum(1);
                firstTabText.setVisibility(View.VISIBLE);
                secondTabText.setVisibility(View.GONE);
                thirdTabText.setVisibility(View.GONE);

                // With zero groups the single tab falls back to a fixed default label.
                firstTabText.setText(tabs.size()>0? tabs.get(0).getSubtypeName() : "我要买房");
            } else if (tabs.size() == 2) {
                tabBackground.setTabNum(2);
                firstTabText.setVisibility(View.VISIBLE);
                secondTabText.setVisibility(View.VISIBLE);
                thirdTabText.setVisibility(View.GONE);

                firstTabText.setText(tabs.get(0).getSubtypeName());
                secondTabText.setText(tabs.get(1).getSubtypeName());
            } else if (tabs.size() == 3) {
                tabBackground.setTabNum(3);
                firstTabText.setVisibility(View.VISIBLE);
                secondTabText.setVisibility(View.VISIBLE);
                thirdTabText.setVisibility(View.VISIBLE);

                firstTabText.setText(tabs.get(0).getSubtypeName());
                secondTabText.setText(tabs.get(1).getSubtypeName());
                thirdTabText.setText(tabs.get(2).getSubtypeName());
            }
        } else {
            tabBackground.setTabNum(1);
        }
        if(selectedTab != 1) {
            firstTabText.performClick();
        }
    }

    private void loadFunctionsByType(int type) {
        functionList = HomePageConfig.getInstance().getFunctionsAt(type);
        // Columns equal the item count, up to four: three items give three columns, seven give
        // four and wrap to a second row.
        channelGrid.setNumColumns(functionList.size()<=MAX_GRID_COLUMNS? functionList.size() : MAX_GRID_COLUMNS);
        channelAdapter.setItems(functionList);
    }

    private void updateMarketSection() {
        // With no market info only the merge entry is disabled, and no count-up starts.
        if(HomePageConfig.getInstance().getMarketInfo() == null){
            mergeAdapter.setViewEnabled(marketContainer,false);
        }else{
            // The container starts GONE from inflateViews, so it is made visible here as well as
            // enabled.
            marketContainer.setVisibility(View.VISIBLE);
            mergeAdapter.setViewEnabled(marketContainer, true);
            animateMarketStats();
            mergeAdapter.notifyDataSetChanged();
        }
    }

    private void updateTransactionSection() {
        // Header, items and spacer are toggled together, so the spacer shows only alongside
        // transactions.
        if(transactionList==null||transactionList.size()==0){
            mergeAdapter.setAdapterEnabled(transactionAdapter, false);
            mergeAdapter.setViewEnabled(transactionHeader,false);
            mergeAdapter.setViewEnabled(spacerView,false);
        }else{
            transactionHeader.setLineDividerVisibility(View.VISIBLE);
            transactionHeader.setLeftTitleSize(22);
            mergeAdapter.setAdapterEnabled(transactionAdapter,true);
            mergeAdapter.setViewEnabled(transactionHeader,true);
            mergeAdapter.setViewEnabled(spacerView,true);
        }
        mergeAdapter.notifyDataSetChanged();
    }

    private void updateHeadline() {
        List<HeadlineBean> headlines = HomePageConfig.getInstance().getHeadlines2();
        if (headlines == null || headlines.size() <= 0) {
            headlineView.setVisibility(View.GONE);
        } else {
            headlineView.setVisibility(View.VISIBLE);
            headlineView.setHeadlineUrl(HomePageConfig.getInstance().getHeadlineUrl2());
            headlineView.setData(headlines);
            headlineView.startScroll();
        }
    }

    /**
     * Toggles only the recommended-house header; recommendAdapter stays enabled, so an empty list
     * simply contributes no rows.
     */
    private void updateRecommendSection() {
        if(recommendList==null||recommendList.size()==0){ //查看是否有数据显示
            mergeAdapter.setViewEnabled(recommendHeader, false);
            recommendList.clear();
        }
        else{
            recommendHeader.setVisibility(View.VISIBLE);
            recommendHeader.setLeftTitle(UIUtils.getString6(R.string.recommend_second_hand_house));
            recommendHeader.setLeftTitleSize(22);
            mergeAdapter.setViewEnabled(recommendHeader, true);
        }
        mergeAdapter.notifyDataSetChanged();
    }

    /**
     * Offline, the section is emptied without a request. Online, the list is refilled from the
     * response; a missing response, data or list, or a failed request, leaves it empty.
     */
    private void loadRecommendHouses() {
        if(!Utils.isNetworkAvailable()){
            mergeAdapter.setViewEnabled(recommendHeader,false);
            recommendList.clear();
            mergeAdapter.notifyDataSetChanged();
        }else{
            LJApi.getInstance().getRecommendedHouses(new IHttpResult() {
                @Override
                public void onSuccess(Object obj) {
                    RecommendedHouseResponseBean response = (RecommendedHouseResponseBean) obj;
                    handleRecommendedHouses(response);
                }

                public void handleRecommendedHouses(RecommendedHouseResponseBean response) {
                    // Cleared and refilled in place, so the list object passed to recommendAdapter
                    // in initRecommendAdapters is the one updated.
                    recommendList.clear();

                    if (response != null && response.getData() != null) {
                        if (response.getData().getList() != null) {
                            recommendList.addAll(response.getData().getList());
                        }
                    }
                    updateRecommendSection();
                }
                @Override
                public void onFailed(HttpCode resultCode) {
                    recommendList.clear();
                    updateRecommendSection();
                }
            });
        }
    }

    private void initRecommendAdapters() {
        recommendList = new ArrayList<>();
        recommendAdapter = new RecommendHouseAdapter(getActivity(), recommendList);
        recommendHeader = new SectionHeaderLayout(getActivity());
    }

    private void initTransactionAdapters() {
        transactionList = new ArrayList<>();
        transactionAdapter = new TransactionAdapter(getActivity(), transactionList);
        transactionHeader = new SectionHeaderLayout(getActivity());
        // The transaction header has a fixed title and no right-hand text.
        transactionHeader.setLeftTitle("交易进度");
        transactionHeader.setRighTextViewVisiable(View.GONE);
    }

    private void loadTransactions() {
        // Without login info the section is hidden and no request is sent.
        if(Utils.getLoginResultInfo() == null) {
            mergeAdapter.setAdapterEnabled(transactionAdapter, false);
            mergeAdapter.setViewEnabled(transactionHeader, false);
            mergeAdapter.setViewEnabled(spacerView, false);
            mergeAdapter.notifyDataSetChanged();
        }
        else
        {
            LJApi.getInstance().getTransactionsStatus(new IHttpResult() {
                @Override
                public void onSuccess(Object obj) {
                    handleTransactions((List<TransactionsStatusBean>) obj);
                }
                public void handleTransactions(List<TransactionsStatusBean> transactions) {
                    // Refilled in place, like the recommended list, so the object passed to
                    // transactionAdapter is the one updated; a null result leaves it empty.
                    transactionList.clear();
                    if (transactions != null) {
                        transactionList.addAll(transactions);
                    }
                    updateTransactionSection();
                }
                @Override
                public void onFailed(HttpCode resultCode) {
                    transactionList.clear();
                    updateTransactionSection();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pageLoaded = false;
        // Cancelling and clearing the timer stops new ticks, and any step already queued is
        // dropped by its marketTimer check; the headline scroll is stopped as well.
        if (marketTimer != null) {
            marketTimer.cancel();
            marketTimer = null;
        }
        marketAnimating = false;
        headlineView.stopScroll();
    }

    /**
     * True between view inflation and onDestroyView.
     */
    public boolean isPageLoaded() {
        return pageLoaded;
    }

    private void markPageLoaded() {
        pageLoaded = true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A tab case returns early when that tab is already selected, so reselecting does nothing.
        // The alert icon returns after opening the popup.
        switch (v.getId()) {
            case R.id.text_head_tab_first:
                if(selectedTab!=1) {
                    firstTabText.setTextColor(getResources().getColor(R.color.black_394043));
                    secondTabText.setTextColor(getResources().getColor(R.color.grey_9c9fa1));
                    thirdTabText.setTextColor(getResources().getColor(R.color.grey_9c9fa1));
                    tabBackground.setTab(1);
                    selectedTab = 1;
                }
                else{
                    return;
                }
                break;
            case R.id.text_head_tab_second:
                if(selectedTab!=2) {
                    firstTabText.setTextColor(getResources().getColor(R.color.grey_9c9fa1));
                    secondTabText.setTextColor(getResources().getColor(R.color.black_394043));
                    thirdTabText.setTextColor(getResources().getColor(R.color.grey_9c9fa1));
                    tabBackground.setTab(2);
                    selectedTab = 2;
                }
                else{
                    return;
                }
                break;
            case R.id.text_head_tab_third:
                if(selectedTab!=3) {
                    firstTabText.setTextColor(getResources().getColor(R.color.grey_9c9fa1));
                    secondTabText.setTextColor(getResources().getColor(R.color.grey_9c9fa1));
                    thirdTabText.setTextColor(getResources().getColor(R.color.black_394043));
                    tabBackground.setTab(3);
                    selectedTab = 3;
                }
                else{
                    return;
                }
                break;
            case R.id.iv_home_prompt_alert:
                openAdvertPopup();
                return;
        }
        // A newly chosen tab loads its functions, with tabs 1 to 3 mapping to indexes 0 to 2.
        loadFunctionsByType(selectedTab - 1);
    }

    /**
     * Requests the app_index advert for the current numeric city code, but only when adverts are
     * enabled. On success the first advert is kept and the alert icon shown; an empty list changes
     * nothing, so any earlier advert and icon state remain. A failure hides the icon but keeps the
     * stored advert.
     */
    private void loadAdvert() {
        if(PluginCommon.isAdvertEnabled()) {
            GetAdvRequestBean requestBean = new GetAdvRequestBean();
            requestBean.setCityId(CitySwitchTool.getCityCodeNumber() + "");
            requestBean.setPosition("app_index");
            LJApi.getInstance().fetchAdvConfig(requestBean, new IHttpResult() {
                @Override
                public void onSuccess(Object obj) {
                    GetAdvResponseBean responseBean = (GetAdvResponseBean) obj;
                    handleAdvResponse(responseBean);
                }
                public void handleAdvResponse(GetAdvResponseBean responseBean) {
                    GetAdvBean data = responseBean.getData();
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        advert = data.getList().get(0);
                        alertIcon.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailed(HttpCode resultCode) {
                    alertIcon.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Posts the stored advert's image path and link as a ShowAdvPopEvent; nothing happens if no
     * advert has been loaded.
     */
    private void openAdvertPopup() {
        if(advert != null) {
            EventManager.getInstance().post(new ShowAdvPopEvent(advert.img_url_path, advert.url));
        }
    }
}
