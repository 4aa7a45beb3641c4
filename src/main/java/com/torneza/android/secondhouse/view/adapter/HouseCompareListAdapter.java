/*
 * Renders a house list with a checkbox on each row that feeds one of two selection maps. In normal
 * mode only rows whose house_state is "zai_shou" can be ticked into compareSelected, up to four.
 * In compare mode every row can be ticked into batchSelected. Each bind restores the checkbox from
 * the map for the current mode, and each click updates that map and calls updateCompareButton so
 * the callback can enable, disable or report a full selection. enterCompareMode and
 * exitCompareMode flip the mode, clear the map of the mode being left and redraw.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.adapter.houselist.BaseHouseSellingListAdapter.ItemHolder;
import com.torneza.android.secondhouse.interf.HouseCompareAddCallBack;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.PriceUtil;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HouseCompareListAdapter extends BaseHouseSellingListAdapter {

    private HouseCompareAddCallBack callBack;
    /**
     * Picks which map and which rules bindCompareView and updateCompareButton use; it starts
     * false, so rows first bind in normal mode.
     */
    private boolean inCompareMode;
    /**
     * Keys are house_code values ticked in normal mode, and only key presence is checked. The
     * click handler stops this map from growing past four entries.
     */
    LinkedHashMap<String, Boolean> compareSelected = new LinkedHashMap<>();
    /**
     * Keys ticked in compare mode, with no cap; its size is compared with getCount() to detect
     * that every row is selected.
     */
    LinkedHashMap<String, Boolean> batchSelected = new LinkedHashMap<>();

    /**
     * callBack may be null, because updateCompareButton checks it before each use.
     */
    public HouseCompareListAdapter(Context context, HouseCompareAddCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected void bindTitle(ItemHolder holder, HouseListBean itemObj) {
        // setFlags replaces every paint flag, so the else branch must reset the flags to
        // ANTI_ALIAS_FLAG alone; otherwise a recycled title view would keep the strike-through
        // from a "ting_shou" row.
        if ("ting_shou".equals(itemObj.house_state)) {
            holder.titleView.setTextColor(UIUtils.getColor(2131624028));
            holder.titleView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.titleView.setTextColor(UIUtils.getColor(2131624005));
            holder.titleView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        holder.titleView.setText(itemObj.title);
    }

    @Override
    protected void bindItem(ItemHolder holder, HouseListBean itemObj, int position) {
        // The base binding runs first, then the hooks in a fixed order; bindExtraInfo and
        // bindPosition do nothing here.
        super.bindItem(holder, itemObj, position);
        bindExtraInfo(holder, itemObj);
        bindCompareView(holder, itemObj);
        bindHouseState(holder, itemObj);
        bindPosition(holder, itemObj, position);
    }

    protected void bindExtraInfo(ItemHolder holder, HouseListBean itemObj) {

    }

    protected void bindCompareView(final ItemHolder holder, final HouseListBean itemObj) {
        // The extra layout is shown in both modes; only its checkbox and disabled view change.
        holder.extraLayout.setVisibility(View.VISIBLE);
        if (!inCompareMode) {
            bindNormalCompare(holder, itemObj);
        } else {
            bindSelectCompare(holder, itemObj);
        }
    }

    /**
     * A checkbox appears only for "zai_shou" rows; other states show compareDisabledView, whose
     * click toasts a message for "ting_shou" or "yi_shou" and nothing for any other state.
     */
    private void bindNormalCompare(final ItemHolder holder, final HouseListBean itemObj) {
        // 判断复选框是否显示
        if ("zai_shou".equals(itemObj.house_state)) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.compareDisabledView.setVisibility(View.GONE);
            // 判断复选框状态
            boolean hasCheck = (compareSelected.get(itemObj.house_code) != null);
            // The checked state is restored from the map on every bind because views are recycled,
            // and the listener is replaced so that it captures this row's itemObj.
            holder.checkBox.setChecked(hasCheck);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled when onClick runs, so isChecked is the new
                    // state. With four keys stored, a fifth tick sees size() >= 4, so the box is
                    // unchecked again and a toast is shown instead of adding the key.
                    if (holder.checkBox.isChecked()) {
                        if (compareSelected.size() >= 4) {
                            holder.checkBox.setChecked(false);
                            ToastUtil.showToast(2131297158);
                        } else {
                            compareSelected.put(itemObj.house_code, true);
                        }
                    } else {
                        // Removing a key that is not present leaves the map unchanged.
                        compareSelected.remove(itemObj.house_code);
                    }
                    updateCompareButton();
                }
            });
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.compareDisabledView.setVisibility(View.VISIBLE);
            holder.compareDisabledView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("ting_shou".equals(itemObj.house_state)) {
                        ToastUtil.showToast(2131298019);
                    } else if ("yi_shou".equals(itemObj.house_state)) {
                        ToastUtil.showToast(2131296904);
                    }
                }
            });
        }
    }

    private void bindSelectCompare(final ItemHolder holder, final HouseListBean itemObj) {
        // In compare mode every row gets a checkbox whatever its house_state, and there is no
        // limit on how many rows can be ticked.
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.compareDisabledView.setVisibility(View.GONE);
        // 判断复选框状态
        boolean hasCheck = (batchSelected.get(itemObj.house_code) != null);
        holder.checkBox.setChecked(hasCheck);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkBox.isChecked()) {
                    batchSelected.put(itemObj.house_code, true);
                } else {
                    batchSelected.remove(itemObj.house_code);
                }
                updateCompareButton();
            }
        });
    }

    /**
     * The tag is hidden for "zai_shou" and for any unrecognised state; "ting_shou" and "yi_shou"
     * each get their own text and background colour.
     */
    protected void bindHouseState(ItemHolder holder, HouseListBean itemObj) {
        if ("zai_shou".equals(itemObj.house_state)) {
            holder.tvStateTag.setVisibility(View.GONE);
        } else if ("ting_shou".equals(itemObj.house_state)) {
            holder.tvStateTag.setVisibility(View.VISIBLE);
            holder.tvStateTag.setText(2131297100);
            holder.tvStateTag.setBackgroundColor(UIUtils.getColor(2131624028));
        } else if ("yi_shou".equals(itemObj.house_state)) {
            holder.tvStateTag.setVisibility(View.VISIBLE);
            holder.tvStateTag.setText(2131297110);
            holder.tvStateTag.setBackgroundColor(UIUtils.getColor(2131624062));
        } else {
            holder.tvStateTag.setVisibility(View.GONE);
        }
    }

    protected void bindPosition(ItemHolder holder, HouseListBean itemObj, int position) {
    }

    @Override
    protected void bindUnitPrice(ItemHolder holder, HouseListBean itemObj) {
        if ("yi_shou".equals(itemObj.house_state)) {
            holder.unitPriceView.setVisibility(View.GONE);
        } else {
            holder.unitPriceView.setVisibility(View.VISIBLE);
            // unit_price is cast to int, dropping any fraction: 45678.9 shows as 45678 followed by
            // the suffix string.
            holder.unitPriceView.setText((int) itemObj.unit_price + context.getString(2131298146));
        }
    }

    @Override
    protected void bindPrice(ItemHolder holder, HouseListBean itemObj) {
        // The label appears only for "yi_shou" rows, but the price is formatted with
        // PriceUtil.formatWanNumber in every state.
        if ("yi_shou".equals(itemObj.house_state)) {
            holder.labelView.setText(2131297247);
            holder.labelView.setVisibility(View.VISIBLE);
        } else {
            holder.labelView.setVisibility(View.GONE);
        }
        holder.priceView.setText(PriceUtil.formatWanNumber(itemObj.price));
    }

    /**
     * In normal mode one tick disables the action and two to four enable it. In compare mode zero
     * ticks disable it; a count equal to getCount() calls onAllSelected instead of enableAction (3
     * of 3 rows gives onAllSelected, 2 of 3 gives enableAction).
     */
    public void updateCompareButton(){
        if(callBack != null){
            if (!inCompareMode) {
                if (compareSelected.size() < 2) {
                    callBack.disableAction();
                } else {
                    callBack.enableAction();
                }
            } else {
                if (batchSelected.size() == 0) {
                    callBack.disableAction();
                } else if (batchSelected.size() == getCount()) {
                    callBack.onAllSelected();
                } else {
                    callBack.enableAction();
                }
            }
        }
    }

    /**
     * Stops at the first "ting_shou" or "yi_shou" item; a null or empty list returns false.
     */
    public boolean hasNonSaleHouse() {
        List<HouseListBean> itemList = getItems();
        if (!CollectionUtils.isEmpty(itemList)) {
            for (HouseListBean houseBean : itemList) {
                if ("ting_shou".equals(houseBean.house_state) ||
                        "yi_shou".equals(houseBean.house_state)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null rather than an empty list when nothing is ticked. Otherwise it returns the
     * beans in getItems order, not in tick order.
     */
    public List<HouseListBean> getCompareList() {
        List<HouseListBean> compareList = null;
        if (compareSelected.size() != 0) {
            compareList = new ArrayList<>();
            for (HouseListBean houseBean : getItems()) {
                if (compareSelected.get(houseBean.house_code) != null) {
                    compareList.add(houseBean);
                }
            }
        }
        return compareList;
    }

    /**
     * Works like getCompareList but reads batchSelected: null when empty, otherwise list order.
     */
    public List<HouseListBean> getSelectedList() {
        List<HouseListBean> selectedList = null;
        if (batchSelected.size() != 0) {
            selectedList = new ArrayList<>();
            for (HouseListBean houseBean : getItems()) {
                if (batchSelected.get(houseBean.house_code) != null) {
                    selectedList.add(houseBean);
                }
            }
        }
        return selectedList;
    }

    /**
     * Entering compare mode discards the normal-mode ticks but keeps batchSelected, and
     * notifyDataSetChanged rebinds every row so rows switch to the compare-mode listener; the
     * callback is not updated here.
     */
    public void enterCompareMode() {
        inCompareMode = true;
        compareSelected.clear();
        notifyDataSetChanged();
    }

    /**
     * Leaving compare mode discards the batch ticks but keeps compareSelected, which is already
     * empty if enterCompareMode ran before.
     */
    public void exitCompareMode() {
        inCompareMode = false;
        batchSelected.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds every current row's house_code. The callback is not notified, so the caller must update
     * the button if needed.
     */
    public void selectAll() {
        for (HouseListBean houseBean : getItems()) {
            batchSelected.put(houseBean.house_code, true);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        batchSelected.clear();
        notifyDataSetChanged();
    }
}
