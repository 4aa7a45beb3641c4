/*
 * Lists recommended agents, one AgentListBean per row, and lets the user start selling a house
 * with a chosen agent. The constructor stores the city code, house code, request type and
 * dismissal callback, and each row's click handler reads these package-visible fields. getView
 * recycles rows, keeping each holder in its row's tag. bindAgent fills the circular avatar, name,
 * info line and reason, then attaches a new click handler tied to that row's agent.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.android.host.view.dialog.HostAgentDialog$CallBack;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;

public class SellHouseAgentAdapter extends BaseListAdapter<HostMainBean.RecommendAgentBean.AgentListBean> {

    /**
     * These fields are package-visible so the row click handler can pass them to the
     * sell-with-agent screen and call the callback.
     */
    final String mHouseCode;
    final HostAgentDialog$CallBack mCallBack;
    final int mRequestType;
    String mCityCode;
    private ImageOptions mImageOptions;

    public SellHouseAgentAdapter(Context context, String city, String code, int requestType, HostAgentDialog$CallBack callBack) {
        super(context);
        mCityCode = city;
        mHouseCode = code;
        mRequestType = requestType;
        mCallBack = callBack;
        // Avatars are drawn as circles, and the default head icon shows while an avatar loads and
        // when the load fails.
        mImageOptions = new ImageOptions().setType(ImageOptions.Type.CIRCLE).setPlaceholder(R.drawable.icon_head).setError(R.drawable.icon_head);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SellHouseAgentAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.host_item_sell_house_agent, parent, false);
            holder = new SellHouseAgentAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SellHouseAgentAdapter$ViewHolder) convertView.getTag();
        }
        HostMainBean.RecommendAgentBean.AgentListBean bean = getItems().get(position);
        bindAgent(holder, bean, position);
        return convertView;
    }

    private void bindAgent(SellHouseAgentAdapter$ViewHolder holder, HostMainBean.RecommendAgentBean.AgentListBean bean, int position) {
        LJImageLoader.getInstance().loadUrlWithOptions(bean.getPhotoUrl(), holder.mIvAgentIcon, mImageOptions);
        holder.mTvAgentName.setText(Tools.nullToEmpty(bean.getName()));
        // The separator stays even when a part is missing: level "A3" with a null shop name gives
        // "A3 | ".
        holder.mTvAgentInfo.setText(Tools.nullToEmpty(bean.getAgentLevel()) + " | " + Tools.nullToEmpty(bean.getShopName()));
        holder.mTvCharacter.setText(Tools.nullToEmpty(bean.getRecommendReason()));
        // Each bind replaces the previous listener with a new one, so a recycled row always acts
        // on the agent it now shows.
        holder.mBtnSellHouse.setOnClickListener(new SellHouseAgentAdapter$1(this, bean));
    }
}
