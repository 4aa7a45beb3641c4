/*
 * Turns a rental house list response into updates on a RentalHouseListFragment. handleResult first
 * resets total pages to 0, then, when data and its list are present, shows the total count for the
 * first page, recomputes the total pages and collects the houses. The fragment always gets a list
 * through setListData, empty on failure, and the list activity's boot-time log is ended.
 */
package com.torneza.android.rentalhouse.fragment;

import com.torneza.android.R;
import com.torneza.android.rentalhouse.activity.RentalHousesListActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseLists;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

class RentalHouseListCallback extends LinkCallbackAdapter {
    final RentalHouseListFragment fragment;

    RentalHouseListCallback(RentalHouseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object result, Response response, Throwable t) {
        // The unchecked cast assumes the request's body type is BaseResultDataInfo<HouseLists>.
        handleResult((BaseResultDataInfo<HouseLists>) result, response, t);
    }

    public void handleResult(BaseResultDataInfo<HouseLists> result, Response<?> response, Throwable t) {
        List<HouseListBean> houseListBeanList = new ArrayList<>();
        fragment.setTotalPages(0);
        if (null != result) {
            if (null != result.data && null != result.data.list) {
                if (fragment.getPageIndex() == 0) {
                    fragment.showTotalCount(result.data.total_count);
                }

                fragment.setTotalPages(fragment.calculateTotalPages(result.data.total_count));
                if (fragment.shouldHandleHouseList()) {
                    fragment.handleHouseList(result.data.list);
                }
                houseListBeanList.addAll(result.data.list);
            }
        } else {
            // Only a null result shows a toast. A result with null data or a null list yields an
            // empty page without any message.
            ToastUtil.showToast(R.string.connect_server_failed);
        }

        fragment.setListData(houseListBeanList);
        BootTimeUtil.logEnd(RentalHousesListActivity.class.getSimpleName());
    }
}
