/*
 * A list row showing the agent who accompanied a viewing: name, viewing time and a 32dp avatar.
 * bindData picks one of two looks from the agent's status. Status 1 shows an active row whose tap
 * opens the agent's web detail page. Any other status greys the row and makes a tap show a toast.
 */
package com.module.house.watched.list.holder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.house.watchedhouse.WatchedHousesWithAgent;
import com.component.views.webview.WebViewBuilder;
import com.dev.framework.util.LToast;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.config.ServiceConfig;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class AgentHolder extends PullBaseViewHolder<WatchedHousesWithAgent.Agent> {

    private TextView agentNameView;
    private TextView seeTimeView;
    private LLImageView avatarView;
    private RelativeLayout agentLayout;
    private FrameLayout agentFrame;
    private Context context;
    /**
     * The context is kept for the web view launched from the click handler.
     */
    public AgentHolder(View itemView,Context context) {
        super(itemView);
        this.context=context;
        initViews(itemView);
    }

    @Override
    protected void initViews(View rootView) {
        agentNameView = (TextView) rootView.findViewById(R.id.tv_agent_person);
        seeTimeView = (TextView) rootView.findViewById(R.id.tv_see_time);
        avatarView = (LLImageView) rootView.findViewById(R.id.icon_avatar);
        agentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_agent);
        agentFrame = (FrameLayout) rootView.findViewById(R.id.fl_agent);
    }

    @Override
    public void bindData(final WatchedHousesWithAgent.Agent agent) {
        // The bring_to_see string is used as a format pattern, and the viewing time fills its
        // placeholder.
        String timeStr = String.format(UIUtils.getString6(R.string.bring_to_see),
                // 只显示到整秒，不显示毫秒
                agent.getLookDate().split("\\.")[0]
        );
        seeTimeView.setText(timeStr);
        agentNameView.setText(agent.getLookUserName());
        avatarView.loadUrlWithSize(agent.getLookUserAvatar(), UIUtils.dp2px(32), UIUtils.dp2px(32));
        // Each branch sets the text colour, the foreground and the click listener. That way a
        // recycled holder never keeps the previous agent's state.
        if (agent.getStatus()==1) {
            agentNameView.setTextColor(UIUtils.getColor3(R.color.black_394043));
            // Clearing the foreground removes any grey overlay left from an inactive agent bound
            // earlier.
            agentFrame.setForeground(null);
            agentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Builds a URL of the mobile base URL, then "jingjiren/detail/", then the
                    // agent code, then ".html" with fixed source and position query parameters.
                    StringBuilder sb = new StringBuilder();
                    sb.append(ServiceConfig.getMobileUrl())
                            .append("jingjiren/detail/")
                            .append(agent.getLookUserCode())
                            .append(".html?")
                            .append("source=").append("other")
                            .append("&position=").append("uc_daikan");

                    new WebViewBuilder(context)
                            .show(
                                    sb.toString()
                            );
                }
            });
        }else {
            agentNameView.setTextColor(UIUtils.getColor3(R.color.grey_cdcfd0));
            // A translucent foreground drawn over the row marks the agent as inactive.
            agentFrame.setForeground(new ColorDrawable(UIUtils.getColor3(com.cydetec.sh.R.color.bright_foreground_disabled_material_dark)));
            agentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Tells the user the agent has changed posts or left.
                    LToast.show("此经纪人已转岗或离职");
                }
            });
        }

    }


}
