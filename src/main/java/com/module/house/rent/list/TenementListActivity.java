/*
 * Rental listing screen built on BaseListActivity. An intent extra selects the default, subway or
 * "n2" variant. onPreCreate reads that type, and the tab titles, tab views and filter parameters
 * all branch on it, so until then they see TYPE_DEFAULT. requestData posts the current request
 * bean to the rent search endpoint. It shows the empty state only when the listing and both
 * recommendation lists are empty, and otherwise passes the result to handleListResult.
 * createAdapter keeps the TenementListAdapter that item clicks, setEmptyViewVisible and onResume
 * use.
 */
package com.module.house.rent.list;

import android.support.annotation.NonNull;
import android.view.View;

import com.cydetec.sh.android.application.AppApplication;
import com.bean.TenementListResultBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.map.MapUtil;
import com.framework.component.module.filter.BaseListActivity;
import com.framework.component.module.filter.FilterConfig;
import com.framework.component.module.filter.FilterDataCreator;
import com.framework.component.module.rent.adapter.TenementListAdapter;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.net.bean.MyBaseRequestBean;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.bean.TenementListBean;
import com.cydetec.sh.android.tenement.bean.ListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.sytebex.filterview.view.CascadeListFilterView;
import me.sytebex.filterview.view.CommonListView;
import me.sytebex.filterview.view.MoreItemsFilterView;
import me.sytebex.filterview.view.PriceChooseView;

public class TenementListActivity extends BaseListActivity<ListBean> {
    /**
     * Intent extra key; its value is one of the three TYPE_ constants below.
     */
    public static final String EXTRA_TENEMENT_TYPE = "to_tenement_type";
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SUBWAY = 1;
    public static final int TYPE_N2 = 2;

    /**
     * Stays TYPE_DEFAULT when the launching intent has no type extra.
     */
    private int tenementType = TYPE_DEFAULT;
    /**
     * Assigned in createAdapter; onItemClick and onResume use it without a null check.
     */
    private TenementListAdapter adapter6;

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        tenementType = getIntent().getIntExtra(TenementListActivity.EXTRA_TENEMENT_TYPE, TenementListActivity.TYPE_DEFAULT);
    }

    @Override
    protected void initFilterParams() {
        // Only the n2 variant adds the n=n2 parameter, and it does so before super so the extra is
        // already registered when the base class initializes the filters.
        if (tenementType == TYPE_N2) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("n", "n2");
            filterTabView.addExtraParams(params);
        }
        super.initFilterParams();
    }

    @Override
    protected void readIntentParams() {
        super.readIntentParams();
        // communityId is an inherited field, taken from the "propertyNo" extra.
        communityId = getIntent().getStringExtra("propertyNo");
        MapUtil.requestLocation(null, false, 2000);
    }

    @Override
    public List<String> getTabTitles() {
        // Default and n2 share the rent titles; subway uses its own titles; any other value falls
        // through to the rent titles.
        switch (tenementType) {
            case TYPE_DEFAULT:
            case TYPE_N2:
                return FilterDataCreator.getInstance().getRentTitles();
            case TYPE_SUBWAY:
                return FilterDataCreator.getInstance().getSubwayRentTitles();
        }
        return FilterDataCreator.getInstance().getRentTitles();
    }

    @Override
    public List<View> getTabViews() {
        switch (tenementType) {
            case TYPE_DEFAULT:
            case TYPE_N2:
                return initViews();
            case TYPE_SUBWAY:
                return onSaveOnly();
        }
        return initViews();
    }

    /**
     * Four filter tabs in order: area/subway cascade, price, room count, and more.
     */
    private List<View> initViews() {
        List<View> result = new ArrayList<View>();
        CascadeListFilterView caseView = FilterDataCreator.getInstance().createAreaAndSubwayFilterView();
        PriceChooseView priceView = FilterDataCreator.getInstance().createRentPriceFilterView();
        CommonListView roomView = FilterDataCreator.getInstance().createRentRoomCountFilterView(1);
        MoreItemsFilterView moreView = FilterDataCreator.getInstance().createRentMoreFilterView();
        result.add(caseView);
        result.add(priceView);
        result.add(roomView);
        result.add(moreView);
        return result;
    }


    /**
     * Builds the same four tabs as initViews; the only difference is that the cascade view opens
     * at first section position 1.
     */
    private List<View> onSaveOnly() {
        List<View> result = new ArrayList<View>();
        CascadeListFilterView caseView = FilterDataCreator.getInstance().createAreaAndSubwayFilterView();
        caseView.setFirstSectionPosition(1);
        PriceChooseView priceView = FilterDataCreator.getInstance().createRentPriceFilterView();
        CommonListView roomView = FilterDataCreator.getInstance().createRentRoomCountFilterView(1);
        MoreItemsFilterView moreView = FilterDataCreator.getInstance().createRentMoreFilterView();
        result.add(caseView);
        result.add(priceView);
        result.add(roomView);
        result.add(moreView);
        return result;
    }

    @Override
    @NonNull
    public List<SorlCode> getSortCodes() {
        return FilterConfig.getInstance().getRentSolrCodeInfo().sort;
    }

    @Override
    public String getSearchParam() {
        return "zufang";
    }

    /**
     * 请求数据
     */
    @Override
    protected void requestData() {
        MyBaseRequestBean requestBean = getRequestBean();
        AppApplication.getInstance().getHttpProxy().getRequest("api/v4/online/rent/zufang/search",
                "api/v4/online/rent/zufang/search", requestBean,
                new IHttpResult<TenementListBean>() {
                    @Override
                    public void onSuccess(TenementListBean responesBean) {
                        handleResponse(responesBean);
                    }


                    public void handleResponse(TenementListBean responesBean) {
                        TenementListResultBean resultBean = responesBean.getData();
                        // The empty state is shown only when the listing and both recommendation
                        // lists are empty. For example, zero listings with two recommended rents
                        // still goes to handleListResult, so the recommendations appear.
                        if (resultBean.getList().size() == 0
                                && (resultBean.recommendRentList == null || resultBean.recommendRentList.size() == 0)
                                && (resultBean.nearPropertyList == null || resultBean.nearPropertyList.size() == 0)) {
                            showEmpty();
                        } else {
                            TenementListActivity.this.handleListResult(resultBean);
                        }


                    }

                    @Override
                    public void onFailed(HttpCode httpCode) {
                        // Every failure code goes to handleInvalidToken.
                        handleInvalidToken(httpCode);
                    }
                });

    }

    @Override
    protected PullBaseAdapter createAdapter(PullRecyclerView pullRecyclerView) {
        adapter6 = new TenementListAdapter(pullRecyclerView, this);
        return adapter6;

    }

    @Override
    public void onItemClick(View view, int position) {
        adapter6.onItemClick(view, position);
    }

    @Override
    protected boolean isSearchBarVisible() {
        return true;
    }

    /**
     * Called by the adapter after a page is set: the empty state is wanted when no recommendation
     * block came with the page; it is shown only if the listing itself has no rows either.
     */
    public void setEmptyViewVisible(boolean visible) {
        // The adapter6 null check covers calls made before createAdapter has run.
        if (visible && adapter6 != null && adapter6.getItems().isEmpty()) {
            showEmpty();
        }
    }

    @Override
    protected boolean isEmptyCheckSkipped() {
        // Returns true; on this screen the empty state comes from handleResponse and
        // setEmptyViewVisible.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the list rows each time the activity comes back to the foreground.
        adapter6.notifyDataSetChanged();
    }
}
