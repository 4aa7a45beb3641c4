/*
 * Shows the communities the user follows as a paged pull-to-refresh list, with a recommendation
 * footer card when the server sends recommendations. BaseListActivity drives loading through
 * loadData, whose callback hands the response to onListLoaded to fill the list data and page
 * count. A long press opens a confirm dialog; confirming calls the unfollow API, removes the row
 * locally and posts FollowedCommunityChangedEvent. Every resume after the first reloads the list
 * from the start.
 */
package com.torneza.android.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.community.adapter.MyFollowCommunityListAdapter;
import com.torneza.android.community.view.card.RecommendCard;
import com.torneza.android.contentguide.model.FollowedCommunityChangedEvent;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.CommunityListBean;
import com.torneza.bean.MyFollowCommunityListData;
import com.torneza.bean.MyFollowCommunityResult;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.BootTimeUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.refresh.PullToRefreshListView;
import com.torneza.view.refresh.base.PullToRefreshBase;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyFollowCommunityListActivity extends BaseListActivity<CommunityListBean, MyFollowCommunityResult> {
    @Bind(R.id.pull_refresh_list) PullToRefreshListView mList;
    @Bind(R.id.titlebar) MyTitleBar mTitleBar;
    /**
     * Set in createAdapter and kept so unfollowCommunity can notify it after removing a row.
     */
    MyFollowCommunityListAdapter adapter;
    // 推荐小区卡片
    private RecommendCard recommendCard = null;
    /**
     * Lets onResume skip its first call, so only returning to the screen triggers a reload.
     */
    private boolean firstResume = true;
    private HttpCall<BaseResultInfo> unfollowCall;
    /**
     * The last response handed to onListLoaded; it may be null.
     */
    private BaseResultDataInfo<MyFollowCommunityListData> listResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts boot timing under the class's simple name; onListLoaded ends it.
        BootTimeUtil.logStart(MyFollowCommunityListActivity.class.getSimpleName());
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    private void initTitleBar() {
        // mTitleBar is filled by ButterKnife.bind in initContentView, so this needs that bind to
        // have run first.
        mTitleBar.setTitle(getString(R.string.community_follow));
        MyTitleBar.FrameLayoutAction titleBarAction = new MyTitleBar.FrameLayoutAction(
                mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null, R.id.fragment_container);
        mTitleBar.addAction(titleBarAction);
    }

    @Override
    public String getUICode() {
        return "profile/xiaoqufollowing";
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_myfollow_commulist);
        ButterKnife.bind(this);
    }

    @Override
    protected BaseListAdapter<CommunityListBean> createAdapter() {
        adapter = new MyFollowCommunityListAdapter(this);
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Opens the row's schema URL, using the position as an index into getListData.
        CommunityListBean mCommunity = getListData().get(position);
        UrlSchemeUtils.openUrl(mCommunity.schema,this);
    }

    /**
     * 打开dialog,提示是否确认取消关注小区
     */
    private void showUnfollowDialog(final String cid, final int index) {
        // Cancel only dismisses; the confirm button dismisses and then unfollows with the cid and
        // list index captured at long-press time.
        DialogUtil.createDialog(this, UIUtils.getString(R.string.community_unfollow_confirm_title),
                UIUtils.getString(R.string.community_unfollow_confirm_msg),
                UIUtils.getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, UIUtils.getString(R.string.dialog_sure),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 执行取消关注小区操作
                        unfollowCommunity(cid, index);
                    }
                }).show();
    }

    @Override
    public void onListItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        CommunityListBean mCommunity = getListData().get(position);
        showUnfollowDialog(mCommunity.community_id, position);
    }

    /**
     * 取消关注小区
     */
    final void unfollowCommunity(final String cid, final int index) {
        // The progress bar shown here is dismissed first thing in the callback, whatever the
        // outcome.
        mProgressBar.show();
        unfollowCall = APIService.createService(NetApiService.class).getUriUnfollowCommunity(cid);
        unfollowCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo baseResultInfo, Response<?> response, Throwable t) {
                mProgressBar.dismiss();
                // A null result shows the network-unavailable toast, a nonzero errno shows the
                // server's error, and errno 0 applies the unfollow locally.
                if (baseResultInfo != null) {
                    if (baseResultInfo.errno == 0) {
                        // 取消关注后设置界面
                        getListData().remove(index);
                        adapter.notifyDataSetChanged();
                        // Once the last followed community is gone, a full reload lets
                        // onListLoaded rebuild the empty row and recommendation card.
                        if (CollectionUtils.isEmpty(getListData())) {
                            refreshData();
                        }
                        // 通知关注的小区已变化
                        EventBus.getDefault().post(new FollowedCommunityChangedEvent());
                        ToastUtil.showToast(R.string.succ_unfollow_community);
                    } else {
                        ToastUtil.showErrorInfo(baseResultInfo);
                    }
                } else {
                    ToastUtil.showToast(R.string.net_unavailable);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            // Resets the list to pull-from-start mode and reloads from the first page, so data
            // changed while the screen was hidden is picked up.
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            refreshData();
        }
    }

    @Override
    protected void loadData() {
        // Load-more continues from the current row count and a refresh starts at 0; with 40 rows
        // loaded, a load-more asks for offset 40 with 20 rows for the current city.
        int offset = isLoadMore ? getListData().size() : 0;
        APIService.createService(NetApiService.class).getMyFollowCommunityList(offset, 20, CityConfigCacheHelper.getInstance().getCurrentCityIdString()).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<MyFollowCommunityListData>>() {
            @Override
            public void onResponse(BaseResultDataInfo<MyFollowCommunityListData> t, Response<?> response, Throwable throwable) {
                onListLoaded(t);
            }
        });
    }

    private void onListLoaded(BaseResultDataInfo<MyFollowCommunityListData> info) {
        List<CommunityListBean> result = new ArrayList<>();
        // Total pages start at 0, so a null response or a missing list leaves no further pages to
        // load.
        setTotalPages(0);

        listResult = info;
        if (listResult != null && listResult.data != null) {
            if (listResult.data.list != null) {
                // The page count comes from the server's total_count, not from the number of rows
                // in this response.
                setTotalPages(calculateTotalPages(listResult.data.total_count));
                result.addAll(listResult.data.list);
            }

            // With no followed rows but a non-empty recommendation list, one bean flagged isEmpty
            // becomes the only row; an empty list with three recommendations gives a result of
            // size 1 plus the footer card.
            if (CollectionUtils.isEmpty(result) && listResult.data.recommend != null && CollectionUtils.isNotEmpty(listResult.data.recommend.getList())) {
                CommunityListBean emptyBean = new CommunityListBean();
                emptyBean.isEmpty = true;
                result.add(emptyBean);
            }
        }

        setListData(result);

        // The footer is rebuilt on each load that carries recommendations; loads without them
        // leave any existing card in place.
        if (listResult != null && listResult.data != null && listResult.data.recommend != null && CollectionUtils.isNotEmpty(listResult.data.recommend.getList())) {
            addRecommendCard(listResult);
        }
        // Ends the timing begun in onCreate; it runs on every load, not only the first.
        BootTimeUtil.logEnd(MyFollowCommunityListActivity.class.getSimpleName());
    }

    @Override
    protected View createEmptyView() {
        return  CommonEmptyPanelHelper.createEmptyPanel(this,getString(R.string.capion_attention_empty_msg_community));
    }

    /**
     * 添加 “推荐小区” 卡片
     */
    private View addRecommendCard(BaseResultDataInfo<MyFollowCommunityListData> item) {
        // Removes the previous card first, so repeated loads never stack more than one
        // recommendation footer.
        if (recommendCard != null) {
            pullToRefreshListView.removeFooterView(recommendCard);
        }
        recommendCard = new RecommendCard(this);
        recommendCard.bindData(item.data.recommend);
        // Logs a statistics event each time a card is added.
        DigUploadHelper.uploadEventCode10293();
        pullToRefreshListView.addFooterView(recommendCard);
        return recommendCard;
    }
}
