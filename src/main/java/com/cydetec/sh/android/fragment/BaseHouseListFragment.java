/*
 * Abstract house-list fragment that shows results in a RecyclerView with pull-to-refresh. When the
 * view is created it inflates its own layout, gets a protocol from the subclass, registers itself
 * as that protocol's callback, seeds "query" from the host and starts a GET request. Replies come
 * back through onLoadSuccess or onLoadError, which choose between the list, an empty page and an
 * error page and toggle the host's sort and filter bars. The host must be a BaseListActivity.
 */
package com.cydetec.sh.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.BaseListActivity;
import com.cydetec.sh.android.adapter.BaseRecyclerAdapter;
import com.cydetec.sh.android.bean.BaseListResult;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.protocol.MyBaseProtocol;
import com.cydetec.sh.android.trade.activity.HouseTradeListActivity;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.Map;

/**
 * 房源列表的基础类
 *
 * @param <T>
 */
@Instrumented
public abstract class BaseHouseListFragment<T> extends Fragment implements SwipeRefreshLayout.OnRefreshListener, LoadCallBackListener<BaseResultDataInfo> {
    /**
     * Text for the empty page; it stays null until setNoDataText is called.
     */
    String noDataText;
    @Bind(R.id.list_recy)
    RecyclerView listRecy;
    @Bind(R.id.list_swip)
    SwipeRefreshLayout listSwip;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.loading)
    ProgressBar loading;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;

    /**
     * Null means the next successful load builds a new adapter through getAdapter and shows the
     * count toast; non-null means the data is swapped in place.
     */
    BaseRecyclerAdapter adapter;
    MyBaseProtocol protocol;
    View view;
    LinearLayoutManager mLayoutManager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is not used. initValue inflates into view and starts the first request, and
        // it must run before bind because bind looks the views up in view.
        initValue();
        ButterKnife.bind(this, view);
        initListener();
        mLayoutManager = new LinearLayoutManager(UIUtils.getContext());
        listRecy.setLayoutManager(mLayoutManager);
        // An adapter already held, from an earlier load or from setAdapter, is attached at once;
        // otherwise the first success attaches one.
        if (adapter != null) {
            listRecy.setAdapter(adapter);
        }
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    //初始化数据
    private void initValue() {
        view = UIUtils.inflateView(R.layout.lib_list_content_recycle);
        protocol = instanceProtocol();
        // The callback is registered before loadFromNetGet so that the reply reaches this
        // fragment.
        protocol.setonCallBackListener(this);
        // Casts the host to BaseListActivity; any other host throws ClassCastException here.
        protocol.getGetmap().put("query", ((BaseListActivity) getActivity()).getQuery_str());
        protocol.loadFromNetGet();
    }

    private void initListener() {
        listSwip.setOnRefreshListener(this);
    }


    /**
     * 创建加载界面
     */
    protected void createLoadingView() {
        listSwip.setRefreshing(true);
    }

    /**
     * 创建加载错误界面
     */
    protected void createErrorView() {
        // A failure while the adapter is loading more keeps the list: has_more_data becomes -1 and
        // the row just after the data is redrawn, for example position 20 when 20 items are shown.
        if (adapter != null && adapter.getLoadStatus()) {
            adapter.setLoadComplete();
            adapter.getData().has_more_data = -1;
            adapter.notifyItemChanged(adapter.getData().list.size());
        } else {
            // Otherwise the whole page becomes the no-network view with the list and both host
            // bars hidden. A tap on Utils.noDataLayout shows loading and repeats the request with
            // the current parameters.
            Utils.showViewNoNet(view);
            ((BaseListActivity) getActivity()).setSortFilterVisable(View.GONE);
            ((BaseListActivity) getActivity()).setFilterVisibility(View.GONE);
            listSwip.setRefreshing(false);
            listRecy.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setLoadComplete();
            }
            Utils.noDataLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Utils.setLoading(view);
                    protocol.loadFromNetGet();
                }
            });
        }
    }

    /**
     * 创建空数据展示布局
     */
    protected void createNoDataView() {
        Utils.showViewNoData(view, noDataText);
        listRecy.setVisibility(View.GONE);
        ((BaseListActivity) getActivity()).setSortFilterVisable(View.GONE);
    }


    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    /**
     * 创建成功界面
     */
    protected void createSuccessView(BaseResultDataInfo<BaseListResult<T>> info) {
        listSwip.setRefreshing(false);
        // A null or empty list falls through to the empty page.
        if (info.data.list != null && info.data.list.size() != 0) {
            listRecy.setVisibility(View.VISIBLE);
            // HouseTradeListActivity hosts never get the sort bar back here, but the filter bar is
            // shown for every host.
            if (!(getActivity() instanceof HouseTradeListActivity)) {
                ((BaseListActivity) getActivity()).setSortFilterVisable(View.VISIBLE);
            }
            ((BaseListActivity) getActivity()).setFilterVisibility(View.VISIBLE);
            // First page after a reset: a total_count of 35 shows the toast 共35套房源, then a new
            // adapter is built and attached.
            if (adapter == null) {
                showHouseNoToast(info.data.total_count);
                adapter = getAdapter(info);
                listRecy.setAdapter(adapter);
            } else {
                adapter.setData(info.data);
                adapter.notifyDataSetChanged();
            }
            Utils.setLoadComplete(view);
        } else {
            createNoDataView();
        }
        // Runs on both the list path and the empty path, so the adapter always leaves its loading
        // state.
        if (adapter != null) {
            adapter.setLoadComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (protocol != null) {
            protocol.removeCallBack();
        }
        ButterKnife.unbind(this);
    }

    public void showHouseNoToast(int totalCount) {
        UIUtils.showToast("共" + totalCount + "套房源");
    }


    public abstract BaseRecyclerAdapter getAdapter(BaseResultDataInfo<BaseListResult<T>> info);


    /**
     * Instance the protocol。
     * 初始化协议
     */
    protected abstract MyBaseProtocol instanceProtocol();


    @Override
    public void onLoadSuccess(BaseResultDataInfo dataMap) {
        if (dataMap != null) {
            createSuccessView(dataMap);//成功
        }
    }

    @Override
    public void onLoadError() {
        createErrorView();//失败
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public MyBaseProtocol getProtocol() {
        return protocol;
    }

    /**
     * Merges the sort keys into the existing GET parameters, so query and earlier filters stay.
     * Clearing the adapter makes the reply rebuild the list.
     */
    public void sort(Map<String, Object> sortMap) {
        createLoadingView();
        protocol.getGetmap().putAll(sortMap);
        setAdapter(null);
        protocol.loadFromNetGet();
    }

    public void refreshUI(Map<String, Object> filterMap) {
        createLoadingView();
        // Unlike sort, this replaces the whole parameter map, so query survives only if filterMap
        // carries it.
        protocol.setGetmap(filterMap);
        setAdapter(null);
        protocol.loadFromNetGet();

    }

    /**
     * The swipe gesture already shows the spinner, so this only clears the adapter and sets
     * limit_offset to 0 while keeping the other parameters.
     */
    @Override
    public void onRefresh() {
        setAdapter(null);
        protocol.getGetmap().put("limit_offset", '0');
        protocol.loadFromNetGet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (protocol != null) {
            protocol.removeCallBack();
        }
    }

    /**
     * These overrides call the framework first and then forward lifecycle and visibility changes
     * to the GrowingIO VdsAgent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
