/*
 * Shows one house-showing order, loaded by id from a network service. A successful response fills
 * a header with the date, time slot, house count, customer and note, and the order's timeline
 * events are filtered and given to the base list as rows. The title bar's share and cancel icons
 * and the agent card follow the order's status and event types, and the agent card opens over a
 * blurred snapshot of the screen with chat, SMS and call buttons. The shouldRefresh flag is turned
 * on in onResume and cleared by each method that leaves for another screen, so a later onResume
 * reloads the order only when no such method ran since the last resume.
 */
package com.torneza.android.houseshowing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.HouseShowingOrderDetailAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.agent.RatingAgentDialog;
import com.torneza.android.agent.RatingAgentDialog.OnDataSetChangeListener;
import com.torneza.android.agent.model.RatingAgentDialogBean;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.bean.HouseShowingOrderDetailResult;
import com.torneza.bean.HouseShowingOrderDetailResult.OrderDetail;
import com.torneza.bean.HouseShowingOrderDetailResult.OrderDetail.BasicInfo;
import com.torneza.bean.HouseShowingOrderDetailResult.OrderDetail.Event;
import com.torneza.bean.SeeHouseScheduleBean;
import com.torneza.dialog.MyAlertDialog;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.share.ShareDialog;
import com.torneza.middlewarelibrary.share.ShareListener;
import com.torneza.middlewarelibrary.share.ShareUtil;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions.Type;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.MyTitleBar.ImageAction;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.DateUtil;
import com.torneza.util.ToastUtil;
import com.torneza.view.refresh.base.ILoadingLayout;
import com.cydetec.common.utils.math.DecimalUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

/**
 * Lists Event rows in the base list screen, and also acts as the rating dialog's data-change
 * listener and as the share dialog's listener.
 */
public class HouseShowingOrderDetailActivity extends BaseListActivity<Event, HouseShowingOrderDetailResult> implements OnDataSetChangeListener, ShareListener {

    /**
     * Request code whose result reloads the order in onActivityResult when the result code is 200.
     */
    public static final int RATING_CALLBACK = 0;
    /**
     * Request code used for the login screen; a RESULT_OK result reloads the order.
     */
    public static final int REQUEST_LOGIN = 1;

    @Bind(R.id.titleBar)
    MyTitleBar mTitleBar;
    //列表头布局
    View headerView;
    private TextView timeText;
    private TextView dateText;
    TextView houseCountText;
    TextView customerText;
    TextView noteText;
    //经纪人卡片视图
    View agentCardView;
    //经纪人卡片视图模糊层，显示bitmap
    private FrameLayout blurLayout;

    private TextView agentNameText;
    private TextView shopText;
    private TextView goodRateText;
    private ImageView avatarView;
    private View chatButton;
    private View mobileButton;
    private View phoneButton;

    /**
     * Order id from the "id" extra; sent with both the detail and the cancel requests and passed
     * on to the house list screen.
     */
    String orderId;
    /**
     * Bundle handed to initIntentData; onCreate reuses it as the extras for the login screen.
     */
    private Bundle intentBundle;
    /**
     * Schedule data from the "info" extra; it may be null, in which case openRatingForRecord
     * creates an empty one.
     */
    private SeeHouseScheduleBean scheduleBean;
    /**
     * View whose drawing cache is blurred to form the agent card backdrop.
     */
    private View blurSourceView;

    /**
     * Agent of the last API_HAS_AGENT or HOME_LINK_BROKER_MODIFY_DK_1ST event that has ext data;
     * it stays null until such an event loads, which is why the card buttons check it.
     */
    HouseAgentInfo agentInfo;
    /**
     * False on the first onResume, so that resume does not reload; it is set true afterwards and
     * cleared by the navigation methods below.
     */
    boolean shouldRefresh;
    ImageView shareIcon;
    ImageView cancelIcon;

    /**
     * Month and day of general_date, or "" when general_date is zero; used in the share titles and
     * the SMS text.
     */
    String orderDate;
    /**
     * Basic info from the last successful load; the share callbacks read it, so they need a loaded
     * order.
     */
    BasicInfo basicInfo;

    @Override
    protected void initContentView() {
        setContentView(R.layout.poche_base_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A user who is not logged in is sent to the login screen with this class's name, and this
        // screen is closed.
        if (!((MyApplication) getApplication()).isLogin()) {
            intentBundle.putString("activityName", this.getClass().getName());
            goToOthersForResult(UserLoginActivity.class, intentBundle, REQUEST_LOGIN);
            finish();
        } else {
            isHasContainer = false;
            initTitleBar();
            timeText = (TextView) findViewByIdExt(R.id.tvDetailTime);
            dateText = (TextView) findViewByIdExt(R.id.tvDetailDate);
            houseCountText = (TextView) findViewByIdExt(R.id.tvHouseCount);
            customerText = (TextView) findViewByIdExt(R.id.tvClientInfo);
            noteText = (TextView) findViewByIdExt(R.id.tvNote);
            // This view is the source that showAgentCard snapshots and blurs.
            blurSourceView = findViewByIdExt(R.id.poche_room_detail);

            initViews();
        }
    }

    private void initTitleBar() {
        mTitleBar.setLeftImageResource(R.drawable.poche_top_home_back);
        mTitleBar.setLeftTextVisible(false);
        // The share action stays hidden until loadOrderDetail finds a status that allows sharing.
        shareIcon = (ImageView) mTitleBar.addAction(new ImageAction(R.drawable.ic_share) {
            @Override
            public void performAction(View v) {
                showShareDialog();
            }
        });
        shareIcon.setVisibility(View.GONE);
        // The cancel action stays hidden until a load shows that the order can still be cancelled.
        cancelIcon = (ImageView) mTitleBar.addAction(new ImageAction(R.drawable.poche_search_clean_button) {
            @Override
            public void performAction(View v) {
                showCancelDialog();
            }
        });
        cancelIcon.setVisibility(View.GONE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back button returns result code 105, the same as the hardware back key
                // in onKeyDown.
                setResult(105, null);
                finish();
            }
        });
    }

    final void showShareDialog() {
        // This activity is passed as the share listener, so the onWechatShare, onWechatCircleShare
        // and onSmsShare callbacks below handle the choice made.
        ShareDialog mShareDialog = new ShareDialog(this, this, false);
        mShareDialog.show();
    }

    private void initViews() {
        agentCardView = findViewByIdExt(R.id.agentCardView);
        // Clicks on the card view, the agent buttons, the avatar and the close button are all
        // routed to onClick.
        agentCardView.setOnClickListener(this);

        blurLayout = (FrameLayout) findViewByIdExt(R.id.blurLayout);
        // The blurred overlay starts hidden; showAgentCard shows it and the close button hides it
        // again.
        blurLayout.setVisibility(View.GONE);


        chatButton = findViewByIdExt(R.id.btnIMAgent);
        chatButton.setOnClickListener(this);
        mobileButton = findViewByIdExt(R.id.btnCallMobile);
        mobileButton.setOnClickListener(this);

        phoneButton = findViewByIdExt(R.id.btnCallPhone);
        phoneButton.setOnClickListener(this);


        goodRateText = (TextView) findViewByIdExt(R.id.tvAgentGoodRate);
        agentNameText = (TextView) findViewByIdExt(R.id.tvAgentName);
        shopText = (TextView) findViewByIdExt(R.id.tvAgentMerchant);
        avatarView = (ImageView) findViewByIdExt(R.id.ivAgentAvatar);
        avatarView.setOnClickListener(this);

        findViewByIdExt(R.id.agentCardClose).setOnClickListener(this);

        pullToRefreshListView.setBackgroundColor(getResources().getColor(R.color.poche_bg_gray));
        pullToRefreshListView.setBackgroundResource(R.color.poche_related_divider);

        // Relies on createHeaderView having already set headerView and on the list having attached
        // it, because its parent is dereferenced here.
        ILoadingLayout proxy = pullToRefreshListView.getLoadingLayoutProxy();
        ((ViewGroup) headerView.getParent()).setBackgroundResource(R.color.poche_bg_gray);
        proxy.setPullDownDrawable(getResources().getDrawable(R.drawable.poche_pull_down_label));
        proxy.setTextColor(Color.WHITE);
        proxy.setPullUpDrawable(getResources().getDrawable(R.drawable.poche_pull_up_label));
    }

    @Override
    protected View createHeaderView() {
        // Takes the house-list view from the layout and detaches it from its parent, since an
        // Android view can have only one parent before it is added as the list header.
        headerView = findViewByIdExt(R.id.houseListView);
        ((ViewGroup)headerView.getParent()).removeView(headerView);
        return headerView;
    }

    @Override
    protected BaseListAdapter<Event> createAdapter() {
        return new HouseShowingOrderDetailAdapter(this);
    }

    @Override
    public Loader<HouseShowingOrderDetailResult> onCreateLoader(int id, Bundle args) {
        // No loader is used; the data arrives through loadOrderDetail's network callback instead.
        return null;
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        intentBundle = bundle;
        orderId = bundle.getString("id");
        scheduleBean = (SeeHouseScheduleBean) bundle.getSerializable("info");
        // Without an id, no order can be requested, so the empty-result path is taken at once.
        if (orderId == null) {
            onLoadResult(0, null);
        }
    }

    @Override
    protected void loadData() {
        loadOrderDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when returning from a screen opened without clearing the flag; setting it
        // true afterwards arms the next resume.
        if (shouldRefresh) {
            loadOrderDetail();
        }
        shouldRefresh = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onLoadResult(int requestCode, HouseShowingOrderDetailResult result) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == RATING_CALLBACK && resultCode == 200) {
            loadOrderDetail();
        }
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            loadOrderDetail();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAgentAvatar://跳转到经纪人详情页
                if (agentInfo != null) {
                    AgentDetailWebViewActivity.open(this, agentInfo.m_url);
                }
                break;
            case R.id.houseListView://前往待看房源列表
                goToHouseList();
                break;
            case R.id.agentCardView://经纪人名片
                showAgentCard();
                break;
            case R.id.btnIMAgent://经纪人名片中的对经纪人IM
                // chatWithAgent checks for a null agent itself, so no check is needed here.
                chatWithAgent(agentInfo);
                break;
            case R.id.btnCallMobile://经纪人名片中的给经纪人发短信
                if (agentInfo != null) {
                    // Each contact action first records a statistics event with the agent's ucid
                    // and number, then opens SMS or the call prompt.
                    DigUploadHelper.uploadSmsAgentClick(agentInfo.agent_ucid, agentInfo.mobile_phone);
                    sendSms(agentInfo.mobile_phone);
                }
                break;
            case R.id.btnCallPhone://经纪人名片中的拨打经纪人电话
                if (agentInfo != null) {
                    DigUploadHelper.uploadCallAgentClick(agentInfo.agent_ucid, agentInfo.phone);
                    showCallDialog(agentInfo.phone);
                }
                break;
            case R.id.agentCardClose://隐藏经纪人卡片
                blurLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The negative button runs the cancel request, while the positive button only closes the
     * prompt.
     */
    final void showCancelDialog() {
        new MyAlertDialog(this)
                .setDialogMessage(R.string.poche_show_house_order_alert)
                .setNegativeButton(R.string.poche_str_alert_negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The loading view covers the request; the failure branches hide it, and
                        // the success branch reloads the order instead.
                        loadingView.setVisibility(View.VISIBLE);
                        APIService.createService(NetApiService.class).getHouseShowingOrderCancelUrl(orderId).enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
                            @Override
                            public void onResponse(BaseResultInfo result, Response<?> response, Throwable t) {
                                // errno 0 means the order was cancelled, and 20070 shows an
                                // already-cancelled message; a null result or any other code shows
                                // the generic failure toast.
                                if (result != null && result.errno == 0) {
                                    ToastUtil.showToast(R.string.poche_show_house_cancel_success);
                                    loadOrderDetail();
                                } else if (result != null && result.errno == 20070) {
                                    loadingView.setVisibility(View.GONE);
                                    ToastUtil.showToast(R.string.poche_show_house_already_canceled);
                                } else {
                                    loadingView.setVisibility(View.GONE);
                                    ToastUtil.showToast(R.string.poche_renter_order_failed);
                                }
                            }
                        });
                    }
                })
                .setPositiveButton(R.string.poche_str_alert_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    final void loadOrderDetail() {
        // The callback handles four cases in order: a null result gives an empty list, a non-zero
        // errno shows the server's message, an order whose ucid differs from the logged-in user's
        // is refused, and only then is the screen filled.
        APIService.createService(NetApiService.class).getHouseShowingOrderDetailUrl(orderId).enqueue(new LinkCallbackAdapter<HouseShowingOrderDetailResult>() {

            @Override
            public void onResponse(HouseShowingOrderDetailResult result, Response<?> response, Throwable t) {
                if (result == null) {
                    setListData(new ArrayList<Event>());
                } else if (result.errno != 0) {
                    ToastUtil.showToast(result.error);
                    setListData(null);
                } else if (!sharedPreferencesFactory.getUcid().equals(result.data.basic_info.ucid)) {
                    ToastUtil.showToast(R.string.poche_house_showing_request_error);
                    setListData(null);
                } else {
                    OrderDetail orderDetail = result.data;

                    basicInfo = orderDetail.basic_info;
                    if (basicInfo != null) {
                        // A zero general_date gives an empty date, which then shows up empty in
                        // the share texts.
                        orderDate = (basicInfo.general_date == 0 ? "" : DateUtil.formatDate(basicInfo.general_date, "MM月dd日"));
                    }
                    // The header becomes clickable, opening the house list, only after a load
                    // succeeds.
                    headerView.setOnClickListener(HouseShowingOrderDetailActivity.this);

                    bindTimeInfo(basicInfo);
                    houseCountText.setText(getString(R.string.poche_house_show_house_count, basicInfo.house_count));

                    // Agent-created orders show only the customer's mobile; self-created ones show
                    // the name and mobile, with a null mobile replaced by "" so "null" is not
                    // printed.
                    if (basicInfo.creater_is_agent == 1) {//该订单由经纪人代创建，只显示客户手机号
                        customerText.setText(basicInfo.customer_mobile);
                    } else {//订单由用户自己创建，显示客户姓名和客户手机号
                        if (basicInfo.customer_mobile == null) {
                            basicInfo.customer_mobile = "";
                        }
                        customerText.setText(basicInfo.customer_name + " " + basicInfo.customer_mobile);
                    }
                    customerText.setVisibility(basicInfo.customer_mobile == null ? View.GONE : View.VISIBLE);

                    String userNote = basicInfo.user_note;
                    // An empty or null note is replaced by the "none" remark text, so the note
                    // line is never blank.
                    if (TextUtils.isEmpty(userNote)) {
                        userNote = getString(R.string.poche_house_showing_remarks_none);
                    }
                    noteText.setText(getString(R.string.poche_house_show_note, userNote));

                    if (orderDetail.events == null) {
                        setListData(null);
                    } else {
                        // Statuses "2", "3", "4", "5", "9" and "10" show the share icon; for
                        // example, "3" shows it and "1" hides it.
                        String status = basicInfo.status;
                        switch (status) {
                            case "2":
                            case "3":
                            case "4":
                            case "5":
                            case "9":
                            case "10":
                                shareIcon.setVisibility(View.VISIBLE);
                                break;
                            default:
                                shareIcon.setVisibility(View.GONE);
                                break;
                        }
                        // Cancel is shown by default and hidden if any event anywhere in the list
                        // has one of the started, cancelled or no-agent types.
                        cancelIcon.setVisibility(View.VISIBLE);

                        for (Event event : orderDetail.events) {
                            if ("HOME_LINK_START_DK".equals(event.event_type)
                                    || "HOME_LINK_BROKER_CANCEL_DK".equals(event.event_type)
                                    || "API_NO_AGENT".equals(event.event_type)
                                    || "HOME_LINK_BROKER_NOT_ACCEPT_CANCEL".equals(event.event_type)
                                    || "HOME_LINK_NO_BROKER_GRAB_CANCEL".equals(event.event_type)
                                    || "API_USER_CANCEL_RECORD".equals(event.event_type)) {
                                cancelIcon.setVisibility(View.GONE);
                            }
                            if (("API_HAS_AGENT".equals(event.event_type)
                                    || "HOME_LINK_BROKER_MODIFY_DK_1ST".equals(event.event_type)) && event.ext != null) {
                                // Each matching event overwrites agentInfo, so the last one in
                                // list order wins.
                                agentCardView.setVisibility(View.VISIBLE);
                                agentInfo = event.ext.agent_info;
                            }
                        }

                        List<Event> eventList = orderDetail.events;
                        isLoaded = true;
                        // The list is filtered in place before it is handed to the adapter.
                        filterEvents(eventList);
                        setListData(eventList);
                    }
                }
            }
        });
    }



    private void showAgentCard() {
        // Dropping the old cache before rebuilding it makes the blur use the screen as it looks
        // now rather than an earlier snapshot.
        blurSourceView.destroyDrawingCache();
        blurSourceView.buildDrawingCache();
        Bitmap blurBitmap = DisplayUtil.blurBitmap(blurSourceView.getDrawingCache(), 25, this);
        Drawable d = DisplayUtil.toDrawable(blurBitmap, this);
        blurLayout.setBackgroundDrawable(d);
        blurLayout.setVisibility(View.VISIBLE);

        if (agentInfo != null) {
            agentNameText.setText(agentInfo.name);
            // Shows "shop-level" when both are present, otherwise whichever one is present; when
            // both are empty the earlier text is kept.
            if (!TextUtils.isEmpty(agentInfo.shop_name) && !TextUtils.isEmpty(agentInfo.agent_level)) {
                shopText.setText(agentInfo.shop_name + "-" + agentInfo.agent_level);
            }else if (!TextUtils.isEmpty(agentInfo.shop_name)){
                shopText.setText(agentInfo.shop_name);
            }else if (!TextUtils.isEmpty(agentInfo.agent_level)){
                shopText.setText(agentInfo.agent_level);
            }
            // A rate of exactly 0.0 shows the undisclosed text instead of a percentage.
            if (0.0 == agentInfo.good_rate) {
                goodRateText.setText(getString(R.string.poche_str_undisclose));
            } else {
                goodRateText.setText(getString(R.string.rating_good_rate) + DecimalUtil.decimalToPercent(agentInfo.good_rate, 1));
            }
            if (!TextUtils.isEmpty(agentInfo.photo_url)) {
                LJImageLoader.getInstance().loadUrlWithOptions(agentInfo.photo_url, avatarView, new ImageOptions().setType(Type.CIRCLE).setPlaceholder(R.drawable.poche_avatar));
            }
        }
    }


    /**
     * 前往待看房源列表页
     */
    public void goToHouseList() {
        // Cleared so that returning from the house list does not reload the order.
        shouldRefresh = false;
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        goToOthers(HouseShowingHouseListActivity.class, bundle);
    }

    /**
     * 打开路线规划页
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param name      名称
     */
    public void openRoadmap(double latitude, double longitude, String name) {
        shouldRefresh = false;
        Bundle bundle = new Bundle();
        bundle.putDouble("LATITUDE", latitude);
        bundle.putDouble("LONGITUDE", longitude);
        bundle.putString("name", name);
        goToOthers(HouseShowingRoadmapActivity.class, bundle);
    }

    /**
     * Go to SMS.
     *
     * @param agentMobile the agent mobile
     */
    public void sendSms(String agentMobile) {

        shouldRefresh = false;
        // Opens SMS to the agent with an empty message body.
        goToSms(agentMobile,"");
    }


    /**
     * Chat with agent.
     */
    public void chatWithAgent(HouseAgentInfo agentInfo) {
        shouldRefresh = false;

        if (agentInfo != null) {
            DigUploadHelper.uploadChatAgentClick(agentInfo.agent_ucid);
            // The chat partner is built from the agent's name, photo, ucid, online status, 400
            // number and agent code.
            IMProxy.openChat(this, new ChatPersonBean(agentInfo.name, agentInfo.photo_url,
                    agentInfo.agent_ucid, null, agentInfo.online_status, 1, agentInfo.get400TeleNum(), agentInfo.agent_code));
        }
    }

    /**
     * Show call dialog.
     *
     * @param phone the phone
     */
    public void showCallDialog(final String phone) {
        // An empty or null number shows no dialog; the refresh flag is cleared only when the call
        // is confirmed.
        if (!TextUtils.isEmpty(phone)) {
            new MyAlertDialog(this).setDialogMessage(getString(R.string.dialog_call_record) + phone)
                    .setPositiveButton(R.string.poche_str_alert_call, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            shouldRefresh = false;
                            goToCall(Tools.formatPhone(phone));
                            DigUploadHelper.uploadCallConfirmClick();
                        }
                    })
                    .setNegativeButton(R.string.poche_str_alert_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DigUploadHelper.uploadCallCancelClick();
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * 打开经纪人评级页面
     *
     * @param showingRecordId
     */
    public void openRatingForRecord(long showingRecordId) {
        shouldRefresh = false;
        // A missing schedule is replaced by an empty one, and a record id of 0 leaves any existing
        // showing_record_id unchanged.
        if (scheduleBean == null) {
            scheduleBean = new SeeHouseScheduleBean();
        }
        if (showingRecordId != 0) {
            scheduleBean.showing_record_id = String.valueOf(showingRecordId);
        }
        RatingAgentDialogBean recordBean = buildRatingBean(scheduleBean);
        showRatingDialog(recordBean);
    }


    /**
     * Build rating bean rating agent dialog bean.
     *
     * @param scheduleBean the schedule bean
     * @return the rating agent dialog bean
     */
    private RatingAgentDialogBean buildRatingBean(SeeHouseScheduleBean scheduleBean) {
        RatingAgentDialogBean ratingBean = null;
        // Returns null only for a null schedule, which openRatingForRecord never passes.
        if (scheduleBean != null) {
            ratingBean = new RatingAgentDialogBean();
            ratingBean.showingRecordId = Tools.nullToEmpty(scheduleBean.showing_record_id);
            ratingBean.seeTime = scheduleBean.schedule_end_time;
            ratingBean.bigCoverPic = scheduleBean.cover_pic;
            // Community name and house count are copied only when community_info has at least one
            // entry, and the first entry is used.
            if (scheduleBean.community_info != null && scheduleBean.community_info.length > 0) {
                ratingBean.communityName = scheduleBean.community_info[0];
                ratingBean.seeHouseCount = scheduleBean.house_count;
            }
            if (scheduleBean.agent_info != null) {
                ratingBean.agentPhotoUrl = Tools.nullToEmpty(scheduleBean.agent_info.photo_url);
                ratingBean.agentName = Tools.nullToEmpty(scheduleBean.agent_info.name);
            }
        }
        return ratingBean;
    }

    /**
     * Show rating dialog.
     *
     * @param recordBean the record bean
     */
    private void showRatingDialog(RatingAgentDialogBean recordBean) {
        RatingAgentDialog dialog = new RatingAgentDialog(this);
        dialog.setListener(this);
        // The dialog is shown only when DialogUtil allows it, and it cannot be dismissed with
        // back; its submit callback reaches onRatingSubmitted.
        if (DialogUtil.canShowDialog(this) && !dialog.isShowing()) {
            dialog.setData(recordBean);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * 拨打客服电话
     */
    public void callService() {
        // Records the statistics event, then dials the service number from resources.
        shouldRefresh = false;
        DigUploadHelper.uploadAltEvent();
        goToCall(getString(R.string.poche_house_service_phone));
    }

    /**
     * 前往待看房源列表，并关闭当前页
     */
    public void goToNeedSeeList() {
        // The need-see list opens with an empty bundle, and this screen closes.
        goToOthers(HouseNeedSeeListActivity.class, new Bundle());
        finish();
    }

    /**
     * 过滤掉事件
     */
    private void filterEvents(List<Event> list) {
        // Keeps the first HOME_LINK_BROKER_MODIFY_DK event and removes every later one, then
        // removes each event type made obsolete by a later stage. Example: [API_ASSIGN_AGENT,
        // API_HAS_AGENT, HOME_LINK_START_DK, HOME_LINK_END_DK] collects filters {API_ASSIGN_AGENT,
        // HOME_LINK_START_DK} and leaves [API_HAS_AGENT, HOME_LINK_END_DK].
        boolean isModifyDK = false;
        Iterator<Event> it = list.iterator();
        //去掉第一次之后出现的DK修改操作
        while (it.hasNext()) {
            Event e = it.next();
            // The flag is set on the first match, so the iterator removes only the second and
            // later matches.
            if (e.event_type.equals("HOME_LINK_BROKER_MODIFY_DK")) {
                if (isModifyDK) {
                    it.remove();
                }
                isModifyDK = true;
            }
        }
        List<String> filters = new ArrayList<String>();

        //动态地过滤某些事件
        for (int i = 0; i < list.size(); i++) {
            Event e = list.get(i);
            if (e.event_type.equals("API_HAS_AGENT")) {
                filters.add("API_ASSIGN_AGENT");
            }
            if (e.event_type.equals("HOME_LINK_BROKER_MODIFY_DK_1ST")) {
                filters.add("API_ARRANGING_SCHEDULE");
            }
            if (e.event_type.equals("HOME_LINK_BROKER_MODIFY_DK")) {
                filters.add("HOME_LINK_BROKER_MODIFY_DK_1ST");
            }
            if (e.event_type.equals("HOME_LINK_END_DK")) {
                filters.add("HOME_LINK_START_DK");
            }
            if (e.event_type.equals("API_HAD_COMMENT")) {
                filters.add("HOME_LINK_END_DK");
            }
            if (e.event_type.equals("API_COMMENT_EXPIRED")) {
                filters.add("HOME_LINK_END_DK");
            }
        }

        // Iterating backwards keeps the indices still to be visited valid after a removal.
        for (int i = list.size() - 1; i >= 0; i--) {
            Event e = list.get(i);
            if (filters.contains(e.event_type)) {
                list.remove(e);
            }
        }

    }

    /**
     * Statuses "1", "8" and "9", or a zero schedule_start_time, show the general date with a
     * period label and hide the time line. Any other status with a start time shows "MM月dd日 (
     * weekday ) AM/PM" plus "HH:mm - HH:mm".
     */
    private void bindTimeInfo(BasicInfo basicInfo) {
        boolean b;

        String status = basicInfo.status;
        switch (status) {
            case "1":
            case "8":
            case "9":
                b = true;
                break;
            default:
                b = false;
                break;
        }
        String st, ed, time;
        if (!b && basicInfo.schedule_start_time != 0) {
            long t = basicInfo.schedule_start_time;
            if (basicInfo.schedule_start_time == 0) {
                t = basicInfo.general_time;
            }
            st = DateUtil.formatDate(t, "MM月dd日");
            time = formatWeekday(t);
            // The "a" pattern yields the AM/PM marker of the start time.
            ed = DateUtil.formatDate(t, "a");
            String st2 = DateUtil.formatDate(basicInfo.schedule_start_time, "HH:mm");//st2: 开始时间
            String ed2 = DateUtil.formatDate(basicInfo.schedule_end_time, "HH:mm");//ed2: 结束时间
            dateText.setText(st + " ( " + time + " ) " + ed);
            timeText.setText(st2 + " - " + ed2);
            timeText.setVisibility(View.VISIBLE);
        } else {
            st = (basicInfo.general_date == 0 ? "" : DateUtil.formatDate(basicInfo.general_date, "MM月dd日"));
            time = formatWeekday(basicInfo.general_date);
            // general_time is a period code here, not a timestamp; see formatStatus.
            ed = formatStatus(basicInfo.general_time);
            dateText.setText(st + " ( " + time + " ) " + ed);
            timeText.setVisibility(View.GONE);
        }
    }

    private String formatWeekday(long time) {
        Calendar c = Calendar.getInstance();
        // The value is treated as seconds and multiplied by 1000 for Date; for example, 86400
        // becomes 86400000 ms, one day after the epoch.
        Date date = new Date(time * 1000);
        c.setTime(date);
        return DateUtil.getWeekDay(c);
    }

    private String formatStatus(int status) {
        // Codes 0 to 4 map to the remaining, morning, afternoon, whole-day and night texts; any
        // other code gives "".
        String ed = "";
        switch (status) {
            case 0:
                ed = getString(R.string.poche_home_hose_show_remaining);
                break;
            case 1:
                ed = getString(R.string.poche_house_show_morning);
                break;
            case 2:
                ed = getString(R.string.poche_home_hose_show_afternoon);
                break;
            case 3:
                ed = getString(R.string.poche_home_hose_show_whole_day);
                break;
            case 4:
                ed = getString(R.string.poche_home_hose_show_night);
                break;
        }
        return ed;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key matches the title back button: result code 105, then finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(105, null);
            finish();
        }
        return false;
    }

    @Override
    public void onRatingSubmitted() {
        // A submitted rating reloads the list through the base class.
        refreshData();
    }

    /**
     * Start.
     *
     * @param context the context
     * @param id      the id
     */
    public static void start(Context context, String id) {
        // The "id" key matches what initIntentData reads, and the bundle travels as the
        // "intentData" extra.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        Intent i= new Intent(context, HouseShowingOrderDetailActivity.class);
        i.putExtra("intentData",bundle);
        context.startActivity(i);
    }

    @Override
    public void onWechatShare() {
        // The title is the share subject, "-" and orderDate, and the link is the order's
        // detail_h5; the last argument differs from the circle share, which passes true.
        ShareUtil.shareWebpageWithImagePath(basicInfo.detail_h5,UIUtils.getString(R.string.poche_house_showing_share_subject)+"-"+orderDate,"","",false);
    }

    @Override
    public void onWechatCircleShare() {
        ShareUtil.shareWebpageWithImagePath(basicInfo.detail_h5,UIUtils.getString(R.string.poche_house_showing_share_subject)+"-"+orderDate,"","",true);
    }

    @Override
    public void onImChatShare() {

    }

    @Override
    public void onSmsShare() {
        //看房订单：日期，看房数，详情链接
        String content = orderDate +","+
                UIUtils.getString(R.string.poche_house_showing_sms_content, new Object[]{basicInfo.house_count})
                + "," + UIUtils.getString(R.string.poche_str_view_detail) + basicInfo.detail_h5;
        goToSms(content);
    }
}
