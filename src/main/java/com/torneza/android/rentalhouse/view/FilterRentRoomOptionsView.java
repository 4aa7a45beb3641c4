/*
 * Shows the rent-room filter as a grid of checkable options built from the room section of the
 * filter config, and reports the chosen options to a FilterMenuUpdtateListener. Three lists hold
 * the state: allOptions is the flat list the adapter displays, selectedOptions is the working
 * selection edited by grid taps, and confirmedOptions is what the sure button last committed.
 * Becoming visible reloads the working selection from the confirmed one, and going gone clears it,
 * so taps that were not confirmed are dropped. bindData must run before the panel is shown or
 * clicked, because adapter is created there.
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

public class FilterRentRoomOptionsView extends BaseViewCard<FilterConfigData.CheckFiltersBean> {

    @Bind(R.id.gv_more)
    StickyGridHeadersGridView mMoreGridView;
    /**
     * Set only by the listener constructor; the sure button reports through it.
     */
    private FilterMenuUpdtateListener listener;
    private FilterConfigData.CheckFiltersBean.MoreBean moreBean;
    private List<FilterMoreOptionsBean> allOptions = new ArrayList<>();
    private ArrayList<FilterMoreOptionsBean> selectedOptions = new ArrayList<>();
    private ArrayList<FilterMoreOptionsBean> confirmedOptions = new ArrayList<>();
    private FilterMoreGridAdapter adapter;
    private Context context;

    public FilterRentRoomOptionsView(Context context) {
        super(context);
        this.context = context;
    }

    public FilterRentRoomOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FilterRentRoomOptionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public FilterRentRoomOptionsView(Context context, FilterMenuUpdtateListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ft_rent_room_options_more;
    }

    @Override
    public void bindData(FilterConfigData.CheckFiltersBean checkFiltersBean) {
        // allOptions is replaced wholesale, while any earlier selectedOptions and confirmedOptions
        // are kept as they are.
        allOptions = buildOptions(checkFiltersBean);
        moreBean = checkFiltersBean.getRentRoom();
        adapter = new FilterMoreGridAdapter(context);
        adapter.setItems(allOptions);
        mMoreGridView.setAdapter(adapter);
    }


    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            adapter.setSelectedOptions(confirmedOptions);
            adapter.notifyDataSetChanged();
            // Collections.copy needs a destination at least as long as the source, so a list of
            // that many nulls is built first and then overwritten. The result is a separate list,
            // so later taps do not alter confirmedOptions.
            selectedOptions = new ArrayList<FilterMoreOptionsBean>(Arrays.asList(new FilterMoreOptionsBean[confirmedOptions.size()]));
            Collections.copy(selectedOptions, confirmedOptions);
        } else if (View.GONE == visibility) {
            // Dropping the working selection here is what discards taps made without pressing
            // sure.
            selectedOptions.clear();
        }
    }

    @OnClick(R.id.btn_clear_selected)
    void btnClearOnClick() {
        // Clears only the adapter and the working set; confirmedOptions keeps the last committed
        // choice until sure is pressed.
        adapter.clearOptions();
        selectedOptions.clear();
    }

    @OnClick(R.id.btn_sure)
    void btnSureOnClick() {
        // Commits the working set by copying it, using the same sized-list-then-copy pattern as
        // onVisibilityChanged.
        confirmedOptions = new ArrayList<FilterMoreOptionsBean>(Arrays.asList(new FilterMoreOptionsBean[selectedOptions.size()]));
        Collections.copy(confirmedOptions, selectedOptions);

        // Keys are joined with no separator, and each name is followed by a full-width comma. For
        // example, options keyed a1 and b2 and named X and Y give keys a1b2 and names X，Y，. With
        // two or more options the tab title is the more_selected string; with one, it is that
        // option's name.
        if (confirmedOptions.size() > 0) {
            StringBuilder optionKeys = new StringBuilder();
            StringBuilder optionNames = new StringBuilder();
            for (FilterMoreOptionsBean option : confirmedOptions) {
                optionKeys.append(option.itemOptionsKey);
                optionNames.append(option.itemOptions).append("，");
            }
            listener.onRoomSelected(confirmedOptions.size() > 1 ? UIUtils.getString(R.string.more_selected) : confirmedOptions.get(0).itemOptions, optionKeys.toString(), optionNames.toString());
        } else {
            //无选中时，传更多的key和value，切换TabName
            listener.onRoomSelected(moreBean.getName(), "", "");
        }
    }

    @OnItemClick(R.id.gv_more)
    void gridViewOnItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped row's checkbox is toggled first, and its new state decides whether the option
        // is added or removed; a row without a checkbox is ignored.
        CheckBox cb = (CheckBox) view.findViewById(R.id.checkbox);
        if (cb != null) {
            cb.toggle();
            // position indexes allOptions, the list handed to the adapter. Tapping a single option
            // first drops every selected single option from any group. For example, with single A
            // selected, tapping single B removes A and then adds B, so at most that one single
            // option stays selected.
            if (allOptions.get(position).isSingle) {
                removeSingleOptions();
            }
            if (cb.isChecked()) {
                selectedOptions.add(allOptions.get(position));
            } else {
                selectedOptions.remove(allOptions.get(position));
            }
            adapter.setSelectedOptions(selectedOptions);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除已选中的单选项
     */
    private void removeSingleOptions() {
        ArrayList<FilterMoreOptionsBean> removeSingleOptionList = new ArrayList();
        if (selectedOptions != null && selectedOptions.size() > 0) {
            for (int i = 0; i < selectedOptions.size(); i++) {
                if (selectedOptions.get(i).isSingle) {
                    removeSingleOptionList.add(selectedOptions.get(i));
                }
            }
            // Matches are collected first and removed together, so nothing is removed from
            // selectedOptions while it is being walked by index.
            selectedOptions.removeAll(removeSingleOptionList);
        }
    }

    private List<FilterMoreOptionsBean> buildOptions(FilterConfigData.CheckFiltersBean checkFiltersBean) {
        List<FilterMoreOptionsBean> options = new ArrayList<>();
        // Flattens the groups in order, recording option index j and group index i, and marks
        // groups of type 0 as single. For example, groups of 2 and 3 options give 5 beans with
        // group indexes 0, 0, 1, 1, 1; the second constructor argument is always empty.
        List<FilterConfigData.CheckFiltersBean.MoreBean.MoreOptionsBean> moreOptionsBeanList = checkFiltersBean.getRentRoom().getOptions();

        for (int i = 0; i < moreOptionsBeanList.size(); i++) {
            for (int j = 0; j < moreOptionsBeanList.get(i).getOptions().size(); j++) {
                FilterMoreOptionsBean option = new FilterMoreOptionsBean(moreOptionsBeanList.get(i).getName(), "", moreOptionsBeanList.get(i).getOptions().get(j).getName(), moreOptionsBeanList.get(i).getOptions().get(j).getKey(), j, i, moreOptionsBeanList.get(i).getType() == 0);
                options.add(option);
            }
        }
        return options;
    }

    /**
     * Resets the working, committed and displayed selections together, without calling the
     * listener.
     */
    public void clearSelection() {
        selectedOptions.clear();
        confirmedOptions.clear();
        adapter.clearOptions();
    }

    public void restoreFromRequest(RentHouseListRequest request) {
        // Skipped until bindData has produced options; roomRequest is the key string that
        // selectOptionsByKey searches.
        if (allOptions != null && allOptions.size() > 0) {
            selectOptionsByKey(request.roomRequest);
        }
    }

    /**
     * Only confirmedOptions changes here; selectedOptions picks up the restored set the next time
     * the panel becomes visible.
     */
    public void selectOptionsByKey(String key) {
        if (allOptions != null && allOptions.size() > 0) {
            confirmedOptions.clear();
            for (int i = 0; i < allOptions.size(); i++) {
                FilterMoreOptionsBean bean = allOptions.get(i);
                // Matching uses contains() because confirmed keys are concatenated without
                // separators. Matches replace what confirmedOptions held before.
                if (!TextUtils.isEmpty(bean.itemOptionsKey) && key.contains(bean.itemOptionsKey)) {
                    confirmedOptions.add(bean);
                    adapter.setSelectedOptions(confirmedOptions);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
