/*
 * Flattens the "more" filter groups into one grid of checkable options and turns the user's picks
 * into a key string and a name string for the FilterMenuUpdtateListener. bindData builds the flat
 * list. Grid clicks update selectedOptions, which is pushed to the adapter after each change so it
 * can redraw checks, and single-choice groups allow one pick per header. btnSureOnClick
 * concatenates keys with no separator, and selectByKeys splits such a string back into options so
 * a saved request can restore the grid.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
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
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.FilterConfigData;
import com.torneza.bean.FilterConfigData.CheckFiltersBean.MoreBean;
import com.torneza.bean.FilterConfigData.CheckFiltersBean.MoreBean.MoreOptionsBean;
import com.torneza.bean.FilterMoreOptionsBean;
import com.torneza.view.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房列表筛选 更多筛选
 */
public class FilterMoreOptionsView extends BaseViewCard<FilterConfigData.CheckFiltersBean> {
    @Bind(R.id.gv_more)
    StickyGridHeadersGridView mMoreGridView;

    private List<FilterMoreOptionsBean> options = new ArrayList<>();
    private MoreBean moreBean;
    private ArrayList<FilterMoreOptionsBean> selectedOptions = new ArrayList<>();
    private Context context;

    private FilterMoreGridAdapter adapter;
    private FilterMenuUpdtateListener listener;

    public FilterMoreOptionsView(Context context) {
        super(context);
        this.context = context;
    }

    public FilterMoreOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FilterMoreOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public FilterMoreOptionsView(Context context, FilterMenuUpdtateListener l) {
        super(context);

        this.listener = l;
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filter_more;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(FilterConfigData.CheckFiltersBean filters) {
        options = buildOptions(filters);
        moreBean = filters.getMore();
        adapter = new FilterMoreGridAdapter(context);
        adapter.setItems(options);
        mMoreGridView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_clear_more)
    void btnClearOnClick() {
        // Unlike clearSelection, this also notifies the listener, reporting the group title with
        // empty keys and names.
        adapter.clearOptions();
        selectedOptions.clear();
        listener.onMoreSelected(moreBean.getName(), "", "");
    }

    @OnClick(R.id.btn_sure_more)
    void btnSureOnClick() {
        // Keys are joined with no separator and each name gets a trailing full-width comma. Picks
        // with keys k1 and k2 give k1k2, which selectByKeys can split again.
        if (selectedOptions.size() > 0) {
            StringBuilder keys = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (FilterMoreOptionsBean bean : selectedOptions) {
                keys.append(bean.itemOptionsKey);
                names.append(bean.itemOptions).append("，");
            }
            listener.onMoreSelected(moreBean.getName(), keys.toString(), names.toString());
        } else {
            listener.onMoreSelected(moreBean.getName(), "", "");
        }
    }

    @OnItemClick(R.id.gv_more)
    void gridViewOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cells without a view with id checkbox are ignored and leave the selection unchanged.
        CheckBox check = (CheckBox) view.findViewById(R.id.checkbox);
        if (check != null) {
            check.toggle();
            // For a single-choice option, earlier picks under the same header are dropped first.
            // Example: with A1 picked in single-choice group A, tapping A2 checks it, removes A1,
            // then adds A2, leaving only A2.
            if (options.get(position).isSingle)
                removeSelectionsByHeader(options.get(position).itemHeader);
            if (check.isChecked()) {
                selectedOptions.add(options.get(position));
            } else {
                selectedOptions.remove(options.get(position));
            }
            // The toggle changed only the clicked cell, so the adapter gets the list and redraws
            // to uncheck any cell removed above.
            adapter.setSelectedOptions(selectedOptions);
            adapter.notifyDataSetChanged();
        }
    }

    private void removeSelectionsByHeader(String header) {
        // Matches are gathered first and removed afterward, so the index loop never skips an
        // element shifted by a removal.
        ArrayList<FilterMoreOptionsBean> removes = new ArrayList<>();
        if (null != selectedOptions && selectedOptions.size() > 0) {
            for (int i = 0; i < selectedOptions.size(); i++) {
                if (selectedOptions.get(i).isSingle && header.equals(selectedOptions.get(i).itemHeader))
                    removes.add(selectedOptions.get(i));
            }
            selectedOptions.removeAll(removes);
        }
    }

    private List<FilterMoreOptionsBean> buildOptions(FilterConfigData.CheckFiltersBean filtersBean) {

        List<FilterMoreOptionsBean> moreOptions = new ArrayList<>();

        // Each group yields one entry per sub-option, carrying the group name, the option name and
        // key, index j within the group, group index i, and a flag that is true when the group
        // type is 0. Groups of 3 and 2 options give 5 entries.
        List<MoreOptionsBean> more = filtersBean.getMore().getOptions();
        for (int i = 0; i < more.size(); i++) {
            for (int j = 0; j < more.get(i).getOptions().size(); j++) {
                moreOptions.add(new FilterMoreOptionsBean(more.get(i).getName(),
                        "", more.get(i).getOptions().get(j).getName(), more.get(i).getOptions().get(j).getKey(),
                        j, i, more.get(i).getType() == 0));// more里的每一个大项可以有多个小项
            }
        }
        return moreOptions;
    }

    public void clearSelection() {
        selectedOptions.clear();
        adapter.clearOptions();
    }

    public void restoreFromRequest(SecondHandHosueListRequest request) {
        if (options == null || options.size() <= 0)
            return;
        else {
            selectByKeys(request.moreRequest);
        }
    }

    /**
     * Splits the whole keys string into option keys joined in a row: each option whose key is one
     * of the parts is added. Existing selections are kept, not replaced.
     */
    public void selectByKeys(String keys) {
        if (options == null || options.size() <= 0)
            return;
        else {
            // found holds the options whose keys split the string exactly. If no split covers the
            // whole string, it ends up empty and nothing is added.
            List<FilterMoreOptionsBean> found = new ArrayList<>();
            splitKeys(keys, 0, found);
            for (int j = 0; j < options.size(); j++) {
                FilterMoreOptionsBean option = options.get(j);
                if (found.contains(option)) {
                    selectedOptions.add(option);
                    adapter.setSelectedOptions(selectedOptions);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private boolean splitKeys(String keys, int from, List<FilterMoreOptionsBean> found) {
        // Reaching the end means keys consumed every character, so the split is complete; an empty
        // keys string succeeds at once with nothing found.
        if (from == keys.length())
            return true;
        for (FilterMoreOptionsBean option : options) {
            String key = option.itemOptionsKey;
            // Each option is used at most once per split, and empty keys are skipped so every step
            // advances.
            if (!TextUtils.isEmpty(key) && !found.contains(option) && keys.startsWith(key, from)) {
                found.add(option);
                if (splitKeys(keys, from + key.length(), found))
                    return true;
                // Backtrack: a key that matched but left a tail no key can finish is taken back,
                // and the next option is tried. With keys a1, a12 and b3 and input a12b3, a1 fails
                // on 2b3, so a12 then b3 win.
                found.remove(found.size() - 1);
            }
        }
        return false;
    }

}
