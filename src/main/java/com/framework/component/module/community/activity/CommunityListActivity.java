/*
 * A community search list screen built on BaseListActivity. It supplies the adapter, four filter
 * tab views with their titles, the sort codes and a search parameter. Each page is fetched through
 * LJApi.getCommunityList using the request bean from the base class. A successful result goes to
 * handleListResult, and a failure goes to handleInvalidToken. Tapping a row opens
 * CommunityDetailActivity with that row's community number and name.
 */
package com.framework.component.module.community.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.community.adapter.CommunityListAdapter;
import com.framework.component.module.community.bean.CommunityListBean;
import com.framework.component.module.community.bean.CommunityListInfo;
import com.framework.component.module.filter.BaseListActivity;
import com.framework.component.module.filter.FilterConfig;
import com.framework.component.module.filter.FilterDataCreator;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.component.ui.pullrefresh.bean.ListResultBean;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.community.CommunityDetailActivity;

import java.util.ArrayList;
import java.util.List;

import me.sytebex.filterview.view.CascadeListFilterView;
import me.sytebex.filterview.view.CommonListView;
import me.sytebex.filterview.view.PriceChooseView;

/**
 * 搜小区
 */
public class CommunityListActivity extends BaseListActivity<CommunityListInfo> {

    /**
     * Kept so that onItemClick can read the tapped item; it is set only in createAdapter, so
     * clicks rely on that call having happened first.
     */
    private CommunityListAdapter adapter2;

    @Override
    protected PullBaseAdapter createAdapter(final PullRecyclerView recyclerView) {
        adapter2 = new CommunityListAdapter(recyclerView);
        return adapter2;
    }

    // 顶部筛选菜单的标题
    @Override
    public List<String> getTabTitles() {
        return FilterDataCreator.getInstance().getAveragePriceTitles();
    }

    // 顶部筛选菜单对应的视图
    @Override
    public List<View> getTabViews() {
        // New filter views are built on each call, in the order area and subway, unit price, house
        // age, type.
        List<View> list = new ArrayList<>();
        CascadeListFilterView areaAndSubwayFilterView
                = FilterDataCreator.getInstance().createAreaAndSubwayFilterView();
        PriceChooseView priceFilterView = FilterDataCreator.getInstance().createUnitPriceFilterView();
        CommonListView ageFilterView = FilterDataCreator.getInstance().createHouseAgeFilterView();
        CommonListView typeFilterView = FilterDataCreator.getInstance().createTypeFilterView();
        list.add(areaAndSubwayFilterView);
        list.add(priceFilterView);
        list.add(ageFilterView);
        list.add(typeFilterView);
        return list;
    }

    @NonNull
    @Override
    public List<SorlCode> getSortCodes() {
        // The @NonNull promise rests on the community filter config returning a sort list.
        return FilterConfig.getInstance().getCommunityFilterInfo().getSort();
    }

    @Override
    public String getSearchParam() {
        // The fixed search parameter for the community list.
        return "xiaoqu";
    }

    @Override
    protected void requestData() {
        // The request bean comes from the base class, so the current filter and sort choices reach
        // the API through it.
        LJApi.getInstance().getCommunityList(getRequestBean(), new IHttpResult() {

            @Override
            public void onFailed(HttpCode arg0) {
                // Failures are only passed on to handleInvalidToken; nothing else is done with
                // them here.
                handleInvalidToken(arg0);
            }

            // A helper on the callback, not an interface method; onSuccess calls it after the
            // cast.
            public void handleResult(CommunityListBean result) {
                ListResultBean<CommunityListInfo> resultBean = result.getData();
                handleListResult(resultBean);
            }

            @Override
            public void onSuccess(Object msg) {
                // A success object of any other type would throw ClassCastException here.
                handleResult((CommunityListBean) msg);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getApplicationContext(), CommunityDetailActivity.class);
        // The same position is read twice, once for the number and once for the name, both passed
        // as extras to the detail screen.
        intent.putExtra("propertyNo", adapter2.getItem(position).getPropertyNo());
        intent.putExtra("propertyName", adapter2.getItem(position).getPropertyName());
        startActivity(intent);
    }

    @Override
    protected void showTotalCount(int count) {
        // For example, a count of 12 shows "共12个小区".
        UIUtils.showToastOnUiThread("共" + count + "个小区");
    }

    @Override
    public void showEmpty() {
        // The base behaviour runs first, then the empty text is replaced with the
        // community-specific message.
        super.showEmpty();
        recyclerView.setEmptyText("没有找到您需要的小区\n请换个条件试试");
    }
}
