/*
 * Shows a paged list of comments about agents for one house and lets the user call, chat with or
 * open the page of the agent behind each comment. BaseListActivity drives paging: loadData
 * requests one page of 20, the callback in AgentCommentActivity$1 hands the reply to handleResult,
 * and that fills the list and sets the page count. Taps on a row land in onItemClick, which
 * remembers the row so the call dialog's button callbacks can dial that agent later. A header with
 * an invite button appears only when a delegation was passed in.
 */
package com.torneza.android.agent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.adapter.AgentCommentAdapter;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.host.activity.HostCallAgentActivity;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.AgentCommentInfo;
import com.torneza.bean.AgentCommentList;
import com.torneza.bean.AgentCommentResult;
import com.torneza.bean.OwnerDelegationBean;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AgentCommentActivity extends BaseListActivity<AgentCommentInfo, AgentCommentResult> implements INegativeButtonDialogListener,
        IPositiveButtonDialogListener, OnItemClickListener<AgentCommentInfo> {


    private HouseCardBean houseCard;
    private OwnerDelegationBean delegation;
    private boolean isAgentComment;
    /**
     * Row last tapped in onItemClick; the call dialog callbacks and callAgent read it and do
     * nothing while it is still null.
     */
    private AgentCommentInfo commentInfo;
    private View footerView;

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // House, delegation and flag are read from the bundle given to this hook; the house code
        // is later used by every page request.
        houseCard = (HouseCardBean) savedInstanceState.getSerializable("info");
        delegation = (OwnerDelegationBean) savedInstanceState.getSerializable("delegation_bean");
        isAgentComment = savedInstanceState.getBoolean("is_agent_comment", false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A restored state overrides the flag read in initIntentData, so the title stays the same
        // after the activity is recreated; onSaveInstanceState writes it back under the same key.
        if(savedInstanceState!=null){
            isAgentComment = savedInstanceState.getBoolean("is_agent_comment");
        }
        if (isAgentComment) {
            mTitleBar.setTitle(getString(R.string.tv_agent_comment_title_text));
        } else {
            mTitleBar.setTitle(getString(R.string.comment));
        }
        initTitleBar();
        // The header is built only when a delegation was passed in and the layout has a header
        // container; its invite button is wired to onClick.
        if (delegation != null && headerContainer != null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.include_header_view, null);
            headerContainer.removeAllViews();
            headerContainer.addView(headerView);
            headerView.findViewById(R.id.btn_invite).setOnClickListener(this);
        }
        // Inflated with attachToRoot false so the list can add it as a footer itself; it stays
        // GONE until handleResult sees comments.
        footerView = getLayoutInflater().inflate(R.layout.lj_view_agent_comment_privacy_tip, pullToRefreshListView,
                false);
        footerView.setVisibility(View.GONE);
        pullToRefreshListView.addFooterView(footerView);
    }

    @Override
    public String getUICode() {
        return "rentalHouse/detail/comment";
    }

    private void initTitleBar() {
        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_agent_comment", isAgentComment);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.lj_activity_agent_comment);
    }

    @Override
    public void onClick(View v) {
        // Only the header's invite button is handled. A delegation status of 7 or 8 shows its own
        // toast and stops there; any other status opens HostCallAgentActivity with the delegation
        // and a slide-in from the right.
        switch (v.getId()) {
            case R.id.btn_invite:
                if (delegation != null) {
                    if (delegation.status == 7) {
                        ToastUtil.showToast(getString(R.string.tip_agent_is_none));
                    } else if (delegation.status == 8) {
                        ToastUtil.showToast(getString(R.string.tip_contract_timeout_3));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("delegation_bean", delegation);
                        goToOthers(HostCallAgentActivity.class, bundle);
                        overridePendingTransition(R.anim.base_slide_right_in,0);
                    }
                }
                break;
        }
    }

    @Override
    protected BaseListAdapter<AgentCommentInfo> createAdapter() {
        return new AgentCommentAdapter(this, this);
    }

    @Override
    protected void loadData() {
        // Page index times the page size of 20 gives the offset, so page 0 asks for items 0 to 19
        // and page 2 starts at 40.
        int startIndex = getPageIndex()* 20;
        APIService.createService(NetApiService.class).getAgentComment(houseCard.house_code,
                startIndex, 20)
                .enqueue(new AgentCommentActivity$1(this));
    }

    void handleResult(BaseResultDataInfo<AgentCommentList> result) {
        List<AgentCommentInfo> items = new ArrayList<>();
        // The page count is reset first so an empty or failed reply leaves no stale count. A
        // non-empty list takes its count from total_count and shows the footer; an empty list
        // hides it; a null result leaves the footer as it was. setListData runs in every case,
        // with an empty list when nothing usable came back.
        setTotalPages(0);
        if (result != null) {
            if (result.data != null && result.data.list != null && !result.data.list.isEmpty()) {
                setTotalPages(calculateTotalPages(result.data.total_count));
                items.addAll(result.data.list);
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.GONE);
            }
        }
        setListData(items);
    }

    @Override
    public void onItemClick(int position, AgentCommentInfo item, View view) {
        // Stored before the switch so a later dialog button acts on this row.
        this.commentInfo = item;
        switch (view.getId()) {
            case R.id.ll_fund_company:
                AgentDetailWebViewActivity.open(this, item.m_url);
                break;
            case R.id.bt_call_phone:
                // The formatted number is logged with the agent's ucid and shown in the call
                // dialog; dialing happens later in onNegativeButtonClicked or callAgent.
                String agent400Phone = Tools.formatPhone(item.getAgent400Phone());
                DigUploadHelper.uploadEventWithPairValues(item.agent_ucid, agent400Phone);
                showCallDialog(agent400Phone);
                break;
            case R.id.bt_call_chat:
                DigUploadHelper.uploadTypedEvent(item.agent_ucid);
                // Chat needs the house card, which is sent along with the agent's details; without
                // it the tap only logs the event.
                if (houseCard != null) {
                    IMProxy.openChatWithHouseCard(AgentCommentActivity.this,
                            new ChatPersonBean(item.agent_name, item.agent_photo_url, item.agent_ucid, null, item.online_status, 1,
                                    item.agent_phone, item.agent_id), houseCard);
                }
                break;
        }
    }

    public void callAgent(){
        if (commentInfo != null) {
            // Logs the unformatted number but dials the formatted one.
            DigUploadHelper.uploadEventWithPairValues(commentInfo.agent_ucid, commentInfo.getAgent400Phone());
            goToCall(Tools.formatPhone(commentInfo.getAgent400Phone()));
        }
    }

    @Override
    public void onNegativeButtonClicked(int dialogId) {
        // The negative button dials the remembered agent and then logs; the positive button in
        // onPositiveButtonClicked only logs.
        if (commentInfo != null) {
            goToCall(Tools.formatPhone(commentInfo.getAgent400Phone()));
            DigUploadHelper.uploadEventCode1();
        }
    }

    @Override
    public void onPositiveButtonClicked(int dialogId) {
        DigUploadHelper.uploadEventCode0();
    }


}
