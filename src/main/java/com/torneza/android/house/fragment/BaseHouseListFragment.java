package com.torneza.android.house.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.torneza.android.R;
import com.torneza.base.BaseListFragment;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseListRequestInfo;
import com.torneza.itf.FilterListener;
import com.torneza.bean.HouseListResult;
import com.torneza.itf.IDoRequestListener;
import com.torneza.middlewarelibrary.base.ISharedPreferencesFactory;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged house list (second-hand, rental) filtered by a {@link HouseListRequestInfo}. The hosting
 * screen hands the request in the arguments under "data" and asks for a reload through
 * {@link #doRequest()}; a subclass sends page {@link #getPageIndex()} in {@link #loadData()}, then
 * passes the page count and rows on.
 */
public abstract class BaseHouseListFragment extends BaseListFragment<HouseListBean, HouseListResult>
        implements IDoRequestListener, BDLocationListener {

    protected HouseListRequestInfo requestInfo;
    /** The saved settings (current city), the same store as sharedPreferencesFactory. */
    protected ISharedPreferencesFactory appSettings;
    /** Every row loaded since the last first page, for the map view of the list. */
    private final ArrayList<HouseListBean> houseList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSettings = sharedPreferencesFactory;
        Bundle args = getArguments();
        if (args != null && args.getSerializable("data") instanceof HouseListRequestInfo) {
            requestInfo = (HouseListRequestInfo) args.getSerializable("data");
        }
        // else the request of the screen whose filter panel drives this list
        if (requestInfo == null && getActivity() instanceof FilterListener) {
            requestInfo = ((FilterListener) getActivity()).getRequestInfo();
        }
        if (requestInfo == null) {
            requestInfo = new HouseListRequestInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.my_pull_to_refresh_listview_layout, container, false);
        initListView(root);
        return root;
    }

    /** Whether loaded rows are kept for the map view (handleHouseList). */
    protected boolean shouldHandleHouseList() {
        return false;
    }

    /** Statistics page type of the list: the kind of list (101 second-hand, 102 rental). */
    public int getPageType() {
        return 0;
    }

    public void setRequestInfo(HouseListRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    @Override
    public void doRequest() {
        refreshData();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
    }

    /** Tells the user how many houses the filter found. */
    public void showTotalCount(int totalCount) {
        if (isAdded()) {
            ToastUtil.showToast(Tools.formatSpanned(getString(R.string.toast_subway_list_title), totalCount).toString());
        }
    }

    public void handleHouseList(List<HouseListBean> list) {
        if (getPageIndex() == 0) {
            houseList.clear();
        }
        if (list != null) {
            houseList.addAll(list);
        }
    }

    public ArrayList<HouseListBean> getHouseList() {
        return houseList;
    }
}
