/*
 * Loads the signed-in user's viewing cart for the current city and shows it as one flat list of
 * houses through BaseListActivity's adapter. The request returns groups; loadData joins their
 * house lists in server order and passes the result to setListData. A tap reads the house at that
 * position from getListData and opens its detail. A long press asks the server to remove that
 * house and, only on success, calls refreshData so the list is requested again instead of being
 * edited locally.
 */
package com.torneza.android.houseshowing;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.android.R;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.MySeeOrderListBean;
import com.torneza.bean.MySeeOrderListData;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 待看房源 (the viewing cart; cydetec://house_showing/todo_list, the cart button): the houses the
 * signed-in user put in the cart in the current city, by business circle. A tap opens the house; a
 * long press takes it out of the cart.
 */
public class HouseNeedSeeListActivity extends BaseListActivity<HouseListBean, MySeeOrderListData> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the title lookup below, because findViewById finds nothing until a
        // layout has been set.
        super.onCreate(savedInstanceState);
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle(R.string.house_need_see_title);
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        return new BaseHouseSellingListAdapter(this);
    }

    @Override
    protected void loadData() {
        String cityId = String.valueOf(CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        APIService.createService(NetApiService.class).getOrderSeeList(cityId)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<MySeeOrderListData>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<MySeeOrderListData> data, Response<?> response, Throwable throwable) {
                        // The callback adapter's own handling runs first; the list is filled only
                        // after it.
                        super.onResponse(data, response, throwable);
                        List<HouseListBean> houses = new ArrayList<>();
                        // Groups whose house_list is null are skipped. For example, groups holding
                        // 2, null and 3 houses give a list of 5 in server order.
                        if (data != null && data.data != null && data.data.list != null) {
                            for (MySeeOrderListBean group : data.data.list) {
                                if (group.house_list != null) {
                                    houses.addAll(group.house_list);
                                }
                            }
                        } else if (data != null && data.errno != 0) {
                            // An error toast appears only when a body arrived without data and
                            // with a nonzero errno. A null body, such as after a failed call,
                            // shows no toast here.
                            ToastUtil.showErrorInfo(data);
                        }
                        // Runs on every path, so a failed or empty response replaces the shown
                        // rows with an empty list.
                        setListData(houses);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The house detail screen takes the house code under the key "id".
        bundle.putString("id", getListData().get(position).house_code);
        goToOthers(SecondHandHouseDetailActivity.class, bundle);
    }

    @Override
    public void onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the current data are ignored, so no request is sent for them.
        if (position < 0 || position >= getListData().size()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("house_code", getListData().get(position).house_code);
        params.put("type", "1");
        APIService.createService(NetApiService.class).deleteOrderSeeHouseUrl(params)
                .enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
                    @Override
                    public void onResponse(BaseResultInfo result, Response<?> response, Throwable throwable) {
                        super.onResponse(result, response, throwable);
                        // errno 0 means the removal succeeded. The whole cart is then reloaded, so
                        // the rows match what the server now holds.
                        if (result != null && result.errno == 0) {
                            refreshData();
                        } else {
                            // A null result from a failed call also reaches this branch and goes
                            // to showErrorInfo.
                            ToastUtil.showErrorInfo(result);
                        }
                    }
                });
    }
}
