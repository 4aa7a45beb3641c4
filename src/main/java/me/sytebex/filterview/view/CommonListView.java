/*
 * Single list of filter items for a tab container that works in one of two modes. In single check,
 * each click is reported at once. In multiple check, clicks only toggle checks and a confirm
 * button reports them. Each report replaces the search params before calling the root dispatcher,
 * which reads the results back through getChildSearchParams and getSelectedItems. checkMode must
 * be set before setData, because setData chooses the adapter, choice mode and confirm bar from it.
 * bindData restores checks from outside filter items, and onTabSelected re-applies the confirmed
 * multiple-check picks.
 */
package me.sytebex.filterview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.adapter.BaseFilterListAdapter;
import me.sytebex.filterview.adapter.MultipleCheckFilterListAdapter;
import me.sytebex.filterview.adapter.SingleCheckFilterListAdapter;
import me.sytebex.filterview.bean.AntiDataWrapper;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.interfaces.DispatchEventToRootAction;
import me.sytebex.filterview.interfaces.TabContainerAction;
import me.sytebex.filterview.interfaces.TabContainerStateListener;
import me.sytebex.filterview.type.FilterInfoType;
import me.sytebex.filterview.util.HandleHashUtils;

public class CommonListView extends LinearLayout
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        TabContainerAction, TabContainerStateListener {

    RelativeLayout confirmLayout;
    TextView confirmButton;

    BaseFilterListAdapter listAdapter;
    DispatchEventToRootAction rootDispatcher;
    HashMap<String, Object> searchParams;
    List<BaseFilterConverterBean> selectedBeans;

    // 0: single check, 1: multiple check
    int checkMode = 0;

    String multiSelectDefaultName = null;
    /**
     * This label is sent when more than one item is confirmed or restored. The two default names
     * stay null unless set and are sent when a selection is cleared.
     */
    String multiSelectTabName = "多选";
    String singleSelectTabDefaultName = null;

    ListView listView;
    /**
     * checkMode is assigned after initViews, which does not read it. A mode other than 0 or 1
     * makes setData build no adapter.
     */
    public CommonListView(Context context, int checkMode) {
        super(context);
        initViews(context);
        this.checkMode = checkMode;
    }

    public CommonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private CommonListView(Context context) {
        // The null argument resolves to the AttributeSet constructor, because an int parameter
        // cannot take null.
        this(context, null);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_common_list, this);
        listView = (ListView) findViewById(R.id.lv);
        confirmButton = (TextView) findViewById(R.id.button_confirm);
        confirmLayout = (RelativeLayout) findViewById(R.id.rl_confirm);

        searchParams = new HashMap<>();
        selectedBeans = new ArrayList<>();
    }

    public void setData(List<? extends BaseFilterConverterBean> list) {
        switch (checkMode) {
            case 0:
                setupSingleCheck(list);
                break;
            case 1:
                setupMultiCheck(list);
                break;
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        BaseFilterConverterBean bean = listAdapter.getItemAt(position);
        switch (checkMode) {
            case 0:
                // In single mode, the clear item dispatches its own hash under the default name as
                // unselected, while any other item dispatches at once as selected.
                if (FilterInfoType.JudgeTypeUtils.isNotClear(bean.getSectionType())) {
                    dispatchSearch(bean.getSearchHash(), singleSelectTabDefaultName, false);
                    listView.clearChoices();
                } else {
                    dispatchSearch(bean.getSearchHash(), bean.getShowName(), true);
                }
                break;
            case 1:
                // In multiple mode, the clear item dispatches immediately and wipes the adapter
                // checks, the list choices and the confirmed beans. Any other item only toggles
                // its check and waits for the confirm button.
                if (FilterInfoType.JudgeTypeUtils.isNotClear(bean.getSectionType())) {
                    dispatchSearch(bean.getSearchHash(), multiSelectDefaultName, false);
                    listAdapter.clearCheckStates();
                    listView.clearChoices();
                    selectedBeans.clear();
                } else {
                    listAdapter.toggleChecked(position);
                    listAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * The ListView and the adapter keep separate check states, so both must be updated to uncheck
     * row 0.
     */
    private void uncheckFirstItem() {
        listView.setItemChecked(0, false);
        listAdapter.setChecked(0, false);
    }

    private void setupSingleCheck(List<? extends BaseFilterConverterBean> list) {
        // The confirm bar is hidden because single clicks report immediately.
        confirmLayout.setVisibility(View.GONE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listAdapter = new SingleCheckFilterListAdapter(getContext(), list);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
    }

    private void setupMultiCheck(List<? extends BaseFilterConverterBean> list) {
        // The confirm bar is shown because toggles are reported only when the confirm button is
        // clicked.
        confirmLayout.setVisibility(View.VISIBLE);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listAdapter = new MultipleCheckFilterListAdapter(getContext(), list);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void dispatchSearch(HashMap search, String tabName, boolean selected) {
        // Without a root dispatcher nothing happens, not even the params update. Otherwise the
        // params are replaced before the callback, so the root reads the new ones.
        if (rootDispatcher != null) {
            searchParams.clear();
            searchParams.putAll(search);
            rootDispatcher.dispatchCheckedChange(tabName, selected);
        }
    }

    public void setCheckMode(int checkMode) {
        this.checkMode = checkMode;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        confirmSelection();
    }

    private void confirmSelection() {
        selectedBeans.clear();
        selectedBeans.addAll(listAdapter.getCheckedItems());
        // With no checked items, an empty map is dispatched under the default name as unselected.
        // With one item, its own hash and show name are dispatched. With two or more, the hash
        // merged by HandleHashUtils is dispatched under multiSelectTabName.
        if (selectedBeans.size() == 0) {
            dispatchSearch(new HashMap(),
                    multiSelectDefaultName, false);
        } else if (1 == selectedBeans.size()) {
            BaseFilterConverterBean bean = selectedBeans.get(0);
            dispatchSearch(bean.getSearchHash(),
                    bean.getShowName(), true);
        } else {
            dispatchSearch(HandleHashUtils.collectSearchHash(selectedBeans),
                    multiSelectTabName, true);
        }
    }

    @Override
    public void refresh() {
        // Only multiple mode keeps adapter check states and confirmed beans that need wiping. Both
        // modes drop the params and the ListView checks.
        switch (checkMode) {
            case 1:
                listAdapter.clearCheckStates();
                selectedBeans.clear();
                break;
        }
        searchParams.clear();
        listView.clearChoices();
    }

    @Override
    public void onTabSelected(int resIdOfTab) {
        switch (checkMode) {
            case 1:
                // Toggles that were never confirmed are dropped, because the checks are rebuilt
                // from selectedBeans, which holds the last confirmed or restored set.
                syncCheckedItems();
                break;
        }
        listAdapter.notifyDataSetChanged();
    }

    private void syncCheckedItems() {
        listView.clearChoices();
        listAdapter.clearCheckStates();
        List copy = listAdapter.getItems();
        for (BaseFilterConverterBean child : selectedBeans) {
            for (int i = 0;i < listAdapter.getCount();i ++) {
                // Matching uses equals, so each selected bean checks at most the first equal row,
                // and a bean with no equal row is skipped.
                if (((BaseFilterConverterBean) copy.get(i)).equals(child)) {
                    listAdapter.setChecked(i, true);
                    listView.setItemChecked(i, true);
                    break;
                }
            }
        }
    }

    @Override
    public void onTabUnselected(int resIdOfTab) {

    }

    @Override
    public void setChildViewCallback(DispatchEventToRootAction dispatchEventAfterSelectionChanged) {
        rootDispatcher = dispatchEventAfterSelectionChanged;
    }

    @Override
    public void bindData(AntiDataWrapper antiData, int tabId) {
        List<BaseFilterConverterBean> list = antiData.getFilterItems();
        switch (checkMode) {
            case 0:
                restoreSingle(list, listAdapter, tabId);
                break;
            case 1:
                restoreMulti(list, listAdapter, tabId);
                break;
        }
        // The restored hash is merged into searchParams without clearing it first, so earlier keys
        // stay unless a restored item sets the same key.
        searchParams.putAll(HandleHashUtils.collectSearchHash(selectedBeans));
    }

    @Override
    public HashMap<String, Object> getChildSearchParams() {
        return searchParams;
    }

    @Override
    public List<BaseFilterConverterBean> getSelectedItems() {
        // The checks are read from the adapter's current state rather than from selectedBeans.
        return listAdapter.getCheckedItems();
    }

    /**
     * Only the first row that matches any search item, by identify key and value, is checked. That
     * search item is removed from the list getFilterItems returned, and the method stops. With no
     * match, nothing is checked and selectedBeans stays empty.
     */
    private void restoreSingle(List<BaseFilterConverterBean> searchItems, BaseFilterListAdapter adapter, int sectionTabId) {
        selectedBeans.clear();
        listView.clearChoices();
        BaseFilterConverterBean matchItem;
        Iterator iterator = searchItems.iterator();
        while (iterator.hasNext()) {
            BaseFilterConverterBean searchItem = (BaseFilterConverterBean) iterator.next();
            for (int i = 0; i < adapter.getCount(); i++) {
                matchItem = adapter.getItemAt(i);
                if (TextUtils.equals(matchItem.uniquelyIdentify(), searchItem.uniquelyIdentify())
                        && TextUtils.equals(matchItem.uniquelyIdentifyValue(), searchItem.uniquelyIdentifyValue())) {
                    listView.setItemChecked(i, true);
                    listAdapter.setChecked(i, true);
                    dispatchSectionSelect(matchItem.getShowName(), sectionTabId);
                    selectedBeans.add(matchItem);
                    iterator.remove();
                    return;
                }
            }
        }
    }

    /**
     * Matching rows get only the adapter check, and the ListView checks are left to
     * syncCheckedItems on the next onTabSelected. Each matched search item is removed from the
     * caller's list. For example, two matches dispatch multiSelectTabName, one match dispatches
     * that item's name, and no match dispatches nothing.
     */
    private void restoreMulti(List<BaseFilterConverterBean> searchItems, BaseFilterListAdapter adapter, int sectionTabId) {
        selectedBeans.clear();
        listView.clearChoices();
        BaseFilterConverterBean matchItem;
        Iterator iterator = searchItems.iterator();
        while (iterator.hasNext()) {
            BaseFilterConverterBean searchItem = (BaseFilterConverterBean) iterator.next();
            for (int i = 0; i < adapter.getCount(); i++) {
                matchItem = adapter.getItemAt(i);
                if (TextUtils.equals(matchItem.uniquelyIdentify(), searchItem.uniquelyIdentify())
                        && TextUtils.equals(matchItem.uniquelyIdentifyValue(), searchItem.uniquelyIdentifyValue())) {
                    listAdapter.setChecked(i, true);
                    selectedBeans.add(matchItem);
                    iterator.remove();
                }
            }
        }
        if (selectedBeans.size() == 1) {
            dispatchSectionSelect(selectedBeans.get(0).getShowName(), sectionTabId);
        } else if (selectedBeans.size() > 1) {
            dispatchSectionSelect(multiSelectTabName, sectionTabId);
        }
    }

    /**
     * The restore paths use this to have the root label the tab as selected without a
     * checked-change dispatch.
     */
    private void dispatchSectionSelect(String tabName, int sectionTabId) {
        if (rootDispatcher != null) {
            rootDispatcher.dispatchEvent(tabName, sectionTabId, true);
        }
    }

    public void setMultiSelectTabName(String multiSelectTabName) {
        this.multiSelectTabName = multiSelectTabName;
    }

    public void setMultiSelectTabDefaultName(String multiSelectTabClearName) {
        this.multiSelectDefaultName = multiSelectTabClearName;
    }

    public void setSingleSelectTabDefaultName(String singleSelectTabClearName) {
        this.singleSelectTabDefaultName = singleSelectTabClearName;
    }
}
