/*
 * Shows a paged list of the rental houses the user follows, with a server-fed filter bar above it
 * and an edit mode for unfollowing several houses at once. loadData builds each page request from
 * the shared requestInfo; the filter callbacks write their choices into requestInfo and then call
 * refreshData. A child HouseRentFilterFragment gets its options from loadSearchCondition, and that
 * response decides whether the filter bar or an empty or no-network panel is shown. In edit mode
 * the adapter tracks selected house codes for a batch delete, and a long press unfollows a single
 * house. Pending requests are cancelled in onDestroy.
 */
package com.torneza.android.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.account.MyFollowRentHouseListActivity;
import com.torneza.android.account.adapter.MyFollowRentAdapter;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.rentalhouse.activity.RentalHouseStopActivity;
import com.torneza.android.rentalhouse.activity.RentalHouseTransactionsActivity;
import com.torneza.android.rentalhouse.bean.RentalHouseListBean;
import com.torneza.android.rentalhouse.bean.RentalItemBean;
import com.torneza.base.BaseListFragment;
import com.torneza.bean.DeleteFollowListRequestInfo;
import com.torneza.bean.HouseLists;
import com.torneza.bean.MyRecordCountRequestInfo;
import com.torneza.dialog.CancelAttentionDialog;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.itf.FilterMyFollowHouseRentListener;
import com.torneza.itf.IFollowListListener;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.torneza.view.refresh.base.PullToRefreshBase;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MyFollowRentListFragment extends BaseListFragment<RentalItemBean, BaseResultDataInfo<RentalHouseListBean>> implements IPositiveButtonDialogListener, FilterMyFollowHouseRentListener, IFollowListListener {

    /**
     * Sent as the house type in the list request and in the search condition request, so both
     * cover rentals only.
     */
    private static final String HOUSE_TYPE_RENT = "zufang";
    protected CheckBox selectAllCheckBox;
    protected TextView selectAllText;
    protected MyFollowRentAdapter adapter;
    private LinearLayout filterContainer;
    private LinearLayout editBar;
    private View topView;

    /**
     * Shared request state: filter callbacks set community, state and bedroom fields; loadData
     * adds the type and paging before each request; it is cleared after a successful batch delete.
     */
    protected MyRecordCountRequestInfo requestInfo = new MyRecordCountRequestInfo();
    protected boolean editMode = false;
    /**
     * Notified after a batch unfollow succeeds, before the fragment resets its own filter and
     * list.
     */
    MyFollowRentListFragment.OnUnFollowAllClickListener unFollowAllListener;
    private HttpCall<BaseResultDataInfo<HouseLists>> searchConditionCall;
    private HttpCall<BaseResultInfo> deleteCall;
    /**
     * Replaced by a new instance on every initFilterFragment call, so loadSearchCondition always
     * feeds the fragment currently in the container.
     */
    HouseRentFilterFragment filterFragment;
    HttpCall<BaseResultInfo> unfollowCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View viewRoot = inflater.inflate(R.layout.fragment_my_follow_house, container, false);
        // initViews must run before setFilterVisible, which reads topView and filterContainer.
        // initFilterFragment runs last because its condition request later toggles those views
        // again.
        initListView(viewRoot);
        initViews(viewRoot);
        setFilterVisible(false);
        initFilterFragment();

        return viewRoot;
    }

    @Override
    protected BaseListAdapter<RentalItemBean> createAdapter() {
        // Kept as a field so selection, select-all and mode changes can go to the adapter
        // directly.
        adapter = new MyFollowRentAdapter(getActivity(), this);
        return adapter;
    }

    @Override
    protected void loadData() {
        requestInfo.house_type = HOUSE_TYPE_RENT;
        // Pages hold 20 rows, and the offset is the page index times 20. For example, page index 2
        // gives offset 40 and count 20.
        requestInfo.limit_offset = getPageIndex() * 20;
        requestInfo.limit_count = 20;

        Map<String, String> params = RequestMapGenrateUtil.toRequestMap(requestInfo);
        APIService.createService(NetApiService.class).getUriMyFollowRentHouseList(params).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<RentalHouseListBean>>() {
            @Override
            public void onResponse(BaseResultDataInfo<RentalHouseListBean> result, Response<?> response, Throwable error) {

                List<RentalItemBean> houses = new ArrayList<>();
                // Total pages start at 0, so a failed, empty or list-less response leaves no
                // further pages to load.
                setTotalPages(0);

                if (result != null && result.data != null && result.data.getList() != null) {
                    setTotalPages(calculateTotalPages(result.data.getTotalCount()));
                    houses.addAll(result.data.getList());
                }

                // Called even on failure, with an empty list, so the base list always leaves its
                // loading state.
                setListData(houses);
            }
        });
    }

    protected void loadDefaultSearchCondition() {
        loadSearchCondition(HOUSE_TYPE_RENT);

    }

    @Override
    public void onAllSelectChanged(boolean selectALl) {
        if (selectALl) {
            selectAllCheckBox.setChecked(true);
            selectAllText.setText(UIUtils.getString(R.string.tipInverseSelection));
        } else {
            selectAllCheckBox.setChecked(false);
            selectAllText.setText(UIUtils.getString(R.string.selectAll));
        }
    }

    /**
     * Entering edit mode disables pull-to-refresh, hides the filter and shows the action bar.
     * Leaving it reloads the search condition, which decides again whether the filter is shown,
     * and then restores the list.
     */
    public void setEditMode(boolean b) {
        editMode = b;
        if (editMode) {
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            setFilterVisible(false);
            editBar.setVisibility(View.VISIBLE);
            adapter.setMode(300);
        } else {
            loadDefaultSearchCondition();
            exitEditMode();
        }
    }

    public void setUnFollowAllListener(OnUnFollowAllClickListener listener) {
        unFollowAllListener = listener;
    }

    protected void initViews(View rootView) {

        topView = rootView.findViewById(R.id.sv_root);
        editBar = (LinearLayout) rootView.findViewById(R.id.ll_follow_submit);
        filterContainer = (LinearLayout) rootView.findViewById(R.id.fl_filter);
        selectAllCheckBox = (CheckBox) rootView.findViewById(R.id.cb_select_all);
        TextView cancel = (TextView) rootView.findViewById(R.id.tv_cancel_follow);
        // Both the cancel-follow and select-all labels are routed to onClick.
        cancel.setOnClickListener(this);

        selectAllText = (TextView) rootView.findViewById(R.id.tv_select_all);
        selectAllText.setOnClickListener(this);
        selectAllCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    adapter.selectAll();
                    selectAllText.setText(UIUtils.getString(R.string.tipInverseSelection));
                } else {
                    // Selection is cleared only when every item is selected. An uncheck caused by
                    // deselecting one item, via onAllSelectChanged, leaves the others selected.
                    if (adapter.getCount() == adapter.getSelectedCodes().size()) {
                        adapter.clearSelection();
                    }

                    selectAllText.setText(UIUtils.getString(R.string.selectAll));
                }
            }
        });

    }

    /**
     * Puts a fresh filter fragment into fl_filter, dropping any earlier fragment and its choices.
     * commitAllowingStateLoss lets the commit run even after the host state is saved, and the
     * transaction may then be lost on restore.
     */
    final void initFilterFragment() {
        filterFragment = new HouseRentFilterFragment();
        filterFragment.setFilterListener(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_filter, filterFragment)
                .commitAllowingStateLoss();

        loadDefaultSearchCondition();

    }

    /**
     * Success with a non-empty community condition shows the filter. Success with no community
     * options, or a nonzero errno, hides it and shows the empty panel. A null result hides it and
     * shows the empty panel if the network is up, otherwise the no-network view.
     */
    protected void loadSearchCondition(String houseType) {
        // Stored so onDestroy can cancel it. Each call overwrites the previous reference.
        searchConditionCall = APIService.createService(NetApiService.class).getFollowSearchConditionUrl(houseType);
        searchConditionCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<HouseLists>>() {

            @Override
            public void onResponse(BaseResultDataInfo<HouseLists> result, Response<?> response, Throwable error) {

                if (result != null) {
                    if (result.errno == 0 && result.data != null) {
                        HouseLists houseLists = result.data;

                        // The filter fragment gets the data even when the community list is empty
                        // and the bar stays hidden.
                        filterFragment.setHouseLists(houseLists);
                        // 筛选数据不为空时才显示
                        if (houseLists.community_condition != null && houseLists.community_condition.size() > 0) {
                            setFilterVisible(true);
                        } else {
                            // 过滤项隐藏，没有列表时展示空白页
                            setFilterVisible(false);
                            MyFollowRentListFragment.this.emptyContainer.removeAllViews();
                            MyFollowRentListFragment.this.emptyContainer.addView(createEmptyView());
                        }

                    } else {
                        setFilterVisible(false);
                        MyFollowRentListFragment.this.emptyContainer.removeAllViews();
                        MyFollowRentListFragment.this.emptyContainer.addView(createEmptyView());
                    }
                } else {
                    // 过滤项隐藏，有网络时展示空白页，否则展示无网络页
                    setFilterVisible(false);
                    if (Tools.isNetworkAvailable(getActivity())) {
                        MyFollowRentListFragment.this.emptyContainer.removeAllViews();
                        MyFollowRentListFragment.this.emptyContainer.addView(createEmptyView());
                    } else {
                        MyFollowRentListFragment.this.emptyContainer.removeAllViews();
                        MyFollowRentListFragment.this.emptyContainer.addView(noNetworkView);
                    }
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first, and only the two ids below are handled
        // here.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.tv_select_all:
                // Toggling fires the checkbox listener, which does the actual select-all or clear.
                selectAllCheckBox.toggle();
                break;

            case R.id.tv_cancel_follow:
                // With no selected codes, only a hint is shown and no request is sent.
                if (adapter.getSelectedCodes() == null || adapter.getSelectedCodes().isEmpty()) {
                    ToastUtil.showToast(UIUtils.getString(R.string.tipChooseHouseToDelete));
                } else {
                    mProgressDialog.show();
                    DeleteFollowListRequestInfo info = new DeleteFollowListRequestInfo();
                    // All selected codes are serialized by fastjson into one JSON array string and
                    // sent as a single request field.
                    info.delete_follow_list = ((JSONArray) JSONArray.toJSON(adapter.getSelectedCodes())).toString();

                    Map<String, String> params = RequestMapGenrateUtil.toRequestMap(info);
                    deleteCall = APIService.createService(NetApiService.class).deleteFollowList(params);
                    deleteCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {

                        @Override
                        public void onResponse(BaseResultInfo result, Response<?> response, Throwable error) {

                            // The progress dialog is dismissed before any outcome is handled, so
                            // every branch below leaves it closed.
                            mProgressDialog.dismiss();
                            if (result != null) {
                                if (result.errno == 0) {
                                    ToastUtil.showToast(UIUtils.getString(R.string.tipDeleteSuccess));
                                    if (null != unFollowAllListener) {
                                        unFollowAllListener.onUnFollowAll();
                                    }

                                    // After a batch delete the order is: leave edit mode, rebuild
                                    // the filter and reload its condition, clear the request's
                                    // filters, then reload the list.
                                    exitEditMode();
                                    initFilterFragment();
                                    requestInfo.clear();
                                    refreshData();
                                } else {

                                    // A nonzero errno shows the server's error info. A null result
                                    // falls through to the generic delete-failed toast.
                                    ToastUtil.showErrorInfo(result);
                                }
                            } else {
                                ToastUtil.showToast(UIUtils.getString(R.string.tipDeleteFaild));
                            }
                        }
                    });

                }
                break;

            default:
                break;
        }
    }

    /**
     * Leaves the filter bar's visibility alone, since that is decided by loadSearchCondition.
     * Pull-to-refresh comes back as pull-from-start only.
     */
    final void exitEditMode() {

        editBar.setVisibility(View.GONE);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter.setMode(0);
        adapter.clearSelection();
    }

    private void setFilterVisible(boolean isVisible) {
        // Assumes topView sits in a RelativeLayout. The 45dp top margin pushes the list below the
        // filter bar while it is shown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();

        MyFollowRentHouseListActivity activity = null;
        // The title bar divider is toggled only when the host is MyFollowRentHouseListActivity;
        // other hosts change just the layout.
        if (getActivity() instanceof MyFollowRentHouseListActivity) {
            activity = (MyFollowRentHouseListActivity) getActivity();
        }

        if (isVisible) {
            filterContainer.setVisibility(View.VISIBLE);
            layoutParams.topMargin = DensityUtil.dpToPx(45f);
            if (activity != null)
                activity.getTitleBar().setDividerVisible(false);
        } else {
            filterContainer.setVisibility(View.GONE);
            layoutParams.topMargin = 0;

            if (activity != null)
                activity.getTitleBar().setDividerVisible(true);
        }
    }


    @Override
    protected View createEmptyView() {
        return CommonEmptyPanelHelper.createEmptyPanel(getContext(), getString(R.string.tv_no_follow_search_rent));
    }

    @Override
    public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the item list, such as a footer row, are ignored.
        if (position < adapter.getItems().size()) {
            RentalItemBean item = adapter.getItems().get(position);

            Bundle bundle = new Bundle();
            bundle.putString("id", item.getHouseCode());

            // Each house state opens its own detail screen with the house code as "id". Any other
            // state value opens nothing.
            if ("zai_shou".equals(item.getHouseState())) {
                goToOthers(RentHouseDetailActivity.class, bundle);
            } else if ("yi_shou".equals(item.getHouseState())) {
                goToOthers(RentalHouseTransactionsActivity.class, bundle);
            } else if ("ting_shou".equals(item.getHouseState())) {
                goToOthers(RentalHouseStopActivity.class, bundle);
            }
        }
    }

    @Override
    public void onListItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Positions at or past the data size belong to the footer, so a long press there acts like
        // a footer click.
        if (position >= getListData().size()) {
            onFooterClick();
        } else {

            final RentalItemBean item = getListData().get(position);

            // Only the confirm button starts a request; other clicks inside the dialog do nothing
            // here.
            CancelAttentionDialog dialog = new CancelAttentionDialog(getContext(),
                    item.getTitle(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            switch (v.getId()) {
                                case R.id.tv_confirm:

                                    mProgressDialog.show();
                                    // The item is captured when the dialog opens and removed from
                                    // the list when the response arrives.
                                    unfollowCall = APIService.createService(NetApiService.class).getUriUnfollowHouse(item.getHouseCode());
                                    unfollowCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {

                                        @Override
                                        public void onResponse(BaseResultInfo result, Response<?> response, Throwable error) {

                                            // Dismissed first so the dialog closes whether the
                                            // unfollow succeeds, fails or returns null.
                                            mProgressDialog.dismiss();
                                            if (result != null) {
                                                if (result.errno == 0) {
                                                    // 取消收藏成功
                                                    getListData().remove(item);
                                                    // Redraws the list after the row is removed.
                                                    adapter.notifyDataSetChanged();
                                                    if (CollectionUtils.isEmpty(getListData())) {
                                                        // 如果列表数据已经空了，则重新请求列表数据
                                                        refreshData();
                                                    }
                                                } else {
                                                    ToastUtil.showErrorInfo(result);
                                                }
                                            } else {
                                                // A null result, such as a network failure, gets a
                                                // generic failure toast and the item stays in the
                                                // list.
                                                ToastUtil.showToast(R.string.tipUnfollowFaild);

                                            }
                                        }

                                    });
                                    break;
                            }
                        }
                    });
            dialog.show();
        }
    }


    /**
     * Result counts, area and block selections are not used here; only community, state and
     * bedroom choices change the request.
     */
    @Override
    public void onFilterResult(int result) {

    }

    @Override
    public void onAreaSelected(String areaName, String blockName, String blockId) {

    }


    @Override
    public void onCommunitySelected(String district) {
        // The filter's default label means no restriction, so it maps to null. For example,
        // picking that label sends no community_id, and the whole list reloads.
        district = UIUtils.getString(R.string.house_filter_area_default).equals(district) ? null : district;
        requestInfo.community_id = district;
        refreshData();
    }


    @Override
    public void onBlockSelected(int blockId) {

    }

    @Override
    public void onHouseStateSelected(String score) {
        // Uses the same default-label-to-null mapping as community selection before the state
        // filter is applied.
        score = UIUtils.getString(R.string.house_filter_area_default).equals(score) ? null : score;
        requestInfo.house_state = score;
        refreshData();
    }

    @Override
    public void onBedroomNumSelected(int score) {
        // The bedroom count is stored as given, with no default mapping, and the list reloads.
        requestInfo.frame_bedroom_num = score;
        refreshData();

    }

    @Override
    protected void handleActivityResult(int requestCode, int resultCode, Bundle data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // Reloads only when both the request code and the result code are 100. Other returns leave
        // the list as it is.
        if (100 == requestCode
                && 100 == resultCode) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending condition, delete or unfollow request. Each field holds only the
        // most recent call of its kind.
        super.onDestroy();
        if (searchConditionCall != null) {
            searchConditionCall.cancel();
        }
        if (deleteCall != null) {
            deleteCall.cancel();
        }
        if (unfollowCall != null) {
            unfollowCall.cancel();
        }
    }

    /**
     * 批量取消关注成功后的回调
     */
    public interface OnUnFollowAllClickListener {
        /**
         * Invoked once per successful batch delete, after the success toast.
         */
        void onUnFollowAll();
    }


}
