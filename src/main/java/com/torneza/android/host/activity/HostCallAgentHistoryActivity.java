/*
 * Shows a paged list of shout records for one delegation. The base list activity calls
 * initContentView, initIntentData and createAdapter, then loadData for each page. loadData asks
 * for 20 records starting at pageIndex × 20, keyed by the delegation's house code and id. Its
 * callback passes the rows, and a page count taken from total_count, back through setTotalPages
 * and setListData. When there are no rows, the base class shows the no-record panel from
 * createEmptyView.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.view.View;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.host.adapter.HostCallAgentHistoryAdapter;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.HostShoutRecordListBean;
import com.torneza.bean.HostShoutRecordListData;
import com.torneza.bean.OwnerDelegationBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Description:业主喊话记录页
 */

public class HostCallAgentHistoryActivity extends BaseListActivity<HostShoutRecordListBean, BaseResultDataInfo<HostShoutRecordListData>> {

    /**
     * Set only from the starting bundle. loadData reads its house_code and delegation_id with no
     * null check, so the intent must carry it under "delegation_bean".
     */
    private OwnerDelegationBean delegation;


    @Override
    protected void initContentView() {
        setContentView(R.layout.host_activity_call_agent_history);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        delegation = (OwnerDelegationBean) bundle.getSerializable("delegation_bean");
    }

    @Override
    protected BaseListAdapter<HostShoutRecordListBean> createAdapter() {
        return new HostCallAgentHistoryAdapter(this);
    }

    @Override
    protected void loadData() {
        // The value sent is a record offset, not a page number. For example, page index 2 gives
        // 40, which pairs with the page size of 20 passed next to it.
        int page = getPageIndex() * 20;

        APIService.createService(NetApiService$HostMode.class)
                .getShoutRecordList(delegation.house_code, delegation.delegation_id, page, 20)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HostShoutRecordListData>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<HostShoutRecordListData> data,
                                           Response<?> response, Throwable throwable) {

                        // A new list always reaches setListData, so the load still finishes on a
                        // null response, missing data or a failed call, just with no rows.
                        List<HostShoutRecordListBean> contents = new ArrayList<>();

                        if (data != null && data.data != null && data.data.list != null) {
                            // Total pages change only when a list is present, so an empty response
                            // leaves the earlier page count in place.
                            setTotalPages(calculateTotalPages(data.data.total_count));
                            contents.addAll(data.data.list);
                        }

                        setListData(contents);
                    }
                });
    }

    @Override
    protected View createEmptyView() {
        // The base list uses this panel when there are no rows, and it carries the no-record
        // message.
        return CommonEmptyPanelHelper.createEmptyPanel(getApplicationContext(), getString(R.string.empty_none_record));
    }


    @Override
    protected String getUICode() {
        return "yezhu/hanhua/record";
    }
}
