/*
 * Shows the user's invitation record as a paged list. bindListView sets up the list and a loading
 * helper, then calls loadData, which requests the first page and switches the helper between
 * loading, no-data and content states. onLoadMore requests further pages through the same call.
 * Both requests run on the IO scheduler, deliver on the main thread, pass the page and a 1/0
 * has-more flag to onDataLoaded, and share one error handler. The latest request is kept in
 * subscription and cancelled in onDetach.
 */
package com.torneza.android.integralmall;

import android.view.LayoutInflater;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.simplebase.BaseListAdapterExt;
import com.torneza.android.simplebase.SimpleListFragmentExt;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.CommonSubcriber;
import com.torneza.net.Service.NetApiService;
import com.torneza.view.PullToRefreshPinnedSectionListView;
import com.torneza.view.refresh.base.PullToRefreshBase;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendInviteListFragment extends SimpleListFragmentExt<InviteFriendListData.InviteFriendBean> {

    Subscription subscription;

    LoadingHelper loadingHelper;

    @Override
    protected void bindListView(PullToRefreshPinnedSectionListView listView) {
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_footer_view, null);
        addFooterView(footerView);
        // The helper's retry click calls loadData again, which shows the loading state before it
        // requests.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        }).attach(getActivity(), listView);
        // loadData uses loadingHelper, so this call must stay after the helper is attached.
        loadData();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        MyTitleBar titleBar = (MyTitleBar) view.findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.my_invitation_record);
    }

    @Override
    protected void onItemClick(InviteFriendListData.InviteFriendBean item, int position, View view) {
    }

    @Override
    protected void onLoadMore(BaseListAdapterExt<InviteFriendListData.InviteFriendBean> adapter) {
        // The offset is getLoadedCount(), so each call asks for items after those already shown.
        // An empty page returns without calling onDataLoaded or changing the loading state.
        subscription = APIService.createService(NetApiService.class).getInviteList(getLoadedCount())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<InviteFriendListData>>(createErrorHandler()) {
                    @Override
                    public void onNext(BaseResultDataInfo<InviteFriendListData> info) {
                        if (null == info || null == info.getData()) {
                            return;
                        }
                        InviteFriendListData data = info.getData();

                        if (null == data || null == data.list || 0 == data.list.size()) {
                            return;
                        }
                        // has_more_data becomes 1 when true and 0 when false before it is passed
                        // to onDataLoaded.
                        onDataLoaded(data.list, data.has_more_data ? 1 : 0);
                    }
                });
    }

    @Override
    protected void onRefresh(BaseListAdapterExt<InviteFriendListData.InviteFriendBean> adapter) {

    }

    final void loadData() {
        loadingHelper.showLoading();
        subscription = APIService.createService(NetApiService.class).getInviteList(getLoadedCount())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<InviteFriendListData>>(createErrorHandler()) {
                    @Override
                    public void onNext(BaseResultDataInfo<InviteFriendListData> info) {

                        LjLogUtil.error("okhttp", String.valueOf(info));

                        if (null == info || null == info.getData()) {
                            loadingHelper.showNoData();
                            return;
                        }
                        InviteFriendListData data = info.getData();

                        // A null or empty list counts as no data, the same as a missing data
                        // object.
                        if (null == data || null == data.list || 0 == data.list.size()) {
                            loadingHelper.showNoData();
                            return;
                        }

                        onDataLoaded(data.list, data.has_more_data ? 1 : 0);
                        // The loading state is hidden only after onDataLoaded has received the
                        // rows.
                        loadingHelper.hideLoading();
                    }
                });
    }


    @Override
    protected Class<? extends BaseListAdapterExt<InviteFriendListData.InviteFriendBean>> getAdapterClass() {
        return FriendInviteListFragment$ListAdapter.class;
    }

    /**
     * Both requests share this handler. It shows the error view, whose click retries through
     * loadData, and it calls finishLoad.
     */
    private CommonSubcriber.ErrorHandler createErrorHandler() {

        return new CommonSubcriber.ErrorHandler() {
            @Override
            public void onError() {
                loadingHelper.showError();
                finishLoad();
            }
        };
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the most recent request is held, and unsubscribing it stops its callbacks after the
        // fragment detaches.
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }
}
