/*
 * Shows up to three cascading lists in which picking an item in one list fills the next list with
 * that item's child items, and turns the picks into search parameters for a tab container. Each
 * click handler clears the search hash and selected bean of its own level and of every deeper
 * level, stores the new pick, then either loads the next list or reports to the root dispatcher.
 * The remembered positions let onTabSelected re-check and refill the lists when the tab is shown
 * again. onTabUnselected resets everything unless a dispatch has turned auto reset off. bindData
 * rebuilds the same state from outside search parameters by matching their keys and values against
 * list items.
 */
package me.sytebex.filterview.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.adapter.BaseFilterListAdapter;
import me.sytebex.filterview.adapter.FirstFilterSectionAdapter;
import me.sytebex.filterview.adapter.SecondFilterSectionAdapter;
import me.sytebex.filterview.adapter.ThirdFilterSectionAdapter;
import me.sytebex.filterview.bean.AntiDataWrapper;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.NotClearInfoBean;
import me.sytebex.filterview.interfaces.CascadeListEventTrackListener;
import me.sytebex.filterview.interfaces.DispatchEventToRootAction;
import me.sytebex.filterview.interfaces.TabContainerAction;
import me.sytebex.filterview.interfaces.TabContainerStateListener;
import me.sytebex.filterview.type.FilterInfoType;

public class CascadeListFilterView extends LinearLayout
        implements TabContainerAction, TabContainerStateListener {

    /**
     * Both flags default to true. initViews reads them only once, so the setters affect only the
     * clicks, restores and refreshes that come after the call.
     */
    boolean showSecondSection;
    boolean showThirdSection;
    ListView firstSectionList;
    ListView secondSectionList;
    ListView thirdSectionList;

    BaseFilterListAdapter firstAdapter;
    BaseFilterListAdapter secondAdapter;
    BaseFilterListAdapter thirdAdapter;

    DispatchEventToRootAction rootDispatcher;

    /**
     * These are per-level search parameters. updateSelectedBeans merges them in first, second,
     * third order, so a key set at a deeper level overwrites the same key from a shallower one.
     */
    HashMap<String, Object> firstSearchHash;
    HashMap<String, Object> secondSearchHash;
    HashMap<String, Object> thirdSearchHash;
    HashMap<String, Object> combinedSearchParams;

    CascadeListEventTrackListener eventTrackListener;
    String firstName;
    String secondName;
    String thirdName;
    /**
     * Each holds the item picked at that level, or null when the level has no real pick.
     * selectedBeans is built from these.
     */
    BaseFilterConverterBean firstSelected;
    BaseFilterConverterBean secondSelected;
    BaseFilterConverterBean thirdSelected;
    List<BaseFilterConverterBean> selectedBeans;

    //将所有子view回复到初始状态
    boolean autoResetEnabled = true;
    /**
     * Each holds the checked row that the restore methods replay for that level. POSITION_NONE
     * means there is nothing to restore. POSITION_CLEARED means the level's clear item was picked,
     * or bindData found no match.
     */
    int firstPosition = POSITION_NONE;
    int secondPosition = POSITION_NONE;
    int thirdPosition = POSITION_NONE;
    /**
     * Both markers are negative, so they cannot clash with a real row index. -1 also equals the
     * value ListView returns when no item is checked.
     */
    static final int POSITION_CLEARED = -2;
    static final int POSITION_NONE = -1;

    /**
     * This constructor builds no views, adapters or maps, because only the public constructors
     * call initViews.
     */
    private CascadeListFilterView(Context c) {
        super(c);
        showSecondSection = true;
        showThirdSection = true;
    }

    public CascadeListFilterView(Context context, List data) {
        super(context);
        showSecondSection = true;
        showThirdSection = true;
        initViews(context, data);
    }

    public CascadeListFilterView(Context context, List data, boolean showSecondSection) {
        super(context);
        this.showSecondSection = showSecondSection;
        showThirdSection = true;
        initViews(context, data);
    }

    private void initViews(Context context, List data) {
        // The second and third adapters start empty and are filled as items above them are picked.
        firstAdapter = new FirstFilterSectionAdapter(context, data);
        secondAdapter = new SecondFilterSectionAdapter(context, new ArrayList());
        thirdAdapter = new ThirdFilterSectionAdapter(context, new ArrayList());
        // Inflating into this view must happen before the findViewById calls. initSearchMaps must
        // run before initFirstSection, because that method writes into firstSearchHash.
        LayoutInflater.from(context).inflate(R.layout.layout_cityinfo_filter, this);
        firstSectionList = (ListView) findViewById(R.id.lv_first_section);
        secondSectionList = (ListView) findViewById(R.id.lv_second_section);
        thirdSectionList = (ListView) findViewById(R.id.lv_third_section);
        initSearchMaps();
        initFirstSection();
    }

    private void initSearchMaps() {
        firstSearchHash = new HashMap();
        secondSearchHash = new HashMap();
        thirdSearchHash = new HashMap();
        combinedSearchParams = new HashMap();
        selectedBeans = new ArrayList<>();
    }

    private void initFirstSection() {
        bindFirstSection();
        if (showSecondSection) {
            // Row 0 is shown checked and its children fill the second list, but firstSelected and
            // firstPosition are not set, so this preselection is never reported as a pick. The
            // first list must hold at least one item when the second section is shown.
            BaseFilterConverterBean bean = firstAdapter.getItemAt(0);
            firstName = bean.getShowName();
            firstSearchHash.putAll(bean.getSearchHash());
            firstSectionList.setItemChecked(0, true);
            secondSectionList.setVisibility(View.VISIBLE);
            setSecondSectionAdapter(copyNextItems(bean));
            if (showThirdSection) {
                // The third list gets its adapter and click listener only here, so it stays
                // unbound if showThirdSection is false at construction time.
                bindThirdSection();
            }
        }
    }

    private void bindFirstSection() {
        firstSectionList.setAdapter(firstAdapter);
        firstSectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click is passed to the analytics agent before the list handles it.
                VdsAgent.onItemClick(this, parent, view, position, id);
                onFirstSectionClick(position);
            }
        });
    }

    private void loadSecondSection(BaseFilterConverterBean bean) {
        // The second list's items are replaced by a copy of the picked bean's children.
        // showTwoSections then removes any stale check and hides the third list, and tracking is
        // reported for the second list.
        secondAdapter.setItems(copyNextItems(bean));
        showTwoSections();
        trackEvent(null, secondSectionList, null);
    }

    private void onFirstSectionClick(int position) {
        BaseFilterConverterBean bean = firstAdapter.getItemAt(position);
        // A first-level click invalidates every deeper pick, so all three hashes and selections
        // are cleared before the new pick is applied.
        firstSearchHash.clear();
        secondSearchHash.clear();
        thirdSearchHash.clear();
        firstSelected = null;
        secondSelected = null;
        thirdSelected = null;
        // A clear-type item dispatches a null tab name as unselected, marks level one as cleared
        // and unchecks the row. Because dispatchSelection runs, auto reset is also turned off.
        if (FilterInfoType.JudgeTypeUtils.isNotClear(bean.getSectionType())) {
            dispatchSelection(null, false);
            setPositions(POSITION_CLEARED, POSITION_NONE, POSITION_NONE);
            firstSectionList.clearChoices();
        } else {
            firstSelected = bean;
            firstName = bean.getShowName();
            firstSearchHash.putAll(bean.getSearchHash());
            // When a second list exists, nothing is dispatched yet. The selection is reported only
            // once a deeper level is picked or cleared.
            if (showSecondSection) {
                loadSecondSection(bean);
            } else {
                dispatchSelection(firstName, true);
                setPositions(position, POSITION_NONE, POSITION_NONE);
            }
        }
    }

    /**
     * Each call rebinds the adapter and attaches a new click listener. initFirstSection and
     * refresh both go through this method.
     */
    private void setSecondSectionAdapter(List items) {
        secondAdapter.setItems(items);
        secondSectionList.setAdapter(secondAdapter);
        secondSectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                onSecondSectionClick(position);
            }
        });
    }

    private void loadThirdSection(BaseFilterConverterBean bean) {
        thirdAdapter.setItems(copyNextItemsForThird(bean));
        showThreeSections();
        trackEvent(null, null, thirdSectionList);
    }

    private void onSecondSectionClick(int position) {
        BaseFilterConverterBean bean = secondAdapter.getItemAt(position);
        // The second and third levels are cleared, and the first level's hash and pick are kept.
        secondSearchHash.clear();
        thirdSearchHash.clear();
        secondSelected = null;
        thirdSelected = null;
        // A nearby-type item's hash is kept out of secondSearchHash. The item is still stored as
        // secondSelected when it is not a clear item.
        if (!FilterInfoType.JudgeTypeUtils.isNearBy(bean.getSectionType())) {
            secondSearchHash.putAll(bean.getSearchHash());
        }
        // Picking the clear item reports the first level's name with selected set to false. The
        // clear item's own hash has already been merged above, and showTwoSections hides the third
        // list.
        if (FilterInfoType.JudgeTypeUtils.isNotClear(bean.getSectionType())) {
            dispatchSelection(firstName, false);
            showTwoSections();
            setPositions(firstSectionList.getCheckedItemPosition(), POSITION_CLEARED, POSITION_NONE);
        } else {
            secondSelected = bean;
            secondName = bean.getShowName();
            // When a third list exists, nothing is dispatched until the third level is clicked.
            if (showThirdSection) {
                loadThirdSection(bean);
            } else {
                dispatchSelection(secondName, true);
                setPositions(firstSectionList.getCheckedItemPosition(), secondSectionList.getCheckedItemPosition(), POSITION_NONE);
            }
        }
    }

    private void bindThirdSection() {
        thirdSectionList.setAdapter(thirdAdapter);
        thirdSectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                onThirdSectionClick(position);
            }
        });
    }

    private void onThirdSectionClick(int position) {
        BaseFilterConverterBean bean = thirdAdapter.getItemAt(position);
        thirdSearchHash.clear();
        thirdSelected = null;
        // Picking the third level's clear item falls back to the second level. The second level's
        // name is dispatched as selected, and level three is stored as cleared, which
        // restoreThirdChecked later turns back into a check on row 0.
        if (FilterInfoType.JudgeTypeUtils.isNotClear(bean.getSectionType())) {
            dispatchSelection(secondName, true);
            setPositions(firstSectionList.getCheckedItemPosition(), secondSectionList.getCheckedItemPosition(), POSITION_CLEARED);
        } else {
            thirdSelected = bean;
            thirdName = bean.getShowName();
            thirdSearchHash.putAll(bean.getSearchHash());
            dispatchSelection(thirdName, true);
            // The positions are read from the lists themselves. Any list with nothing checked
            // yields -1, which is POSITION_NONE.
            setPositions(firstSectionList.getCheckedItemPosition(), secondSectionList.getCheckedItemPosition(), thirdSectionList.getCheckedItemPosition());
        }
    }

    public void setShowThirdSection(boolean showThirdSection) {
        this.showThirdSection = showThirdSection;
    }

    public void setShowSecondSection(boolean showSecondSection) {
        this.showSecondSection = showSecondSection;
    }

    private void showTwoSections() {
        firstSectionList.setVisibility(View.VISIBLE);
        secondSectionList.setVisibility(View.VISIBLE);
        // Clearing the choices and scrolling to the top keeps a freshly filled second list from
        // showing a stale check left by its previous items.
        secondSectionList.clearChoices();
        secondSectionList.setSelectionAfterHeaderView();
        thirdSectionList.setVisibility(GONE);
    }

    private void showThreeSections() {
        firstSectionList.setVisibility(View.VISIBLE);
        secondSectionList.setVisibility(View.VISIBLE);
        thirdSectionList.setVisibility(View.VISIBLE);
        thirdSectionList.clearChoices();
        thirdSectionList.setSelectionAfterHeaderView();
    }

    /**
     * Nothing happens without a root dispatcher. Otherwise the combined params and selected beans
     * are rebuilt before the callback, so the root can read them through getChildSearchParams and
     * getSelectedItems. Auto reset is turned off so the pick survives onTabUnselected.
     */
    private void dispatchSelection(String tabName, boolean selected) {
        if (rootDispatcher != null) {
            updateSelectedBeans();
            autoResetEnabled = false;
            rootDispatcher.dispatchCheckedChange(tabName, selected);
        }
    }

    private void updateSelectedBeans() {
        combinedSearchParams.clear();
        combinedSearchParams.putAll(firstSearchHash);
        combinedSearchParams.putAll(secondSearchHash);
        combinedSearchParams.putAll(thirdSearchHash);
        selectedBeans.clear();
        // A bean that isSubwayDistrictOrNearBy accepts still adds its hash to the search, but it
        // is left out of selectedBeans.
        if (firstSelected != null && !FilterInfoType.JudgeTypeUtils.isSubwayDistrictOrNearBy(firstSelected.getSectionType()))
            selectedBeans.add(firstSelected);
        if (secondSelected != null && !FilterInfoType.JudgeTypeUtils.isSubwayDistrictOrNearBy(secondSelected.getSectionType()))
            selectedBeans.add(secondSelected);
        if (thirdSelected != null && !FilterInfoType.JudgeTypeUtils.isSubwayDistrictOrNearBy(thirdSelected.getSectionType()))
            selectedBeans.add(thirdSelected);
    }

    /**
     * The callback depends on the first list's checked row. When the second section is shown, row
     * 1 reports onItemCleared and every other row, including -1 for none, reports onItemSelected.
     * Without a second section, onItemSelected is always reported. The local firstPosition shadows
     * the field of the same name.
     */
    private void trackEvent(View section1, View section2, View section3) {
        int firstPosition = firstSectionList.getCheckedItemPosition();
        if (showSecondSection) {
            if (firstPosition == 0) {
                reportFirstTrack(section1, section2, section3);
            } else if (1 == firstPosition) {
                reportSecondTrack(section1, section2, section3);
            } else {
                reportFirstTrack(section1, section2, section3);
            }
        } else {
            reportFirstTrack(section1, section2, section3);
        }
    }

    private void reportFirstTrack(View section1, View section2, View section3) {
        if (eventTrackListener != null) {
            eventTrackListener.onItemSelected(section1, section2, section3);
        }
    }

    private void reportSecondTrack(View section1, View section2, View section3) {
        if (eventTrackListener != null) {
            eventTrackListener.onItemCleared(section1, section2, section3);
        }
    }

    /**
     * Registering a listener immediately reports all three lists once, so the listener sees the
     * current state.
     */
    public void setCascadeListEventTrackListener(CascadeListEventTrackListener trackListener) {
        eventTrackListener = trackListener;
        trackEvent(firstSectionList, secondSectionList, thirdSectionList);
    }

    /**
     * A null child list becomes a one-item list holding a NotClearInfoBean. A new ArrayList is
     * returned, so the adapter does not hold the bean's own list object.
     */
    private List copyNextItems(BaseFilterConverterBean item) {
        List data = item.getNextItems();
        if (data == null) {
            data = new ArrayList();
            data.add(new NotClearInfoBean());
        }
        return new ArrayList(data);
    }

    /**
     * This works the same way as copyNextItems and is used when filling the third list.
     */
    private List copyNextItemsForThird(BaseFilterConverterBean item) {
        List data = item.getNextItems();
        if (data == null) {
            data = new ArrayList();
            data.add(new NotClearInfoBean());
        }
        return new ArrayList(data);
    }

    @Override
    public void refresh() {
        // With a second list, row 0's children are shown again and the first position is stored as
        // 0, so the next onTabSelected re-checks row 0. Without a second list, only the first list
        // is unchecked. autoResetEnabled is left unchanged.
        if (showSecondSection) {
            secondSectionList.clearChoices();
            setSecondSectionAdapter(copyNextItems(firstAdapter.getItemAt(0)));
            showTwoSections();
            setPositions(0, POSITION_NONE, POSITION_NONE);
        } else {
            firstSectionList.clearChoices();
            setPositions(POSITION_NONE, POSITION_NONE, POSITION_NONE);
        }
        // All hashes, picks and combined params are emptied, so getChildSearchParams and
        // getSelectedItems return empty results afterwards.
        firstSearchHash.clear();
        secondSearchHash.clear();
        thirdSearchHash.clear();
        combinedSearchParams.clear();
        firstSelected = null;
        secondSelected = null;
        thirdSelected = null;
        selectedBeans.clear();
    }

    @Override
    public void onTabSelected(int resIdOfTab) {
        // The levels are restored top-down. Restoring a level refills the list below it and clears
        // that list's checks, and only then is the next level's row checked.
        restoreFirstChecked();
        restoreSecondChecked();
        restoreThirdChecked();
        firstAdapter.notifyDataSetChanged();
        if (showSecondSection) secondAdapter.notifyDataSetChanged();
    }

    private void restoreFirstChecked() {
        // Nothing happens when level one has no real row to restore. Otherwise the row is
        // re-checked and scrolled to, and with a second list, that list is refilled from the row's
        // children.
        if (firstPosition == POSITION_NONE || firstPosition == POSITION_CLEARED) return;
        firstSectionList.setItemChecked(firstPosition, true);
        firstSectionList.smoothScrollToPosition(firstPosition);
        if (showSecondSection) {
            BaseFilterConverterBean bean = firstAdapter.getItemAt(firstPosition);
            secondAdapter.setItems(copyNextItems(bean));
            showTwoSections();
            trackEvent(null, secondSectionList, null);
        }
    }

    private void restoreSecondChecked() {
        // As at level one, a none or cleared second level restores nothing. A real row refills and
        // shows the third list when it is enabled.
        if (secondPosition == POSITION_NONE || secondPosition == POSITION_CLEARED) return;
        secondSectionList.setItemChecked(secondPosition, true);
        secondSectionList.smoothScrollToPosition(secondPosition);
        if (showThirdSection) {
            BaseFilterConverterBean bean = secondAdapter.getItemAt(secondPosition);
            thirdAdapter.setItems(copyNextItemsForThird(bean));
            showThreeSections();
            trackEvent(null, null, thirdSectionList);
        }
    }

    private void restoreThirdChecked() {
        if (thirdPosition == POSITION_NONE) return;
        // Unlike the upper levels, a cleared third level is shown by checking row 0. This matches
        // the value onThirdSectionClick stores when the clear item is picked.
        if (thirdPosition == POSITION_CLEARED) {
            thirdSectionList.setItemChecked(0, true);
        } else {
            thirdSectionList.setItemChecked(thirdPosition, true);
            thirdSectionList.smoothScrollToPosition(thirdPosition);
        }
    }

    /**
     * This only records the row and its name for the next onTabSelected. It does not check the row
     * or fill the second list now. The position is passed straight to getItemAt, and auto reset is
     * turned off so onTabUnselected keeps the choice.
     */
    public void setFirstSectionPosition(int position) {
        autoResetEnabled = false;
        firstPosition = position;
        firstName = firstAdapter.getItemAt(position).getShowName();
    }

    private void setPositions(int position1, int position2, int position3) {
        this.firstPosition = position1;
        this.secondPosition = position2;
        this.thirdPosition = position3;
    }

    @Override
    public void onTabUnselected(int resIdOfTab) {
        // Leaving the tab resets all lists unless a dispatch, a bound match or
        // setFirstSectionPosition has turned auto reset off.
        if (autoResetEnabled) refresh();
    }

    @Override
    public void setChildViewCallback(DispatchEventToRootAction dispatchEventAfterSelectionChanged) {
        rootDispatcher = dispatchEventAfterSelectionChanged;
    }

    @Override
    public void bindData(AntiDataWrapper antiData, int tabId) {
        // For example, params with a lineId key and no districtSpelling get infoType set to
        // subway. Params with only km become district plus the near_by_list spelling. Params with
        // none of the three keys return at once, leaving every hash, position and the combined
        // params unchanged.
        HashMap childInfoHash = antiData.getCityInfo().toSearchParams();
        if (showSecondSection) {
            if (childInfoHash.containsKey("districtSpelling")) {
                childInfoHash.put("infoType", "district");
            } else if (childInfoHash.containsKey("lineId")) {
                childInfoHash.put("infoType", "subway");
            } else if (childInfoHash.containsKey("km")) {
                childInfoHash.put("infoType", "district");
                childInfoHash.put("districtSpelling", "near_by_list");
            } else {
                return;
            }
            firstSearchHash.clear();
            secondSearchHash.clear();
            thirdSearchHash.clear();
            // Each level is matched against its adapter as it stands after the level above has
            // loaded it. A level with no match becomes POSITION_CLEARED, which stops deeper levels
            // from loading and leaves their positions at POSITION_NONE.
            firstPosition = findMatchPosition(childInfoHash, firstAdapter, tabId);
            firstSelected = isValidPosition(firstPosition) ? firstAdapter.getItemAt(firstPosition) : null;
            firstName = firstSelected != null ? firstSelected.getShowName() : null;
            mergeSearchHash(firstSearchHash, firstPosition, firstAdapter);
            if (isValidPosition(firstPosition)) {
                loadSecondSection(firstAdapter.getItemAt(firstPosition));
                // The matched second row is not checked here. restoreSecondChecked checks it on
                // the next onTabSelected.
                secondPosition = findMatchPosition(childInfoHash, secondAdapter, tabId);
            } else {
                secondPosition = POSITION_NONE;
            }
            secondSelected = isValidPosition(secondPosition) ? secondAdapter.getItemAt(secondPosition) : null;
            secondName = secondSelected != null ? secondSelected.getShowName() : null;
            mergeSearchHash(secondSearchHash, secondPosition, secondAdapter);
            if (showThirdSection && isValidPosition(secondPosition)) {
                loadThirdSection(secondAdapter.getItemAt(secondPosition));
                thirdPosition = findMatchPosition(childInfoHash, thirdAdapter, tabId);
                thirdSelected = isValidPosition(thirdPosition) ? thirdAdapter.getItemAt(thirdPosition) : null;
                thirdName = thirdSelected != null ? thirdSelected.getShowName() : null;
                mergeSearchHash(thirdSearchHash, thirdPosition, thirdAdapter);
            } else {
                thirdPosition = POSITION_NONE;
                thirdSelected = null;
            }
        } else {
            firstSearchHash.clear();
            secondSearchHash.clear();
            thirdSearchHash.clear();
            firstPosition = findMatchPosition(childInfoHash, firstAdapter, tabId);
            firstSelected = isValidPosition(firstPosition) ? firstAdapter.getItemAt(firstPosition) : null;
            firstName = firstSelected != null ? firstSelected.getShowName() : null;
            mergeSearchHash(firstSearchHash, firstPosition, firstAdapter);
        }
        // The combined params are rebuilt without calling the root's checked-change callback. The
        // only calls that reach the root here are the dispatchEvent calls made inside
        // findMatchPosition.
        updateSelectedBeans();
    }

    private void mergeSearchHash(HashMap hash, int position, BaseFilterListAdapter adapter) {
        // The none and cleared markers are ignored, as is any row past the adapter's end. A null
        // item hash is tolerated.
        if (isValidPosition(position) && position < adapter.getCount()) {
            BaseFilterConverterBean bean = adapter.getItemAt(position);
            HashMap itemHash = bean.getSearchHash();
            if (itemHash != null) hash.putAll(itemHash);
        }
    }

    @Override
    public HashMap<String, Object> getChildSearchParams() {
        // The live map is returned, so callers see later changes, and any changes they make alter
        // this view's state.
        return combinedSearchParams;
    }

    @Override
    public List<BaseFilterConverterBean> getSelectedItems() {
        return selectedBeans;
    }

    /**
     * This returns the first row whose identify key equals a param key and whose identify value
     * equals that key's value as a string. For example, {lineId=5} matches a row with key lineId
     * and value "5". Keys are tried in HashMap order, every key must be a String, and a match also
     * sends the row's name to the root.
     */
    private int findMatchPosition(HashMap params, BaseFilterListAdapter adapter, int sectionTabId) {
        BaseFilterConverterBean currentItem;
        for (Object key : params.keySet()) {
            for (int i = 0; i < adapter.getCount(); i++) {
                currentItem = adapter.getItemAt(i);
                if (TextUtils.equals(currentItem.uniquelyIdentify(), (String) key)
                        && TextUtils.equals(currentItem.uniquelyIdentifyValue(), String.valueOf(params.get(key)))) {
                    dispatchSectionSelect(currentItem.getShowName(), sectionTabId);
                    return i;
                }
            }
        }
        // No match gives POSITION_CLEARED rather than POSITION_NONE, so the restore methods skip
        // the level.
        return POSITION_CLEARED;
    }

    private boolean isValidPosition(int position) {
        return position != POSITION_NONE && position != POSITION_CLEARED;
    }

    private void dispatchSectionSelect(String tabName, int sectionTabId) {
        // Like dispatchSelection, this turns auto reset off. However, it sends the name together
        // with the tab id through dispatchEvent and does not rebuild the combined params.
        if (rootDispatcher != null) {
            autoResetEnabled = false;
            rootDispatcher.dispatchEvent(tabName, sectionTabId, true);
        }
    }
}
