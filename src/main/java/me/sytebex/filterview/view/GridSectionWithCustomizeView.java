/*
 * Wraps a GridSectionView with a pair of min/max area boxes, so one section offers either preset
 * grid choices or a typed area range. Touching a box resets the grid and enters custom mode, and
 * clicking a grid item leaves it again. A custom range lives in customizeBean, whose identifying
 * value is the CUSTOMIZE_AREA key followed by "min to max". hasSelection() builds that bean from
 * the boxes, applyFilter() restores it from saved filters, and confirm() writes it back into the
 * boxes. customizeActive follows the boxes' current mode, while customizeSelected records the mode
 * last reported by getCheckedItems() or applyFilter(), which confirm() then reapplies.
 */
package me.sytebex.filterview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.adapter.GridSectionAdapter;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.GridSectionData;
import me.sytebex.filterview.interfaces.IGridSectionAction;
import me.sytebex.filterview.type.SolrCodeType;
import me.sytebex.filterview.util.StringUtils;
import me.sytebex.filterview.util.Utils;

public class GridSectionWithCustomizeView extends LinearLayout implements View.OnTouchListener, GridSectionAdapter.OnSectionItemClickListener
        , IGridSectionAction, KeyPreImeEditText.OnBackClickListener {
    GridSectionView gridSectionView;
    KeyPreImeEditText minAreaEdit, maxAreaEdit;
    /**
     * True while the area boxes are the active input, as set by setCustomizeMode(); it decides
     * whether getCheckedItems() and hasSelection() work on the range or on the grid.
     */
    boolean customizeActive = false;
    /**
     * The mode last committed by getCheckedItems() or applyFilter(); confirm() puts the boxes back
     * into this mode when the tab is shown again.
     */
    boolean customizeSelected = false;
    /**
     * The custom range item; it starts as an empty bean and is only ever replaced by another bean,
     * never assigned null in this class.
     */
    BaseFilterConverterBean customizeBean;

    public GridSectionWithCustomizeView(Context context) {
        this(context, null);
    }

    public GridSectionWithCustomizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout into this view and wires both boxes for touch and back-key callbacks and
     * the grid for item clicks; the section stays hidden until setGridSectionData() supplies data.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.layout_grid_section_with_customize, this);
        gridSectionView = findViewById(R.id.grid_section_view);
        minAreaEdit = findViewById(R.id.edit_min_area);
        maxAreaEdit = findViewById(R.id.edit_max_area);
        minAreaEdit.setOnTouchListener(this);
        minAreaEdit.setOnBackClickListener(this);
        maxAreaEdit.setOnTouchListener(this);
        maxAreaEdit.setOnBackClickListener(this);
        gridSectionView.setOnSectionItemClickListener(this);
        customizeBean = new BaseFilterConverterBean();
        setVisibility(GONE);
    }

    /**
     * Restores state from saved filter items. The first item whose value contains both the
     * CUSTOMIZE_AREA key and "to" becomes the custom range, is removed from the caller's list and
     * is returned alone. If no item matches, both flags are cleared and the grid handles the list.
     */
    @Override
    public List<BaseFilterConverterBean> applyFilter(List<BaseFilterConverterBean> filterItems) {

        List<BaseFilterConverterBean> result = new ArrayList<>();
        Iterator<BaseFilterConverterBean> iterator = filterItems.iterator();

        while (iterator.hasNext()) {
            BaseFilterConverterBean item = iterator.next();
            String checkedKey = item.uniquelyIdentifyValue();
            if (!TextUtils.isEmpty(checkedKey) && checkedKey.contains(SolrCodeType.CUSTOMIZE_AREA.getKey())) {
                if (checkedKey.contains("to")) {
                    customizeActive = true;
                    customizeSelected = true;
                    String searchKey = SolrCodeType.CUSTOMIZE_AREA.getKey();
                    // Example: the key followed by "50to100" leaves "50to100", which splits into
                    // "50" and "100" for the display name.
                    String str = checkedKey.replace(searchKey, "");
                    String arr[] = str.split("to");
                    String name = StringUtils.formatRangeText("平", arr[0], arr[1]);
                    customizeBean = item;
                    customizeBean.setShowName(name);
                    result.add(customizeBean);
                    // Removing the item from the shared list keeps later sections in
                    // MoreItemsFilterView.bindData() from matching it again.
                    iterator.remove();
                    return result;
                }
            }
        }
        customizeActive = false;
        customizeSelected = false;
        result = gridSectionView.applyFilter(filterItems);
        return result;
    }

    @Override
    public void reset() {
        setCustomizeMode(false);
        minAreaEdit.setText("");
        maxAreaEdit.setText("");
        gridSectionView.reset();
    }

    @Override
    public void selectAll() {
        customizeBean = new BaseFilterConverterBean();
        setCustomizeMode(false);
        gridSectionView.selectAll();
    }

    @Override
    public List<BaseFilterConverterBean> getCheckedItems() {
        List<BaseFilterConverterBean> result;
        if (customizeActive) {
            customizeSelected = true;
            result = getCustomizeData();
        } else {
            customizeSelected = false;
            result = gridSectionView.getCheckedItems();
        }
        return result;
    }

    /**
     * Returns a fresh list that holds the shared bean itself.
     */
    private List<BaseFilterConverterBean> getCustomizeData() {
        List<BaseFilterConverterBean> data = new ArrayList<>();
        data.add(customizeBean);
        return data;
    }

    @Override
    public void setCheckedItems(List<BaseFilterConverterBean> checkedItems) {
        //不接受此数据的绑定
    }

    @Override
    public void setGridSectionData(GridSectionData gridSectionData) {
        setVisibility(VISIBLE);
        gridSectionView.setGridSectionData(gridSectionData);
    }

    @Override
    public void confirm() {
        setCustomizeMode(customizeSelected);
        if (customizeSelected && customizeBean != null) {
            String searchKey = customizeBean.uniquelyIdentifyValue();
            if (!TextUtils.isEmpty(searchKey) && searchKey.contains(SolrCodeType.CUSTOMIZE_AREA.getKey())) {
                if (searchKey.contains("to")) {
                    String searchKeyReplaced = SolrCodeType.CUSTOMIZE_AREA.getKey();
                    String str = searchKey.replace(searchKeyReplaced, "");
                    String arr[] = str.split("to");
                    String min = arr[0];
                    String max = arr[1];
                    // A max equal to 100000000 is shown as an empty box rather than as the number.
                    if (TextUtils.equals(max, String.valueOf(100000000))) {
                        max = "";
                    }
                    minAreaEdit.setText(min);
                    maxAreaEdit.setText(max);
                }
            }
            gridSectionView.reset();
        } else {
            gridSectionView.confirm();
        }
    }

    @Override
    public void dismiss() {
        clearAreaInputs();
        gridSectionView.dismiss();
    }

    /**
     * Runs before the selection is read. It returns false only when the inputs give a display name
     * but formatRange() yields no search key, and a toast is shown in that case. Two boxes that
     * give no name clear the range bean, leave custom mode and still pass. On success the bean's
     * value is the search key, in the key + "min to max" form that applyFilter() and confirm()
     * parse.
     */
    @Override
    public boolean hasSelection() {
        // Only custom mode needs validating; grid choices always pass.
        if (customizeActive) {
            String sMin = minAreaEdit.getText().toString().trim();
            String sMax = maxAreaEdit.getText().toString().trim();
            String name = StringUtils.formatRangeText("平", sMin, sMax);
            String searchKey = StringUtils.formatRange(SolrCodeType.CUSTOMIZE_AREA.getKey(), sMin, sMax);
            if (TextUtils.isEmpty(name)) {
                customizeBean = new BaseFilterConverterBean();
                setCustomizeMode(false);
            } else {
                if (TextUtils.isEmpty(searchKey)) {
                    Toast toast = Toast.makeText(getContext(), "您输入的面积区间有误", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                    return false;
                } else {
                    HashMap<String, Object> rangeMap = new HashMap<>();
                    rangeMap.put(SolrCodeType.CUSTOMIZE_AREA.getKey(), searchKey);
                    customizeBean = new BaseFilterConverterBean();
                    customizeBean.setShowName(name);
                    customizeBean.setHashMap(rangeMap);
                    // The "urldata" identity, together with the key-plus-range value, is the form
                    // that applyFilter() and confirm() look for.
                    customizeBean.setUniquelyIdentify("urldata");
                    customizeBean.setUniquelyIdentifyValue(searchKey);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gridSectionView.reset();
        setCustomizeMode(true);
        return false;
    }

    @Override
    public void onSectionItemClick(int itemPosition) {
        setCustomizeMode(false);
    }

    /**
     * The one switch for the mode: it picks one of two text colors for both boxes, and leaving the
     * mode hides the keyboard. It never changes the box text or customizeBean.
     */
    private void setCustomizeMode(boolean customizeMode) {
        int color = getResources().getColor(customizeMode ? R.color.black_33 : R.color.black_99);
        if (!customizeMode) {
            clearAreaInputs();
        }
        minAreaEdit.setTextColor(color);
        maxAreaEdit.setTextColor(color);
        customizeActive = customizeMode;
    }

    @Override
    public void onBackClick() {
        clearAreaInputs();
    }

    /**
     * Public so MoreItemsFilterView can hide this section's keyboard when an item in another
     * section is clicked; only the keyboard is hidden, and the text stays.
     */
    public void clearAreaInputs() {
        Utils.hideSoftKeyboard(minAreaEdit);
        Utils.hideSoftKeyboard(maxAreaEdit);
    }
}
