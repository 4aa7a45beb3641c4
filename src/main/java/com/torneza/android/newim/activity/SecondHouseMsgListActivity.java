/*
 * Shows a paged list of second-hand house notices on top of BaseListActivity. loadData turns the
 * shared requestInfo into a request map for the current page; the callback in
 * SecondHouseMsgListActivity$2 passes the reply to showMessages, which sets the page count and the
 * rows. An incoming conversation id clears that conversation's unread count. Tapping a row opens a
 * detail screen or shows a toast depending on the house state, and the title-bar action in
 * SecondHouseMsgListActivity$1 opens the followed-house list.
 */
package com.torneza.android.newim.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.newim.view.adapter.SecondHouseMsgAdapter;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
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
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 二手房消息列表
 *
 */
public class SecondHouseMsgListActivity extends BaseListActivity<MessageListBean, MessageListResult> {

    @Override
    protected String getUICode() {
        return "chat/fangyuan";
    }

    @Override
    protected void initIntentData(Bundle intent) {
        // The lookup defaults to 0, so IMProxy is called only when a non-zero conversation id came
        // in.
        long conversationId = intent.getLong("conversation_id_new_im", 0L);
        if (conversationId != 0) {
            IMProxy.clearUnreadCount(conversationId);
        }
    }

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    private SecondHouseMsgAdapter messageAdapter;

    private MessageListRequestInfo requestInfo;

    @Override
    protected int onSetTintColor() {
        return R.color.transparent;
    }

    public SecondHouseMsgListActivity() {
        // requestInfo lives as long as the activity and is reused for every page; only its offset
        // and count are rewritten in loadData.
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
        mTitleBar.setTitle(UIUtils.getString(R.string.movehouse_notice));
        mTitleBar.addAction(new SecondHouseMsgListActivity$1(this, UIUtils.getString(R.string.follow_home_manage)));
    }

    @Override
    protected BaseListAdapter<MessageListBean> createAdapter() {
        messageAdapter = new SecondHouseMsgAdapter(this);
        return messageAdapter;
    }

    @Override
    protected void loadData() {
        // The page size is fixed at 20, so page index 3 yields offset 60 and requests the 20 rows
        // that follow it.
        requestInfo.limit_offset = getPageIndex() * 20;
        requestInfo.limit_count = 20;

        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(requestInfo);

        APIService.createService(NetApiService.class).getSecondMsgList(map).enqueue(new SecondHouseMsgListActivity$2(this));
    }

    /**
     * 展示消息
     */
    void showMessages(BaseResultDataInfo<MessageLists> data) {
        List<MessageListBean> datas = new ArrayList<MessageListBean>();
        // The page count is zeroed before the check, so any reply without data or list ends with
        // zero pages.
        setTotalPages(0);

        if (data != null && data.data != null && data.data.list != null) {
            // Only a complete reply shows the list view, sets the page count from total_count and
            // copies in the rows.
            mListView.setVisibility(View.VISIBLE);
            setTotalPages(calculateTotalPages(data.data.total_count));
            datas.addAll(data.data.list);
        }
        // This always runs, so a failed or empty reply replaces the rows with an empty list.
        setListData(datas);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is used only if the list is non-empty and the entry at this position is
        // non-null.
        if (getListData() != null && getListData().size() > 0
                && getListData().get(position) != null) {
            String houseCodeString = getListData().get(position).message_data.house_code;
            Bundle bundle = new Bundle();
            bundle.putString("id", houseCodeString);
            // The house state picks the action: zai_shou opens the second-hand detail screen and
            // yi_shou the traded-house detail screen, and a null or unknown state does nothing
            // because the constant is on the left of equals.
            if ("zai_shou".equals(getListData().get(position).message_data.house_state)) {
                goToOthers(SecondHandHouseDetailActivity.class, bundle);
            } else if ("yi_shou".equals(getListData().get(position).message_data.house_state)) {
                goToOthers(TradedHouseDetailActivity.class, bundle);
            } else if ("ting_shou".equals(getListData().get(position).message_data.house_state)) {
                // For ting_shou, a toast is shown by resource id and no screen is opened.
                ToastUtil.showToast(R.string.home_room_off_sell);
            }
            // The event is uploaded for every non-null row tapped, including states that open
            // nothing, with the house code and message type.
            DigUploadHelper.uploadPairedEventH(getListData().get(position).message_data.house_code, getListData().get(position).message_type);
        }
    }

    @Override
    protected View createEmptyView() {
        // Two fixed strings build the panel shown when the list has no rows.
        return CommonEmptyPanelHelper.createEmptyPanel(mContext, getString(R.string.no_notice_string), getString(R.string.no_room_recond));
    }
}
