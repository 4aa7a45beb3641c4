/*
 * Renders a list of filter beans as tag views, building one new FilterTagView per row. setFilters
 * copies the given list and refreshes, and getFilterText picks the label for each filter.
 */
package com.module.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.module.search.utils.SorlCodeUtils;
import com.module.search.view.FilterTagView;

import java.util.ArrayList;
import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

/**
 * 保存搜索筛选
 */
public class SaveFilterAdapter extends BaseAdapter {

    private Context context;

    private List<BaseFilterConverterBean> filters;

    public SaveFilterAdapter(Context context) {
        this.context = context;
        filters = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return getFilter(position);
    }

    public BaseFilterConverterBean getFilter(int position){
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new tag view is built on every call and convertView is ignored.
        BaseFilterConverterBean filter = filters.get(position);
        FilterTagView view = new FilterTagView(context);
        view.setText(getFilterText(filter));
        return view;
    }

    public void setFilters(List<BaseFilterConverterBean> filters) {
        this.filters.clear();
        this.filters.addAll(filters);
        notifyDataSetChanged();
    }

    private String getFilterText(BaseFilterConverterBean bean) {
        String text = "";
        // Label rules: with no show name, the filter's unique value is parsed as a range; a search
        // hash containing km marks a distance filter, so a show name X reads 附近X; otherwise the
        // show name is used as is.
        if (TextUtils.isEmpty(bean.getShowName())) {
            text = SorlCodeUtils.parseRangeFilter(bean.uniquelyIdentifyValue());
        } else if (bean.getSearchHash().containsKey("km")) {
            text = "附近" + bean.getShowName();
        } else {
            text = bean.getShowName();
        }
        return text;
    }

}
