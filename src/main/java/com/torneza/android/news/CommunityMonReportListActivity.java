/*
 * Lists monthly community reports page by page through BaseListActivity. loadData asks
 * NetApiService for one page, using requestInfo for the offset and count, and the callback sets
 * the total page count and hands the rows to setListData. Opening with an IM conversation id
 * clears that conversation's unread count, and tapping a row opens the report's detail URL in
 * JsBridgeWebViewActivity.
 */
package com.torneza.android.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.NewsCommunityMonthReportListAdapter;
import com.torneza.android.R;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.CommunityMonthReportBean;
import com.torneza.bean.MessageListRequestInfo;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The monthly reports of the user's followed communities (public message "community_month_report",
 * cydetec://im/community_month_report), 20 a page; a report opens its detail page.
 */
public class CommunityMonReportListActivity extends BaseListActivity<CommunityMonthReportBean.ListBean, Object> {

    /**
     * One request object reused by every load; only its offset and count change between pages.
     */
    private final MessageListRequestInfo requestInfo = new MessageListRequestInfo();

    @Override
    protected void initIntentData(Bundle intent) {
        long conversationId = intent.getLong("conversation_id_new_im", 0L);
        // The default 0 means no conversation came with the intent, so nothing is cleared.
        if (conversationId != 0) {
            IMProxy.clearUnreadCount(conversationId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.community_month_report));
    }

    @Override
    protected BaseListAdapter<CommunityMonthReportBean.ListBean> createAdapter() {
        return new NewsCommunityMonthReportListAdapter(this);
    }

    @Override
    protected void loadData() {
        // The offset counts rows, not pages: with a PAGE_SIZE of 20, page index 2 starts at row
        // 40.
        requestInfo.limit_offset = getPageIndex() * PAGE_SIZE;
        requestInfo.limit_count = PAGE_SIZE;
        APIService.createService(NetApiService.class)
                .getCommunityMonthreportLst(RequestMapGenrateUtil.toRequestMap(requestInfo))
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<CommunityMonthReportBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<CommunityMonthReportBean> result, Response<?> response, Throwable t) {
                        List<CommunityMonthReportBean.ListBean> rows = new ArrayList<>();
                        // Reset first so a failed, null or listless response leaves no further
                        // pages to load.
                        setTotalPages(0);
                        if (result != null && result.data != null && result.data.getList() != null) {
                            setTotalPages(calculateTotalPages(result.data.getTotalCount()));
                            rows.addAll(result.data.getList());
                        }
                        // Called even when rows is empty, so every response, failed or not,
                        // reaches the list.
                        setListData(rows);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JsBridgeWebViewActivity.open(this, getListData().get(position).getDetailUrl());
    }

    @Override
    protected View createEmptyView() {
        // Shown when the list has no reports, with the notice and hint strings.
        return CommonEmptyPanelHelper.createEmptyPanel(mContext, getString(R.string.no_notice_string), getString(R.string.no_room_recond));
    }
}
