/*
 * School-district search. One merge adapter holds a header view, a hot list and the history. The
 * hot list shows when there is no saved "xuequ" history, and the history shows otherwise.
 * updateMode switches between the two, retitling the header and, for the hot list, fetching it
 * through HotHouseProtocol. The header comes first in the merge adapter, so item lookups subtract
 * one from the position.
 */
package com.module.search.action;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.bean.search.HistoryItemBean;
import com.bean.search.HotHouseItem;
import com.bean.search.HotHouseResult;
import com.framework.component.module.house.school.activity.SchoolDistrictListActivity;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.protocol.HotHouseProtocol;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.search.SearchHistoryWrapper;
import com.module.search.adapter.BaseSearchAdapter;
import com.module.search.adapter.HotSchoolHouseAdapter;
import com.module.search.adapter.SchoolHouseSuggestAdapter;
import com.module.search.view.SearchListHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 学区房搜索.
 * 有建议
 * 有热门
 */
public class SchoolHouseSearchAction extends BaseSearchHouseAction {

    private HotHouseProtocol hotProtocol;
    private SearchListHeader headerView;
    private BaseSearchAdapter hotAdapter;

    public SchoolHouseSearchAction(Context context) {
        super(context);
    }

    @Override
    public void resetAdapter() {
        super.resetAdapter();
        launchIntent = new Intent(context, SchoolDistrictListActivity.class);
        this.titleRes = R.string.input_school_name;
        // hotAdapter and headerView must exist before initHotProtocol, which may call updateMode
        // and use both.
        hotAdapter = new HotSchoolHouseAdapter(new ArrayList<HotHouseItem>());
        headerView = new SearchListHeader(context);
        initHotProtocol();
    }

    private void initHotProtocol() {
        hotProtocol = new HotHouseProtocol();
        hotProtocol.setGetmap(params);
        hotProtocol.setonCallBackListener(new LoadCallBackListener<HotHouseResult>() {
            @Override
            public void onLoadSuccess(HotHouseResult data) {
                hotAdapter.replaceItems((List) data.data);
                hotAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadError() {
                onHotLoadFailed();
            }
        });
        // Only the empty case is handled here; history mode depends on bindMergeAdapter enabling
        // the history adapter.
        if (isHistoryEmpty()) {//没有历史
            updateMode(true);
        }
    }

    private void updateMode(boolean useHot) {
        if (useHot) {
            // Each switch into hot mode sends a new hot-list request.
            hotProtocol.loadFromNetGet();
            headerView.setTitle(UIUtils.getString6(R.string.hot_school_house));
            mergeAdapter.setAdapterEnabled(hotAdapter, true);
            mergeAdapter.setAdapterEnabled(historyAdapter, false);
        } else {
            headerView.setTitle(UIUtils.getString6(R.string.search_history));
            mergeAdapter.setAdapterEnabled(hotAdapter, false);
            mergeAdapter.setAdapterEnabled(historyAdapter, true);
        }
    }

    @Override
    public void searchKeyword(String keyword) {
        loadSuggestions(keyword);
    }

    @Override
    public boolean isHistoryItemEmpty(int position) {
        // This is the base rule shifted by one for the header: the history adapter's last row,
        // index getCount() - 1, sits at merge position getCount(). Example: with getCount() of 4,
        // position 4 clears. The isHistoryEmpty guard stops a hot-list row from triggering a
        // clear.
        boolean empty = (position == historyAdapter.getCount()) && !isHistoryEmpty();
        if (empty) {
            SearchHistoryWrapper.getInstance().clearHistory(searchType);
            clearAllHistory();
            // After clearing, the screen falls back to the hot list and reloads it.
            updateMode(true);
        }
        return empty;
    }

    @Override
    public void bindMergeAdapter(ListView listView) {
        mergeAdapter.addView(headerView);
        mergeAdapter.addAdapter(hotAdapter);
        mergeAdapter.addAdapter(historyAdapter);
        listView.setAdapter(mergeAdapter);
        // Sets the same enabled state as updateMode, but without retitling the header or loading
        // the hot list; that load already starts from resetAdapter when history is empty.
        boolean isEmpty = isHistoryEmpty();
        if (isEmpty) {
            mergeAdapter.setAdapterEnabled(hotAdapter, true);
            mergeAdapter.setAdapterEnabled(historyAdapter, false);
        } else {
            mergeAdapter.setAdapterEnabled(hotAdapter, false);
            mergeAdapter.setAdapterEnabled(historyAdapter, true);
        }
    }

    /**
     * The listener is dropped, so dataChangeListener stays null and the base notifyDataChanged
     * calls do nothing for this class.
     */
    @Override
    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        //header text is updated by updateMode
    }

    @Override
    public HistoryItemBean getSuggestItem(int position) {
        HistoryItemBean item = new HistoryItemBean();
        // Both branches subtract one for the header row. In hot mode the hot item's fields are
        // copied into a new bean; in history mode the history adapter's item is returned.
        if (isHistoryEmpty()) {
            HotHouseItem temp = (HotHouseItem) hotAdapter
                    .getItem(position - 1);
            item.showName = temp.showName;
            item.cityCode = temp.cityCode;
            item.type = temp.type;
            item.url = temp.url;
        } else {
            item = historyAdapter.getItem(position - 1);
        }
        return item;
    }

    @Override
    protected String buildExtras(HistoryItemBean item) {
        // Sets only the keyword extra, with no "type"; returns null for a null name, so
        // buildIntent returns null.
        String showName = item.showName;
        if (showName != null) {
            launchIntent.putExtra("query_key_word",
                    showName);
        } else {
            showName = null;
        }
        return showName;
    }

    @Override
    protected BaseSearchAdapter createSuggestAdapter() {
        return new SchoolHouseSuggestAdapter(new ArrayList<>());
    }

    @Override
    protected String getSearchType() {
        return "xuequ";
    }

    private boolean isHistoryEmpty() {
        return loadHistory().size() == 0;
    }

    /**
     * Called only when the hot request fails; it passes control to hotCallback through
     * onHotHouseLoaded.
     */
    private void onHotLoadFailed() {
        if (hotCallback != null) {
            hotCallback.onHotHouseLoaded();
        }
    }
}
