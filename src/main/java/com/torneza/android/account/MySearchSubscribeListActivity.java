/*
 * Shows the user's saved search subscriptions in a vertical list and lets them open or delete one.
 * onCreate binds the views, sets up the adapter and its click handlers, then asks the server for
 * the list. A non-empty result is stored and shown; anything else shows an empty panel. Tapping an
 * item from the current city opens the second-hand house list with its keyword and condition. An
 * item from another city instead gets a notice naming that city. A long press confirms deletion,
 * removes the item locally at once, refreshes the view, then sends the delete request.
 */
package com.torneza.android.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.account.adapter.SearchSubscribeListAdapter;
import com.torneza.android.account.bean.SearchSubscribeDataList;
import com.torneza.android.account.bean.SearchSubscribeListBean;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.common.widget.base.OnRVItemLongClickListener;
import com.torneza.android.secondhouse.activity.SecondHandHouseListActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;

import java.util.List;

import retrofit2.Response;

public class MySearchSubscribeListActivity extends BaseActivity {

    @Bind(R.id.rv_main_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.titlebar)
    MyTitleBar mTitleBar;
    @Bind(R.id.lt_empty_content)
    LinearLayout mLtEmptyContent;
    @Bind(R.id.lt_list_content)
    LinearLayout mLtListContent;

    /**
     * Created in initViews and fed the same list object held in subscribeList.
     */
    SearchSubscribeListAdapter adapter;

    /**
     * Stays null until a load returns a non-empty list. The long-press delete removes items from
     * this same list.
     */
    List<SearchSubscribeListBean> subscribeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_subscribe_list);
        ButterKnife.bind(this);
        initViews();
        // Loading starts after initViews, so the adapter already exists when the result arrives.
        loadSubscribeList();
    }

    private void initViews() {
        mTitleBar.setTitle(UIUtils.getString(R.string.my_subscribe));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SearchSubscribeListAdapter();
        adapter.setOnItemClickListener(new OnRVItemClickListener<SearchSubscribeListBean>() {
            @Override
            public void onItemClick(SearchSubscribeListBean item, int type, int position) {
                // City ids are compared as strings. A match opens the house list directly with the
                // saved keyword and condition.
                if (item.getCity_id().equals(CityConfigCacheHelper.getInstance().getCurrentCityIdString())) {
                    SecondHandHouseListActivity.start3(MySearchSubscribeListActivity.this, item.getKeyword(), item.getCondition());
                }else {
                    // The config is looked up only to put the other city's name into the notice.
                    SingleCityConfig cityConfig = CityConfigCacheHelper.getInstance().findCityById(item.getCity_id());
                   DialogUtil.createDialog(MySearchSubscribeListActivity.this, null,  UIUtils.getString(R.string.other_city_search_subscribe, new Object[]{cityConfig.getCityName()}), UIUtils.getString(R.string.known), null).show();
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnRVItemLongClickListener<SearchSubscribeListBean>() {
            @Override
            public void onItemLongClick(final SearchSubscribeListBean item, final int position, int type) {
                // Only the button given the click listener removes the item; the other button has
                // no listener.
                DialogUtil.createDialog(MySearchSubscribeListActivity.this, null, UIUtils.getString(R.string.confirm_delete_subscribe), UIUtils.getString(R.string.cancel), null, UIUtils.getString(R.string.known), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Removes by the position captured at the long press, before the server
                        // answers. The item itself is captured too, so deleteSubscribe still gets
                        // its id.
                        subscribeList.remove(position);
                        adapter.setData(subscribeList);
                        // When the last item is removed the list is empty, so this switches to the
                        // empty panel.
                        showSubscribeList(subscribeList);
                        deleteSubscribe(item);
                    }
                }).show();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void showSubscribeList(List<SearchSubscribeListBean> list) {
        // A non-empty list only makes the list container visible and does not change the empty
        // container.
        if (CollectionUtils.isNotEmpty(list)) {
            mLtListContent.setVisibility(View.VISIBLE);
        } else {
            showEmptyPanel();
        }
    }

    /**
     * With network available, shows a subscription-specific empty view with an icon and two texts;
     * otherwise shows a generic no-data panel. The chosen view is added to the empty container,
     * which then replaces the list on screen.
     */
    final void showEmptyPanel(){
        View emptyLayout;
        if (Tools.isNetworkAvailable(mContext)) {
            emptyLayout = CommonEmptyPanelHelper.getEmptyView(mContext, UIUtils.getDrawable(R.drawable.mysubscribe_ico), UIUtils.getString(R.string.empty_search_subscribe_en_ctx), UIUtils.getString(R.string.empty_search_subscribe_en_ctx_sub));
        }else {
            emptyLayout = CommonEmptyPanelHelper.createNoDataPanel(mContext);
        }
        mLtListContent.setVisibility(View.GONE);
        mLtEmptyContent.setVisibility(View.VISIBLE);
        mLtEmptyContent.addView(emptyLayout);
    }

    private void loadSubscribeList() {
        APIService.createService(NetApiService.class)
                .getSearchSubscribeList().enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object baseResultInfo, Response response, Throwable throwable) {
                handleResult((BaseResultDataInfo<SearchSubscribeDataList>) baseResultInfo, response, throwable);
            }

            public void handleResult(BaseResultDataInfo<SearchSubscribeDataList> dataInfo,
                                     Response<?> callbackClient, Throwable t) {
                // The base adapter handles the response first. The three-step check then guards
                // each level: result, data, and list.
                super.onResponse(dataInfo, callbackClient, t);
                // For example, a failed call giving a null result and a reply with zero items both
                // end in the empty panel.
                if (dataInfo != null && dataInfo.data != null && CollectionUtils.isNotEmpty(dataInfo.data.list)) {
                    subscribeList = dataInfo.data.list;
                    adapter.setData(subscribeList);
                    mLtListContent.setVisibility(View.VISIBLE);
                } else {
                    showEmptyPanel();
                }
            }
        });
    }

    private void deleteSubscribe(SearchSubscribeListBean item) {
        APIService.createService(NetApiService.class)
                .deleteSearchSubscribeList(item.getId()).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object baseResultInfo, Response response, Throwable throwable) {
                handleResult((BaseResultInfo) baseResultInfo, response, throwable);
            }

            public void handleResult(BaseResultInfo resultInfo,Response<?> callbackClient, Throwable t) {
                super.onResponse(resultInfo, callbackClient, t);
            }
        });
    }
}
