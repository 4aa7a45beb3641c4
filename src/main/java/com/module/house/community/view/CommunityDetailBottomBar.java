/*
 * Handles the follow, share and consult-agent buttons at the bottom of a community detail page.
 * setData supplies the detail data (property number, follow state and agent list), and setActivity
 * supplies the host activity; the agent button reads both. A follow toggle updates the heart view
 * at once, sends a request, and reverts the heart if the request fails.
 */
package com.module.house.community.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.component.views.attention.HeartAttentionView;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.module.community.bean.CommunityDetailData;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ContactAgentListActivity;
import com.cydetec.sh.android.bean.CommunityProperty;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.house.community.CommunityDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 按钮栏
 */
public class CommunityDetailBottomBar extends LinearLayout implements View.OnClickListener {

    private HeartAttentionView attentionView;
    private String propertyNo;
    private Activity activity;
    private CommunityDetailData detailData;

    public CommunityDetailBottomBar(Context context) {
        this(context, null);
    }

    public CommunityDetailBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context);
        initViews(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initAttributes(Context context) {

    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_bottom_follow_share_agent, this);
        findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        findViewById(R.id.view_follow).setOnClickListener(this);
        findViewById(R.id.view_share).setOnClickListener(this);
        findViewById(R.id.consult_agent).setOnClickListener(this);
        attentionView = (HeartAttentionView) findViewById(R.id.heart_attention);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setData(CommunityDetailData detailData) {
        CommunityProperty property = detailData.getProperty();
        this.detailData = detailData;
        // A missing property leaves propertyNo empty, and that empty value is then sent in follow
        // requests and tracking calls.
        propertyNo = property != null ? property.propertyNo : "";
        // 关注状态
        if (property != null && property.isFollow) {
            attentionView.setAttentionSelected();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_follow:
                toggleFollow();
                break;
            case R.id.view_share:
                share();
                break;
            case R.id.consult_agent:
                contactAgents();
                break;
        }
    }

    private void share() {
        // Sharing does nothing unless the host activity is a CommunityDetailActivity, which
        // includes the case where setActivity was never called.
        if (activity instanceof CommunityDetailActivity) {
            ((CommunityDetailActivity) activity).showSolidState();
        }
    }

    public void toggleFollow() {
        // Tracking gets the state from before the toggle, so true here means the user is
        // unfollowing.
        AnalysisTool.getInstance().trackFollowHouse(attentionView.isAttended(), "", "", propertyNo, "");
        if (attentionView.isAttended()) {
            unfollow();
        } else {
            follow();
        }
    }

    private void follow() {
        // The heart is selected before the request returns; onFailed clears it again and shows a
        // network-error toast.
        attentionView.attend();
        LJApi.getInstance().removeCommunityRecord(propertyNo, new IHttpResult() {
            @Override
            public void onSuccess(Object obj) {
                MyBaseResponseBean responseBean = (MyBaseResponseBean) obj;
                showFollowResult(responseBean);
            }

            public void showFollowResult(MyBaseResponseBean responseBean) {
                LToast.showById(R.string.toast_follow_success);
                AnalysisTool.getInstance().trackConcernHouseBasic("关注成功", "", "", propertyNo, "");
            }

            @Override
            public void onFailed(HttpCode code) {
                attentionView.setAttentionUnselected();
                LToast.show("网络异常");
            }
        });
    }

    private void unfollow() {
        // Works like follow() in reverse: the heart is cleared first and selected again if the
        // request fails.
        attentionView.setAttentionUnselected();
        LJApi.getInstance().setCommunityVisited(propertyNo, new IHttpResult() {
            @Override
            public void onSuccess(Object obj) {
                MyBaseResponseBean responseBean = (MyBaseResponseBean) obj;
                showUnfollowResult(responseBean);
            }

            public void showUnfollowResult(MyBaseResponseBean responseBean) {
                LToast.showById(R.string.toast_unfollow_success);
                AnalysisTool.getInstance().trackConcernHouseBasic("取关成功", "", "", propertyNo, "");
            }

            @Override
            public void onFailed(HttpCode code) {
                attentionView.setAttentionSelected();
                LToast.show("网络异常");
            }
        });
    }

    /**
     * 咨询经纪人：从列表取前三个人显示
     */
    private void contactAgents() {
        List<HouseAgentInfo> employees = detailData.getEmpList();
        // 不为空，则显示
        ArrayList<HouseAgentInfo> agents = new ArrayList<>();
        // A rapid repeated tap or a null agent list skips opening the screen entirely.
        if (!Utils.isFastDoubleClick() && employees != null) {
            // Keeps at most the first three agents, so five agents give entries 0 to 2 and two
            // agents give both. Copying them into an ArrayList lets putExtra take the list as a
            // Serializable.
            agents.addAll(employees.size() > 3 ? employees.subList(0, 3) : employees);

            Intent intent = new Intent(UIUtils.getContext(), ContactAgentListActivity.class);
            intent.putExtra("agents", agents);
            intent.putExtra("community_id", propertyNo);
            intent.putExtra("from_page_contact_agents", 2);
            TrackAnalyBean trackAnalyBean = new TrackAnalyBean();
            trackAnalyBean.setPosition("xiaoqu");
            trackAnalyBean.setSource("secondHouse");
            trackAnalyBean.setPropertyId(propertyNo);
            intent.putExtra("TRACKBEAN", trackAnalyBean);
            // The intent is built with the app context but started from the host activity, so
            // setActivity must have been called before this point.
            activity.startActivity(intent);

        }
    }
}
