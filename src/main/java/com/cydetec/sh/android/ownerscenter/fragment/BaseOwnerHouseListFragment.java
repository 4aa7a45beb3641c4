/*
 * Shows one filtered list of the owner's houses. The type set through setListType goes as the
 * "type" value of an OwnerHouseListProtocol GET request, and the fragment itself receives the
 * result. Success runs through onListLoaded to showList or showEmpty, and an error to showNoNet;
 * these switch among the loading, list, empty and no-network views. Pull-to-refresh, a tap on the
 * no-network view and a REFRESH_LOAD event each start a new load.
 */
package com.cydetec.sh.android.ownerscenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.callback.OnDialogClickListener;
import com.cydetec.sh.android.event.EmptyDataEvent;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.ownerscenter.adapter.OwnerHouseListAdapterV2;
import com.cydetec.sh.android.ownerscenter.bean.OwnerHouseListItemResultInfoV2;
import com.cydetec.sh.android.ownerscenter.protocol.OwnerHouseListProtocol;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.view.NoSellDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业主房源列表基类, 按类型筛选
 */
@Instrumented
public class BaseOwnerHouseListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, LoadCallBackListener<OwnerHouseListItemResultInfoV2> {

    @Bind(R.id.list_recy)
    protected RecyclerView listRecy;
    @Bind(R.id.list_swip)
    protected SwipeRefreshLayout listSwip;
    //main view loading
    @Bind(R.id.list_loading)
    View list_loading;
    //main view error page
    @Bind(R.id.list_no_net)
    View list_no_net;
    //没有出售列表的
    @Bind(R.id.list_owner_no_data)
    View list_owner_no_data;
    /**
     * Replaced by every loadList call; refresh and retry reuse the latest instance, so they repeat
     * that request with the same type.
     */
    OwnerHouseListProtocol protocol;
    /**
     * Created on the first non-empty load and then updated in place.
     */
    OwnerHouseListAdapterV2 adapter;
    Integer listType;
    /**
     * Inflated once and kept, so later onCreateView calls return the same view tree and only
     * rebind its fields.
     */
    private View rootView;
    private NoSellDialog noSellDialog;

    @Override
    public void onLoadSuccess(OwnerHouseListItemResultInfoV2 t) {
        onListLoaded(t);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDetach, so events can arrive while the fragment
        // has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent refreshEvent) {
        // The getView check skips loading once the view is destroyed, since the result handlers
        // touch view fields.
        if (refreshEvent.getEvent().equals("REFRESH_LOAD") && getView() != null) {
            loadList(getListType());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = UIUtils.inflateView(R.layout.fragment_owner_list_content);
        }
        // Binding runs on every call because onDestroyView unbinds and clears the view fields.
        ButterKnife.bind(this, rootView);
        list_no_net.setVisibility(View.GONE);
        list_owner_no_data.setVisibility(View.GONE);
        initListeners();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first request is sent here, after onCreateView has bound the views it will update.
        loadList(getListType());
    }

    /**
     * The tag joins the protocol class name and the type; for type 2 it is the class name followed
     * by "_2".
     */
    private void loadList(Integer listT) {

        protocol = new OwnerHouseListProtocol();
        protocol.setTag(String.format("%s_%s",protocol.getClass().getName() ,listT));
        protocol.getGetmap().put("type", listT);
        protocol.setonCallBackListener(this);
        protocol.loadFromNetGet();

    }
    private void initListeners() {
        listRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        listSwip.setOnRefreshListener(this);
        list_owner_no_data.findViewById(R.id.tv_no_data).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showNoSellDialog();
            }
        });

        list_no_net.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                list_loading.setVisibility(View.VISIBLE);
                list_no_net.setVisibility(View.GONE);
                list_owner_no_data.setVisibility(View.GONE);
                // Retries with the protocol from the last loadList, so the type is unchanged.
                protocol.loadFromNetGet();
            }
        });

    }

    private void showNoSellDialog() {
        /**
         * 没有房屋出售时的提示弹窗
         */
        noSellDialog = new NoSellDialog(getActivity(), R.style.AlertDialogStyle, new OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                noSellDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
            }
        });
        noSellDialog.setCanceledOnTouchOutside(false);
        noSellDialog.show();
    }
    protected void showList(OwnerHouseListItemResultInfoV2 t) {
        list_loading.setVisibility(View.GONE);
        list_no_net.setVisibility(View.GONE);
        list_owner_no_data.setVisibility(View.GONE);
        // Only the list widgets are guarded; the overlay views above are used before this check.
        if (listSwip == null || listRecy == null) return;
        listSwip.setRefreshing(false);
        listRecy.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new OwnerHouseListAdapterV2(t, getActivity());
            listRecy.setAdapter(adapter);
        } else {
            adapter.setResultInfo(t);
        }
    }

    protected void showEmpty() {
        if (listSwip != null) listSwip.setRefreshing(false);
        if (listRecy != null) listRecy.setVisibility(View.GONE);
        list_no_net.setVisibility(View.GONE);
        list_loading.setVisibility(View.GONE);
        list_owner_no_data.setVisibility(View.VISIBLE);
    }

    protected void showNoNet() {
        if (listSwip != null) listSwip.setRefreshing(false);
        if (listRecy != null) listRecy.setVisibility(View.GONE);
        list_no_net.setVisibility(View.VISIBLE);
        list_loading.setVisibility(View.GONE);
        list_owner_no_data.setVisibility(View.GONE);
    }

    protected void resetView() {

    }


    /**
     * Uses the default thread mode, so it runs on the posting thread; a populated list is left
     * untouched.
     */
    @Subscribe
    public void onEvent(EmptyDataEvent event) {
        if (list_owner_no_data != null && (adapter == null || adapter.getItemCount() == 0)) {
            list_owner_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Runs after unbinding so the current protocol drops its callback once the view fields are
        // cleared.
        if (protocol != null) protocol.removeCallBack();
    }

    /**
     * list is loading successfully
     */
    public void onListLoaded(OwnerHouseListItemResultInfoV2 t) {
        // A response whose result is null or an empty list goes to showEmpty; one with two rows
        // goes to showList.
        if (t == null || t.result == null || t.result.size() <= 0) {
            showEmpty();
            return;
        }
        showList(t);
    }

    @Override
    public void onLoadError() {
        showNoNet();
    }


    @Override
    public void onRefresh() {
        if (protocol != null) {

            // Dropping the adapter makes the next showList create a new one and set it on the
            // RecyclerView. Nothing happens before the first loadList has created a protocol.
            adapter=null;
            protocol.loadFromNetGet();
        }

    }



    /**
     * Call before onActivityCreated, which reads the type for the first load.
     */
    public void setListType(Integer type) {
        this.listType = type;
    }
    public Integer getListType() {
        return listType;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle and visibility override calls super first and then reports the event to
        // VdsAgent.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
