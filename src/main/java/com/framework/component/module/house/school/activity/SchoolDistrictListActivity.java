/*
 * Lists schools with district, level and tag filters built by a shared creator, and loads results
 * from the school-district search endpoint. The first load and every later requestData send the
 * same request, built by getRequestBean. While the stored flag still reads as a first load, a
 * disclaimer dialog opens on create. Tapping a row logs a city event and opens the school detail
 * screen with that school's id.
 */
package com.framework.component.module.house.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.filter.BaseListActivity;
import com.framework.component.module.filter.FilterConfig;
import com.framework.component.module.filter.FilterDataCreator;
import com.framework.component.module.house.school.DisclaimerCache;
import com.framework.component.module.house.school.adapter.SchoolDistrictAdapter;
import com.framework.component.module.house.school.bean.SchoolBean;
import com.framework.component.module.house.school.view.DisclaimerDialog;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.SchoolDistrictListBean;
import com.cydetec.sh.android.bean.SorlCode;

import java.util.ArrayList;
import java.util.List;

import me.sytebex.filterview.view.CascadeListFilterView;
import me.sytebex.filterview.view.CommonListView;

public class SchoolDistrictListActivity extends BaseListActivity<SchoolBean> {
    /**
     * Kept so onItemClick can read the tapped item.
     */
    private SchoolDistrictAdapter adapter3;
    DisclaimerDialog disclaimerDialog;

    @Override
    protected PullBaseAdapter createAdapter(PullRecyclerView pullRecyclerView) {
        adapter3 = new SchoolDistrictAdapter(pullRecyclerView);
        return adapter3;
    }

    private void initViews() {
        // This class never writes the flag, so the dialog opens on every create for as long as it
        // stays true.
        if (DisclaimerCache.isFirstLoadDisclaimer()) {
            disclaimerDialog = new DisclaimerDialog(this, true);
            disclaimerDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBarStyle.setSearchViewHint("请输入学校名称");
        initViews();
        // Starting empty text, which showEmpty later replaces.
        recyclerView.setEmptyText(getString(R.string.not_find_your_school));
    }

    @Override
    public List<String> getTabTitles() {
        return FilterDataCreator.getInstance().getSchoolTitles();
    }

    @Override
    public List<View> getTabViews() {
        // Builds new filter views on each call, added in the order district, level, tag.
        List<View> viewList = new ArrayList<>();
        CascadeListFilterView districtView = FilterDataCreator.getInstance().createDistrictListFilterView();
        CommonListView levelView = FilterDataCreator.getInstance().createSchoolLevelFilterView();
        CommonListView tagView = FilterDataCreator.getInstance().createSchoolTagFilterView();
        viewList.add(districtView);
        viewList.add(levelView);
        viewList.add(tagView);
        return viewList;
    }

    @NonNull
    @Override
    public List<SorlCode> getSortCodes() {
        return FilterConfig.getInstance().getSchoolDistrictSolrCodeInfo().sort;
    }

    @Override
    public String getSearchParam() {
        return "xuequ";
    }

    @Override
    protected void onFirstResume() {
        // Successful results go to handleListResult, and failures go to handleInvalidToken.
        AppApplication.getInstance().getHttpProxy().getRequest("api/v4/online/xuequ/search", "api/v4/online/xuequ/search",
                getRequestBean(), new IHttpResult<SchoolDistrictListBean>() {
                    @Override
                    public void onSuccess(SchoolDistrictListBean o) {
                        handleResult(o);
                    }

                    private void handleResult(SchoolDistrictListBean responseBean) {
                        handleListResult(responseBean.getData());
                    }

                    @Override
                    public void onFailed(HttpCode httpCode) {
                        handleInvalidToken(httpCode);
                    }
                });
    }

    @Override
    protected void requestData() {
        // Reloads with the same request, so filter and paging state come only from getRequestBean.
        onFirstResume();
    }

    @Override
    protected void showTotalCount(int count) {
    }

    @Override
    public void onItemClick(View view, int position) {
        SchoolBean schoolBean = adapter3.getItem(position);
        AnalysisTool.getInstance().onCityEvent(AppApplication.getInstance(), "SchoolDetail_" + schoolBean.getCityCode());
        Intent intent = new Intent(AppApplication.getInstance(), SchoolDetailActivity.class);
        // The id is turned into a String because SchoolDetailActivity reads it with
        // getStringExtra.
        intent.putExtra("schoolId", String.valueOf(schoolBean.getId()));
        startActivity(intent);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Replaces the empty text set in onCreate after the base class has handled the empty
        // state.
        recyclerView.setEmptyText("没有找到您需要的学校\n请换个条件试试");
    }
}
