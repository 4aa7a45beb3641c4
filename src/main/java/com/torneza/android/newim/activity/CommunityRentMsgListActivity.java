/*
 * Paged list of community rental update messages. onCreate builds the title bar with a
 * subscription action and may show a one-time push hint dialog. loadData reuses one request
 * object, keeps its call in pendingCall so onDestroy can cancel it, and showMessageList passes the
 * page to the base list. Tapping a rental-source message opens a detail, transactions or stopped
 * screen by house state, then logs the house code.
 */
package com.torneza.android.newim.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.account.MyFollowCommunityListActivity;
import com.torneza.android.account.PushSettingActivity;
import com.torneza.android.newim.view.adapter.CommunityRentMsgAdapter;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.rentalhouse.activity.RentalHouseStopActivity;
import com.torneza.android.rentalhouse.activity.RentalHouseTransactionsActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.MessageListBean;
import com.torneza.bean.MessageListRequestInfo;
import com.torneza.bean.MessageListResult;
import com.torneza.bean.MessageLists;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 小区租房 动态消息
 */

public class CommunityRentMsgListActivity extends BaseListActivity<MessageListBean, MessageListResult> {

    private CommunityRentMsgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is looked up after super.onCreate, since this class sets no content view
        // in onCreate itself. The dialog follows once the title bar is ready.
        initViews();
        showRentMsgHintDialog();
    }

    /**
     * Shared by every page request; loadData overwrites its offset and count before each call.
     */
    private MessageListRequestInfo requestInfo = new MessageListRequestInfo();

    private MyTitleBar titleBar;
    /**
     * Holds only the most recent call; each loadData replaces it, so onDestroy can cancel only the
     * latest request.
     */
    private HttpCall<BaseResultDataInfo<MessageLists>> pendingCall;

    private void initViews() {
        titleBar = findViewByIdExt(R.id.titlebar_search);
        titleBar.setTitle(UIUtils.getString(R.string.community_rental_msg));
        // Text action that opens the followed-communities list and records a statistics event.
        titleBar.addAction(new MyTitleBar.TextAction(UIUtils.getString(R.string.title_my_subscription)) {
            @Override
            public void performAction(View view) {
                goToOthers(MyFollowCommunityListActivity.class);
                DigUploadHelper.uploadEventCode10289();
            }
        });
    }

    private void showRentMsgHintDialog() {
        // The flag defaults to true when unset and is written false right after the dialog is
        // shown. The dialog therefore appears once, whatever button the user presses.
        if (LjSpHelper.getInstance().getBoolean("module_home_page_message", "is_show_rent_msg_hint_dialog", true)) {
            DialogUtil.createDialog(this,
                    UIUtils.getString(R.string.open_push),
                    UIUtils.getString(R.string.open_push_dialog_rent_msg_message),
                    null,
                    UIUtils.getString(R.string.open_push_dialog_rent_msg_btn_text),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button goes to push settings and then closes the
                            // dialog.
                            goToOthers(PushSettingActivity.class);
                            dialog.dismiss();
                        }
                    }).show();
            LjSpHelper.getInstance().putBoolean("module_home_page_message", "is_show_rent_msg_hint_dialog", false);
        }
    }

    @Override
    protected String getUICode() {
        // The same statistics code as the second-hand community screen.
        return "chat/xiaoqu/dongtai";
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // Zero is the default when the key is missing, and only a non-zero conversation id has its
        // unread count cleared.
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
        // The instance is kept in a field as well as handed to the base class.
        adapter = new CommunityRentMsgAdapter(this);
        return adapter;
    }

    @Override
    protected void loadData() {
        // Offset is page index times 20; for example page 3 requests items 60 to 79.
        requestInfo.limit_offset = getPageIndex() * 20;
        requestInfo.limit_count = 20;

        // The map is built after both limit fields are set, so it carries this page's values.
        final Map<String, String> map = RequestMapGenrateUtil.toRequestMap(requestInfo);

        // Stored before enqueue, so a destroy that happens while the request is in flight can
        // cancel it.
        pendingCall = APIService.createService(NetApiService.class).getCommunityRentHouseMsgList(map);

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
        // Pages are reset first, so a failed or empty response ends paging while still clearing
        // the list through setListData.
        setTotalPages(0);
        if (data != null && data.data != null
                && data.data.list != null) {
            // The list view is made visible only when data arrives; on failure its visibility
            // stays as it was.
            pullToRefreshListView.setVisibility(View.VISIBLE);
            setTotalPages(calculateTotalPages(data.data.total_count));
            messageListBeanList.addAll(data.data.list);
        }
        setListData(messageListBeanList);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        // Only messages of the rental new-source type react; other types open nothing and log
        // nothing. Within that type, a house state other than the three handled ones opens no
        // screen but still logs the house code.
        if (null != getListData() && getListData().size() > 0
                && null != getListData().get(position)
                && getListData().get(position).message_type.equals("community_new_house_source_zufang")) {
            if (getListData().get(position).message_data.house_state.equals("zai_shou")) {
                String houseCode = getListData().get(position).message_data.house_code;
                Bundle bundle = new Bundle();
                bundle.putString("id", houseCode);
                goToOthers(RentHouseDetailActivity.class, bundle);
            } else if (getListData().get(position).message_data.house_state.equals("yi_shou")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", getListData().get(position).message_data.house_code);
                goToOthers(RentalHouseTransactionsActivity.class, bundle);
            } else if (getListData().get(position).message_data.house_state.equals("ting_shou")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", getListData().get(position).message_data.house_code);
                goToOthers(RentalHouseStopActivity.class, bundle);
            }

            //统计维度统计，传当前房源的house code
            DigUploadHelper.uploadHouseCodeEvent(getListData().get(position).message_data.house_code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when loadData never ran; otherwise the last issued request is cancelled as the
        // screen is destroyed.
        if (null != pendingCall) {
            pendingCall.cancel();
        }
    }
}
