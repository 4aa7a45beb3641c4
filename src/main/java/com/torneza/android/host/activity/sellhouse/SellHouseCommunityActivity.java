/*
 * Lets the user pick a residential community, either by typing a keyword or from a nearby list
 * based on the device location. Each edit to the search box updates the confirm button and starts
 * a presenter search within the city id from the intent, after cancelling any pending request. In
 * onStart, a cached location is reused if it has a city; otherwise the location service is started
 * and onReceiveLocation takes over. The presenter reports back through showCommunities and
 * showEmptyState, and the shared hasLoadedResults flag decides whether nearby lists and location
 * failures may still replace what is shown. Picking a row returns its id and name, while confirm
 * returns only the typed name.
 */
package com.torneza.android.host.activity.sellhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.host.adapter.HostHouseCommunityAdapter;
import com.torneza.android.host.contract.CommunityContract.INewsPresenter;
import com.torneza.android.host.contract.CommunityContract.INewsView;
import com.torneza.android.host.model.HostCommunityBean;
import com.torneza.android.host.presenter.CommunityPresenter;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.location.LocationService;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanel;
import com.torneza.util.LocationDialogUtil;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyButton;
import com.torneza.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区联想页
 */
public class SellHouseCommunityActivity extends BaseActivity implements TextWatcher, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, BDLocationListener, INewsView {

    private MyEditText searchInput;
    private MyButton confirmButton;
    private LinearLayout emptyHintLayout;
    private CommonEmptyPanel emptyPanel;
    private RelativeLayout resultLayout;
    private ListView communityListView;
    private HostHouseCommunityAdapter communityAdapter;
    /**
     * Read from the intent data and sent with every keyword search.
     */
    private String cityId;
    /**
     * Compared with the located city by substring in both directions to decide whether a nearby
     * list fits this city.
     */
    private String cityName;
    private LocationService locationService;
    /**
     * Set once any result list or empty state has been shown and never cleared, so later nearby
     * lists and location-failure hints are dropped.
     */
    private boolean hasLoadedResults;
    private CommunityPresenter presenter;
    /**
     * True whenever the trimmed input is non-empty; the confirm button checks only this.
     */
    private boolean hasSelection;
    /**
     * Keeps the location prompt dialog to one showing per activity instance, even if several fixes
     * fail.
     */
    private boolean locationDialogShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130969029);
        initViews();
        initPresenter();
    }

    @Override
    public String getUICode() {
        return "yezhu/fabu";
    }

    @Override
    protected void initIntentData(Bundle saveInstanceState) {
        // Missing keys fall back to empty strings, so the substring checks and the search call
        // never get null from these fields.
        cityId = saveInstanceState.getString("host_house_city_id", "");
        cityName = saveInstanceState.getString("host_house_city_name", "");
    }

    @Override
    protected int onSetTintColor() {
        return 2131623962;
    }

    private void initViews() {
        searchInput = (MyEditText) findViewById(R.id.et_sell_house_community);
        searchInput.addTextChangedListener(this);

        confirmButton = (MyButton) findViewById(R.id.btn_confirm);

        emptyHintLayout = (LinearLayout) findViewById(R.id.ll_hint);
        emptyPanel = (CommonEmptyPanel) findViewById(R.id.panel_empty);
        resultLayout = (RelativeLayout) findViewById(R.id.rl_result);

        communityListView = (ListView) findViewById(R.id.fb_lv_search_result);

        // Created once; each result list replaces its items through setItems.
        communityAdapter = new HostHouseCommunityAdapter(getApplicationContext(), 1);
        communityListView.setAdapter(communityAdapter);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_new_community).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        communityListView.setOnItemClickListener(this);
        communityListView.setOnScrollListener(this);

        // The hint, result and no-result areas all start hidden until a search or a location
        // result decides what to show.
        emptyHintLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        findViewById(R.id.ll_hint_no_result).setVisibility(View.GONE);
    }

    private void initPresenter() {
        presenter = new CommunityPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered here and unregistered in onStop, so location callbacks only
        // arrive while the activity is started.
        locationService = MyApplication.getInstance().mLocationService;
        locationService.registerListener(this);
        // 使用默认定位参数
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());

        // A cached fix that has a city skips a new location request; otherwise the result arrives
        // later in onReceiveLocation.
        BDLocation location = MyApplication.getInstance().location;
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            searchByLocation(location);
        } else {
            locationService.start();
        }
    }

    @Override
    protected void onStop() {
        //最后必须解注册回调接口
        locationService.unregisterListener(this);
        locationService.stop();
        super.onStop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix or one of the server-error type counts as a failure.
        if (null != location && location.getLocType() != BDLocation.TypeServerError) {
            // A successful fix is cached on the application so the next onStart can reuse it.
            MyApplication.getInstance().location = location;
            if (!Tools.isEmpty(location.getCity())) {
                searchByLocation(location);
            }
        } else {
            // Passing true asks for the location-specific hint, which showEmptyState ignores once
            // anything has been shown.
            showEmptyState(true);
            if (!locationDialogShown) {
                LocationDialogUtil.showLocationDialog(this);
                locationDialogShown = true;
            }
        }
    }

    // 搜索用户定位成功城市内的小区
    private void searchByLocation(BDLocation location) {
        // For example, cityName "北京市" and a located city "北京" match, and the nearby list loads
        // only while the search box is blank, so a typed search is not replaced.
        if ((cityName.contains(location.getCity()) || location.getCity().contains(cityName))
                && TextUtils.isEmpty(searchInput.getText().toString().trim())) {
            // Cancelling first leaves only the newest request in flight.
            presenter.cancelRequest();
            presenter.loadNearby();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_confirm:
                // hasSelection only means the text is non-empty, so any typed name can be
                // confirmed, not just one picked from the list.
                if (!hasSelection) {
                    ToastUtil.showToast(2131297039);
                    return;
                }
                Bundle bundle = new Bundle();
                // Only the name is returned here; a row click also returns the community id.
                bundle.putString("host_house_community_name", searchInput.getText().toString().trim());

                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(0, intent);
                finish();
                break;

            case R.id.btn_new_community:
                showPromptDialog();
                break;

            default:
                break;
        }
    }

    /**
     * 选中小区
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes the adapter's items directly.
        HostCommunityBean communityBean = communityAdapter.getItems().get(position);

        Bundle bundle = new Bundle();
        bundle.putString("host_house_community_id", communityBean.community_id);
        bundle.putString("host_house_community_name", communityBean.community_name);
        Intent intent = new Intent().putExtras(bundle);
        setResult(0, intent);
        finish();
    }

    /**
     * 填不上小区
     */
    private void showPromptDialog() {
        // The dialog holds a single item of type 2, and both its title and its text come from
        // string resources.
        List<PromptDialogItemBean> content = new ArrayList<PromptDialogItemBean>();
        PromptDialogItemBean item3 = new PromptDialogItemBean();
        item3.content = getString(2131297944);
        item3.type = 2;
        content.add(item3);

        BasePromptDialogFragment dialog = BasePromptDialogFragment.newInstance(getString(2131297945), content);
        dialog.show(getFragmentManager(), "prompt_dialog_tag");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both steps use the trimmed text, so input made only of spaces counts as empty.
        updateConfirmButton(editable.toString().trim());
        searchCommunity(editable.toString().trim());
    }

    /**
     * The button's look and hasSelection change together, so the button looks enabled exactly when
     * confirm will accept.
     */
    private void updateConfirmButton(String target) {
        if (TextUtils.isEmpty(target)) {
            hasSelection = false;
            confirmButton.setBackgroundResource(2130837734);
            confirmButton.setTextColor(UIUtils.getColor(2131624119));
        } else {
            hasSelection = true;
            confirmButton.setBackgroundResource(2130837735);
            confirmButton.setTextColor(UIUtils.getColor(2131624281));
        }
    }

    // 根据输入关键字搜索小区
    private void searchCommunity(String target) {
        // Non-empty text searches within cityId; empty text cancels and brings back the hint area
        // instead of stale results.
        if (!TextUtils.isEmpty(target)) {
            presenter.cancelRequest();
            presenter.searchCommunity(target, cityId);
        } else {
            presenter.cancelRequest();
            emptyHintLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Only a finger-driven scroll hides the keyboard; flings and idle states are ignored.
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 触摸后滚动
                hideInputWindow();
                break;

            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void showCommunities(List<HostCommunityBean> list, boolean isNearbyCommunities) {
        // 有搜索结果后，不显示就近小区
        if (isNearbyCommunities && hasLoadedResults) {
            // For example, if keyword results arrive before the nearby request finishes, the later
            // nearby list is dropped here. Keyword results are always shown.
            return;
        }
        communityAdapter.setItems(list);
        emptyHintLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // From here on, nearby lists and location-failure hints can no longer replace the screen.
        hasLoadedResults = true;
    }

    @Override
    public void setPresenter(INewsPresenter presenter) {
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
    public void showEmptyState(boolean isLocationVisible) {
        // A location-failure hint never covers content already shown, but a no-result hint for a
        // keyword (false) is always applied.
        if (isLocationVisible && hasLoadedResults) {
            return;
        }

        if (isLocationVisible) {
            emptyPanel.setHintText(getString(2131297963));
        } else {
            emptyPanel.setHintText(getString(2131297961));
        }
        emptyHintLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        // Also counts as loaded, so a nearby list arriving after an empty state is ignored.
        hasLoadedResults = true;
    }
}
