/*
 * Lists communities with name, alias and a count put into a string resource format, where the
 * count used depends on the house type fixed in the constructor: the sell count for SELL_TYPE and
 * the rent count for RENT_TYPE. Rows are reused through a ViewHolder held in the view tag, and the
 * inflater comes from the base adapter.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.host.model.HostCommunityBean;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.MyTextView;

public class HostHouseCommunityAdapter extends BaseListAdapter<HostCommunityBean> {

    public static final int SELL_TYPE = 1;
    public static final int RENT_TYPE = 2;

    /**
     * Any value other than SELL_TYPE or RENT_TYPE makes getView leave the count text as it was on
     * the reused row.
     */
    private int houseType;

    public HostHouseCommunityAdapter(Context context, int houseType) {
        super(context);
        this.houseType = houseType;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(2130969030, parent, false);
            holder = new ViewHolder();
            holder.nameText = (MyTextView) view.findViewById(R.id.tv_host_house_select_name);
            holder.aliasText = (MyTextView) view.findViewById(R.id.tv_host_house_select_alias);
            holder.countText = (MyTextView) view.findViewById(R.id.tv_host_house_select_count);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HostCommunityBean bean = getItem(position);
        // Both branches write all three text fields, so a recycled row keeps no text from its
        // previous item when the item is null.
        if (bean != null) {
            holder.nameText.setText(bean.community_name);
            holder.aliasText.setText(bean.community_alias);
            // Both types use the same format resource; only the count field passed into it
            // differs.
            if (houseType == SELL_TYPE) {
                holder.countText.setText(String.format(UIUtils.getString(2131297749), bean.current_sell_count));
            } else if (houseType == RENT_TYPE) {
                holder.countText.setText(String.format(UIUtils.getString(2131297749), bean.current_rent_count));
            }
        } else {
            holder.nameText.setText("");
            holder.aliasText.setText("");
            holder.countText.setText("");
        }
        return view;
    }

    private class ViewHolder {
        MyTextView nameText;
        MyTextView aliasText;
        MyTextView countText;
    }
}
