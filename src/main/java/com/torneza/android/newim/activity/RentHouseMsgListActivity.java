/*
 * Shows a paged list of rent-house notices on top of BaseListActivity. loadData builds a page
 * request from getPageIndex and sends it; the callback in RentHouseMsgListActivity$2 hands the
 * result to showMessages, which sets the page count and the rows. The requestInfo object is shared
 * across pages and rewritten on each load. Opening the screen with a conversation id clears that
 * conversation's unread count. Tapping a row opens a screen chosen by the house state, and the
 * title-bar action in RentHouseMsgListActivity$1 opens the followed-house list.
 */
package com.torneza.android.newim.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.newim.view.adapter.RentHouseMsgAdapter;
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
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 租房消息列表
 *
 */
public class RentHouseMsgListActivity extends BaseListActivity<MessageListBean, MessageListResult> {


    @Override
    protected String getUICode() {
        return "chat/fangyuan";
    }

    @Override
    protected void initIntentData(Bundle intent) {
        // The default of 0 stands for a missing key, so unread counts are cleared only when a
        // non-zero id was passed.
        long conversationId = intent.getLong("conversation_id_new_im", 0L);
        if (conversationId != 0) {
            IMProxy.clearUnreadCount(conversationId);
        }
    }

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    private RentHouseMsgAdapter messageAdapter;

    private MessageListRequestInfo requestInfo;

    @Override
    protected int onSetTintColor() {
        return R.color.transparent;
    }

    public RentHouseMsgListActivity() {
        // One request object is created per activity instance and reused for every page; loadData
        // overwrites its offset and count before each request.
        requestInfo = new MessageListRequestInfo();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_base_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitleBar.setTitle(UIUtils.getString(R.string.movehouse_rent_notice));
        mTitleBar.addAction(new RentHouseMsgListActivity$1(this, UIUtils.getString(R.string.follow_home_manage)));
    }

    @Override
    protected BaseListAdapter<MessageListBean> createAdapter() {
        messageAdapter = new RentHouseMsgAdapter(this);
        return messageAdapter;
    }

    @Override
    protected void loadData() {
        // The offset is the page index times the fixed page size of 20. For example, page index 2
        // gives offset 40, and with a count of 20 the next 20 rows are requested.
        requestInfo.limit_offset = getPageIndex() * 20;
        requestInfo.limit_count = 20;

        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(requestInfo);

        APIService.createService(NetApiService.class).getRentMsgList(map).enqueue(new RentHouseMsgListActivity$2(this));

    }

    /**
     * 展示消息
     */
    void showMessages(BaseResultDataInfo<MessageLists> data) {
        List<MessageListBean> datas = new ArrayList<MessageListBean>();
        // The page count is reset to zero first, so a null response, null data or null list leaves
        // zero pages rather than the previous value.
        setTotalPages(0);

        // Only a response whose data and list are both present makes the list view visible, sets
        // the page count from total_count and fills the rows.
        if (data != null && data.data != null && data.data.list != null) {
            mListView.setVisibility(View.VISIBLE);
            setTotalPages(calculateTotalPages(data.data.total_count));
            datas.addAll(data.data.list);
        }
        // This runs on every response, so a failed or empty one still sets the list, in that case
        // to an empty list.
        setListData(datas);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row fields are read only when the list is non-empty and the row at this position is
        // non-null.
        if (getListData() != null && getListData().size() > 0
                && getListData().get(position) != null) {
            String houseCodeString = getListData().get(position).message_data.house_code;
            Bundle bundle = new Bundle();
            bundle.putString("id", houseCodeString);
            // The target screen is chosen by house_state: zai_shou opens the detail screen,
            // yi_shou the transactions screen and ting_shou the stop screen. Because the constant
            // is on the left of equals, a null or unknown state opens nothing.
            if ("zai_shou".equals(getListData().get(position).message_data.house_state)) {
                goToOthers(RentHouseDetailActivity.class, bundle);
            } else if ("yi_shou".equals(getListData().get(position).message_data.house_state)) {
                goToOthers(RentalHouseTransactionsActivity.class, bundle);
            } else if ("ting_shou".equals(getListData().get(position).message_data.house_state)) {
                goToOthers(RentalHouseStopActivity.class, bundle);
            }
            // The paired event is uploaded for every non-null row tapped, whatever its state, with
            // that row's house code and message type.
            DigUploadHelper.uploadPairedEventH(getListData().get(position).message_data.house_code, getListData().get(position).message_type);
        }
    }

    @Override
    protected View createEmptyView() {
        // The panel pairs two fixed strings and is shown in place of the list when there are no
        // rows.
        return CommonEmptyPanelHelper.createEmptyPanel(mContext, getString(R.string.no_notice_string), getString(R.string.no_room_recond));
    }
}
