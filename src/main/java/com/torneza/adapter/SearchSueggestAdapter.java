/*
 * Shows one search-suggestion row per item, with the suggestion text and either an extra
 * business-area note or an alias line and a property count. Views are fetched through
 * ViewHolder.get on a reused or newly inflated row. The options set at construction or through
 * setShowExtra decide which optional texts appear.
 */
package com.torneza.adapter;

import com.torneza.android.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.ViewHolder;

public class SearchSueggestAdapter extends BaseListAdapter<SearchCommunitySuggestItem> {

    boolean finished;
    /**
     * Each constructor sets at most one of these options, so the others keep their defaults: no
     * extra text, count shown, no channel.
     */
    private boolean showExtra = false;
    private boolean hideCount = false;
    private ConstantUtil.ChannelId channelId;

    public SearchSueggestAdapter(Context context, boolean hideCount) {
        super(context);
        this.hideCount = hideCount;
    }

    public SearchSueggestAdapter(Context context) {
        super(context);
    }

    public SearchSueggestAdapter(Context context, ConstantUtil.ChannelId channelId) {
        super(context);
        this.channelId = channelId;
    }

    public void setFinished() {

        this.finished = true;
    }

    public void setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_item_search_suggest_list_simple_item, null);
        }

        // A null item skips binding, leaving a recycled row's previous texts in place.
        SearchCommunitySuggestItem item = getItem(position);
        if (item != null) {
            TextView nameText = ViewHolder.get(convertView, R.id.name_text);
            nameText.setText(item.text);
            TextView communityCountText = ViewHolder.get(convertView, R.id.community_count_text);
            TextView extraText = ViewHolder.get(convertView, R.id.extra_text);
            TextView aliasText = ViewHolder.get(convertView, R.id.alias_text);

            // In extra mode, the count and alias are always hidden. The extra line shows " - "
            // plus the business-area value only when the ext map holds the key named by the string
            // resource. Otherwise it is hidden too.
            if (showExtra) {
                communityCountText.setVisibility(View.GONE);
                extraText.setVisibility(View.VISIBLE);
                if (item.ext != null && item.ext.containsKey(context.getString(R.string.key_business_area))) {
                    extraText.setText(" - " + Tools.nullToEmpty(item.ext.get(context.getString(R.string.key_business_area))));
                } else {
                    extraText.setVisibility(View.GONE);
                }
                aliasText.setVisibility(View.GONE);

            } else {
                extraText.setVisibility(View.GONE);
                aliasText.setVisibility(View.VISIBLE);

                communityCountText.setVisibility(View.VISIBLE);
                // A null alias hides the alias line; any other value, even an empty one, is
                // formatted into the alias template.
                if (getItem(position).resblock_alias == null) {
                    aliasText.setVisibility(View.GONE);
                } else {
                    aliasText.setVisibility(View.VISIBLE);
                    aliasText.setText(String.format(UIUtils.getString(R.string.more_alias), getItem(position).resblock_alias));
                }
                // The count is joined directly to a suffix resource, so 12 gives "12" followed by
                // that text.
                communityCountText.setText(getItem(position).count + context.getString(R.string.community_property_num));

                // The count is set first and hidden afterwards, either when hideCount was passed
                // or when the channel is the data channel.
                if (hideCount || (channelId != null && channelId == ConstantUtil.ChannelId.data_channel)) {
                    communityCountText.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }
}
