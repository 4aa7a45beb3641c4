/*
 * Lets the user pick a community for a house listing and returns it to the caller. It shows nearby
 * communities based on the device location when the search box is empty, and search suggestions
 * from two presenters as the user types. Three panels, empty, default and suggest, are shown one
 * at a time. The flags showingDefault and hasDefaultData decide which panel appears when results
 * arrive asynchronously. Location comes from a cached value or a one-shot request started in
 * onStart. Picking a row returns communityId and host_house_community_name inside a Bundle under
 * "intentData" with RESULT_OK.
 */
package com.torneza.android.host.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.host.adapter.DefaultCommunityAdapter;
import com.torneza.android.host.adapter.HostHouseCommunityAdapter;
import com.torneza.android.host.contract.SelectCommunityDefaultContract;
import com.torneza.android.host.contract.SelectCommunityDefaultContract$View;
import com.torneza.android.host.contract.SelectCommunityDefaultContract$Presenter;
import com.torneza.android.host.contract.SelectCommunitySuggestContract;
import com.torneza.android.host.contract.SelectCommunitySuggestContract$View;
import com.torneza.android.host.contract.SelectCommunitySuggestContract$Presenter;
import com.torneza.android.host.model.DefaultCommunityBean;
import com.torneza.android.host.model.HostCommunityBean;
import com.torneza.android.host.presenter.SelectCommunityDefaultPresenter;
import com.torneza.android.host.presenter.SelectCommunitySuggestPresenter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.location.LocationService;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.util.LocationDialogUtil;
import com.torneza.view.MyEditText;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.List;

/**
 * Acts as the view for both presenters and as the location listener, so all asynchronous results
 * land on this instance.
 */
@PageId("yezhu/sellhouse/community")
public class CommunitySelectActivity extends BaseActivity implements
        SelectCommunityDefaultContract$View, SelectCommunitySuggestContract$View, BDLocationListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.et_community_name)
    MyEditText mEtCommunityName;
    @Bind(R.id.rl_search)
    RelativeLayout mRlSearch;
    @Bind(R.id.lv_suggest_community)
    ListView mLvSuggestCommunity;
    @Bind(R.id.rl_suggest)
    RelativeLayout mRlSuggest;
    @Bind(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    @Bind(R.id.lv_default_community)
    ListView mLvDefaultCommunity;
    @Bind(R.id.rl_default)
    RelativeLayout mRlDefault;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    // 建议适配器
    private HostHouseCommunityAdapter suggestAdapter;
    // 默认适配器
    private DefaultCommunityAdapter defaultAdapter;

    // 建议小区presenter
    private SelectCommunitySuggestContract$Presenter suggestPresenter;
    // 默认小区presenter
    private SelectCommunityDefaultContract$Presenter defaultPresenter;
    // 百度定位
    private LocationService locationService;
    // 记录cityId
    private String cityId;
    // 记录是否显示默认小区列表，否-意味着显示建议小区，显示列表类型回调方法需要判断显示类型
    private boolean showingDefault = true;
    // 是否已经显示定位弹窗，防止重复显示
    private boolean locationDialogShown = false;
    // 是否已加载到默认数据
    private boolean hasDefaultData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968643);
        // Binding has to follow setContentView so the views exist; initAdapters then relies on the
        // bound lists and title bar.
        ButterKnife.bind(this);
        initPresenters();
        initAdapters();
    }

    private void initPresenters() {
        suggestPresenter = new SelectCommunitySuggestPresenter(this);
        defaultPresenter = new SelectCommunityDefaultPresenter(this);
        // cityId is read once here and passed unchanged to both the nearby lookup and every
        // keyword search.
        cityId = MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId;
    }

    private void initAdapters() {
        mTitleBar.setLeftImageResource(2130837813);
        suggestAdapter = new HostHouseCommunityAdapter(getApplicationContext(), 1);
        mLvSuggestCommunity.setAdapter(suggestAdapter);
        defaultAdapter = new DefaultCommunityAdapter(this);
        mLvDefaultCommunity.setAdapter(defaultAdapter);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // 注册定位监听，无可用定位时开启定位
        locationService = MyApplication.getInstance().mLocationService;
        // Registered on every start and unregistered in onStop, so callbacks only arrive while the
        // screen is visible.
        locationService.registerListener(this);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        BDLocation location = MyApplication.getInstance().location;
        // Only a missing location or TypeServerError counts as failure; any other cached type is
        // used directly without starting a new fix.
        if (location == null || location.getLocType() == BDLocation.TypeServerError) {
            // 百度定位失败
            locationService.start();
        } else {
            defaultPresenter.loadNearbyCommunities(cityId, location);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // On failure the empty panel shows only if default mode is active, and the location dialog
        // appears at most once per activity instance.
        if (location == null || location.getLocType() == BDLocation.TypeServerError) {
            // 百度定位失败
            showDefaultEmpty();
            if (!locationDialogShown) {
                LocationDialogUtil.showLocationDialog(this);
                locationDialogShown = true;
            }
        } else {
            // A good fix is cached app-wide, so the next onStart can skip locating.
            MyApplication.getInstance().location = location;
            // A fix with an empty city is cached but loads nothing, leaving the panels as they
            // were.
            if (!Tools.isEmpty(location.getCity())) {
                defaultPresenter.loadNearbyCommunities(cityId, location);
            }
        }
        // Stopping after the first callback makes each start a one-shot request.
        locationService.stop();
    }

    @Override
    protected void onStop() {
        // 取消注册定位监听
        locationService.unregisterListener(this);
        locationService.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (defaultPresenter != null) {
            defaultPresenter.loadDefaultCommunities();
        }
        if (suggestPresenter != null) {
            suggestPresenter.clearSuggestions();
        }
    }

    @OnTextChanged(value = R.id.et_community_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Clearing on every edit drops stale suggestions before a new search or the switch back to
        // the default panel.
        suggestPresenter.clearSuggestions();
        updateClearButton(s.toString().trim().isEmpty());
        updateSearchResults(s.toString().trim());
    }

    private void updateClearButton(boolean emptyText) {
        if (emptyText) {
            mIvClear.setVisibility(View.GONE);
        } else {
            mIvClear.setVisibility(View.VISIBLE);
        }
    }

    private void updateSearchResults(String keyWord) {
        // The keyword is trimmed before use: "  park " searches "park", while "   " takes the
        // empty branch.
        if (!TextUtils.isEmpty(keyWord.trim())) {
            suggestPresenter.clearSuggestions();
            suggestPresenter.searchCommunities(keyWord.trim(), cityId);
        } else {
            // 搜索关键字为空情况下，需要区分是否已经加载过默认数据
            if (hasDefaultData) {
                mRlEmpty.setVisibility(View.GONE);
                mRlDefault.setVisibility(View.VISIBLE);
                mRlSuggest.setVisibility(View.GONE);
            } else {
                mRlEmpty.setVisibility(View.VISIBLE);
                mRlSuggest.setVisibility(View.GONE);
                mRlDefault.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_clear)
    void onClick() {
        // setText fires afterTextChanged, which hides this button and restores the default or
        // empty panel.
        mEtCommunityName.setText("");
    }

    @OnItemClick(R.id.lv_default_community)
    void onDefaultItemClick(AdapterView<?> parent, View view, int position, long id) {
        DefaultCommunityBean bean = defaultAdapter.getItem(position);
        // Only rows of item type 0 are selectable; other row types and missing items are ignored.
        if (bean == null || bean.getItemType() != 0) {
            return;
        }
        // 返回所选小区
        Intent rentIntent = new Intent();
        Bundle data = new Bundle();
        data.putString("communityId", bean.getCommunity_id());
        data.putString("host_house_community_name", bean.getCommunity_name());
        // Callers read both values from the "intentData" bundle; the suggestion path uses the same
        // keys.
        rentIntent.putExtra("intentData", data);
        setResult(RESULT_OK, rentIntent);
        finish();
    }

    @OnItemClick(R.id.lv_suggest_community)
    void onSuggentItemClick(AdapterView<?> parent, View view, int position, long id) {
        HostCommunityBean bean = suggestAdapter.getItem(position);
        if (bean == null) {
            return;
        }
        // 返回所选小区
        Intent rentIntent = new Intent();
        Bundle data = new Bundle();
        data.putString("communityId", bean.community_id);
        data.putString("host_house_community_name", bean.community_name);
        rentIntent.putExtra("intentData", data);
        setResult(RESULT_OK, rentIntent);
        finish();
    }


    public void showSuggestCommunities(List<HostCommunityBean> communities) {
        // Marks search mode so that late default results do not replace the suggestions on screen.
        showingDefault = false;
        suggestAdapter.setItems(communities);
        mRlEmpty.setVisibility(View.GONE);
        mRlDefault.setVisibility(View.GONE);
        mRlSuggest.setVisibility(View.VISIBLE);
    }

    /**
     * 搜索结果为空
     */
    public void showSuggestEmpty() {
        showingDefault = false;
        mRlEmpty.setVisibility(View.VISIBLE);
        mRlSuggest.setVisibility(View.GONE);
        mRlDefault.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mProgressBar.show();
    }

    @Override
    public void hideLoading() {
        mProgressBar.hide();
    }

    @Override
    public void showDefaultCommunities(List<DefaultCommunityBean> defaultCommunityList) {
        // Items are stored even when the list is hidden, so clearing the keyword later can show
        // them at once.
        defaultAdapter.setItems(defaultCommunityList);
        // 默认数据加载成功，当前已经加载成功默认数据
        hasDefaultData = true;
        // 当前未显示搜索结果时显示默认小区列表
        if (showingDefault) {
            mRlEmpty.setVisibility(View.GONE);
            mRlDefault.setVisibility(View.VISIBLE);
            mRlSuggest.setVisibility(View.GONE);
        }
    }

    /**
     * Used for both location failure and presenter errors; it does nothing while search results
     * are showing.
     */
    public void showDefaultEmpty() {
        // 未显示搜索结果时，没有默认数据则显示空布局
        if (showingDefault) {
            mRlEmpty.setVisibility(View.VISIBLE);
            mRlSuggest.setVisibility(View.GONE);
            mRlDefault.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuggestions(List<HostCommunityBean> communities) {
        showSuggestCommunities(communities);
    }

    /**
     * An error shows the empty panel only while default mode is active; an error during search
     * leaves the current panel unchanged.
     */
    @Override
    public void showError() {
        showDefaultEmpty();
    }
}
