/*
 * Shared flow for a search screen. resetAdapter builds the request parameters, the launch intent
 * and the adapters. bindSuggestList wires a network protocol whose results go to suggestCallback,
 * and the bind methods attach adapters to list views. A picked entry is read through
 * getHistoryItem or getSuggestItem, recorded in SearchHistoryWrapper by saveHistoryItem, and
 * turned by buildIntent into the single reused launchIntent. Subclasses override the protected
 * hooks and resetAdapter to change the type, target screen, suggestion adapter and extras.
 * resetAdapter must run first, since the objects it creates are null until then.
 */
package com.module.search.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bean.search.HistoryItemBean;
import com.framework.component.module.secondhand.list.SecondHandListActivity;
import com.framework.component.module.util.MergeAdapter;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SearchCommunitySuggestItem;
import com.cydetec.sh.android.bean.SearchCommunitySuggestResult;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.protocol.MyBaseProtocol;
import com.cydetec.sh.android.protocol.SearchHouseProtocol;
import com.module.search.SearchHistoryWrapper;
import com.module.search.adapter.BaseSearchAdapter;
import com.module.search.adapter.DefaultSuggestAdapter;
import com.module.search.adapter.SearchHistoryAdapter;
import com.module.search.interfaces.HotHouseResultCallback;
import com.module.search.interfaces.OnSearchHouseAction;
import com.module.search.interfaces.SuggestResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSearchHouseAction implements OnSearchHouseAction {
    /**
     * Query map for the suggestion request: resetAdapter creates it with "type" set, and
     * loadSuggestions adds "query" before each request.
     */
    Map<String, Object> params;
    MyBaseProtocol protocol;
    Context context;
    public String searchType;
    public int titleRes;
    MergeAdapter mergeAdapter;
    SearchHistoryAdapter historyAdapter;
    BaseSearchAdapter suggestAdapter;
    /**
     * One intent is reused for every selection, so extras from an earlier selection stay on it
     * unless they are overwritten or removed.
     */
    public Intent launchIntent;
    SuggestResultCallback suggestCallback;
    HotHouseResultCallback hotCallback;
    DataChangeListener dataChangeListener;

    public BaseSearchHouseAction(Context context) {
        this.context = context;
    }

    @Override
    public void resetAdapter() {
        titleRes = R.string.input_community_name_prompt;
        launchIntent = new Intent(context, SecondHandListActivity.class);
        params = new HashMap<>();
        params.put("type",
                getSearchType());
        // searchType must be set before the history adapter is built, because loadHistory reads
        // it.
        searchType = getSearchType();
        mergeAdapter = new MergeAdapter();
        historyAdapter = new SearchHistoryAdapter(loadHistory());
        suggestAdapter = createSuggestAdapter();
    }

    @Override
    public void bindHistoryList(ListView listView) {
    }

    @Override
    public void bindSuggestList() {
        // Call after resetAdapter, which creates params, and before loadSuggestions or
        // clearHistory, which both use protocol.
        protocol = new SearchHouseProtocol();
        protocol.setGetmap(params);
        protocol.setonCallBackListener(new LoadCallBackListener<SearchCommunitySuggestResult>() {
            @Override
            public void onLoadSuccess(SearchCommunitySuggestResult data) {
                if (suggestCallback != null) {
                    suggestCallback.onSuggestResult(data.data.items);
                }
            }

            @Override
            public void onLoadError() {
                if (suggestCallback != null) {
                    suggestCallback.onSuggestCleared();
                }
            }
        });
    }

    @Override
    public void clearHistory() {
        // Only cancels the pending suggestion request; stored history is cleared through
        // isHistoryItemEmpty.
        protocol.cancelRequest();
    }

    @Override
    public Intent buildIntent(HistoryItemBean item) {
        String showName = item.showName;
        String propertyId = item.propertyId;
        boolean isCommunity = item.isProperty();
        Intent intent = null;
        // buildExtras returns null when showName is null; then no intent is returned and
        // launchIntent keeps its previous extras.
        if (!TextUtils.isEmpty(buildExtras(item))) {
            if (isCommunity
                    && !TextUtils.isEmpty(propertyId)) {
                launchIntent.putExtra("propertyNo",
                        propertyId);
            } else {
                // Removal is needed because launchIntent is reused: without it, a community id
                // from an earlier pick would be sent with this one.
                launchIntent.removeExtra("propertyNo");
            }
            intent = launchIntent;
        }
        return intent;
    }

    @Override
    public void loadSuggestions(String keyword) {
        params.put("query", keyword);
        protocol.loadFromNetGet();
    }

    @Override
    public void searchKeyword(String keyword) {
        loadSuggestions(keyword);
    }

    @Override
    public void refreshHistory() {
        updateHistory(loadHistory());
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isHistoryItemEmpty(int position) {
        // The last position of the history adapter acts as the clear action. Example: with
        // getCount() of 4, position 3 clears both the stored list for searchType and the adapter.
        boolean isEmpty = position == historyAdapter.getCount() - 1;
        if (isEmpty) {
            SearchHistoryWrapper.getInstance().clearHistory(searchType);
            clearAllHistory();
        }
        return isEmpty;
    }

    @Override
    public boolean isSuggestItemEmpty(int position) {
        return false;
    }

    @Override
    public HistoryItemBean getSuggestItem(int position) {
        // Reads from the history adapter, while getHistoryItem below reads from the suggestion
        // adapter.
        return historyAdapter.getItem(position);
    }

    @Override
    public HistoryItemBean getHistoryItem(int position) {
        HistoryItemBean item = new HistoryItemBean();
        // The cast requires the suggestion adapter to hold SearchCommunitySuggestItem objects,
        // which is what DefaultSuggestAdapter is created with; remark is stored as remarkName.
        SearchCommunitySuggestItem itemBean = (SearchCommunitySuggestItem) suggestAdapter.getItem(position);
        item.showName = itemBean.showName;
        item.propertyId = itemBean.propertyId;
        item.remarkName = itemBean.remark;
        item.sellCount = itemBean.sellCount;
        item.type = itemBean.type;
        return item;
    }

    @Override
    public void saveHistoryItem(HistoryItemBean item) {
        // addHistory moves or inserts the item at the front, caps the list at 10 and persists it;
        // the adapter is then refilled and the empty state is reported.
        SearchHistoryWrapper.getInstance().addHistory(item, searchType);
        updateHistory(loadHistory());
    }

    @Override
    public void onResume() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setSuggestCallback(SuggestResultCallback suggestCallback) {
        this.suggestCallback = suggestCallback;
    }

    public void setHotCallback(HotHouseResultCallback hotCallback) {
        this.hotCallback = hotCallback;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
        // Reports the current empty state at once, so the listener does not have to wait for the
        // next change.
        notifyDataChanged();
    }

    public BaseAdapter getAdapter() {
        return mergeAdapter;
    }

    public void bindMergeAdapter(ListView listView) {
        // Only the history adapter is added here; SchoolHouseSearchAction overrides this to add a
        // header and a hot list as well.
        mergeAdapter.addAdapter(historyAdapter);
        listView.setAdapter(mergeAdapter);
    }

    public void bindSuggestAdapter(ListView listView) {
        listView.setAdapter(suggestAdapter);
    }

    public BaseSearchAdapter getSuggestAdapter() {
        return suggestAdapter;
    }

    protected String getSearchType() {
        return "ershoufang";
    }

    protected List<HistoryItemBean> loadHistory() {
        return SearchHistoryWrapper.getInstance().getHistoryByType(searchType);
    }

    protected BaseSearchAdapter createSuggestAdapter() {
        return new DefaultSuggestAdapter(new ArrayList<SearchCommunitySuggestItem>());
    }

    protected String buildExtras(HistoryItemBean item) {
        String showName = item.showName;
        // Puts the keyword and item type on launchIntent and returns showName, or null when
        // showName is null.
        if (showName != null) {
            launchIntent.putExtra("query_key_word",
                    showName);
            launchIntent.putExtra("type",
                    item.type);
        } else {
            showName = null;
        }
        return showName;
    }

    protected void notifyDataChanged() {
        if (dataChangeListener != null) {
            dataChangeListener.onEmptyChanged(historyAdapter.getCount() == 0);
        }
    }

    public void updateHistory(List<HistoryItemBean> list) {
        historyAdapter.replaceItems(list);
        notifyDataChanged();
    }

    public void clearAllHistory() {
        historyAdapter.clearItems();
        notifyDataChanged();
    }

    public interface DataChangeListener {
        void onEmptyChanged(boolean isEmpty);
    }
}
