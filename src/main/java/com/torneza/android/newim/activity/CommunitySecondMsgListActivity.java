/*
 * Paged list of community second-hand update messages, built like the rental screen but with its
 * own request and targets. onCreate sets the title and a subscription action that opens followed
 * communities. loadData reuses one request object and keeps its call so onDestroy can cancel it.
 * Tapping a new-source message opens the second-hand detail or traded detail screen, or shows a
 * toast for a stopped listing, then logs the house code.
 */
package com.torneza.android.newim.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.account.MyFollowCommunityListActivity;
import com.torneza.android.newim.view.adapter.CommunitySecondMsgAdapter;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.MessageListBean;
import com.torneza.bean.MessageListRequestInfo;
import com.torneza.bean.MessageListResult;
import com.torneza.bean.MessageLists;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 小区二手房 动态消息
 */
public class CommunitySecondMsgListActivity extends BaseListActivity<MessageListBean, MessageListResult> {

    private CommunitySecondMsgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, since this class never sets the content view in onCreate
        // itself.
        titleBar = findViewByIdExt(R.id.titlebar_search);
        titleBar.setTitle(UIUtils.getString(R.string.community_second_hand_house_msg));
        titleBar.addAction(new MyTitleBar.TextAction(UIUtils.getString(R.string.title_my_subscription)) {
            @Override
            public void performAction(View view) {
                // Opens followed communities and records the same statistics event as the rental
                // screen.
                goToOthers(MyFollowCommunityListActivity.class);
                DigUploadHelper.uploadEventCode10289();
            }
        });
    }

    /**
     * Reused for every page; loadData overwrites its limits before each request.
     */
    private MessageListRequestInfo requestInfo = new MessageListRequestInfo();

    private MyTitleBar titleBar;
    /**
     * Only the latest call is held, so onDestroy cancels just that one.
     */
    private HttpCall<BaseResultDataInfo<MessageLists>> pendingCall;

    @Override
    protected String getUICode() {
        // Same statistics code as the rental community screen.
        return "chat/xiaoqu/dongtai";
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // A missing key yields zero, and the unread count is cleared only for a real conversation
        // id.
        long conversationId = savedInstanceState.getLong("conversation_id_new_im", 0L);
        if (conversationId != 0) {
            IMProxy.clearUnreadCount(conversationId);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_im_house_message);
    }

    @Override
    protected BaseListAdapter<MessageListBean> createAdapter() {
        adapter = new CommunitySecondMsgAdapter(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        // Offset is page index times 20; page 1 requests items 20 to 39.
        requestInfo.limit_offset = getPageIndex() * 20;
        requestInfo.limit_count = 20;

        final Map<String, String> map = RequestMapGenrateUtil.toRequestMap(requestInfo);

        // Stored before enqueue so onDestroy can still cancel the request while it is in flight.
        pendingCall = APIService.createService(NetApiService.class).getCommunitySecondMsgList(map);

        pendingCall.enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object data, Response response, Throwable t) {
                handleResult((BaseResultDataInfo<MessageLists>) data, response, t);
            }

            private void handleResult(BaseResultDataInfo<MessageLists> data, Response<?> response, Throwable t) {
                showMessageList(data);
            }
        });
    }

    private void showMessageList(BaseResultDataInfo<MessageLists> data) {
        List<MessageListBean> messageListBeanList = new ArrayList<>();
        // Resetting pages first means a failed or empty response stops further paging and shows an
        // empty list.
        setTotalPages(0);
        if (data != null && data.data != null
                && data.data.list != null) {
            // Visibility is switched on only when data arrives; on failure it is left unchanged.
            pullToRefreshListView.setVisibility(View.VISIBLE);
            setTotalPages(calculateTotalPages(data.data.total_count));
            messageListBeanList.addAll(data.data.list);
        }
        setListData(messageListBeanList);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        // Only the new-source message type reacts, and others are ignored without logging. This
        // screen matches a different type string from the rental screen.
        if (null != getListData() && getListData().size() > 0
                && null != getListData().get(position)
                && getListData().get(position).message_type.equals("community_new_house_source")) {
            if (getListData().get(position).message_data.house_state.equals("zai_shou")) {
                String houseCode = getListData().get(position).message_data.house_code;
                Bundle bundle = new Bundle();
                bundle.putString("id", houseCode);
                goToOthers(SecondHandHouseDetailActivity.class, bundle);
            } else if (getListData().get(position).message_data.house_state.equals("yi_shou")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", getListData().get(position).message_data.house_code);
                goToOthers(TradedHouseDetailActivity.class, bundle);
            } else if (getListData().get(position).message_data.house_state.equals("ting_shou")) {
                // A stopped listing opens no screen, only a toast, unlike the rental screen's
                // stopped-listing page.
                ToastUtil.showToast(UIUtils.getString(R.string.house_stop_sale));
            }

            //统计维度统计，传当前房源的house code
            DigUploadHelper.uploadHouseCodeEvent(getListData().get(position).message_data.house_code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if no request was ever made; otherwise the latest request is cancelled with the
        // screen.
        if (null != pendingCall) {
            pendingCall.cancel();
        }
    }
}
