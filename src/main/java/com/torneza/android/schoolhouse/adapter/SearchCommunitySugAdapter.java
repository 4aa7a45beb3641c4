/*
 * Binds community suggestion rows, putting the community name in one text view and the community
 * alias in a second one that is made visible on each bind.
 */
package com.torneza.android.schoolhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.bean.ApiBean.CommunitySugBean;
import com.torneza.view.ViewHolder;

public class SearchCommunitySugAdapter extends BaseListAdapter<CommunitySugBean> {

    public SearchCommunitySugAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_community_sug,null);
        }
        CommunitySugBean item = getItem(position);
        if (item != null) {
            //小区名
            ((TextView) ViewHolder.get(convertView, R.id.tv_name)).setText(item.getCommunity_name());
            // The alias view is forced visible on every bind, so a row never keeps a hidden alias
            // view from the layout's default or from a recycled row.
            TextView resblockName = (TextView) ViewHolder.get(convertView, R.id.resblock_name);
            resblockName.setVisibility(View.VISIBLE);
            resblockName.setText(item.getCommunity_alias());
        }
        return convertView;
    }

}
