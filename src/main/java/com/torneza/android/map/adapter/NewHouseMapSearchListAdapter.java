/*
 * Shows search suggestions of communities, districts, subway lines and buildings, with the keyword
 * highlighted in each name. setKeyword stores the text to highlight, and getView reads it for
 * every row it draws. Each row shows at most one extra label, chosen from the suggestion's level
 * and its ext map.
 */
package com.torneza.android.map.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.map.util.StringColorFomatUtil;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.Map;

/**
 * 地图搜索适配器
 */
public class NewHouseMapSearchListAdapter extends
        BaseListAdapter<SearchCommunitySuggestItem> {

    private Context context4;
    private String keyword;
    /**
     * Keys of the ext map, and level values compared case-insensitively in getView.
     */
    public static final String KEY_COUNT = "count";
    public static final String KEY_DISTRICT = "district";
    public static final String KEY_SUBWAY_LINE = "subway_line";
    public static final String KEY_BUILD = "build";
    public static final String KEY_BUILD_TYPE_NAME = "build_type_name";

    public NewHouseMapSearchListAdapter(Context context) {
        super(context);
        context4 = context;
    }

    /**
     * Call this before the list redraws, because getView reads the keyword for every row.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows use the same layout and holder class as MapSearchListAdapter, so the ids read here
        // come from map_search_list_item.
        MapSearchListAdapter$ItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.map_search_list_item, parent, false);
            holder = new MapSearchListAdapter$ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MapSearchListAdapter$ItemHolder) convertView.getTag();
        }
        final SearchCommunitySuggestItem result = getItem(position);
        // getView passes false, so every name goes through the highlighting branch.
        setHighlightedText(holder.mResultName, Tools.formatText(result.text).toString(), false);

        // The alias and history icon are hidden on every row, because this list shows only the
        // name and the optional label.
        holder.mResultSubName.setVisibility(View.GONE);
        holder.mHistoryIcon.setVisibility(View.GONE);

        String tag = null;
        Map<String, String> ext = result.ext;
        // A null ext map or null level leaves tag null, so the label is hidden.
        if (ext != null && result.level != null) {
            // For example, a level of "District" with ext count "12" becomes the
            // districtsearch_found_number text formatted with "12".
            if (result.level.equalsIgnoreCase(KEY_DISTRICT) || result.level.equalsIgnoreCase(KEY_SUBWAY_LINE)) {
                String districtcount = ext.get(KEY_COUNT);
                if (Tools.isNotEmpty(districtcount)) {
                    tag = String.format(UIUtils.getString(R.string.districtsearch_found_number), districtcount);
                }
            } else if (result.level.equalsIgnoreCase(KEY_BUILD)) {
                // A building shows its type name instead of a count.
                tag = ext.get(KEY_BUILD_TYPE_NAME);
                // A type name that isNotEmpty rejects is replaced by null, so the check below
                // hides the label.
                if (!Tools.isNotEmpty(tag)) {
                    tag = null;
                }
            }
        }

        if (Tools.isNotEmpty(tag)) {
            holder.mHouseCount.setText(tag);
            holder.mHouseCount.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so a recycled row keeps no earlier label.
            holder.mHouseCount.setText("");
            holder.mHouseCount.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 设置一段文字中匹配的文字颜色变色
     */
    private void setHighlightedText(TextView view, String content, boolean noHighlight) {
        // noHighlight shows content unchanged, and otherwise matches of keyword are colored with
        // R.color.first_text_color.
        if (noHighlight) {
            view.setText(content);
        } else {
            // 需要高亮显示的字
            StringColorFomatUtil ssl = new StringColorFomatUtil(context4, content, keyword,
                    R.color.first_text_color).applyHighlight();
            // When applyHighlight returns null the plain content is shown, so the row never keeps
            // a recycled row's name.
            if (ssl != null) {
                view.setText(ssl.getSpannableText());
            } else {
                view.setText(content);
            }
        }
    }

}
