/*
 * Lists second-hand houses under a filter bar, all driven by one request object. onCreate builds
 * that request from the launching intent, from either a bundle under intentData or typed extras,
 * before the layout and filter views exist. Afterwards each filter callback edits the same request
 * and refreshes, and loadData turns it into a paged query for the presenter. Results come back
 * through showHouseList, which fills rows, headers and read records. The request is also what is
 * saved to history, subscribed to and reported in statistics.
 */
package com.torneza.android.secondhouse.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.house.HouseListMapModeActivity;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.android.secondhouse.contract.SecondHouseListContract;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$View;
import com.torneza.android.secondhouse.contract.SecondHouseListContract$Presenter;
import com.torneza.android.secondhouse.interf.MyFocusComponent;
import com.torneza.android.secondhouse.interf.SecondHandHouseFilterListener;
import com.torneza.android.secondhouse.presenter.SecondHouseFilterMenuPresenterImpl;
import com.torneza.android.secondhouse.presenter.SecondHouseListPresenterImpl;
import com.torneza.android.secondhouse.util.FilterConditionUtil;
import com.torneza.android.secondhouse.view.NoDataRecommendView;
import com.torneza.android.secondhouse.view.SecondHouseFilterView;
import com.torneza.android.secondhouse.view.SecondHouseListHeaderView;
import com.torneza.android.secondhouse.view.SecondHouseSortView;
import com.torneza.android.secondhouse.view.adapter.SecondHouseListAdapter;
import com.torneza.android.tradedhouse.model.AgentBean;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListResult;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.common.db.ReadFlagDataHelper;
import com.torneza.common.db.SecondHouseHistoryDaoHelper;
import com.torneza.common.db.store.ReadTableStore;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$SecondHouse;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.HouseListFilterView;
import com.torneza.view.MyTextView;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import com.torneza.android.secondhouse.bean.Alading;

@PageId("erShou/list")
public class SecondHandHouseListActivity extends BaseListActivity<HouseListBean, HouseListResult> implements SecondHouseListContract$View, SecondHandHouseFilterListener, SecondHouseSortView.SubcribeOnListener {

    private static final int typeRequest = 1001;// 前一个页面传进来的请求
    private static final int typeSuggest = 1002;// 小区搜索传进来的请求
    private static final int typeNone = 0;// 普通搜索
    private static final int typeOther = 1003;
    /**
     * Request code used when the title box opens the search suggestion screen.
     */
    protected static final int requestCodeSearch = 201;

    @Bind(R.id.mf_house_list) HouseListFilterView mFilterMenuView;
    @Bind(R.id.house_list_title_bar) MyTitleBar mTitleBar;

    /**
     * The single query state: filter callbacks write into it, loadData sends it, and saveHistory
     * and subscribeSearch read it; the bundle parsers may replace it with a new or deserialized
     * object.
     */
    private SecondHandHosueListRequest request;
    private SecondHouseListContract$Presenter presenter;
    SecondHouseFilterView filterView;
    /**
     * Text for the title search box; the bundle parsers set it before initTitleBar reads it in
     * onCreate.
     */
    private String queryText = "";
    /**
     * Header with the promoted card and agent, added on each result page and removed at the start
     * of loadData so headers do not pile up.
     */
    private View headerView;
    private NoDataRecommendView noDataView;
    MyTextView searchView;
    private ReadTableStore readTableStore;
    /**
     * Result being handled; showHouseList sets it at its start and clears it at its end, so
     * showNoDataRecommend sees it only when reached during that call.
     */
    private BaseResultDataInfo<SecondHouseListBean> pendingResult = null;
    /**
     * Promoted card of the last no-data view, kept so a return from login can toggle its follow
     * state.
     */
    private Alading noDataAladin = null;
    private SecondHouseListAdapter houseAdapter;

    /**
     * Opens the list for a suggestion: sugData is a condition string applied to the filters, and
     * title is what the search box shows.
     */
    public static void start(Context context, String title, String sugData) {
        Bundle bundle = buildSuggestBundle(title, sugData);
        context.startActivity(new Intent(context, SecondHandHouseListActivity.class).putExtras(bundle));
    }

    /**
     * Opens a saved search: its condition (e.g. "bp400ep800rsMeadow") fills the filters and gives the
     * keyword after "rs", as parseTypeBundle() reads a suggestion; the keyword is the title.
     */
    public static void start3(Context context, String keyword, String condition) {
        Bundle bundle = buildNamedSuggestBundle(keyword, condition);
        context.startActivity(new Intent(context, SecondHandHouseListActivity.class).putExtras(bundle));
    }

    /**
     * Bundle that reopens a full saved request; parseTypeBundle takes it over with is_history set
     * to 1.
     */
    public static Bundle buildRequestBundle(SecondHandHosueListRequest data) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", typeRequest);
        bundle.putSerializable("data", data);
        return bundle;
    }

    /**
     * Sets no name, so the keyword comes only from an rs part of sug_data.
     */
    public static Bundle buildSuggestBundle(String title, String sug_data) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", typeSuggest);
        bundle.putString("title", title);
        bundle.putString("sug_data", sug_data);
        return bundle;
    }

    /**
     * Same as buildSuggestBundle but also stores title under name, which parseTypeBundle uses as
     * the keyword when sug_data holds no rs part.
     */
    public static Bundle buildNamedSuggestBundle(String title, String sug_data) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", typeSuggest);
        bundle.putString("title", title);
        bundle.putString("name", title);
        bundle.putString("sug_data", sug_data);
        return bundle;
    }

    /**
     * Lets the title bar map action open the private map mode.
     */
    static void accessOpenMapMode(SecondHandHouseListActivity activity, ArrayList<HouseListBean> list) {
        activity.openMapMode(list);
    }

    /**
     * Left empty; the presenter is created directly in onCreate.
     */
    @Override
    public void setPresenter(SecondHouseListContract$Presenter presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content transitions must be requested before any content is set, so this comes before
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        BootTimeUtil.logStart(SecondHandHouseListActivity.class.getSimpleName());
        // request and presenter exist before parsing, since parseIntentData fills the existing
        // request in place.
        request = new SecondHandHosueListRequest();
        presenter = new SecondHouseListPresenterImpl(this);
        // A bundle under intentData takes priority over plain extras.
        if (getIntent().getBundleExtra("intentData") != null)
        {
            parseIntentData(getIntent().getBundleExtra("intentData"));
        }
        else if (getIntent().getExtras() != null)
        {
            parseTypeBundle(getIntent().getExtras());
            // filterView is still null at this point, so this returns at once; the filters get the
            // request later through onFilterReady.
            applyRequestToFilter();
        }

        // Parsing runs before super.onCreate, so the request and queryText are ready before the
        // base setup and initTitleBar use them.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        filterView = new SecondHouseFilterView(mFilterMenuView, this, this);
        // The menu presenter is not kept here; it is only given the filter view.
        new SecondHouseFilterMenuPresenterImpl(filterView);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The current filters are saved to history when the screen closes.
        saveHistory();
        super.onDestroy();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_second_hand_house_list);
    }


    @Override
    public String getUICode() {
        return "erShou/list";
    }

    private void initViews() {
        initTitleBar();
    }

    /**
     * Pushes the request's values into the filter bar; it does nothing until both exist, which is
     * why onFilterReady calls it again.
     */
    private void applyRequestToFilter() {
        if (filterView == null) {
            return;
        }

        if (request == null) {
            return;
        }
        filterView.restoreFromRequest(request);
    }

    private void initTitleBar() {
        // The map action is added before the chat button; the search box shows queryText, with the
        // recent-browse hint when that is empty.
        View titleView = View.inflate(mContext, R.layout.layout_second_house_list_title, null);
        mTitleBar.setCustomTitleView(titleView);
        mTitleBar.setDividerVisible(false);
        MyTitleBar.ImageAction mapAction = new SecondHandHouseListActivity$1(this, R.drawable.icon_title_gallery);
        mTitleBar.addAction(mapAction);
        MyTitleBar.FrameLayoutAction chatAction = new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null, R.id.leftaction_frame_layout);
        mTitleBar.addAction(chatAction);
        searchView = (MyTextView) titleView.findViewById(R.id.search_result_title);
        searchView.setText(queryText);
        searchView.setHint(R.string.latest_browse);
        titleView.findViewById(R.id.myLinearLayout1).setOnClickListener(new SecondHandHouseListActivity$2(this));
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {

        houseAdapter = new SecondHouseListAdapter(this);
        return houseAdapter;
    }

    @Override
    protected void loadData() {
        // Drops the previous header, since showHouseList adds a fresh one for each result page.
        if (headerView != null) {
            pullToRefreshListView.removeHeaderView(headerView);
        }

        request.city_id = sharedPreferencesFactory.getCityInfo().cityId;
        // Pages hold 20 items: page 0 starts at offset 0, and page 2 at offset 40.
        request.limit_offset = getPageIndex() * 20;
        request.limit_count = 20;

        // A suggestion condition is sent as is; otherwise the condition is built from the
        // request's fields by toString. Most filter callbacks clear sugCodition, so a filter
        // change switches to the built form.
        if (TextUtils.isEmpty(request.sugCodition)) {
            request.condition = request.toString();
        } else {
            request.condition = request.sugCodition;
        }

        presenter.loadMoreHouseList(request);
    }

    @Override
    protected void showNoDataRecommend() {
        // With a pending result, the empty list gets a recommendation view as header plus one
        // marker row; otherwise the base handling applies.
        if (pendingResult != null && pendingResult.getData() != null) {
            noDataView = new NoDataRecommendView(mContext);
            View alading_view = createHeaderView(pendingResult.data.app_aladin, pendingResult.data.agent, noDataView);
            if (alading_view != null) {
                noDataView.addHeaderView(alading_view);
            }
            noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            if (pendingResult != null && pendingResult.getData() != null) {
                noDataView.showRecommendations(pendingResult.getData().app_aladin, pendingResult.getData().recommend,request);
            }
            noDataAladin = pendingResult.getData().app_aladin;
            mIsNoMore = true;//数据不够显示无更多
            houseAdapter.setHeaderView(noDataView);
            List<HouseListBean> list = new ArrayList<>();
            HouseListBean bean = new HouseListBean();
            // This row holds no house; its title is a marker string.
            bean.title = "type_no_data_recommend";
            list.add(bean);

            setListData(list);
            reportSearchResult(pendingResult);
            pendingResult = null;
        } else {
            super.showNoDataRecommend();
        }
    }

    @Override
    public void showHouseList(BaseResultDataInfo<SecondHouseListBean> result) {
        pendingResult = result;
        List<HouseListBean> list = new ArrayList<>();
        // Total pages start at 0, so an error or a missing list reports no further pages.
        setTotalPages(0);

        if (null != result && null != result.data) {
            // The subscribe button mirrors the server flag: 0 means not subscribed, and any other
            // value means subscribed.
            if (filterView.getSortView() != null) {
                if (result.data.subscribe == 0) {
                    filterView.getSortView().setSubscribed(false);
                } else {
                    filterView.getSortView().setSubscribed(true);
                }
            }

            if (result.data.list != null) {
                // Only the first page reports the search and toasts the total count.
                if (getPageIndex() == 0) {
                    reportSearchResult(result);
                    ToastUtil.showToast(Tools.formatSpanned(getString(R.string.search_result_2), result.data.total_count).toString());
                }
                setTotalPages(calculateTotalPages(result.data.total_count));
                saveReadRecords(result.data.list);
                list.addAll(result.data.list);
                // A header is built for each page and removed again by the next loadData.
                headerView = createHeaderView(result.data.app_aladin, pendingResult.data.agent, pullToRefreshListView);
                if (headerView != null) {
                    pullToRefreshListView.addHeaderView(headerView);
                }

                // The community filter appears only when the server returns at least one option.
                if (result.data.community_filter != null && result.data.community_filter.options != null && result.data.community_filter.options.size() > 0) {
                    filterView.showCommunityFilter(result.data.community_filter);
                }

                // A value of 1 appends a marker row after the houses.
                if (result.data.house_too_few == 1)// 0无 1有
                {
                    HouseListBean bean = new HouseListBean();
                    bean.title = "type_house_too_few";
                    list.add(bean);
                }
                // Reached only when a list came back; showFocusGuide decides on its own whether to
                // show anything.
                showFocusGuide();
            }
            BootTimeUtil.logEnd(SecondHandHouseListActivity.class.getSimpleName());
        } else {
            ToastUtil.showToast(R.string.error);
            BootTimeUtil.logEnd(SecondHandHouseListActivity.class.getSimpleName());
        }
        // setListData runs on every path, with an empty list on error or when no list came back.
        setListData(list);
        pendingResult = null;
    }

    /**
     * Reports only when a condition has been set; the promoted card's schema goes along as url, or
     * null without a card. The caller must pass a result whose data is non-null.
     */
    private void reportSearchResult(BaseResultDataInfo<SecondHouseListBean> result) {
        if (null != request.condition) {
            String url = null;
            if (null != result.data.app_aladin) {
                url = result.data.app_aladin.schema;
            }
            DigUploadHelper.uploadHouseListRequestEvent("search_result", result.data.total_count, url, request);
        }
    }

    /**
     * Returns null when there is neither a promoted card nor an agent, so callers add no header;
     * otherwise it returns the root of a header built against parentView.
     */
    private View createHeaderView(@NonNull Alading app_aladin, AgentBean agent, ViewGroup parentView) {
        View result;
        if (app_aladin == null && agent == null) {
            result = null;
        } else {
            SecondHouseListHeaderView header = new SecondHouseListHeaderView(this, parentView, false);
            header.showHeader(app_aladin, agent);
            result = header.getRootView();
        }

        return result;
    }

    /**
     * Stores the page's houses in the read table, creating the store on first use; an empty list
     * is skipped, and an SQL failure is only printed.
     */
    protected void saveReadRecords(List<HouseListBean> beans) {
        if (beans.size() == 0) {
            return;
        }
        if (readTableStore == null) {
            readTableStore = new ReadTableStore(this);
        }
        try {
            readTableStore.saveList(beans);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int onSetTintColor() {
        return R.color.orange_color_ff6600;
    }

    /**
     * 打开地图模式
     */
    private void openMapMode(ArrayList<HouseListBean> info) {
        // The list goes to the map screen as a Serializable under info.
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putInt("id", 101);
        goToOthers(HouseListMapModeActivity.class, bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Clicks on views without a tag, or within 600 ms of the last handled click, are ignored.
        if (null != view.getTag() && shouldHandleClick()) {
            // Guide cards open their URL; every other row is treated as a house.
            if ("guide".equals(getListData().get(position).card_type)) {
                UrlSchemeUtils.openUrl(getListData().get(position).m_url, this);
            } else {
                // Marks the house read in storage, in its view and in the bean, so later rebinds
                // keep it checked.
                ReadFlagDataHelper.getInstance().postRecord(getListData().get(position));
                ((BaseListAdapter.ViewHolderSwitch) view.getTag()).setChecked(true);
                getListData().get(position).readFlag = true;
                Bundle bundle = new Bundle();
                bundle.putString("id", getListData().get(position).house_code);
                // On Lollipop and up, when the bean already holds both info and basic lists, the
                // detail screen gets it as prefill and the cover image is shared in a scene
                // transition; otherwise only the house code is passed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getListData().get(position).info_list != null && getListData().get(position).basic_list != null) {
                    bundle.putBoolean("init_pre", true);
                    bundle.putSerializable("pre_data", getListData().get(position));
                    Intent intent = new Intent(this, SecondHandHouseDetailActivity.class);
                    intent.putExtras(bundle);
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, new Pair<View, String>(((BaseHouseSellingListAdapter.ItemHolder) view.getTag()).coverImage, transitionName));
                    // Lets onResume fade the hidden subtitle and badge back in after returning.
                    clickedPosition = position;
                    hideView(((BaseHouseSellingListAdapter.ItemHolder) view.getTag()).subtitleView);
                    hideView(((BaseHouseSellingListAdapter.ItemHolder) view.getTag()).badgeView);
                    startActivity(intent, options.toBundle());
                } else {
                    goToOthers(SecondHandHouseDetailActivity.class, bundle);
                }

                // The reported position is one-based: position 0 is sent as 1.
                DigUploadHelper.uploadObjectEvent(String.valueOf(position + 1), request, getListData().get(position).house_code);
            }
        }
    }

    /**
     * Choosing an area clears sugCodition so loadData rebuilds the condition, and it empties the
     * map bounds, which onMapBoundsSelected sets.
     */
    @Override
    public void onAreaSelected(String areaRequest, String tabText, String AreaNameText, String districtText, String regionText) {
        request.sugCodition = null;
        request.areaRequest = areaRequest;
        request.areaTabText = tabText;
        request.areaNameText = AreaNameText;
        request.districtNameText = districtText;
        request.regionNameText = regionText;

        request.max_latitude = "";
        request.max_longitude = "";
        request.min_latitude = "";
        request.min_longitude = "";

        refreshData();
    }

    /**
     * Transition name paired with the tapped cover image.
     */
    private final String transitionName = "sharedView";
    /**
     * Position of the last house opened with a transition, or null when none is pending.
     */
    private Integer clickedPosition;


    /**
     * Maps an adapter position to a visible child: with first visible position 5, position 7 gives
     * child 2, and positions off screen give null.
     */
    public View getChildViewAt(int childIndex, ListView listView) {
        final int firstChildPosition = listView.getFirstVisiblePosition();
        return listView.getChildAt(childIndex - firstChildPosition);
    }

    /**
     * Expects at least four values in the order min longitude, max longitude, min latitude, max
     * latitude; shorter or null arrays are ignored. Picking bounds empties the area request, so
     * area and map filters do not combine.
     */
    @Override
    public void onMapBoundsSelected(double[] points) {
        if (null == points || points.length < 4) {
            return;
        }

        request.sugCodition = null;
        request.max_latitude = String.valueOf(points[3]);
        request.max_longitude = String.valueOf(points[1]);
        request.min_latitude = String.valueOf(points[2]);
        request.min_longitude = String.valueOf(points[0]);
        request.areaRequest = "";
        refreshData();
    }

    @Override
    public void onPriceSelected(String requestText, String tabText) {
        request.sugCodition = null;
        request.priceRequest = requestText;
        request.housePriceText = tabText;
        refreshData();
    }

    @Override
    public void onRoomSelected(String requestText, String roomTabText, String roomCountText) {
        request.sugCodition = null;
        request.roomRequest = requestText;
        request.roomTabText = roomTabText;
        request.roomCountText = roomCountText;
        refreshData();
    }

    @Override
    public void onMoreSelected(String requestText, String moreTabText, String tagText) {
        request.sugCodition = null;
        request.moreRequest = requestText;
        request.tagsText = tagText;
        refreshData();
    }

    /**
     * Sort and community changes keep sugCodition, unlike the other filter callbacks.
     */
    @Override
    public void onOrderSelected(String requestText) {
        request.order = requestText;
        refreshData();
    }

    @Override
    public void onCommunitySelected(String communityRequset, String communityText) {
        request.communityRequset = communityRequset;
        request.communityText = communityText;
        refreshData();
    }

    /**
     * When the filter bar reports it is ready, the request parsed at startup is applied to it.
     */
    @Override
    public void onFilterReady() {
        applyRequestToFilter();
    }

    /**
     * Empties the request and the filter bar together so they stay in step.
     */
    private void resetFilter() {
        if (request == null || filterView == null) {
            return;
        }

        request.clear();
        filterView.resetFilters();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // Request code 1 with a logged-in user toggles the follow state of the no-data card, if
        // one was shown.
        if (requestCode == 1 && MyApplication.getInstance().isLogin()) {
            if (noDataView != null && noDataAladin != null) {
                noDataView.toggleFollow(noDataAladin.id);
            }
        } else if (resultCode == 0 && data != null) {
            resetFilter();
            filterView.restoreAreaTab();
            parseTypeBundle(data);
            if (!TextUtils.isEmpty(queryText)) {
                searchView.setText(queryText);
            } else {
                searchView.setText("");
            }

            applyRequestToFilter();
            refreshData();
        }
    }

    /**
     * A nonzero type goes to parseTypeBundle; type 0, also the value when no type is stored, is a
     * plain search built from name, sug_data and optional history data.
     */
    private void parseIntentData(Bundle data) {
        int type = data.getInt("type");

        if (type != typeNone) {
            parseTypeBundle(data);
        } else {
            queryText = data.getString("name");
            SearchCommunitySuggestItem sug_data = (SearchCommunitySuggestItem) data.getSerializable("sug_data");
            // For a history entry, the stored request replaces the current one when present, and
            // its condition becomes the suggestion condition.
            if (data.getBoolean("search_is_history", false)) {

                if (data.getSerializable("data") != null) {
                    request = (SecondHandHosueListRequest) data.getSerializable("data");
                }

                request.sugCodition = request.condition;

                request.is_history = 1;
            } else {
                request.is_history = 0;
            }

            // A suggestion with an app_condition overrides that; without one, sugCodition is
            // cleared, which also drops the history condition.
            if (sug_data != null && !TextUtils.isEmpty(sug_data.app_condition)) {
                request.sugCodition = sug_data.app_condition;
                request.is_suggestion = 1;
            } else {
                request.is_suggestion = 0;
                request.sugCodition = null;
            }

            // The passed name wins over the request's stored text; sugQueryStr becomes rs plus the
            // keyword, so Park gives rsPark.
            if (!TextUtils.isEmpty(queryText)) {
                request.queryStringText = queryText;
                request.sugQueryStr = "rs" + queryText;
            } else if (!TextUtils.isEmpty(request.queryStringText)) {
                queryText = request.queryStringText;
            } else {
                request.sugQueryStr = "";
            }

            // An explicit condition in the bundle overrides every earlier choice.
            if (!TextUtils.isEmpty(data.getString("condition"))) {
                request.condition = data.getString("condition");
                request.sugCodition = request.condition;
            }
        }
    }

    /**
     * Rebuilds the request from a typed bundle; other types leave the request as is and only sync
     * the keyword.
     */
    private void parseTypeBundle(Bundle data) {
        switch (data.getInt("type")) {

            case typeRequest:
                // The stored request is taken over; sugCodition ends null, so loadData rebuilds
                // the condition from its fields.
                request = (SecondHandHosueListRequest) data.getSerializable("data");
                request.sugCodition = request.condition;
                request.is_history = 1;
                request.is_suggestion = 0;
                request.sugCodition = null;
                queryText = request.queryStringText;
                break;
            case typeSuggest:
                request = new SecondHandHosueListRequest();
                request.is_history = 0;
                request.is_suggestion = 1;
                String s = data.getString("sug_data");
                request.sugCodition = s;
                // The condition string also fills the fresh request's fields, so the filter bar
                // can show them later.
                new FilterConditionUtil().applyFilterCondition(request.sugCodition, request);
                queryText = data.getString("name", "");
                // Everything after the first rs is the keyword: bp400ep800rsMeadow yields Meadow
                // and so sugQueryStr rsMeadow.
                if (s != null && s.contains("rs")) {
                    int beginIndex = s.indexOf("rs") + "rs".length();
                    int endIndex = s.length();
                    queryText = s.substring(beginIndex, endIndex);
                }

                if (!TextUtils.isEmpty(queryText)) {
                    request.sugQueryStr = "rs" + queryText;
                }

                // After sugQueryStr is set, queryText switches to the title, which is what the
                // search box shows.
                queryText = data.getString("title", "");
                break;
        }

        // Keeps queryText and queryStringText in step; with neither set, both end empty and
        // sugQueryStr is cleared.
        if (!TextUtils.isEmpty(queryText)) {
            request.queryStringText = queryText;
        } else if (!TextUtils.isEmpty(request.queryStringText)) {
            queryText = request.queryStringText;
        } else {
            request.sugQueryStr = "";
            queryText = "";
        }
    }

    /**
     * Skipped when the request reports an empty history; SQL errors are logged, not thrown.
     */
    final void saveHistory() {
        if (!request.isHistoryEmpty()) {
            try {
                SecondHouseHistoryDaoHelper sale_helper = new SecondHouseHistoryDaoHelper(getApplicationContext());

                sale_helper.save(request);
            } catch (SQLException e) {
                LjLogUtil.error("filterSort", "SQLException is " + e.getMessage());
            }
        }
    }

    @Override
    public void onSubscribe() {
        // Guests are sent to login instead, and no subscription is sent.
        if (MyApplication.getInstance().isLogin()) {
            subscribeSearch();
        } else {
            goToOthers(UserLoginActivity.class);
        }
    }

    /**
     * Subscribes for the current city with the request's condition as loadData last built it; the
     * reply goes to the subscribe callback.
     */
    private void subscribeSearch() {
        APIService.createService(NetApiService$SecondHouse.class).submitSearchSunscribe(sharedPreferencesFactory.getCityInfo().cityId, request.condition).enqueue(
                new SecondHandHouseListActivity$3(this)
        );
    }

    private void showFocusGuide() {

        // Runs only for a city with the focus feature, while no flag is stored and the title bar
        // exists. The flag is stored right after posting, so the guide is posted at most once
        // while it stays stored.
        if (!CityConfigCacheHelper.getInstance().isCurrentCityFocus() ||
                !TextUtils.isEmpty(LjSpHelper.getInstance().getString("module_second_house", "is_show_focus_guide")) || mTitleBar == null) {
            return;
        }
        mTitleBar.post(new SecondHandHouseListActivity$4(this));

        LjSpHelper.getInstance().putString("module_second_house", "is_show_focus_guide", "SecondHandHouseListActivity");
    }


    private Guide guide;

    /**
     * Configures a guide builder with the title bar, the empty visibility listener and a focus
     * component, and keeps the built guide in guide.
     */
    final void showGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.a(mTitleBar)
                .i(2)
                .a(180)
                .e(0)
                .b(true)
                .c(false);
        builder.a(new SecondHandHouseListActivity$5(this));

        builder.a(new MyFocusComponent());

        guide = builder.a();
        guide.a(false);

        guide.a(this);
    }

    /**
     * Uses INVISIBLE rather than GONE so the row keeps its layout; views already hidden are left
     * alone.
     */
    private void hideView(View itemView) {
        if (itemView.getVisibility() == View.VISIBLE) {
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The first click is accepted, and a later one only if more than 600 ms passed since the last
     * accepted one: clicks at 0, 400 and 700 ms give true, false, true.
     */
    private boolean shouldHandleClick() {
        boolean result = true;
        long now = System.currentTimeMillis();
        if (null == lastClickTime) {
            lastClickTime = now;
        } else {
            if (now - lastClickTime > 600) {
                lastClickTime = now;
            } else {
                result = false;
            }
        }
        return result;
    }

    private Long lastClickTime;

    /**
     * Fades an INVISIBLE view back to full alpha over 60 ms; views in any other state are
     * untouched.
     */
    private void showViewFade(View subtitleView) {
        if (subtitleView.getVisibility() == View.INVISIBLE) {
            subtitleView.setAlpha(0);
            subtitleView.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(subtitleView, "alpha", 0f, 1f).setDuration(60).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The visible child for clickedPosition + 1 gets its subtitle and badge faded back in, and
        // clickedPosition is cleared so this runs once per click.
        if (clickedPosition != null) {
            View itemView = getChildViewAt(clickedPosition + 1, mListView);
            if (itemView != null) {
                Object tag = itemView.getTag();
                if (tag instanceof BaseHouseSellingListAdapter.ItemHolder) {
                    showViewFade(((BaseHouseSellingListAdapter.ItemHolder) tag).subtitleView);
                    showViewFade(((BaseHouseSellingListAdapter.ItemHolder) tag).badgeView);
                }
            }

            clickedPosition = null;
        }
    }
}
