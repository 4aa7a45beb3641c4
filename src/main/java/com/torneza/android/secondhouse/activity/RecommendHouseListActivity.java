/*
 * Lists houses near a given house in a city and opens the detail page of the one tapped. onCreate
 * binds the views, sets the title and a title-bar action, attaches SecondHouseRecommendAdapter to
 * the list and then fetches nearby houses with cityId and houseCode. The response list is kept in
 * houseBean and also given to the adapter, so click positions index the same list. Without data,
 * the list is hidden and an empty panel is shown in mll instead.
 */
package com.torneza.android.secondhouse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.houselist.SecondHouseRecommendAdapter;
import com.torneza.android.R;
import com.torneza.android.secondhouse.bean.RecommendHouseBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$SecondHouse;

import retrofit2.Response;

public class RecommendHouseListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.title_bar_details)
    MyTitleBar mTitleBar;
    @Bind(R.id.content_list)
    ListView mContentListView;
    @Bind(R.id.ll)
    LinearLayout mll;

    private String title;
    private String houseCode;
    private String cityId;

    RecommendHouseBean houseBean;
    SecondHouseRecommendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_list);
        ButterKnife.bind(this);
        setupTitleBar();
        initAdapter();
        loadData();
    }

    private void setupTitleBar() {
        mTitleBar.setTitle(title);
        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null));
    }

    private void initAdapter() {
        adapter = new SecondHouseRecommendAdapter(RecommendHouseListActivity.this);
        mContentListView.setAdapter(adapter);
        mContentListView.setOnItemClickListener(this);
    }

    @Override
    protected void initIntentData(Bundle bd) {
        cityId = bd.getString("cityId", "");
        houseCode = bd.getString("house_code", "");
        title = bd.getString("title", "");
        // An absent or empty title falls back to the recommend_to_you string, so the title bar
        // shows that text instead of nothing.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.recommend_to_you);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes houseBean.list directly, which lines up because the adapter was filled
        // with that same list. The house code is sent under the key "id".
        bundle.putString("id", houseBean.list.get(position).house_code);
        goToOthers(SecondHandHouseDetailActivity.class, bundle);
    }

    private void loadData() {
        mProgressBar.show();
        APIService.createService(NetApiService$SecondHouse.class).getNearbyHouse(cityId, houseCode).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<RecommendHouseBean>>() {
            @Override
            public void onResponse(BaseResultDataInfo<RecommendHouseBean> response, Response<?> raw, Throwable error) {
                // The progress bar shown at the start of loadData is dismissed on every response,
                // success or not.
                mProgressBar.dismiss();
                // A missing level (response, data or its list) counts as no data. The list is
                // hidden, mll is made visible and an empty panel with the no-data message is added
                // to it, and houseBean is not updated.
                if (response == null || response.data == null || response.data.list == null) {
                    mContentListView.setVisibility(View.GONE);
                    mll.setVisibility(View.VISIBLE);
                    mll.addView(CommonEmptyPanelHelper.createEmptyPanel(RecommendHouseListActivity.this, UIUtils.getString(com.torneza.middlewarelibrary.R.string.err_no_data)));
                    return;
                }
                houseBean = response.data;
                adapter.setItems(houseBean.list);
            }
        });
    }
}
