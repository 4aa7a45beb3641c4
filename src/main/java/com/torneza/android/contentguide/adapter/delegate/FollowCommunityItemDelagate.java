/*
 * Binds one followed-community row: its name, a tag line of district and bizcircle, and a
 * formatted follower count.
 */
package com.torneza.android.contentguide.adapter.delegate;

import android.text.TextUtils;

import com.torneza.android.R;
import com.torneza.android.contentguide.model.ContentIndexBean.MyFollowCommunity.CommunityListBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FollowCommunityItemDelagate implements ItemViewDelegate<CommunityListBean> {
    private List<CommunityListBean> communities;
    public FollowCommunityItemDelagate(List<CommunityListBean> communities) {
        this.communities = communities;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_location_guide_followed;
    }

    @Override
    public boolean isForViewType(CommunityListBean item, int position) {
        // Refuses only position 1 when the list holds exactly one community; with one entry,
        // position 0 matches and position 1 does not, and any position matches for other sizes.
        return !(1 == communities.size() && 1 == position);
    }

    @Override
    public void convert(ViewHolder holder, CommunityListBean bean, int position) {
        holder.setText(R.id.txt_community_name, Tools.nullToEmpty(bean.getCommunity_name()));
        // Builds "district/bizcircle", dropping the district part when it is empty and using the
        // bizcircle string resource when the bizcircle name is empty.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getDistrict_name())) {
            sb.append(bean.getDistrict_name()).append("/");
        }
        if (!TextUtils.isEmpty(bean.getBizcircle_name())) {
            sb.append(bean.getBizcircle_name());
        } else {
            sb.append(UIUtils.getString(R.string.bizcircle));
        }
        holder.setText(R.id.txt_tags, sb.toString());

        // An empty or null count writes an empty string, so a reused row never keeps the previous
        // community's count.
        if (!TextUtils.isEmpty(bean.getFollow_count())) {
            holder.setText(R.id.txt_follow_count, String.format(UIUtils.getString(R.string.location_guide_followed_cnt),
                    bean.getFollow_count()));
        } else {
            holder.setText(R.id.txt_follow_count, "");
        }
    }
}
