/*
 * Shows search history in a form chosen by the channel. Second-hand homes show a saved condition
 * summary, new homes show the query and joined filter tags with a delete icon, and any other
 * channel shows the plain keyword. setChannelId should be called before the list draws, because a
 * null channel falls into the keyword form. The last row's divider runs full width and the other
 * dividers are inset.
 */
package com.torneza.adapter;

import com.torneza.android.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.bean.SearchHouseHistory;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.util.DensityUtil;

import java.util.List;

import newhouse.model.bean.NewHouseFilterTagInfo;
import newhouse.model.bean.NewHouseSearchTagBean;

public class SearchHouseHistoryAdapter extends BaseListAdapter<SearchHouseHistory> {
    /**
     * Read by the delete click handler, which ignores the click while this is null.
     */
    SearchHistoryDeleteListen deleteListener;
    private ConstantUtil.ChannelId channelId;
    /**
     * Captured from a freshly inflated row, so it holds the layout's own tag margin before any row
     * zeroes it. Rows with a query restore it.
     */
    private int tagTextLeftMargin;

    public SearchHouseHistoryAdapter(Context context) {
        super(context);
    }

    public void setChannelId(ConstantUtil.ChannelId channelId) {
        this.channelId = channelId;
    }

    public void setDeleteListener(SearchHistoryDeleteListen deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchHouseHistoryAdapter$ItemHolder itemHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_item_search_history, null);
            itemHolder = new SearchHouseHistoryAdapter$ItemHolder(convertView);
            tagTextLeftMargin = ((ViewGroup.MarginLayoutParams) itemHolder.tagText.getLayoutParams()).leftMargin;
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (SearchHouseHistoryAdapter$ItemHolder) convertView.getTag();
        }
        // Each branch sets visibility for the blocks it uses, because a recycled row may come from
        // a different form.
        if (channelId == ConstantUtil.ChannelId.ershoufang) {
            itemHolder.keyWordText.setVisibility(View.GONE);
            itemHolder.tagLayout.setVisibility(View.GONE);
            itemHolder.historyLayout.setVisibility(View.VISIBLE);
            itemHolder.deleteIcon.setVisibility(View.GONE);
            // The saved conditions are used without a null check, so a history entry in this
            // channel must carry them.
            SecondHandHosueListRequest house = getItem(position).secondHouseConditionsHistory;
            if (!TextUtils.isEmpty(house.getTitle())) {
                itemHolder.titleText.setText(house.getTitle());
                itemHolder.titleText.setVisibility(View.VISIBLE);
            } else {
                itemHolder.titleText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(house.getEditionsHistroy())) {
                itemHolder.editionsText.setVisibility(View.VISIBLE);
                itemHolder.editionsText.setText(house.getEditionsHistroy());
                // The editions line moves 5dp down only when query text is present; otherwise its
                // top margin is reset to 0 for recycled rows.
                if (!TextUtils.isEmpty(house.queryStringText)) {
                    ((RelativeLayout.LayoutParams) itemHolder.editionsText.getLayoutParams()).setMargins(0,
                            DensityUtil.dpToPx(context, 5), 0, 0);
                } else {
                    ((RelativeLayout.LayoutParams) itemHolder.editionsText.getLayoutParams()).setMargins(0,
                            0, 0, 0);
                }
            } else {
                itemHolder.editionsText.setVisibility(View.GONE);
            }
        } else if (channelId == ConstantUtil.ChannelId.xinfang) {
            itemHolder.keyWordText.setVisibility(View.GONE);
            itemHolder.historyLayout.setVisibility(View.GONE);
            NewHouseSearchTagBean house = getItem(position).newHouseSearchTagBeans;
            String query = "";
            String tagUlt = "";
            // With no tag bean, the tag layout is hidden and its texts cleared, but the
            // delete listener is still attached.
            if (house != null) {
                itemHolder.tagLayout.setVisibility(View.VISIBLE);
                itemHolder.deleteIcon.setVisibility(View.VISIBLE);
                itemHolder.queryText.setVisibility(View.VISIBLE);
                itemHolder.tagText.setVisibility(View.VISIBLE);
                List<NewHouseFilterTagInfo> list = house.tagInfos;
                if (list != null) {
                    // The "query" tag supplies the query text, and the last one wins. Every other
                    // tag is appended with a trailing dash, so tags "x" and "y" give "x-y-". Each
                    // key must be non-null, since equals is called on it.
                    for (NewHouseFilterTagInfo info : list) {
                        if (info.key.equals("query")) {
                            query = info.content;
                        } else {
                            tagUlt += info.content + "-";
                        }
                    }
                }
                itemHolder.queryText.setText(TextUtils.isEmpty(query) ? "" : query);
                // With no query, the tag text moves flush left. Otherwise it gets back the margin
                // saved from the layout.
                if (TextUtils.isEmpty(query)) {
                    ((ViewGroup.MarginLayoutParams) itemHolder.tagText.getLayoutParams()).leftMargin = 0;
                } else {
                    ((ViewGroup.MarginLayoutParams) itemHolder.tagText.getLayoutParams()).leftMargin = tagTextLeftMargin;
                }
                // Dropping the final character removes the trailing dash, so "x-y-" shows as
                // "x-y". With no tags, the text is cleared.
                if (!TextUtils.isEmpty(tagUlt)
                        && tagUlt.contains("-")) {
                    itemHolder.tagText.setText(tagUlt.substring(0, tagUlt.length() - 1));
                } else {
                    itemHolder.tagText.setText("");
                }
            } else {
                itemHolder.tagLayout.setVisibility(View.GONE);
                itemHolder.queryText.setText("");
                itemHolder.tagText.setText("");
            }
            // Only new-house rows get a delete listener, and they get it even when the tag layout
            // is hidden.
            itemHolder.deleteIcon.setOnClickListener(new SearchHouseHistoryAdapter$1(this, position));
        } else {
            itemHolder.keyWordText.setVisibility(View.VISIBLE);
            itemHolder.tagLayout.setVisibility(View.GONE);
            itemHolder.historyLayout.setVisibility(View.GONE);
            itemHolder.keyWordText.setText(getItem(position).content);
        }

        // This runs for every channel, and it uses getCount, so only the final list row has a
        // divider with no 15dp left inset.
        if (position == getCount() - 1) {
            ((LinearLayout.LayoutParams) itemHolder.divider.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            ((LinearLayout.LayoutParams) itemHolder.divider.getLayoutParams())
                    .setMargins(DensityUtil.dpToPx(context, 15), 0, 0, 0);
        }

        return convertView;
    }

    /** Told that the history row at position is to be deleted. */
    public interface SearchHistoryDeleteListen {
        void onDeleteHistory(int position);
    }
}
