/*
 * Shows a scrollable city list with sticky headers, a letter sidebar for jumping, and a search box
 * whose results are filtered on a background task. onCreate sets up the views and then the
 * listeners. initEvent must run before the JSON is parsed, because it creates mAdapter, which
 * getCityData fills and attaches. The city JSON comes from this activity's CITY_INFO preferences
 * when that cache is non-empty, otherwise from the bundled city.json asset. Every pick (main list,
 * hot city, location entry, search result) goes through setSelectCity, which stores the city,
 * returns it as the activity result and finishes.
 */
package com.framework.component.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.MapUtils;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.UIUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能描述: 城市选择界面
 * <p>
 */
public class CitySelectMActivity extends Activity implements
        TextWatcher, AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener {

    /**
     * Used both as the preferences file name and as the key inside it that holds the cached city
     * JSON.
     */
    public static final String CITY_INFO = "CITY_INFO";
    /**
     * Intent extra holding the request code, which setSelectCity later passes back as the result
     * code.
     */
    public static final String REQ_CODE = "reqCode";
    /**
     * Static so getCityData() can hand the parsed list to other classes; getCityData(String)
     * replaces it on each call, with a "#" placeholder at index 0.
     */
    static List<CityBean> cityAll;
    /**
     * Latest created instance, read by getCitySelectMActivity; onDestroy clears it only if it
     * still points at the instance being destroyed.
     */
    private static Activity mActivity;

    private final String TAG = "CitySelectMActivity";
    /**
     * Stays Integer.MAX_VALUE when the intent lacks the extra; the value 30 stops setSelectCity
     * from persisting the choice.
     */
    private int req_code = Integer.MAX_VALUE;
    /**
     * Passed unchanged to mAdapter.setData together with the parsed city list.
     */
    List<CityBean> heatlist = null;
    List<CityBean> historyListData;

    private EditText searchBox;
    private ListView selectedListView;
    /**
     * Last search started, kept so the next keystroke can cancel it while it is still running.
     */
    private SearchListTask curSearchTask = null;

    private StickyListHeadersListView mStickyList;
    private SideBar sideBar;
    TextView show;
    CitySelectBaseAdapter mAdapter;

    List<CityItemInterface> contactList;
    private View ll_back;
    private TextView tvTitle;

    /**
     * Static location state written by MyLocationListener; the city defaults to 上海市 and the
     * coordinates to 0.0 until a fix arrives.
     */
    private static String locCity = "上海市";
    private static double lat = 0.0;
    private static double lon = 0.0;
    /**
     * Monitor held while onPostExecute swaps data into the filter adapter.
     */
    private Object searchLock = new Object();
    /**
     * Client that MyLocationListener stops once a non-empty city name has been received.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    CityFilterAdapter cityFilterAdapter;
    CityUtil cityUtil;

    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        cityUtil = CityUtil.getInstance();
        this.setContentView(R.layout.activity_m_select_city);
        // initView must come first because initEvent attaches listeners to the views it looks up.
        initView();
        initEvent();
        preferences = getSharedPreferences(CITY_INFO, Context.MODE_PRIVATE);
        String cache_city_data = preferences.getString(CITY_INFO, "");
        // A non-empty cached JSON string is parsed directly; an empty one makes intiData load the
        // asset instead.
        if (!("".equals(cache_city_data))) {
            getCityData(cache_city_data);
        } else {
            intiData();
        }
    }

    /**
     * Asks MapUtils for a one-off location and puts the returned city name into the adapter's
     * location entry; on failure the loading placeholder set in initEvent stays.
     */
    private void getLocationCity() {
        MapUtils.getInstance().openGPS(new MapUtils.OnLocationCallBack() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                String locationCity = location.getCity();
                mAdapter.setLocationCityName(locationCity);
            }

            @Override
            public void onLocationFailed() {
            }
        }, false);
    }


    private void initEvent() {
        // mAdapter is created here but is only attached to mStickyList later, by getCityData.
        mAdapter = new CitySelectBaseAdapter(this);
        mStickyList.setOnItemClickListener(this);
        cityFilterAdapter = new CityFilterAdapter(this);
        selectedListView.setAdapter(cityFilterAdapter);
        selectedListView.setDivider(null);
        cityFilterAdapter.setOnItemClickEvent(new CityFilterAdapter.ItemClickEvent() {
            @Override
            public void selectItem(CityBean item) {
                setSelectCity(item);
            }
        });
        searchBox.addTextChangedListener(this);
        // Focus and click both lead to goSeekActivity; loseFocus then makes the box non-focusable,
        // so taps reach the click listener rather than opening the keyboard.
        searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    goSeekActivity();
                }
            }
        });
        loseFocus();
        searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goSeekActivity();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(this);

        mAdapter.setOnHotCityItemSelectEvent(new CitySelectBaseAdapter.onHotCityItemSelectEvent() {

            @Override
            public void selectItem(CityBean item) {
                setSelectCity(item);
            }

        });

        mAdapter.setOnLocationCitySelectEvent(new CitySelectBaseAdapter.onLocationCitySelectEvent() {

            @Override
            public void selectLocaItem(CityBean palngcity) {
                setSelectCity(palngcity);
            }
        });
        // The request code is read here, before any selection can reach setSelectCity.
        Intent intent = getIntent();
        if (intent != null) {
            req_code = intent.getIntExtra(REQ_CODE, Integer.MAX_VALUE);
        }
        ll_back.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Placeholder text shown until getLocationCity's callback supplies a real city name.
        mAdapter.setLocationCityName(CitySelectBaseAdapter.mLoadingCity);
        getLocationCity();
        // 绑定触摸事件
        findViewById(R.id.rl_bar).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the bar, so touches do not reach the
                // views beneath it.
                return true;
            }
        });
    }

    private void initView() {
        ll_back = findViewById(R.id.ll_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("选择城市");
        mStickyList = (StickyListHeadersListView) findViewById(R.id.list);
        show = (TextView) findViewById(R.id.show);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        searchBox = (EditText) findViewById(R.id.input_search_query);
        selectedListView = (ListView) findViewById(R.id.list_selected);
    }

    //失去焦点
    public void loseFocus() {
        searchBox.setFocusable(false);
    }

    /**
     * Protected hook run when the search box is focused or clicked; subclasses can override it.
     */
    protected void goSeekActivity() {

    }

    /**
     * Expects {"region":{"all":[{"city":{"name","code"}},...]}}. Each entry becomes CityBean(name,
     * PinYin of name, code). A missing "region" or "all" key makes the chained call throw
     * NullPointerException.
     */
    private void getCityData(String CityStr) {
        JSONObject json = JSONObject.parseObject(CityStr);
        JSONObject useinfo = json.getJSONObject("region");
        JSONArray allcity = useinfo.getJSONArray("all");
        cityAll = new ArrayList<CityBean>();
        // Placeholder with a null code; onItemClick and setSelectCity ignore items without a code,
        // so tapping it does nothing.
        CityBean twobean = new CityBean("", "#", null);
        cityAll.add(twobean);
        JSONObject cityone;
        int len = allcity.size();
        CityBean bean;
        for (int i = 0; i < len; i++) {
            cityone = allcity.getJSONObject(i).getJSONObject("city");
            bean = new CityBean(cityone.getString("name"), PinYin.getPinYin(cityone.getString("name")), cityone.getString("code"));
            cityAll.add(bean);
        }
        mAdapter.setData(cityAll, heatlist, historyListData);
        // The adapter is attached only after it holds data, so the list never shows an empty
        // adapter first.
        mStickyList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static field, so only a matching
        // reference is cleared.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    // 读取城市数据
    private void intiData() {
        // Reads the asset, writes it under key "city" in this activity's CITY_INFO preferences,
        // then parses it.
        String data = getCacheCityInfo();

        // 更新缓存
        preferences.edit().putString("city", data).commit();

        getCityData(data);
    }

    private String getCacheCityInfo() {
        try {
            // 读取本地城市文件
            InputStream in = getAssets().open("city.json");
            // available() is taken as the whole asset size. The loop reads until that many bytes
            // have arrived or read returns 0 or -1; for example, 10000 bytes may arrive as 8192
            // and then 1808.
            int length = in.available();
            byte[] buffer = new byte[length];
            int offset = 0;
            int n;
            while (offset < length && (n = in.read(buffer, offset, length - offset)) > 0) {
                offset += n;
            }
            in.close();

            // The bytes are decoded as UTF-8 so the Chinese city names come through intact.
            String citydata = new String(buffer, "utf-8");

            // Also stored through SharedPreferenceUtils under the CITY_INFO key.
            SharedPreferenceUtils.putShareDateString(CITY_INFO, citydata);

            return citydata;
        } catch (Exception ex) {
            // Any I/O or decoding failure is printed, and the empty string below is returned to
            // intiData.
            ex.printStackTrace();
        }

        return "";
    }


    /**
     * Status 0 shows the full list and sidebar and hides the search results; 1 does the reverse;
     * any other value changes nothing. The letter overlay is hidden in both cases.
     */
    private void changeViewStatus(int status) {
        switch (status) {
            case 0://默认显示
                mStickyList.setVisibility(View.VISIBLE);
                show.setVisibility(View.INVISIBLE);
                sideBar.setVisibility(View.VISIBLE);
                selectedListView.setVisibility(View.GONE);
                break;
            case 1://搜索结果
                mStickyList.setVisibility(View.INVISIBLE);
                show.setVisibility(View.INVISIBLE);
                sideBar.setVisibility(View.INVISIBLE);
                selectedListView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed and upper-cased so that it can match the upper-cased full names in
        // SearchListTask. An empty query still runs a search: indexOf("") is 0, so every item
        // matches.
        String searchStr = searchBox.getText().toString().trim().toUpperCase();
        if ("".equals(searchStr)) {
            changeViewStatus(0);
        } else {
            changeViewStatus(1);
        }
        // An unfinished previous task is cancelled so its results cannot overwrite newer ones;
        // AsyncTask skips onPostExecute for a cancelled task.
        if (curSearchTask != null && curSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
            try {
                curSearchTask.cancel(true);
            } catch (Exception e) {
                Log.i("CitySelectActivity", "Fail to cancel running search task");
            }
        }
        curSearchTask = new SearchListTask();
        curSearchTask.execute(searchStr);
    }

    /**
     * 异步搜索
     */
    private class SearchListTask extends AsyncTask<String, Void, List<CityBean>> {
        /**
         * Scans every mAdapter item off the main thread and keeps those whose upper-cased full
         * name or whose nick name contains the query. For example, "上" keeps any city whose nick
         * name contains 上.
         */
        @Override
        protected List<CityBean> doInBackground(String... params) {
            List<CityBean> items = new ArrayList<CityBean>();
            String param = params[0];
            for (int i = 0; i < mAdapter.getCount(); i++) {
                CityBean contact = (CityBean) mAdapter.getItem(i);
                boolean pyAdd = contact.getFullName().toUpperCase().indexOf(param) > -1;
                boolean nameAdd = contact.getNickName().indexOf(param) > -1;
                if (pyAdd || nameAdd) {
                    items.add(contact);
                }
            }
            return items;
        }

        @Override
        protected void onPostExecute(List<CityBean> items) {
            // onPostExecute runs on the main thread; the lock pairs the data swap with the notify
            // call.
            synchronized (searchLock) {
                cityFilterAdapter.setData(items);
                cityFilterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Positions beyond the adapter's count are ignored. A codeless item such as the "#"
        // placeholder returns without selecting anything.
        if (position < mAdapter.getCount()) {
            // 默认adapter
            CityBean item = (CityBean) mAdapter.getItem(position);
            if (item != null && item.getCode() != null) {
                setSelectCity(item);
            } else {
                return;
            }
        }
    }

    /**
     * Ignores null or codeless items. Otherwise it persists the city through CityUtil unless
     * req_code is 30, shows its nick name, returns it in the "city" extra with req_code as the
     * result code, and finishes.
     */
    public void setSelectCity(CityBean item) {
        if (item == null) {
            return;
        } else if (item.getCode() == null) {
            return;
        }
        if (req_code != 30) {
            CityUtil.getInstance().setLocitionCityItem(this, item);
        }

        UIUtils.showToast(item.getNickName());

        Intent intent = new Intent();
        intent.putExtra("city", item);
        setResult(req_code, intent);
        finish();
    }

    /**
     * Null before any instance is created and after the current one is destroyed.
     */
    public static CitySelectMActivity getCitySelectMActivity() {
        return (CitySelectMActivity) mActivity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (s != null && !("".equals(s))) {
            show.setVisibility(View.VISIBLE);
            show.setText(s);
            // Hides the letter overlay 1.5 seconds after it appears; each letter change posts
            // another hide.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    show.setVisibility(View.GONE);
                }
            }, 1500);
            // Jumps the sticky list to the first city for the touched letter.
            int position2 = alphaIndexer(s);
            mStickyList.setSelection(position2);
        }
    }

    /**
     * "热" and a missing adapter both map to 0. Otherwise it returns the first index whose
     * upper-cased full name starts with s, or 0 when nothing matches; for example, "B" gives the
     * first city whose full name starts with B.
     */
    public int alphaIndexer(String s) {
        if (("热").equals(s) || mAdapter == null) {
            return 0;
        }
        int position = 0;

        for (int i = 0; i < mAdapter.getCount(); i++) {
            CityBean city = (CityBean) mAdapter.getItem(i);
            String sortStr = city.getFullName().toUpperCase();
            if (!("".equals(sortStr)) && sortStr != null) {

                if (sortStr.startsWith(s)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Null until getCityData(String) has run at least once.
     */
    public static List<CityBean> getCityData() {
        return cityAll;
    }

    /**
     * <p>
     * 功能描述: 定位监听类
     * <p>
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Copies the city and coordinates into the static fields. A null location is ignored, and
         * the client is stopped only once a non-empty city name arrives.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                locCity = location.getCity();
                lon = location.getLongitude();
                lat = location.getLatitude();

                if (locCity != null && !("".equals(locCity))) {
                    mLocationClient.stop(); //关闭定位
                }

            }
        }
    }

}
