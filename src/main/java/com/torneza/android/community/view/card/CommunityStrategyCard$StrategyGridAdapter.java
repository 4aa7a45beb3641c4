/*
 * BaseAdapter that feeds the strategy grid with at most six child entries. Each row is inflated
 * once and reused through a ViewHolder kept in its tag. Each row is also labelled for analytics
 * with its position and the entry's name.
 */
package com.torneza.android.community.view.card;

import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.community.model.CommunityStrategyBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;

import java.util.List;

class CommunityStrategyCard$StrategyGridAdapter extends BaseAdapter {

    /**
     * Caps the grid: a list of 9 children shows only the first 6, and a null list gives a count of
     * 0.
     */
    private static final int MAX_COUNT = 6;
    private List<CommunityStrategyBean.ChildrenEntity> items;
    final CommunityStrategyCard card;

    public CommunityStrategyCard$StrategyGridAdapter(CommunityStrategyCard card, List<CommunityStrategyBean.ChildrenEntity> items) {
        super();
        this.card = card;
        this.items = items;
    }

    @Override
    public int getCount() {
        int i = 0;
        if (this.items != null) {
            if (this.items.size() > MAX_COUNT) {
                i = MAX_COUNT;
            } else {
                i = this.items.size();
            }
        }
        return i;
    }

    @Override
    public Object getItem(int position) {
        // The grid asks only for positions below getCount, so lookups stay inside the six-item
        // cap. A null entry is returned as is.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, which fits onItemClicked looking items up by position.
        return (long) position;
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        CommunityStrategyCard$ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // holder is stored in the tag. Otherwise the holder is read back from the tag, which
        // avoids another findViewById.
        if (convertView == null) {
            viewHolder = new CommunityStrategyCard$ViewHolder();
            convertView = android.view.LayoutInflater.from(this.card.getContext()).inflate(R.layout.item_strategy, parent, false);
            viewHolder.title = (TextView) convertView.findViewById(2131757379);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommunityStrategyCard$ViewHolder) convertView.getTag();
        }
        CommunityStrategyBean.ChildrenEntity entity = this.items.get(position);
        // The extras are rebuilt on every call, so a reused row is relabelled for its current
        // position. For example, it gets location "2" and that entry's name.
        java.util.HashMap<String, String> extraMap = new java.util.HashMap();
        extraMap.put("location", String.valueOf(position));
        if (entity != null) {
            extraMap.put("title", entity.getName());
        }
        LJAnalyticsUtils.setViewIdWithExtras(convertView, "xiaoqugonglve", extraMap);
        // With a null entity, a reused row keeps the title it showed last.
        if (entity != null) {
            viewHolder.title.setText(entity.getName());
        }
        return convertView;
    }
}
