/*
 * Shows the detail page of one second-hand house listing inside HouseDetailActivity, using the
 * listing id in HouseDetailActivity.houseSellId. createContentView inflates the page and its
 * sub-sections and registers for EventBus unread-count events. loadData then fetches a
 * HouseDetail2 through HouseDetailProtocol2, and on success initValue2 fills the sections, the
 * image pager, the price chart and the recommended agents. Most clicks go to onClick, which opens
 * other screens or sends follow and unfollow requests whose outcomes come back through the
 * handler. Actions that need a login start UserLoginActivity for a result and finish in
 * onActivityResult.
 */
package com.cydetec.sh.android.fragment;

import android.view.LayoutInflater;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.framework.component.AnalysisTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ChatListActivity;
import com.cydetec.sh.android.activity.ChatOldListActivity;
import com.cydetec.sh.android.activity.CommontActivity;
import com.cydetec.sh.android.activity.CommunityDetailActivity;
import com.cydetec.sh.android.activity.HouseDetailActivity;
import com.cydetec.sh.android.activity.HouseLoanCalculatorActivity;
import com.cydetec.sh.android.activity.NearbyPoiSearchActivity;
import com.module.chat.activity.QuickAnswerActivity;
import com.cydetec.sh.android.activity.ReportActivity;
import com.cydetec.sh.android.activity.SeenHistoryActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.activity.ViewPagerActivity;
import com.cydetec.sh.android.adapter.ContactAgentListAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.HouseDetail2;
import com.cydetec.sh.android.bean.HouseDetailDealHistoryInfo;
import com.cydetec.sh.android.bean.HouseImageInfo;
import com.cydetec.sh.android.bean.HouseSell;
import com.cydetec.sh.android.bean.ImScanHouseCard;
import com.cydetec.sh.android.bean.PageList;
import com.cydetec.sh.android.event.NewPushEvent;
import com.cydetec.sh.android.event.TotalUnreadMessageEvent;
import com.cydetec.sh.android.manager.ImController;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.protocol.HouseDetailProtocol2;
import com.cydetec.sh.android.utils.DatabaseUtils;
import com.cydetec.sh.android.utils.LogUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.BaiduMapUtils;
import com.cydetec.sh.android.view.BorderTextView;
import com.torneza.dialog.CallDialog;
import com.lidroid.xutils.bitmap.core.BitmapDecoder;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page-change and click listener. mData holds the loaded listing and is null until
 * the first successful load, so code that reads it relies on initValue2 having run.
 */
public class HouseDetailFragment2 extends CustomerBaseListFragment implements OnPageChangeListener, OnClickListener {
    private View view;
    HouseDetail2 mData = null;
    private HouseDetailActivity activity;
    private HouseDetailDealHistoryInfo dinfo;
    private Object mMapImage;
    private List<HouseImageInfo> picture_list;
    private ViewPager pager;
    /**
     * Set by MyPagerAdapter's constructor to the listing's picture list, and read by the adapter
     * for page counts and image URLs.
     */
    private List<HouseImageInfo> mList;
    private TextView pageIndex;
    private LinearLayout viewGroup;
    private List<View> pointList;
    private HouseSell houseSell;
    private ImageView image;
    private TextView roomType, mRoomType;
    private TextView deal_price;
    private TextView dealtime;
    private LinearLayout mFeature;
    private BorderTextView border = null;
    private TextView mTitle, mHouseTitle;
    private View house_deal_history, price_historView;
    private FrameLayout deal_history;
    private List<PageList> pageList;
    private LinearLayout priceHistory;
    private ImageView loca;
    ScrollView slContent;
    private TextView mPrice;
    private TextView mArea;
    private TextView mUnitPrice;
    private TextView down_payment;
    private TextView monthly_payment;
    private TextView house_floor;
    private TextView buildingYear;
    private TextView decoration;
    private TextView subway;
    private TextView deal_his;
    private TextView comment_content;
    private TextView house_orientation;
    private TextView building_type;
    private TextView houseCode;
    FrameLayout agent_comment;
    FrameLayout agent_comment_owner;
    private TextView comment_content_owner;
    private FrameLayout price_history;
    private TextView price_history_prompt;
    private TextView tv_guide;
    FrameLayout sean_history;
    private TextView tv_guide_prompt;
    private TextView commuinty_name;
    private TextView address;
    private FrameLayout flocation;
    private TextView tvDealHistory;
    private TextView tvSubway;
    private TextView tvSchool;
    private LinearLayout mRecommend_agent;
    private LinearLayout mPop_quickanswer;
    private FrameLayout mFl_recommended_agent;
    private ListView mLv_recommend_agent;
    private PopupWindow mPop_quickanswer_window;
    private TextView mTv_start_new_consult;
    private TextView mTv_chat_old_agent;
    private LinearLayout mBtn_contact_house;
    FrameLayout fl_agent;
    FrameLayout fl_sell_price_trend;
    View community_price_trend;
    TextView tv_newest_avg_price;
    TextView tv_newest_avg_price_prompt;
    LinearLayout lytnoData;
    View lvtFeatuer;
    private View bottom;
    LinearLayout mContactAgent;
    TextView mAttention;
    private TextView tv_report;
    private View back;
    View noDataLayout;
    View noDataLayout2;
    View scroolView;
    TextView unReadCount;
    /**
     * Filled asynchronously by loadHouseCard once a non-null card arrives and null until then;
     * enterOldChatListActivity passes whatever it holds at click time.
     */
    ImScanHouseCard houseCardBean;
    /**
     * Replaced on each loadData call, including retries from the no-network prompt.
     */
    HouseDetailProtocol2 protocol;

    private CallDialog mCallDialog;
    private int mDelCount;
    private ImageView mIvChat;
    private ImageView mIvPoint;
    /**
     * Set from the first agent's phone when the contact-agent button is pressed, and reused by the
     * share board's agent button; stays null if that button was never pressed while agents were
     * present.
     */
    private String mTransitPhone;
    private BaiduMapUtils mapUtils;

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Counts deleted items only when a user is logged in, then starts the house card request
     * whether or not anyone is logged in.
     */
    public void initData() {
        if (Utils.getLoginResultInfo() != null) {//已登陆
            mDelCount = DatabaseUtils.queryDelCountFromNative();

        }
        loadHouseCard();
        LogUtils.i(HouseDetailActivity.houseSellId);

    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep both calls together.
        EventBus.getDefault().register(this);
        view = UIUtils.inflateView(R.layout.home_second_hand_house_detail);

        fl_sell_price_trend = (FrameLayout) view.findViewById(R.id.fl_sell_price_trend);
        // The community price-trend layout is reused as the only child of fl_sell_price_trend,
        // with its two house-count labels hidden; initValue2 later draws the chart into this child
        // through getChildAt(0).
        community_price_trend = UIUtils.inflateView(R.layout.community_price_trend);
        fl_sell_price_trend.addView(community_price_trend);
        community_price_trend.findViewById(R.id.tv_house_num).setVisibility(View.GONE);
        community_price_trend.findViewById(R.id.tv_deal_house_num).setVisibility(View.GONE);
        tv_newest_avg_price = (TextView) community_price_trend.findViewById(R.id.tv_newest_avg_price);
        tv_newest_avg_price_prompt = (TextView) community_price_trend.findViewById(R.id.tv_newest_avg_price_prompt);
        slContent = (ScrollView) view.findViewById(R.id.sl_content);
        lytnoData = (LinearLayout) view.findViewById(R.id.ll_no_data);
        tvSchool = (TextView) view.findViewById(R.id.tv_school);
        tvSubway = (TextView) view.findViewById(R.id.tv_subway);
        view.setFitsSystemWindows(true);
        deal_history = (FrameLayout) view.findViewById(R.id.fl_deal_history);
        house_deal_history = UIUtils.inflateView(R.layout.home_house_detail_deal_history);
        // tvDealHistory and deal_his resolve to the same TextView: initValue2 appends the sale
        // count through tvDealHistory, and initListener attaches the click through deal_his.
        tvDealHistory = (TextView) house_deal_history.findViewById(R.id.tv_deal_history);
        deal_his = (TextView) house_deal_history.findViewById(R.id.tv_deal_history);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mHouseTitle = (TextView) view.findViewById(R.id.tv_house_title);
        mPrice = (TextView) view.findViewById(R.id.tv_price);
        mArea = (TextView) view.findViewById(R.id.tv_area);
        mFeature = (LinearLayout) view.findViewById(R.id.ll_feature);
        lvtFeatuer = view.findViewById(R.id.ll_feature_container);
        FrameLayout fl_chat = (FrameLayout)view.findViewById(R.id.fl_chat);
        View chatView = UIUtils.inflateView(R.layout.lib_chat_icon);
        mFl_recommended_agent = (FrameLayout) view.findViewById(R.id.fl_recommended_agent);
        // The recommended-agent block is inflated and attached now; initRecommendedAgent fills its
        // list or hides the frame once data arrives.
        mRecommend_agent = (LinearLayout) UIUtils.inflateView(R.layout.recommended_agent);
        mLv_recommend_agent = (ListView) mRecommend_agent.findViewById(R.id.lv_recommended_agent);
        mFl_recommended_agent.addView(mRecommend_agent);
        mPop_quickanswer = (LinearLayout) UIUtils.inflateView(R.layout.pop_quickanswer);
        mTv_start_new_consult = (TextView) mPop_quickanswer.findViewById(R.id.tv_start_new_consult);
        mTv_chat_old_agent = (TextView) mPop_quickanswer.findViewById(R.id.tv_chat_old_agent);
        // Measured with unspecified specs so that its measured height is known before the popup is
        // ever shown.
        mPop_quickanswer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        fl_chat.addView(chatView);
        mIvChat = (ImageView)chatView.findViewById(R.id.iv_chat);
        mIvPoint = (ImageView)chatView.findViewById(R.id.iv_point);
        // The dot shows when any of three counters is positive: unread messages in the database,
        // or the "house" and "property" shared-preference counts, each read with a default of 0.
        if (DatabaseUtils.getUnReadCount() <=  0 && SharedPreferenceUtils.getShareDateInt("house", 0) <= 0 && SharedPreferenceUtils.getShareDateInt("property", 0) <= 0) {
            mIvPoint.setVisibility(View.GONE);
        } else {
            mIvPoint.setVisibility(View.VISIBLE);
        }

        RelativeLayout imageBrowser = (RelativeLayout) view.findViewById(R.id.imageBrowser);
        View ViewpageView = UIUtils.inflateView(R.layout.view_image_browser);
        imageBrowser.addView(ViewpageView);
        pager = (ViewPager) ViewpageView.findViewById(R.id.pager);
        pageIndex = (TextView) ViewpageView.findViewById(R.id.tv_page_index);
        viewGroup = (LinearLayout) ViewpageView.findViewById(R.id.viewGroup);
        down_payment = (TextView) view.findViewById(R.id.tv_down_payment);
        monthly_payment = (TextView) view.findViewById(R.id.tv_monthly_payment);
        house_floor = (TextView) view.findViewById(R.id.tv_house_floor);
        house_orientation = (TextView) view.findViewById(R.id.tv_orientation);
        decoration = (TextView) view.findViewById(R.id.tv_fitment);
        building_type = (TextView) view.findViewById(R.id.tv_building_type);
        buildingYear = (TextView) view.findViewById(R.id.tv_years);
        houseCode = (TextView) view.findViewById(R.id.tv_house_code);
        commuinty_name = (TextView) view.findViewById(R.id.tv_community_name);
        subway = (TextView) view.findViewById(R.id.tv_subway);
        agent_comment = (FrameLayout) view.findViewById(R.id.fl_agent_comment);
        agent_comment_owner = (FrameLayout) view.findViewById(R.id.fl_agent_comment_owner);
        View commont = UIUtils.inflateView(R.layout.home_house_detail_agent_comment);
        View commont2 = UIUtils.inflateView(R.layout.home_house_detail_agent_comment2);
        // The headers of the agent and owner comment blocks open CommontActivity, with commonType
        // 0 and 1 respectively.
        commont.findViewById(R.id.tv_agent_comment).setOnClickListener(this);
        commont2.findViewById(R.id.tv_agent_comment2).setOnClickListener(this);
        comment_content = (TextView) commont.findViewById(R.id.tv_comment_content);
        agent_comment.addView(commont);
        comment_content_owner = (TextView) commont2.findViewById(R.id.tv_comment_content2);
        agent_comment_owner.addView(commont2);

        price_history = (FrameLayout) view.findViewById(R.id.fl_price_history);
        price_history.setVisibility(View.VISIBLE);

        price_historView = UIUtils.inflateView(R.layout.home_house_detail_price_history);
        priceHistory = (LinearLayout) price_historView;
        mLytFloor = view.findViewById(R.id.floor_lyt);
        View guideSeanHsitory = UIUtils.inflateView(R.layout.home_house_detail_guide_seen_history);
        tv_guide = (TextView) guideSeanHsitory.findViewById(R.id.tv_guide_seen_history);
        tv_guide_prompt = (TextView) guideSeanHsitory.findViewById(R.id.tv_guide_seen_history_prompt);
        sean_history = (FrameLayout) view.findViewById(R.id.fl_guide_seen_history);
        sean_history.addView(guideSeanHsitory);

        flocation = (FrameLayout) view.findViewById(R.id.fl_location);
        View location = UIUtils.inflateView(R.layout.home_house_detail_location);
        address = (TextView) location.findViewById(R.id.tv_address);
        loca = (ImageView) location.findViewById(R.id.iv_location);
        flocation.addView(location);

        bottom = UIUtils.inflateView(R.layout.home_house_detail_bottom_guide_quickanswer);
        fl_agent = (FrameLayout) view.findViewById(R.id.fl_agent);
        fl_agent.addView(bottom);
        mContactAgent = (LinearLayout) bottom.findViewById(R.id.btn_contact_agent);
        mAttention = (TextView) bottom.findViewById(R.id.tv_attention);
        // The loading view stays visible until one of the loadData callbacks hides it.
        loading = view.findViewById(R.id.ll_loading);
        loading.setVisibility(View.VISIBLE);
        tv_report = (TextView) view.findViewById(R.id.tv_report);
        back = view.findViewById(R.id.btn_back);
        // noDataLayout is the view placed into lytnoData when loading fails or returns null; the
        // prompt click wired here triggers a reload through onClick.
        noDataLayout2 = UIUtils.inflateView(R.layout.lib_no_data);
        noDataLayout = UIUtils.inflateView(R.layout.view_no_net);
        noDataLayout.findViewById(R.id.tv_no_data_prompt).setOnClickListener(this);
        scroolView = view.findViewById(R.id.sl_content);
        mBtn_contact_house = (LinearLayout) bottom.findViewById(R.id.btn_contact_house);
        unReadCount = (TextView) chatView.findViewById(R.id.tv_unread_count);
        return view;
    }
    /**
     * IM消息数量改变
     *
     * @param unread_count
     */
    public void onEvent(NewPushEvent unread_count) {
        // Rereads the total from the database rather than using the event. With zero unread, a
        // logged-in user sees the plain dot and a guest sees neither view. A positive count
        // replaces the dot with the number badge, capped at "99+", so 150 shows "99+" and 7 shows
        // "7". Negative totals change nothing.
        int total_unread_count = DatabaseUtils.getUnReadCount();
        if (total_unread_count == 0) {
            if (Utils.getLoginResultInfo() != null) {
                mIvPoint.setVisibility(View.VISIBLE);
                unReadCount.setVisibility(View.GONE);
            } else {
                unReadCount.setVisibility(View.GONE);
                mIvPoint.setVisibility(View.GONE);
            }
        } else if (total_unread_count > 0) {
            mIvPoint.setVisibility(View.GONE);
            unReadCount.setVisibility(View.VISIBLE);
            if (total_unread_count > 99) {
                unReadCount.setText("99+");
            } else {
                unReadCount.setText(total_unread_count+"");
            }
        }
    }

    /**
     * Precondition: mData is non-null and its property, houseSell and propertySold parts and
     * picList are set; only the success callback calls this. The calculator click is wired here
     * rather than in initListener, so the button does nothing before data arrives.
     */
    public void initValue2() {
        view.findViewById(R.id.btn_calc).setOnClickListener(this);
        if(mData.propertySold.totalCount <=0){
            deal_history.setVisibility(View.GONE);
        }
        String plateName = mData.property.plateName;
        if (StringUtils.isEmpty(plateName)) {
            plateName = "";
        }

        // Produces "[district]plate". An empty plate name becomes "", so only the bracketed
        // district shows.
        address.setText("[" + mData.property.districtName + "]" + plateName);
        houseSell = mData.houseSell;
        pageList = mData.propertySold.pageList;

        // Empty decoration and orientation are written back into mData as a dash, so later readers
        // of houseSell see the dash as well.
        if (StringUtils.isEmpty(mData.houseSell.decoration)) {
            mData.houseSell.decoration = "——";
        }
        decoration.setText(mData.houseSell.decoration);
        // The displayed code is the city code followed directly by the id, so "sh" and 123 give
        // "sh123".
        houseCode.setText(mData.houseSell.cityCode + mData.houseSell.id);
        building_type.setText(mData.houseSell.propertyUsage);
        commuinty_name.setText(mData.property.propertyName);

        // The cast to int truncates, so a showPrice of 385.7 shows as "385万".
        mPrice.setText((int) houseSell.showPrice + "万");
        mRoomType = (TextView) view.findViewById(R.id.tv_room_type);
        // 3 rooms and 2 halls give "3室2厅". The title uses only the community name plus the room
        // count.
        mRoomType.setText(houseSell.room + "室" + houseSell.hall + "厅");
        mTitle.setText(mData.property.propertyName + houseSell.room + "室");
        if (StringUtils.isEmpty(mData.property.propertyName)) {
            ((View) commuinty_name.getParent()).setVisibility(View.GONE);
        }

	    if(StringUtils.isEmpty(mData.property.schoolRemark)){

            view.findViewById(R.id.ll_school).setVisibility(View.GONE);
        }
        if(StringUtils.isEmpty(mData.property.metroRemark)){

            ((View)tvSubway.getParent()).setVisibility(View.GONE);
        }
        tvSchool.setText(mData.property.schoolRemark);
        tvSubway.setText(mData.property.metroRemark);
        // A zero 90-day viewing count hides the whole seen-history section. Otherwise both counts
        // are formatted into the prompt string and coloured.
        if (mData.houseSell.lookCount90 != 0) {
            String guide_seen_history_prompt = UIUtils.getString6(R.string.guide_seen_history_prompt);
            String lookCount7Text = mData.houseSell.lookCount7 + "";
            String lookCount90Text = mData.houseSell.lookCount90 + "";
            String promptText = String.format(guide_seen_history_prompt, lookCount7Text, lookCount90Text);
            SpannableString promptString = new SpannableString(promptText);
            try {
                // The spans assume the first count starts at index 5 of the formatted prompt and
                // the second starts 7 characters after the first count ends. With lookCount7 = 3
                // and lookCount90 = 15, the spans cover [5,6) and [13,15). If the prompt is too
                // short for these offsets, setSpan throws; the exception is caught, so the
                // uncoloured text is still set.
                promptString.setSpan(new ForegroundColorSpan(0xffde6843), 5, lookCount7Text.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                promptString.setSpan(new ForegroundColorSpan(0xffde6843), lookCount7Text.length() + 12, lookCount7Text.length() + 12 + lookCount90Text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tv_guide_prompt.setText(promptString);
        } else {
            UIUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    sean_history.setVisibility(View.GONE);
                }
            });
        }


        // A followed listing has its attention button relabelled through the handler's queue; an
        // unfollowed one keeps the layout's label.
        if (mData.houseSell.isFollow) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mAttention.setText("取消关注");
                }
            });
        }

        // When all ten description fields are empty, the agent comment block (the parent of
        // comment_content) is hidden. Otherwise each non-empty field is appended under its
        // bracketed heading, and every field after shoufangyuanyin is preceded by CRLF, so the
        // text starts with a line break when shoufangyuanyin is empty.
        if (StringUtils.isAllEmpty(mData.houseSell.shoufangyuanyin, mData.houseSell.hexinmaidian, mData.houseSell.zhuangxiumiaoshu, mData.houseSell.xuequjieshao, mData.houseSell.jiaotongchuxing, mData.houseSell.touzifenxi, mData.houseSell.shuifeijiexi, mData.houseSell.huxingjieshao, mData.houseSell.zhoubianpeitao, mData.houseSell.xiaoqujieshao)) {
            UIUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    ((View) comment_content.getParent()).setVisibility(View.GONE);
                }
            });
        } else {
            StringBuffer sb = new StringBuffer();
            if (!StringUtils.isEmpty(mData.houseSell.shoufangyuanyin)) {
                sb.append("【售房原因】：" + mData.houseSell.shoufangyuanyin);
            }
            if (!StringUtils.isEmpty(mData.houseSell.hexinmaidian)) {
                sb.append("\r\n【核心卖点】：" + mData.houseSell.hexinmaidian);
            }
            if (!StringUtils.isEmpty(mData.houseSell.zhoubianpeitao)) {
                sb.append("\r\n【周边配套】：" + mData.houseSell.zhoubianpeitao);
            }
            if (!StringUtils.isEmpty(mData.houseSell.zhuangxiumiaoshu)) {
                sb.append("\r\n【装修描述】：" + mData.houseSell.zhuangxiumiaoshu);
            }
            if (!StringUtils.isEmpty(mData.houseSell.xuequjieshao)) {
                sb.append("\r\n【学区介绍】：" + mData.houseSell.xuequjieshao);
            }
            if (!StringUtils.isEmpty(mData.houseSell.jiaotongchuxing)) {
                sb.append("\r\n【交通详情】：" + mData.houseSell.jiaotongchuxing);
            }
            if (!StringUtils.isEmpty(mData.houseSell.touzifenxi)) {
                sb.append("\r\n【投资分析】：" + mData.houseSell.touzifenxi);
            }
            if (!StringUtils.isEmpty(mData.houseSell.shuifeijiexi)) {
                sb.append("\r\n【税费解析】：" + mData.houseSell.shuifeijiexi);
            }
            if (!StringUtils.isEmpty(mData.houseSell.huxingjieshao)) {
                sb.append("\r\n【户型介绍】：" + mData.houseSell.huxingjieshao);
            }
            if (!StringUtils.isEmpty(mData.houseSell.xiaoqujieshao)) {
                sb.append("\r\n【小区介绍】：" + mData.houseSell.xiaoqujieshao);
            }
            comment_content.setText(sb);
        }

        // The owner block is hidden when there is no owner description; otherwise the description
        // fills it.
        if (StringUtils.isEmpty(houseSell.ownerDesc)) {
            agent_comment_owner.setVisibility(View.GONE);
        } else {
            comment_content_owner.setText(houseSell.ownerDesc);
        }

        // Only the first sale record fills the single row. The row is attached to deal_history
        // only while it has no parent, so it is not added twice.
        if (pageList != null && pageList.size() > 0) {
            for (int i = 0; i < pageList.size(); i++) {
                roomType = (TextView) house_deal_history.findViewById(R.id.tv_room_type_prompt);
                deal_price = (TextView) house_deal_history.findViewById(R.id.tv_deal_price);
                dealtime = (TextView) house_deal_history.findViewById(R.id.tv_deal_date);
                // Appends the total to whatever the label already shows; for example, a label "X"
                // with totalCount 12 becomes "X(12)".
                tvDealHistory.setText((tvDealHistory.getText()) + "(" + mData.propertySold.totalCount + ")");
                // intValue truncates, so 312.9 shows as "312万".
                deal_price.setText(pageList.get(i).soldPrice.intValue() + "万");
                String date = pageList.get(i).soldDateString;
                //日期转化
                String[] ss = date.split("-");
                String dates = ss[0] + "年" + ss[1] + "月" + ss[2] + "日";
                dealtime.setText(pageList.get(i).soldDateString);
                TextView type = (TextView) house_deal_history.findViewById(R.id.deal_type);
                type.setText(pageList.get(i).room + "室" + pageList.get(i).hall + "厅");
                if (house_deal_history.getParent() == null) {
                    deal_history.addView(house_deal_history);
                }
                // The one row shows the first, latest deal only.
                break;
            }
        }

        // Area is truncated as well: 89.6 shows as 89 followed by the area unit string.
        mArea.setText((int) houseSell.acreage + UIUtils.getString6(R.string.unit_area));

        mHouseTitle.setText(houseSell.title);


        if (StringUtils.isEmpty(mData.property.metroRemark)) {
            subway.setText(mData.property.metroRemark);
        }

        mUnitPrice = (TextView) view.findViewById(R.id.tv_unit_price);
        mUnitPrice.setText(houseSell.unitPrice + UIUtils.getString6(R.string.unit_sell_unit_price));

        down_payment.setText(mData.houseSell.firstPay + UIUtils.getString6(R.string.unit_sell_price));
        monthly_payment.setText(mData.houseSell.monthPay + UIUtils.getString6(R.string.unit_price));
        if (StringUtils.isEmpty(houseSell.floorState)) {
            ((View) house_floor.getParent()).setVisibility(View.GONE);
        }
        house_floor.setText(houseSell.floorState);
        // The string "0" marks an unknown year and shows a dash; any other value, such as "1998",
        // shows as "1998年".
        if ("0".equals(mData.houseSell.buildingYear)) {
            buildingYear.setText("——");
        } else {
            buildingYear.setText(mData.houseSell.buildingYear + "年");
        }
        if (StringUtils.isEmpty(mData.houseSell.face)) {
            mData.houseSell.face = "——";
        }
        house_orientation.setText(mData.houseSell.face);


        // The feature row gets a single TextView holding the whole tags string, not one view per
        // tag. It is given mFeature's layout params object with a 3px left margin.
        LinearLayout.LayoutParams mLytParams = (LinearLayout.LayoutParams) mFeature.getLayoutParams();
        mLytParams.setMargins(3, 0, 0, 0);
        String tags = mData.houseSell.tags;

        TextView featureTV = new TextView(getActivity());
        featureTV.setTextAppearance(UIUtils.getContext(), R.style.tv_content_normal);
        featureTV.setTextColor(Color.BLACK);
        featureTV.setText(tags);
        featureTV.setLayoutParams(mLytParams);
        mFeature.addView(featureTV);

        // Null, empty or whitespace-only tags hide the feature container; the trim check is
        // reached only when the tags are non-empty.
        if (StringUtils.isEmpty(tags) || StringUtils.isEmpty(tags.trim())) {
            lvtFeatuer.setVisibility(View.GONE);
        }

        // The adapter reports size × 100000 pages, and the pager starts at size × 100, a multiple
        // of the size, so it opens on the first picture with room to swipe either way. With 5
        // pictures, item 500 maps to 500 % 5 = 0. The label shows "1/size", or "1/1" when there
        // are no pictures.
        MyPagerAdapter pagerAdapter2 = new MyPagerAdapter(mData.picList);
        pager.setAdapter(pagerAdapter2);
        pager.setCurrentItem(mData.picList.size()*100);
        pageIndex.setText(1 + "/" + (mData.picList.size() == 0? 1 : mData.picList.size()));

        if (mData.soldPriceData != null) {
            Utils.initChart(mData.soldPriceData, mData.property.plateName, fl_sell_price_trend.getChildAt(0));
            // The prompt is prefixed with the data's update month, and the average is truncated to
            // an int. Without price data the trend frame is hidden.
            tv_newest_avg_price_prompt.setText(mData.soldPriceData.updateMonth + "参考均价：");//根据最新更新的日期决定
            tv_newest_avg_price.setText("" +(int)mData.soldPriceData.propertyAvg);
        } else {

            fl_sell_price_trend.setVisibility(View.GONE);
        }
        initImage();
        initRecommendedAgent();

        // The contact-house button shows only when showAnswer is 1 and the community's city code
        // is "sh". showAnswer 1 in any other city, or 0, hides it; any other value leaves the
        // layout's visibility unchanged.
        if (mData.showAnswer == 1) {
            if ("sh".equals(mData.property.cityCode)) {
                mBtn_contact_house.setVisibility(View.VISIBLE);
            } else {
                mBtn_contact_house.setVisibility(View.GONE);
            }
        }else if (mData.showAnswer == 0){
            mBtn_contact_house.setVisibility(View.GONE);
        }
    }

    //初始化推荐经纪人
    private void initRecommendedAgent() {
        // Puts at most the first three agents into the adapter, tagged "secondHouse" for tracking,
        // then sizes the ListView to fit all its rows because it sits inside a ScrollView. An
        // empty agent list hides the whole recommended-agent frame. mData.agents must be non-null.
        if (mData != null) {
            if (mData.agents.size() > 0) {
                ArrayList customerFindAgentDatas = new ArrayList<>();
                if (customerFindAgentDatas != null) {
                    for (int i = 0; i < mData.agents.size()&& i < 3; i++) {
                        customerFindAgentDatas.add(mData.agents.get(i));
                    }
                    ContactAgentListAdapter adapter = new ContactAgentListAdapter(getActivity(),
                            customerFindAgentDatas);
                    adapter.setTrackInfo(1, null, "secondHouse", null);
                    mLv_recommend_agent.setAdapter(adapter);
                    setListViewHeightBasedOnChildren(mLv_recommend_agent);
                }else {
                    mRecommend_agent.setVisibility(View.GONE);
                }
            } else {
                //经纪人为空则推荐经纪人数据不显示
                mFl_recommended_agent.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void initListener() {
        // Returning false consumes nothing, so the ScrollView keeps its normal scrolling.
        slContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });
        mIvChat.setOnClickListener(this);
        mAttention.setOnClickListener(this);
        tv_guide.setOnClickListener(this);
        bottom.findViewById(R.id.ll_agent).setOnClickListener(this);
        bottom.findViewById(R.id.tv_attention).setOnClickListener(this);
        bottom.findViewById(R.id.tv_share).setOnClickListener(this);
        flocation.setOnClickListener(this);
        pager.setOnPageChangeListener(this);
        comment_content.setOnClickListener(this);
        deal_his.setOnClickListener(this);
        mContactAgent.setOnClickListener(this);
        tv_report.setOnClickListener(this);
        back.setOnClickListener(this);
        commuinty_name.setOnClickListener(this);
        mBtn_contact_house.setOnClickListener(this);
        mTv_start_new_consult.setOnClickListener(this);
        mTv_chat_old_agent.setOnClickListener(this);


    }

    /**
     * IM未读消息条数通知
     *
     * @param event
     */
    public void onEvent(TotalUnreadMessageEvent event) {
        // Unlike the NewPushEvent handler, this uses the count carried by the event and acts only
        // on positive counts; zero or negative counts leave the badge and dot as they are.
        if (event.totalUnreadCount != 0x00) {//有未读消息
            if (event.totalUnreadCount > 0) {//有消息未读
                mIvPoint.setVisibility(View.GONE);
                unReadCount.setVisibility(View.VISIBLE);
                if (event.totalUnreadCount > 99) {
                    unReadCount.setText("99+");
                } else {
                    unReadCount.setText(event.totalUnreadCount + "");
                }
            }
        }
    }

    @Override
    public void loadData() {
        AnalysisTool.getInstance().setProperty(getActivity(), HouseDetailActivity.houseSellId);
        // A fresh protocol is built on each call from the static listing id and the host
        // activity's agentId; the cast requires the host to be HouseDetailActivity.
        protocol = new HouseDetailProtocol2(HouseDetailActivity.houseSellId, ((HouseDetailActivity) getActivity()).agentId);
        protocol.setonCallBackListener(new HouseDetailProtocol2.onCallBackListener() {
            @Override
            public void onSuccess(Object respones) {
                // A null response is treated as missing data: the retry layout is shown in
                // lytnoData with a toast instead of filling the page.
                mData = (HouseDetail2) respones;
                loading.setVisibility(View.GONE);
                if (mData != null) {
                    initValue2();
                } else {
                    // 展示无数据内容
                    lytnoData.removeAllViews();
                    lytnoData.addView(noDataLayout);
                    lytnoData.setVisibility(View.VISIBLE);
                    ToastUtils.showToast("无该房源");
                }
            }

            @Override
            public void onfailer(String erroInfo) {
                // On failure, loading is hidden and the same retry layout is swapped into
                // lytnoData; removeAllViews first keeps repeated failures from adding it twice.
                loading.setVisibility(View.GONE);
                lytnoData.removeAllViews();
                lytnoData.addView(noDataLayout);
                lytnoData.setVisibility(View.VISIBLE);
            }
        });
        // The token must be put into the query map before loadFromNetGet; guests send the request
        // without it.
        if(Utils.getLoginResultInfo() != null){
            protocol.getGetmap().put("sh_access_token", Utils.getLoginResultInfo().access_token);
        }
        protocol.loadFromNetGet();
    }

    @Override
    public void refreshUI() {

    }

    /**
     * Builds a static map URL centred on the community's longitude,latitude with a marker at the
     * same point, 540×405 pixels at zoom 17. The image loads into the location view with the
     * default drawable as placeholder and error image.
     */
    private void initImage() {
        String imgUrl = APICommon.MAP_BAIDU_IMAGE_URL +
                "?center=" + String.valueOf(mData.property.longitude) + "," + String.valueOf(mData.property.latitude) + "&width=540&height=405&zoom=17&markers="
                + String.valueOf(mData.property.longitude) + "," + String.valueOf(mData.property.latitude);
        if (StringUtils.isEmpty(imgUrl)) {
            loca.setImageResource(R.drawable.img_defult);
        } else {
            Utils.setImage(loca, imgUrl, R.drawable.img_defult, R.drawable.img_defult);
        }
    }

    @Override
    public void onResume() {
        // Utils.hideChatView is given the dot and badge views on every resume, before the
        // superclass resume runs.
        Utils.hideChatView(mIvPoint, unReadCount);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks, as judged by Utils.isFastClick, are dropped before any case runs.
        if(Utils.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.btn_calc://贷款计算器
                // houseSell stays null until initValue2 runs, so the calculator opens only after a
                // load, and it receives the city code and the untruncated showPrice.
                if (houseSell != null) {
                    Intent intent = new Intent(getActivity(), HouseLoanCalculatorActivity.class);
                    intent.putExtra("cityCode", mData.property.cityCode);
                    intent.putExtra("housePrice", houseSell.showPrice);
                    startActivity(intent);
                }
                break;
            case R.id.btn_contact_agent://联系经纪人
                // The first agent's phone becomes mTransitPhone. With no agents, a phone stored by
                // an earlier press is reused, and an empty phone shows no dialog.
                if (mData.agents.size() > 0) {
                    mTransitPhone = mData.agents.get(0).phone;
                }
                if (!TextUtils.isEmpty(mTransitPhone)) {
                    Utils.showCallConfirmDialog(getActivity(), mTransitPhone, null);

                }
                break;

            case R.id.fl_location:// 百度地图点击事件

                // Built on the application context and started with NEW_TASK and CLEAR_TOP; it
                // carries the latitude, longitude and district name.
                Intent intent = new Intent(BaseApplication.getApplication(), NearbyPoiSearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("baidu_la", mData.property.latitude);
                intent.putExtra("baidu_lo", mData.property.longitude);
                intent.putExtra("bizcircle_name", mData.property.districtName);
                //页面打点
                AnalysisTool.getInstance().addEvent(getActivity(), "second_07");
                startActivity(intent);
                break;
            case R.id.iv_chat:
                // Guests go to the login screen; logged-in users go to the chat list.
                startActivity(BaseApplication.User == null ? new Intent(getActivity(), UserLoginActivity.class) : new Intent(getActivity(), ChatListActivity.class));

                break;

            case R.id.tv_agent_comment://经纪人点评
                Intent intent1 = new Intent(getActivity(), CommontActivity.class);
                intent1.putExtra("commonType", 0);
                intent1.putExtra("commont", mData.houseSell);
                startActivity(intent1);
                break;


            case R.id.tv_attention://关注
                AnalysisTool.getInstance().addEvent(getActivity(), "second_11");//页面打点
                // Guests are sent to login with flag 101 if the listing is followed or 100 if not;
                // onActivityResult under request 23 then follows on result 60 or unfollows on 61.
                // Logged-in users send the request directly, and the handler updates the label.
                if (BaseApplication.User == null) {//未登陆
                    Intent intent2 = new Intent(getActivity(), UserLoginActivity.class);
                    if (mData.houseSell.isFollow) {
                        intent2.putExtra("flag", 101);
                    } else {
                        intent2.putExtra("flag", 100);
                    }
                    startActivityForResult(intent2, 23);
                } else {
                    //已登陆
                    if (mData.houseSell.isFollow) {
                        NetLoadMethod.unFollowHouse(HouseDetailActivity.houseSellId, Utils.getLoginResultInfo().access_token, handler);
                    } else {
                        NetLoadMethod.followHouse(HouseDetailActivity.houseSellId, Utils.getLoginResultInfo().access_token, handler);
                    }
                }

                break;

            case R.id.tv_community_name://小区名称

                Intent communityIntent = new Intent(UIUtils.getContext(), CommunityDetailActivity.class);
                communityIntent.putExtra("TAG_PAGE_NAME", "二手房");
                communityIntent.putExtra("propertyNo", mData.property.propertyNo);
                communityIntent.putExtra("propertyName", mData.property.propertyName);
                startActivity(communityIntent);
                break;
            case R.id.tv_deal_history://成交记录
                // Opens the history screen with type 5 for the community's sales; plateId is
                // passed under the key "city_id".
                intent = new Intent(getActivity(), SeenHistoryActivity.class);
                intent.putExtra("community_id", mData.property.propertyNo);
                intent.putExtra("houseType", 1);
                intent.putExtra("city_id", mData.property.plateId);
                intent.putExtra("is_suggestion", "0");
                intent.putExtra("type", 5);
                //页面打点
                AnalysisTool.getInstance().addEvent(getActivity(), "second_08");
                startActivity(intent);
                break;
            case R.id.tv_guide_seen_history://最近有人看过此房源
                // Opens the same screen with type 4, keyed by the listing id, to show who viewed
                // this listing.
                intent = new Intent(getActivity(), SeenHistoryActivity.class);
                intent.putExtra("house_code", HouseDetailActivity.houseSellId);
                intent.putExtra("houseType", 1);
                intent.putExtra("type", 4);
                //页面打点
                AnalysisTool.getInstance().addEvent(getActivity(), "second_06");
                startActivity(intent);
                break;
            case R.id.tv_no_data_prompt:
                // Retry path from the no-network prompt: hides the error, shows loading and runs a
                // fresh loadData.
                lytnoData.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                loadData();
                break;

            case R.id.tv_report:
                // Guests log in first under request 24, and the report opens on return. An empty
                // house type is replaced by a fixed value before it is sent.
                if (BaseApplication.User != null) {
                    intent = new Intent(getActivity(), ReportActivity.class);
                    intent.putExtra("houseSellId", mData.houseSell.id);
                    intent.putExtra("cityCode", mData.houseSell.cityCode);
                    String houseType = mData.property.houseType;
                    if (StringUtils.isEmpty(houseType))
                        houseType = "123123";
                    intent.putExtra("houseType", houseType);
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent(getActivity(), UserLoginActivity.class);
                    intent2.putExtra("flag", -1);

                    startActivityForResult(intent2, 24);

                }
                break;

            case R.id.tv_share:
                // share() may decode a bitmap when no picture URL is usable, so an
                // OutOfMemoryError is caught here and reported by toast instead of ending the app.
                try {
                    share();
                } catch (OutOfMemoryError e) {
                    ToastUtils.showToast("分享失败,请从新再试");
                }
                break;


            case R.id.tv_agent_comment2://业主点评
                intent = new Intent(getActivity(), CommontActivity.class);
                intent.putExtra("commonType", 1);
                intent.putExtra("commont", mData.houseSell);
                startActivity(intent);
                break;
            case R.id.btn_contact_house:
                // Without a login, the login screen opens with flag 18 through the application
                // context, which needs FLAG_ACTIVITY_NEW_TASK; no result comes back to this
                // fragment.
                if (Utils.getLoginResultInfo() != null) {//已登录
                    enterQuickAnswerActivity();//直接跳转
                } else {
                    Intent intent2 = new Intent(UIUtils.getContext(), UserLoginActivity.class);
                    intent2.putExtra("flag", 18);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    UIUtils.getContext().startActivity(intent2);
                }
                break;
            case R.id.tv_start_new_consult:
                enterQuickAnswerActivity();
                mPop_quickanswer_window.dismiss();
                break;
            case R.id.tv_chat_old_agent:
                enterOldChatListActivity();
                mTv_chat_old_agent.setPressed(true);
                mPop_quickanswer_window.dismiss();
                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Maps the virtual position back to a picture: with 5 pictures, position 502 gives 502 % 5
        // + 1 = 3, shown as "3/5".
        pageIndex.setText((arg0 % mData.picList.size() + 1) + "/" + mData.picList.size());
    }

    @Override
    public void initValue() {
        // 获取到UMShareAPI的实例
        mShare = UMShareAPI.get(getActivity());

    }

    /**
     * Presents the picture list as a very long looping strip in which each virtual position maps
     * to position % size.
     */
    public class MyPagerAdapter extends PagerAdapter implements OnClickListener {
        int value = 0;

        public MyPagerAdapter(List<HouseImageInfo> picPage) {
            HouseDetailFragment2.this.mList = picPage;
        }

        @Override
        public int getCount() {
            // With 5 pictures there are 500000 virtual pages; an empty list gives 0 pages.
            return mList.size() * 100000;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The ImageView is detached from its inflated parent so it can be added straight to
            // the pager. It is returned as the page key, which isViewFromObject compares by
            // identity and destroyItem removes.
            View view = UIUtils.inflateView(R.layout.item_viewpager);
            image = (ImageView) view.findViewById(R.id.item_iv);
            ViewGroup mViewGroup = (ViewGroup) image.getParent();
            mViewGroup.removeAllViews();
            // value and the outer image field hold the last page built, which may be a preloaded
            // neighbour rather than the page on screen.
            value = position % mList.size();
            Utils.setImage(image, mList.get(value).fullPhotoUrl);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(image);
            image.setOnClickListener(this);
            return image;
        }


        @Override
        public void onClick(View view) {
            if (!Utils.isFastClick()) {

                Intent intent = new Intent(UIUtils.getContext(), ViewPagerActivity.class);
                // The picture on screen is read from the pager's current item, not from value, and
                // reduced modulo the size, so item 502 of 5 pictures passes index 2. Request 36
                // brings a new index back.
                int index = pager.getCurrentItem();
                int size = mList.size();
                intent.putExtra("index", size > 0 ? index % size : index);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mData", mData);
                intent.putExtras(bundle);
                startActivityForResult(intent, 36);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded before the switch so that share platforms receive their results whatever the
        // request code.
        mShare.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 23:
                switch (resultCode) {
                    case 60:
                        // Results 60 and 61 from login under request 23 complete the follow or
                        // unfollow the guest asked for, using the access token from the login
                        // result.
                        NetLoadMethod.followHouse(HouseDetailActivity.houseSellId, Utils.getLoginResultInfo().access_token, handler);
                        break;
                    case 61:
                        NetLoadMethod.unFollowHouse(HouseDetailActivity.houseSellId, Utils.getLoginResultInfo().access_token, handler);
                        break;
                }
                break;
            case 24:
                // The login screen sets no result code of its own, so a user set on return means
                // the login succeeded.
                if (BaseApplication.User != null) {
                    Intent intent = new Intent(getActivity(), ReportActivity.class);
                    intent.putExtra("houseSellId", mData.houseSell.id);
                    intent.putExtra("cityCode", mData.houseSell.cityCode);
                    intent.putExtra("houseType", mData.property.houseType);
                    startActivity(intent);
                }
                break;
            case 36:
                switch (resultCode) {
                    case 64:
                        // Result 64 from the picture viewer carries a picture index, which is set
                        // directly as the pager item; without the extra, the current item is kept.
                        // An index of 3 moves the pager to virtual item 3, which is the fourth
                        // picture.
                        int currentItem = data.getIntExtra("index", pager.getCurrentItem());
                        pager.setCurrentItem(currentItem);
                        break;
                }
                break;
        }

    }

    @SuppressWarnings("unused")
    private void showPopupWindow(PopupWindow popupWindow, View view) {
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        int x = -UIUtils.dp2px(30);
        int y = -(mBtn_contact_house.getHeight() + mPop_quickanswer.getMeasuredHeight() + UIUtils.dp2px(30));
        if (popupWindow instanceof PopupWindow) {
            VdsAgent.showAsDropDown(popupWindow, view, x, y);
        } else {
            popupWindow.showAsDropDown(view, x, y);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        protocol.removeCallBack();

        EventBus.getDefault().unregister(this);
    }



    /**
     * Set in initValue and used by onActivityResult.
     */
    UMShareAPI mShare;
    public static final long FIVE_MINUTES = 5 * 60 * 1000;
    public static final String SP_CURRENTTIME = "my_current_time";
    private long lastTime;
    private View mLytFloor;
    View loading;
    /**
     * All three callbacks are empty; the listener is still passed as the per-platform listeners
     * and as the result callback of every share.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Rebuilt by each call to share().
     */
    ShareAction shareAction;

    /**
     * Reads mData, so it works only after a successful load; passes the listing id and the
     * "secondHouse" source.
     */
    public void enterQuickAnswerActivity() {
        Intent intent = new Intent(getActivity(),
                QuickAnswerActivity.class);
        intent.putExtra("houseSellId", mData.houseSell.id);
        intent.putExtra("source", "secondHouse");
        startActivity(intent);
    }
    public void enterOldChatListActivity(){
        Intent intent = new Intent(getActivity(),
                ChatOldListActivity.class);
        // houseCardBean may still be null if the card request has not answered or returned
        // nothing.
        intent.putExtra("houseCard", houseCardBean);
        startActivity(intent);
    }
    /**
     * 解决scrollview嵌套listview出现的异常
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // A list without an adapter keeps its current height.
        if (listAdapter == null) {
            return;
        }
        // Sums each row's measured height plus one divider between each pair of rows, then fixes
        // the ListView's height so the enclosing ScrollView shows every row. With 3 rows of 80px
        // and a 2px divider the height is 240 + 2 × 2 = 244. Each row is built with getView and
        // measured with unspecified specs (0, 0).
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {// listAdapter.getCount()返回数据项的数目
            View listViewItem = listAdapter.getView(i, null, listView);
            listViewItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listViewItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 房源卡片
     */
    private void loadHouseCard() {
        // Requests the IM house card for the listing with an empty second argument. A null result
        // is only logged and leaves houseCardBean unchanged.
        ImController.getInstance().loadScanHouseCard(HouseDetailActivity.houseSellId, "", new ImController.ImResultListener() {
            @Override
            public void resultListener(Object result) {

                if (result != null) {
                    houseCardBean = (ImScanHouseCard) result;
                } else {
                    LogUtils.i("房源卡片为空");
                }
            }
        });
    }
    private void share() {
        // Opens the share board for WeChat, WeChat Moments and QQ, plus a custom "agent" button
        // whose click shows the call dialog for mTransitPhone.
        shareAction = new ShareAction(getActivity());
        Config.IsToastTip = false;
        SHARE_MEDIA[] share_media1 = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ};
        if (!StringUtils.isEmpty(mData.houseSell.face) && mData.houseSell.face.equals("——")) {
        }
        mData.houseSell.face = "";
        Config.dialog = new ProgressDialog(getActivity(),R.style.Theme_UMDialog);
        UMImage thumb;
        // With an empty picture list, get(0) throws and the default drawable is decoded as the
        // thumbnail instead.
        try {
            thumb = new UMImage(UIUtils.getContext(), mData.picList.get(0).fullPhotoUrl);
        } catch (Exception e) {
            Bitmap decodeResource = BitmapDecoder.decodeResource(getResources(), R.drawable.img_defult);
            thumb = new UMImage(UIUtils.getContext(), decodeResource);
        }
        shareAction=shareAction.setDisplayList(share_media1).addButton("agent", "JJR", "btn_im_chat", "btn_im_chat");
        	// The text lists price, rooms, area and orientation, then a line break and the
        	// community name; the orientation is blank after the reset above. The title and target
        	// URL come from houseSell.
        	shareAction.withText((int) houseSell.showPrice + "万 " + houseSell.room + "室" + houseSell.hall + "厅 " +
                (int) houseSell.acreage + "㎡ " + mData.houseSell.face + "\r\n"+mData.property.propertyName).withTitle(houseSell.title).withTargetUrl(houseSell.webUrl)
                .setListenerList(umShareListener, umShareListener, umShareListener).setCallback(umShareListener).withMedia(thumb).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Only the custom button with keyword "agent" is handled in this callback.
                if ("agent".equals(snsPlatform.mKeyword)) {

                    Utils.showCallConfirmDialog(getActivity(), mTransitPhone, null);
                }
            }
        }).open();
    }
    /**
     * handle消息处理队列
     */
    public Handler handler = new Handler() {

        @SuppressLint("NewApi")
        public void handleMessage(Message msg) {
            // Follow and unfollow requests report back through this handler: 1 followed, 2
            // unfollowed. Message 6 opens the login screen with flag 2.
            switch (msg.what) {
                case 1:
                    // Storing the new state makes the next attention click send the opposite
                    // request.
                    mData.houseSell.isFollow = true;
                    mAttention.setText("取消关注");
                    break;
                case 2:
                    mData.houseSell.isFollow = false;
                    mAttention.setText(R.string.house_attention);
                    break;
                case 6:
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    intent.putExtra("flag", 2);
                    startActivity(intent);

                    break;
            }
        }
    };

}
