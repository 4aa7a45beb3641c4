/*
 * Lists communities recommended for a given city and community. onCreate binds the views, titles
 * the bar with the intent's title and wires the adapter and click listener. It then shows the
 * progress bar and asks a new RecommendCommunityListPresenter to load. The activity implements the
 * contract's view, so results come back through showCommunityList or hideProgress.
 */
package com.torneza.android.secondhouse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.houselist.NewCommunityListAdapter;
import com.torneza.android.R;
import com.torneza.android.secondhouse.contract.RecommendCommunityListContract;
import com.torneza.android.secondhouse.presenter.RecommendCommunityListPresenter;
import com.torneza.bean.CommunityListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.util.UrlSchemeUtils;

import java.util.List;

public class RecommendCommunityListActivity extends BaseActivity implements AdapterView.OnItemClickListener, RecommendCommunityListContract.INewsView {

    @Bind(R.id.title_bar_details)
    MyTitleBar mTitleBar;
    @Bind(R.id.content_list)
    ListView mContentListView;

    private String title;
    private String communityId;
    private String cityId;
    private NewCommunityListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968681);
        ButterKnife.bind(this);
        setupTitleBar();
        initList();
        loadData();
    }

    private void setupTitleBar() {
        // title comes from initIntentData and is the empty string when the bundle has no title
        // key.
        mTitleBar.setTitle(title);
        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null));
    }

    private void initList() {
        adapter = new NewCommunityListAdapter(this);
        mContentListView.setAdapter(adapter);
        mContentListView.setOnItemClickListener(this);
    }

    private void loadData() {
        mProgressBar.show();
        // Both ids default to the empty string when missing from the bundle and are passed on as
        // is.
        new RecommendCommunityListPresenter(this).loadCommunityList(cityId, communityId);
    }

    @Override
    protected void initIntentData(Bundle bd) {
        cityId = bd.getString("cityId", "");
        communityId = bd.getString("communityId", "");
        title = bd.getString("title", "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommunityListBean house = adapter.getItem(position);
        // Items with an empty or null schema do nothing on click; the others open their schema
        // through UrlSchemeUtils.
        if (!TextUtils.isEmpty(house.schema)) {
            UrlSchemeUtils.openUrl(house.schema, (BaseActivity) mContext);
        }
    }

    @Override
    public void showCommunityList(List<CommunityListBean> list) {
        // Hiding the progress bar after filling the list pairs it with the show in loadData.
        adapter.setItems(list);
        mProgressBar.hide();
    }

    @Override
    public void hideProgress() {
        mProgressBar.hide();
    }
}
