/*
 * Builds the content guide screen, where a top card made from index data heads a paged feed list.
 * Data comes through a presenter created in onCreateView: refresh asks for the index and the first
 * feed page together, and showIndexAndFeedList rebuilds the adapter chain of feed adapter, header
 * wrapper and load-more wrapper. Reaching the load-more footer bumps pageIndex and asks for the
 * next page, which showFeedList appends to the shared feedList. The loading flag keeps one page
 * request in flight, and login, logout and followed-community events restart from page 0.
 */
package com.torneza.android.contentguide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.account.LoginEvent;
import com.torneza.android.account.LogoutEvent;
import com.torneza.android.contentguide.adapter.GuideFeedRecycleViewAdapter;
import com.torneza.android.contentguide.contract.ContentGuideContract;
import com.torneza.android.contentguide.contract.ContentGuideContract$View;
import com.torneza.android.contentguide.contract.ContentGuideContract$Presenter;
import com.torneza.android.contentguide.model.ContentFeedList;
import com.torneza.android.contentguide.model.ContentFeedList.ContentFeedBean;
import com.torneza.android.contentguide.model.ContentIndexBean;
import com.torneza.android.contentguide.model.FollowedCommunityChangedEvent;
import com.torneza.android.contentguide.presenter.ContentGuidePresenter;
import com.torneza.android.contentguide.view.GuideTopCardView;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContentGuideHomeFragment extends BaseFragment implements ContentGuideContract$View {
    /**
     * Backing list handed to feedAdapter; showFeedList appends to this same list so the adapters
     * see new items. Null until a load returns a non-empty feed.
     */
    private List<ContentFeedBean> feedList;
    private ContentGuideContract$Presenter presenter;
    /**
     * Zero-based page number; requests use offset pageIndex * 20 with 20 items, so page 2 starts
     * at item 40.
     */
    int pageIndex = 0;
    private HeaderAndFooterWrapper headerWrapper;
    private GuideFeedRecycleViewAdapter feedAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    private String allColumnUrl;
    @Bind(R.id.recycle_content_guide)
    RecyclerView mContentGuideRecycleView;
    @Bind(R.id.img_all_column)
    ImageView mAllCloumnImg;

    @Bind(R.id.llyt_content_parent)
    LinearLayout mParentView;
    //是否正在加载
    boolean loading = false;

    /**
     * Binds views, sets up a vertical list, creates the presenter and starts the first load; the
     * progress dialog opened here is dismissed in showContent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_content_guide, container, false);
        ButterKnife.bind(this, contentView);
        mContentGuideRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentGuideRecycleView.setHasFixedSize(true);
        presenter = new ContentGuidePresenter(this);
        // onCreateView can run again for the same fragment instance while onDestroy unregisters
        // only once, and EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh();
        mProgressDialog.show();
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments toggled with hide and show don't pass through onResume, so the light status
        // bar is set again each time this one becomes visible.
        if (!hidden) {
            StatusBarUtil.setLightStatusBar(getBaseActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets to page 0 and asks for the index plus the first 20 feed items at offset 0; used at
     * creation and by each EventBus handler.
     */
    private void refresh() {
        pageIndex = 0;
        presenter.loadGuideData(CityConfigCacheHelper.getInstance().getCurrentCityId(), pageIndex * 20, 20);
    }

    /**
     * Asks only for feed items; the load-more listener has already incremented pageIndex, so after
     * the first page this requests offset 20.
     */
    final void loadNextPage() {
        presenter.loadContentFeedList(CityConfigCacheHelper.getInstance().getCurrentCityId(), pageIndex * 20, 20);
    }

    private void showContent(BaseResultDataInfo<ContentIndexBean> contentIndexInfo, BaseResultDataInfo<ContentFeedList> contentFeedInfo) {
        mProgressDialog.dismiss();
        if (contentIndexInfo != null) {
            updateAllColumn(contentIndexInfo.data);
            GuideTopCardView topCardView = new GuideTopCardView(getContext());
            topCardView.bindData(contentIndexInfo.data);
            // With no feed items the parent holds just the top card, which also detaches the
            // recycler view.
            if (contentFeedInfo == null || contentFeedInfo.data == null || CollectionUtils.isEmpty(contentFeedInfo.data.getList())) {
                mParentView.removeAllViews();
                mParentView.addView(topCardView);
                return;
            }
            // A new list and adapter chain are built on each full load, so pages loaded before a
            // refresh are dropped.
            feedList = new ArrayList<>();
            feedList.addAll(contentFeedInfo.data.getList());
            feedAdapter = new GuideFeedRecycleViewAdapter(getContext(), feedList);
            headerWrapper = new HeaderAndFooterWrapper<>(feedAdapter);
            headerWrapper.a(topCardView);
            // The load-more wrapper sits outermost, so its footer follows both the header card and
            // the feed rows.
            loadMoreWrapper = new LoadMoreWrapper<>(headerWrapper);
            loadMoreWrapper.setLoadMoreView(R.layout.item_content_guide_load_more);
            // The flag drops repeat triggers while a page request is pending, so pageIndex
            // advances once per request.
            loadMoreWrapper.setOnLoadMoreListener(() -> {
                if (!loading) {
                    loading = true;
                    pageIndex++;
                    loadNextPage();
                }
            });
            // A null parent means an earlier empty-feed result removed the list, so it is put back
            // in place of the lone top card.
            if (mContentGuideRecycleView.getParent() == null) {
                mParentView.removeAllViews();
                mParentView.addView(mContentGuideRecycleView);
            }
            mContentGuideRecycleView.setAdapter(loadMoreWrapper);
            loadMoreWrapper.notifyDataSetChanged();
        }

    }

    private void updateAllColumn(ContentIndexBean data) {
        if (data == null || TextUtils.isEmpty(data.getAll_lm_url())) {
            mAllCloumnImg.setVisibility(View.GONE);
        } else {
            mAllCloumnImg.setVisibility(View.VISIBLE);
            allColumnUrl = data.getAll_lm_url();
        }
    }

    @Override
    public void setPresenter(ContentGuideContract$Presenter contentGuidePresenter) {
    }

    @Override
    public void showIndexAndFeedList(BaseResultDataInfo<ContentIndexBean> contentIndexInfo, BaseResultDataInfo<ContentFeedList> contentFeedInfo) {
        showContent(contentIndexInfo, contentFeedInfo);
    }

    @Override
    public void showFeedList(BaseResultDataInfo<ContentFeedList> contentFeedInfo) {
        // Appends into the list feedAdapter already holds. Once the size reaches total_count,
        // setting the load-more view to 0 removes the footer and stops paging; with a total of 45,
        // pages of 20, 20 and 5 end it at 45.
        feedList.addAll(contentFeedInfo.data.getList());
        if (feedList.size() >= contentFeedInfo.data.getTotal_count()) {
            loadMoreWrapper.setLoadMoreView(0);
        }
        loading = false;
        loadMoreWrapper.notifyDataSetChanged();
    }

    @OnClick(R.id.img_all_column)
    void clickAllColumn() {
        // Does nothing until updateAllColumn has stored a URL; otherwise opens it and logs a
        // statistics event carrying that URL.
        if (TextUtils.isEmpty(allColumnUrl)) {
            return;
        }
        UrlSchemeUtils.openUrl(allColumnUrl, getBaseActivity());
        DigUploadHelper.uploadLocatedEventWithExtra("lanmu_list",
                allColumnUrl);
    }

    /**
     * This handler and the two below reload from page 0 when login state or followed communities
     * change.
     */
    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        refresh();
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        refresh();
    }

    @Subscribe
    public void onEventMainThread(FollowedCommunityChangedEvent event) {
        refresh();
    }
}
