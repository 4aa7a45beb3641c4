/*
 * A paged list of the houses the user has viewed, with agent rows, loaded from the server with the
 * login access token. loadData either loads page 1 or starts login with request code 300010. The
 * LoginEvent subscriber then resumes loading when it sees that code. Each loaded page is appended
 * to records, which also backs the adapter. Pull-down refresh, a removal, or resultCode 1 clears
 * the list and starts again from page 1. A long press on a house row opens a two-step removal
 * flow. A tap opens a detail screen or shows a toast, chosen by the listing state and the record
 * type.
 */
package com.module.house.watched.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bean.house.watchedhouse.WatchedHousesResponseBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.ui.dialog.CommonDialog;
import com.framework.component.ui.pullrefresh.WrapRecyclerView;
import com.framework.component.util.DialogUtils;
import com.framework.component.util.LoginManager;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.cydetec.sh.OnRefreshListener;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.HomeTradeDetailActivity;
import com.cydetec.sh.android.adapter.RecordAdapter;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.bean.SeeRecordItem;
import com.cydetec.sh.android.fragment.CustomerBaseListFragment;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.event.EventManager;
import com.module.event.LoginEvent;
import com.module.house.rent.detail.RentDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchedHousesFragment extends CustomerBaseListFragment implements RecordAdapter.OnLongClickListener, RecordAdapter.OnclickListener {
    private RecordAdapter adapter;
    WrapRecyclerView recyclerView;
    private final int modeFirst=1;
    private final int modeSecond=2;

    /**
     * Next page to request. It only advances when a page comes back non-empty.
     */
    private int page = 1;   //获取数据的页码
    private int pageSize = 20;  //每页数据条目

    /**
     * Raw list that mixes house items and other row types. The adapter positions index into it
     * directly.
     */
    private List records = new ArrayList();

    /**
     * Needs initView to have run first, because it dereferences adapter and recyclerView.
     */
    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Load-more requests the current page value, which already points one past the
                // last page loaded.
                loadRecords();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventManager.getInstance().unregister(this);
    }

    /**
     * 登录事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Only the login started by loadData, with code 300010, resumes loading here, so other
        // login events are ignored.
        if (300010 == event.getCode()) {
            loadRecords();
        }
    }

    @Override
    public void loadData() {
        if (null == AppApplication.loginInfo) {
            LoginManager.getInstance().login(getActivity(), 300010);
        } else {
            loadRecords();
        }
    }
    /**
     * 填充看房记录数据
     */
    public void showRecords(List items) {
        adapter.setItems(items);
    }

    /**
     * Requires a non-null loginInfo, because access_token is read from it without a check.
     */
    public void loadRecords() {
        // The full loading view is shown only for the first page; later pages load under the
        // existing content.
        if (page == 1) {
            showLoadingView();
        }
            LJApi.getInstance().getWatchedHouses(page, pageSize,
                    AppApplication.loginInfo.access_token, new IHttpResult<WatchedHousesResponseBean>() {
                        @Override
                        public void onSuccess(WatchedHousesResponseBean obj) {
                            handleResponse(obj);
                        }

                        @Override
                        public void onFailed(HttpCode errType) {
                            showErrorView();
                        }

                        public void handleResponse(WatchedHousesResponseBean obj) {
                            // Turns the response into the row list, with agents and houses as
                            // separate items.
                            List items = obj.convertToItemListWithAgentAndHouse();
                            if (!items.isEmpty()) {
                                showContentView();
                                // Appends rather than replaces, so the adapter receives the
                                // growing list of every page loaded so far.
                                records.addAll(items);
                                showRecords(records);
                                // Example: pages 1 and 2 return 20 rows each, giving 40 records
                                // and page = 3. If page 3 returns nothing, page stays 3 and the
                                // content stays as it is.
                                page++;
                            } else if (page == 1) {
                                showEmptyView(R.drawable.img_no_data_passive, "你还没有看过房源哦~");
                            }
                        }
                    });
    }

    public void reloadRecords() {
        // Both resets are needed. Without clearing, the reloaded page 1 would be appended after
        // the old rows.
        page = 1;
        records.clear();
        loadRecords();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflateView(R.layout.activity_see_record);
        view.setFitsSystemWindows(true);
        return view;
    }

    @Override
    protected void initTitleBar(DefaultTitleBarStyle style) {
        style.setTitleTextView("我的看房记录");
    }

    @Override
    public void initView(View rootView) {
        recyclerView = (WrapRecyclerView) rootView.findViewById(R.id.list);
        adapter = new RecordAdapter<>(getActivity());
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPullDownRefresh() {
        reloadRecords();
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    public void onItemLongClick(View view, final int position) {
        // Only house rows can be removed; long presses on other row types do nothing.
        if (records.get(position) instanceof SeeRecordItem) {
            final RemoveWatchedRecordDialog dialog = new RemoveWatchedRecordDialog(getActivity());
            dialog.show();
            // The listener is set right after show(), before the user can tap remove.
            dialog.setRemoveRecordListener(new RemoveWatchedRecordDialog.OnRemoveRecordListener() {
                @Override
                public void onRemoveRecord() {
                    // The first dialog is closed before the confirmation dialog opens, so only one
                    // dialog is visible at a time.
                    dialog.dismiss();
                    DialogUtils.showColorCommonDialog(getActivity(), "我没看过该房", "点击确定后该房源会从您的看房记录中删除哦～",
                            true, "取消", "好的", UIUtils.getColor3(R.color.black_394043),
                            UIUtils.getColor3(R.color.black_394043)
                            , new CommonDialog.OnCommonDialogClickListener() {
                                @Override
                                public void onClick2(View view, CommonDialog dialog) {
                                    dialog.dismiss();
                                    // The item is looked up again by the position captured at
                                    // long-press time.
                                    final SeeRecordItem seeRecordItem = (SeeRecordItem) records.get(position);
                                    // The removal is keyed by the record id plus its type, rent or
                                    // sale.
                                    LJApi.getInstance().setWatchedHouseLabel(seeRecordItem.getLookRecordId(),
                                            seeRecordItem.getRecordType(), new IHttpResult<MyBaseResponseBean>() {
                                        @Override
                                        public void onSuccess(MyBaseResponseBean obj) {
                                            handleResponse(obj);
                                        }

                                        @Override
                                        public void onFailed(HttpCode errType) {
                                            LToast.show("删除失败，请重试");
                                        }

                                        public void handleResponse(MyBaseResponseBean obj){
                                            // A successful removal refetches from page 1 instead
                                            // of removing the row locally.
                                            reloadRecords();
                                        }
                                    });
                                }
                            });
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than 1 leaves the list as it is.
        if (resultCode==1){
            reloadRecords();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (records.get(position) instanceof SeeRecordItem) {
            SeeRecordItem srItem = (SeeRecordItem) records.get(position);
            // putAway 1 opens the live listing; putAway 2 opens the trade detail for type 1
            // records; any other value only shows the state text.
            switch (srItem.putAway) {
                case 1:
                    if (srItem.getRecordType() == 1) {
                        // Type 1 records are opened through a URI scheme route that ends in the
                        // house id.
                        Uri uri = Uri.parse("houseapp://m.house.example/ershoufang/detail/" + srItem.getHouseSellOrRentId());
                        SchemeUtils.route(getActivity(),uri);
                    }else if (srItem.getRecordType() == 2) {
                        // Type 2 records are rent listings, but they pass the id under the same
                        // "houseSellId" key.
                        Intent intent = new Intent(context,RentDetailActivity.class);
                        intent.putExtra("houseSellId",srItem.getHouseSellOrRentId());
                        startActivity(intent);
                    }
                    break;
                case 2:
                    if (srItem.getRecordType() == 1) {
                        // A single Intent is created once and reused. Its extra is overwritten on
                        // every tap, so it always carries the latest id.
                        if (tradeDetailIntent == null) {
                            tradeDetailIntent = new Intent(getActivity(), HomeTradeDetailActivity.class);
                        }
                        tradeDetailIntent.putExtra("houseSellId", srItem.getHouseSellOrRentId());
                        startActivity(tradeDetailIntent);
                    }else if (srItem.getRecordType() == 2) {
                        LToast.show("此房源" + srItem.getStateText());
                    }
                    break;
                default:
                    LToast.show("此房源" + srItem.getStateText());
                    break;
            }
        }
    }

    Intent tradeDetailIntent;

}
