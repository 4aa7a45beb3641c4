/*
 * Loads the list when its view is created, and again when the LoadingHelper's retry is clicked.
 * The request uses the "id" argument, runs on an io thread and is handled on the main thread. Each
 * answer replaces both the adapter's rows and schoolList, so onItemClick can map a tapped row back
 * to its school. The request is kept in subscription and cancelled in onDestroyView, so callbacks
 * stop once the views are gone.
 */
package com.torneza.android.schoolhouse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity;
import com.torneza.android.schoolhouse.adapter.NewSchoolListAdapter;
import com.torneza.android.schoolhouse.model.NewSchoolBean;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.CommonSubcriber;
import com.torneza.net.Service.NetApiService$Xuequfang;
import com.torneza.util.ToastUtil;
import com.torneza.view.refresh.PullToRefreshListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The primary schools whose pupils the middle school of the "id" argument recruits. Tapping a row
 * opens that primary school's detail.
 */
public class PrimaryRecruitListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private NewSchoolListAdapter adapter;
    private LoadingHelper loadingHelper;
    /**
     * Mirrors the adapter's rows for onItemClick. It starts empty, so a tap before the first
     * answer opens nothing.
     */
    private List<NewSchoolBean> schoolList = new ArrayList<>();
    /**
     * Holds the latest request so onDestroyView can cancel it.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_community_school_list, container, false);
        ((MyTitleBar) contentView.findViewById(R.id.topbar)).setTitle(R.string.school_list);
        PullToRefreshListView listView = (PullToRefreshListView) contentView.findViewById(R.id.lv_list);
        adapter = new NewSchoolListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The helper covers layout_content, and its click listener is the retry path after
        // showError. It must exist before loadRecruitList runs, because that method calls
        // showLoading on it.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecruitList();
            }
        }).attach(getActivity(), contentView.findViewById(R.id.layout_content));
        // Runs only after the adapter and helper are set up, because the answer's handlers use
        // both.
        loadRecruitList();
        return contentView;
    }

    final void loadRecruitList() {
        loadingHelper.showLoading();
        // The fragment must have arguments, or getArguments() is null and this throws. A missing
        // "id" key sends null to the service.
        subscription = APIService.createService(NetApiService$Xuequfang.class)
                .zhaoshengxiaoxue(getArguments().getString("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<PrimaryRecruitListResult>>() {
                    @Override
                    public void onNext(BaseResultDataInfo<PrimaryRecruitListResult> result) {
                        // A null answer is passed on as null, so showRecruitList treats it as a
                        // failure.
                        showRecruitList(result == null ? null : result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's own error handling runs first. The helper then
                        // shows its error state, where a click starts loadRecruitList again.
                        super.onError(e);
                        loadingHelper.showError();
                    }
                });
    }

    /** A failed answer shows load_failed; an answer without schools shows an empty list. */
    private void showRecruitList(PrimaryRecruitListResult data) {
        List<NewSchoolBean> list = new ArrayList<>();
        if (data != null && data.list != null) {
            list.addAll(data.list);
        } else if (data == null) {
            ToastUtil.showToast(R.string.load_failed);
        }
        // The adapter and schoolList get the same new list, so the school at row n after the
        // header is schoolList.get(n - 1).
        adapter.setItems(list);
        schoolList = list;
        // Loading is hidden on every answer, the failure toast case included, so the list shows
        // (possibly empty) instead of the error view.
        loadingHelper.hideLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // position 0 is the list header
        if (pos > 0 && pos <= schoolList.size()) {
            // For example, list position 1 maps to schoolList.get(0). Positions past the last
            // school, such as a footer, fail the bounds check.
            PrimarySchoolDetailActivity.start(getBaseActivity(), schoolList.get(pos - 1).getSchool_id());
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops later callbacks from touching the adapter and helper after the view is
        // gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Shape of the service's data payload. Only the schools list is read, and a null list shows as
     * empty.
     */
    public static class PrimaryRecruitListResult implements Serializable {
        public List<NewSchoolBean> list;
    }
}
