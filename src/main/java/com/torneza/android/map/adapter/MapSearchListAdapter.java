/*
 * Shows map search suggestions and highlights the typed keyword in each suggestion's name. The
 * keyword is fixed at construction. For each row, getView fills the name through
 * setHighlightedText and shows the alias only when there is one. History entries show a history
 * icon, and other results show a house count.
 */
package com.torneza.android.map.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.map.model.MapSearchSugResult;
import com.torneza.android.map.util.StringColorFomatUtil;
import com.torneza.middlewarelibrary.util.Tools;

/**
 * 地图搜索适配器
 */
public class MapSearchListAdapter extends BaseListAdapter<MapSearchSugResult.SearchSuggestBean> {

    /**
     * Kept for building the highlighted text in setHighlightedText.
     */
    private Context context3;
    /**
     * Set only in the constructor, so a new keyword needs a new adapter.
     */
    private String keyword;

    public MapSearchListAdapter(Context context, String keyword) {
        super(context);
        context3 = context;
        this.keyword = keyword;
    }


    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapSearchListAdapter$ItemHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.map_search_list_item, parent, false);
            holder = new MapSearchListAdapter$ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MapSearchListAdapter$ItemHolder) convertView.getTag();
        }
        final MapSearchSugResult.SearchSuggestBean searchResult = getItem(position);

        // History entries pass noHighlight as true, so their names are shown plain and only live
        // suggestions get the keyword colored.
        setHighlightedText(holder.mResultName, Tools.formatText(searchResult.getText()).toString(),
                searchResult.isHistory());

        // An empty or null alias hides the subtitle, so a recycled row does not keep another
        // item's alias.
        if (!TextUtils.isEmpty(searchResult.getAlias())) {
            holder.mResultSubName.setVisibility(View.VISIBLE);
            holder.mResultSubName.setText(searchResult.getAlias());
        } else {
            holder.mResultSubName.setVisibility(View.GONE);
        }

        // The icon and the count are mutually exclusive: a history row shows only the icon, and
        // any other row shows only the count.
        if (searchResult.isHistory()) {
            holder.mHistoryIcon.setVisibility(View.VISIBLE);
            holder.mHouseCount.setVisibility(View.GONE);
        } else {
            holder.mHistoryIcon.setVisibility(View.GONE);
            holder.mHouseCount.setVisibility(View.VISIBLE);
            holder.mHouseCount.setText(searchResult.getCount());
        }
        return convertView;
    }

    /**
     * 设置一段文字中匹配的文字颜色变色
     */
    private void setHighlightedText(TextView view, String content, boolean noHighlight) {
        // Renders content either plain or with keyword matches colored, using
        // R.color.first_text_color.
        if (noHighlight) {
            view.setText(content);
        } else {
            // 需要高亮显示的字
            StringColorFomatUtil ssl = new StringColorFomatUtil(context3, content, keyword,
                    R.color.first_text_color).applyHighlight();
            // A null result from applyHighlight falls back to the plain content, so the name is
            // always set.
            if (ssl != null) {
                view.setText(ssl.getSpannableText());
            } else {
                view.setText(content);
            }
        }
    }

}
