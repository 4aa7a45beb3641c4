/*
 * Fetches second-hand housing market data for a city, district, business circle or community and
 * shows it as a summary card, a monthly report block and several fragment sections. onCreate fills
 * a missing city from stored city info, looks up the views and calls loadData. loadData builds
 * parameters from type, targetId or queryStr, and the network callback hands the body to
 * resultListener. resultListener picks one of three states; on success it stores dataInfo and
 * calls bindData, which copies region from the response and uses it to choose titles, report
 * visibility and which sections get fragments. A search result returned through onActivityResult
 * rewrites type, targetId and queryStr and reloads, while the click handlers read dataInfo, region
 * and the report URLs left by the last successful bind.
 */
package com.torneza.android.datachannel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.datachannel.fragment.AreaDealAvePriceFragment;
import com.torneza.android.datachannel.fragment.AscendDescendRankFragment;
import com.torneza.android.datachannel.fragment.DataChannelRankFragment;
import com.torneza.android.datachannel.fragment.SeeAllHouseDealFragment;
import com.torneza.android.houseevaluation.HouseEvaIndexActivity;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.bean.DataChannelDataInfo;
import com.torneza.bean.MonthReportBean;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanel;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 数据频道二手房
 */
public class SecondHandHouseMarketActivity extends BaseActivity implements View.OnClickListener {
    /**
     * type and targetId come from the intent or a search result and choose the id parameter in
     * buildRequestParams; region is only copied from the response in bindData. queryStr starts
     * empty, but initIntentData sets it to null when the extras have no "data" key.
     */
    private String titleText, queryStr = "", cityId, region, type, targetId;//region城市：city ，行政区：district，商圈：bizcircle，小区：community
    /**
     * Replaced only when a response has errno 0 and non-null data and card, so a failed reload
     * keeps the previous response for the click handlers.
     */
    DataChannelDataInfo dataInfo;
    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_IS_FORMAT_PRICE = "is_format_price";
    /**
     * Request code for the search screen; onActivityResult does not compare it.
     */
    private static final int REQUEST_SEARCH = 200;//选择搜索结果 搜索界面
    /**
     * The three states are chosen by resultListener and rendered by showState.
     */
    private static final int STATE_NO_NET = 0;
    private static final int STATE_NO_DATA = 1;
    private static final int STATE_SUCCESS = 2;
    public static final int defaultCityId = 440300;
    private CommonEmptyPanel emptyPanel;
    private LinearLayout cardLayout;
    private RelativeLayout contentLayout, reportLayout, mainUnitLayout, bottomLayout1, bottomLayout2, bottomLayout3, schemeLayout;
    private FrameLayout priceTrendContainer, rankContainer, dealContainer, supplyContainer;
    private ImageView backButton, bottomArrow1, bottomArrow2, bottomArrow3, mainUnitArrow, reportIcon;
    private MyTextView mainTitleView, mainUnitTitleView, mainNumView, monthRatioView, bottomTitleView1, bottomTitleView2, bottomTitleView3,
            bottomNumView1, bottomNumView2, bottomNumView3, mainUnitView;
    private String detailUrl;//月报跳转的
    private String listUrl;
    private DataChannelRankFragment priceRankFragment;//供求关系、各区房价 fragment

    private TextView titleView, reportTimeView, reportContentView, reportLinkView;

    /**
     * Read once in onCreate; it is the gap between the month ratio text and its arrow icon.
     */
    private int drawablePadding;
    private LinearLayout loadingLayout;
    private AreaDealAvePriceFragment areaDealFragment;
    private AscendDescendRankFragment rankFragment;
    private SeeAllHouseDealFragment seeAllDealFragment;

    @Override
    protected void initIntentData(Bundle extras) {
        // Keys match those written by start(); a missing key makes the field null, not empty.
        if (extras != null) {
            queryStr = extras.getString("data");
            targetId = extras.getString("id");
            type = extras.getString("type");
            cityId = extras.getString("cityId");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BootTimeUtil.logStart(SecondHandHouseMarketActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_hand_house_market);
        // This title is a fallback only, because bindData overwrites titleText for every known
        // region.
        if (TextUtils.isEmpty(queryStr)) {
            titleText = sharedPreferencesFactory.getCityInfo().cityName;
        }
        if (TextUtils.isEmpty(cityId)) {
            cityId = sharedPreferencesFactory.getCityInfo().cityId;
        }
        drawablePadding = getResources().getDimensionPixelSize(R.dimen.dc_card_padding);
        // Views must be looked up before loadData, which touches emptyPanel, loadingLayout and
        // contentLayout right away.
        initViews();
        loadData();

    }

    @Override
    public String getUICode() {
        return "fangjia";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the view references that loadData, setLoading, showState and onClick depend on.
     */
    private void initViews() {
        // 返回按钮
        backButton = (ImageView) this.findViewByIdExt(R.id.btn_base_return);
        backButton.setOnClickListener(this);

        //主布局
        contentLayout = (RelativeLayout) this.findViewByIdExt(R.id.content_layout);

        //空界面(加载数据失败页面)
        emptyPanel = (CommonEmptyPanel) this.findViewByIdExt(R.id.common_empty_panel);
        loadingLayout = (LinearLayout) this.findViewByIdExt(R.id.ll_common_loading);
        // The retry button handled in onClick is btn_retry, so that is the id that triggers a
        // reload.
        emptyPanel.setOnClickListener(this);

        this.findViewByIdExt(R.id.btn_search).setOnClickListener(this);////点击搜索  跳转至搜索界面
        priceTrendContainer = (FrameLayout) this.findViewByIdExt(R.id.ll_price_trend);//区域房价

        rankContainer = (FrameLayout) this.findViewByIdExt(R.id.ll_rank);//涨跌榜
        dealContainer = (FrameLayout) this.findViewByIdExt(R.id.ll_deal);//成交历史

        supplyContainer = (FrameLayout) this.findViewByIdExt(R.id.ll_supply);//供求关系
        reportLayout = (RelativeLayout) this.findViewByIdExt(R.id.ll_report);//月报

        // The house evaluation entry depends on the current city config; when it is off, the
        // border and the container are hidden and no click listener is attached to the button.
        if (CityConfigCacheHelper.getInstance().hasEvaluate()) {
            findViewByIdExt(R.id.btn_evaluation).setOnClickListener(this);//房屋评估
        } else {
            findViewById(R.id.v_border_house_evaluate).setVisibility(View.GONE);
            findViewByIdExt(R.id.ll_house_evaluate).setVisibility(View.GONE);
        }

        // Its visibility is decided after data arrives, in updateSchemeVisibility.
        schemeLayout = (RelativeLayout) this.findViewByIdExt(R.id.ll_data_channel_scheme);
        schemeLayout.setOnClickListener(this);
    }

    /**
     * These three checks return constant true, so the show methods always take their show branch.
     */
    private boolean canShowAreaDeal() {
        return true;//目前没有配置开关
    }

    private boolean canShowRank() {
        return true;//目前没有配置开关
    }


    private boolean canShowSeeAll() {
        return true;//目前没有配置开关
    }


    /**
     * A null body counts as no network; a body with errno other than 0 or missing data or card
     * counts as no data. For example, errno 0 with card null gives STATE_NO_DATA, and the empty
     * panel shows the failure text with queryStr.
     */
    OnPostResultListener<BaseResultDataInfo<DataChannelDataInfo>> resultListener = new OnPostResultListener<BaseResultDataInfo<DataChannelDataInfo>>() {

        @Override
        public void onPostResult(BaseResultDataInfo<DataChannelDataInfo> result) {
            // Once the activity is finishing, the result is dropped and no view is touched.
            if (isFinishing()) {
                return;
            }
            // Only the loading view is hidden here; showState then decides between content and the
            // empty panel.
            setLoading(false);
            int state = STATE_NO_NET;
            if (result != null) {
                state = STATE_NO_DATA;
                if (result.errno == 0 && result.data != null && result.data.card != null) {
                    state = STATE_SUCCESS;
                    dataInfo = result.data;
                    if (dataInfo != null) {
                        bindData();
                        state = STATE_SUCCESS;
                    }
                }
            } else {
                state = STATE_NO_NET;
            }
            // Runs after bindData so contentLayout becomes visible only once it is filled.
            showState(state);
        }
    };

    /**
     * Offline, it shows the no-network panel without sending a request. Online, setLoading(true)
     * also hides the content, and only the response body reaches resultListener.
     */
    private void loadData() {
        if (Tools.isNetworkAvailable(this)) {
            emptyPanel.setVisibility(View.GONE);
            setLoading(true);

            APIService.createService(NetApiService.class)
                    .getDataChannelData(buildRequestParams())
                    .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<DataChannelDataInfo>>() {

                        @Override
                        public void onResponse(BaseResultDataInfo<DataChannelDataInfo> response, Response<?> response2, Throwable exception) {
                            // The raw response and exception are dropped, so any failure that
                            // leaves the body null is shown as no network.
                            resultListener.onPostResult(response);
                        }
                    });
        } else {
            emptyPanel.setVisibility(View.VISIBLE);
            emptyPanel.setState(CommonEmptyPanel.StateType.NO_NET);
            contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * @param queryStr    搜索关键字
     * @param targetId    查询的id
     * @param requestCity 查询的城市
     */
    public static void start(Context context, String queryStr, String targetId, String requestCity) {
        Bundle extras = new Bundle();
        extras.putString("data", queryStr);
        extras.putString("type", "community");
        extras.putString("id", targetId);
        extras.putString("cityId", TextUtils.isEmpty(requestCity) ? String.valueOf(CityConfigCacheHelper.getInstance().getCurrentCityId()) : requestCity);
        ((BaseActivity) context).goToOthers(SecondHandHouseMarketActivity.class, extras);
    }

    /**
     * city_id is always sent. Example: type "bizcircle" with targetId "7" gives city_id plus
     * bizcircle_id=7. Type "none_group_type" with queryStr "abc" gives city_id plus query_str=abc.
     * An unknown type with a non-empty targetId sends only city_id, because the query_str branch
     * is skipped.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("city_id", cityId);
        if (!TextUtils.isEmpty(type) && !type.equals("none_group_type") && !TextUtils.isEmpty(targetId)) {
            switch (type) {
                case "community":
                    if (targetId != null) {
                        params.put("community_id", targetId);//"小区id";
                    }
                    break;
                case "bizcircle":
                    if (targetId != null) {
                        params.put("bizcircle_id", targetId);//"商圈id";
                    }
                    break;
                case "district":
                    if (targetId != null) {
                        params.put("district_id", targetId);//"行政区id";
                    }
                    break;
                default:
                    break;
            }
        } else if (queryStr != null) {
            params.put("query_str", queryStr);//"小区名 or 行政区 or 商圈 or 小区";
        }
        return params;
    }


    /**
     * region must be set first, since the titles, shouldShowPriceTrend and getNextRegionLevel all
     * read it. A region outside the four known values leaves titleText and the report block as
     * they were.
     */
    final void bindData() {
        region = dataInfo.region;
        if ("city".equals(region)) {
            titleText = getResources().getString(R.string.app_title);
            reportLayout.setVisibility(View.GONE);//没有月报
        } else if ("district".equals(region)) {
            titleText = getResources().getString(R.string.app_title_area);
            reportLayout.setVisibility(View.GONE);//没有月报
        } else if ("bizcircle".equals(region)) {
            titleText = getResources().getString(R.string.app_title_bd);
            reportLayout.setVisibility(View.GONE);//没有月报
        } else if ("community".equals(region)) {
            titleText = getResources().getString(R.string.app_title_xq);
            // Only a community can show the monthly report, and only when hasReport passes.
            if (hasReport()) {
                reportLayout.setVisibility(View.VISIBLE);//有月报
            } else {
                reportLayout.setVisibility(View.GONE);//没有月报
            }

        }

        if (dataInfo.card != null) {
            bindCard(dataInfo.card);
        }

        // Runs whether or not card is present, and fills the supply and price trend section.
        showPriceTrend(dataInfo);
        // The title is card.month followed by the region's suffix. With a null month it is only
        // the suffix; with an unknown region it is only the month.
        if (dataInfo.card != null && dataInfo.trade_price_avg != null && dataInfo.trade_price_avg.size() > 0) {
            StringBuilder sb = new StringBuilder();
            if (dataInfo.card.month != null) {
                sb.append(dataInfo.card.month);
            }
            if ("city".equals(region)) {
                sb.append(getString(R.string.price_title));
            } else if ("district".equals(region)) {
                sb.append(getString(R.string.area_ave_price_title));
            } else if ("bizcircle".equals(region)) {
                sb.append(getString(R.string.business_ave_price_title));
            } else if ("community".equals(region)) {
                sb.append(getString(R.string.community_ave_price_title));
            }
            showAreaDealFragment(sb.toString());
        } else {
            priceTrendContainer.setVisibility(View.GONE);
        }


        // The rank section is hidden when the switch is off or both lists are empty.
        if (hasTopList()) {
            showTopListFragment();
        } else {
            rankContainer.setVisibility(View.GONE);
        }

        // The deal list is shown whenever a card exists.
        if (dataInfo.card != null) {
            showSeeAllDealFragment();
        } else {
            dealContainer.setVisibility(View.GONE);
        }

        // Paired with logStart in onCreate, so the measured time includes the first successful
        // bind.
        BootTimeUtil.logEnd(SecondHandHouseMarketActivity.class.getSimpleName());

        // Report text is filled whenever report_desc exists, even if reportLayout was hidden
        // above.
        bindReportDesc(dataInfo);
        updateSchemeVisibility();
    }

    /**
     * A missing model_switch counts as enabled, and top_list 0 disables the section. Otherwise it
     * needs at least one non-empty list, either rising or falling.
     */
    private boolean hasTopList() {
        //首先根据“涨跌榜”开关进行判断，然后再根据数据进行判断
        return (dataInfo.model_switch == null || dataInfo.model_switch.top_list != 0) &&
                ((dataInfo.top_list != null && dataInfo.top_list.trans_price_up != null && dataInfo.top_list.trans_price_up.data != null && dataInfo.top_list.trans_price_up.data.size() > 0)
                || (dataInfo.top_list != null && dataInfo.top_list.trans_price_down != null && dataInfo.top_list.trans_price_down.data != null && dataInfo.top_list.trans_price_down.data.size() > 0));

    }


    /**
     * Unlike hasTopList, a missing model_switch means no report; report_desc must be exactly 1 and
     * report data must exist.
     */
    private boolean hasReport() {
        return dataInfo.card != null && dataInfo.model_switch != null
                && 1 == dataInfo.model_switch.report_desc && dataInfo.report_desc != null;

    }

    //最新月报
    private void bindReportDesc(DataChannelDataInfo dataDetail) {
        if (dataDetail == null || dataDetail.report_desc == null) {
            return;
        }
        titleView = (TextView) this.findViewByIdExt(R.id.tv_title);
        reportTimeView = (TextView) this.findViewByIdExt(R.id.tv_report_time);
        reportContentView = (TextView) this.findViewByIdExt(R.id.report_content_textView);
        reportIcon = (ImageView) this.findViewByIdExt(R.id.report_arrow_imageView);
        reportLinkView = (TextView) this.findViewByIdExt(R.id.view_total_report);

        reportIcon.setOnClickListener(this);
        titleView.setOnClickListener(this);
        reportLinkView.setOnClickListener(this);
        reportContentView.setOnClickListener(this);
        reportTimeView.setOnClickListener(this);//以上是整个月报区域都可以点击到进入月报

        MonthReportBean report = dataDetail.report_desc;
        titleView.setText(dataDetail.card.display_name);
        // The report time is substituted into the date template string.
        reportTimeView.setText(Tools.format(getString(R.string.report_title_date_tip), new Object[]{report.getTime()}));
        reportContentView.setText(buildReportText(report, mContext));
        detailUrl = report.getDetailUrl();
        listUrl = report.getListUrl();

    }


    /**
     * Joins four parts with no separator. A month-on-month value of 0 uses the "equal" text;
     * otherwise its sign picks the raise or fall word and its absolute value fills the number, so
     * -2.5 reads as a fall of 2.5. A zero transaction or listing count uses the matching
     * empty-count string.
     */
    private String buildReportText(MonthReportBean bean, Context context) {
        String totalPriceString = String.format(UIUtils.getString(R.string.report_trans_price),
                bean.getTotalTransPrice());
        String totalPercentageString = bean.getMomTotalTransPrice() == 0.0f ?
                UIUtils.getString(R.string.report_trans_price_change_huanbi_eqaul) :
                String.format(UIUtils.getString(R.string.report_trans_price_change_huanbi),
                        context.getString(bean.getMomTotalTransPrice() > 0.0f ? R.string.raise : R.string.fall),
                        Math.abs(bean.getMomTotalTransPrice()));
        String transAmountString = (bean.getTotalTransAmount() == 0 ?
                UIUtils.getString(R.string.report_trans_amount_null) :
                String.format(UIUtils.getString(R.string.report_trans_amount), bean.getTotalTransAmount()));
        String referAmountString = bean.getTotalListedAmount() == 0 ?
                UIUtils.getString(R.string.report_listed_amount_null) :
                String.format(UIUtils.getString(R.string.report_listed_amount), bean.getTotalListedAmount());
        return totalPriceString + totalPercentageString + transAmountString +
                referAmountString;
    }

    /**
     * Looks up the card views on each bind, then resets them. Bottom slots and help arrows only
     * turn visible when data is present, so the reset has to follow the lookups.
     */
    private void bindCard(final DataChannelDataInfo.DataCard card) {
        cardLayout = (LinearLayout) this.findViewByIdExt(R.id.ll_card);

        mainTitleView = (MyTextView) this.findViewByIdExt(R.id.tv_card_maintitle);
        mainUnitLayout = (RelativeLayout) this.findViewByIdExt(R.id.ll_main_unit);
        mainUnitTitleView = (MyTextView) this.findViewByIdExt(R.id.tv_card_maintitle_unit);
        mainNumView = (MyTextView) this.findViewByIdExt(R.id.tv_card_mainnum);
        mainUnitView = (MyTextView) this.findViewByIdExt(R.id.tv_card_mainnum_unit);
        monthRatioView = (MyTextView) this.findViewByIdExt(R.id.tv_card_num_desc);

        bottomTitleView1 = (MyTextView) this.findViewByIdExt(R.id.tv_card_thirdnum_desc1);
        bottomNumView1 = (MyTextView) this.findViewByIdExt(R.id.tv_card_thirdtitle1);
        bottomTitleView2 = (MyTextView) this.findViewByIdExt(R.id.tv_card_thirdnum_desc2);
        bottomNumView2 = (MyTextView) this.findViewByIdExt(R.id.tv_card_thirdtitle2);
        bottomTitleView3 = (MyTextView) this.findViewByIdExt(R.id.tv_card_thirdnum_desc3);
        bottomNumView3 = (MyTextView) this.findViewByIdExt(R.id.tv_card_thirdtitle3);

        bottomLayout1 = (RelativeLayout) this.findViewByIdExt(R.id.ll_third_num1);
        bottomLayout2 = (RelativeLayout) this.findViewByIdExt(R.id.ll_third_num2);
        bottomLayout3 = (RelativeLayout) this.findViewByIdExt(R.id.ll_third_num3);

        bottomArrow1 = (ImageView) this.findViewByIdExt(R.id.iv_help_tip1);
        bottomArrow2 = (ImageView) this.findViewByIdExt(R.id.iv_help_tip2);
        bottomArrow3 = (ImageView) this.findViewByIdExt(R.id.iv_help_tip3);

        mainUnitArrow = (ImageView) this.findViewByIdExt(R.id.iv_help_tip);

        mainTitleView.setText(card.display_name);

        resetCardViews();

        // The help arrow and tap-to-explain dialog appear only when the main unit has a non-empty
        // desc.
        if (card.main_unit != null) {
            mainUnitTitleView.setText(card.main_unit.title);
            if (!TextUtils.isEmpty(card.main_unit.desc)) {
                mainUnitArrow.setVisibility(View.VISIBLE);
                mainUnitLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPromptDialog(getResources().getString(R.string.help_title), card.main_unit.desc);
                    }
                });
            }
            mainNumView.setText(card.main_unit.num);
            mainUnitView.setText(card.main_unit.unit);
        }
        // If the ratio unit is missing or has an empty title, the text stays empty from
        // resetCardViews.
        if (card.deal_month_ratio_unit != null && !TextUtils.isEmpty(card.deal_month_ratio_unit.title)) {
            monthRatioView.setText(card.deal_month_ratio_unit.title);
            Drawable drawable;
            // A positive tag shows an up arrow, zero shows no icon, and a negative tag shows a
            // down arrow. setBounds is required because setCompoundDrawables uses the drawable's
            // existing bounds.
            if (card.deal_month_ratio_unit.tag > 0) {
                drawable = getResources().getDrawable(R.drawable.home_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                monthRatioView.setCompoundDrawablePadding(drawablePadding);
                monthRatioView.setCompoundDrawables(null, null, drawable, null);
            } else if (card.deal_month_ratio_unit.tag == 0) {
                monthRatioView.setCompoundDrawables(null, null, null, null);
            } else {
                drawable = getResources().getDrawable(R.drawable.home_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                monthRatioView.setCompoundDrawablePadding(drawablePadding);
                monthRatioView.setCompoundDrawables(null, null, drawable, null);
            }
        }

        // The first three bottom units fill three fixed slots, and any further entries are
        // ignored. With two units, slots 1 and 2 are shown and slot 3 stays INVISIBLE, so it keeps
        // its space.
        if (CollectionUtils.isNotEmpty(card.bottom_unit)) {
            final DataChannelDataInfo.BottomUnitBean bean = card.bottom_unit.get(0);
            bottomLayout1.setVisibility(View.VISIBLE);
            bottomTitleView1.setText(bean.title);
            if (!TextUtils.isEmpty(bean.desc)) {
                bottomArrow1.setVisibility(View.VISIBLE);
                bottomLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPromptDialog(getResources().getString(R.string.help_title), bean.desc);
                    }
                });
            }
            bottomNumView1.setText(bean.num);
        }

        if (CollectionUtils.isNotEmpty(card.bottom_unit) && card.bottom_unit.size() >= 2) {
            final DataChannelDataInfo.BottomUnitBean bean = card.bottom_unit.get(1);
            bottomLayout2.setVisibility(View.VISIBLE);
            bottomTitleView2.setText(bean.title);
            if (!TextUtils.isEmpty(bean.desc)) {
                bottomArrow2.setVisibility(View.VISIBLE);
                bottomLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPromptDialog(getResources().getString(R.string.help_title), bean.desc);
                    }
                });
            }
            bottomNumView2.setText(bean.num);
        }

        if (CollectionUtils.isNotEmpty(card.bottom_unit) && card.bottom_unit.size() >= 3) {
            final DataChannelDataInfo.BottomUnitBean bean = card.bottom_unit.get(2);
            bottomLayout3.setVisibility(View.VISIBLE);
            bottomTitleView3.setText(bean.title);
            if (!TextUtils.isEmpty(bean.desc)) {
                bottomArrow3.setVisibility(View.VISIBLE);
                bottomLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPromptDialog(getResources().getString(R.string.help_title), bean.desc);
                    }
                });
            }
            bottomNumView3.setText(bean.num);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE so the card layout keeps its shape, and clears listeners so
     * a rebind with no desc cannot show the previous help text.
     */
    private void resetCardViews() {
        mainUnitArrow.setVisibility(View.INVISIBLE);
        mainUnitLayout.setOnClickListener(null);
        monthRatioView.setText("");
        monthRatioView.setCompoundDrawables(null, null, null, null);
        bottomLayout1.setVisibility(View.INVISIBLE);
        bottomArrow1.setVisibility(View.INVISIBLE);
        bottomLayout1.setOnClickListener(null);
        bottomLayout2.setVisibility(View.INVISIBLE);
        bottomArrow2.setVisibility(View.INVISIBLE);
        bottomLayout2.setOnClickListener(null);
        bottomLayout3.setVisibility(View.INVISIBLE);
        bottomArrow3.setVisibility(View.INVISIBLE);
        bottomLayout3.setOnClickListener(null);
    }


    /**
     * Passes the average-price list, the card ids, the current region, the next region level and
     * the trade_price_avg switch to the fragment.
     */
    private void showAreaDealFragment(String cardTitle) {
        if (canShowAreaDeal()) {
            areaDealFragment = AreaDealAvePriceFragment.newInstance(dataInfo.trade_price_avg, cardTitle, dataInfo.card.district_id, dataInfo.card.bizcircle_id,
                    dataInfo.card.community_id, region, getNextRegionLevel(), isTradePriceAvgEnabled());
            priceTrendContainer.setVisibility(View.VISIBLE);
            replaceFragment(R.id.ll_price_trend, areaDealFragment, false);
        } else {
            priceTrendContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Requires the switch to be exactly 1; a missing model_switch gives false here, while
     * price_trend defaults to enabled.
     */
    private boolean isTradePriceAvgEnabled() {
        return dataInfo.model_switch != null
                && dataInfo.model_switch.trade_price_avg == 1;
    }

    private void showTopListFragment() {
        if (canShowRank()) {
            // display_name is passed twice, together with community_id and schema.
            rankFragment = AscendDescendRankFragment.newInstance(dataInfo.top_list, dataInfo.card.display_name, dataInfo.card.community_id, dataInfo.card.display_name, dataInfo.card.schema);
            rankContainer.setVisibility(View.VISIBLE);
            replaceFragment(R.id.ll_rank, rankFragment, false);
        } else {
            rankContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The entry is shown when schema is non-empty, or when both community_id and display_name are
     * non-empty. With no card, its visibility is not touched.
     */
    private void updateSchemeVisibility() {
        if (dataInfo != null && dataInfo.card != null) {
            DataChannelDataInfo.DataCard card = dataInfo.card;
            if (TextUtils.isEmpty(card.schema)) {
                if (TextUtils.isEmpty(card.community_id) || TextUtils.isEmpty(card.display_name)) {
                    //schema为空，且小区Id或者小区名称为空时不显示
                    schemeLayout.setVisibility(View.GONE);
                } else {
                    schemeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                schemeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openScheme() {
        if (dataInfo != null && dataInfo.card != null) {
            DataChannelDataInfo.DataCard card = dataInfo.card;
            // card.schema is passed unchanged, even when it is empty.
            UrlSchemeUtils.openUrl(card.schema, this);
        }
    }

    private void showSeeAllDealFragment() {
        if (canShowSeeAll()) {
            seeAllDealFragment = SeeAllHouseDealFragment.newInstance(dataInfo.card, queryStr);
            replaceFragment(R.id.ll_deal, seeAllDealFragment, false);
        } else {
            dealContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Turning loading on hides both other panels; turning it off hides only the loading view, so
     * the caller must then call showState.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingLayout.setVisibility(View.VISIBLE);
            emptyPanel.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("ShowToast")
    public void onClick(View v) {
        // The report title and arrow open listUrl. The report content, time and "view all" link
        // open detailUrl, and both URLs are set by bindReportDesc.
        switch (v.getId()) {
            case R.id.btn_base_return:
                this.finish();
                break;
            case R.id.btn_retry:
                loadData();
                break;
            case R.id.btn_search: {//点击搜索  跳转至搜索界面
                Bundle data = new Bundle();
                data.putString("from", "SecondHandHouseMarketActivity");
                // The "from" extra tags the request; the chosen suggestion comes back through
                // onActivityResult.
                goToOthersForResult(SearchDataChannelSuggestActivity.class, data, REQUEST_SEARCH);
            }
            break;
            case R.id.tv_title://
            case R.id.report_arrow_imageView://
                JsBridgeWebViewActivity.open(mContext, listUrl);
                break;
            case R.id.report_content_textView://月报内容区域
            case R.id.tv_report_time://
            case R.id.view_total_report://最新月报
                JsBridgeWebViewActivity.open(mContext, detailUrl);
                break;
            case R.id.btn_evaluation://房屋评估
                Bundle evaluateBundle = new Bundle();
                evaluateBundle.putInt("id", 15);
                String communityName = "";
                String communityId = "";
                // The community name and id are passed only for a community region with both
                // values non-empty; otherwise the evaluation screen gets empty strings.
                if ("community".equals(region)) {
                    if (dataInfo != null && dataInfo.card != null) {
                        if (!TextUtils.isEmpty(dataInfo.card.display_name)
                                && !TextUtils.isEmpty(dataInfo.card.community_id)) {
                            communityName = dataInfo.card.display_name;
                            communityId = dataInfo.card.community_id;
                        }
                    }
                }
                startActivity(HouseEvaIndexActivity.createIntent(this, "15", communityId, communityName));
                break;
            case R.id.ll_data_channel_scheme:
                openScheme();
                break;

        }
    }

    /**
     * sales and supply rank
     */
    private void showPriceTrend(DataChannelDataInfo dataInfo) {
        boolean isPriceTrendEnabled = true;
        if (dataInfo.model_switch != null) {
            isPriceTrendEnabled = dataInfo.model_switch.price_trend == 1;
        }

        if (dataInfo.supply_demand_trend == null && dataInfo.price_trend == null
                || !shouldShowPriceTrend(isPriceTrendEnabled)) {
            supplyContainer.setVisibility(View.GONE);
        } else {
            priceRankFragment = DataChannelRankFragment.newInstance(dataInfo.price_trend, dataInfo.supply_demand_trend,
                    region, isPriceTrendEnabled);
            supplyContainer.setVisibility(View.VISIBLE);
            replaceFragment(R.id.ll_supply, priceRankFragment, false);
        }
    }

    /**
     * City, community and null regions, plus isBeijing(), all bypass the switch; it only matters
     * for district and business circle.
     */
    private boolean shouldShowPriceTrend(boolean isPriceTrendEnabled) {
        return MyApplication.getInstance().isBeijing() || region == null || region.equals("city")
                || "community".equals(region)
                || isPriceTrendEnabled;
    }

    /**
     * The no-data message formats queryStr into the failure string, and that value may be null
     * after a start without "data".
     */
    private void showState(int state) {
        switch (state) {
            case STATE_NO_DATA:
                emptyPanel.setVisibility(View.VISIBLE);
                emptyPanel.setState(CommonEmptyPanel.StateType.NO_DATA);
                emptyPanel.setContent(Tools.format(getResources().getString(R.string.failed), new String[]{queryStr}));
                contentLayout.setVisibility(View.GONE);
                break;
            case STATE_NO_NET:
                emptyPanel.setVisibility(View.VISIBLE);
                emptyPanel.setState(CommonEmptyPanel.StateType.NO_NET);
                contentLayout.setVisibility(View.GONE);
                break;
            case STATE_SUCCESS:
                emptyPanel.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Wraps the text as one prompt item of type 2 and shows it with the platform fragment manager.
     */
    private void showPromptDialog(String title, String desc) {
        List<PromptDialogItemBean> list = new ArrayList<PromptDialogItemBean>();

        PromptDialogItemBean promptDialogItemBean = new PromptDialogItemBean();
        promptDialogItemBean.content = desc;
        promptDialogItemBean.type = 2;
        list.add(promptDialogItemBean);

        BasePromptDialogFragment promptDialogFragment = BasePromptDialogFragment.newInstance(title, list);
        promptDialogFragment.show(getFragmentManager(), "prompt_dialog_tag");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle extras) {
        // Resets type to "none_group_type", so plain typed text is sent as query_str. A suggestion
        // item replaces the text and is checked for district, then business circle, then community
        // ids, with the last key found winning; an item with both districtId and communityId
        // becomes a community query. It reloads only when queryStr is non-empty.
        if (resultCode == 0 && extras != null) {
            queryStr = extras.getString("data");
            type = "none_group_type";
            SearchCommunitySuggestItem item = (SearchCommunitySuggestItem) extras.getSerializable("sug_data");
            if (item != null) {
                queryStr = item.text;
                if (item.value != null) {
                    if (item.value.containsKey("districtId")) {
                        targetId = item.value.get("districtId");
                        type = "district";
                    }
                    if (item.value.containsKey("bizcircleId")) {
                        targetId = item.value.get("bizcircleId");
                        type = "bizcircle";
                    }
                    if (item.value.containsKey("communityId")) {
                        targetId = item.value.get("communityId");
                        type = "community";
                    }
                }
            }

            if (!TextUtils.isEmpty(queryStr)) {
                loadData();
            }
        }
    }

    /**
     * Maps each region to the level below it: city to district, district to business circle, and
     * both business circle and community to community. Any other value, or no region, gives null.
     */
    public String getNextRegionLevel() {
        if (!TextUtils.isEmpty(region)) {
            if (region.equals("city")) {//下级行政区
                return "district";
            } else if (region.equals("district")) {//下级商圈
                return "bizcircle";
            } else if (region.equals("bizcircle") || region.equals("community")) {//下级小区
                return "community";
            }
        }
        return null;
    }


}
