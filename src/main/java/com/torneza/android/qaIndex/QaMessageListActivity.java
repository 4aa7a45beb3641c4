/*
 * Lists the Q&A replies addressed to the user, page by page through BaseListActivity. On open, it
 * clears the unread count of the IM conversation passed in, if there is one. loadData requests the
 * page at getPageIndex with 20 items and hands the list and a has-more flag to the base class.
 * Tapping an item opens that article's detail page in a web view activity.
 */
package com.torneza.android.qaIndex;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.WendaMessageListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.Wenda;
import com.torneza.bean.WendaPagedResult;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.BaseListResult;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 问答消息回复列表
 */
public class QaMessageListActivity extends BaseListActivity<Wenda, WendaPagedResult> {

    /**
     * Holds the most recent list request so that onDestroy can cancel it; each loadData call
     * overwrites it.
     */
    private HttpCall<BaseListResult<Wenda>> pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTitleBar titleBar = (MyTitleBar) findViewByIdExt(R.id.mytitlebar);
        titleBar.setTitle(R.string.qa_reply_me);
    }

    @Override
    protected String getUICode() {
        return "chat/wenda";
    }

    @Override
    protected void initIntentData(Bundle args) {
        // A value of 0, which is also the default when the key is absent, means there is no
        // conversation to mark as read.
        long conversationId = args.getLong("conversation_id_new_im", 0L);
        if (conversationId != 0L) {
            IMProxy.clearUnreadCount(conversationId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.common_list);
    }

    @Override
    protected BaseListAdapter<Wenda> createAdapter() {
        return new WendaMessageListAdapter(this);
    }

    @Override
    protected void loadData() {
        // The page size of 20 is fixed here; getPageIndex and hasMoreData come from the base list
        // activity.
        pendingCall = APIService.createService(NetApiService.class).getWendaMessageList(getPageIndex(), 20);
        pendingCall.enqueue(new LinkCallbackAdapter<BaseListResult<Wenda>>() {
            @Override
            public void onResponse(BaseListResult<Wenda> data, Response<?> response, Throwable throwable) {
                super.onResponse(data, response, throwable);
                // A missing body, payload or list is shown as an empty page, and the has-more flag
                // is left unchanged.
                if (data == null || data.data == null || data.data.list == null) {
                    setListData(new ArrayList<Wenda>());
                    return;
                }
                // A nonzero errno shows the server's error text, but the returned list is still
                // used.
                if (data.errno != 0) {
                    ToastUtil.showToast(data.error);
                }
                setHasMoreData(hasMoreData(data.data.total_count));
                setListData(data.data.list);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The detail URL is built from the item's article_id, and the page title reuses the
        // reply-list title string.
        Wenda wenda = (Wenda) parent.getItemAtPosition(position);
        String url = ConstHelper.getInstance().getXiangqingUrl(String.valueOf(wenda.article_id));
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", getString(R.string.qa_reply_me));
        goToOthers(JsBridgeWebViewActivity.class, bundle);
    }
}
