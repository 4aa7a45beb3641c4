/*
 * Shows recommended agents in a RecyclerView as equal-width cards sized so that three fit across
 * the screen. Each card shows an avatar, a name and a recommendation text. Tapping a card opens a
 * chat with that agent through JumpChat, using fixed source and position tags.
 */
package com.module.house.demand.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.house.demandhouse.RecommendAgent;
import com.dev.framework.util.SystemUtil;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.chat.utils.JumpChat;

import java.util.ArrayList;
import java.util.List;

public class DemandHouseAgentAdapter extends RecyclerView.Adapter<DemandHouseAgentAdapter.MyViewHolder> {
    Context context;
    List<RecommendAgent> agents;

    public DemandHouseAgentAdapter(Context context) {
        this.context = context;
        agents = new ArrayList<>();
    }

    /**
     * The list must not be null, because getItemCount calls size() on it; it is stored by
     * reference and the whole view is redrawn.
     */
    public void setAgents(List<RecommendAgent> agents) {
        this.agents = agents;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return agents.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.layout_demandhouse_form_submit_feedback_item, parent, false);
        // Integer division of the screen width minus 66dp. Example: with a screen width of 1080
        // and dp2px giving 150 and 48, the width is (1080 - 198) / 3 = 294 px. The params exist
        // because the item was inflated with the parent.
        itemView.getLayoutParams().width = (SystemUtil.screenWidth - UIUtils.dp2px(50) - UIUtils.dp2px(16)) / 3;
        itemView.invalidate();
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RecommendAgent agent = agents.get(position);
        // A new listener is set on every bind and captures this position's agent, so a recycled
        // holder never opens the previous agent's chat.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                jumpToChat(agent.getAgentCode());
            }
        });


        holder.avatarView.loadUrlWithPlaceHolder(agent.getPortraitUrl(), R.drawable.icon_agent_default);
        holder.nameView.setText(agent.getAgentName());
        holder.recordView.setText(agent.getRecommends());
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets the chat start from a context that need not be an Activity; the
     * network check is requested before jumping.
     */
    private void jumpToChat(String agentId) {
        JumpChat.Builder.create(context)
                .setAddFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setCheckNetwork(true)
                .setAgentId(agentId)
                .setSource("secondHouse")
                .setPosition("ershou_xuqiu")
                .build()
                .jump();
    }


    /**
     * Looks the item views up once per holder so binds only set data.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        LLImageView avatarView;
        TextView nameView;
        TextView recordView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.tv_agent_name);
            recordView = itemView.findViewById(R.id.tv_agent_record);
            avatarView = itemView.findViewById(R.id.iv_header);
        }
    }


}
