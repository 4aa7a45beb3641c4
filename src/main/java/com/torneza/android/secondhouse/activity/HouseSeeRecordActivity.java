/*
 * Shows a paged list of agent viewing records for one house and lets the user reach each agent by
 * chat, SMS or call. initIntentData reads the house card and community text from the bundle.
 * loadData asks for 20 records per page for that house code, fills the seven-day and total
 * counters, and passes the rows to the base list through setListData. The row adapter sends taps
 * on the three buttons to onItemClick, which stores the row in selectedItem. A call is placed only
 * after the dialog is confirmed, when onPositiveButtonClicked reads that stored row again.
 */
package com.torneza.android.secondhouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.secondhouse.bean.HouseSeeRecordPageBean;
import com.torneza.android.secondhouse.bean.HouseSeeRecordPageBean.SeeRecordListEntity;
import com.torneza.base.BaseListActivity;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.MyTitleBar.FrameLayoutAction;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.DateUtil;
import com.torneza.util.PriceUtil;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyTextView;
import com.torneza.view.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * @描述: 看房记录页面
 */

public class HouseSeeRecordActivity extends BaseListActivity<SeeRecordListEntity, BaseResultDataInfo<HouseSeeRecordPageBean>> implements IPositiveButtonDialogListener, OnItemClickListener<Object>
{

    private String title;
    /**
     * House whose records are listed. loadData sends no request while it is null, and the chat and
     * SMS actions read its fields.
     */
    private HouseCardBean houseCard;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @Bind(R.id.tv_sevenSee)
    MyTextView mTvSevenSee;
    @Bind(R.id.tv_allSee)
    MyTextView mTvAllSee;
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.lv_pullrefresh)
    PullToRefreshListView list;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.loading)
    ProgressBar loading;
    @Bind(R.id.tv_content)
    MyTextView tvContent;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * Row whose button was last tapped. onPositiveButtonClicked reads it after the call dialog is
     * confirmed, so it must still point at the same agent.
     */
    private SeeRecordListEntity selectedItem;
    /**
     * Community text that opens the SMS body. It is an empty string when the bundle has no such
     * entry.
     */
    private String communityInfo;

    @Override
    protected void initIntentData(Bundle savedInstanceState)
    {
        super.initIntentData(savedInstanceState);
        // getString without a default leaves title null when the key is missing. The same holds
        // for the house card read below.
        title = savedInstanceState.getString("title");
        houseCard = (HouseCardBean) savedInstanceState.getSerializable("data");
        communityInfo = savedInstanceState.getString("community_info", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, and initTitleBar reads mTitleBar, so it must come
        // after bind.
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    public String getUICode()
    {
        return "rentalHouse/detail/record";
    }

    private void initTitleBar()
    {
        mTitleBar.setTitle(R.string.history_record);
        // Adds a title-bar action that hosts a ChatCapionBlackButtonFragment through the support
        // fragment manager, with no extra arguments.
        mTitleBar.addAction(new FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null));
    }

    @Override
    protected void initContentView()
    {
        setContentView(R.layout.activity_house_see_record);
    }

    @Override
    protected BaseListAdapter<SeeRecordListEntity> createAdapter()
    {
        // The activity is passed as both context and listener, so taps on row buttons come back to
        // onItemClick.
        return new HouseSeeRecordListAdapter(this, this);
    }

    @Override
    protected void loadData()
    {
        // Without a house card there is no request and no call to setListData, so the list stays
        // unfilled.
        if (houseCard != null)
        {
            // 20 records per page
            int offset = getPageIndex() * 20;
            // The offset counts records, not pages. Page index 0 gives offset 0, and page index 2
            // gives offset 40, so that request starts after the first 40 records.
            APIService.createService(NetApiService.class)
                    .getHouseSeeRecord(houseCard.house_code,20,offset)
                    .enqueue(new LinkCallbackAdapter()
                    {
                        @Override
                        public void onResponse(Object result, Response response, Throwable t)
                        {
                            // The untyped callback result is cast to the page bean type expected
                            // by handleSeeRecordResult.
                            handleSeeRecordResult((BaseResultDataInfo<HouseSeeRecordPageBean>) result, response, t);
                        }

                        private void handleSeeRecordResult(BaseResultDataInfo<HouseSeeRecordPageBean> result, Response<?> response, Throwable t)
                        {
                            super.onResponse(result, response, t);
                            List<SeeRecordListEntity> list = new ArrayList<>();
                            // Total pages is reset to 0 first, so a failed or empty response
                            // reports no pages. It is raised below only when data arrived.
                            setTotalPages(0);
                            // A null result, data or record list each lead to the error toast and
                            // an empty list for this page.
                            if (result != null && result.data != null && result.data.getSee_record_list() != null)
                            {
                                setTotalPages(calculateTotalPages(result.data.getTotal_see_count()));
                                list.addAll(result.data.getSee_record_list());
                                mTvSevenSee.setText(String.valueOf(result.data.getLast_7day_see_count()));
                                mTvAllSee.setText(String.valueOf(result.data.getTotal_see_count()));
                                mListView.setVisibility(View.VISIBLE);
                            } else
                            {
                                ToastUtil.showToast(R.string.error_load_data_exception);
                            }
                            // Runs in both branches, so the base list always receives a list,
                            // empty on failure.
                            setListData(list);
                        }
                    });
        }
    }

    @Override
    public void onItemClick(int position, Object itemObject, View view)
    {
        // selectedItem is overwritten on every tap, even with null. A non-record object makes this
        // cast throw ClassCastException.
        selectedItem = (SeeRecordListEntity)itemObject;
        switch (view.getId()){
            // For chat, a null row still records a click, with a null agent id, but no chat opens.
            case R.id.iv_im:
                if (selectedItem != null)
                {
                    DigUploadHelper.uploadImClick(selectedItem.getAgent_ucid());
                    IMProxy.openChatWithHouseCard(this, new ChatPersonBean(selectedItem.agent_name, selectedItem.photo_url, selectedItem.agent_ucid, null, selectedItem.online_status, 1, selectedItem.agent_mobile, selectedItem.agent_code), houseCard);
                } else {
                    DigUploadHelper.uploadImClick(null);
                }
                break;
            // For SMS, a null row does nothing. Unlike chat, no click is recorded.
            case R.id.iv_sms:
                if (selectedItem != null)
                {
                    DigUploadHelper.uploadSmsClick(selectedItem.getAgent_ucid(),selectedItem.getAgent_mobile());
                    // getSmsContent reads houseCard without a null check. Rows reach the list
                    // through loadData, which only sends its request when houseCard is set.
                    goToSms(selectedItem.getAgent_mobile(), getSmsContent());
                }
                break;
            case R.id.iv_call:
                if (selectedItem != null)
                {
                    // The click is recorded before the dialog shows, so a cancelled call still
                    // counts.
                    DigUploadHelper.uploadCallClick(selectedItem.getAgent_ucid(), selectedItem.getAgent_phone());
                    // The dialog only shows the number. The dial happens in onPositiveButtonClicked,
                    // which reads selectedItem again.
                    showCallDialog(Tools.formatPhone(selectedItem.getAgent_phone()));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Fills the SMS template with five values in this order: community text, room layout, area
     * with the square-metre label, price from PriceUtil.formatWanPrice, and the house code. The
     * room layout is the bedroom count, the bedroom label, the hall count and the hall label
     * joined with nothing between them. For example, 2 bedrooms and 1 hall give 2, then the
     * bedroom label, then 1, then the hall label.
     */
    private String getSmsContent()
    {
        return Tools.format(UIUtils.getString(R.string.sms_text_house_see_record), Tools.trim(communityInfo), Tools.trim(houseCard.blueprint_bedroom_num + UIUtils.getString(R.string.bedroom) + houseCard.blueprint_hall_num + UIUtils.getString(R.string.hall)), Tools.trim(houseCard.area + UIUtils.getString(R.string.square_meter)), Tools.trim(PriceUtil.formatWanPrice(this,houseCard.price)), Tools.trim(Tools.trim(houseCard.house_code))).toString();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode)
    {
        // A null selectedItem makes confirming do nothing. Otherwise the number is formatted the
        // same way as in the dialog text.
        if (selectedItem != null)
        {
            goToCall(Tools.formatPhone(selectedItem.getAgent_phone()));
        }
    }

    /**
     * Row adapter. Each row shows the visit date and agent name, and its three buttons report back
     * through listener.
     */
    static class HouseSeeRecordListAdapter extends BaseListAdapter<SeeRecordListEntity>
    {

        /**
         * Stays null when the one-argument constructor is used, and button taps are then ignored.
         */
        OnItemClickListener<Object> listener;


        public HouseSeeRecordListAdapter(Context context)
        {
            super(context);

        }

        public HouseSeeRecordListAdapter(Context context, OnItemClickListener<Object> listener)
        {
            super(context);
            this.listener = listener;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder viewHolder;
            // A row view is inflated only when no recycled view is given. The holder kept in its
            // tag avoids repeated view lookups on reuse.
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.list_item_house_see_record, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            SeeRecordListEntity record = getItem(position);
            viewHolder.seeTime.setText(DateUtil.formatDate(record.getSee_timestamp(), UIUtils.getString(R.string.day_format)));
            viewHolder.agentName.setText(Tools.trim(record.getAgent_name()));
            // A new listener is made on every bind and carries this row's position and record.
            // This way a recycled view never reports the record it showed before.
            AgentOnClickListener onClickListener = new AgentOnClickListener(position, record);
            // Online status 1 shows the active chat icon and any other value shows the disabled
            // one. The button gets the click listener either way.
            if (record.getOnline_status() == 1)
            {
                viewHolder.chatButton.setImageResource(R.drawable.house_detail_chat);
            } else
            {
                viewHolder.chatButton.setImageResource(R.drawable.house_detail_chat_unable_2);
            }
            viewHolder.callButton.setOnClickListener(onClickListener);
            viewHolder.smsButton.setOnClickListener(onClickListener);
            viewHolder.chatButton.setOnClickListener(onClickListener);
            return convertView;
        }


        /**
         * Passes the tapped button view on, so onItemClick can tell chat, SMS and call apart by
         * view id.
         */
        public class AgentOnClickListener implements View.OnClickListener
        {
            private int position;
            private SeeRecordListEntity item;

            public AgentOnClickListener(int position, SeeRecordListEntity item)
            {
                this.item = item;
                this.position = position;

            }

            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onItemClick(position, item, v);
                }
            }
        }


        /**
         * Finds the five child views once per inflated row. The three button ids are the ones
         * onItemClick switches on.
         */
        static class ViewHolder
        {
            public MyTextView seeTime;
            public MyTextView agentName;
            public ImageView chatButton;
            public ImageView callButton;
            public ImageView smsButton;

            public ViewHolder(View view)
            {
                this.seeTime = (MyTextView) view.findViewById(R.id.tv_see_time);
                this.agentName = (MyTextView) view.findViewById(R.id.tv_agent_name);
                this.chatButton = (ImageView) view.findViewById(R.id.iv_im);
                this.callButton = (ImageView) view.findViewById(R.id.iv_call);
                this.smsButton = (ImageView) view.findViewById(R.id.iv_sms);
            }
        }
    }
}
