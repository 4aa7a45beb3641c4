/*
 * Shows grouped extra rent filters as a grid of checkable options and reports the confirmed set to
 * a FilterMenuUpdtateListener. Clicks edit selectedOptions, a working copy. Confirming copies it
 * into pendingOptions and reports it. Each time the view is shown, the working copy is reset from
 * pendingOptions, so unconfirmed clicks are discarded. restoreFromRequest rebuilds pendingOptions
 * from a request string of keys joined without separators. bindData must run before any of these,
 * since they use gridAdapter and allOptions.
 */
package com.torneza.android.rentalhouse.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torneza.adapter.FilterMoreGridAdapter;
import com.torneza.android.R;
import com.torneza.android.secondhouse.interf.FilterMenuUpdtateListener;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterMoreOptionsBean;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FilterRentMoreOptionsView extends BaseViewCard<FilterConfigData.CheckFiltersBean> {
    private FilterMenuUpdtateListener listener;
    private FilterMoreGridAdapter gridAdapter;
    /**
     * Every option of every group in grid order. Grid positions index straight into it.
     */
    private List<FilterMoreOptionsBean> allOptions = new ArrayList<>();
    /**
     * Edited by clicks while the view is visible. It is reset from pendingOptions on show and
     * emptied when the view goes GONE.
     */
    private ArrayList<FilterMoreOptionsBean> selectedOptions = new ArrayList<>();
    /**
     * The confirmed selection. Confirming replaces it, and applyMoreKeys appends to it.
     */
    private ArrayList<FilterMoreOptionsBean> pendingOptions = new ArrayList<>();
    private FilterConfigData.CheckFiltersBean.MoreBean moreBean;
    @Bind(R.id.gridView)
    StickyGridHeadersGridView mMoreGridView;
    private Context context;

    public FilterRentMoreOptionsView(Context context) {
        super(context);
        this.context = context;
    }

    public FilterRentMoreOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FilterRentMoreOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    public FilterRentMoreOptionsView(Context context, FilterMenuUpdtateListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return 2130969419;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(FilterConfigData.CheckFiltersBean data) {
        // Creates the adapter that the visibility, click and restore methods depend on.
        allOptions = buildOptionList(data);
        moreBean = data.getRentMore();
        gridAdapter = new FilterMoreGridAdapter(context);
        gridAdapter.setItems(allOptions);
        mMoreGridView.setAdapter(gridAdapter);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            // The grid and the working list restart from the confirmed choice on every show.
            gridAdapter.setSelectedOptions(pendingOptions);
            gridAdapter.notifyDataSetChanged();

            // Collections.copy needs a destination at least as long as the source, hence the list
            // of nulls sized first. The result is a separate list holding the same option objects.
            selectedOptions = new ArrayList<>(Arrays.asList(new FilterMoreOptionsBean[pendingOptions.size()]));
            Collections.copy(selectedOptions, pendingOptions);
        } else if (View.GONE == visibility) {
            // Only GONE empties the working list; INVISIBLE keeps it.
            selectedOptions.clear();
        }
    }

    @OnClick(R.id.btn_clear)
    void btnClearOnClick() {
        // Clears only the working state. pendingOptions and the listener are untouched until
        // confirm.
        gridAdapter.clearOptions();
        selectedOptions.clear();
    }

    @OnClick(R.id.btn_sure)
    void btnSureOnClick() {
        // Uses the same sized-list copy so that later clicks on selectedOptions do not change the
        // confirmed set.
        pendingOptions = new ArrayList<>(Arrays.asList(new FilterMoreOptionsBean[selectedOptions.size()]));
        Collections.copy(pendingOptions, selectedOptions);

        if (pendingOptions.size() > 0) {
            StringBuilder builderRequest = new StringBuilder();
            StringBuilder builderName = new StringBuilder();
            for (FilterMoreOptionsBean bean : pendingOptions) {
                // Keys are joined with no separator, which is why splitKeys must parse them back.
                // Each name, the last included, is followed by a full-width comma.
                builderRequest.append(bean.itemOptionsKey);
                builderName.append(bean.itemOptions).append("，");
            }
            // A single option uses its own name as the title; two or more use a fixed resource
            // string.
            String moreOptionName = pendingOptions.size() > 1 ? UIUtils.getString(2131298033) : pendingOptions.get(0).itemOptions;
            this.listener.onMoreSelected(moreOptionName, builderRequest.toString(), builderName.toString());
        } else {
            // An empty selection reports the filter's own name with empty request and name
            // strings.
            this.listener.onMoreSelected(moreBean.getName(), "", "");
        }
    }

    @OnItemClick(R.id.gridView)
    void gridViewOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's checkbox holds the checked state; a row without one is ignored.
        CheckBox cb = (CheckBox) view.findViewById(R.id.checkbox);
        if (cb != null) {
            cb.toggle();
            // In a single-choice group, every picked option under the same header is dropped
            // first. Tapping a second option in such a group therefore leaves only that one
            // selected.
            if (allOptions.get(position).isSingle) {
                removeSingleOptionsOf(allOptions.get(position).itemHeader);
            }
            if (cb.isChecked()) {
                selectedOptions.add(allOptions.get(position));
            } else {
                selectedOptions.remove(allOptions.get(position));
            }
            gridAdapter.setSelectedOptions(selectedOptions);
            gridAdapter.notifyDataSetChanged();
        }
    }

    // 只能单选的选项取消选中
    private void removeSingleOptionsOf(String header) {
        ArrayList<FilterMoreOptionsBean> removeBeans = new ArrayList<>();
        if (selectedOptions != null && selectedOptions.size() > 0) {
            for (int i = 0; i < selectedOptions.size(); i++) {
                // Matching is by header text, so the clicked option is removed too if it was
                // already selected.
                if (selectedOptions.get(i).isSingle && header.equals(selectedOptions.get(i).itemHeader)) {
                    removeBeans.add(selectedOptions.get(i));
                }
            }
            selectedOptions.removeAll(removeBeans);
        }
    }

    /**
     * Flattens the groups in order, so two groups of 3 and 2 options give 5 entries. Each entry
     * carries its group name, an empty string, the option name and key, its index within the
     * group, the group index, and whether the group's type is 0.
     */
    private List<FilterMoreOptionsBean> buildOptionList(FilterConfigData.CheckFiltersBean checkFiltersBean) {
        List<FilterMoreOptionsBean> optionsList = new ArrayList<>();

        List<FilterConfigData.CheckFiltersBean.MoreBean.MoreOptionsBean> allOptionsBean = checkFiltersBean.getRentMore().getOptions();

        for (int i = 0; i < allOptionsBean.size(); i++) {
            for (int j = 0; j < allOptionsBean.get(i).getOptions().size(); j++) {
                optionsList.add(new FilterMoreOptionsBean(
                        allOptionsBean.get(i).getName(),
                        "",
                        allOptionsBean.get(i).getOptions().get(j).getName(),
                        allOptionsBean.get(i).getOptions().get(j).getKey(),
                        j,
                        i,
                        allOptionsBean.get(i).getType() == 0
                ));
            }
        }
        return optionsList;
    }

    /**
     * Empties both selections and the grid highlight without calling the listener.
     */
    public void clearAll() {
        selectedOptions.clear();
        pendingOptions.clear();
        gridAdapter.clearOptions();
    }

    /**
     * Does nothing until bindData has filled allOptions.
     */
    public void restoreFromRequest(RentHouseListRequest request) {
        if (allOptions != null && allOptions.size() > 0) {
            applyMoreKeys(request.moreRequest);
        }
    }

    /**
     * Splits the keys string into option keys joined in a row; each option whose key is one of the
     * parts is added. Adds to pendingOptions without clearing it first.
     */
    public void applyMoreKeys(String key) {
        if (allOptions != null && allOptions.size() > 0) {
            List<FilterMoreOptionsBean> found = new ArrayList<>();
            // found ends holding options whose keys cover the string exactly, or stays empty if no
            // exact split exists.
            splitKeys(key, 0, found);
            for (int i = 0; i < allOptions.size(); i++) {
                FilterMoreOptionsBean bean = allOptions.get(i);
                // Matches are added in grid order, not in the order their keys appear in the
                // string.
                if (found.contains(bean)) {
                    pendingOptions.add(bean);
                    gridAdapter.setSelectedOptions(pendingOptions);
                    gridAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Depth-first search with backtracking: it tries each unused option whose key starts at from
     * and recurses past it. With keys a1, a12 and b, the string a12b first tries a1, which leaves
     * 2b unmatched, then a12 followed by b, giving found a12, b.
     */
    private boolean splitKeys(String keys, int from, List<FilterMoreOptionsBean> found) {
        // Reaching the end means every character was covered by a key.
        if (from == keys.length())
            return true;
        for (FilterMoreOptionsBean option : allOptions) {
            String key = option.itemOptionsKey;
            if (!TextUtils.isEmpty(key) && !found.contains(option) && keys.startsWith(key, from)) {
                found.add(option);
                if (splitKeys(keys, from + key.length(), found))
                    return true;
                // Undoes this step's choice before the next option is tried.
                found.remove(found.size() - 1);
            }
        }
        return false;
    }
}
