/*
 * First-launch guide screen. It pages through guide views with a scroll transform and indicator
 * dots, while it works out the user's city from a location fix, a server lookup by province, or a
 * configured default. Tapping the see-house button on first launch applies that city through
 * CityChangeHelper, then gotoHomePage opens one of three homes: a plugin home, the new-house flow
 * or the normal main activity. If the needed plugin is not loaded yet, a loading dialog waits for
 * an InitHelper listener, and the started flag blocks repeated navigation until the dialog is
 * dismissed.
 */
package com.torneza.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.torneza.adapter.GuidePagerAdapter;
import com.torneza.android.homepage.util.CityChangeHelper;
import com.torneza.android.init.InitHelper;
import com.torneza.android.init.LoadFinishListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.AllCityConfig;
import com.torneza.middlewarelibrary.config.bean.HotCityBean;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.location.LocationService;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyViewPager;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.UrlSchemeUtils;
import com.cydetec.NHBisnessHelper;
import com.cydetec.ShBisnessHelper;
import com.cydetec.i.Factory;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.event.FinishMainEvent;

import dmax.dialog.SpotsDialog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GuidanceActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, BDLocationListener {
	public static final int GUIDE_PAGE_COUNT = 8;
	/**
	 * Fraction of a page's left offset that the page transformer applies as scrollX.
	 */
	static float PAGE_SCALE = 0.75f;
	private MyViewPager viewPager;
	private RadioGroup indicatorGroup;
	private GuidePagerAdapter pagerAdapter;
	private RadioButton firstDot;
	private RadioButton secondDot;
	private RadioButton thirdDot;
	private LocationService locationService;

	/**
	 * Holds the city lookup subscription so that onDestroy can cancel it.
	 */
	private final CompositeSubscription subscriptions = new CompositeSubscription();
	
	/**
	 * Fallback city found in onCreate from the default_city string. It is used whenever location
	 * or the lookup yields nothing usable.
	 */
	SingleCityConfig defaultCity;

	/**
	 * City applied on first launch. It is written by the location and lookup callbacks and stays
	 * null until one of them sets it.
	 */
	String cityName;
	int cityId;
	/**
	 * Stops gotoHomePage from running twice; a loading dialog's dismiss handler resets it.
	 */
	private boolean started;
	SpotsDialog loadingDialog;
	/**
	 * Kept in a field so that the dismiss handler unregisters the same instance that was added.
	 */
	LoadFinishListener loadFinishListener = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isHasContainer = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		String defaultCityname = getString(R.string.default_city);

		defaultCity = CityConfigCacheHelper.getInstance().findCityByName(defaultCityname);
		viewPager = findViewByIdExt(R.id.view_pager);
		pagerAdapter = new GuidePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		// From KitKat on, the pager's top margin grows by the status bar height so the pages start
		// below the status bar.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager
					.getLayoutParams();
			lp.topMargin = lp.topMargin + tintManager.getConfig().getStatusBarHeight();
		}
		tintManager.setStatusBarTintResource(0);
		viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {

			@Override
			public void transformPage(View page, float position) {
				if (position < -1) { // [-Infinity,-1)
					// This page is way off-screen to the left.
					page.setScrollX((int) (page.getLeft() * PAGE_SCALE));
				} else if (position <= 1) { // [-1,1]
					// Pages off to the left scroll by +left*0.75 and all others by -left*0.75. For
					// example, a page whose left is 1080px gets scrollX -810 in this branch.
					page.setScrollX(-(int) (page.getLeft() * PAGE_SCALE));
				} else { // (1,+Infinity]
					// This page is way off-screen to the right.
					page.setScrollX(-(int) (page.getLeft() * PAGE_SCALE));
				}
			}
		});
		indicatorGroup = findViewByIdExt(R.id.guide_indictor_group);
		firstDot = findViewByIdExt(R.id.first_radio);
		secondDot = findViewByIdExt(R.id.second_radio);
		thirdDot = findViewByIdExt(R.id.third_radio);
		// Matches the dots to the page count: one page hides all three, two pages hide the third,
		// and three or more pages show all of them.
		switch (pagerAdapter.getCount()) {
		case 1:
			firstDot.setVisibility(View.GONE);
			secondDot.setVisibility(View.GONE);
			thirdDot.setVisibility(View.GONE);
			break;
		case 2:
			thirdDot.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// Built once and reused by gotoHomePage while it waits for a plugin to load.
		loadingDialog = new SpotsDialog(this, UIUtils.getString(R.string.loading));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_see_house:
			LjLogUtil.debug("appStartTest", "onClick");
			// The city switch happens only on the first launch, and the flag is cleared before
			// switching, so later taps go straight to gotoHomePage.
			if (sharedPreferencesFactory.isFirstLaunch()) {
				sharedPreferencesFactory.setFirstLaunch(false);
				// If neither location nor the lookup has produced a city yet, the default city is
				// used.
				if (cityName == null) {
					cityName = defaultCity.getCityName();
					cityId = defaultCity.getCityId();
				}
				new CityChangeHelper().switchCity(this, cityName, cityId);
			}
			gotoHomePage();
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
	public void onPageSelected(int index) {
		// With 3 pages, index 2 hides the dots, while index 1 checks the group's second child.
		if (index == pagerAdapter.getCount() - 1) {
			indicatorGroup.setVisibility(View.INVISIBLE);
		} else {
			indicatorGroup.setVisibility(View.VISIBLE);
			((RadioButton) indicatorGroup.getChildAt(index)).setChecked(true);
		}
	}

	/**
	 * Fetches the current city for a province on an IO thread and handles the result on the main
	 * thread. An error, a non-zero errno or missing data falls back to the default city.
	 */
	public void loadCurrentCity(String province) {
		Subscription subscription = APIService.createService(NetApiService.class)
				.getCurrentCity(province)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleSubscriber() {
					@Override
					public void onNext(Object o) {
						handleCityResult((BaseResultDataInfo<HotCityBean>) o);

					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						cityName = defaultCity.getCityName();
						cityId = defaultCity.getCityId();
					}

					public void handleCityResult(
							BaseResultDataInfo<HotCityBean> cityResult) {
						if (cityResult != null && cityResult.getErrno() == 0
								&& cityResult.getData() != null) {
							// The returned name is matched against the cached city config, and the
							// config's own name and id are stored.
							String cityName = cityResult.getData().getCityName();
							SingleCityConfig item = CityConfigCacheHelper
									.getInstance().findCityByName(cityName);
							// The local cityName shadows the field, so the field is assigned
							// through GuidanceActivity.this.
							GuidanceActivity.this.cityName = item.getCityName();
							cityId = item.getCityId();
						} else {
							cityName = defaultCity.getCityName();
							cityId = defaultCity.getCityId();
						}

					}
				});
		// Added here so that onDestroy can cancel the request if the activity goes away first.
		subscriptions.add(subscription);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Location updates run from onStart to onStop through the service held by the application.
		locationService = MyApplication.getInstance().mLocationService;
		locationService.registerListener(this);
		locationService.setLocationOption(locationService.getDefaultLocationClientOption());
		locationService.start();
	}

	@Override
	protected void onStop() {
		// Unregistering before stopping means this activity gets no further callbacks once it is
		// stopped.
		locationService.unregisterListener(this);
		locationService.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		subscriptions.unsubscribe();
		super.onDestroy();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix, or a fix with location type 167, falls back to the default city; any other
		// fix is stored on the application.
		if (location != null && location.getLocType() != 167) {
			MyApplication.getInstance().setLocation(location);
			String city = location.getCity();
			// An empty city leaves cityName unchanged. A supported city is taken directly, and an
			// unsupported one triggers the province lookup.
			if (!Tools.isEmpty(city)) {
				if (isSupportedCity(city)) {
					SingleCityConfig item = CityConfigCacheHelper.getInstance()
							.findCityByName(city);
					cityName = city;
					// The name kept is the one reported by the location, while the id comes from
					// the cached config entry.
					cityId = item.getCityId();
				} else {
					loadCurrentCity(location.getProvince());
				}
			}
			// Location stops after the first non-null fix whose type is not 167, whatever its city
			// turned out to be.
			locationService.stop();
		} else {
			cityName = defaultCity.getCityName();
			cityId = defaultCity.getCityId();
		}
	}

	/**
	 * Names match when either one contains the other. A missing config or an empty name returns
	 * false.
	 */
	private boolean isSupportedCity(String city) {
		AllCityConfig allCityConfig = CityConfigCacheHelper.getInstance()
				.loadAllCityConfig();
		if (allCityConfig != null && !TextUtils.isEmpty(city)) {
			for (SingleCityConfig item : allCityConfig.getList()) {
				if (item.getCityName().contains(city) || city.contains(item.getCityName())) {
					return true;
				}
			}
		}
		return false;
	}
	
	private void gotoHomePage() {
		// Repeated taps are ignored until a loading dialog's dismissal resets started.
		if(started){
			return;
		}
		started = true;
		loadFinishListener = null;
		LjLogUtil.debug("appStartTest", "gotoHomePge");
		final InitHelper initHelper = MyApplication.getInstance().getInitHelper();
		// Routes are checked in order: the plugin home when ShBisnessHelper asks for it, then the
		// new-house flow, and otherwise the main activity.
		if (ShBisnessHelper.isGotoShPage()) {
			LjLogUtil.debug("appStartTest", "shang hai");
			if (!ShBisnessHelper.isPluginLoaded()) {
				// The plugin is not loaded yet, so the dialog is shown and navigation waits for
				// the listener registered with addSecondListener.
				loadingDialog.show();
				// 等待插件加载完成后跳转
				loadFinishListener = new LoadFinishListener() {
					@Override
					public void onLoadFinish() {
						Intent intent = new Intent();
						Factory.startActivity(GuidanceActivity.this, intent,
								"shhomelink",
								"com.cydetec.sh.android.activity.HomeActivity",
								Integer.MIN_VALUE);
						// Dismissing also runs the dismiss handler below, which unregisters this
						// listener and resets started.
						loadingDialog.dismiss();
						finish();
					}
				};
				loadingDialog
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
							public void onDismiss(DialogInterface dialog) {
						// Runs on any dismissal, whether after navigation or a user cancel, so the
						// listener is removed and the button works again.
						initHelper.removeSecondListener(loadFinishListener);
						started = false;
					}
				});
				initHelper.addSecondListener(loadFinishListener);
			} else {
				// The plugin is already loaded, so its HomeActivity is started by class name at
				// once and the guide closes.
				Factory.startActivity(this, new Intent(),
						"shhomelink",
						"com.cydetec.sh.android.activity.HomeActivity",
						Integer.MIN_VALUE);
				finish();
			}
		} else if (NHBisnessHelper.isGotoNHPage()) {
			LjLogUtil.debug("appStartTest", "new house");
			if (!NHBisnessHelper.isPluginLoaded()) {
				loadingDialog.show();
				// 等待插件加载完成后跳转
				loadFinishListener = new LoadFinishListener() {
					@Override
					public void onLoadFinish() {
						PluginEventBus.post(new FinishMainEvent());
						upToHome(UrlSchemeUtils.getMainActivityClass());
						loadingDialog.dismiss();
					}
				};
				// Registered with addThirdListener, and removed in the dismiss handler with the
				// matching removeThirdListener.
				initHelper.addThirdListener(loadFinishListener);
				loadingDialog
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
							public void onDismiss(DialogInterface dialog) {
						initHelper.removeThirdListener(loadFinishListener);
						started = false;
					}
				});
			} else {
				PluginEventBus.post(new FinishMainEvent());
				upToHome(UrlSchemeUtils.getMainActivityClass());
			}
		} else {
			LjLogUtil.debug("appStartTest", "normal");
			// Default route: no plugin wait, and the same finish-event and upToHome sequence as
			// the loaded new-house case.
			PluginEventBus.post(new FinishMainEvent());
			upToHome(UrlSchemeUtils.getMainActivityClass());
		}
	}
}
