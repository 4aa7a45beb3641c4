/*
 * Shows a community filter as a checkable list and reports the picked communities to a
 * FilterMenuUpdtateListener. bindData attaches a fresh adapter over the filter's options. Row
 * clicks toggle checkboxes and keep selectedOptions and the adapter's checked state in step, and
 * the OK button turns selectedOptions into one callback carrying a title, the keys and the names.
 * Row 0 resets everything and reports at once. Only the two-argument constructor sets the
 * listener.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.android.secondhouse.bean.SecondHouseListBean.CommunityOptionsBean;
import com.torneza.android.secondhouse.interf.FilterMenuUpdtateListener;
import com.torneza.android.secondhouse.view.adapter.CommunityFilterListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterCommunityOptionView extends BaseViewCard<SecondHouseListBean.CommuntiyFilters> {
    @Bind(R.id.lv_community_option)
    ListView mCommunityListView;

    private CommunityFilterListAdapter adapter;
    private List<CommunityOptionsBean> options;

    /**
     * Picks made since the last reset, in click order; submitOnClick builds its keys and names in
     * this order.
     */
    private List<CommunityOptionsBean> selectedOptions = new ArrayList<>();
    private SecondHouseListBean.CommuntiyFilters filters;
    private FilterMenuUpdtateListener listener;

    public FilterCommunityOptionView(Context context) {
        super(context);
    }

    public FilterCommunityOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterCommunityOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilterCommunityOptionView(Context context, FilterMenuUpdtateListener l) {
        super(context);

        this.listener = l;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filter_community_list;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(SecondHouseListBean.CommuntiyFilters filters) {
        this.options = filters.options;
        this.filters = filters;

        adapter = new CommunityFilterListAdapter(MyApplication.getInstance());
        adapter.setType(filters.type);
        mCommunityListView.setAdapter(adapter);
        adapter.setOptions(options);
    }

    @OnItemClick(R.id.lv_community_option)
    void roomCountOnItemClick(View view, int position) {
        // Row 0 unchecks every row and reports the default title without waiting for OK; with 6
        // options the format string receives 5.
        if (position == 0) {
            adapter.setAllChecked(false);
            adapter.notifyDataSetChanged();
            selectedOptions.clear();
            listener.onCommunityMenuUpdate(String.format(getContext().getString(R.string.common_community_count),
                    options.size() - 1), "", "");
        } else {
            // The row tag must be the adapter's ItemHolder. The toggle only changes what is on
            // screen, so setItemChecked records the same state in the adapter for rows that are
            // redrawn.
            CommunityFilterListAdapter.ItemHolder holder = (CommunityFilterListAdapter.ItemHolder) view.getTag();
            holder.checkBox.toggle();

            adapter.setItemChecked(position, holder.checkBox.isChecked());

            // Relies on list positions lining up one to one with options, index 0 included.
            CommunityOptionsBean option = options.get(position);
            if (holder.checkBox.isChecked()) {
                selectedOptions.add(option);
            } else {
                selectedOptions.remove(option);
            }
        }
    }

    @OnClick(R.id.tv_bottom_option_ok)
    void submitOnClick() {
        if (selectedOptions.size() == 0) {
            listener.onCommunityMenuUpdate(String.format(getContext().getString(R.string.common_community_count),
                    options.size() - 1), "", "");
        } else if (1 == selectedOptions.size()) {
            // A single pick uses its name as both the title and the name list, with its key alone.
            listener.onCommunityMenuUpdate(selectedOptions.get(0).name, selectedOptions.get(0).key,
                    selectedOptions.get(0).name);
        } else {
            // Two or more picks: keys are joined with no separator and each name gets a trailing
            // full-width comma. So keys k1, k2 and names A, B give k1k2 and A，B， under the
            // filter's own name.
            StringBuilder keys = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (CommunityOptionsBean bean : selectedOptions) {
                keys.append(bean.key);
                names.append(bean.name).append("，");
            }
            listener.onCommunityMenuUpdate(filters.name, keys.toString(), names.toString());
        }
    }

}
