/*
 * Drives the community detail screen: it wires up the inflated sub-views, receives the community
 * detail result from CommunityDetailProtocol and fills the property facts, image pager, static
 * location map and a two-line price trend chart. The constructor must run initValue before
 * setLoading, because setLoading touches the scroll view and agent frame that initValue looks up.
 * A successful load (errno 0) flows through initAction, which stores data, property, priceData and
 * picList in fields that initChart, intShareData, shareCommunity and onClick read later.
 * Unread-message badges are kept current through EventBus events, and onClick routes the user to
 * login, chat, agent contact, nearby map or the share board.
 */
package com.cydetec.sh.android.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ChatListActivity;
import com.cydetec.sh.android.activity.ContactAgentListActivity;
import com.cydetec.sh.android.activity.NearbyPoiSearchActivity;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.adapter.MyPagerAdapter;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.bean.CommunityDetailData;
import com.cydetec.sh.android.bean.CommunityDetailResultInfo;
import com.cydetec.sh.android.bean.CommunityProperty;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.cydetec.sh.android.bean.HouseImageInfo;
import com.cydetec.sh.android.bean.SoldPriceData;
import com.cydetec.sh.android.event.NewPushEvent;
import com.cydetec.sh.android.event.TotalUnreadMessageEvent;
import com.cydetec.sh.android.fragment.NetLoadMethod;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.protocol.CommunityDetailProtocol;
import com.cydetec.sh.android.utils.DatabaseUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.cydetec.sh.android.view.MyMarkerView;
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
import java.util.Collections;
import java.util.List;

/**
 * Acts both as the load callback for the detail request and as the single click listener for every
 * clickable view it registers, telling them apart by view id in onClick.
 */
public class CommunityDetailCallBack implements View.OnClickListener, LoadCallBackListener<CommunityDetailResultInfo> {

    TextView mAttention;
    LinearLayout lytnoData;
    ScrollView scroolView;
    FrameLayout fl_agent;
    TextView pageIndex;
    private ImageView mIvChat;
    private ImageView mIvPoint;
    private FrameLayout priceTrend;
    private View priceTendView;
    private TextView propertyPrice;
    private TextView buildNum;
    private TextView plotRadio;
    private TextView houseNum;
    private TextView buildYear;
    private TextView greenRate;
    private ImageView loca;
    TextView unReadCount;

    private TextView newAvgPrice;
    private TextView newAvgPricePrompt;
    private TextView trendHouseNum;
    private TextView trendDealHouseNum;

    /**
     * The two chart series: dataSet holds this community's average prices and dataSet2 the plate
     * averages, both indexed by month position.
     */
    private LineDataSet dataSet;
    private LineDataSet dataSet2;
    private List<String> xVals;
    private ArrayList<Entry> yVals;
    private ArrayList<Entry> yyVals;
    View bottom;
    private TextView address;
    LinearLayout mContactAgent;
    private RelativeLayout mImageBrower;
    private FrameLayout mFlLocation;
    /**
     * Set only in initAction, so it stays null until the first successful load; the contact-agent
     * and location clicks check it for that reason.
     */
    public CommunityDetailData data;
    public CommunityProperty property;
    private SoldPriceData priceData;
    private View view;
    private List<HouseAgentInfo> houseAgentInfoList;
    List<HouseImageInfo> picList;
    public ViewPager pager;

    /**
     * Largest value across both price lists, computed by getMax; zero means every point is zero
     * and the chart falls back to a fixed axis maximum.
     */
    int max;
    private String shareText = "小区分享测试";
    private String shareTitle = "小区分享测试";
    private String shareUrl = "";
    private String shareImageUrl = "";
    ShareAction shareAction;
    String shareId;
    String shareContent = "houseCardHouseId";

    CommunityDetailProtocol protocol;
    Activity activity;
    UMShareAPI mShare;

    /**
     * Keeps the root view, the protocol used for reloads and the host activity, then builds the
     * view tree and puts the screen into its loading state before any result arrives.
     */
    public CommunityDetailCallBack(View view, CommunityDetailProtocol protocol, Activity activity) {
        this.view = view;
        this.protocol = protocol;
        this.activity = activity;
        mShare = UMShareAPI.get(activity);
        initValue();
        setLoading();
    }

    public void setPageIndex(int index) {

    }

    /**
     * setLoadComplete runs first so the scroll view is re-enabled and the loading state cleared
     * whatever the outcome; a null result or a non-zero errno shows the no-data view instead of
     * the content.
     */
    @Override
    public void onLoadSuccess(CommunityDetailResultInfo result) {
        setLoadComplete();
        if (result != null && result.errno == 0) {
            initAction(result.data);
            setDataVisiable();
        } else {
            showViewNoData();
        }
    }


    @Override
    public void onLoadError() {
        showViewNoNet();
    }

    private View noDataLayout2;
    private View noDataLayout;


    /**
     * Registering with EventBus makes the two onEvent methods receive unread-count and push
     * events.
     */
    private void initValue() {
        EventBus.getDefault().register(this);
        noDataLayout2 = UIUtils.inflateView(R.layout.lib_no_data);
        noDataLayout = UIUtils.inflateView(R.layout.view_no_net);
        mImageBrower = (RelativeLayout) view.findViewById(R.id.imageBrowser);
        // This local view shadows the field, which is why every lookup after it goes through
        // this.view; the image browser layout is inflated and attached inside the imageBrowser
        // container.
        View view = UIUtils.inflateView(R.layout.view_image_browser);

        pageIndex = (TextView) view.findViewById(R.id.tv_page_index);
        pager = (ViewPager) view.findViewById(R.id.pager);
        mImageBrower.addView(view);


        propertyPrice = (TextView) this.view.findViewById(R.id.tv_property_price);
        buildNum = (TextView) this.view.findViewById(R.id.tv_building_num);
        plotRadio = (TextView) this.view.findViewById(R.id.tv_plot_radio);
        houseNum = (TextView) this.view.findViewById(R.id.tv_houses_num);
        buildYear = (TextView) this.view.findViewById(R.id.tv_building_year);
        greenRate = (TextView) this.view.findViewById(R.id.tv_greening_rate);

        priceTrend = (FrameLayout) this.view.findViewById(R.id.fl_sell_price_trend);
        // The price trend frame's first child is the inflated trend layout, and its text views and
        // chart are all looked up inside it.
        priceTendView = this.priceTrend.getChildAt(0);

        newAvgPrice = (TextView) this.priceTendView.findViewById(R.id.tv_newest_avg_price);
        newAvgPricePrompt = (TextView) this.priceTendView.findViewById(R.id.tv_newest_avg_price_prompt);
        trendHouseNum = (TextView) this.priceTendView.findViewById(R.id.tv_house_num);
        trendDealHouseNum = (TextView) this.priceTendView.findViewById(R.id.tv_deal_house_num);
        // The tab row of the shared trend layout is hidden on this screen.
        this.priceTendView.findViewById(R.id.ll_tab).setVisibility(View.GONE);


        lytnoData = (LinearLayout) this.view.findViewById(R.id.ll_no_data);
        scroolView = (ScrollView) this.view.findViewById(R.id.sl_content);
        // The bottom guide bar is inflated separately and holds the attention, share and
        // contact-agent buttons, so those are found on bottom rather than on the root view.
        bottom = UIUtils.inflateView(R.layout.home_house_detail_bottom_guide);
        mAttention = (TextView) bottom.findViewById(R.id.tv_attention);
        fl_agent = (FrameLayout) this.view.findViewById(R.id.fl_agent);
        fl_agent.addView(bottom);

        FrameLayout view1 = (FrameLayout) this.view.findViewById(R.id.btn_chat);
        View chatView = UIUtils.inflateView(R.layout.lib_chat_icon);
        view1.addView(chatView);
        unReadCount = (TextView) chatView.findViewById(R.id.tv_unread_count);
        mIvChat = (ImageView) chatView.findViewById(R.id.iv_chat);
        mIvPoint = (ImageView) chatView.findViewById(R.id.iv_point);
        // The dot is shown when any of three counters is positive: unread database messages, or
        // the stored "house" or "property" counts. It is hidden only when all three are zero or
        // less.
        if (DatabaseUtils.getUnReadCount() <= 0 && SharedPreferenceUtils.getShareDateInt("house", 0) <= 0 && SharedPreferenceUtils.getShareDateInt("property", 0) <= 0) {
            mIvPoint.setVisibility(View.GONE);
        } else {
            mIvPoint.setVisibility(View.VISIBLE);
        }
        mContactAgent = (LinearLayout) bottom.findViewById(R.id.btn_contact_agent);
        mFlLocation = (FrameLayout) this.view.findViewById(R.id.fl_community_location);
        View view2 = UIUtils.inflateView(R.layout.home_house_detail_location);
        address = (TextView) view2.findViewById(R.id.tv_address);
        loca = (ImageView) view2.findViewById(R.id.iv_location);
        mFlLocation.addView(view2);
        initListener();
    }
    /**
     * A positive total shows the number badge and hides the dot, capping the text at "99+" (150
     * becomes "99+", 42 stays "42"); zero hides the number; a negative total changes nothing.
     */
    public void onEvent(TotalUnreadMessageEvent event) {
        if (event.totalUnreadCount != 0) {
            if (event.totalUnreadCount > 0) {
                mIvPoint.setVisibility(View.GONE);
                unReadCount.setVisibility(View.VISIBLE);
                if (event.totalUnreadCount > 99) {
                    unReadCount.setText(99 + "+");
                } else {
                    unReadCount.setText(event.totalUnreadCount + "");
                }
            }
        } else {
            unReadCount.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads the unread count from the database on each push. With zero unread, a logged-in user
     * sees the dot and no number, while a logged-out user sees neither; a positive count shows the
     * number, capped at "99+".
     */
    public void onEvent(NewPushEvent event) {
        int i = DatabaseUtils.getUnReadCount();
        if (i == 0) {
            if (Utils.getLoginResultInfo() != null) {
                mIvPoint.setVisibility(View.VISIBLE);
                unReadCount.setVisibility(View.GONE);
            } else {
                unReadCount.setVisibility(View.GONE);
                mIvPoint.setVisibility(View.GONE);
            }
        } else {
            if (i > 0) {
                mIvPoint.setVisibility(View.GONE);
                unReadCount.setVisibility(View.VISIBLE);
                if (i > 99) {
                    unReadCount.setText(99 + "+");
                } else {
                    unReadCount.setText(i + "");
                }
            }
        }
    }

    /**
     * The address line is built from data.property before the property field is assigned, so it
     * reads the argument directly.
     */
    private void initAction(CommunityDetailData data) {
        this.data = data;
        address.setText("[" + data.property.districtName + "]" + data.property.plateName);
        initImage(data);
        houseAgentInfoList = data.empList;
        property = data.property;
        priceData = data.soldPriceData;
        picList = data.picList;
        // The adapter gets the pager itself as well as the picture list; the page indicator is
        // handled by the listener set in initListener.
        MyPagerAdapter adapter = new MyPagerAdapter(picList, activity, pager);
        pager.setAdapter(adapter);
        // Each numeric fact shows "--" when its value is zero, otherwise the value followed by its
        // unit; a management fee of 0 becomes "--", 3 becomes "3元".
        String price = property.mgtFee + "元";
        if (property.mgtFee == 0)
            price = "--";
        ((TextView) this.view.findViewById(R.id.tv_title)).setText(property.propertyName);
        propertyPrice.setText(price);
        if (property.buildingCount == 0) {
            buildNum.setText("--");
        } else {
            buildNum.setText(property.buildingCount + "栋");
        }
        if (property.totalRooms == 0) {
            houseNum.setText("--");
        } else {
            houseNum.setText(property.totalRooms + "户");
        }
        if (property.far == 0) {
            plotRadio.setText("--");
        } else {
            plotRadio.setText(property.far + "");
        }
        if (property.greenRate == 0) {
            greenRate.setText("--");
        } else {
            greenRate.setText(property.greenRate + "％");
        }
        if (property.completeYear == 0) {
            buildYear.setText("--");
        } else {
            buildYear.setText(property.completeYear + "年");
        }
        priceTrend.setVisibility(View.VISIBLE);
        newAvgPrice.setText(data.property.dealAvgPrice + "");
        // Prepends the update month to whatever text the prompt already holds, so the layout's own
        // prompt text ends up as the suffix.
        newAvgPricePrompt.setText(priceData.updateMonth + newAvgPricePrompt.getText());

        SpannableStringBuilder spb = new SpannableStringBuilder(String.format(UIUtils.getString6(R.string.community_all_sell_house_num), property.saleTotal + ""));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.dark_orange));
        // The orange span starts at offset 6 and covers as many characters as the count has
        // digits; a saleTotal of 128 colours offsets 6 to 9. It only lines up with the number if
        // the formatted resource string places the count at that offset.
        spb.setSpan(colorSpan, 6, (property.saleTotal + "").length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spb2 = new SpannableStringBuilder(String.format(UIUtils.getString6(R.string.community_deal_sell_house_num), property.soldCount + ""));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(activity.getResources().getColor(R.color.dark_orange));
        // Same colouring for the sold count, starting at offset 7; a soldCount of 5 colours
        // offsets 7 to 8.
        spb2.setSpan(colorSpan2, 7, (property.soldCount + "").length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        trendHouseNum.setText(spb);
        trendDealHouseNum.setText(spb2);

        // A followed community gets the clicked attention icon. setCompoundDrawables uses the
        // drawable's own bounds, so they are set to its intrinsic minimum size first, or the icon
        // would not show.
        if (property.isFollow) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Drawable drawable = UIUtils.getDrawable3(R.drawable.icon_attention_cliked);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mAttention.setCompoundDrawables(null, drawable, null, null);
                }
            });
        }
        if (picList == null || picList.size() == 0) {
            pageIndex.setVisibility(View.GONE);
        } else {
            if (picList.size() > 1) {
                // With more than one picture the pager starts far into its positions (size times
                // 100) so the user can swipe both ways. The page listener maps positions back with
                // modulo: with 3 pictures it starts at 300, and 300 % 3 = 0 shows "1/3".
                pager.setCurrentItem(picList.size() * 100);
                pageIndex.setText("1" + "/" + picList.size());
            } else if (picList.size() == 1) {
                pageIndex.setText("1" + "/" + picList.size());
            }
        }
        // The chart and share text both depend on priceData and property assigned above, so they
        // run last.
        initChart();
        intShareData();
    }

    /**
     * Builds the share content from the loaded property: its web URL, its name as title, and a
     * two-line text joined by "\r\n". A completeYear of 0 gives the no-data phrase for the first
     * line.
     */
    private void intShareData() {
        shareUrl = property.webUrl;
        shareTitle = property.propertyName;
        String s3 = "建造年代：" + property.completeYear + "年";
        String s4 = "参考均价：" + ((int) priceData.propertyAvg) + UIUtils.getString6(R.string.area_deal_ave_price_unit_price_txt);
        shareText = property.completeYear == 0 ? "建造年代：暂无数据" : s3;
        // The average is cast to int before the zero test, so 0.9 counts as zero and yields the
        // no-data phrase, while 45230.6 is shown as 45230.
        shareText = shareText + "\r\n" + (((int) priceData.propertyAvg) == 0 ? "参考均价：暂无数据" : s4);
    }

    private void setTextColor(SpannableStringBuilder spb) {

    }

    /**
     * Builds a 540 by 405 static map image URL at zoom 17, with the community's longitude,latitude
     * pair used both as the centre and as the marker position.
     */
    private void initImage(CommunityDetailData data) {
        String url = APICommon.MAP_BAIDU_IMAGE_URL + "?center=" + String.valueOf(data.property.longitude)  + "," + String.valueOf(data.property.latitude) +
                "&width=540&height=405&zoom=17&markers=" +
                String.valueOf(data.property.longitude) + "," + String.valueOf(data.property.latitude);
        if (StringUtils.isEmpty(url)) {
            loca.setImageResource(R.drawable.img_defult);
        } else {
            Utils.setImage(loca, url);
        }
    }

    /**
     * Only delegates when the chat icon and unread badge have been looked up.
     */
    public void hideChatView() {
        if (mIvChat != null && unReadCount != null) {
            Utils.hideChatView(mIvPoint, unReadCount);
        }

    }

    private void initListener() {
        mContactAgent.setOnClickListener(this);
        mFlLocation.setOnClickListener(this);
        mIvChat.setOnClickListener(this);
        bottom.findViewById(R.id.tv_share).setOnClickListener(this);
        bottom.findViewById(R.id.tv_attention).setOnClickListener(this);
        // The reload prompt lives in the shared Utils.noDataLayout, so tapping it anywhere it is
        // shown reaches this listener's tv_no_data_prompt case.
        Utils.noDataLayout.findViewById(R.id.tv_no_data_prompt).setOnClickListener(this);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Reduces the pager position modulo the picture count to a 1-based index; with 4
            // pictures, position 401 gives 401 % 4 = 1 and shows "2/4".
            @Override
            public void onPageSelected(int position) {
                int i = position % picList.size();
                pageIndex.setText(i + 1 + "" + "/" + picList.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Takes the larger of the two lists' maxima; Collections.max throws NoSuchElementException on
     * an empty list, so both price lists must be non-empty.
     */
    private void getMax() {
        max = Collections.max(priceData.plateAvgList) > Collections.max(priceData.propertyAvgList) ? Collections.max(priceData.plateAvgList) : Collections.max(priceData.propertyAvgList);
    }

    /**
     * Builds a combined chart holding a line series for the community and one for its plate, with
     * an empty bar layer. Each month index i becomes an Entry whose x index is i, so both price
     * lists must be at least as long as monthList.
     */
    private void initChart() {
        getMax();
        final CombinedChart mChart = (CombinedChart) priceTendView.findViewById(R.id.community_chart);
        xVals = priceData.monthList;
        yVals = new ArrayList<>();
        yyVals = new ArrayList<>();
        List<Integer> plateAvgList = priceData.plateAvgList;
        List<Integer> propertyAvgList = priceData.propertyAvgList;
        CombinedData combinedData = new CombinedData(xVals);

        List<ILineDataSet> iLineDataSets = new ArrayList<>();

        for (int i = 0; i < xVals.size(); i++) {
            yVals.add(new Entry(propertyAvgList.get(i), i));
            yyVals.add(new Entry(plateAvgList.get(i), i));
        }

        dataSet = new LineDataSet(yVals, "本小区参考均价");
        dataSet2 = new LineDataSet(yyVals, property.plateName + "参考均价");
        // The two series share width, radius, hole and highlight styling and differ only in
        // colour.
        dataSet2.setColor(Color.parseColor("#FF9A1B"));
        dataSet.setColor(Color.parseColor("#00ae66"));
        dataSet.setLineWidth(UIUtils.px2dp(4));
        dataSet2.setLineWidth(UIUtils.px2dp(4));
        dataSet.setCircleRadius(3);
        dataSet2.setCircleRadius(3);
        dataSet.setCircleColor(Color.parseColor("#00ae66"));
        dataSet2.setCircleColor(Color.parseColor("#FF9A1B"));
        dataSet.setDrawCircleHole(false);
        dataSet2.setDrawCircleHole(false);
        iLineDataSets.add(dataSet);
        iLineDataSets.add(dataSet2);
        dataSet.setDrawValues(false);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setHighLightColor(Color.parseColor("#818B9D"));
        dataSet.setHighlightLineWidth(UIUtils.px2dp(2));
        dataSet2.setDrawValues(false);
        dataSet2.setDrawHorizontalHighlightIndicator(false);
        dataSet2.setDrawHorizontalHighlightIndicator(false);
        dataSet2.setHighLightColor(Color.parseColor("#818B9D"));
        dataSet2.setHighlightLineWidth(UIUtils.px2dp(2));

        // The marker view receives both raw price lists and the plate name so it can show both
        // values for a highlighted month.
        MyMarkerView mv = new MyMarkerView(UIUtils.getContext(),
                R.layout.custom_marker_view, propertyAvgList, plateAvgList, property.plateName);
        mChart.setMarkerView(mv);

        //x尺设置
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // 描述
        mChart.setDescription("");
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = mChart.getAxisLeft();

        /// 进行自定义放缩
        mChart.zoom(2, 0, 0, 0);

        // 移动到最后一个点
        mChart.moveViewToX(plateAvgList.size());

        // 手动设置 y axis lebel的个数
        leftAxis.setLabelCount(4, true);

        // 当两个LineDataSet的数据为0的时候默认最大值为60000
        if (max == 0) {
            leftAxis.setAxisMaxValue(60000);
        }
        // 设置最小值为0
        leftAxis.setAxisMinValue(0f);


        leftAxis.setValueFormatter(new YAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                // Labels drop the fraction before appending the per-square-metre unit, so 45230.7
                // is shown as "45230/㎡".
                return (int) value + "/㎡";
            }
        });

        leftAxis.enableGridDashedLine(10, 4, 0);

        xAxis.setDrawAxisLine(false);

        /// 禁用X，Y轴自定义缩放
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);

        //隐藏右边的y轴
        mChart.getAxisRight().setEnabled(false);

        /// 条形内是否显示数字
        mChart.setDrawValueAboveBar(false);

        // Both line series share the month labels; an empty BarData is added next so the combined
        // chart has a bar layer to draw.
        LineData data = new LineData(xVals, iLineDataSets);

        //x轴标签显示间隔设置
        mChart.getXAxis().setSpaceBetweenLabels(2);
        combinedData.setData(data);
        BarData barData = new BarData();
        combinedData.setData(barData);
        leftAxis.setDrawAxisLine(false);
        mChart.setData(combinedData);

        // Highlights the second-to-last point of each series (data set index 0 and 1) after the
        // data is set; with 12 months both highlights land on index 10.
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                mChart.highlightValue(yVals.size() - 2, 0);
                mChart.highlightValue(yyVals.size() - 2, 1);
            }
        });
    }

    /**
     * Disables the scroll view and hides the agent bar and no-data layout while the request is in
     * flight.
     */
    private void setLoading() {
        Utils.setLoading(view);
        scroolView.setEnabled(false);
        fl_agent.setVisibility(View.GONE);
        lytnoData.setVisibility(View.GONE);
    }

    private void setLoadComplete() {
        scroolView.setEnabled(true);
        fl_agent.setVisibility(View.VISIBLE);
        Utils.setLoadComplete(view);
    }

    /**
     * Hides the content and the agent bar so only the shared no-data view remains; showViewNoNet
     * below does the same with the no-network view.
     */
    private void showViewNoData() {
        Utils.showViewNoData(view);
        scroolView.setVisibility(View.GONE);
        fl_agent.setVisibility(View.GONE);
    }

    private void showViewNoNet() {
        Utils.showViewNoNet(view);
        fl_agent.setVisibility(View.GONE);
        scroolView.setVisibility(View.GONE);
        fl_agent.setVisibility(View.GONE);
    }

    /**
     * 显示主页数据
     */
    private void setDataVisiable() {
        fl_agent.setVisibility(View.VISIBLE);
        scroolView.setVisibility(View.VISIBLE);
    }

    /**
     * All three share callbacks are empty, so share results, errors and cancels produce no visible
     * response here.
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

    //分享
    private void shareCommunity() {
        shareAction = new ShareAction(activity);
        Config.IsToastTip = false;
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ
                };
        Config.dialog = new ProgressDialog(activity, R.style.Theme_UMDialog);

        UMImage umImage;
        // Uses the first picture's full URL when there is one, otherwise the default drawable; any
        // exception while building the image also falls back to the default.
        try {
            if (picList != null && picList.size() != 0)
                umImage = new UMImage(activity, picList.get(0).fullPhotoUrl);
            else
                umImage = new UMImage(activity, BitmapDecoder.decodeResource(activity.getResources(), R.drawable.img_defult));
        } catch (Exception e) {
            umImage = new UMImage(activity, BitmapDecoder.decodeResource(activity.getResources(), R.drawable.img_defult));
        }
        final UMImage shareImage = umImage;
        shareAction = shareAction.setDisplayList(displaylist);
        shareAction.withText(shareText)
                .withTitle(shareTitle)
                .withTargetUrl(shareUrl)
                .setListenerList(umShareListener, umShareListener, umShareListener)
                .setCallback(umShareListener)
                .withMedia(umImage)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // Each board click builds a new ShareAction for just the chosen platform,
                        // reusing the same title, text, URL and image.
                        new ShareAction(activity).setPlatform(share_media).setCallback(umShareListener).withTitle(shareTitle).withText(shareText).withTargetUrl(shareUrl).withMedia(shareImage).share();
                    }
                })
                .open();
    }

    /**
     * A Handler with no message handling, bound to the looper of the thread that builds this
     * object; it posts the attention icon change and is passed to the follow requests.
     */
    public Handler handler = new Handler() {
    };

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics agent is notified of every click before the click is dispatched by id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_share:
                shareCommunity();
                break;
            case R.id.tv_attention:
                // A logged-out user goes to login with flag 100 and request code 23; otherwise the
                // current isFollow value picks which of the two follow requests is sent with the
                // user's access token.
                if (BaseApplication.User == null) {
                    Intent i = new Intent(activity, UserLoginActivity.class);
                    i.putExtra("flag", 100);
                    activity.startActivityForResult(i, 23);
                } else if (property.isFollow == true) {
                    NetLoadMethod.FavoerCommunity(property.propertyNo, Utils.getLoginResultInfo().access_token, handler);
                } else {
                    NetLoadMethod.FollowCommunity(property.propertyNo, Utils.getLoginResultInfo().access_token, handler);
                }
                break;
            case R.id.btn_contact_agent:
                // isFastClick filters repeated taps; only the first three agents are passed on, so
                // a list of 5 agents sends 3.
                if (!Utils.isFastClick() && data != null) {
                    List<HouseAgentInfo> agents = new ArrayList<>();
                    if (agents != null) {
                        for (int i = 0; i < data.empList.size() && i < 3; i++) {
                            agents.add(data.empList.get(i));
                        }
                        Intent intent = new Intent(UIUtils.getContext(), ContactAgentListActivity.class);
                        intent.putExtra("agents", (ArrayList<HouseAgentInfo>) agents);
                        intent.putExtra("contact_agent_flag", 3);
                        // These activities are started from an application-level context rather
                        // than the activity, which Android only allows with
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("source", "other");
                        UIUtils.getContext().startActivity(intent);
                    }
                }
                break;
            case R.id.fl_community_location:
                if (data != null) {
                    Intent intent = new Intent(BaseApplication.getApplication(), NearbyPoiSearchActivity.class);
                    // Passes the community coordinates and its district name to the nearby search
                    // screen.
                    intent.putExtra("baidu_la", data.property.latitude);
                    intent.putExtra("baidu_lo", data.property.longitude);
                    intent.putExtra("bizcircle_name", data.property.districtName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    UIUtils.getContext().startActivity(intent);
                }
                break;
            case R.id.iv_chat:
                Intent intent;
                // Logged-out users are sent to login instead of the chat list.
                if (BaseApplication.User == null) {
                    intent = new Intent(UIUtils.getContext(), UserLoginActivity.class);
                } else {
                    intent = new Intent(UIUtils.getContext(), ChatListActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UIUtils.getContext().startActivity(intent);
                break;
            case R.id.tv_no_data_prompt:
                // Requests the detail again and returns the screen to its loading state; the
                // result arrives through onLoadSuccess or onLoadError.
                protocol.loadFromNetGet();
                setLoading();
                break;
            default:
        }
    }
}
