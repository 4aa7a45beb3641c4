/*
 * Shows a list of plain strings, one per row, each as text with a divider that is hidden on the
 * last row. Rows are recycled through a ViewHolder kept in the view's tag, so the view lookups run
 * only when a row is first inflated.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;

/**
 * 小区详情
 */
public class HouseCellInfoAdapter extends BaseListAdapter<String> {

    public HouseCellInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder item;
        // A null convertView means nothing to recycle; the new holder is stored in the tag for
        // later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_community_info_gridview, parent,
                    false);
            item = new ViewHolder(convertView);
            convertView.setTag(item);
        } else {
            item = (ViewHolder) convertView.getTag();
        }

        String resblock_location = getItems().get(position);
        item.text.setText(resblock_location);

        // With 4 items, positions 0 to 2 show the divider and position 3 hides it; INVISIBLE keeps
        // the row height constant.
        if (position == getItems().size() - 1) {
            item.divider.setVisibility(View.INVISIBLE);
        } else {
            item.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the two child views found once per inflated row.
     */
    static class ViewHolder {
        public TextView text;
        public ImageView divider;

        public ViewHolder(View convertView) {
            text = (TextView) convertView.findViewById(R.id.tv);
            divider = (ImageView) convertView.findViewById(R.id.iv_divider);
        }
    }

}
