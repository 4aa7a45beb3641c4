/*
 * Builds a card offering ways to sell a home: a self-help row that is always active, plus either a
 * customer-service row or an agent row. initViews binds the three rows and tags them for
 * analytics. setupActions, called afterwards, attaches the click handlers and picks which of the
 * two other rows is visible. The self-help path goes through login first when the user is logged
 * out.
 */
package com.torneza.android.host.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.sellhouse.SellHouseMainActivity;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.android.host.view.dialog.HostAgentDialog;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;

public class HostBottomCard extends BaseCard {

    @Bind(R.id.ll_sell_house_selfhelp)
    LinearLayout mLlSellHouseSelfHelp;
    @Bind(R.id.ll_call_customer_service)
    LinearLayout mLlCallCustomerService;
    @Bind(R.id.ll_sell_house_agent)
    LinearLayout mLlSellHouseAgent;

    public HostBottomCard(Context context, @NonNull ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    @Override
    protected void initViews(View view) {
        // Binding must come first, because the analytics calls below use the bound fields.
        ButterKnife.bind(this, view);
        LJAnalyticsUtils.setViewId(mLlSellHouseSelfHelp, "zizhumaifang");
        LJAnalyticsUtils.setViewId(mLlSellHouseAgent, "zhaojingjirenmaifang");
        LJAnalyticsUtils.setViewId(mLlCallCustomerService, "kefudianhua");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_more_ways;
    }

    /**
     * The agent row appears only when the community id, the name and the agent are all present;
     * for example, an empty name falls back to the customer-service row.
     */
    public void setupActions(final String houseCommunityId, final String houseCommunityName, final HostMainBean.RecommendAgentBean agent, final int position) {
        //自助卖房
        mLlSellHouseSelfHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLogin()) {
                    SellHouseMainActivity.start(getContext(), houseCommunityId, houseCommunityName);
                } else {
                    // A logged-out user is sent to the login screen with the community id and name
                    // and the SellHouseMainActivity class name in the bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("host_house_community_id", houseCommunityId);
                    bundle.putString("host_house_community_name", houseCommunityName);
                    bundle.putString("activityName", SellHouseMainActivity.class.getName());
                    startActivityWithData(UserLoginActivity.class, bundle);
                }

            }
        });
        //获取推荐经纪人
        if (TextUtils.isEmpty(houseCommunityId) || TextUtils.isEmpty(houseCommunityName) || agent == null) {
            // Exactly one of the two rows is visible after either branch, and only that row gets a
            // click listener.
            mLlCallCustomerService.setVisibility(View.VISIBLE);
            mLlSellHouseAgent.setVisibility(View.GONE);
            mLlCallCustomerService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomerServiceDialog();
                }
            });
        } else {
            mLlCallCustomerService.setVisibility(View.GONE);
            mLlSellHouseAgent.setVisibility(View.VISIBLE);
            mLlSellHouseAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HostAgentDialog dialogFragment = HostAgentDialog.newInstance(agent, houseCommunityName, houseCommunityId, position);
                    // getContext() must be an Activity here, or the cast fails; the dialog goes
                    // through the framework fragment manager under a fixed tag.
                    dialogFragment.show(((Activity) getContext()).getFragmentManager(), "contact_agent_dialog_tag");
                }
            });
        }

    }

    /**
     * Builds a call dialog for a fixed service number and shows it at once.
     */
    final void showCustomerServiceDialog() {
        final Dialog dialog = DialogUtil.createCallDialog(getContext(),
                "10000000");
        dialog.show();

    }
}
