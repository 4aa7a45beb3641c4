/*
 * Runs a search screen that offers live suggestions as the user types, shows past searches and,
 * when opened from the main page, lets the user pick a channel. Then it either starts a house list
 * activity or hands a request bundle back through backForResult. initIntentData picks the starting
 * channel from the launch bundle, and onCreate builds the views, fires a first suggestion request
 * and attaches a plugin fragment used for the xinfang channel. History comes from two DAO helpers,
 * drawn into cards for ershoufang and zufang, and from SearchHouseTable, drawn into a plain list
 * for other channels. The field channelId is shared state: every view toggle, history load and
 * launch branches on it, and switchChannel changes it at runtime.
 */
package com.torneza.android.common.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.SearchHouseHistoryAdapter;
import com.torneza.adapter.SearchSueggestAdapter;
import com.torneza.android.R;
import com.torneza.android.common.search.secd.RentSearchHistoryListCard;
import com.torneza.android.common.search.secd.SearchItemBean;
import com.torneza.android.common.search.secd.SecdSearchSugListCard;
import com.torneza.android.community.old.CommunityListActivity;
import com.torneza.android.homepage.data.HomePageCaCheHelper;
import com.torneza.android.homepage.model.HomePageUIConfig;
import com.torneza.android.rentalhouse.activity.RentHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.android.tradedhouse.activity.TradedSearchHouseListActivity;
import com.torneza.base.BaseLoadActivity;
import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.SearchCommunitySuggestData;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.bean.SearchCommunitySuggestResult;
import com.torneza.bean.SearchHouseHistory;
import com.torneza.common.db.RentHouseHistoryDaoHelper;
import com.torneza.common.db.SecondHouseHistoryDaoHelper;
import com.torneza.db.table.SearchHouseTable;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil.ChannelId;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.statistics.DigStatistics.DigUploadHelperNewHouse;
import com.torneza.view.MyEditText;
import com.torneza.view.MyTextView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.Factory;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import newhouse.event.SearchFragmentSwitchEvent;
import newhouse.event.SearchFragmentSwitchPluginEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own listener in several places: scroll events from both lists, item clicks
 * from the channel popup, row deletions from the history adapter, and the page id read by the
 * analytics SDK.
 */
public class SearchHouseSuggestActivity extends BaseLoadActivity<SearchCommunitySuggestResult> implements OnScrollListener, OnItemClickListener,
        SearchHouseHistoryAdapter.SearchHistoryDeleteListen, AnalyticsPageInfo {

    /**
     * These four views are bound by ButterKnife.bind in onCreate. mFlNewhouseSearch and mRlMain
     * are shown one at a time by showNewhouseSearch and showHouseList.
     */
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.fl_newhouse_search)
    FrameLayout mFlNewhouseSearch;
    @Bind(R.id.rl_main)
    RelativeLayout mRlMain;
    /**
     * Holds the root views of the history cards; showRentCard and showSecdCard pick which card
     * inside it is visible.
     */
    @Bind(R.id.fl_card_container)
    FrameLayout mCardContainer;

    /**
     * Replaced wholesale by the first suggestion group's items in handleSuggestResult.
     */
    List<SearchCommunitySuggestItem> suggestItems = new ArrayList<SearchCommunitySuggestItem>();
    /**
     * Rebuilt on every loadSecondHistory call; updateEmptyView reads its size to decide whether
     * the empty view shows for ershoufang.
     */
    List<SecondHandHosueListRequest> secondHistoryRequests = new ArrayList<SecondHandHosueListRequest>();
    /**
     * The zufang counterpart of secondHistoryRequests, rebuilt in loadRentHistory and read by
     * updateEmptyView.
     */
    List<RentHouseListRequest> rentHistoryRequests = new ArrayList<>();

    /**
     * Created in initViews only for channels other than xinfang. Each message it handles calls
     * reloadSuggestions, and onDestroy drops pending messages.
     */
    Handler messageHandler;
    /**
     * Seeded from the launch bundle's "name" and cleared by the clear button. rememberQueryText
     * overwrites it, so the next list bundle carries the chosen request's text.
     */
    String queryText;

    /**
     * Defaults to ershoufang. initIntentData, then initChannelPopup, then switchChannel may each
     * replace it.
     */
    private ConstantUtil.ChannelId channelId = ConstantUtil.ChannelId.ershoufang;
    private SearchHouseTable historyTable;
    private ListView historyListView;
    private SearchSueggestAdapter suggestAdapter;
    MyEditText searchEditText;

    private SearchHouseSuggestActivity.ChannelAdapter channelAdapter;
    private MyTextView channelLabel;
    private PopupWindow channelPopup;

    private FragmentManager fragmentManager;

    private Fragment newhouseFragment;

    /**
     * With fromSecondHomePage, this decides whether a search starts a new list activity or returns
     * through backForResult; fromMain alone also enables the channel popup.
     */
    private boolean fromMain = false;
    private boolean fromSecondHomePage = false;
    private ImageView clearButton;
    private View footerView;
    List<SearchHouseHistory> recentHistories;
    private SearchHouseHistoryAdapter historyAdapter;
    private TextView clearHistoryButton;
    private ListView suggestListView;
    private View emptyView;
    private HttpCall<BaseResultDataInfo<SearchCommunitySuggestData>> suggestCall;
    private SecondHouseHistoryDaoHelper secondHistoryHelper;
    private RentHouseHistoryDaoHelper rentHistoryHelper;
    SecdSearchSugListCard secdSugCard;
    private RentSearchHistoryListCard rentHistoryCard;

    /**
     * Returned by getAnalyticsPageId and changed only through setPageId.
     */
    private String pageId;

    @Override
    protected void initIntentData(Bundle bundle) {
        // "from" is read with no default and compared below; its value is the simple class name of
        // the screen that opened this one.
        String from = bundle.getString("from");
        intentArgs = bundle;
        fromMain = bundle.getBoolean("isFromMain", false);
        fromSecondHomePage = bundle.getBoolean("isFromSecondHouseHomePage", false);
        boolean isFromNewHouse = bundle.getBoolean("is_from_new_house", false);
        // The new-house flag is applied first, so a matching "from" below overrides it. For
        // example, is_from_new_house true with from equal to RentHouseListActivity's simple name
        // ends as zufang.
        if (isFromNewHouse) {
            channelId = ConstantUtil.ChannelId.xinfang;
        }

        if (from.equals(RentHouseListActivity.class.getSimpleName())) {
            channelId = ConstantUtil.ChannelId.zufang;
        } else if (from.equals(CommunityListActivity.class.getSimpleName())) {
            channelId = ConstantUtil.ChannelId.xiaoqu;
        } else if (from.equals(SecondHandHouseListActivity.class.getSimpleName())) {
            channelId = ConstantUtil.ChannelId.ershoufang;
        } else if (from.equals(TradedSearchHouseListActivity.class.getSimpleName())) {
            channelId = ConstantUtil.ChannelId.sold;
        }

        // queryText later fills the edit text in initViews and sets the clear button's visibility
        // in initTitleBar.
        queryText = bundle.getString("name", null);
        // intentArgs is the launch bundle itself, and initSearchFragment passes it to the plugin
        // fragment as arguments, so the fragment can read the channel name under "type".
        intentArgs.putString("type", channelId.name());
    }

    private Bundle intentArgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. initTitleBar finds the edit text, label and clear button that
        // initViews and bindListeners use. requestSuggestions reads the text initViews put in the
        // box. initSearchFragment runs last, so it sees the channelId that initChannelPopup may
        // have changed.
        setContentView(R.layout.activity_search_house_suggest);
        ButterKnife.bind(this);
        historyTable = new SearchHouseTable(getApplicationContext());
        initTitleBar();
        initViews();
        bindListeners();
        requestSuggestions();
        initSearchFragment(savedInstanceState);
    }

    @Override
    protected boolean hasPluginFragment() {
        return true;
    }

    @Override
    protected void registerEventBus() {
        // Registration lets onEvent receive SearchFragmentSwitchPluginEvent posts from the plugin
        // fragment.
        PluginEventBus.register(this);
    }

    @Override
    protected void unregisterEventBus() {
        PluginEventBus.unregister(this);
    }

    // 添加新房搜索联想页面
    private void initSearchFragment(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // After a restore, the FragmentManager has already recreated the tagged fragment, so it is
        // reused instead of building a second instance.
        if (savedInstanceState != null && fragmentManager.findFragmentByTag("tag_newhouse") != null) {
            newhouseFragment = fragmentManager.findFragmentByTag("tag_newhouse");
        } else {
            // The fragment is created by the plugin Factory from a module name and a class name,
            // then cast to a support Fragment.
            newhouseFragment = (Fragment) Factory.queryObject("newhouse", "newhouse.android.fragment.NewhouseSearchFragment");
        }
        newhouseFragment.setArguments(intentArgs);
        // Only a fragment not yet attached is committed. commitAllowingStateLoss avoids an
        // exception when the commit happens after state was saved, at the cost of losing the
        // commit on a later restore.
        if (!newhouseFragment.isAdded()) {
            fragmentManager.beginTransaction().replace(R.id.fl_newhouse_search, newhouseFragment, "tag_newhouse").commitAllowingStateLoss();
        }

        // Chooses the first visible pane: the fragment pane for xinfang, the history and
        // suggestion pane for every other channel.
        if (ConstantUtil.ChannelId.xinfang == channelId) {
            showNewhouseSearch();
        } else {
            showHouseList();
        }
    }

    /**
     * 搜索联想新房搜索，二手房、租房列表
     */
    private void showNewhouseSearch() {
        // The two panes are toggled as a pair, so exactly one of the fragment container and the
        // main layout is visible.
        mFlNewhouseSearch.setVisibility(View.VISIBLE);
        mRlMain.setVisibility(View.GONE);
    }

    private void showHouseList() {
        mFlNewhouseSearch.setVisibility(View.GONE);
        mRlMain.setVisibility(View.VISIBLE);
    }

    @Override
    public String getUICode() {
        // Two codes only: one for xinfang and one for all other channels. onItemClick passes the
        // result to setSchema.
        if (channelId == ConstantUtil.ChannelId.xinfang) {
            return "searchpage";
        }
        return "ershoulistsearch";
    }

    @Override
    public boolean isDigNewHouse() {
        // Drives which statistics helper records page views, and whether a leave event is recorded
        // at all.
        return channelId == ConstantUtil.ChannelId.xinfang;
    }

    @Override
    protected void savePvEvent() {
        if (isDigNewHouse()) {
            DigUploadHelperNewHouse.uploadNewHouseSimple();
        } else {
            DigUploadHelper.uploadDefaultEventAlt();
        }
    }

    @Override
    protected void saveLeaveEvent(long durationTime) {
        // Leave duration is uploaded only for xinfang; other channels record nothing on leave.
        if (isDigNewHouse()) {
            DigUploadHelperNewHouse.uploadNewHouseIdAlt(durationTime);
        }
    }

    /**
     * Set in onPause; the shown code never clears it.
     */
    boolean paused;

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume paused is false, so nothing happens. After any pause, each resume
        // posts a one-second delayed task that focuses the edit text and shows the soft keyboard.
        if (paused) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchEditText, 0);
                }
            }, 1000L);
        }
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // messageHandler is null when the screen opened on xinfang. Passing null removes every
        // pending callback and message so none runs after destroy.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Declared static and holding only a WeakReference, so a queued message does not keep the
     * activity alive. A message that arrives after the activity is collected is dropped.
     */
    static class MessageHandler extends Handler {

        WeakReference<SearchHouseSuggestActivity> outerHandler;

        MessageHandler(SearchHouseSuggestActivity activity, Looper looper) {
            super(looper);
            outerHandler = new WeakReference<SearchHouseSuggestActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SearchHouseSuggestActivity outActivity = outerHandler.get();
            if (outActivity != null) {
                outActivity.reloadSuggestions();
            }
        }
    }

    /**
     * Reloads history for the current channel, not suggestions. ershoufang and zufang read their
     * DAO helpers, other channels read the local table, and xinfang does nothing because its
     * fragment handles its own screen.
     */
    private void refreshSuggestions() {
        if (ConstantUtil.ChannelId.ershoufang == channelId) {
            loadSecondHistory();
        } else if (ConstantUtil.ChannelId.zufang == channelId) {
            loadRentHistory();
        } else if (ConstantUtil.ChannelId.xinfang != channelId) {
            loadLocalHistory();
        }
    }

    private void loadSecondHistory() {
        // ershoufang shows history in a card, so the plain history list is hidden first.
        if (historyListView != null) {
            historyListView.setVisibility(View.GONE);
        }
        List<SecondHandHosueListRequest> history = null;
        // The helper is rebuilt and kept in a field so clearSecondHistory can use it later. An
        // SQLException is only logged, which leaves history null and treats it as empty.
        try {
            secondHistoryHelper = new SecondHouseHistoryDaoHelper(getApplicationContext());
            history = secondHistoryHelper.findByCity();
            LjLogUtil.error("getHistory", "getHistory is " + history);
        } catch (SQLException e) {
            LjLogUtil.error("filterSort", "SQLException is " + e.getMessage());
        }

        // The empty state is chosen only when there is no history and the card reports no
        // subscriptions. With subscriptions but no history, the else branch still shows the card,
        // with an empty list.
        if (!CollectionUtils.isNotEmpty(history) && !secdSugCard.hasSubscribes()) {
            if (secdSugCard != null) {
                secdSugCard.setHistory((List) null);
                mCardContainer.setVisibility(View.GONE);
            }
            // Resetting to an empty list lets updateEmptyView see size zero and show the empty
            // view.
            secondHistoryRequests = new ArrayList<SecondHandHosueListRequest>();
            updateEmptyView();
        } else {
            hideEmptyView();
            if (secdSugCard != null) {
                mCardContainer.setVisibility(View.VISIBLE);
                // A fresh list is handed to the card on each load, so earlier contents never carry
                // over.
                secondHistoryRequests = new ArrayList<SecondHandHosueListRequest>();
                if (history != null) {
                    secondHistoryRequests.addAll(history);
                }
                secdSugCard.setHistory(secondHistoryRequests);
            }
        }
    }

    private void loadRentHistory() {
        if (historyListView != null) {
            historyListView.setVisibility(View.GONE);
        }
        List<RentHouseListRequest> history = null;
        try {
            // Same pattern as the ershoufang branch: the helper is kept for clearRentHistory, and
            // a database error leaves history null.
            rentHistoryHelper = new RentHouseHistoryDaoHelper(getApplicationContext());
            history = rentHistoryHelper.findByCity();
            LjLogUtil.error("getHistory", "getHistory is " + history);
        } catch (SQLException e) {
            LjLogUtil.error("filterSort", "SQLException is " + e.getMessage());
        }

        // Unlike ershoufang there is no subscription check here, so zufang shows the empty state
        // whenever its history is empty.
        if (CollectionUtils.isNotEmpty(history)) {
            hideEmptyView();
            if (rentHistoryCard != null) {
                mCardContainer.setVisibility(View.VISIBLE);
                rentHistoryRequests = new ArrayList<>();
                rentHistoryRequests.addAll(history);
                rentHistoryCard.showHistory(rentHistoryRequests);
            }
        } else {
            if (rentHistoryCard != null) {
                rentHistoryCard.showHistory(null);
                mCardContainer.setVisibility(View.GONE);
            }
            updateEmptyView();
        }
    }

    private void loadLocalHistory() {
        // Rows are filtered by channel name and the current city's id.
        List<SearchHouseHistory> history = historyTable.queryHistory(channelId.name(), sharedPreferencesFactory.getCityInfo().cityId);
        if (CollectionUtils.isNotEmpty(history)) {
            // At most ten entries are shown. For example, 14 rows become the first 10 through
            // subList, which is a view backed by the query result, not a copy.
            if (history.size() > 10) {
                recentHistories = history.subList(0, 10);
            } else {
                recentHistories = history;
            }
            // The adapter and its clear-all footer are built on first use only, so the footer is
            // added once.
            if (historyAdapter == null) {
                initHistoryAdapter();
            }
            historyAdapter.setChannelId(channelId);
            historyAdapter.setItems(recentHistories);
            showHistoryList();
        } else {
            // For channels outside ershoufang and zufang, updateEmptyState hides the list and card
            // container, while updateEmptyView leaves the empty view as it was.
            updateEmptyState();
        }
    }

    private void initTitleBar() {
        // The custom title layout supplies the clear button, the channel label and the search edit
        // text, which later methods look up through these fields.
        View titleBar = View.inflate(mContext, R.layout.search_title_bar, null);
        mTitleBar.setCustomView(titleBar);
        mTitleBar.setLeftVisible(false);
        mTitleBar.setDividerVisible(false);
        mTitleBar.setBackgroundResource(R.color.white_ffffff);

        clearButton = (ImageView) titleBar.findViewById(R.id.clear_button);
        updateClearButton(queryText);
        channelLabel = (MyTextView) titleBar.findViewById(R.id.channel_label);

        searchEditText = (MyEditText) titleBar.findViewById(R.id.search_edit_text);
        // The text action uses the cancel string and closes the screen the same way the back key
        // does.
        mTitleBar.addAction(new MyTitleBar.TextAction(getString(R.string.cancel)) {
            @Override
            public void performAction(View view) {
                closeSearch();
            }
        });
    }

    private void initViews() {
        emptyView = findViewById(R.id.empty_history);
        suggestAdapter = new SearchSueggestAdapter(getApplicationContext());
        suggestAdapter.setItems(suggestItems);
        // Without the main-page entry the channel label is hidden, and the edit text's left
        // padding is set to 10 dp, keeping the other three paddings. From the main page the popup
        // is built instead, which may replace channelId.
        if (!fromMain) {
            channelLabel.setVisibility(View.GONE);
            int newPadding = DensityUtil.dpToPx(this, 10f);
            int paddingRight = searchEditText.getPaddingRight();
            int paddingTop = searchEditText.getPaddingTop();
            int paddingBottom = searchEditText.getPaddingBottom();
            searchEditText.setPadding(newPadding, paddingTop, paddingRight, paddingBottom);
        } else {
            initChannelPopup();
        }
        // The label is set after the popup step, so it shows the channel initChannelPopup may have
        // chosen.
        channelLabel.setText(channelId.getChineseCharacter());
        // The text watcher is not attached until bindListeners, so this setText requests nothing;
        // onCreate calls requestSuggestions itself afterwards.
        searchEditText.setText(queryText);

        suggestListView = (ListView) findViewById(R.id.suggestions);
        suggestListView.setAdapter(suggestAdapter);
        // The suggestion list stays hidden until a request returns at least one item.
        suggestListView.setVisibility(View.GONE);
        suggestListView.setOnScrollListener(this);
        suggestAdapter.setShowExtra(false);

        historyListView = (ListView) findViewById(R.id.history_list);

        // Every channel other than ershoufang, including xinfang and xiaoqu, builds the rent card
        // and takes the rent page id here.
        if (channelId == ConstantUtil.ChannelId.ershoufang) {
            setPageId("ershoulistsearch");
            initSecdSugCard();
        } else {
            setPageId("rent/list/search");
            initRentHistoryCard();
        }
        // History is loaded only after the card exists, because the load methods fill the card.
        refreshSuggestions();

        searchEditText.setHint(UIUtils.getString(R.string.search_hint));

        // The handler is bound to the looper of the current thread, here the main thread, so its
        // messages run there.
        if (channelId != ConstantUtil.ChannelId.xinfang) {
            Looper myLooper = Looper.myLooper();
            messageHandler = new MessageHandler(this, myLooper);
            // The recommendation reload runs on a new background thread, and only when the
            // ershoufang card was built.
            new Thread() {
                @Override
                public void run() {
                    if (secdSugCard != null) {
                        secdSugCard.reLoadRecommend();
                    }
                }
            }.start();
        }
    }

    /**
     * 初始化租房历史列表
     */
    private void initRentHistoryCard() {
        // The plain history list is not used for this channel. The listener sends the card's close
        // requests to closeSearch and its history taps to openRentList.
        historyListView.setVisibility(View.GONE);
        RentSearchHistoryListCard.RentSearchListenerAdapter listener = new RentSearchHistoryListCard.RentSearchListenerAdapter() {
            @Override
            public void closePage() {
                closeSearch();
            }

            @Override
            public void openSearchResultList(RentHouseListRequest request) {
                openRentList(request);
            }
        };
        rentHistoryCard = new RentSearchHistoryListCard(this, mCardContainer, false, listener);
        // The card's root view goes into the shared container. showRentCard builds the card only
        // when the field is null, so it is not added twice.
        mCardContainer.addView(rentHistoryCard.getRootView());
    }

    private void initSecdSugCard() {
        // The listener routes the card's three callbacks: suggestion taps go to openSearchItem,
        // history taps to openSecondHandList, and close to closeSearch.
        historyListView.setVisibility(View.GONE);
        SecdSearchSugListCard.SecdSugCardListenerAdapter listener = new SecdSearchSugListCard.SecdSugCardListenerAdapter() {
            @Override
            public void gotoSearchHouseActivity(SearchItemBean item) {
                openSearchItem(item);
            }

            @Override
            public void openSearchResultList(SecondHandHosueListRequest request) {
                openSecondHandList(request);
            }

            @Override
            public void closePage() {
                closeSearch();
            }
        };
        secdSugCard = new SecdSearchSugListCard(this, mCardContainer, false, listener);
        mCardContainer.addView(secdSugCard.getRootView());
        // When the card reports that it has subscriptions, the empty view is hidden outright;
        // otherwise the history count decides through updateEmptyView.
        secdSugCard.setSubscribeResultListener(new SecdSearchSugListCard.SubscribeResultListener() {
            @Override
            public void onDataTransFinish(boolean hasSubscribe) {
                if (hasSubscribe) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    updateEmptyView();
                }
            }
        });
    }

    /**
     * The entry point MessageHandler uses to reach the private refresh logic.
     */
    final void reloadSuggestions() {
        refreshSuggestions();
    }

    private void initHistoryAdapter() {
        // The footer's clear button shares the activity's onClick, where the clear_button1 case
        // wipes the city's local history.
        footerView = View.inflate(getApplicationContext(), R.layout.footer_clear_search_history, null);
        clearHistoryButton = (TextView) footerView.findViewById(R.id.clear_button1);
        clearHistoryButton.setOnClickListener(this);
        // The footer is added before setAdapter, which older ListView versions require.
        historyListView.addFooterView(footerView);
        historyAdapter = new SearchHouseHistoryAdapter(getApplicationContext());
        historyAdapter.setDeleteListener(this);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnScrollListener(this);
        historyListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes recentHistories directly, and the saved type is passed
                // on, so startSearch's history bit test sees the stored value.
                SearchHouseHistory history = recentHistories.get(position);
                startSearch(history.content, null, -1, history.type);
            }
        });
    }

    private void bindListeners() {
        // Both views route to the activity's onClick switch.
        clearButton.setOnClickListener(this);
        channelLabel.setOnClickListener(this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the programmatic setText calls in onClick and
                // switchChannel, triggers a new suggestion request.
                requestSuggestions();
            }
        });

        searchEditText.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action searches the typed text with type 0, which has no
                // history bit, and with no suggestion item and position -1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch(searchEditText.getText().toString(), null, -1, 0);
                    return true;
                }
                return false;
            }
        });

        suggestListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchCommunitySuggestItem item = (SearchCommunitySuggestItem) suggestListView.getAdapter().getItem(position);
                // Manual items search the typed text, other items search their own text. Both pass
                // type 1, so 1 & 2 is 0 and the search is not marked as history.
                if (item.isManual) {
                    startSearch(searchEditText.getText().toString(), item, position, 1);
                } else {
                    startSearch(item.text, item, position, 1);
                }

            }
        });
    }

    private void initChannelPopup() {

        // Channels are collected in config order: ershoufang or xinfang for each buy-house entry
        // whose action URL matches, then zufang once if any rent entries exist. Duplicate matches
        // are not filtered.
        List<ConstantUtil.ChannelId> validChannelIds = new ArrayList<ConstantUtil.ChannelId>();

        HomePageUIConfig homePageUIConfig = HomePageCaCheHelper.getInstance().getUIConfig();

        if (homePageUIConfig != null && homePageUIConfig.getBuyHouse() != null && homePageUIConfig.getBuyHouse().size() > 0) {

            for (HomePageUIConfig.IconBtnBean item : homePageUIConfig.getBuyHouse()) {
                String url = item.getActionUrl();
                // Lowercasing makes the contains checks below case-insensitive. An entry whose URL
                // matches none of the three patterns adds nothing.
                url = url.toLowerCase();
                if (url.contains("cydetec://ershou/homepage") || url.contains("cydetec://ershou/list")) {
                    validChannelIds.add(ConstantUtil.ChannelId.ershoufang);
                } else if (url.contains("cydetec://newhouse/list")) {
                    validChannelIds.add(ConstantUtil.ChannelId.xinfang);
                }
            }

            if (homePageUIConfig.getRentHouse() != null && homePageUIConfig.getRentHouse().size() > 0) {
                validChannelIds.add(ConstantUtil.ChannelId.zufang);
            }
        }

        // When nothing matched, the popup and adapter stay null; onClick checks channelPopup for
        // null before using it.
        if (validChannelIds.size() > 0) {
            channelAdapter = new ChannelAdapter(this, this, validChannelIds);
            // The first configured channel replaces whatever initIntentData chose from the launch
            // bundle.
            channelId = validChannelIds.get(0);
            channelAdapter.setSelectedChannel(channelId);
            View contentView = View.inflate(getApplicationContext(), R.layout.admin_dialog_choose_image, null);
            ListView list = (ListView) contentView.findViewById(R.id.lv_choose_image);
            channelPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent background together with focusable lets a touch outside the popup
            // dismiss it.
            channelPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            channelPopup.setFocusable(true);
            list.setAdapter(channelAdapter);
            // Popup row clicks reach the activity's own onItemClick, which switches channels.
            list.setOnItemClickListener(this);
        }

    }

    private void handleSuggestResult(BaseResultDataInfo<SearchCommunitySuggestData> result) {
        if (result != null && result.data != null && result.data.groups != null && result.data.groups.size() > 0) {
            // Only the first group is used. An empty groups list hides the suggestion list.
            if (result.data.groups.get(0) != null) {
                if (CollectionUtils.isNotEmpty(result.data.groups.get(0).items)) {
                    showSuggestList();
                    // The reference is replaced and pushed to the adapter. setSelection(0) scrolls
                    // back to the top for the new query.
                    suggestItems = result.data.groups.get(0).items;
                    suggestAdapter.setItems(suggestItems);
                    suggestListView.setSelection(0);
                    return;
                }
            }
        }
        // Any other result shape is reached here and hides the list: a null result or data, a null
        // first group, or a first group with no items.
        hideSuggestList();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; this switch only adds the title-bar and
        // footer ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.channel_label:
                if (channelPopup != null) {
                    if (channelPopup.isShowing())
                        channelPopup.dismiss();
                    else {
                        // A second tap while showing dismisses. Otherwise the popup drops below
                        // the label, shifted 3 dp left and 5 dp up.
                        channelPopup.showAsDropDown(channelLabel, -DensityUtil.dpToPx(getApplicationContext(), 3f), -DensityUtil.dpToPx(getApplicationContext(), 5f));
                    }
                }
                break;
            case R.id.clear_button:
                // Clearing the text fires the watcher, which cancels any pending suggestion call
                // and hides the list. refreshSuggestions then redraws history.
                searchEditText.setText("");
                queryText = "";
                refreshSuggestions();
                break;
            case R.id.clear_button1:
                // Removes the stored local history for the current city id, then switches to the
                // empty state.
                historyTable.deleteHistoryByKeyword(sharedPreferencesFactory.getCityInfo().cityId);
                updateEmptyState();
                break;
            default:
                break;
        }
    }

    final void clearSecondHistory() {
        // The helper exists only after loadSecondHistory has run; before that, this does nothing.
        // A database error is printed and the history stays.
        if (secondHistoryHelper != null) {
            try {
                secondHistoryHelper.clearByCity();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    final void clearRentHistory() {
        if (rentHistoryHelper != null) {
            try {
                rentHistoryHelper.clearByCity();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private void openSecondHandList(SecondHandHosueListRequest laOuterInstanceSearchRequest) {
        // The keyboard is hidden before leaving. rememberQueryText runs first so the "name" entry
        // carries the request's own text when it has one.
        hideInputWindow();
        rememberQueryText(laOuterInstanceSearchRequest);
        // From the main page or the second-house home page, a new list activity starts with the
        // history flag set and position -1. Otherwise the built request bundle is handed to
        // backForResult with request code 0.
        if (fromMain || fromSecondHomePage) {
            Bundle data = new Bundle();
            data.putString("name", queryText);
            data.putSerializable("data", laOuterInstanceSearchRequest);
            data.putBoolean("search_is_history", true);
            data.putString("from", "SearchHouseSuggestActivity");
            data.putInt("sug_position", -1);
            data.putSerializable("sug_data", null);
            goToOthers(SecondHandHouseListActivity.class, data);
        } else {
            Bundle buildRequestBundle = SecondHandHouseListActivity.buildRequestBundle(laOuterInstanceSearchRequest);
            backForResult(SecondHandHouseListActivity.class, buildRequestBundle, 0);
        }
    }

    private void openRentList(RentHouseListRequest laOuterInstanceSearchRequest) {
        hideInputWindow();
        // Only fromMain chooses the direct launch here, and queryText is not updated from the
        // request, so "name" keeps the current text.
        if (fromMain) {
            Bundle data = new Bundle();
            data.putString("name", queryText);
            data.putSerializable("data", laOuterInstanceSearchRequest);
            data.putBoolean("search_is_history", true);
            data.putString("from", "SearchHouseSuggestActivity");
            data.putInt("sug_position", -1);
            data.putSerializable("sug_data", null);
            goToOthers(RentHouseListActivity.class, data);
        } else {
            Bundle buildRequestBundle = RentHouseListActivity.createRequestBundle(laOuterInstanceSearchRequest);
            backForResult(RentHouseListActivity.class, buildRequestBundle, 0);
        }
    }

    private void openSearchItem(SearchItemBean item) {
        hideInputWindow();
        // Both branches build the same suggest bundle. The direct-launch branch also sets the
        // history flag to false and records this screen as the source.
        if (!fromMain && !fromSecondHomePage) {
            Bundle buildRequestBundle = SecondHandHouseListActivity.buildSuggestBundle(item.getKeyword(), item.getCondition());
            backForResult(SecondHandHouseListActivity.class, buildRequestBundle, 0);
        } else {
            Bundle buildRequestBundle = SecondHandHouseListActivity.buildSuggestBundle(item.getKeyword(), item.getCondition());
            buildRequestBundle.putBoolean("search_is_history", false);
            buildRequestBundle.putString("from", "SearchHouseSuggestActivity");
            Intent intent = new Intent(SearchHouseSuggestActivity.this, SecondHandHouseListActivity.class);
            intent.putExtras(buildRequestBundle);
            startActivity(intent);
        }
    }

    private void rememberQueryText(SecondHandHosueListRequest laOuterInstanceSearchRequest) {
        // A null request or empty text leaves the previous queryText in place.
        if (laOuterInstanceSearchRequest != null && !TextUtils.isEmpty(laOuterInstanceSearchRequest.queryStringText)) {
            queryText = laOuterInstanceSearchRequest.queryStringText;
        }
    }

    final void startSearch(String searchText, SearchCommunitySuggestItem suggestItem, int position, int historyType) {
        hideInputWindow();
        // For zufang this table write is separate from the RentHouseHistoryDaoHelper history that
        // loadRentHistory displays.
        if (!Tools.isEmpty(searchText) && (channelId != ConstantUtil.ChannelId.ershoufang)) {// 二手房不存历史
            historyTable.saveHistory(searchText, channelId.name(), sharedPreferencesFactory.getCityInfo().cityId);
        }

        // bit 2 of the type marks a search started from history
        boolean isHistory = (historyType & 2) == 2;

        // This shared bundle is used only by the xiaoqu, school, ershoufang_ditie and sold
        // branches; ershoufang and zufang build their own bundles below.
        Bundle data = new Bundle();
        data.putString("name", searchText);
        data.putString("from", "SearchHouseSuggestActivity");
        data.putInt("sug_position", position);
        data.putSerializable("sug_data", suggestItem);
        data.putBoolean("search_is_history", isHistory);
        data.putInt("type", historyType);

        switch (channelId) {
            case ershoufang:
                // With a suggestion, the list opens with the suggestion's text and its
                // app_condition. Without one, the typed text is used with an empty condition.
                if (fromMain || fromSecondHomePage) {
                    if (suggestItem != null) {
                        Intent intent = new Intent(SearchHouseSuggestActivity.this, SecondHandHouseListActivity.class);
                        intent.putExtras(SecondHandHouseListActivity.buildSuggestBundle(suggestItem.text, suggestItem.app_condition));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SearchHouseSuggestActivity.this, SecondHandHouseListActivity.class);
                        intent.putExtras(SecondHandHouseListActivity.buildNamedSuggestBundle(searchText, ""));
                        startActivity(intent);
                    }
                } else {
                    if (suggestItem != null) {
                        // The return path uses searchText, not suggestItem.text. The two match for
                        // non-manual items, and for manual items searchText is what the user
                        // typed.
                        Bundle secondBundle = SecondHandHouseListActivity.buildSuggestBundle(searchText, suggestItem.app_condition);
                        backForResult(SecondHandHouseListActivity.class, secondBundle, 0);
                    } else {
                        backForResult(SecondHandHouseListActivity.class, SecondHandHouseListActivity.buildNamedSuggestBundle(searchText, ""), 0);
                    }
                }
                break;
            case zufang:
                // zufang branches on fromMain alone. fromSecondHomePage has no effect for this
                // channel.
                if (!fromMain) {
                    if (suggestItem != null) {
                        Bundle createSucceeBundle = RentHouseListActivity.createSuggestBundle(searchText, suggestItem.app_condition);
                        backForResult(SearchHouseSuggestActivity.class, createSucceeBundle, 0);
                    } else {
                        backForResult(SearchHouseSuggestActivity.class, RentHouseListActivity.createNamedSuggestBundle(searchText, ""), 0);
                    }
                } else {
                    if (suggestItem != null) {
                        Intent intent = new Intent(SearchHouseSuggestActivity.this, RentHouseListActivity.class);
                        intent.putExtras(RentHouseListActivity.createSuggestBundle(suggestItem.text, suggestItem.app_condition));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SearchHouseSuggestActivity.this, RentHouseListActivity.class);
                        intent.putExtras(RentHouseListActivity.createNamedSuggestBundle(searchText, ""));
                        startActivity(intent);
                    }
                }
                break;
            case xiaoqu:
                // Each remaining channel adds its own channel_id code to the shared bundle and
                // returns it through backForResult. xinfang falls to the default case, and apart
                // from the history write nothing else happens.
                data.putInt("channel_id", 6);
                backForResult(SearchHouseSuggestActivity.class, data, 0);
                break;
            case school:
                data.putInt("channel_id", 12);
                backForResult(SearchHouseSuggestActivity.class, data, 0);
                break;
            case ershoufang_ditie:
                data.putInt("channel_id", 11);
                backForResult(SearchHouseSuggestActivity.class, data, 0);
                break;
            case sold:
                data.putInt("channel_id", 15);
                backForResult(SearchHouseSuggestActivity.class, data, 0);
                break;
            default:
                break;
        }
    }

    final void showHistoryList() {
        hideEmptyView();
        // Card channels show the container and other channels show the plain list. The suggestion
        // list is always hidden, so history and suggestions never appear together.
        if (channelId == ConstantUtil.ChannelId.ershoufang || ChannelId.zufang == channelId) {
            mCardContainer.setVisibility(View.VISIBLE);
            historyListView.setVisibility(View.GONE);
        } else {
            mCardContainer.setVisibility(View.GONE);
            historyListView.setVisibility(View.VISIBLE);
        }
        suggestListView.setVisibility(View.GONE);
    }

    final void updateEmptyState() {
        // When ershoufang has subscriptions, its card is collapsed instead of hiding everything
        // and showing the empty view.
        if (channelId == ConstantUtil.ChannelId.ershoufang && secdSugCard.hasSubscribes()) {
            secdSugCard.collapse();
        } else {
            historyListView.setVisibility(View.GONE);
            mCardContainer.setVisibility(View.GONE);
            updateEmptyView();
        }
    }

    private void updateEmptyView() {
        // Only ershoufang and zufang change the empty view, each from its own request list. Any
        // other channel leaves it as it was.
        if (ChannelId.ershoufang == channelId) {
            if (secondHistoryRequests != null && secondHistoryRequests.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (ChannelId.zufang == channelId) {
            if (rentHistoryRequests != null && rentHistoryRequests.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }


    private void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    private void showSuggestList() {
        // Suggestions take over the whole area: the card container, history list and empty view
        // are all hidden.
        mCardContainer.setVisibility(View.GONE);
        historyListView.setVisibility(View.GONE);
        hideEmptyView();
        suggestListView.setVisibility(View.VISIBLE);
    }

    private void hideSuggestList() {
        suggestListView.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        closeSearch();
    }

    final void closeSearch() {
        // The back key also ends here, so the keyboard is hidden on every exit path from this
        // screen.
        finish();
        hideInputWindow();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Registered on both the suggestion and history lists: starting a finger-driven scroll
            // hides the keyboard, while fling and idle do nothing.
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                hideInputWindow();
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


    final void requestSuggestions() {
        String text = searchEditText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // The previous call is cancelled before a new one is enqueued, so a slow older
            // response cannot overwrite suggestions for newer text.
            if (suggestCall != null) {
                suggestCall.cancel();
            }
            // The request carries the current city id, the typed text and the channel name, so
            // switching channels changes which suggestions come back.
            suggestCall = APIService.createService(NetApiService.class).getSearchSuggestionIndex(sharedPreferencesFactory.getCityInfo().cityId, text, channelId.name());
            suggestCall.enqueue(new APIService.CustomCallBack<BaseResultDataInfo<SearchCommunitySuggestData>>() {

                @Override
                public void onSuccess(BaseResultDataInfo<SearchCommunitySuggestData> result) {
                    handleSuggestResult(result);
                }

                @Override
                public void onOtherCode(BaseResultDataInfo<SearchCommunitySuggestData> arg0) {
                    hideSuggestList();
                }

                @Override
                public void onFailed(String arg0) {
                    hideSuggestList();
                }
            });

        } else {
            // Empty text cancels any call in flight and hides the list without contacting the
            // server.
            if (suggestCall != null) {
                suggestCall.cancel();
            }
            hideSuggestList();
        }
    }

    private void updateClearButton(String text) {
        // The clear button shows only while there is text; it is driven by onTextChanged and by
        // the initial query.
        if (!TextUtils.isEmpty(text)) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteHistory(int position) {
        // The position comes from the history adapter and indexes recentHistories, which the
        // adapter was given by loadLocalHistory.
        SearchHouseHistory historyItem = recentHistories.get(position);
        // When recentHistories is a subList view, because more than ten rows were found, removing
        // from it also removes from the backing query list.
        recentHistories.remove(position);
        if (historyItem != null) {
            // The stored row is deleted by its _id, so deleting one entry never removes other rows
            // with the same text.
            historyTable.deleteHistory(historyItem._id);
        }
        // The adapter is refreshed while entries remain; removing the last one switches to the
        // empty state.
        if (!recentHistories.isEmpty()) {
            historyAdapter.notifyDataSetChanged();
        } else {
            updateEmptyState();
        }
    }

    @Override
    public String getAnalyticsPageId() {
        return pageId;
    }

    private void setPageId(String pageId) {
        this.pageId = pageId;
        // The analytics SDK is notified on each call, so each channel switch counts as a new page
        // shown.
        AnalyticsSdk.notifyPageShown(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChannelId newTab = channelAdapter.getChannel(position);
        channelPopup.dismiss();
        // getUICode is read before switchChannel updates channelId, so it reflects the channel
        // being left.
        setSchema(getUICode());
        switchChannel(newTab, searchEditText.getText().toString());
    }



    @Subscribe
    public void onEvent(SearchFragmentSwitchPluginEvent event) {
        // Lets the plugin fragment move the screen to another channel, carrying the fragment's
        // search text.
        switchChannel(event.getChannelId(), event.getSearchText());
    }

    public void switchChannel(ChannelId nowChannelId, String searchText) {
        this.channelId = nowChannelId;

        // Switching to xinfang shows the fragment pane and forwards the current text in a
        // SearchFragmentSwitchEvent. The label, popup selection and page id are left unchanged.
        if (ConstantUtil.ChannelId.xinfang == this.channelId) {
            showNewhouseSearch();
            PluginEventBus.post(new SearchFragmentSwitchEvent(channelId, String.valueOf(searchEditText.getText())));
        } else {
            // Only zufang and ershoufang change the page id and card. Any other non-xinfang
            // channel keeps whichever card was showing.
            if (ConstantUtil.ChannelId.zufang == channelId) {
                setPageId("rent/list/search");
                showRentCard();
            } else if (ConstantUtil.ChannelId.ershoufang == channelId) {
                setPageId("ershoulistsearch");
                showSecdCard();
            }
            channelAdapter.setSelectedChannel(channelId);
            channelLabel.setText(channelId.getChineseCharacter());
            // Either setText fires the watcher, which already requests suggestions for the new
            // text and channel.
            if (Tools.isNotEmpty(searchText)) {
                searchEditText.setText(searchText);
            } else {
                searchEditText.setText("");
            }
            // A visible suggestion list is refreshed for the new channel; otherwise that channel's
            // history is reloaded into its card.
            if (suggestListView.isShown()) {
                requestSuggestions();
            } else {
                refreshSuggestions();
            }
            showHouseList();
        }
    }

    private void showRentCard() {
        // The rent card is built on first use. The ershoufang card, if present, is hidden so only
        // one card root shows in the container.
        if (rentHistoryCard == null) {
            initRentHistoryCard();
        }
        if (secdSugCard != null) {
            secdSugCard.getRootView().setVisibility(View.GONE);
        }
        rentHistoryCard.getRootView().setVisibility(View.VISIBLE);
    }

    private void showSecdCard() {
        // Mirror of showRentCard: the rent card is hidden and the ershoufang card is built on
        // first use, then shown.
        if (rentHistoryCard != null) {
            rentHistoryCard.getRootView().setVisibility(View.GONE);
        }
        if (secdSugCard == null) {
            initSecdSugCard();
        }
        secdSugCard.getRootView().setVisibility(View.VISIBLE);
    }

    /**
     * Rows of the channel popup: one channel name per row, the selected channel in bold.
     */
    static class ChannelAdapter extends android.widget.BaseAdapter {
        private final Context context;
        private final List<ConstantUtil.ChannelId> channels;
        /**
         * Compared by identity in getView to pick the bold row.
         */
        private ConstantUtil.ChannelId selected;

        ChannelAdapter(Context context, SearchHouseSuggestActivity activity, List<ConstantUtil.ChannelId> channels) {
            this.context = context;
            this.channels = channels;
        }

        void setSelectedChannel(ConstantUtil.ChannelId channel) {
            this.selected = channel;
            // Redraws the rows so the bold moves to the new selection.
            notifyDataSetChanged();
        }

        ConstantUtil.ChannelId getChannel(int position) {
            return channels.get(position);
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public Object getItem(int position) {
            return channels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only if it is a TextView; otherwise a new one is made.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            // Converts 12 dp to pixels using the screen density. For example, a density of 2.0
            // gives 24 px on each side.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            ConstantUtil.ChannelId channel = channels.get(position);
            row.setText(channel.getChineseCharacter());
            row.setTypeface(null, channel == selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            return row;
        }
    }
}
