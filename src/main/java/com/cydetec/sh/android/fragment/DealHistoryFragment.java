/*
 * Shows a pull-to-refresh list of deal records for one of three entry types, with the request
 * built from the Sold passed to newInstance. onCreate restores entryType and sold from the
 * arguments and sets the protocol's key and query map. onFirstResume attaches the result callback
 * and makes the first load, while pull refresh and load-more reuse that map with a new
 * limit_offset. The shared isLoadingMore flag tells the callback whether to replace or append.
 * Only entry type 3 gets the right-side filter drawer, whose selections add or remove a query key
 * and reload.
 */
package com.cydetec.sh.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.framework.component.module.base.BaseFragment;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.filter.FilterConfig;
import com.framework.component.module.trade.adapter.DealHistoryAdapter;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.adapter.CommonFilterAdapter;
import com.cydetec.sh.android.bean.Sold;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.bean.TradedHouseDataListResult;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.protocol.HouseTradeProtocol2;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class DealHistoryFragment extends BaseFragment {

    private HouseTradeProtocol2 tradeProtocol;

    private int entryType;          // 1为同小区成交, 2为同板块相似成交, 3为成交历史
    private Sold sold;              // 构造请求参数所用的成交数据

    private PullRecyclerView recyclerView;
    private DealHistoryAdapter dealAdapter;
    /**
     * Set by onLoadMore and cleared by onRefresh; the callback reads it to choose append or
     * replace, and resets it after a load-more.
     */
    private boolean isLoadingMore;

    private DrawerLayout drawerLayout;
    private ListView filterList;
    private CommonFilterAdapter filterAdapter;

    public static DealHistoryFragment newInstance(int entryType, Sold sold) {

        // 0 is rejected because onCreate also falls back to it when the argument is missing;
        // values other than 1 to 3 pass but add no parameters.
        if(entryType == 0 || sold == null){
            throw new IllegalArgumentException("DealHistoryFragment.newInstance\u751f\u6210\u7684Fragment\u521d\u59cb\u5316\u5fc5\u8981\u7684\u53c2\u6570\u4e0d\u6b63\u786e, " +
                    "entryType = " + entryType + ",sold = " + sold);
        }

        Bundle args = new Bundle();
        args.putInt("entryType", entryType);
        args.putSerializable("data_sold", sold);

        DealHistoryFragment fragment = new DealHistoryFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 从bundle中还原参数
        Bundle args = getArguments();
        // Read before super.onCreate; getArguments() is null unless the fragment came from
        // newInstance or had setArguments called.
        entryType = args.getInt("entryType",0);
        sold = (Sold) args.getSerializable("data_sold");

        // setupRequestParams runs right after this, so tradeProtocol exists before the filter
        // listener and onFirstResume use it.
        super.onCreate(savedInstanceState);
        // 根据传入的参数来构造后续的网络请求
        setupRequestParams();
    }

    public void setupRequestParams(){
        // Creates a new protocol on each call, so calling this again drops limit_offset and any
        // filter keys added later.
        tradeProtocol = new HouseTradeProtocol2();
        Map<String,String> map = new HashMap<>();
        switch (entryType){
            case 1:
                tradeProtocol.setKey("api/v4/online/house/chengjiao/sameProperty");
                map.put("propertyNo", sold.propertyNo);
                map.put("houseSellId",sold.houseSellId);
                break;
            case 2:
                tradeProtocol.setKey("api/v4/online/house/chengjiao/samePlate");
                map.put("houseSellId",sold.houseSellId);
                map.put("plateSpelling",sold.plateSpelling);
                map.put("room",sold.room);
                map.put("hall",sold.hall);
                map.put("acreage",sold.acreage);
                map.put("soldPrice",sold.soldPrice);
                break;
            // Type 3 sets no key and keeps the protocol's own, sending the property number as
            // community_id and the city code under citiCode.
            case 3:
                map.put("community_id",sold.propertyNo);
                map.put("citiCode",sold.cityCode);
                break;
        }
        // These base parameters stay in the get map; later loads only add or replace limit_offset
        // and filter keys.
        tradeProtocol.getGetmap().putAll(map);
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflateView(R.layout.community_deal_history);
        view.setFitsSystemWindows(true);
        return view;
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        // Kept for setDrawerEnabled and the load callback, which change the right text after this
        // returns.
        this.defaultTitleBarStyle = titleBarStyle;

        switch (entryType){
            case 1:
                titleBarStyle.setRightTextViewVisible(View.GONE);
                titleBarStyle.setTitleTextView("\u540c\u5c0f\u533a\u6210\u4ea4");
                break;
            case 2:
                titleBarStyle.setRightTextViewVisible(View.GONE);
                titleBarStyle.setTitleTextView("\u540c\u677f\u5757\u76f8\u4f3c\u6210\u4ea4");
                break;
            case 3:
                // Type 3 sets the right label text but leaves it hidden until showContent or a
                // non-empty first load shows it.
                titleBarStyle.setTitleTextView(getString(R.string.deal_history));
                titleBarStyle.setRightTextViewVisible(View.GONE);
                titleBarStyle.setRightTextView("\u7b5b\u9009");
                break;
        }

    }

    @Override
    protected boolean useBaseLayout() {
        return false;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        drawerLayout = (DrawerLayout) contentView.findViewById(R.id.drawer);
        filterList = (ListView) contentView.findViewById(R.id.lv_filter);
        recyclerView = (PullRecyclerView) contentView.findViewById(R.id.pullrecyclerview);
        // The loading view stays until the first result moves the list to LIST, EMPTY or ERR.
        recyclerView.setLoadingView(contentView.findViewById(R.id.view_loading));
        recyclerView.setState(PullRecyclerView.State.LOADING);

        // 初始化 adapter
        setupAdapters();
    }

    @Override
    public void onActivityCreatedReady() {
        setupFilterListener();
        // Types 1 and 2 lock the drawer closed and hide the right text; for type 3, showContent
        // and showEmpty decide later.
        if(entryType != 3){
            setDrawerEnabled(false);
        }
        recyclerView.setEmptyText("\u6ca1\u6709\u627e\u5230\u623f\u6e90");
    }

    @Override
    public void onRightClick(View v) {
        if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            drawerLayout.closeDrawers();
        }else{
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void showContent() {
        closeDrawerIfOpen();
        // The drawer is unlocked only for type 3, and only once results have arrived.
        if(entryType == 3){
            setDrawerEnabled(true);
        }
        recyclerView.setState(PullRecyclerView.State.LIST);
    }

    private void setDrawerEnabled(boolean enabled){
        drawerLayout.setDrawerLockMode(
                enabled ? DrawerLayout.LOCK_MODE_UNDEFINED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Locking also hides the right text, so the title bar cannot open the drawer either.
        defaultTitleBarStyle.setRightTextViewVisible(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty() {
        closeDrawerIfOpen();
        // With a filter selected, an empty result leaves the drawer open to use so the filter can
        // be changed; with none it is locked.
        if(!filterAdapter.hasSelection()){
            setDrawerEnabled(false);
        }
        recyclerView.setState(PullRecyclerView.State.EMPTY);
    }

    @Override
    public void showNetworkError() {
        closeDrawerIfOpen();
        setDrawerEnabled(false);
        recyclerView.setState(PullRecyclerView.State.ERR);
    }

    public  void closeDrawerIfOpen(){
        if(drawerLayout.isDrawerOpen(Gravity.END)){
            drawerLayout.closeDrawers();
        }
    }

    public void setupFilterListener(){

        filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                closeDrawerIfOpen();
                // Edits the protocol's own get map, so the filter carries into later pages and
                // refreshes.
                Map<String,String> params = tradeProtocol.getGetmap();
                SorlCode data = filterAdapter.getCode(position);
                filterAdapter.setSelectedPosition(position);
                // Position 0 removes the key and clears the filter; any other position puts that
                // code's urldata under its key.
                if(position == 0){
                    params.remove(data.key);
                }else{
                    params.put(data.key,data.urldata);
                }
                recyclerView.refreshData();
            }
        });
    }

    public void setupAdapters(){
        // 初始化 list的 adapter
        dealAdapter = new DealHistoryAdapter(recyclerView);             // 为recyclerView绑定 adapter
        dealAdapter.setItemClickListener(new PullBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity(), HomeTradeDetailActivity.class);
                intent.putExtra("houseSellId", dealAdapter.getItem(position).houseSellId);
                startActivity(intent);

            }
        });


        dealAdapter.setRefreshListener(new PullBaseAdapter.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                // The offset is the number of rows already held, so with 20 rows loaded it sends
                // "20".
                tradeProtocol.getGetmap().put("limit_offset",""+dealAdapter.getDataCount());
                tradeProtocol.loadFromNetGet();
            }

            @Override
            public void onRefresh() {
                isLoadingMore = false;
                // A refresh starts again from offset 0, and the callback replaces the list.
                tradeProtocol.getGetmap().put("limit_offset","0");
                tradeProtocol.loadFromNetGet();
            }

        });

        // The filter choices are the room-count codes from FilterConfig.
        filterAdapter = new CommonFilterAdapter(
                FilterConfig.getInstance().getSolrCodeInfo().roomCount
        );
        filterList.setAdapter(filterAdapter);
    }

    @Override
    public void onFirstResume(){

        // The callback is attached before the first request below, so the first result is handled.
        tradeProtocol.setonCallBackListener(new LoadCallBackListener<TradedHouseDataListResult>() {
            @Override
            public void onLoadSuccess(TradedHouseDataListResult listResult) {

                // An empty or missing list ends a load-more without changing the screen; on the
                // first load or a refresh it shows the empty state.
                if(listResult == null ||  listResult.data.list == null || listResult.data.list.size() == 0){
                    if(isLoadingMore){
                        isLoadingMore = false;
                        // An empty but present list is appended, while a missing one only returns
                        // the adapter to its LOAD_MORE state.
                        if(listResult != null && listResult.data.list != null){
                            dealAdapter.appendListResult(listResult.data);
                        }else{
                            dealAdapter.setState(PullBaseAdapter.State.LOAD_MORE);
                        }
                    }else{
                        showEmpty();
                    }
                }else{
                    showContent();

                    if(isLoadingMore){
                        isLoadingMore = false;
                        dealAdapter.appendListResult(listResult.data);
                    }else{
                        // Only a replacing load for type 3 shows the filter text again.
                        if(entryType == 3){
                            defaultTitleBarStyle.setRightTextViewVisible(View.VISIBLE);
                        }
                        dealAdapter.setListResult(listResult.data);
                        recyclerView.refreshComplete();
                    }

                }

            }

            @Override
            public void onLoadError() {
                // A failed page keeps the rows already shown and resets the footer state; a failed
                // first load or refresh shows the network error state.
                if(isLoadingMore){
                    isLoadingMore = false;
                    dealAdapter.setState(PullBaseAdapter.State.LOAD_MORE);
                }else{
                    showNetworkError();
                }
            }
        });

        // First request, using the parameters built in onCreate.
        tradeProtocol.loadFromNetGet();
    }
}
