/*
 * Fills the hooks of the shared base list activity for a paged list of comment messages. These
 * hooks supply the layout, adapter, empty view and statistics code. initIntentData clears the
 * unread count of the conversation the screen was opened for. loadData requests one page of 20 and
 * passes the page count and items back through setTotalPages and setListData.
 */
package com.torneza.android.newim.activity;

import android.os.Bundle;
import android.view.View;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.newim.view.adapter.CommentMessageAdapter;
import com.torneza.base.BaseListActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.BaseListResult;
import com.torneza.middlewarelibrary.newim.model.CommentMessageBean;
import com.torneza.middlewarelibrary.view.CommonEmptyPanel;
import com.torneza.net.Service.NetApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 评论信息
 */
public class CommentMessageListActivity extends BaseListActivity<CommentMessageBean, BaseListResult<CommentMessageBean>> {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_im_comment_message);
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // Zero is the default when the key is missing, and unread counts are cleared only for a
        // non-zero id.
        long conversationId = savedInstanceState.getLong("conversation_id_new_im", 0L);
        if (conversationId != 0) {
            IMProxy.clearUnreadCount(conversationId);
        }
    }

    @Override
    protected String getUICode() {
        return "chat/dianping";
    }

    @Override
    protected BaseListAdapter<CommentMessageBean> createAdapter() {
        return new CommentMessageAdapter(this);
    }

    @Override
    protected void loadData() {
        // Page size is 20, so page index 2 gives offset 40 and requests items 40 to 59.
        final int limitOffset = getPageIndex() * 20;
        APIService.createService(NetApiService.class).loadCommentMessage(limitOffset, 20).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object data, Response response, Throwable t) {
                handleResult((BaseListResult<CommentMessageBean>) data, response, t);
            }

            private void handleResult(BaseListResult<CommentMessageBean> data, Response<?> response, Throwable t) {
                List<CommentMessageBean> messageListBeanList = new ArrayList<>();
                // Total pages are reset first. A failed or empty response therefore ends paging,
                // and setListData still receives an empty list.
                setTotalPages(0);
                if (data != null && data.data != null
                        && data.data.list != null) {
                    // calculateTotalPages turns the server's total_count into the page count the
                    // base class pages against.
                    setTotalPages(calculateTotalPages(data.data.total_count));
                    messageListBeanList.addAll(data.data.list);
                }
                setListData(messageListBeanList);
            }
        });
    }

    @Override
    protected View createEmptyView() {
        // Shown by the base list when there are no messages, using a fixed style and only the "no
        // comment" text.
        return CommonEmptyPanel.createPanel(this, CommonEmptyPanel.StateType.STYLE_5, null, getString(R.string.no_comment_message), null);
    }
}
