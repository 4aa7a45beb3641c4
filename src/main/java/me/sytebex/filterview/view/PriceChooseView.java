/*
 * A price tab that shows a checkable list of price options, with a min/max range input as the
 * list's header row, and reports either the checked options or a typed range to the tab container.
 * Touching a box switches to input mode and unchecks the list, and clicking a list row leaves
 * input mode. The confirm button commits whichever mode is active, filling searchParams and
 * sending the tab title and a selected flag to the root. The committed choice is kept in
 * selectedItems or rangeBean, with rangeSelected telling which. onTabSelected() restores the view
 * from these, and bindData() rebuilds them from saved filter items; setData() must run before any
 * method that uses the adapter.
 */
package me.sytebex.filterview.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.adapter.MultipleCheckFilterListAdapter;
import me.sytebex.filterview.bean.AntiDataWrapper;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.interfaces.DispatchEventToRootAction;
import me.sytebex.filterview.interfaces.TabContainerAction;
import me.sytebex.filterview.interfaces.TabContainerStateListener;
import me.sytebex.filterview.type.FilterInfoType;
import me.sytebex.filterview.type.PriceMode;
import me.sytebex.filterview.util.HandleHashUtils;
import me.sytebex.filterview.util.StringUtils;
import me.sytebex.filterview.util.Utils;

public class PriceChooseView extends LinearLayout implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
        TabContainerAction, TabContainerStateListener, KeyPreImeEditText.OnBackClickListener {

    ListView listView;
    RelativeLayout priceLayout;
    TextView unitText;
    KeyPreImeEditText minPriceEdit;
    KeyPreImeEditText maxPriceEdit;
    TextView confirmButton;
    MultipleCheckFilterListAdapter adapter;
    DispatchEventToRootAction rootCallback;
    /**
     * Options committed by the last list confirm or by bindData(); onTabSelected() checks them
     * again.
     */
    List<BaseFilterConverterBean> selectedItems;
    /**
     * The committed typed range; it is null or an empty bean when no range is in effect.
     */
    BaseFilterConverterBean rangeBean;
    HashMap<String, Object> searchParams;
    /**
     * Only a default, because the public constructor always replaces it; the mode supplies the
     * unit text and the search-key prefix for ranges.
     */
    PriceMode priceMode = PriceMode.SECOND_HAND_PRICE_MODE;
    /**
     * Whether the range boxes are the active input; it decides which confirm path the button
     * takes.
     */
    boolean inputActive = false;
    /**
     * Whether the committed result is a range rather than list options.
     */
    boolean rangeSelected = false;
    String defaultTabName = null;
    String multipleTabName = "多选";

    /**
     * Leaves all views unset; only the constructor that takes a PriceMode inflates and wires the
     * view.
     */
    private PriceChooseView(Context context) {
        super(context);
    }

    public PriceChooseView(Context context, PriceMode priceMode) {
        super(context);
        this.priceMode = priceMode;
        initView(context);
        setupListeners();
    }

    /**
     * The price inputs are inflated separately and added as the list's header, which shifts every
     * list position one place past its adapter index.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_common_list, this);
        View priceView = LayoutInflater.from(context).inflate(R.layout.layout_price_choose, null);
        listView = findViewById(R.id.lv);
        confirmButton = findViewById(R.id.button_confirm);
        priceLayout = priceView.findViewById(R.id.rl);
        unitText = priceView.findViewById(R.id.text_price_unit);
        minPriceEdit = priceView.findViewById(R.id.edit_min_price);
        maxPriceEdit = priceView.findViewById(R.id.edit_max_price);
        listView.addHeaderView(priceView);
    }

    private void setupListeners() {
        selectedItems = new ArrayList<>();
        searchParams = new HashMap<>();
        confirmButton.setOnClickListener(this);
        minPriceEdit.setOnTouchListener(this);
        minPriceEdit.setOnBackClickListener(this);
        maxPriceEdit.setOnTouchListener(this);
        maxPriceEdit.setOnBackClickListener(this);
        unitText.setText(priceMode.getUnitType());
    }

    /**
     * Creates a new adapter over the given options and turns on multiple choice in the list.
     */
    public void setData(List<? extends BaseFilterConverterBean> data) {
        adapter = new MultipleCheckFilterListAdapter(getContext(), data);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        //跳过第一个位置，因为第一个位置是区间输入框
        position -= 1;
        // Rejects the header, which is -1 after the shift, and any position beyond the adapter.
        if (position < 0 || position >= adapter.getCount()) return;
        setInputMode(false);

        BaseFilterConverterBean item = adapter.getItemAt(position);
        // When isNotClear() is true for the item's section type, the range is dropped and the
        // item's hash is reported with the default title as not selected. refresh() then clears
        // everything, so searchParams is already empty again once the callback returns.
        if(FilterInfoType.JudgeTypeUtils.isNotClear(item.getSectionType())){
            //不限就清空
            rangeSelected = false;
            rangeBean = null;
            notifyResult(item.getSearchHash(),defaultTabName,false);
            refresh();
        }else {
            // Other rows only toggle their check; nothing is reported until confirm.
            adapter.toggleChecked(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (inputActive) {
            confirmRange();
        } else {
            confirmMultiSelect();
        }
    }


    /**
     * Commits list mode. With no checked options an empty map and the default title are sent; with
     * one, its own hash and name; with several, the merged hashes under the multiple title.
     * rangeBean becomes an empty bean here, not null.
     */
    private void confirmMultiSelect() {
        rangeSelected = false;
        selectedItems.clear();
        rangeBean = new BaseFilterConverterBean();
        selectedItems.addAll(adapter.getCheckedItems());
        if (selectedItems.size() == 0) {
            notifyResult(new HashMap<String, Object>(), defaultTabName, false);
        } else if (1 == selectedItems.size()) {
            BaseFilterConverterBean item = selectedItems.get(0);
            notifyResult(item.getSearchHash(), item.getShowName(), true);
        } else {
            notifyResult(HandleHashUtils.collectSearchHash(selectedItems), multipleTabName, true);
        }
    }

    /**
     * Commits input mode. selectedItems and rangeBean are reset before validation, so they stay
     * reset when the input is rejected with a toast because formatRange() returned an empty
     * string. A valid range with a name is stored in rangeBean, using the search string as its
     * identifying value, which is the form that onTabSelected() and bindData() parse.
     */
    private void confirmRange() {
        rangeSelected = true;
        selectedItems.clear();
        rangeBean = new BaseFilterConverterBean();
        String sMin = minPriceEdit.getEditableText().toString().trim();
        String sMax = maxPriceEdit.getEditableText().toString().trim();
        String name = StringUtils.formatRangeText(priceMode.getUnitType(), sMin, sMax);
        String searchStr = StringUtils.formatRange(priceMode.getSearchKey(), sMin, sMax);
        if (TextUtils.isEmpty(searchStr)) {
            Toast toast = Toast.makeText(getContext(), "您输入的价格区间有误", Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        } else {
            HashMap<String, Object> rangeMap = new HashMap<>();
            // A valid search string with no display name is reported as an empty map with nothing
            // selected.
            if (TextUtils.isEmpty(name)) {
                rangeSelected = false;
                rangeBean = null;
                notifyResult(rangeMap, name, false);
            } else {
                rangeMap.put(priceMode.getSearchKey(), searchStr);
                rangeBean.setHashMap(rangeMap);
                rangeBean.setShowName(name);
                rangeBean.setUniquelyIdentify("urldata");
                rangeBean.setUniquelyIdentifyValue(searchStr);
                notifyResult(rangeMap, name, true);
            }
        }
    }

    /**
     * Prefers the bean's own show name; a name is built from the unit and the two bounds only when
     * that one is empty.
     */
    private String resolveRangeName(BaseFilterConverterBean bean, String minPrice, String maxPrice) {
        return !TextUtils.isEmpty(bean.getShowName()) ? bean.getShowName() : StringUtils.formatRangeText(priceMode.getUnitType(), minPrice, maxPrice);
    }


    /**
     * Without a root callback nothing happens, not even the searchParams update; with one,
     * searchParams is replaced by the given map before the title is sent.
     */
    private void notifyResult(HashMap<String, Object> searchRange, String name, boolean hasSelection) {
        if (rootCallback != null) {
            searchParams.clear();
            searchParams.putAll(searchRange);
            rootCallback.dispatchCheckedChange(name, hasSelection);
        }
    }


    /**
     * 清除自己的所有选项
     */
    @Override
    public void refresh() {
        // Clears state only; the root is not told.
        clearSelections();
    }

    @Override
    public void onTabSelected(int currentTabPosition) {
        setInputMode(rangeSelected);
        if (rangeSelected && rangeBean != null) {
            //反向绑定
            String searchKey = rangeBean.uniquelyIdentifyValue();
            if (!TextUtils.isEmpty(searchKey) && searchKey.contains(priceMode.getSearchKey()) && searchKey.contains("to")) {
                String str = searchKey.replace(priceMode.getSearchKey(), "");
                String arr[] = str.split("to");
                String min = arr[0];
                String max = arr[1];
                // A max equal to 100000000 is shown as an empty box.
                if (TextUtils.equals(max, String.valueOf(100000000))) {
                    max = "";
                }
                minPriceEdit.setText(min);
                maxPriceEdit.setText(max);
            }
        } else {
            syncCheckedItems();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 按已选项重新设置adapter和listview的选中状态
     */
    private void syncCheckedItems() {
        listView.clearChoices();
        adapter.clearCheckStates();
        List<BaseFilterConverterBean> items = adapter.getItems();
        for (BaseFilterConverterBean checkItem : selectedItems) {
            // Each committed item checks its first equal adapter row; the list row is i + 1
            // because of the header.
            for (int i = 0; i < adapter.getCount(); i++) {
                BaseFilterConverterBean adapterItem = items.get(i);
                if (adapterItem.equals(checkItem)) {
                    adapter.setChecked(i, true);
                    listView.setItemChecked(i + 1, true);
                    break;
                }
            }
        }
    }

    @Override
    public void onTabUnselected(int currentTabPosition) {
        clearInputs();
    }

    @Override
    public void setChildViewCallback(DispatchEventToRootAction rootCallback) {
        this.rootCallback = rootCallback;
    }

    @Override
    public void bindData(AntiDataWrapper data, int currentTabPosition) {
        clearSelections();
        List<BaseFilterConverterBean> filterDataItems = data.getFilterItems();

        Iterator<BaseFilterConverterBean> iterator = filterDataItems.iterator();
        while (iterator.hasNext()) {
            BaseFilterConverterBean filterItem = iterator.next();
            for (int i = 0; i < adapter.getCount(); i++) {
                BaseFilterConverterBean bean = adapter.getItemAt(i);
                //判断属性是否一致
                if (TextUtils.equals(bean.uniquelyIdentify(), filterItem.uniquelyIdentify())) {
                    //在同一个属性下，再看值是否一致
                    if (TextUtils.equals(bean.uniquelyIdentifyValue(), filterItem.uniquelyIdentifyValue())) {
                        adapter.setChecked(i, true);
                        selectedItems.add(bean);
                        iterator.remove();
                        break;
                    } else {
                        //如果是区间的选择被保留，也需要展示
                        if (filterItem.uniquelyIdentifyValue().contains(priceMode.getSearchKey()) && filterItem.uniquelyIdentifyValue().contains("to")) {
                            inputActive = true;
                            rangeSelected = true;
                            String str = filterItem.uniquelyIdentifyValue().replace(priceMode.getSearchKey(), "");
                            String arr[] = str.split("to");
                            String name = resolveRangeName(filterItem, arr[0], arr[1]);
                            rangeBean = filterItem;
                            rangeBean.setShowName(name);
                            notifyRoot(name, currentTabPosition);
                            // The full value, key prefix included, is stored under the price
                            // search key.
                            searchParams.put(priceMode.getSearchKey(), filterItem.uniquelyIdentifyValue());
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
        //上面的遍历没有区间选择的，那么从选择中选择一个或者多选的名称显示
        if (!rangeSelected) {
            if (selectedItems.size() > 0) {
                if (1 == selectedItems.size()) {
                    notifyRoot(selectedItems.get(0).getShowName(), currentTabPosition);
                } else {
                    notifyRoot(multipleTabName, currentTabPosition);
                    setInputMode(false);
                }
                inputActive = false;
                rangeSelected = false;
                searchParams.putAll(HandleHashUtils.collectSearchHash(selectedItems));
            }
        }
    }

    @Override
    public HashMap<String, Object> getChildSearchParams() {
        return searchParams;
    }

    @Override
    public List<BaseFilterConverterBean> getSelectedItems() {
        List<BaseFilterConverterBean> items = new ArrayList<>();
        if (rangeSelected && rangeBean != null) {
            items.add(rangeBean);
        }
        if (!rangeSelected) {
            List<BaseFilterConverterBean> checkedItems = adapter.getCheckedItems();
            items.addAll(checkedItems);
        }
        return items;
    }

    /**
     * Sends the given text for the tab as selected; it does nothing without a root callback.
     */
    private void notifyRoot(String treeId, int currentTabPosition) {
        if (rootCallback != null) {
            rootCallback.dispatchEvent(treeId, currentTabPosition, true);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        setInputMode(true);
        return false;
    }


    /**
     * Entering input mode clears the list and adapter checks and refreshes the list; leaving it
     * only hides the keyboard and keeps the typed text. Both cases pick one of two text colors for
     * the boxes.
     */
    private void setInputMode(boolean inputMode) {
        int color = getResources().getColor(inputMode ? R.color.black_33 : R.color.black_99);
        if (inputMode) {
            listView.clearChoices();
            adapter.clearCheckStates();
            adapter.notifyDataSetChanged();
        } else {
            clearInputs();
        }
        minPriceEdit.setTextColor(color);
        maxPriceEdit.setTextColor(color);
        inputActive = inputMode;
    }

    @Override
    public void onBackClick() {
        clearInputs();
    }

    /**
     * Only hides the soft keyboard for both boxes; the text is kept.
     */
    public void clearInputs() {
        Utils.hideSoftKeyboard(minPriceEdit);
        Utils.hideSoftKeyboard(maxPriceEdit);
    }

    /**
     * Clears committed and on-screen state alike: the checks, stored options, range, search map
     * and both boxes. inputActive is left as it is.
     */
    private void clearSelections() {
        listView.clearChoices();
        selectedItems.clear();
        rangeSelected = false;
        rangeBean = null;
        searchParams.clear();
        adapter.clearCheckStates();
        minPriceEdit.setText("");
        maxPriceEdit.setText("");
    }
}
