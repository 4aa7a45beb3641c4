/*
 * Shows a city picker. It lists the cities from the cached home-page config under an "all cities"
 * header row, and puts the located city at the top once location reports it. Tapping a city row
 * fetches that city's home-page config, broadcasts the result and closes the screen. The list rows
 * live in the adapter's list, which both the location callback and showCityList change. onCreate
 * must build the adapter before anything else touches it.
 */
package com.framework.component.city;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.dev.framework.debug.log.LogUtil;
import com.framework.component.city.adapter.CitySelectAdapter;
import com.framework.component.map.MapUtil;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.homepage.HomePageConfig;
import com.framework.component.module.homepage.bean.CityBean;
import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySelectActivity extends BaseActivity {

    ListView listView;

    CitySelectAdapter adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        // Must run first: setItemClickListener, startLocation and loadCityList all use the adapter
        // created here.
        initListView();
        setItemClickListener();
        startLocation();
        loadCityList();
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        titleBarStyle.setTitleTextView("选择城市");
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    /**
     * Every way out of the screen, including both config callbacks, passes here, so the location
     * client is always released with it.
     */
    @Override
    public void finish() {
        super.finish();
        MapUtil.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the cities already held in memory; nothing is fetched here.
     */
    private void loadCityList() {
        List<CityBean> citys = HomePageConfig.getInstance().getCities();
        showCityList(citys);
    }

    /**
     * 显示城市列表
     */
    private void showCityList(List<CityBean> citys) {
        // Copies only the list, not the beans, so setType(1) also marks the objects in the
        // config's own list. A null list would throw here.
        List<CityBean> tempCitys = new ArrayList<>(citys);
        for (int i = 0; i < tempCitys.size(); i++) {
            CityBean cityBean = tempCitys.get(i);
            cityBean.setType(1);
        }
        // Header row (type 0), which the adapter draws as a bold title and the click handler
        // ignores.
        CityBean cityBean = new CityBean();
        cityBean.setCityName("所有城市");
        cityBean.setType(0);
        tempCitys.add(0,cityBean);
        // If location already inserted its two rows, appending keeps them on top instead of
        // replacing them.
        if (adapter.getCities().size() > 0) {
            adapter.addCities(tempCitys);
        } else {
            adapter.setCities(tempCitys);
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        MapUtil.requestLocation(new MapUtil.OnLocationCallBack() {

            @Override
            public void onLocationSuccess(BDLocation location) {
                // Only a city that CitySwitchTool can map to a non-empty code gets rows; otherwise
                // nothing changes.
                String cityName = location.getCity();
                if (!StringUtils.isAllEmpty(new String[]{CitySwitchTool.cityNameToCode(cityName)})) {
                    CityBean cityBean0 = new CityBean();
                    cityBean0.setCityName("当前定位的城市");
                    cityBean0.setType(0);
                    CityBean cityBean1 = new CityBean();
                    cityBean1.setCityName(cityName);
                    cityBean1.setCityCode(CitySwitchTool.resolveCity(cityName));
                    cityBean1.setType(1);
                    //优先展示
                    adapter.getCities().add(0, cityBean1);
                    adapter.getCities().add(0, cityBean0);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLocationFailed(String errorContent) {
                ToastUtils.showToast(errorContent);
            }

            @Override
            public void onLocating() {
                LogUtil.logWithDefaultTag("正在获取定位信息");
            }
        }, false, 2000);
    }

    private void initListView() {
        listView = (ListView) findViewById(R.id.listview_citys);
        adapter = new CitySelectAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * 设置条目点击事件
     */
    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                CityBean cityBean = adapter.getCityBean(position);
                // Only type 1 (city) rows act; taps on header rows do nothing.
                if (cityBean.getType() == 1) {
                    requestCityConfig(cityBean.getCityCode());
                }
            }
        });
    }

    /**
     * 请求指定城市的配置
     */
    private void requestCityConfig(String cityCode) {
        // The loading state is cleared by showContent in both callbacks.
        setLoadingState(true, "请求城市配置信息中");
        HomePageConfig.getInstance().fetchHomePage(cityCode, new APICallback() {
            @Override
            public void onSuccess(Object result) {
                showContent();
                // On success, the config is marked initialized and the result is posted only when
                // it is a String; any other result is sent as "".
                CitySwitchTool.markConfigInitialized();
                EventBus.getDefault().post(new RefreshEvent("REFRESH_CITY_CONFIG", result instanceof String ? (String) result : ""));
                finish();
            }

            @Override
            public void onFailed(int code) {
                showContent();
                finish();
                //请求失败会为空
                EventBus.getDefault().post(new RefreshEvent("REFRESH_CITY_CONFIG", ""));
            }
        },true);
    }
}
