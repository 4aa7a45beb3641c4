/*
 * Presents a grid of owner actions for a listed house and turns a tap on each one into the
 * matching screen or dialog. showHouseData stores the house, agent, weekly report link and listing
 * bean, then attaches a new adapter whose item taps call handleActionClick with an action id.
 * handleActionClick reads those stored fields, so actions that need data do nothing, or show a
 * loading toast, until showHouseData has supplied it. The agent actions open a dialog from the
 * card's context, which must be a BaseActivity.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.account.data.UCInfoCacheHelperKt;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.HostCallAgentActivity;
import com.torneza.android.host.activity.HostChangePriceActivity;
import com.torneza.android.host.activity.HostChangePriceHistoryActivity;
import com.torneza.android.host.activity.HostCommentActivity;
import com.torneza.android.host.activity.ShowRecordDetailActivity;
import com.torneza.android.host.adapter.HostHouseSellBoxAdapter;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.bean.ApiBean.HostManageHouseBean;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.bean.HostAgentInfo;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.bean.OwnerDelegationBean;
import com.torneza.dialog.CallServiceDialog;
import com.torneza.dialog.CallServiceDialog$IOnActionClick;
import com.torneza.dialogs.fragment.HostContactAgentDialogFragment;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;

public class HostHouseSellBoxCard extends BaseCard {

    @Bind(R.id.rv_sell_box)
    RecyclerView mRvSellBox;
    private HostHouseDetailInfo houseInfo;
    private HostAgentInfo agentInfo;
    private String weekReportUrl;
    private HostManageHouseBean houseBean;

    public HostHouseSellBoxCard(Context context, @NonNull ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    protected void initViews(View dicRootView) {
        ButterKnife.bind(this, dicRootView);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_house_sell_box;
    }

    public void showHouseData(HostManageHouseDetailBean hostManageHouseDetailBean,HostManageHouseBean houseBean) {
        // A null detail bean leaves every stored field and the grid as they were.
        if (hostManageHouseDetailBean != null) {
            houseInfo = hostManageHouseDetailBean.house_info;
            agentInfo = hostManageHouseDetailBean.agent_info;
            weekReportUrl = hostManageHouseDetailBean.week_report_list_url;
            // houseBean is stored even when null, and the change price, price history and call
            // actions then do nothing.
            this.houseBean = houseBean;
            // Four columns laid out vertically; the override keeps the grid from scrolling
            // vertically by itself.
            StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // Each call builds a new adapter and layout manager, replacing any earlier ones.
            HostHouseSellBoxAdapter adapter = new HostHouseSellBoxAdapter(getContext(), new HostHouseSellBoxAdapter.onSellBoxItemClickListener() {
                @Override
                public void onItemClick(int actionId) {
                    handleActionClick(actionId);
                }
            });
            mRvSellBox.setAdapter(adapter);
            mRvSellBox.setLayoutManager(linearLayoutManager);
        }
    }

    private void handleActionClick(int actionId) {
        // Action ids are the drawable ids of the box icons, so each case matches one icon
        // resource; an id with no case is ignored.
        switch (actionId) {
            case R.drawable.ic_host_sell_box_comment:
                if (houseInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("house_code", houseInfo.house_code);
                    // The comment screen still opens without an agent, only without agent_ucid.
                    if (agentInfo != null) {
                        bundle.putString("agent_ucid", agentInfo.agent_ucid);
                    }
                    startActivityWithData(HostCommentActivity.class, bundle);
                }
                break;
            case R.drawable.ic_host_sell_box_call_agent:
                if (agentInfo != null) {
                    // Both agent actions use the same dialog and differ only in its title; with no
                    // agent yet they show the R.string.Loading toast instead.
                    showContactAgentDialog(UIUtils.getString(R.string.call_agent), agentInfo);
                } else {
                    ToastUtil.showToast(R.string.Loading);
                }
                break;
            case R.drawable.ic_host_sell_box_push_detail:
                if (houseInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("house_code", houseInfo.house_code);
                    startActivityWithData(ShowRecordDetailActivity.class, bundle);
                }
                break;
            case R.drawable.ic_host_sell_box_contact_agent:
                if (agentInfo != null) {
                    showContactAgentDialog(UIUtils.getString(R.string.contact_agent), agentInfo);
                } else {
                    ToastUtil.showToast(R.string.Loading);
                }
                break;
            case R.drawable.ic_host_sell_box_change_price:
                // Changing the price needs both the house detail, passed whole as house_detail,
                // and the listing, whose publish_id is sent as delegation_id.
                if (houseInfo != null &&  houseBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("house_detail",houseInfo);
                    bundle.putString("delegation_id", houseBean.publish_id);
                    bundle.putString("house_code", houseInfo.house_code);
                    startActivityWithData(HostChangePriceActivity.class, bundle);
                }
                break;
            case R.drawable.ic_host_sell_box_price_record:
                if (houseInfo != null && houseBean != null) {
                    Bundle bundle = new Bundle();
                    // agentInfo is put even when null, because only houseInfo and houseBean are
                    // checked.
                    bundle.putSerializable("host_agent",agentInfo);
                    bundle.putString("delegation_id", houseBean.publish_id);
                    bundle.putString("house_code", houseInfo.house_code);
                    startActivityWithData(HostChangePriceHistoryActivity.class, bundle);
                }
                break;
            case R.drawable.ic_host_sell_box_week_detail:
                // isEmpty covers both a null and an empty URL, so no web page opens without a
                // link.
                if (!TextUtils.isEmpty(weekReportUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",weekReportUrl);
                    startActivityWithData(JsBridgeWebViewActivity.class,bundle);
                }
                break;
            case R.drawable.ic_call_public:
                if (houseBean != null) {
                    Bundle bundle = new Bundle();
                    // Built only from the listing bean, so this action works without the detail's
                    // house info, and its house_code comes from houseBean rather than houseInfo.
                    OwnerDelegationBean bean = new OwnerDelegationBean();
                    bean.delegation_id = houseBean.publish_id;
                    bean.house_code = houseBean.house_code ;
                    bundle.putSerializable("delegation_bean", bean);
                    startActivityWithData(HostCallAgentActivity.class,bundle);
                }
                break;
        }
    }

    // 显示联系经纪人对话框
    private void showContactAgentDialog(String title, HostAgentInfo agentBean) {
        if (agentBean != null) {
            // getContext() must be a BaseActivity or the cast throws; the dialog goes to the
            // framework fragment manager under a fixed tag.
            HostContactAgentDialogFragment.newInstance(title, agentBean)
                    .show(((BaseActivity) getContext()).getFragmentManager(), "host_contact_agent_dialog_tag");
        } else {
            showCallServiceDialog();
        }
    }
    private void showCallServiceDialog() {

        // A statistics event is uploaded before the dialog is built, and onCall and onCancel each
        // upload a different one.
        DigUploadHelper.uploadAltEvent();

        CallServiceDialog workTimeDialog = new CallServiceDialog(getContext(), UCInfoCacheHelperKt.getPhoneNumber(), UCInfoCacheHelperKt.getWorkTime(), new CallServiceDialog$IOnActionClick() {
            @Override
            public void onCall() {
                // Hands the cached phone number, after Tools.formatPhone, to
                // ActivityIntentFactory.goToCall; for this cast the context must also be a
                // FragmentActivity.
                new ActivityIntentFactory((FragmentActivity) getContext()).goToCall(Tools.formatPhone(UCInfoCacheHelperKt.getPhoneNumber()));
                DigUploadHelper.uploadEventCode1();
            }

            @Override
            public void onCancel() {
                DigUploadHelper.uploadEventCode0();
            }
        });
        workTimeDialog.show();
    }

}
