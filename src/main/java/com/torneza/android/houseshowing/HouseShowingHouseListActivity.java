/*
 * Shows the houses attached to one viewing record. initIntentData takes the record id from the
 * launch bundle, loadData sends it to gethouseshowingHouseList, and the returned houses feed the
 * BaseListActivity adapter. A tap opens the second-hand house detail for the tapped house code.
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
import com.torneza.bean.HouseShowingHouseListResult;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 待看房源列表 of a viewing order (the order detail's house list; extra "id", the record id): the
 * houses to be seen; a tap opens the house.
 */
public class HouseShowingHouseListActivity extends BaseListActivity<HouseListBean, HouseShowingHouseListResult> {

    /**
     * Set in initIntentData and sent unchanged with every list request. It is null when the bundle
     * has no "id", since Bundle.getString returns null for a missing key.
     */
    private String recordId;

    @Override
    protected void initIntentData(Bundle bundle) {
        recordId = bundle.getString("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle(R.string.house_need_see_title);
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        return new BaseHouseSellingListAdapter(this);
    }

    @Override
    protected void loadData() {
        APIService.createService(NetApiService.class).gethouseshowingHouseList(recordId)
                .enqueue(new LinkCallbackAdapter<HouseShowingHouseListResult>() {
                    @Override
                    public void onResponse(HouseShowingHouseListResult result, Response<?> response, Throwable throwable) {
                        super.onResponse(result, response, throwable);
                        // The toast appears only for a parsed body with a nonzero errno; the list
                        // is set below either way.
                        if (result != null && result.errno != 0) {
                            ToastUtil.showErrorInfo(result);
                        }
                        // If the body, its data or its list is missing, an empty list is used, so
                        // a failed call clears the screen instead of leaving earlier rows.
                        setListData(result == null || result.data == null || result.data.list == null
                                ? new ArrayList<HouseListBean>() : result.data.list);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The detail screen reads the house code under "id", the same key this screen reads its
        // record id from.
        bundle.putString("id", getListData().get(position).house_code);
        goToOthers(SecondHandHouseDetailActivity.class, bundle);
    }
}
