/*
 * Lists the user's own community reviews page by page, supplying the adapter, loading, empty-view
 * and footer hooks of BaseListFragment. loadData fetches 20 reviews per request and hands them to
 * setListData together with a total page count. Deleting a review through the adapter calls back
 * onDeleteSuccess, which reloads the list. The empty view leads to the community list, and
 * selecting tab 0 sets the reviews schema.
 */
package com.torneza.android.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.community.adapter.MyReviewsAdapter;
import com.torneza.android.community.model.CommunityReviewsBean;
import com.torneza.android.community.net.NetApiService;
import com.torneza.android.community.old.CommunityListActivity;
import com.torneza.base.BaseListFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.TitleBarTabView;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CommunityReviewsFragment extends BaseListFragment<CommunityReviewsBean.ListEntity, BaseResultDataInfo<CommunityReviewsBean>> implements MyReviewsAdapter.OnDeleteReviewsSucess, TitleBarTabView.TabCheckListener {

    @Override
    protected BaseListAdapter<CommunityReviewsBean.ListEntity> createAdapter() {
        MyReviewsAdapter adapter = new MyReviewsAdapter(getActivity());
        // Registers this fragment so a successful delete in the adapter triggers onDeleteSuccess.
        adapter.setDeleteListener(this);
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_myreviews, container, false);
        initListView(v);
        return v;
    }

    @Override
    protected void loadData() {
        // Despite its name, page holds 20 times the page index. For example, index 2 gives 40, and
        // it is sent with a size of 20.
        int page = 20 * getPageIndex();
        APIService.createService(NetApiService.class).getMyReviewsList(page, 20).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<CommunityReviewsBean>>() {
            @Override
            public void onResponse(BaseResultDataInfo<CommunityReviewsBean> response, Response<?> retrofitResponse, Throwable t) {
                super.onResponse(response, retrofitResponse, t);
                List<CommunityReviewsBean.ListEntity> listData = new ArrayList<>();
                // Resets the total to zero first, so a failed or empty response leaves no further
                // pages. The real count is set only when the list has items.
                setTotalPages(0);
                if (response != null && response.data != null &&
                        response.data.getList() != null && response.data.getList().size() > 0) {
                    setTotalPages(calculateTotalPages(response.data.getTotal_count()));
                    listData.addAll(response.data.getList());
                }
                // Always called, with an empty list when the response failed or held no items.
                setListData(listData);
            }
        });
    }

    @Override
    protected View createEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_myreviews, listView, false);
        TextView tv_community = (TextView) view.findViewById(R.id.tv_community);
        tv_community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the event before leaving for the community list.
                DigUploadHelper.uploadEventH();
                ((BaseActivity) getActivity()).goToOthers(CommunityListActivity.class);
            }
        });
        return view;
    }

    @Override
    protected void hideFooterView() {
        // The footer may not exist yet, so a null footer is skipped.
        if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Reloads from the start so the deleted review disappears and the page counts are
        // recomputed.
        refreshData();
    }

    @Override
    public void onTabChecked(int position) {
        // Only position 0 sets a schema; other positions keep whatever schema was set before.
        if (position == 0) {
            setSchema("profile/dianping/xiaoqu");
        }
    }
}
