/*
 * Shows a paged list of communities for the current city. The list is driven by one
 * CommunityListRequestInfo that the filter fragment, the sort view and the search suggestion
 * screen all edit, and changes from any of them call refreshData. loadData sends the request with
 * city and paging filled in and hands the reply to handleListResult, which updates the list and
 * the page count. Tapping the search area opens the suggestion screen for a result. The chosen
 * suggestion clears the filter conditions and narrows the request by district, business circle or
 * community id.
 */
package com.torneza.android.community.old;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.CommunityListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.search.SearchHouseSuggestActivity;
import com.torneza.android.community.old.fragment.CommunityFilterFragment;
import com.torneza.android.contentguide.view.CommunityListSortView;
import com.torneza.android.contentguide.view.CommunityListSortView$FilterSortCommunityListener;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.CommunityListBean;
import com.torneza.bean.CommunityListData;
import com.torneza.bean.CommunityListRequestInfo;
import com.torneza.bean.CommunityListResult;
import com.torneza.bean.DialogAdapterBean;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.itf.CommunityFilterListener;
import com.torneza.itf.SugListener;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CommunityListActivity extends BaseListActivity<CommunityListBean, CommunityListResult>
        implements CommunityListSortView$FilterSortCommunityListener, CommunityFilterListener {

    MyTextView searchText;
    private SugListener sugListener;
    private CommunityListRequestInfo requestInfo = new CommunityListRequestInfo();
    private String queryName;
    private MyTitleBar titleBar;
    private RelativeLayout filterContainer;
    /**
     * Request code used when opening the suggestion screen; onActivityResult ignores results that
     * carry any other code.
     */
    int requestCode = 201;

    @Override
    protected void initIntentData(Bundle extras) {
        queryName = extras.getString("name");
        requestInfo.query_str = queryName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start time is logged before the base setup runs. handleListResult logs the end on
        // both its empty path and its filled path.
        BootTimeUtil.logStart(CommunityListActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);
        titleBar = findViewByIdExt(R.id.titlebar);
        filterContainer = findViewByIdExt(R.id.rl_filter_container);
        initTitleBarView();
        // The filter fragment is added with info type 105 and kept as sugListener, so a search
        // result can clear its conditions.
        showFilterFragment(new CommunityFilterFragment(), 105);
        initSortView();

    }

    @Override
    public String getUICode() {
        return "community/list";
    }

    private void showFilterFragment(Fragment fragment, int infoType) {
        Bundle arg = new Bundle();
        arg.putInt("info", infoType);
        fragment.setArguments(arg);
        replaceFragment(R.id.fragment_container, fragment, false);
        // The fragment must implement SugListener, or this cast throws ClassCastException.
        sugListener = (SugListener) fragment;
    }

    private void initTitleBarView() {
        View customView = View.inflate(mContext, R.layout.item_title_search_bar, null);
        titleBar.setCustomView(customView);
        titleBar.setLeftVisible(false);

        titleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null, R.id.title_right_clickable_area));
        searchText = (MyTextView) customView.findViewById(R.id.et_search_search);


        searchText.setText(queryName);
        searchText.setHint(R.string.search_text_content_hint);
        // The back area of the custom title opens the suggestion screen for a result. It passes
        // this class name as from, and the trimmed search text as name when that text is not
        // blank.
        customView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("from", CommunityListActivity.this.getClass().getSimpleName());
                if (!TextUtils.isEmpty(searchText.getText().toString().trim())) {
                    bundle.putString("name", searchText.getText().toString().trim());
                }
                goToOthersForResult(SearchHouseSuggestActivity.class, bundle, requestCode);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.layout_base_list);
    }

    @Override
    protected BaseListAdapter<CommunityListBean> createAdapter() {
        return new CommunityListAdapter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        CommunityListBean bean = getListData().get(position);
        UrlSchemeUtils.openUrl(bean.schema, this);

        // Statistics get a 1-based position, so the first row is sent as 1.
        DigUploadHelper.onCommunityListItemClick(String.valueOf(position + 1), requestInfo, bean.community_id);
    }

    @Override
    protected void loadData() {
        // City and paging are written into the shared request on each load. With 20 rows a page,
        // page index 2 asks for offset 40 and count 20.
        requestInfo.city_id = sharedPreferencesFactory.getCityInfo().cityId;
        requestInfo.limit_offset = getPageIndex() * 20;
        requestInfo.limit_count = 20;

        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(requestInfo);
        APIService.createService(NetApiService.class)
                .getCommunityList(map)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<CommunityListData>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<CommunityListData> response, Response<?> rawResponse, Throwable t) {
                        handleListResult(response);
                    }
                });
    }

    private void handleListResult(BaseResultDataInfo<CommunityListData> response) {
        List<CommunityListBean> list = new ArrayList<>();
        // The page count is zeroed first, so a failed or empty reply leaves no further pages. A
        // null response, data or list shows an empty list.
        setTotalPages(0);
        if (response == null || response.data == null || response.data.list == null) {
            setListData(list);
            BootTimeUtil.logEnd(CommunityListActivity.class.getSimpleName());
            return;
        }

        // The total-count toast appears for the first page and not for later pages.
        if (getPageIndex() == 0) {
            showTotalCount(response.data.total_count);
        }

        setTotalPages(calculateTotalPages(response.data.total_count));

        list.addAll(response.data.list);
        setListData(list);
        BootTimeUtil.logEnd(CommunityListActivity.class.getSimpleName());
    }

    @Override
    protected void onLoadResult(int actionType, CommunityListResult result) {

    }

    @Override
    public Loader<CommunityListResult> onCreateLoader(int arg0, Bundle arg1) {
        return null;
    }

    private void showTotalCount(int totalCount) {
        ToastUtil.showToast(Tools.format(getString(R.string.count_result_prompt_for_filter),
                totalCount).toString());
    }

    @Override
    public CommunityListRequestInfo getCommunityRequestInfo() {
        return requestInfo;
    }

    @Override
    public void onCommunityFilterChanged() {
        refreshData();
    }

    @Override
    protected View createEmptyView() {
        return CommonEmptyPanelHelper.createEmptyView(mContext, getString(R.string.failed_to_obtain_community_list),
                getString(R.string.refresh));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // A result is applied only when its code is 0, it carries this screen's request code and
        // its bundle is non-null.
        if (resultCode == 0 && requestCode == this.requestCode) {
            if (data != null) {
                queryName = data.getString("name");
                data.getInt("sug_position", -1);
                SearchCommunitySuggestItem result = (SearchCommunitySuggestItem) data
                        .getSerializable("sug_data");
                // The filter conditions and the request are reset first, and the history and
                // suggestion fields are written after the reset.
                sugListener.clearAllConditions();
                requestInfo.initNullAnalysis();
                if (data.getBoolean("search_is_history", false)) {
                    requestInfo.is_history = 1;
                }
                // Each key found in the suggestion's value map sets is_suggestion to 1 and fills
                // its own id field, so a suggestion holding more than one key sets several ids.
                if (result != null) {
                    if (result.value.containsKey("districtId")) {
                        requestInfo.is_suggestion = 1;
                        requestInfo.district_id = result.value.get("districtId");// 区域
                    }
                    if (result.value.containsKey("bizcircleId")) {
                        requestInfo.is_suggestion = 1;
                        requestInfo.bizcircle_id = result.value.get("bizcircleId"); // 商圈
                    }
                    if (result.value.containsKey("communityId")) {
                        requestInfo.is_suggestion = 1;
                        requestInfo.community_id = result.value.get("communityId"); // 小区
                    }
                }
                // The query text is updated in both the request and the search box, whether or not
                // a suggestion was picked.
                requestInfo.query_str = queryName;
                searchText.setText(queryName);
                refreshData();
            }
        }
    }

    private void initSortView() {
        List<DialogAdapterBean> dataList = new ArrayList<>();
        List<String> titles = Arrays.asList(UIUtils.getStringArray(R.array.community_list_sort));
        List<String> keys = Arrays.asList(UIUtils.getStringArray(R.array.community_list_sort_key));
        // Titles and keys are paired by index, so community_list_sort_key needs at least as many
        // entries as community_list_sort, or keys.get throws.
        for (int i = 0; i < titles.size(); i++) {
            DialogAdapterBean bean = new DialogAdapterBean();
            bean.key = keys.get(i);
            bean.text = titles.get(i);
            dataList.add(bean);
        }
        CommunityListSortView sortView = new CommunityListSortView(this, this);
        sortView.bindData(dataList);
        filterContainer.addView(sortView);
    }

    @Override
    public void onCommunitySubwayLineSelected(int filterType, CitySubwayInfo info) {

    }

    @Override
    public void onCommunitySubwayStationSelected(int filterType, int position, CitySubwayInfo info) {

    }

    @Override
    public void onSortSelected(String key) {
        // The chosen key replaces any earlier sort, then the list reloads.
        requestInfo.sort = key;
        refreshData();
    }
}
