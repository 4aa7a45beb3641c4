/*
 * Shows one residential community's detail page as a single scrolling list assembled from a
 * MergeAdapter of section views, each section paired with a blank spacer view. onCreate builds
 * every section up front, and onFirstResume then fires three independent requests: detail,
 * strategy and building distribution. The detail response decides between the content and error
 * states and fills most sections; the other two responses toggle only their own sections, so they
 * may arrive in any order. Scroll offsets drive the title bar style and recentre the market trend
 * chart, and title-bar callbacks trigger back navigation or sharing.
 */
package com.module.house.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bean.community.BuildingDistributionData;
import com.bean.community.BuildingDistributionResponse;
import com.bean.community.PropertyAnalysisDataSet;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.widget.banners.Banner;
import com.dev.framework.widget.banners.BannerPageClickListener;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.community.PictureBrowseEvent;
import com.framework.component.module.community.bean.CommunityDetailData;
import com.framework.component.module.community.bean.CommunityStrategyResponseBean;
import com.framework.component.module.community.share.CommunityShareInfo;
import com.framework.component.module.homepage.view.ObservableListView;
import com.framework.component.module.util.MergeAdapter;
import com.framework.component.module.util.SocialShareAction;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.ViewPagerActivity;
import com.cydetec.sh.android.bean.CommunityDetailBean;
import com.cydetec.sh.android.bean.CommunityProperty;
import com.cydetec.sh.android.bean.HouseImageInfo;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.house.community.adapter.CommunityDetailBannerAdapter;
import com.module.house.community.adapter.RoundCornerRectIndicator;
import com.module.house.community.container.CommunityDetailHousesContainer;
import com.module.house.community.container.CommunityDetailLatestTradeContainer;
import com.module.house.community.container.CommunityDetailNearByContainer;
import com.module.house.community.view.BuildingDistributionView;
import com.module.house.community.view.CommunityDetailBlankView;
import com.module.house.community.view.CommunityDetailBottomBar;
import com.module.house.community.view.CommunityDetailInfoView;
import com.module.house.community.view.CommunityDetailLocationMapView;
import com.module.house.community.view.CommunityDetailMarketTrendView;
import com.module.house.community.view.CommunityDetailTitleBarStyle;
import com.module.house.community.view.CommunityStrategySectionView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityDetailActivity extends BaseActivity implements View.OnClickListener,
		BannerPageClickListener,
		ObservableListView.OnScrollInstanceListener,
		CommunityDetailTitleBarStyle.OnCommunityDetailTitleBarListener{
	public static final String EXTRA_PROPERTY_NO = "propertyNo";
	public static final String EXTRA_PROPERTY_NAME = "propertyName";

	/**
	 * Substituted for the real offset whenever the scroll callback reports a type other than 0, so
	 * the title bar is driven to its fully scrolled style.
	 */
	private final int maxScrollOffset = 2000;
	private CommunityDetailTitleBarStyle titleBar;
	private ObservableListView listView;
	private View bannerHeader;//banner根view
	private Banner banner;
	private CommunityDetailInfoView infoView;
	private CommunityDetailBlankView distributionBlankView;
	private BuildingDistributionView distributionView;
	private CommunityDetailBlankView strategyBlankView;
	private CommunityStrategySectionView strategyView;
	private CommunityDetailBlankView marketTrendBlankView;
	private CommunityDetailMarketTrendView marketTrendView;
	private CommunityDetailBlankView housesBlankView;
	private CommunityDetailHousesContainer housesContainer;
	private CommunityDetailBlankView tradeBlankView;
	private CommunityDetailLatestTradeContainer latestTradeContainer;
	private CommunityDetailBlankView locationBlankView;
	private CommunityDetailLocationMapView locationMapView;
	private CommunityDetailBlankView nearByBlankView;
	private CommunityDetailNearByContainer nearByContainer;
	private CommunityDetailBlankView bottomBlankView;
	private View errorView;
	private View loadingView;
	private CommunityDetailBottomBar bottomBar;
	private MergeAdapter mergeAdapter;
	private String propertyNo;
	private String propertyName;
	private CommunityDetailData detailData;
	private CommunityStrategyResponseBean strategyData;
	/**
	 * Set only by bindMarketTrend and read in onScrollChanged, so the chart is never recentred
	 * before market data has been bound.
	 */
	private boolean hasMarketTrend = false; // 是否有市场趋势
	private SocialShareAction shareAction;
	private BuildingDistributionData distributionData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_community_detail);
		// Paired with the unregister in onDestroy; needed so picture viewer events can reach
		// onEventMainThread.
		EventBus.getDefault().register(this);
		// Must run before initAnalysis and setupTitleBar, which read propertyNo and propertyName;
		// a missing name becomes "" while a missing number stays null and is caught in
		// onFirstResume.
		initIntentData();
		initAnalysis();
		initShareAction();
		findViews();
		initSubViews();
		setupAdapter();
	}

	private void initIntentData() {
		Intent intent = getIntent();
		propertyNo = intent.getStringExtra(EXTRA_PROPERTY_NO);
		propertyName = intent.getStringExtra(EXTRA_PROPERTY_NAME);
		propertyName = (propertyName == null ? "" : propertyName);
	}

	private void initAnalysis(){
		AnalysisTool.getInstance().setPageGroup2(this, "小区");
		AnalysisTool.getInstance().setPs1(this, propertyNo);
	}

	private void initShareAction() {
		shareAction = new SocialShareAction(this);
	}

	private void findViews() {
		titleBar = (CommunityDetailTitleBarStyle) findViewById(R.id.title_bar);
		listView = (ObservableListView) findViewById(R.id.observable_lv);
		errorView = findViewById(R.id.view_error);
		loadingView = findViewById(R.id.iv_loading);
		bottomBar = (CommunityDetailBottomBar) findViewById(R.id.bottom_bar);

		// The no-network prompt is the retry control; onClick reruns the whole first-load
		// sequence.
		findViewById(R.id.tv_no_net_prompt).setOnClickListener(this);
	}
	
	private void initSubViews() {
		setupTitleBar();
		createBannerHeader();
		createInfoView();
		createDistributionViews();
		createStrategyViews();
		createMarketViews();
		createHousesViews();
		createTradeViews();
		createLocationViews();
		createNearByViews();
		createBottomViews();
	}

	private void createDistributionViews() {
		distributionView = new BuildingDistributionView(this);
		distributionBlankView = new CommunityDetailBlankView(this);
	}

	private void setupTitleBar() {
		titleBar.setTitle(propertyName);
		titleBar.setOnCommunityDetailTitleBarListener(this);
		// Kept hidden here because buildShareInfo reads detailData, which is only set once the
		// detail request succeeds.
		titleBar.setShareVisibility(View.GONE);
	}

	private void createBannerHeader() {
		// Inflated without a parent because the view is handed to the MergeAdapter as a list row,
		// not attached to the activity layout.
		bannerHeader = LayoutInflater.from(this).inflate(R.layout.view_community_detail_banner, null);
		banner = (Banner) bannerHeader.findViewById(R.id.banner_community_detail);
		banner.setOnBannerPageClickListener(this);
	}
	
	private void createInfoView() {
		infoView = new CommunityDetailInfoView(this);
	}
	
	private void createStrategyViews() {
		strategyView = new CommunityStrategySectionView(this);
		strategyBlankView = new CommunityDetailBlankView(this);
	}
	
	private void createMarketViews() {
		marketTrendBlankView = new CommunityDetailBlankView(this);
		marketTrendView = new CommunityDetailMarketTrendView(this);
	}

	private void createHousesViews() {
		housesBlankView = new CommunityDetailBlankView(this);
		housesContainer = new CommunityDetailHousesContainer(this);
	}
	
	private void createTradeViews() {
		tradeBlankView = new CommunityDetailBlankView(this);
		latestTradeContainer = new CommunityDetailLatestTradeContainer(this);
	}
	
	private void createLocationViews() {
		locationBlankView = new CommunityDetailBlankView(this);
		locationMapView = new CommunityDetailLocationMapView(this);
	}
	
	private void createNearByViews() {
		nearByBlankView = new CommunityDetailBlankView(this);
		nearByContainer = new CommunityDetailNearByContainer(this);
	}
	
	private void createBottomViews() {
		bottomBlankView = new CommunityDetailBlankView(this);
		bottomBar.setActivity(this);
	}
	
	/**
	 * The order of addView calls fixes the on-screen order of sections. Each container is handed
	 * the adapter at its own position in the sequence: houses after the houses spacer, trade after
	 * the trade spacer, and nearby after the nearby spacer. Sections start enabled, and the bind
	 * methods switch off those whose data is absent.
	 */
	private void setupAdapter() {
		mergeAdapter = new MergeAdapter();
		mergeAdapter.addView(bannerHeader);
		mergeAdapter.addView(infoView);
		mergeAdapter.addView(distributionBlankView);
		mergeAdapter.addView(distributionView);
		mergeAdapter.addView(strategyBlankView);
		mergeAdapter.addView(strategyView);
		mergeAdapter.addView(marketTrendBlankView);
		mergeAdapter.addView(marketTrendView);
		mergeAdapter.addView(housesBlankView);
		housesContainer.setAdapter(mergeAdapter);
		mergeAdapter.addView(tradeBlankView);
		latestTradeContainer.setAdapter(mergeAdapter);
		mergeAdapter.addView(locationBlankView);
		mergeAdapter.addView(locationMapView);
		mergeAdapter.addView(nearByBlankView);
		nearByContainer.setAdapter(mergeAdapter);
		mergeAdapter.addView(bottomBlankView);
		listView.setAdapter(mergeAdapter);
		listView.setOnScrollInstanceListener(this);
	}
	
	private void bindData() {
		bindTitle();
		bindBottomBar();
		bindBanner();
		bindInfo();

		// Re-applies distribution state here as well as in the distribution callback, so the
		// section shows whichever of the two responses arrives last.
		refreshDistribution();
		bindMarketTrend();
		bindTrade();
		bindNearBy();
		bindLocation();
		bindBottomBarPlaceholder();
	}

	/**
	 * The spacer and the section are toggled together so that no orphan gap appears when the
	 * distribution response has no data.
	 */
	private void refreshDistribution() {
		mergeAdapter.setViewEnabled(distributionView, distributionData != null);
		mergeAdapter.setViewEnabled(distributionBlankView, distributionData != null);
		if (distributionData != null) {
			distributionView.setData(distributionData);
		}
	}

	private void bindTitle() {
		// Falls back to an empty title when the property or its name is missing, replacing the
		// intent-supplied name set in setupTitleBar.
		CommunityProperty property = detailData.getProperty();
		String name = property == null ? null : property.propertyName;
		titleBar.setTitle(TextUtils.isEmpty(name) ? "" : name);
	}
	
	private void bindBottomBar() {
		bottomBar.setData(detailData);
	}
	
	private void bindBanner() {
		List<String> pictures = detailData.toStringPictureList();
		if(pictures != null && pictures.size() > 0) {
			// The picture list is fetched a second time for the adapter; the first picture also
			// preloads the share image.
			CommunityDetailBannerAdapter adapter = new CommunityDetailBannerAdapter(this, detailData.toStringPictureList());
			banner.setBannerAdapter(adapter);
			banner.setIndicator(new RoundCornerRectIndicator(this));
			shareAction.loadShareImage(pictures.get(0));
		}
	}
	
	private void bindInfo() {
		if(detailData.getProperty() != null) {
			infoView.setData(detailData.getProperty());
		}
	}
	
	private void bindStrategy() {
		// Hides the section for a null response, a null list or an empty list; only a non-empty
		// list enables it.
		if(strategyData == null || strategyData.getData() == null || strategyData.getData().size() == 0) {
			mergeAdapter.setViewEnabled(strategyBlankView, false);
			mergeAdapter.setViewEnabled(strategyView, false);
		} else {
			mergeAdapter.setViewEnabled(strategyBlankView, true);
			mergeAdapter.setViewEnabled(strategyView, true);
			strategyView.setData(strategyData);
		}
	}
	
	private void bindMarketTrend() {
		PropertyAnalysisDataSet marketTrendData = detailData.getPropertyAnalysisDatas();
		if(marketTrendData == null) {
			mergeAdapter.setViewEnabled(marketTrendBlankView, false);
			mergeAdapter.setViewEnabled(marketTrendView, false);
			hasMarketTrend = false;
		} else {
			mergeAdapter.setViewEnabled(marketTrendBlankView, true);
			mergeAdapter.setViewEnabled(marketTrendView, true);
			hasMarketTrend = true;
			marketTrendView.setData(marketTrendData);
		}
	}
	
	/**
	 * Enables the houses spacer, not the trade spacer, and hands the whole detail object to the
	 * houses container.
	 */
	private void bindTrade() {
		mergeAdapter.setViewEnabled(housesBlankView, true);
		housesContainer.bindData(detailData);
	}
	
	/**
	 * Enables the trade spacer and binds the latest-trade container, despite the method name.
	 */
	private void bindNearBy() {
		mergeAdapter.setViewEnabled(tradeBlankView, true);
		latestTradeContainer.bindData(detailData);
	}
	
	private void bindLocation() {
		CommunityProperty property = detailData.getProperty();
		if(property == null){
			mergeAdapter.setViewEnabled(locationBlankView, false);
			mergeAdapter.setViewEnabled(locationMapView, false);
		} else {
			mergeAdapter.setViewEnabled(locationBlankView, true);
			mergeAdapter.setViewEnabled(locationMapView, true);
			locationMapView.setData(property);
		}
	}
	
	/**
	 * Enables the nearby spacer and binds the nearby container, despite the method name.
	 */
	private void bindBottomBarPlaceholder() {
		mergeAdapter.setViewEnabled(nearByBlankView, true);
		nearByContainer.bindData(detailData);
	}

	/**
	 * Ignored when clicks come too fast or there are no pictures. The viewer receives the tapped
	 * index, the full list and type 1, the same type that onEventMainThread filters on when
	 * syncing the banner back.
	 */
	@Override
	public void onPageClick(int position) {
		List<HouseImageInfo> list = detailData.picList;
		if(Utils.isFastDoubleClick() || list == null || list.size() == 0) {
			return;
		}

		Intent intent = new Intent(this, ViewPagerActivity.class);
		intent.putExtra("index", position);
		intent.putExtra("picList", (Serializable) list);
		intent.putExtra("type", 1);
		startActivityForResult(intent, 36);
	}

	/**
	 * Holds the last offset passed to the title bar: the raw offset for type 0, otherwise
	 * maxScrollOffset.
	 */
	int scrollOffset = 0;
	@Override
	public void onScrollChanged(int offset, int type) {
		if(0 == type){
			scrollOffset = offset;
		}else{
			scrollOffset = this.maxScrollOffset;
		}
		titleBar.updateForScroll(scrollOffset);

		// Only type 1 events recentre the chart, using the offset minus the info view's height;
		// for example, an offset of 1500 with a 600-pixel info view passes 900.
		if (type == 1 && hasMarketTrend) {
			int percent = offset - infoView.getHeight();
			marketTrendView.centerChartOnLayout(percent);
		}
	}
	
	/**
	 * Keeps the banner on the picture last shown in the full-screen viewer; events of any other
	 * type are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PictureBrowseEvent event) {
		if (event.getType() == 1) {
			banner.setCurrentItem(event.getPosition());
		}
	}

	@Override
	public void showContent(){
		listView.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	/**
	 * Despite the name, this shows the loading indicator and hides the list, bottom bar and error
	 * view; onFirstResume calls it before requesting data.
	 */
	@Override
	public void hideLoading() {
		listView.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
	}

	/**
	 * Used both for a failed detail request and for a successful response with null data.
	 */
	@Override
	public void showNetworkError2() {
		listView.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onFirstResume() {
		// Without a property number no request is made and the empty state is shown.
		if(TextUtils.isEmpty(propertyNo)) {
			showEmpty();
		} else {
			// The three requests run in parallel. Only the detail request can move the page out of
			// the loading state, and failures of strategy or distribution leave their sections as
			// they are.
			hideLoading();
			loadProperty();
			loadStrategy();
			loadDistribution();
		}
	}

	private void loadDistribution() {
		LJApi.getInstance().getBuildingDistribution(propertyNo, new IHttpResult() {
			@Override
			public void onSuccess(Object result) {
				handleDistribution((BuildingDistributionResponse) result);
			}

			public void handleDistribution(BuildingDistributionResponse response) {
				// Assigns response.data even when it is null, so refreshDistribution then hides
				// both distribution views.
				distributionData = response.data;
				refreshDistribution();
			}

			@Override
			public void onFailed(HttpCode code) {
			}
		});
	}

	private void loadProperty() {
		LJApi.getInstance().getCommunityDetail(propertyNo, new IHttpResult() {
			@Override
			public void onSuccess(Object result) {
				handleCommunityDetail((CommunityDetailBean) result);
			}

			@Override
			public void onFailed(HttpCode code) {
				showNetworkError2();
			}

			public void handleCommunityDetail(CommunityDetailBean response) {
				// Content is shown before binding, so sections become visible as bindData fills
				// them.
				detailData = response.getData();
				if (detailData == null) {
					showNetworkError2();
				} else {
					showContent();
					bindData();
				}
			}
		});
	}

	private void loadStrategy() {
		LJApi.getInstance().getCommunityStrategy(propertyNo, new IHttpResult() {
			@Override
			public void onSuccess(Object result) {
				handleStrategy((CommunityStrategyResponseBean) result);
			}

			@Override
			public void onFailed(HttpCode code) {
			}

			public void handleStrategy(CommunityStrategyResponseBean response) {
				strategyData = response;
				bindStrategy();
			}
		});
	}

	@Override
	protected boolean useTitleBar() {
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.tv_no_net_prompt:
			onFirstResume();
			break;
		}
	}

	/**
	 * The title bar's transparent-state callback is used as the back action.
	 */
	@Override
	public void showTransparentState() {
		onBackPressed();
	}

	/**
	 * The solid-state callback is used as the share action; nothing is shared when buildShareInfo
	 * returns null.
	 */
	@Override
	public void showSolidState() {
		CommunityShareInfo info = buildShareInfo();
		if(info != null){
			shareAction.share(info.getUrl(), info.getTitle(), info.getContent());
		}
	}

	/**
	 * Returns null without property data. Otherwise the build year reads as no data when
	 * completeYear is 0, and the reference price is treated as 0 (no data) unless sold-price data
	 * exists. For example, referAvgPrice 52000 with sold-price data gives "参考均价：52000" followed by
	 * the unit string, and the two lines are joined with CRLF.
	 */
	private CommunityShareInfo buildShareInfo() {
		CommunityProperty property = detailData.getProperty();
		if(property == null) {
			return null;
		}

		String houseAge;
		if(property.completeYear == 0) {
			houseAge = "建造年代：暂无数据";
		} else {
			houseAge = "建造年代：" + property.completeYear + "年";
		}

		int avgPrice;
		if(detailData.getSoldPriceData() == null) {
			avgPrice = 0;
		} else {
			avgPrice = property.referAvgPrice;
		}


		String priceText;
		if(avgPrice == 0) {
			priceText = "参考均价：暂无数据";
		} else {
			priceText = "参考均价：" + avgPrice + UIUtils.getString6(R.string.area_deal_ave_price_unit_price_txt);
		}

		CommunityShareInfo info = new CommunityShareInfo();
		info.setUrl(property.webUrl);
		info.setTitle(property.propertyName);
		info.setContent(houseAge + "\r\n" + priceText);
		return info;
	}
}
