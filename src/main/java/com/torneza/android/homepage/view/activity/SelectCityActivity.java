/*
 * Shows a city picker: a RecyclerView whose first row is the located city, followed by hot cities
 * and then every configured city, with an IndexBar and title decorations bound to the same list.
 * onCreate builds the title bar, list, index bar and data in that order, while onStart and onStop
 * attach and release the location listener that rewrites row 0. A tap resolves a city name and id,
 * then handleCitySelection either just finishes, opens the Shanghai plugin home page, or returns
 * to MainActivity, first waiting on a plugin load behind a loading dialog when that plugin is not
 * loaded yet. cityList, the adapter and the pending LoadFinishListener are the state shared across
 * these steps.
 */
package com.torneza.android.homepage.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.torneza.android.MainActivity;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.homepage.model.CityBean;
import com.torneza.android.homepage.model.CityTopBean;
import com.torneza.android.homepage.util.CityChangeHelper;
import com.torneza.android.homepage.view.DividerItemDecoration;
import com.torneza.android.homepage.view.TitleItemDecoration;
import com.torneza.android.homepage.view.adapter.CityChooseAdapter;
import com.torneza.android.homepage.view.adapter.CityChooseAdapter$OnRecyclerViewItemClickListener;
import com.torneza.android.init.InitHelper;
import com.torneza.android.init.LoadFinishListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.AllCityConfig;
import com.torneza.middlewarelibrary.config.bean.HotCityBean;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.location.LocationService;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.cydetec.NHBisnessHelper;
import com.cydetec.ShBisnessHelper;
import com.cydetec.common.abtest.ABTestApiClient;
import com.cydetec.i.Factory;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sh.android.event.FinishMainEvent;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：接入IndexBar客户端切换城市页
 */
public class SelectCityActivity extends BaseActivity implements BDLocationListener {
    /**
     * 索引标识
     */
    private static final String INDEX_TAG = "#";
    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * 适配器
     */
    private CityChooseAdapter cityAdapter;
    /**
     * 线性布局管理器
     */
    private LinearLayoutManager layoutManager;
    /**
     * 城市列表
     */
    List<CityBean> cityList;
    /**
     * 标题分割线与样式
     */
    private TitleItemDecoration titleDecoration;
    /**
     * 索引
     */
    private IndexBar indexBar;
    /**
     * 索引悬浮
     */
    private TextView suspensionView;
    /**
     * Taken from the application on every onStart and used again by onStop, so it is only set
     * between those calls.
     */
    private LocationService locationService;
    /**
     * Built at the end of initData; shown while a plugin load is pending and dismissed by
     * returnToMain or gotoShHomePage.
     */
    private SpotsDialog loadingDialog;

    /**
     * Opens this screen from the caller with the alpha_in animation and no exit animation for the
     * caller.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, SelectCityActivity.class);
        activity.startActivity(starter);
        activity.overridePendingTransition(R.anim.alpha_in, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // The order matters: initRecyclerView creates layoutManager, cityAdapter and
        // titleDecoration, which initIndexBar and populateCityList (via initData) then use.
        initTitleBar();
        initRecyclerView();
        initIndexBar();
        initData();
    }


    private void initTitleBar() {
        MyTitleBar titleBar = (MyTitleBar)findViewById(R.id.title);
        titleBar.setTitle(UIUtils.getString(R.string.title_city));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes with the same right_out animation used after a city switch.
                finish();
                overridePendingTransition(0, R.anim.right_out);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView)findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //设置adapter
        cityAdapter = new CityChooseAdapter(this, cityList);
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnRecyclerViewItemClickListener(new CityChooseAdapter$OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row 0 is the location row built with id 0, so its real id must be found by name;
                // every other row carries its own id from the config.
                if (position == 0) {
                    // The label is looked up as it stands, so a label carrying the not-opened
                    // suffix from onReceiveLocation is searched with that suffix included.
                    String cityName = Tools.trim(cityList.get(position).getCity());
                    SingleCityConfig city = CityConfigCacheHelper.getInstance().findCityByName(cityName);
                    if (city != null) {
                        switchCity(cityName, city.getCityId());
                    } else {
                        /** 只有当正在定位/定位失败时，才不弹窗提示 */
                        if (cityName.equals(getString(R.string.locating_city_name))
                                || cityName.equals(getString(R.string.locate_failed_city_name))) {
                            return;
                        }
                        DialogUtil.createDialog(mContext, null, UIUtils.getString(R.string.dialog_prompt), UIUtils.getString(R.string.choose_city), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                } else {
                    // Hot-city and normal rows pass their stored id straight to switchCity.
                    CityBean item = cityList.get(position);
                    switchCity(item.getCity(), item.getCityId());
                }
            }
        });
        //添加分割线
        titleDecoration = new TitleItemDecoration(this, cityList);
        recyclerView.addItemDecoration(titleDecoration);
        //如果add两个，那么按照先后顺序，依次渲染。
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));//分割线
    }

    private void initIndexBar() {
        suspensionView = (TextView)findViewById(R.id.tv_suspension);
        indexBar = (IndexBar)findViewById(R.id.indexBar);
        /** 传递需要改变的控件 */
        indexBar.a(suspensionView).b(true).a(layoutManager);
    }

    private void initData() {
        // If a location with a city is already cached, row 0 shows it at once; unlike
        // onReceiveLocation, this path never adds the not-opened suffix.
        populateCityList(CityConfigCacheHelper.getInstance().loadAllCityConfig().getList(),CityConfigCacheHelper.getInstance().loadAllCityConfig().getHotList());
        if(MyApplication.getInstance().location!=null&&!Tools.isEmpty(MyApplication.getInstance().location.getCity())){
            cityList.set(0, createTopCity(MyApplication.getInstance().location.getCity()));
            cityAdapter.notifyDataSetChanged();
        }
        // Created last but before any tap can reach handleCitySelection, which shows it.
        loadingDialog = new SpotsDialog(SelectCityActivity.this, UIUtils.getString(R.string.loading));
    }

    /**
     * Builds the rows in a fixed order: row 0 placeholder, hot cities, then all cities; with 2 hot
     * and 30 configured cities there are 33 rows, hot at 1–2 and the rest at 3–32. A null list is
     * skipped, so at least row 0 always exists.
     */
    private void populateCityList(List<SingleCityConfig> allCities, List<HotCityBean> headCities) {
        // A new list replaces the field; the adapter, index bar and decoration all receive this
        // same instance below, so later set(0) calls reach every view after a notify.
        cityList = new ArrayList<CityBean>();
        //默认添加定位城市
        cityList.add(createTopCity(getString(R.string.locating_city_name)));
        //添加热点城市
        if (headCities != null) {
            for (HotCityBean city : headCities) {
                cityList.add(createTopCityBean(city.getCityName(), city.getCityId(), getString(R.string.hot_city_title), getString(R.string.hot_city_tag)));
            }
        }
        if (allCities != null) {
            for (int i = 0; i < allCities.size(); i++) {
                CityBean cityBean = new CityBean();
                // All configured cities share the "#" index tag, while hot cities use
                // hot_city_tag.
                cityBean.setBaseIndexTag(INDEX_TAG);//设置悬停栏
                cityBean.setCity(allCities.get(i).getCityName());//设置城市名称
                cityBean.setCityId(allCities.get(i).getCityId());
                // The abbreviation is stored as the row's target.
                cityBean.setTarget(allCities.get(i).getAbbr());
                cityList.add(cityBean);
            }
        }
        cityAdapter.setCities(cityList);
        cityAdapter.notifyDataSetChanged();
        indexBar.a(cityList).invalidate();
        titleDecoration.setData(cityList);
    }

    public CityBean createTopCity(final String city) {
        // The location row gets id 0, the location_city_title group title and the "#" index tag.
        return createTopCityBean(city, 0, getString(R.string.location_city_title), INDEX_TAG);
    }

    public CityBean createTopCityBean(final String city, int cityId, String titleTAg, String baseIndexTag) {
        CityBean cityTopBean = new CityTopBean(city, cityId);
        cityTopBean.setSuspensionTag(titleTAg);
        ((CityTopBean)cityTopBean).setTop(true);
        cityTopBean.setBaseIndexTag(baseIndexTag);
        return cityTopBean;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null result, a server error or a result without a city name all end in the "locate
        // failed" placeholder. Any other result is kept application-wide for later screens.
        if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError
                && !Tools.isEmpty(bdLocation.getCity())) {
            // Saved on the application so onStart and initData can skip a new request next time.
            MyApplication.getInstance().location = bdLocation;
            String loactedCity = MyApplication.getInstance().location.getCity();
            // The city name was checked above, so row 0 is replaced here.
            if(!Tools.isEmpty(loactedCity)){
                if (isCityInConfig(loactedCity)) {
                    // A city not found by isCityInConfig is still shown, with the city_not_opened
                    // text appended.
                    cityList.set(0, createTopCity(loactedCity));
                } else {
                    cityList.set(0, createTopCity(loactedCity + getString(R.string.city_not_opened)));
                }
                cityAdapter.notifyDataSetChanged();
            }

        } else {
            // Covers every failure case named above with the locate-failed placeholder, which a
            // tap then ignores.
            cityList.set(0, createTopCity(getString(R.string.locate_failed_city_name)));
            cityAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached on every start and detached in onStop.
        locationService = MyApplication.getInstance().mLocationService;
        locationService.registerListener(this);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // The listener is registered on every start, but a request starts only when no location
        // with a city has been cached yet.
        if (MyApplication.getInstance().location == null || Tools.isEmpty(MyApplication.getInstance().location.getCity())) {
            locationService.start();
        }
    }

    @Override
    protected void onStop() {
        locationService.unregisterListener(this);
        // Unregisters and stops on every stop, even when onStart did not call start().
        locationService.stop();
        super.onStop();
    }

    /**
     * 判断当前定位的城市是否在配置（开城）中
     *
     * @param cityName 城市名称
     * @return true 在
     * <p/>
     * false 不在
     */
    private boolean isCityInConfig(String cityName) {
        AllCityConfig config = CityConfigCacheHelper.getInstance().loadAllCityConfig();
        if (config != null && !TextUtils.isEmpty(cityName)) {
            for (SingleCityConfig singleCity : config.getList()) {
                // Matches by substring in either direction: a configured "Abc City" and a located
                // "Abc" match because the first contains the second. A null config or empty name
                // returns false.
                if (singleCity.getCityName().contains(cityName) || cityName.contains(singleCity.getCityName())) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Kept as fields so the dialog's dismiss listener can remove whichever load listener is
     * pending.
     */
    InitHelper initHelper;
    LoadFinishListener loadFinishListener;
    private void switchCity(final String cityName,final int cityId) {

        // Read before handleCitySelection so the comparison uses the city that was current before
        // this tap.
        final int oldCityId = CityConfigCacheHelper.getInstance().getCurrentCityId();
        /** 处理城市切换逻辑 */
        handleCitySelection(oldCityId, cityId, cityName);
        /** 切换城市后需要重新获取abtest ，刷新该abtest标志*/
        ABTestApiClient.fetchABTestFlags(true);
    }

    private void handleCitySelection(int oldCityId, int cityId, String cityName) {
        // Cleared so a listener from an earlier tap is never reused.
        loadFinishListener = null;
        initHelper = MyApplication.getInstance().getInitHelper();
        if (310000 == cityId || 320500 == cityId) {//上海与苏州都切换到上海插件主页
            if (310000 != oldCityId && 320500 != oldCityId) {//真正发生城市切换
                if (!ShBisnessHelper.isPluginLoaded()) {
                    loadingDialog.show();
                    // onDismiss reads the field when it runs, so it removes whichever listener is
                    // current then; since gotoShHomePage dismisses the dialog, a finished load
                    // also removes its own listener.
                    loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            initHelper.removeShPluginLoadListener(loadFinishListener);
                        }
                    });
                    loadFinishListener = new LoadFinishListener() {
                        @Override
                        public void onLoadFinish() {
                            // Runs only after the plugin load finishes, and switches using the
                            // application instead of this activity.
                            CityChangeHelper cityChangeHelper = new CityChangeHelper();
                            cityChangeHelper.switchCity(MyApplication.getInstance(), cityName, cityId);
                            gotoShHomePage();
                        }
                    };
                    initHelper.addShPluginLoadListener(loadFinishListener);
                } else {
                    CityChangeHelper cityChangeHelper = new CityChangeHelper();
                    cityChangeHelper.switchCity(this, cityName, cityId);
                    gotoShHomePage();
                }
            } else {//没有发生城市切换，直接关闭页面
                CityChangeHelper cityChangeHelper = new CityChangeHelper();
                cityChangeHelper.switchCity(this, cityName, cityId);
                finish();
                overridePendingTransition(0, R.anim.right_out);
            }
        } else {
            // For the remaining ids, NHBisnessHelper decides whether the city needs its page; only
            // then can the switch wait on a plugin load, otherwise it switches and returns at
            // once.
            if (NHBisnessHelper.isGotoNHPage(String.valueOf(cityId))) {
                if (!NHBisnessHelper.isPluginLoaded()) {
                    loadingDialog.show();
                    loadFinishListener = new LoadFinishListener() {
                        @Override
                        public void onLoadFinish() {
                            CityChangeHelper cityChangeHelper = new CityChangeHelper();
                            cityChangeHelper.switchCity(MyApplication.getInstance(), cityName, cityId);
                            returnToMain();
                        }
                    };
                    initHelper.addLoadFinishListener(loadFinishListener);
                    // Set after the listener is added, so dismissing the dialog before the load
                    // ends drops the pending switch.
                    loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            initHelper.removeLoadFinishListener(loadFinishListener);
                        }
                    });
                } else {
                    CityChangeHelper cityChangeHelper = new CityChangeHelper();
                    cityChangeHelper.switchCity(MyApplication.getInstance(), cityName, cityId);
                    returnToMain();
                }
            } else {
                CityChangeHelper cityChangeHelper = new CityChangeHelper();
                cityChangeHelper.switchCity(MyApplication.getInstance(), cityName, cityId);
                returnToMain();
            }

        }

        // Runs as soon as a branch is chosen, even when the real switch still waits on a plugin
        // load. Going from 310000 to 320500 takes the no-switch path yet still uploads, because
        // the ids differ.
        if (oldCityId != cityId) {
            /**监测切换城市 */
            DigUploadHelper.uploadCityChangeEvent();
        }
    }

    final void returnToMain() {
        // The event is posted before MainActivity is started with CLEAR_TOP, so any activities
        // above it are cleared as it comes back.
        PluginEventBus.post(new FinishMainEvent());
        Intent intent = new Intent(SelectCityActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "intentData" extra is sent holding a null Bundle.
        intent.putExtra("intentData", (Bundle)null);
        startActivity(intent);
        // Dismissing fires the dismiss listener from handleCitySelection, which removes the
        // pending load listener.
        loadingDialog.dismiss();
        finish();
        overridePendingTransition(0, R.anim.right_out);
    }
    final void  gotoShHomePage(){
        // Opens the home activity by link name and class name through Factory, then closes this
        // screen the same way returnToMain does.
        Factory.startActivity(this,new Intent(), "shhomelink","com.cydetec.sh.android.activity.HomeActivity", Integer.MIN_VALUE);
        loadingDialog.dismiss();
        finish();
        overridePendingTransition(0, R.anim.right_out);
    }
}
