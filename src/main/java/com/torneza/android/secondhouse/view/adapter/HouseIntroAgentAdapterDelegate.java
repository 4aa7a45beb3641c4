/*
 * Supplies the agent row type for a RecyclerView whose list holds mixed DataBean items. It claims
 * positions that hold a HouseIntroAgentBean, inflates the agent layout, and binds the agent's
 * photo, name and description. Clicks on the icon, chat and phone views open the agent detail
 * page, an IM chat linked to houseCode, and a call dialog for the number from get400TeleNum.
 * trackAgentEvents then tags the phone and chat views with analytics ids and extras.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.common.view.stickyHeaderView.adapter.DataBean;
import com.torneza.android.common.widget.base.AdapterDelegate;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroAgentBean;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.view.DialogUtil;

import java.util.HashMap;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

class HouseIntroAgentAdapterDelegate extends AdapterDelegate<List<DataBean>> {

    /**
     * Passed to the IM chat and added to both sets of analytics extras.
     */
    String houseCode;
    BaseActivity activity;

    HouseIntroAgentAdapterDelegate(BaseActivity activity, String houseCode) {
        super(activity);
        this.activity = activity;
        this.houseCode = houseCode;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DataBean> dataBeen, int position) {
        // Choosing by instanceof is what allows onBindViewHolder to cast the item without checking
        // it.
        return dataBeen.get(position) instanceof HouseIntroAgentBean;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new AgentViewHolder(this.inflater.inflate(2130969126, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DataBean> dataBeen, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Both casts rely on isForViewType having matched this delegate to the position.
        AgentViewHolder agentViewHolder = (AgentViewHolder) holder;
        final HouseIntroAgentBean bean = (HouseIntroAgentBean) dataBeen.get(position);
        // The photo is cropped to a circle, and the same drawable is used as both placeholder and
        // error image.
        LJImageLoader.getInstance().loadUrlWithOptions(bean.getPhotoUrl(),
                agentViewHolder.mIvAgentIcon, new ImageOptions().setType(ImageOptions.Type.CIRCLE).setPlaceholder(2130838232).setError(2130838232));
        agentViewHolder.mTvAgentName.setText(bean.getName());
        agentViewHolder.mTvAgentDesc.setText(bean.getDesc());

        //进入经纪人详情界面
        agentViewHolder.mIvAgentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces the listeners, so a click always uses the bean last bound to
                // this holder.
                AgentDetailWebViewActivity.open(activity, bean.getMUrl());
            }
        });

        //打开im
        agentViewHolder.mIvAgentChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // houseCode is passed along so the chat is tied to this listing.
                IMProxy.openChatWithHouseUri(activity, new ChatPersonBean(bean.getName(), bean.getPhotoUrl(), bean.getAgentUcid(), null, bean.getOnlineStatus(), 1, bean.get400TeleNum(), bean.getAgentCode()), houseCode);
            }
        });

        //拨打电话
        agentViewHolder.mIvAgentTele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.createCallDialog(activity, bean.get400TeleNum()).show();
            }
        });
        // Tagging runs on every bind, so the extras follow the bean now in the recycled holder.
        trackAgentEvents(agentViewHolder, bean);
    }

    /**
     * Two separate maps are built because only the phone event carries the tel value; the chat
     * event has just the agent and house ids.
     */
    private void trackAgentEvents(AgentViewHolder agentViewHolder, HouseIntroAgentBean bean) {
        //电话
        HashMap<String, String> params = new HashMap<>();
        params.put("agent_id", bean.getAgentUcid());
        params.put("house_code", houseCode);
        params.put("tel", bean.get400TeleNum());
        LJAnalyticsUtils.setViewIdWithExtras(agentViewHolder.mIvAgentTele, "zixunjingjiren/400", params);
        //IM
        HashMap<String, String> params2 = new HashMap<>();
        params2.put("agent_id", bean.getAgentUcid());
        params2.put("house_code", houseCode);
        LJAnalyticsUtils.setViewIdWithExtras(agentViewHolder.mIvAgentChat, "zixunjingjiren/im", params2);
    }

    /**
     * Its fields are filled in the constructor by ButterKnife.bind, which uses the matching
     * ViewBinder.
     */
    static class AgentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_agent_icon)
        ImageView mIvAgentIcon;
        @Bind(R.id.tv_agent_name)
        TextView mTvAgentName;
        @Bind(R.id.tv_agent_desc)
        TextView mTvAgentDesc;
        @Bind(R.id.iv_agent_chat)
        ImageView mIvAgentChat;
        @Bind(R.id.iv_agent_tele)
        ImageView mIvAgentTele;

        AgentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
