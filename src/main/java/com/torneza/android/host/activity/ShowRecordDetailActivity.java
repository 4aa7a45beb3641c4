/*
 * Builds its screen in code: a title, an empty-state text, and a list whose header shows the
 * yesterday and total counts and whose footer stacks the recommended houses. onCreate reads
 * house_code from the extras, shows the base activity's progress bar and asks a new presenter to
 * load. The presenter then drives the view through the contract callbacks. These switch between
 * the list and the empty text, fill the header and records, rebuild the house rows and hide the
 * progress bar.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.host.adapter.HostShowRecordAdapter;
import com.torneza.android.host.adapter.HostShowRecordHouseAdapter;
import com.torneza.android.host.contract.ShowRecordDetailContract$INewsView;
import com.torneza.android.host.model.SeeRecordInfoBean;
import com.torneza.android.host.presenter.ShowRecordDetailPresenter;
import com.torneza.bean.ApiBean.HostShowRecordHouseBean;
import com.torneza.middlewarelibrary.base.BaseActivity;

import java.util.List;

/**
 * The showings of the owner's house ("house_code"): yesterday's and all showings, each visit with
 * its agent, and the houses recommended beside it.
 */
public class ShowRecordDetailActivity extends BaseActivity implements ShowRecordDetailContract$INewsView {
    private TextView countText;
    private ListView listView;
    private TextView emptyView;
    private LinearLayout houseContainer;
    private HostShowRecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.house_see_record);
        root.addView(title);
        emptyView = new TextView(this);
        emptyView.setText(R.string.no_data);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        listView = new ListView(this);
        countText = new TextView(this);
        // Header and footer go in before setAdapter, which older platform versions require. Both
        // are marked not selectable, so taps on them are not treated as list items.
        listView.addHeaderView(countText, null, false);
        houseContainer = new LinearLayout(this);
        houseContainer.setOrientation(LinearLayout.VERTICAL);
        listView.addFooterView(houseContainer, null, false);
        recordAdapter = new HostShowRecordAdapter(this);
        listView.setAdapter(recordAdapter);
        // Zero height with weight 1 makes the list take the room left under the title and the
        // empty text.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // Missing extras give a null house code, which is passed to the presenter as is.
        String houseCode = getIntent().getExtras() == null ? null : getIntent().getExtras().getString("house_code");
        mProgressBar.show();
        new ShowRecordDetailPresenter(this).loadRecordDetail(houseCode);
    }

    /** The presenter calls this once the page is filled. */
    @Override
    public void showLoading() {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecordPage(int yesterdayCount, int totalCount, List<SeeRecordInfoBean> records) {
        // Shown as yesterday, a slash, then total: 3 and 25 give "3 / 25".
        countText.setText(yesterdayCount + " / " + totalCount);
        recordAdapter.setItems(records);
    }

    @Override
    public void showRecordHouses(List<HostShowRecordHouseBean> houses) {
        // Old rows are removed first, so repeated calls replace the houses instead of adding to
        // them.
        houseContainer.removeAllViews();
        HostShowRecordHouseAdapter houseAdapter = new HostShowRecordHouseAdapter(this);
        houseAdapter.setItems(houses);
        // The house adapter only produces views here. Each row is built once with no view to reuse
        // and added to the footer layout, so all houses sit in the list's last item rather than
        // scrolling as rows of their own.
        for (int i = 0; i < houseAdapter.getCount(); i++) {
            houseContainer.addView(houseAdapter.getView(i, null, houseContainer));
        }
    }

    /** The presenter calls this when there is no record to show. */
    @Override
    public void hideLoading() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /** The presenter calls this first on every answer. */
    @Override
    public void showError() {
        mProgressBar.hide();
    }
}
