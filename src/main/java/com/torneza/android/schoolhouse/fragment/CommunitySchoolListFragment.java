/*
 * Loads the schools for one search term and city and lists them; tapping a row opens the primary
 * or middle school detail screen depending on the entry's type. onCreateView builds the list and
 * loading helper and then starts the first request. The network callback passes the response to
 * showSchoolList, which fills the adapter and the schoolList field together so clicks can map list
 * positions back to entries. The loading helper's retry click repeats the same request.
 */
package com.torneza.android.schoolhouse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.activity.MiddleSchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity;
import com.torneza.android.schoolhouse.adapter.NewSchoolListAdapter;
import com.torneza.android.schoolhouse.model.NewSchoolBean;
import com.torneza.bean.ApiRequest.SchoolRequest;
import com.torneza.bean.ApiResponse.NewSchoolResponse;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService$Xuequfang;
import com.torneza.util.ToastUtil;
import com.torneza.view.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CommunitySchoolListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private NewSchoolListAdapter adapter;
    private LoadingHelper loadingHelper;
    /**
     * Holds the same list given to the adapter and is indexed by onItemClick; it stays null until
     * the first response arrives.
     */
    private List<NewSchoolBean> schoolList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_community_school_list, container, false);
        initTitleBar(contentView);
        PullToRefreshListView listView = (PullToRefreshListView) contentView.findViewById(R.id.lv_list);
        adapter = new NewSchoolListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.layout_content);
        // The helper must exist before loadSchoolList runs, since the request starts by calling
        // showLoading on it.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSchoolList();
            }
        }).attach(getActivity(), layout);
        loadSchoolList();
        return contentView;
    }

    private void initTitleBar(View contentView) {
        MyTitleBar mTopbar = (MyTitleBar) contentView.findViewById(R.id.topbar);
        mTopbar.setTitle(R.string.school_list);
    }

    /**
     * Requires fragment arguments holding a "name" string, which becomes the query; the request is
     * for the current city and sends a limit_count of 20.
     */
    final void loadSchoolList() {
        loadingHelper.showLoading();
        SchoolRequest request = new SchoolRequest();
        request.initNullAnalysis();
        request.query = getArguments().getString("name");
        request.city_id = String.valueOf(CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        request.limit_count = 20;
        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(request);
        APIService.createService(NetApiService$Xuequfang.class).getPrimarySchoolList(map).enqueue(
                new LinkCallbackAdapter<NewSchoolResponse>() {

                    @Override
                    public void onResponse(NewSchoolResponse response, Response<?> tag, Throwable cause) {
                        super.onResponse(response, tag, cause);
                        // A null response reaches showSchoolList too, which reports it.
                        showSchoolList(response);
                    }
                });

    }

    private void showSchoolList(NewSchoolResponse data) {
        List<NewSchoolBean> list = new ArrayList<>();
        // Only a non-empty list is copied; a null response shows the load-failed toast, while a
        // response with no entries just produces an empty list with no toast.
        if (data != null && data.data != null && data.data.list != null && data.data.list.size() > 0) {
            list.addAll(data.data.list);
        } else if (data == null) {
            ToastUtil.showToast(R.string.load_failed);
        }
        // The adapter and schoolList get the same new list, so click positions and shown rows stay
        // in step; the loading view is hidden in every case.
        adapter.setItems(list);
        schoolList = list;
        loadingHelper.hideLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
        // position 0 is the list header
        if (pos > 0) {
            // With the header at 0, tapping list position 3 reads schoolList entry 2.
            NewSchoolBean bean = schoolList.get(pos - 1);
            if (bean != null) {
                // Type "0" opens the primary school screen and "1" the middle school screen; any
                // other type does nothing.
                if ("0".equals(bean.getType())) {
                    PrimarySchoolDetailActivity.start(getBaseActivity(), bean.getSchool_id());
                } else if ("1".equals(bean.getType())) {
                    MiddleSchoolDetailActivity.start(getBaseActivity(), bean.getSchool_id());
                }
            }
        }

    }

}
