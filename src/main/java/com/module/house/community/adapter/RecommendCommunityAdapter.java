/*
 * Adapts a list of community entries to reusable list rows and opens the community detail screen
 * when a row is tapped. The list is stored by reference, not copied, so a caller that edits it and
 * then notifies the adapter sees the change. getItem, getCommunity and getView all read that same
 * list by position.
 */
package com.module.house.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.framework.component.module.community.CommunityListItemRelativeLayout;
import com.framework.component.module.community.bean.CommunityListInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.module.house.community.CommunityDetailActivity;

import java.util.List;

public class RecommendCommunityAdapter extends BaseAdapter {

    private Context context;
    private List<CommunityListInfo> communities;

    @Override
    public Object getItem(int position) {
        return getCommunity(position);
    }

    public RecommendCommunityAdapter(Context context, List<CommunityListInfo> houses) {
        super();
        this.context = context;
        this.communities = houses;
    }

    @Override
    public int getCount() {
        return communities.size();
    }

    public CommunityListInfo getCommunity(int position) {
        return communities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommunityListInfo community = communities.get(position);
        CommunityListItemRelativeLayout nearBy;
        // Recycled rows are cast back, which relies on this adapter producing only
        // CommunityListItemRelativeLayout rows.
        if (convertView == null) {
            nearBy = new CommunityListItemRelativeLayout(context);
        } else {
            nearBy = (CommunityListItemRelativeLayout) convertView;
        }
        nearBy.bindData(community);
        // Only the final row hides its divider; with three items that is position 2.
        if (position == communities.size() - 1) {
            nearBy.hideDivider();
        }

        // A fresh listener is set on every bind, so a recycled row opens the community it now
        // shows, captured in the final local.
        nearBy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, CommunityDetailActivity.class);
                intent.putExtra("propertyNo", community.getPropertyNo());
                intent.putExtra("propertyName", community.getPropertyName());
                context.startActivity(intent);
            }
        });

        return nearBy;
    }

}
