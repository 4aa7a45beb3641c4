/*
 * Builds and fills the sections of a second-hand house detail list: each create method inflates a
 * layout, keeps its child views in fields and appends the layout to the shared MergeAdapter, so
 * the call order in createViews is the order on screen. bindListeners sends clicks to the detail
 * fragment, and bindData copies a HouseDetail2 into those views, enabling or disabling each
 * section in the MergeAdapter depending on whether its data is present. Community strategy content
 * arrives separately through setStrategyData, and picture-browse events move the banner through an
 * EventBus subscription. createViews must run before bindListeners and bindData, because both read
 * the view fields it assigns, and the banner listeners read bannerAdapter, which only bindData
 * creates. The constructor registers with EventBus and release unregisters.
 */
package com.framework.component.module.secondhand.detail;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.component.views.webview.WebViewBuilder;
import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.util.StringUtil;
import com.dev.framework.widget.banners.Banner;
import com.dev.framework.widget.banners.BannerPageChangedListener;
import com.dev.framework.widget.banners.BannerPageClickListener;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.chart.ChartUtil;
import com.framework.component.module.community.PictureBrowseEvent;
import com.framework.component.module.community.bean.CommunityStrategyResponseBean;
import com.framework.component.module.homepage.adapter.RecommendHouseAdapter;
import com.framework.component.module.house.view.HouseStyleView;
import com.framework.component.module.util.MergeAdapter;
import com.framework.component.ui.DetailPropertyItemLinearLayout;
import com.framework.component.ui.RecommendAgentItem;
import com.framework.component.ui.communitystrategy.CommunityStrategyLinearLayoutNew;
import com.framework.component.ui.communitystrategy.CommunityStrategyListener;
import com.github.mikephil.charting.charts.LineChart;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.cydetec.sh.android.bean.HouseDetail2;
import com.cydetec.sh.android.constant.TabContant;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondHandViewCreator {

    //detail data
    private HouseDetail2 houseDetail;
    /**
     * Assigned only in setStrategyData; strategyListener reads it when a strategy header, item or
     * "see more" is clicked, so those clicks depend on strategy data having been set first.
     */
    private CommunityStrategyResponseBean strategyResponse;
    /**
     * Backing list passed to recommendHouseAdapter; bindRecommendHouseData adds to this same
     * instance and then notifies the adapter, so the list must not be replaced by a new object.
     */
    private ArrayList<ListBean> recommendHouses;

    private RecommendHouseAdapter recommendHouseAdapter;
    private Activity activity;
    /**
     * Receives every section in creation order; its setViewEnabled calls show or hide a section
     * without removing it, so sections keep their positions.
     */
    private MergeAdapter adapter;

    private String referer;
    /**
     * Created per bindData call in initBanner; hasVideoCover decides whether banner page 0 is a
     * video cover, which shifts every photo index by one.
     */
    private SecondHandHouseBannerAdapter bannerAdapter;

    //views
    private Banner banner;

    private TextView houseNameView;
    private TextView salePriceView;
    private TextView houseLayoutView;
    private TextView areaView;

    private HouseStyleView houseStyleView;

    private TextView communityNameView;
    private TextView avgPriceView;
    private TextView avgPriceUnitView;
    private TextView onSaleView;
    private View lookAllHouseView;
    private TextView introduceView;
    private TextView lookHistoryView;

    private LineChart priceChart;
    private TextView districtView;
    private TextView plateNameView;
    private LLImageView locationImageView;
    private TextView latestMonthView;
    private TextView latestAvgPriceView;

    private CommunityStrategyLinearLayoutNew strategyView;

    //detail property
    private LinearLayout tagsContainer;
    private DetailPropertyItemLinearLayout unitPriceItem;
    private DetailPropertyItemLinearLayout monthPayItem;
    private DetailPropertyItemLinearLayout firstPayItem;
    private DetailPropertyItemLinearLayout orientationItem;
    private DetailPropertyItemLinearLayout decorationItem;
    private DetailPropertyItemLinearLayout houseTypeItem;
    private DetailPropertyItemLinearLayout buildYearItem;
    private DetailPropertyItemLinearLayout floorItem;
    private DetailPropertyItemLinearLayout houseNoItem;
    private DetailPropertyItemLinearLayout subwayItem;
    private DetailPropertyItemLinearLayout elevatorItem;
    private View calculatorView;
    private DetailPropertyItemLinearLayout featureItem;
    private DetailPropertyItemLinearLayout loopLineItem;

    //views
    private View houseStyleContainer;
    private View communityContainer;
    private View strategyContainer;
    private LinearLayout communityLayout;
    private View introduceContainer;
    private View chartContainer;
    private View historyContainer;
    private View locationContainer;
    private View reportContainer;
    private View recommendHouseContainer;
    private LinearLayout agentsLayout;
    private View agentContainer;

    private View reportClickView;
    private View lookHistoryClickView;
    private View introduceClickView;

    /**
     * Strategy clicks open a web page for the matching strategyResponse entry; they rely on
     * setStrategyData having stored a response.
     */
    private CommunityStrategyListener strategyListener = new CommunityStrategyListener() {
        @Override
        public void onHeaderClick() {
            openWebUrl(strategyResponse.getWapUrl());
        }

        @Override
        public void onItemClick(int position) {
            // Each list item is read as CommunityStrategyData; position indexes the same list
            // passed to setStrategies.
            openWebUrl(strategyResponse.getData().get(position).getWapUrl());
        }

        @Override
        public void onSeeMoreClick() {
            onHeaderClick();
        }

        // A null or empty URL does nothing. Style 1 is applied to every URL except those
        // containing the literal marker text checked below.
        private void openWebUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                WebViewBuilder builder = new WebViewBuilder(activity);
                if (!url.contains("gonglue")) {
                    builder.style(1);
                }
                builder.show(url);
            }
        }
    };

    /**
     * Registers with the default EventBus so onEventMainThread receives PictureBrowseEvent;
     * release must be called to unregister, or the bus keeps a reference to this object.
     */
    public SecondHandViewCreator(Activity activity, MergeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        EventBus.getDefault().register(this);
    }

    /**
     * Call once, before bindListeners and bindData. Each create method appends its section to the
     * MergeAdapter, so this order fixes the section order: banner, properties, floor plans,
     * community, strategy, agents, introduction, history, location, chart, recommended houses,
     * report.
     */
    public void createViews() {
        createBannerView();
        createPropertyView();
        createHouseStyleView();
        createCommunityView();
        createStrategyView();
        createAgentView();
        createIntroduceView();
        createHistoryView();
        createLocationView();
        createChartView();
        createRecommendHouseView();
        createReportView();
    }

    /**
     * Most click targets use the fragment as their OnClickListener, so the fragment tells the
     * views apart by id. The banner gets its own listeners that translate page positions into
     * photo indexes.
     */
    public void bindListeners(final SecondHandDetailFragment fragment) {
        bindBannerListeners(fragment);
        bindCalculatorListener(fragment);
        bindCommunityListeners(fragment);
        bindIntroduceListener(fragment);
        bindHistoryListener(fragment);
        bindLocationListener(fragment);
        bindReportListener(fragment);
    }

    /**
     * Rejects null input with a NullPointerException. Each bind step reads only the stored
     * houseDetail and decides for itself whether its section is enabled. Call setReferer before
     * this if agent items need a referer, because bindAgentData reads it here.
     */
    public void bindData(HouseDetail2 houseDetail) {
        if (houseDetail == null) {
            throw new NullPointerException("data is null");
        }
        this.houseDetail = houseDetail;
        initBanner();
        bindPropertyData();
        bindCommunityData();
        bindIntroduceData();
        bindHouseStyleData();
        bindHistoryData();
        bindAgentData();
        bindLocationData();
        bindChartData();
        bindRecommendHouseData();
    }

    private void createBannerView() {
        View view = UIUtils.inflateView(R.layout.view_secondhand_detail_banner);
        banner = (Banner) view.findViewById(R.id.banner_secondhand_detail);
        adapter.addView(view);
    }

    /**
     * Page positions count the video cover when there is one. Example with a video cover: tapping
     * position 0 plays the video, and tapping position 3 opens photo 2. Without a cover, position
     * 3 opens photo 3.
     */
    private void bindBannerListeners(final SecondHandDetailFragment fragment) {
        banner.setOnBannerPageClickListener(new BannerPageClickListener() {
            @Override
            public void onPageClick(int position) {
                // bannerAdapter is read when the event fires, not when the listener is bound, so
                // the adapter from the latest bindData is used.
                if (bannerAdapter.hasVideoCover()) {
                    if (position == 0) {
                        fragment.handleVideoFromBanner();
                    } else {
                        fragment.onPhotoClick(position - 1);
                    }
                } else {
                    fragment.onPhotoClick(position);
                }
            }
        });
        banner.setPageChangeListener(new BannerPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                // The video cover page at position 0 is not reported as a photo display; later
                // pages are shifted down by one, as in the click handler.
                if (bannerAdapter.hasVideoCover()) {
                    if (position > 0) {
                        fragment.trackPhotoDisplay(position - 1);
                    }
                } else {
                    fragment.trackPhotoDisplay(position);
                }
            }

        });
    }

    /**
     * Replaces the banner's adapter and indicator with ones built for the current houseDetail, and
     * passes 0 as the offscreen page limit.
     */
    private void initBanner() {
        bannerAdapter = new SecondHandHouseBannerAdapter(activity, houseDetail);
        banner.setBannerAdapter(bannerAdapter);
        banner.setIndicator(new SecondHandHouseDetailBannerIndicator());
        banner.setOffscreenPageLimit(0);
    }

    private void createPropertyView() {
        View view = UIUtils.inflateView(R.layout.view_secondhand_detail_property);
        houseNameView = (TextView) view.findViewById(R.id.tv_secondhand_detail_house_name);
        salePriceView = (TextView) view.findViewById(R.id.tv_secondhand_detail_sale_price);
        houseLayoutView = (TextView) view.findViewById(R.id.tv_secondhand_detail_huxing);
        areaView = (TextView) view.findViewById(R.id.tv_secondhand_detail_area);
        tagsContainer = (LinearLayout) view.findViewById(R.id.ll_secondhand_detail_container_tags);
        unitPriceItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_unitPrice);
        monthPayItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_yuegong);
        firstPayItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_shoufu);
        orientationItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_orien);
        decorationItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_decoration);
        houseTypeItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_housetype);
        buildYearItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_buildyear);
        floorItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_floor);
        houseNoItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_no);
        subwayItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_subway);
        loopLineItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_loopline);
        elevatorItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_elevator);
        calculatorView = view.findViewById(R.id.ll_secondhand_detail_calculator);
        featureItem = (DetailPropertyItemLinearLayout) view.findViewById(R.id.view_secondhand_detail_property_feature);
        adapter.addView(view);
    }

    /**
     * Clicks on the calculator row go to the fragment's shared onClick.
     */
    private void bindCalculatorListener(SecondHandDetailFragment fragment) {
        calculatorView.setOnClickListener(fragment);
    }

    /**
     * Everything here depends on houseSell; when it is null the whole property section keeps its
     * inflated defaults. Most items are only given text when their value is present, so a missing
     * value leaves the layout's default text rather than clearing it.
     */
    private void bindPropertyData() {
        if (houseDetail.houseSell != null) {
            houseNameView.setText(houseDetail.houseSell.title);
            // The cast drops the fraction rather than rounding, so a showPrice of 356.8 is shown
            // as 356 followed by the unit.
            salePriceView.setText((int) houseDetail.houseSell.showPrice + "万");
            houseLayoutView.setText(houseDetail.houseSell.room + "室" + houseDetail.houseSell.hall + "厅");
            areaView.setText(StringUtil.formatDecimal(houseDetail.houseSell.acreage, 2) + StringUtil.getAreaUnit());

            bindTags(houseDetail.englishTags);

            if (!TextUtils.isEmpty(houseDetail.houseSell.unitPrice)) {
                unitPriceItem.setDetail(houseDetail.houseSell.unitPrice + "元/" + StringUtil.getAreaUnit());
            }
            if (houseDetail.houseSell.monthPay != 0) {
                monthPayItem.setDetail(houseDetail.houseSell.monthPay + "元");
            }
            if (!TextUtils.isEmpty(houseDetail.houseSell.firstPay)) {
                firstPayItem.setDetail(houseDetail.houseSell.firstPay + "万");
            }
            if (!TextUtils.isEmpty(houseDetail.houseSell.face)) {
                orientationItem.setDetail(houseDetail.houseSell.face);
            }
            if (!TextUtils.isEmpty(houseDetail.houseSell.decoration)) {
                decorationItem.setDetail(houseDetail.houseSell.decoration);
            }
            if (!TextUtils.isEmpty(houseDetail.houseSell.propertyUsage)) {
                houseTypeItem.setDetail(houseDetail.houseSell.propertyUsage);
            }
            // Both "0" and an empty or null year count as unknown, so the item is skipped. A year
            // of 1998 shows as 1998 with the year suffix.
            if (!"0".equals(houseDetail.houseSell.buildingYear) && !TextUtils.isEmpty(houseDetail.houseSell.buildingYear)) {
                buildYearItem.setDetail(houseDetail.houseSell.buildingYear + "年");
            }
            // The house number is cityCode followed directly by id, with no separator; it is set
            // only when both parts are present.
            if (!TextUtils.isEmpty(houseDetail.houseSell.cityCode) && !TextUtils.isEmpty(houseDetail.houseSell.id)) {
                houseNoItem.setDetail(houseDetail.houseSell.cityCode + houseDetail.houseSell.id);
            }
            if (!StringUtils.isAllEmpty(houseDetail.houseSell.floorState)) {
                floorItem.setDetail(houseDetail.houseSell.floorState);
            }
            if (!TextUtils.isEmpty(houseDetail.houseSell.liftScale)) {
                elevatorItem.setDetail(houseDetail.houseSell.liftScale);
            }

            if (!TextUtils.isEmpty(houseDetail.houseSell.cycleLine)) {
                loopLineItem.setDetail(houseDetail.houseSell.cycleLine);
            }

            // Unlike the items above, subway and feature are shown or hidden explicitly. The
            // subway text comes from the community property, not from houseSell, so it needs
            // property to be non-null as well.
            if (houseDetail.property != null && !StringUtils.isAllEmpty(houseDetail.property.metroRemark)) {
                subwayItem.setVisibility(View.VISIBLE);
                subwayItem.setDetail(houseDetail.property.metroRemark);
            } else {
                subwayItem.setVisibility(View.GONE);
            }

            String feature = houseDetail.getFeatureString();
            if (!TextUtils.isEmpty(feature)) {
                featureItem.setVisibility(View.VISIBLE);
                featureItem.setDetail(feature);
            } else {
                featureItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty list hides the tag row; otherwise tag views are added by TabContant. The
     * visibility is not set back to VISIBLE here.
     */
    private void bindTags(List<String> tags) {
        if (tags == null || tags.size() == 0) {
            tagsContainer.setVisibility(View.GONE);
        } else {
            TabContant.addTagViews(tagsContainer, tags);
        }
    }

    private void createHouseStyleView() {
        houseStyleContainer = UIUtils.inflateView(activity, R.layout.view_secondhand_detail_huxing);
        houseStyleView = (HouseStyleView) houseStyleContainer.findViewById(R.id.house_style_secondhand_detail);
        adapter.addView(houseStyleContainer);
    }

    /**
     * The floor-plan section is enabled only for a non-empty cellInfoList. A null houseSell still
     * lets the section show, and its id is passed as null.
     */
    private void bindHouseStyleData() {
        if (houseDetail.cellInfoList != null && houseDetail.cellInfoList.size() > 0) {
            adapter.setViewEnabled(houseStyleContainer, true);
            houseStyleView.setData(houseDetail.allowedPhoto, houseDetail.cellInfoList, houseDetail.cellEmp, houseDetail.houseSell == null ? null : houseDetail.houseSell.id, houseDetail.houseCellTip);
        } else {
            adapter.setViewEnabled(houseStyleContainer, false);
        }
    }

    private void createCommunityView() {
        communityContainer = UIUtils.inflateView(R.layout.view_secondhand_detail_community);
        communityLayout = (LinearLayout) communityContainer.findViewById(R.id.ll_secondhand_detail_community);
        communityNameView = (TextView) communityContainer.findViewById(R.id.tv_secondhand_detail_community_name);
        avgPriceView = (TextView) communityContainer.findViewById(R.id.tv_secondhand_detail_avg_price);
        onSaleView = (TextView) communityContainer.findViewById(R.id.tv_secondhand_detail_on_sale);
        avgPriceUnitView = (TextView) communityContainer.findViewById(R.id.tv_secondhand_detail_avg_price_unit);
        lookAllHouseView = communityContainer.findViewById(R.id.tv_secondhand_detail_look_all_house);
        adapter.addView(communityContainer);
    }

    private void bindCommunityListeners(SecondHandDetailFragment fragment) {
        communityLayout.setOnClickListener(fragment);
        lookAllHouseView.setOnClickListener(fragment);
    }

    /**
     * Without property data the whole community section is disabled; the click listeners bound to
     * it stay attached.
     */
    private void bindCommunityData() {
        if (houseDetail.property == null) {
            adapter.setViewEnabled(communityContainer, false);
        } else {
            adapter.setViewEnabled(communityContainer, true);
            communityNameView.setText(houseDetail.property.propertyName);
            // A missing average price shows a placeholder and hides the unit view, so the two
            // views are always switched together.
            if (TextUtils.isEmpty(houseDetail.property.saleAvgPrice)) {
                avgPriceView.setText("--");
                avgPriceUnitView.setVisibility(View.GONE);
            } else {
                avgPriceUnitView.setText("元/" + StringUtil.getAreaUnit());
                avgPriceUnitView.setVisibility(View.VISIBLE);
                avgPriceView.setText("" + houseDetail.property.saleAvgPrice);
            }
            onSaleView.setText("" + houseDetail.property.saleTotal);
        }
    }

    /**
     * The section is added at its fixed place but starts disabled, so it stays hidden until
     * setStrategyData arrives, which may happen before or after bindData.
     */
    private void createStrategyView() {
        strategyContainer = UIUtils.inflateView(R.layout.view_secondhand_detail_community_strategy);
        strategyView = (CommunityStrategyLinearLayoutNew) strategyContainer.findViewById(R.id.community_strategy_secondhand_detail);
        adapter.addView(strategyContainer);
        adapter.setViewEnabled(strategyContainer, false);
        strategyView.setStrategyListener(strategyListener);
    }

    /**
     * Enables the section, stores the response for the click handlers, and hands its data list to
     * the view; item clicks index into this same list. A null strategyBean throws here.
     */
    public void setStrategyData(CommunityStrategyResponseBean strategyBean) {
        adapter.setViewEnabled(strategyContainer, true);
        this.strategyResponse = strategyBean;
        strategyView.setStrategies(strategyBean.getData());
    }

    private void createAgentView() {
        agentContainer = UIUtils.inflateView(R.layout.view_secondhand_detail_recommend_agent);
        agentsLayout = (LinearLayout) agentContainer.findViewById(R.id.ll_secondhand_detail_agents);
        adapter.addView(agentContainer);
    }

    /**
     * Keeps only agents whose status, positionId and display are all 1, and stops after the first
     * three that match. Example: with five agents where the 2nd, 3rd, 4th and 5th match, items are
     * built for the 2nd, 3rd and 4th.
     */
    private void bindAgentData() {
        if (houseDetail.agents == null || houseDetail.agents.size() < 1) {
            adapter.setViewEnabled(agentContainer, false);
        } else {
            adapter.setViewEnabled(agentContainer, true);
            ArrayList<HouseAgentInfo> agents = new ArrayList<>();
            for (HouseAgentInfo agent : houseDetail.agents) {
                if (agent.status == 1 && agent.positionId == 1 && agent.display == 1) {
                    agents.add(agent);
                }
                // The size is checked after each add, so the loop ends as soon as the third match
                // is added and never collects more than three.
                if (agents.size() == 3) {
                    break;
                }
            }
            // Clears items from an earlier bind so agent rows are not duplicated when bindData
            // runs again.
            agentsLayout.removeAllViews();
            for (HouseAgentInfo agent : agents) {
                // Each item receives the house id and community number, or null when houseSell or
                // property is missing, along with the referer and the wechatDegrade flag.
                RecommendAgentItem agentItem = new RecommendAgentItem(activity, houseDetail.houseSell == null ? null : houseDetail.houseSell.id, houseDetail.property == null ? null : houseDetail.property.propertyNo);
                agentItem.setReferer(referer);
                agentItem.bindAgent(agent);
                agentItem.setWeChatDegrade(houseDetail.wechatDegrade);
                agentsLayout.addView(agentItem);
            }
        }
    }

    private void createIntroduceView() {
        introduceContainer = UIUtils.inflateView(R.layout.view_secondhand_detail_introduce);
        introduceView = (TextView) introduceContainer.findViewById(R.id.tv_secondhand_detail_introduce);
        introduceClickView = introduceContainer.findViewById(R.id.ll_secondhand_detail_introduce);
        adapter.addView(introduceContainer);
    }

    private void bindIntroduceListener(SecondHandDetailFragment fragment) {
        introduceClickView.setOnClickListener(fragment);
    }

    /**
     * The introduction section appears only when houseSell has a non-empty ownerDesc.
     */
    private void bindIntroduceData() {
        if (houseDetail.houseSell != null && !TextUtils.isEmpty(houseDetail.houseSell.ownerDesc)) {
            adapter.setViewEnabled(introduceContainer, true);
            introduceView.setText(houseDetail.houseSell.ownerDesc);
        } else {
            adapter.setViewEnabled(introduceContainer, false);
        }
    }

    private void createHistoryView() {
        historyContainer = UIUtils.inflateView(R.layout.view_secondhand_detail_history);
        lookHistoryView = (TextView) historyContainer.findViewById(R.id.tv_secondhand_detail_look_history);
        lookHistoryClickView = historyContainer.findViewById(R.id.ll_secondhand_detail_look_history);
        adapter.addView(historyContainer);
    }

    private void bindHistoryListener(SecondHandDetailFragment fragment) {
        lookHistoryClickView.setOnClickListener(fragment);
    }

    /**
     * The section is shown only when the 90-day viewing count is non-zero. The 7-day count can
     * still be 0 and is then shown as 0.
     */
    private void bindHistoryData() {
        if (houseDetail.houseSell != null && houseDetail.houseSell.lookCount90 != 0) {
            adapter.setViewEnabled(historyContainer, true);
            String countLastWeek = houseDetail.houseSell.lookCount7 + "";
            String countTotal = houseDetail.houseSell.lookCount90 + "";
            String text = String.format("近7天新增%1$s位看房客户，共%2$s位", countLastWeek, countTotal);
            SpannableString ss = new SpannableString(text);
            try {
                // highlight both counts; offsets follow the fixed text around them
                ss.setSpan(new ForegroundColorSpan(-40141), 5, 5 + countLastWeek.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(-40141), 12 + countLastWeek.length(), 12 + countLastWeek.length() + countTotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            lookHistoryView.setText(ss);
        } else {
            adapter.setViewEnabled(historyContainer, false);
        }
    }

    private void createLocationView() {
        locationContainer = UIUtils.inflateView(R.layout.view_secondhand_detail_location);
        districtView = (TextView) locationContainer.findViewById(R.id.tv_secondhand_detail_address_district);
        plateNameView = (TextView) locationContainer.findViewById(R.id.tv_secondhand_detail_address_platename);
        locationImageView = (LLImageView) locationContainer.findViewById(R.id.iv_secondhand_detail_location);
        adapter.addView(locationContainer);
    }

    private void bindLocationListener(SecondHandDetailFragment fragment) {
        locationContainer.setOnClickListener(fragment);
    }

    /**
     * Text fields use string concatenation so a non-string value can be passed to setText.
     */
    private void bindLocationData() {
        if (houseDetail.property == null) {
            adapter.setViewEnabled(locationContainer, false);
        } else {
            adapter.setViewEnabled(locationContainer, true);
            districtView.setText("" + houseDetail.property.districtName);
            plateNameView.setText("" + houseDetail.property.plateName);
            // Builds a static map image URL centred on the community, with a marker at the same
            // longitude,latitude pair and fixed size and zoom.
            String url = "http://api.map.baidu.com/staticimage?center=" + houseDetail.property.longitude + "," + houseDetail.property.latitude + "&width=540&height=405&zoom=17&markers=" + houseDetail.property.longitude + "," + houseDetail.property.latitude;
            // The image is loaded only when both coordinates are non-zero; otherwise the view
            // keeps whatever it showed before.
            if (houseDetail.property.longitude != 0 && houseDetail.property.latitude != 0) {
                locationImageView.loadUrlWithPlaceHolder(url, R.drawable.img_default);
            }
        }
    }

    private void createChartView() {
        chartContainer = UIUtils.inflateView(R.layout.view_secondhand_detail_chart);
        priceChart = (LineChart) chartContainer.findViewById(R.id.chart_second_house_detail);
        latestMonthView = (TextView) chartContainer.findViewById(R.id.tv_secondhand_detail_latest_month);
        latestAvgPriceView = (TextView) chartContainer.findViewById(R.id.tv_secondhand_detail_avg_price_latest);
        adapter.addView(chartContainer);
    }

    /**
     * The chart section depends only on soldPriceData. The plate and community names are passed as
     * null when property is missing, and monthList is expected to be non-null because its size is
     * read directly.
     */
    private void bindChartData() {
        if (houseDetail.soldPriceData != null) {
            adapter.setViewEnabled(chartContainer, true);
            ChartUtil.setupChart(priceChart, houseDetail.soldPriceData, houseDetail.property == null ? null : houseDetail.property.plateName, houseDetail.property == null ? null : houseDetail.property.propertyName);
            ChartUtil.centerChartAnimated(priceChart, houseDetail.soldPriceData.monthList.size());
            latestMonthView.setText("" + houseDetail.soldPriceData.updateMonth);
            // An average of 0 is treated as no data: a placeholder is shown in the grey text
            // colour. Any other value is shown in orange with the per-area unit.
            if (houseDetail.soldPriceData.propertyAvg == 0) {
                latestAvgPriceView.setText("暂无");
                latestAvgPriceView.setTextColor(UIUtils.getColor3(R.color.font_color_999999));
            } else {
                latestAvgPriceView.setTextColor(UIUtils.getColor3(R.color.orange_ff6333));
                latestAvgPriceView.setText(houseDetail.soldPriceData.propertyAvg + "元/" + StringUtil.getAreaUnit());
            }
        } else {
            adapter.setViewEnabled(chartContainer, false);
        }
    }

    /**
     * The header view and the RecommendHouseAdapter are added as separate parts of the
     * MergeAdapter. The adapter's rows therefore follow the header, and they come before the
     * report section added next.
     */
    private void createRecommendHouseView() {
        recommendHouseContainer = UIUtils.inflateView(R.layout.view_secondhand_detail_recommend_house);
        adapter.addView(recommendHouseContainer);

        recommendHouses = new ArrayList<>();
        recommendHouseAdapter = new RecommendHouseAdapter(activity, recommendHouses);
        recommendHouseAdapter.initHistory();
        adapter.addAdapter(recommendHouseAdapter);
    }

    /**
     * Adds the nearby houses to the shared list and refreshes the adapter. The list is added to,
     * not cleared, and the header is disabled when the source list is null or empty.
     */
    private void bindRecommendHouseData() {
        if (houseDetail.nearRecommendHouseList == null || houseDetail.nearRecommendHouseList.size() == 0) {
            adapter.setViewEnabled(recommendHouseContainer, false);
        } else {
            adapter.setViewEnabled(recommendHouseContainer, true);
            recommendHouses.addAll(houseDetail.nearRecommendHouseList);
            recommendHouseAdapter.notifyDataSetChanged();
        }
    }

    private void createReportView() {
        reportContainer = UIUtils.inflateView(R.layout.view_secondhand_detail_report);
        reportClickView = reportContainer.findViewById(R.id.tv_secondhand_detail_report);
        adapter.addView(reportContainer);
    }

    private void bindReportListener(SecondHandDetailFragment fragment) {
        reportClickView.setOnClickListener(fragment);
    }

    /**
     * Returns the banner's bottom edge in its parent's coordinates, which is only meaningful once
     * the banner has been laid out.
     */
    public int getBannerBottom() {
        return banner.getBottom();
    }

    /**
     * Runs on the main thread. Only events whose source is 5 move the banner; others are only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PictureBrowseEvent event) {
        LogUtil.logDebug("onEventMainThread: index = " + event.getIndex());
        if (event.getSource() == 5) {
            // The event index counts photos only, so it is shifted by one when a video cover
            // occupies page 0. For example, photo 2 becomes page 3.
            int i = event.getIndex();
            if (bannerAdapter.hasVideoCover()) {
                i++;
            }
            banner.setCurrentItem(i);
        }
    }

    /**
     * Drops the Activity reference and unregisters from EventBus. The view fields and adapters are
     * kept.
     */
    public void release() {
        activity = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Read by bindAgentData when it builds agent items, so it only affects items built after it is
     * set.
     */
    public void setReferer(String referer) {
        this.referer = referer;
    }
}
