/*
 * Recycler adapter for second-hand listings. It creates a SecondHandListHolder for each row and
 * tells it whether the current request filters by community.
 */
package com.cydetec.sh.android.secondhand.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cydetec.sh.android.adapter.BaseRecyclerAdapter;
import com.cydetec.sh.android.bean.BaseListResult;
import com.cydetec.sh.android.bean.HouseListBean;
import com.cydetec.sh.android.holder.BaseRecyclerHolder;
import com.cydetec.sh.android.protocol.MyBaseProtocol;
import com.cydetec.sh.android.secondhand.holder.SecondHandListHolder;

public class SecondHandListRecyclerAdapter extends BaseRecyclerAdapter<BaseListResult> {
    SecondHandListHolder holder;
    Context context;

    public SecondHandListRecyclerAdapter(BaseListResult<HouseListBean> data, MyBaseProtocol protocol, Context context) {
        super(data, protocol);
        this.context = context;
    }

    @Override
    public BaseRecyclerHolder getHolder() {
        holder = new SecondHandListHolder(context);
        String communityId = null;

        // Reads community_id from the protocol's get map. A null protocol, a null map or an empty
        // id all leave the holder's recommend label disabled. The holder field keeps only the most
        // recently created holder.
        if (protocol != null) {
            if (protocol.getGetmap() != null) {
                communityId = (String) protocol.getGetmap().get("community_id");
            }

        }
        holder.setIsSearchByCommunityId(!TextUtils.isEmpty(communityId));
        return holder;
    }

}
