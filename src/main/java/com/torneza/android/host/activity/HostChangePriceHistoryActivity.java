/*
 * Shows a house's price-change history as a paged list. It also shows counts for recent and total
 * changes, an optional exclusive-agent card and a call button. The screen starts hidden behind a
 * progress bar. loadData asks for 20 records at offset pageIndex × 20, and showRecords then
 * reveals the content, fills both counts and hands rows and page count to the base list. The call
 * button logs an event and shows a confirm dialog. The positive and negative callbacks each log
 * their own event, and the positive one dials the formatted KEY.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.host.adapter.AdjustRecordListAdapter;
import com.torneza.android.host.view.ExclusiveAgentView;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.AdjustRecordListBean;
import com.torneza.bean.AdjustRecordResult;
import com.torneza.bean.HostAgentInfo;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HostChangePriceHistoryActivity extends BaseListActivity<AdjustRecordListBean, AdjustRecordResult>
        implements IPositiveButtonDialogListener, INegativeButtonDialogListener {

    private View backButton;
    private View emptyView;
    private View contentView;
    private MyTextView recentLabel;
    private MyTextView totalLabel;
    private MyTextView recentCountView;
    private MyTextView totalCountView;
    private MyTextView callButton;

    private String houseCode;
    private String delegationId;

    private View contentContainer;

    /**
     * Passed to the agent card together with agentInfo. It is null if the bundle has no "message"
     * entry.
     */
    private String message = "";

    /**
     * The same constant is formatted through Tools.formatPhone both for the dialog text and for
     * the call intent.
     */
    private static final String KEY = "5550100";
    private HostAgentInfo agentInfo;
    private MyTextView exclusiveTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews finds views and reads agentInfo, so it must run after super.onCreate has set
        // them up.
        initViews();
    }

    @Override
    protected int onSetTintColor() {
        return R.color.orange;
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        delegationId = bundle.getString("delegation_id");
        houseCode = bundle.getString("house_code");
        agentInfo = (HostAgentInfo) bundle.getSerializable("host_agent");
        message = bundle.getString("message");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.host_activity_change_price_history);
    }

    @Override
    protected BaseListAdapter<AdjustRecordListBean> createAdapter() {
        return new AdjustRecordListAdapter(this);
    }

    @Override
    protected void loadData() {
        // This is an offset, as in the other list screens, but here the page size comes before the
        // offset in the call.
        int offset = getPageIndex() * 20;

        APIService.createService(NetApiService$HostMode.class)
                .getPriceHistory(houseCode, 20, offset)
                .enqueue(new LinkCallbackAdapter<AdjustRecordResult>() {
                    @Override
                    public void onResponse(AdjustRecordResult adjustRecordResult, Response<?> response, Throwable throwable) {
                        super.onResponse(adjustRecordResult, response, throwable);
                        // showRecords runs for every response, including failures where the result
                        // is null, so the progress bar is always dismissed and the container is
                        // always shown.
                        showRecords(adjustRecordResult);
                    }
                });
    }

    /**
     * This is left empty because results are handled in the loadData callback.
     */
    @Override
    protected void onLoadResult(int page, AdjustRecordResult comings) {

    }

    /**
     * Returns null, so no loader is created.
     */
    @Override
    public Loader<AdjustRecordResult> onCreateLoader(int id, Bundle args) {
        return null;
    }

    public void initViews() {
        contentContainer = findViewById(R.id.ll_container);
        // The container stays hidden and the progress bar stays up until the first response
        // reaches showRecords.
        contentContainer.setVisibility(View.GONE);
        mProgressBar.show();

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        emptyView = findViewById(R.id.layout_empty);
        contentView = findViewById(R.id.rl_content);

        View recentLayout = findViewById(R.id.layout_recent);
        recentLabel = (MyTextView) recentLayout.findViewById(R.id.tv_left);
        recentCountView = (MyTextView) recentLayout.findViewById(R.id.tv_right);

        View totalLayout = findViewById(R.id.layout_total);
        totalLabel = (MyTextView) totalLayout.findViewById(R.id.tv_left);
        totalCountView = (MyTextView) totalLayout.findViewById(R.id.tv_right);

        recentLabel.setText(getString(R.string.host_house_recent_changes));
        totalLabel.setText(getString(R.string.host_house_whole_changes));
        exclusiveTitleView = (MyTextView) findViewById(R.id.title);
        // The agent card and its title appear only when the bundle carried a "host_agent" object.
        // Otherwise the title is hidden.
        if (agentInfo != null) {
            ExclusiveAgentView agentView = (ExclusiveAgentView) findViewById(R.id.view_agent);
            exclusiveTitleView.setVisibility(View.VISIBLE);
            agentView.setAgentInfo(this, agentInfo, message);
        } else {
            exclusiveTitleView.setVisibility(View.GONE);
        }

        callButton = (MyTextView) findViewById(R.id.tv_call);
        callButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed if it is still up, for example when the screen closes before any response
        // arrives.
        if (mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_call:
                callService();
                break;
        }
    }

    /**
     * Switches between the content area and the empty panel, so exactly one of them is visible.
     */
    public void setEmptyVisible(boolean empty) {
        if (empty) {
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    private void callService() {
        // The statistics event is sent before the confirm dialog opens. The dialog's buttons
        // return through onPositiveButtonClicked and onNegativeButtonClicked.
        DigUploadHelper.uploadAltEvent();
        showCallDialog(Tools.formatPhone(KEY));
    }

    @Override
    public void onPositiveButtonClicked(int i) {
        DigUploadHelper.uploadEventCode1();
        ActivityIntentFactory intentFactory = new ActivityIntentFactory(this);
        intentFactory.goToCall(Tools.formatPhone(KEY));
    }

    @Override
    public void onNegativeButtonClicked(int i) {
        DigUploadHelper.uploadEventCode0();
    }

    private void showRecords(AdjustRecordResult result) {
        if (mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }

        contentContainer.setVisibility(View.VISIBLE);

        List<AdjustRecordListBean> contents = new ArrayList<>();

        // Reset to zero first, so a response with no rows leaves no further pages to load.
        setTotalPages(0);

        if (result != null) {
            if (result.data != null) {
                // The empty panel appears only when list is null. An empty but non-null list keeps
                // the content view, and the counts below are not filled.
                setEmptyVisible(result.data.list == null);
            }

            // Both counts and the page total are set only when the list has at least one row.
            if (result.data != null && result.data.list != null && !result.data.list.isEmpty()) {
                int recent30 = result.data.recent_30day_count;
                recentCountView.setText(Integer.toString(recent30));

                int total = result.data.total_count;
                totalCountView.setText(Integer.toString(total));

                setTotalPages(calculateTotalPages(result.data.total_count));
                contents.addAll(result.data.list);
            }
        }
        setListData(contents);
    }
}
