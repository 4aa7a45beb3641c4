/*
 * Drives a house search screen: the title bar supplies typed text, a search action object fills a
 * suggest list and a history list, and a chosen item becomes an intent that either goes back to
 * the calling activity or opens a new screen. The action is built by SearchHistoryFactory from the
 * static SearchActivity.searchKeyword in createView. It is wired to the lists and callbacks in
 * bindSearchAction, and it is rebuilt when a house type is picked. The action's callbacks decide
 * which of the suggest list, the history list and the empty layout is visible. A network flag,
 * updated by RefreshEvent on the event bus, keeps suggestions hidden while offline.
 */
package com.module.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bean.search.HistoryItemBean;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseFragment;
import com.framework.component.module.base.TitleBarLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.search.action.BaseSearchHouseAction;
import com.module.search.action.SearchHistoryFactory;
import com.module.search.activity.SearchActivity;
import com.module.search.interfaces.HotHouseResultCallback;
import com.module.search.interfaces.SuggestResultCallback;
import com.module.search.type.SearchType;
import com.module.search.view.SearchTitleBarStyle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHouseFragment extends BaseFragment implements BaseSearchHouseAction.DataChangeListener, HotHouseResultCallback, SuggestResultCallback,
		SearchTitleBarStyle.OnSearchTitleActionListener {
	private ListView suggestListView;
	private ListView historyListView;
	private LinearLayout emptyHistoryLayout;
	private SearchTitleBarStyle titleBarStyle;
	/**
	 * Hint set from outside. When it is null or empty, onTitleBarCreated falls back to the
	 * action's titleRes string.
	 */
	private String searchHint;
	private String searchText;
	/**
	 * Only read when a search is submitted, where it is passed to analytics as the third argument.
	 */
	private String keyword;
    /**
     * Assigned in createView and replaced in onHouseTypeSelected. Every binding and callback uses
     * the instance held here at call time.
     */
    BaseSearchHouseAction searchAction;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

    /**
     * Starts true. It is sampled in bindSearchAction and updated by RefreshEvent, and
     * onSuggestResult hides the suggest list while it is false.
     */
    private boolean networkAvailable = true;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both objects are created here because createTitleBarBuilder reads titleBarStyle and
		// onTitleBarCreated reads searchAction.titleRes.
		titleBarStyle = new SearchTitleBarStyle(activity);
		searchAction=SearchHistoryFactory.create(getActivity(),SearchActivity.searchKeyword);
        searchAction.resetAdapter();
		return UIUtils.inflateView(R.layout.activity_search_house_suggest);
	}

	@Override
	protected TitleBarLayout.Builder createTitleBarBuilder() {
		return new TitleBarLayout.Builder(activity).setTitleBar(titleBarStyle);
	}

	@Override
	protected void onTitleBarCreated(View titleBarView) {
		// The house type selector is shown only in search-all mode. Every other mode hides it.
		int houseVisibility=View.VISIBLE;
		if(!SearchHistoryFactory.isSearchAll(SearchActivity.searchKeyword)){
			houseVisibility=View.GONE;
		}
		titleBarStyle.setHouseTypeViewVisible(houseVisibility);
		searchHint = TextUtils.isEmpty(searchHint) ? getString(searchAction.titleRes) : searchHint;
		titleBarStyle.setOnSearchTitleActionListener(this);
		titleBarStyle.setSearchViewHint(searchHint);
	}

	public void setSearchHint(String searchHint) {
		this.searchHint = searchHint;
	}

	public void setInitialSearchText(String searchText) {
		this.searchText = searchText;
	}

	@Override
	public void onContentViewCreated(View rootView) {
		rootView.setFitsSystemWindows(true);
		historyListView = (ListView) rootView.findViewById(R.id.lv_search_history);
		emptyHistoryLayout = (LinearLayout) rootView.findViewById(R.id.ll_search_history_null);
		suggestListView = (ListView) rootView.findViewById(R.id.lv_suggest_key);
		rootView.setOnKeyListener(keyListener);
	}

	@Override
	public void onActivityCreatedReady() {
		bindSearchAction();
		setItemClickListeners();
	}

	public void setItemClickListeners() {
		suggestListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Reports the tap to the GrowingIO agent before handling it.
				VdsAgent.onItemClick(this, adapterView, view, i, l);
				titleBarStyle.showKeyboard();
				HistoryItemBean historyItem = searchAction.getHistoryItem(i);
				openHistoryItem(historyItem);
			}
		});
		historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				VdsAgent.onItemClick(this, adapterView, view, i, l);
				titleBarStyle.showKeyboard();
				// Placeholder positions flagged by either emptiness check are ignored, so
				// openHistoryItem never receives them.
				if (searchAction.isHistoryItemEmpty(i) || searchAction.isSuggestItemEmpty(i)) {
					return;
				}
				HistoryItemBean suggestItem = searchAction.getSuggestItem(i);
				openHistoryItem(suggestItem);
			}
		});
	}

	private void bindSearchAction() {
		// Network state is read once here. Later changes arrive through onEventMainThread.
		networkAvailable = Utils.isNetworkAvailable();
		searchAction.bindSuggestList();
		searchAction.setSuggestCallback(this);
		searchAction.setHotCallback(this);
		searchAction.setDataChangeListener(this);
		searchAction.bindSuggestAdapter(suggestListView);
		searchAction.bindMergeAdapter(historyListView);
		// The text given to setInitialSearchText goes into the search box after the adapters are
		// bound.
		titleBarStyle.setSearchText(searchText);
	}

	@Override
	public void onResume() {
		// searchAction is assigned only in createView and onHouseTypeSelected, so it may still be
		// null here.
		if (searchAction != null) {
			searchAction.onResume();
		}
		super.onResume();
	}

	private void openHistoryItem(HistoryItemBean suggestItem) {
		Intent intent = searchAction.buildIntent(suggestItem);
		// A null intent from buildIntent stops here with a toast, so the item is neither opened
		// nor saved to history.
		if (intent == null) {
			LToast.show("搜索关键字不能为空");
			return;
		}
		// In house-list mode the screen acts as a picker. The intent is returned with result code
		// 58, the activity finishes, and the static mode is reset to TYPE_ALL. In any other mode
		// the intent starts a new screen.
		if(SearchHistoryFactory.isHouseListType(SearchActivity.searchKeyword)){
			activity.setResult(58,intent);
			activity.finish();
			SearchActivity.searchKeyword=SearchType.TYPE_ALL;
		}else{
			startActivity(intent);
		}
		// Runs after navigation in both branches, including after finish().
		searchAction.saveHistoryItem(suggestItem);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister call in onDestroy, so RefreshEvent reaches the fragment for
		// its whole lifetime.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getView() != null) {
			// Hides the keyboard 400 ms after the activity is created. This is skipped when the
			// fragment has no view.
			getView().postDelayed(new Runnable() {
				@Override
				public void run() {
					titleBarStyle.hideKeyboard();
				}
			}, 400);
		}

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	private View.OnKeyListener keyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int i, KeyEvent keyEvent) {
			if (keyEvent.getAction() == KeyEvent.KEYCODE_BACK) {
				titleBarStyle.showKeyboard();
				return true;
			}
			return false;
		}
	};

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(RefreshEvent event) {
		// Any event other than REFRESH_NETWORK_NORMAL counts as offline. On recovery, non-empty
		// box text is searched again.
		if (event.getEvent().equals("REFRESH_NETWORK_NORMAL")) {
			networkAvailable = true;
			String searchStr = titleBarStyle.getSearchStr();
			if (!TextUtils.isEmpty(searchStr)) {
				performSearch(searchStr);
			}
		} else {
			networkAvailable = false;
		}
	}

	@Override
	public void onEmptyChanged(boolean isEmpty) {
		// Exactly one of the history list and the empty layout is shown before showContent is
		// called.
		if (isEmpty) {
			historyListView.setVisibility(View.GONE);
			emptyHistoryLayout.setVisibility(View.VISIBLE);
		} else {
			historyListView.setVisibility(View.VISIBLE);
			emptyHistoryLayout.setVisibility(View.GONE);
		}
		showContent();
	}
	/**
	 * Shared by onHotHouseLoaded and onSuggestCleared. It calls showNetworkError and hides all
	 * three content views.
	 */
	private void resetSearchState() {
		showNetworkError();
		titleBarStyle.showKeyboard();
		suggestListView.setVisibility(View.GONE);
		historyListView.setVisibility(View.GONE);
		emptyHistoryLayout.setVisibility(View.GONE);
	}

	/**
	 * The single entry point used by text changes, network recovery and house type changes.
	 */
	private void performSearch(String keyword) {
		searchAction.loadSuggestions(keyword);
	}

	@Override
	protected boolean useBaseLayout() {
		return true;
	}

	@Override
	public void onErrorClick() {
		String searchStr = titleBarStyle.getSearchStr();
		// With an empty box this returns to the history list and refreshes it. Otherwise
		// searchKeyword reruns on the current text.
		if (TextUtils.isEmpty(searchStr)) {
			suggestListView.setVisibility(View.GONE);
			historyListView.setVisibility(View.VISIBLE);
			searchAction.getSuggestAdapter().clearItems();
			searchAction.refreshHistory();
		} else {
			searchAction.searchKeyword(searchStr);
		}
	}

	@Override
	public void onHotHouseLoaded() {
		resetSearchState();
	}

	@Override
	public void onSuggestResult(List resultList) {
		searchAction.getSuggestAdapter().replaceItems(resultList);
		searchAction.getSuggestAdapter().notifyDataSetChanged();
		// The adapter holds the new items even offline. Only the list's visibility depends on the
		// network flag.
		int visibility = networkAvailable ? View.VISIBLE : View.GONE;
		suggestListView.setVisibility(visibility);
		showContent();
	}

	@Override
	public void onSuggestCleared() {
		resetSearchState();
	}

	@Override
	public void onSearchSubmit(String keyword) {
		// Typed text is wrapped in a bean with only showName set and takes the same path as a
		// tapped item. Tracking still runs when buildIntent gave null.
		HistoryItemBean historyItemBean = new HistoryItemBean();
		historyItemBean.showName = keyword;
		openHistoryItem(historyItemBean);
		
		AnalysisTool.getInstance().trackSearchKeyword(keyword,getAnalysisSource(),getKeyword());
	}
	private String getAnalysisSource(){
		// Returns the current action's searchType, or an empty string when no action exists yet.
		return searchAction!=null?searchAction.searchType:"";
	}
	@Override
	public void onSearchTextChanged(String changeText) {
		// Empty text empties the suggest adapter and shows the refreshed history list. Other text
		// hides the history views and loads suggestions.
		if (TextUtils.isEmpty(changeText)) {
			searchAction.clearHistory();
			suggestListView.setVisibility(View.GONE);
			historyListView.setVisibility(View.VISIBLE);
			searchAction.getSuggestAdapter().clearItems();
			searchAction.refreshHistory();
		} else {
			historyListView.setVisibility(View.GONE);
			emptyHistoryLayout.setVisibility(View.GONE);
			performSearch(changeText);
		}
	}

	@Override
	public void onHouseTypeSelected(String houseType) {
		// Repeats the wiring done in createView and bindSearchAction, without the network check or
		// the initial text. SearchActivity.searchKeyword is left unchanged, so openHistoryItem
		// still branches on the mode the screen opened in.
		searchAction=SearchHistoryFactory.create(getActivity(),houseType);
		searchAction.resetAdapter();
		searchAction.bindSuggestList();
		searchAction.setSuggestCallback(this);
		searchAction.setHotCallback(this);
		searchAction.setDataChangeListener(this);
		searchAction.bindSuggestAdapter(suggestListView);
		searchAction.bindMergeAdapter(historyListView);
		String searchStr = titleBarStyle.getSearchStr();
		// Stale suggestions are dropped and the current text is searched again under the new type.
		if (!TextUtils.isEmpty(searchStr)) {
			searchAction.getSuggestAdapter().clearItems();
			performSearch(searchStr);
		}
	}
}
