/*
 * Abstract house-listing screen that combines a filter tab bar, a sort bar and a pull-to-refresh
 * list, while subclasses supply the tabs, sort codes, adapter and the request itself. Intent
 * extras seed the keyword, community, city and preset filter and sort values. Filter changes
 * collect in filterParams and sort clicks in extraParams. Every refresh or load-more sets
 * loadingMore before requestData runs, and that flag decides the page offset in getRequestBean and
 * whether handleListResult or handleInvalidToken appends, replaces, or switches the list to an
 * empty or error state. Results coming back from the search screen reset all of this and trigger a
 * delayed refresh on resume.
 */
package com.framework.component.module.filter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.component.views.DemandHouseEntryView;
import com.component.views.sortbutton.SortButtonLayout;
import com.component.views.sortbutton.SortItemClickListener;
import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.HttpEnum;
import com.dev.framework.util.InputUtils;
import com.dev.framework.util.LToast;
import com.framework.component.map.MapActivity;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.TitleBarLayout;
import com.framework.component.module.house.view.HouseListTitleBarStyle;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.component.ui.pullrefresh.bean.ListResultBean;
import com.framework.component.util.CitySwitchTool;
import com.framework.component.util.LoginManager;
import com.framework.net.bean.MyBaseRequestBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.chat.activity.ConversationListActivity;
import com.module.event.EventManager;
import com.module.event.LoginEvent;
import com.module.house.rent.list.TenementListActivity;
import com.module.search.activity.SearchActivity;

import java.util.HashMap;
import java.util.List;

import me.sytebex.filterview.interfaces.OnFilterSearchAction;
import me.sytebex.filterview.view.FilterTabView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二手房/租房列表页
 */
public abstract class BaseListActivity<T> extends BaseActivity
    implements View.OnClickListener, SortItemClickListener, HouseListTitleBarStyle.OnHouseListTitleBarClickListener, PullBaseAdapter.OnItemClickListener, PullBaseAdapter.OnRefreshListener, OnFilterSearchAction {

    /**
     * Sent as limit_count on every request; load-more offsets come from how many items the adapter
     * already holds, not from multiples of this value.
     */
    private static final int pageSize = 20;

    /**
     * Created in createTitleBarBuilder; initSearchText, updateSearch and resetSearchState write
     * the search text through it and rely on it being set already.
     */
    protected HouseListTitleBarStyle titleBarStyle;

    /**
     * 排序控件
     */
    private SortButtonLayout sortButtonLayout;

    /**
     * 订阅控件
     */
    protected ImageView subscribeImage;

    /**
     * 列表控件
     */
    protected PullRecyclerView recyclerView;

    /**
     * 列表adapter
     */
    private PullBaseAdapter<T> adapter;

    /**
     * Source of filterParams via getSearchParams, and cleared with resetTabs when a new search
     * result arrives.
     */
    protected FilterTabView filterTabView;

    /**
     * Sort selections, e.g. key "s". buildParams merges them last, so they override equal keys
     * from filterParams and the base keys. onItemClick replaces the whole map, and new searches
     * clear it.
     */
    protected HashMap<String, String> extraParams = new HashMap<>();
    /**
     * Filter tab values, overwritten in full by onSearch, merged in by initFilterParams and
     * cleared by resetSearchState.
     */
    protected HashMap<String, Object> filterParams = new HashMap<>();

    protected String queryKeyWord;
    private MyBaseRequestBean requestBean = new MyBaseRequestBean();
    protected String communityId;
    protected String cityCode;
    protected String communityName;
    protected String antiSortParams;
    /**
     * Preset filter values from the intent or a filter result, pushed into the tabs by
     * initFilterParams; null when the extra is absent.
     */
    protected HashMap<String, Object> antiParams = null;

    /**
     * Set by onLoadMore, and cleared by onRefresh or once a load-more result or failure is
     * handled; it picks the request offset and whether results append.
     */
    private boolean loadingMore;//加载更多

    private View contentView;//内容布局

    /**
     * Built lazily on the first resume that needs it and reused after that.
     */
    private Runnable refreshRunnable;//刷新列表任务

    /**
     * Set when a search or filter result returns; only refreshRunnable clears it, after the list
     * has refreshed.
     */
    private boolean refreshOnResume;//resume后自动刷新页面

    private DemandHouseEntryView demandEntryView; //求租求购入口

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window mode is in place before any layout is attached.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//顶起输入框
        super.onCreate(savedInstanceState);
        // Hook for subclasses, run after the base setup and before the list layout is set.
        onPreCreate();
        setContentView(R.layout.activity_filter_list_layout);
        // initViews must run before initFilterView, because contentView is handed to the tab bar
        // as its content.
        initViews();
        initFilterView();//加载筛选数据

        // Intent values must be read before initFilterParams and initSortParams, which consume
        // antiParams and antiSortParams.
        readIntentParams();
        initFilterParams();//加载筛选对应的请求参数
        initSortParams();

        initSearchText();//把带过来的查询关键字显示到搜索框
        bindListeners();
        // Registered for LoginEvent here and unregistered in onDestroy.
        EventManager.getInstance().register(this);
    }

    protected void onPreCreate() {

    }

    @Override
    protected void onFirstResume() {
        // First load only; initViews left the list in LOADING state until this refresh.
        recyclerView.refreshData();
    }

    /**
     * Static, so the 800 ms guard is shared by every instance of every subclass; 0 means the list
     * has not been opened yet.
     */
    static long lastConversationOpenTime = 0;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        switch (event.getCode()) {
            //登录后打开会话列表
            case 300018:
                {
                    long now = System.currentTimeMillis();
                    // Example: events at 1000 ms and 1500 ms give a gap of 500, which is not over
                    // 800, so only the first opens the conversation list.
                    if (lastConversationOpenTime == 0 || now - lastConversationOpenTime > 800) {
                        lastConversationOpenTime = now;
                        Intent intent = new Intent(BaseListActivity.this, ConversationListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                    break;
                }
        }
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        filterTabView = (FilterTabView) findViewById(R.id.filter_tab_view);
        //加载列表及排序布局
        contentView = LayoutInflater.from(this).inflate(R.layout.view_list_and_sort, null);

        sortButtonLayout = contentView.findViewById(R.id.button_sort);
        subscribeImage = contentView.findViewById(R.id.image_subscribe);

        recyclerView = contentView.findViewById(R.id.list_base_pullrecycleview);
        recyclerView.setLoadingView(contentView.findViewById(R.id.view_loading));
        recyclerView.setState(PullRecyclerView.State.LOADING);
        demandEntryView = contentView.findViewById(R.id.fill_demand_entry);

        // The adapter is created only after the list and its loading view are configured, and
        // bindListeners attaches its listeners later.
        adapter = createAdapter(recyclerView);
    }

    /**
     * 组装请求对象
     */
    protected MyBaseRequestBean getRequestBean() {
        // The parameters are rebuilt on each call, while the same requestBean instance is reused
        // across requests.
        requestBean.setParams(buildParams());
        return requestBean;
    }

    /**
     * 列表数据返回接口回调
     */
    protected void handleListResult(ListResultBean data) {

        // A null response takes the failure path with the default error code, so that path also
        // clears the loading-more flag.
        if (null == data) {
            handleInvalidToken(new HttpCode(HttpEnum.HTTP_ERROR_DEFAULT.getCode(), "data is null"));
        } else if (isLoadingMore()) {
            loadingMore = false;
            adapter.appendListResult(data);
        } else {
            // On a first page with zero items, the list shows the empty state and the sort bar
            // hides, unless a subclass skips this check.
            if (!isEmptyCheckSkipped() && data.getList().size() == 0) {
                showEmpty();
            } else {
                adapter.setListResult(data);
                // The total-count toast appears only for first-page results, never on load-more.
                showTotalCount(data.getTotalCount());
            }
        }
    }

    protected boolean isEmptyCheckSkipped() {
        return false;
    }

    protected void showTotalCount(int totalCount) {
        LToast.show("共" + totalCount + "套房源");
    }

    /**
     * 组装参数
     */
    private HashMap<String, Object> buildParams() {
        HashMap<String, Object> map = new HashMap<>();
        // cityCode is never empty here, because readIntentParams falls back to CitySwitchTool.
        map.put("cityCode", cityCode);
        map.put("limit_count", pageSize);
        map.put("limit_offset", getOffset());
        //小区id
        if (TextUtils.isEmpty(communityId)) {
            map.put("query", queryKeyWord);
        } else {
            map.put("community_id", communityId);
        }

        //添加筛选参数
        addFilterParams(map);
        //添加附加参数
        addExtraParams(map);
        return map;
    }

    private boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * 添加附加参数
     */
    private void addExtraParams(HashMap<String, Object> map) {
        map.putAll(extraParams);
    }

    /**
     * 添加筛选参数
     */
    private void addFilterParams(HashMap<String, Object> map) {
        map.putAll(filterParams);
    }

    private int getOffset() {
        // Example: with 40 items loaded, a load-more sends limit_offset 40 and limit_count 20; a
        // refresh always sends 0.
        return isLoadingMore() ? adapter.getDataCount() : 0;
    }

    /**
     * 读取传入的参数
     *
     */
    protected void readIntentParams() {
        queryKeyWord = getIntent().getStringExtra("query_key_word");
        communityId = getIntent().getStringExtra("community_id");
        communityName = getIntent().getStringExtra("community_name");
        cityCode = getIntent().getStringExtra("cityCode");
        antiSortParams = getIntent().getStringExtra("anti_sort_params");
        // Unchecked cast; stays null if the extra is missing.
        antiParams = (HashMap<String, Object>)getIntent().getSerializableExtra("anti_params");

        if (TextUtils.isEmpty(cityCode)){
            cityCode = CitySwitchTool.getCityCode();
        }
    }

    private void bindListeners() {
        sortButtonLayout.setSortItemClickListener(this);
        subscribeImage.setOnClickListener(this);
        adapter.setItemClickListener(this);
        adapter.setRefreshListener(this);
    }

    @Override
    public void onLoadMore() {
        // The flag must be set before requestData so getOffset and the result handlers see the
        // right mode.
        loadingMore = true;
        requestData();
    }

    @Override
    public void onRefresh() {
        loadingMore = false;
        requestData();
    }

    public abstract List<String> getTabTitles();

    public abstract List<View> getTabViews();

    /**
     * 请求返回失败回调
     */
    protected void handleInvalidToken(HttpCode errResult) {
        LogUtil.logDebug("onFailed: err + " + errResult);
        // A load-more failure keeps the loaded items and returns the footer to LOAD_MORE; a
        // first-page failure replaces the list with the error state.
        if (isLoadingMore()) {
            loadingMore = false;
            adapter.setState(PullBaseAdapter.State.LOAD_MORE);
            LToast.show("网络连接错误");
        } else {
            showNetworkError2();
        }
    }

    @Override
    public void showEmpty() {
        recyclerView.setEmptyText("没有找到房源\n请换个条件试试");
        // The sort bar stays hidden in empty and error states until setSortVisible shows it again.
        sortButtonLayout.setVisibility(View.GONE);
        recyclerView.setState(PullRecyclerView.State.EMPTY);
    }

    @Override
    public void showNetworkError2() {
        sortButtonLayout.setVisibility(View.GONE);
        recyclerView.setState(PullRecyclerView.State.ERR);
    }

    /**
     * 小区搜索结果更新
     *
     */
    public void updateSearch(String cid, String name) {
        // Because the id is non-empty, buildParams sends community_id and leaves the name out as a
        // query.
        communityId = cid;
        queryKeyWord = name;
        titleBarStyle.setSearchViewText(queryKeyWord);
        // Sort choices are dropped, while filterParams is kept.
        extraParams.clear();
        sortButtonLayout.resetSelection();
        recyclerView.refreshData();
    }

    protected void initFilterParams() {
        // The preset values are pushed into the tabs first, then read back, so filterParams holds
        // what the tabs actually accepted.
        filterTabView.applySearchParams(antiParams);
        //筛选应用到搜索结果
        filterParams.putAll(filterTabView.getSearchParams());
        // The boolean returned here is ignored, unlike in onSearch.
        FilterUtils.applyDistanceBounds(filterParams);
    }

    protected void initSortParams() {
        // Example: with antiSortParams "x", the sort bar checks an item with key "s" and urldata
        // "x", and extraParams gains s=x.
        if (!TextUtils.isEmpty(antiSortParams)) {
            SorlCode sortCode = new SorlCode();
            sortCode.text = "最新发布";
            sortCode.key = "s";
            sortCode.urldata = antiSortParams;
            sortButtonLayout.setItemChecked(sortCode);
            extraParams.put("s", antiSortParams);
        }
    }

    /**
     * 初始化筛选视图
     */
    protected void initFilterView() {
        filterTabView.setOnFilterSearchAction(this);
        // contentView, which holds the sort bar and list, becomes the area shown under the tabs.
        filterTabView.setTabsWithContent(getTabTitles(), getTabViews(), contentView);
    }

    /**
     * 把带过来的查询关键字显示到搜索框
     */
    protected void initSearchText() {
        // The community name is preferred over the keyword when both exist.
        if (!TextUtils.isEmpty(communityName)) {
            titleBarStyle.setSearchViewText(communityName);
        } else if (!TextUtils.isEmpty(queryKeyWord)) {
            titleBarStyle.setSearchViewText(queryKeyWord);
        }
    }

    /**
     * 设置排序栏显示
     *
     */
    public void setSortVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        sortButtonLayout.setVisibility(visibility);
    }

    @NonNull
    public abstract List<SorlCode> getSortCodes();

    /**
     * 订阅/取消订阅
     */
    protected void onSubscribeClick() {
    }

    @Override
    protected TitleBarLayout.Builder createTitleBarBuilder() {
        titleBarStyle = new HouseListTitleBarStyle(this);
        titleBarStyle.setOnHouseListTitleBarClickListener(this);
        // isSearchBarVisible defaults to false, so the map icon shows only for subclasses that
        // override it.
        if (isSearchBarVisible()) {
            titleBarStyle.showMapIcon();
        }
        return new TitleBarLayout.Builder(this).setTitleBar(titleBarStyle);
    }

    protected boolean isSearchBarVisible() {
        return false;
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onSearchClick() {
        openSearch();
    }

    @Override
    public void onNotifyClick() {
        openConversation();
    }

    @Override
    public void onMapClick() {
        openMap();
    }

    @Override
    public void onSearch(HashMap<String, Object> searchParams, String searchText, boolean isApplyAll) {
        // Only when applyDistanceBounds returns true are the new parameters applied and the list
        // refreshed; otherwise filterParams is left unchanged.
        if (FilterUtils.applyDistanceBounds(searchParams)) {
            //全量覆盖筛选参数
            filterParams.clear();
            filterParams.putAll(searchParams);
            recyclerView.refreshData();
        }
    }

    /**
     * 进入搜索页
     */
    private void openSearch() {
        //收起筛选框
        filterTabView.hideContent();
        Intent intent = new Intent(UIUtils.getContext(), SearchActivity.class);

        // The source flag is chosen by a substring match on the runtime class name.
        if (this.getClass().getName().contains("HouseTradeListActivity")){
            intent.putExtra("search_source","trade");
        }else {
            intent.putExtra("search_source","list");
        }

        intent.putExtra("search", getSearchParam());

        //把当前搜索词带到搜索页
        intent.putExtra("query_key_word",queryKeyWord);

        // onActivityResult branches on the result code only, not on this request code.
        startActivityForResult(intent, 31);
    }

    private void openConversation() {
        // Without login, login is requested with code 300018, and onEventMainThread opens the list
        // when a LoginEvent with that code arrives.
        if (AppApplication.loginInfo == null) {
            LoginManager.getInstance().login(this, 300018);
            return;
        }
        Intent intent = new Intent(this, ConversationListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void openMap() {
        Intent intent = new Intent(this, MapActivity.class);
        // The map receives the keyword and filter values only; the sort selections and community
        // id are not passed.
        HashMap<String, Object> antiData = new HashMap<>();
        if (!TextUtils.isEmpty(queryKeyWord)) {
            antiData.put("query", queryKeyWord);
        }
        addFilterParams(antiData);

        intent.putExtra("anti_params", antiData);
        LogUtil.logDebug("BaseListActivity,toMapPage:antiData = " + antiData);

        // Any subclass other than these two throws instead of opening the map.
        if (this instanceof SecondHandListActivity) {
            intent.putExtra("TAG_SHOW_TYPE", 0);//二手
        } else if (this instanceof TenementListActivity) {
            intent.putExtra("TAG_SHOW_TYPE", 1);
        } else {
            throw new IllegalArgumentException("目前只有租房和二手可以进入");
        }
        startActivity(intent);
    }

    /**
     * 搜索结果返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 58 replaces the keyword and community from search, and result 60 also restores
        // filter and sort presets. Both defer the refresh to onResume.
        switch (resultCode) {
            //读取搜索结果
            case 58:
                resetSearchState();
                readSearchResult(data);
                initSearchText();
                refreshOnResume = true;
                break;
            case 60:
                resetSearchState();
                readFilterResult(data);
                // readFilterResult must run first so antiParams and antiSortParams hold the
                // returned presets before they are applied.
                initFilterParams();
                initSortParams();
                initSearchText();
                refreshOnResume = true;
                break;
            default:
        }
    }

    private void readSearchResult(Intent data) {
        queryKeyWord = data.getStringExtra("query_key_word");
        communityId = data.getStringExtra("propertyNo");
    }

    private void readFilterResult(Intent intent) {
        //获取小区id
        queryKeyWord = intent.getStringExtra("query_key_word");
        communityId = intent.getStringExtra("community_id");
        communityName = intent.getStringExtra("community_name");
        antiSortParams = intent.getStringExtra("anti_sort_params");
        antiParams = (HashMap<String, Object>)intent.getSerializableExtra("anti_params");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh is posted 200 ms after resume instead of running directly in
        // onActivityResult.
        if (refreshOnResume) {
            if (refreshRunnable == null) {
                refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.refreshData();
                        onPostRefresh();
                        // Cleared only after the refresh runs, so a resume before it fires posts
                        // the task again.
                        refreshOnResume = false;
                    }
                };
            }
            //延迟200ms刷新
            recyclerView.postDelayed(refreshRunnable, 200);
        }
    }

    /**
     * Hook called right after the delayed post-search refresh.
     */
    protected  void onPostRefresh(){

    }

    /**
     * Clears the keyword, community, filters, sort and search text, so a returning result starts
     * from a blank state.
     */
    private void resetSearchState() {
        queryKeyWord = null;
        communityId = null;
        communityName = null;
        filterParams.clear();
        filterTabView.resetTabs();
        extraParams.clear();
        sortButtonLayout.resetSelection();
        titleBarStyle.setSearchViewText("");
    }

    /**
     * 指定小区
     */
    protected boolean hasCommunity() {
        return !TextUtils.isEmpty(communityId);
    }

    /**
     * 排序控件点击回调
     *
     */
    @Override
    public void onItemClick(View v, HashMap<String, String> codeMap) {
        // A fresh map replaces the old one, so earlier sort keys such as a preset "s" are dropped
        // unless codeMap repeats them.
        extraParams = new HashMap<>();
        extraParams.putAll(codeMap);
        recyclerView.refreshData();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before it is dispatched.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.image_subscribe:
                onSubscribeClick();
                break;
        }
    }

    /**
     * Passed to SearchActivity as the "search" extra.
     */
    public abstract String getSearchParam();

    /**
     * Loads the first page or the next one (loadingMore); refresh and load-more call it.
     */
    protected void requestData() {
    }

    /**
     * Called once from initViews; the returned adapter drives paging and item clicks.
     */
    protected abstract PullBaseAdapter createAdapter(PullRecyclerView recyclerView);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy together with the event bus unregistration.
        InputUtils.fixInputMethodLeak(this);
        EventManager.getInstance().unregister(this);
    }

    /**
     * 显示求租求购入口
     */
    public void showDemandEntry() {
        // Shows the demand-house entry inside the list content layout.
        demandEntryView.showView();
    }

    /**
     * 隐藏求租求购入口
     */
    public void hideDemandEntry() {
        // Hides the entry with an animation rather than at once.
        demandEntryView.hideViewAnimated();
    }
}
