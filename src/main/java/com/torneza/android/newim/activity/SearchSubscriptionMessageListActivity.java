/*
 * Shows search-subscription messages in a plain ListView with a single request for up to 100 rows,
 * without a paged base list. onCreate builds the views, creates the adapter, shows a progress bar
 * and sends the request. The callback in SearchSubscriptionMessageListActivity$2 calls
 * showMessages, which appends rows to messages, pushes them to the adapter and dismisses the
 * progress bar. The click handler in SearchSubscriptionMessageListActivity$3 reads the same
 * messages list. onDestroy cancels the stored call.
 */
package com.torneza.android.newim.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.newim.model.SearchSubscriptionMessageBean;
import com.torneza.android.newim.view.adapter.SearchSubscriptionMessageListAdapter;
import com.torneza.bean.SearchSubscriptionMessageLists;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics page id is given by annotation here rather than by overriding getUICode.
 */
@PageId("chat/sousuodingyue")
public class SearchSubscriptionMessageListActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private ListView listView;
    private MyProgressBar progressBar;
    private SearchSubscriptionMessageListAdapter listAdapter;

    private SearchSubscriptionMessageListAdapter adapter;

    private HttpCall call;

    /**
     * This list is package-private so that the click handler in
     * SearchSubscriptionMessageListActivity$3 can read rows by position. It starts empty, and
     * showMessages only ever adds to it.
     */
    List<SearchSubscriptionMessageBean> messages = new ArrayList<>();

    //默认分页起始位置
    private static final int START_OFFSET = 0;
    //默认分页大小
    private static final int PAGE_LIMIT = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_subscription_message_list);
        // initViews must run first, since it creates progressBar, which is shown on the next
        // lines.
        initViews();

        // listAdapter is created before loadData because showMessages writes into it when the
        // response arrives.
        listAdapter = new SearchSubscriptionMessageListAdapter(this);
        progressBar.show();
        loadData();
        listView.setAdapter(listAdapter);
        setItemClickListener();

    }


    private void initViews() {
        titleBar = (MyTitleBar) findViewByIdExt(R.id.title_bar);
        listView = (ListView) findViewById(R.id.list);
        progressBar = new MyProgressBar(this);
        titleBar.setTitle(UIUtils.getString(R.string.search_subscribe));
        MyTitleBar.TextAction textAction = new SearchSubscriptionMessageListActivity$1(this,
                UIUtils.getString(R.string.search_subscribe_manage));
        titleBar.addAction(textAction);
        // Tags the title-bar action view with an analytics view id.
        LJAnalyticsUtils.setViewId(titleBar.getViewByAction(textAction), "wodesousuodingyue");
    }

    @Override
    protected void initIntentData(Bundle intent) {
        // A missing key yields 0, so unread counts are cleared only for a real conversation id.
        long conversationId = intent.getLong("conversation_id_new_im", 0L);
        if (conversationId != 0) {
            IMProxy.clearUnreadCount(conversationId);
        }
    }

    protected BaseListAdapter<SearchSubscriptionMessageBean> createAdapter() {
        adapter = new SearchSubscriptionMessageListAdapter(this);
        return adapter;
    }

    protected void loadData() {
        // The call is kept so that onDestroy can cancel it.
        call = APIService.createService(NetApiService.class).getSearchSubscriptionMessageList(START_OFFSET, PAGE_LIMIT);
        call.enqueue(new SearchSubscriptionMessageListActivity$2(this));
    }

    /**
     * 展示消息
     */
    final void showMessages(BaseResultDataInfo<SearchSubscriptionMessageLists> data) {
        if (data != null && data.data != null && data.data.list != null) {
            // Rows are appended to messages rather than replacing it.
            messages.addAll(data.data.list);
        }
        // The adapter is refreshed and the progress bar dismissed on every response, including
        // null or failed ones, so the spinner never stays up after a reply.
        listAdapter.setItems(messages);
        progressBar.dismiss();
    }


    public void setItemClickListener() {
        listView.setOnItemClickListener(new SearchSubscriptionMessageListActivity$3(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != progressBar) {
            progressBar = null;
        }

        // Cancels the request when one was started, which covers a destroy that happens before the
        // reply arrives.
        if (null != call) {
            call.cancel();
        }
    }
}
