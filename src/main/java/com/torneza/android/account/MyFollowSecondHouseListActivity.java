/*
 * Shows the user's followed houses in three modes: normal browsing, delete and share. Each mode
 * switches the title bar actions, the bottom bar, pull-to-refresh and the adapter's selection
 * mode. Requests go through a presenter whose results come back on FollowPresenterCallBack, which
 * fills the list, the filter fragment and a recommendation footer. Sort and filter choices write
 * into the shared requestInfo and trigger a refresh, and loadData pages using it. Delete and share
 * act on the adapter's selected items. When the screen is opened from chat, a tap offers to send
 * the house as a card instead.
 */
package com.torneza.android.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.adapter.MyFollowHouseListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.bean.ShareFollowBean;
import com.torneza.android.account.fragment.HouseRentFilterFragment;
import com.torneza.android.account.presenter.MyFollowSecondHouseContract;
import com.torneza.android.account.presenter.MyFollowSecondHousePresenter;
import com.torneza.android.account.view.RecommendHouseView;
import com.torneza.android.account.view.ShareFollowDialog;
import com.torneza.android.house.fragment.HouseListSortFilterFragment;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.bean.RecommendHouseBean;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HouseLists;
import com.torneza.bean.MyRecordCountRequestInfo;
import com.torneza.dialogs.fragment.ShowSendHouseDialogFragment;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.itf.FilterMyFollowHouseRentListener;
import com.torneza.itf.IFollowListListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.share.ShareDialog;
import com.torneza.middlewarelibrary.share.ShareListener;
import com.torneza.middlewarelibrary.share.ShareUtil;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyTextView;
import com.torneza.view.refresh.PullToRefreshListView;
import com.torneza.view.refresh.base.PullToRefreshBase;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.List;

/**
 * 我的关注
 */
@PageId("profile/ershoufollowing")
public class MyFollowSecondHouseListActivity extends BaseListActivity<HouseListBean, HouseLists> {

    /**
     * Fixed house type sent with every list request and every search-condition load.
     */
    private final static String houseType = "ershoufang";
    /**
     * Value of the "from" intent extra. When it equals "ChatActivity", item taps send a house card
     * instead of opening details.
     */
    private String source = null;
    /**
     * One of MODE_NORMAL, MODE_DELETE or MODE_SHARE. It decides what item taps do, whether search
     * conditions are shown and whether the recommendation footer appears.
     */
    int mode = MODE_NORMAL;

    @Bind(R.id.list)
    PullToRefreshListView mList;
    @Bind(R.id.ll_loading)
    LinearLayout mLlLoading;
    @Bind(R.id.progress)
    ProgressBar mLoading;
    @Bind(R.id.tv_content)
    MyTextView mTvContent;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @Bind(R.id.rl_list_view)
    RelativeLayout mRlListView;// 列表
    @Bind(R.id.fl_filter)
    LinearLayout mFlFilter; // 筛选条件
    @Bind(R.id.cb_delete)
    CheckBox mCbDelete; // 全选
    @Bind(R.id.tv_all_selected)
    TextView mTvAllSelected; // 全选
    @Bind(R.id.btn_delete)
    TextView mBtnDelete; // 删除
    @Bind(R.id.btn_share)
    TextView mBtnShare; // 分享
    @Bind(R.id.lyt_delete)
    RelativeLayout mLytDelete; // 整个删除view
    @Bind(R.id.lyt_bottom)
    LinearLayout mLytBottom; // 底下菜单栏
    @Bind(R.id.tv_select_num)
    TextView mTvSelectNum; // 选择的数量
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.ll_sortfilter)
    LinearLayout mLlSortfilter;

    HouseRentFilterFragment filterFragment;
    HouseListSortFilterFragment sortFragment;
    RecommendHouseView recommendView;// 推荐房源

    /**
     * All of these listener objects are created in initListeners, which runs before
     * super.onCreate.
     */
    private FilterListener filterListener;
    private FollowPresenterCallBack presenterCallback;
    private ListListener listListener;
    private ShareDialogBtnListener shareBtnListener;
    private SendHouseDialog sendHouseDialog;
    private SortListener sortListener;

    /**
     * shareUrl and shareCount are filled by showShareUrl and read by FollowShareListener when it
     * builds the share texts.
     */
    FollowShareListener shareListener;
    String shareUrl;
    int shareCount;
    /**
     * Card built on the last tap in chat mode, and read again when the send dialog is confirmed.
     */
    HouseCardBean houseCard;
    private MyTitleBar.TextAction cancelAction;
    private MyTitleBar.ImageAction deleteModeAction;
    private MyTitleBar.ImageAction shareModeAction;
    /**
     * Keeps the recommendation footer from being added to the list twice.
     */
    private boolean footerShown = false;

    MyFollowHouseListAdapter adapter;
    /**
     * One request object shared by loadData and the sort and filter listeners. Sort and filter
     * choices therefore persist across pages and refreshes until onDeleteSuccess clears it.
     */
    MyRecordCountRequestInfo requestInfo;
    MyFollowSecondHouseContract.Presenter presenter;

    private static final int MODE_NORMAL = 0;
    private static final int MODE_DELETE = 300;
    private static final int MODE_SHARE = 400;

    @Override
    protected void initIntentData(Bundle extras) {
        super.initIntentData(extras);
        source = extras.getString("from");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that requestInfo, the listeners and the presenter already
        // exist when base-class callbacks such as createAdapter and loadData use them.
        initListeners();
        super.onCreate(savedInstanceState);

        // The title bar and the other bound views are set only by ButterKnife.bind in
        // initContentView, so these calls must follow super.onCreate.
        initTitleBar();
        initViews();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_follow_secondhouse_list);
        // The layout must be set first so that bind can find the annotated ids.
        ButterKnife.bind(this);
    }

    private void initListeners() {
        requestInfo = new MyRecordCountRequestInfo();
        listListener = new ListListener();
        sortListener = new SortListener();
        filterListener = new FilterListener();
        presenterCallback = new FollowPresenterCallBack();
        shareBtnListener = new ShareDialogBtnListener();
        shareListener = new FollowShareListener();
        sendHouseDialog = new SendHouseDialog();

        // The presenter reports back only through presenterCallback, so every result arrives on
        // FollowPresenterCallBack.
        presenter = new MyFollowSecondHousePresenter(presenterCallback);
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.my_follow_title);

        // Cancel is the only action in delete and share modes, and it returns to normal mode.
        cancelAction = new MyTitleBar.TextAction(UIUtils.getString(R.string.cancel)) {
            @Override
            public void performAction(View view) {
                super.performAction(view);
                resetToNormalMode();
            }
        };

        deleteModeAction = new MyTitleBar.ImageAction(R.drawable.icon_titlebar_delete) {
            @Override
            public void performAction(View view) {
                enterDeleteMode();
            }
        };

        shareModeAction = new MyTitleBar.ImageAction(R.drawable.icon_titlebar_share) {
            @Override
            public void performAction(View view) {
                enterShareMode();
            }
        };

        // Normal mode shows the delete and share actions. resetToNormalMode restores this same
        // pair.
        mTitleBar.addAction(deleteModeAction);
        mTitleBar.addAction(shareModeAction);
    }

    private void initViews() {
        initSortFragment();
        initFilterFragment();
        // Only swaps the select-all label. The selection itself changes in onCheckBoxClicked. A
        // programmatic setChecked from ListListener also reaches this listener, which keeps the
        // label in step.
        mCbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvAllSelected.setText(UIUtils.getString(R.string.deselect_all));
                } else {
                    mTvAllSelected.setText(UIUtils.getString(R.string.select_all));
                }
            }

        });
    }

    private void initSortFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", 2);
        sortFragment = new HouseListSortFilterFragment();
        sortFragment.setSortFilterListener(sortListener);
        sortFragment.setArguments(bundle);
        sortFragment.resetSelection();
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of the transaction being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ll_sortfilter, sortFragment)
                .commitAllowingStateLoss();
    }

    final void initFilterFragment() {
        filterFragment = new HouseRentFilterFragment();
        filterFragment.setFilterListener(filterListener);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, filterFragment)
                .commitAllowingStateLoss();

        // The fetched conditions arrive in showSearchCondition, which hands them to this new
        // filter fragment.
        presenter.loadSearchCondition(houseType);
    }

    @Override
    protected BaseListAdapter<HouseListBean> createAdapter() {
        adapter = new MyFollowHouseListAdapter(this, listListener);
        return adapter;
    }

    @Override
    protected void loadData() {
        requestInfo.house_type = houseType;
        // A load-more continues from the current list size; anything else starts at zero. With 40
        // items shown, a load-more asks for items 40 through 59, since limit_count is 20.
        requestInfo.limit_offset = isLoadMore ? getListData().size() : 0;
        requestInfo.limit_count = 20;
        requestInfo.city_id = CityConfigCacheHelper.getInstance().getCurrentCityIdString();
        presenter.loadFollowHouses(requestInfo);
    }

    /**
     * Restores normal mode: the title and its actions, the recommendation footer, the search
     * conditions, pull-from-start refresh and a cleared adapter selection.
     */
    final void resetToNormalMode() {
        mTitleBar.setTitle(UIUtils.getString(R.string.my_follow_title), true);
        mTitleBar.removeAllActions();
        mTitleBar.addAction(deleteModeAction);
        mTitleBar.addAction(shareModeAction);

        // Re-adds the footer only if a recommendation view was created earlier.
        showRecommendFooter();
        adapter.setMode(mode);
        // The reloaded conditions are displayed by showSearchCondition only while mode is
        // MODE_NORMAL.
        presenter.loadSearchCondition(houseType);

        mLytBottom.setVisibility(View.GONE);
        mLlSortfilter.setVisibility(View.VISIBLE);

        // Turns pull-to-refresh back on; enterDeleteMode and enterShareMode set it to DISABLED.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mode = MODE_NORMAL;
        adapter.setMode(mode);
        adapter.clearSelection();
        adapter.notifyDataSetChanged();

        // Removes the 49dp bottom margin that enterDeleteMode and enterShareMode set while the
        // bottom bar is visible.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mList.getLayoutParams();
        layoutParams.bottomMargin = 0;
        mList.setLayoutParams(layoutParams);
    }

    /**
     * Enters delete mode. Cancel is the only title action, the footer and filter bars are hidden,
     * refresh is disabled, and the bottom bar shows only the delete button.
     */
    final void enterDeleteMode() {
        mTitleBar.setTitle(UIUtils.getString(R.string.delete));
        mTitleBar.removeAllActions();
        mTitleBar.addAction(cancelAction);

        hideRecommendFooter();
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        setFilterVisible(false);

        mLytBottom.setVisibility(View.VISIBLE);
        mBtnDelete.setVisibility(View.VISIBLE);
        mBtnShare.setVisibility(View.GONE);
        mTvSelectNum.setVisibility(View.GONE);

        mLlSortfilter.setVisibility(View.GONE);

        mode = MODE_DELETE;
        adapter.setMode(mode);
        adapter.notifyDataSetChanged();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mList.getLayoutParams();
        // Raises the list's bottom edge by 49dp while the bottom bar is visible. resetToNormalMode
        // sets it back to 0.
        layoutParams.bottomMargin = DensityUtil.dpToPx(49);
        mList.setLayoutParams(layoutParams);
    }

    /**
     * Works like enterDeleteMode, except the bottom bar shows the share button and the selected
     * count instead of the delete button.
     */
    final void enterShareMode() {
        mTitleBar.setTitle(UIUtils.getString(R.string.my_share_choose_tip));
        mTitleBar.removeAllActions();
        mTitleBar.addAction(cancelAction);

        hideRecommendFooter();
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        setFilterVisible(false);

        mLytBottom.setVisibility(View.VISIBLE);
        mBtnDelete.setVisibility(View.GONE);
        mBtnShare.setVisibility(View.VISIBLE);
        mTvSelectNum.setVisibility(View.VISIBLE);

        mLlSortfilter.setVisibility(View.GONE);

        // Shows the selected count at the moment of entry. Later changes arrive through
        // ListListener.onCheckedNumChanged.
        mTvSelectNum.setText(String.format(UIUtils.getString(R.string.my_follow_house_select_num), adapter.getSelectedItems().size()));
        mode = MODE_SHARE;
        adapter.setMode(mode);
        adapter.notifyDataSetChanged();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mList.getLayoutParams();
        layoutParams.bottomMargin = DensityUtil.dpToPx(49);
        mList.setLayoutParams(layoutParams);
    }

    /**
     * Adds the footer once, and logs the statistics event only when the footer is actually added.
     * Nothing happens until showRecommend has created recommendView.
     */
    final void showRecommendFooter() {
        if (!footerShown && recommendView != null) {
            footerShown = true;
            pullToRefreshListView.getRefreshableView().addFooterView(recommendView);
            DigUploadHelper.uploadEventCode10292();
        }
    }

    /**
     * Removes the footer and clears the flag so that a later showRecommendFooter can add it again.
     */
    final void hideRecommendFooter() {
        if (recommendView != null) {
            pullToRefreshListView.getRefreshableView().removeFooterView(recommendView);
            footerShown = false;
        }
    }

    /**
     * Shows or hides the filter bar and sets the top margin in the list's layout params to 45dp or
     * 0. The title divider is shown only while the filter bar is hidden.
     */
    private void setFilterVisible(boolean isVisible) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mList.getLayoutParams();
        if (isVisible) {
            mFlFilter.setVisibility(View.VISIBLE);
            layoutParams.topMargin = DensityUtil.dpToPx(45);
            mTitleBar.setDividerVisible(false);
        } else {
            mFlFilter.setVisibility(View.GONE);
            layoutParams.topMargin = 0;
            mTitleBar.setDividerVisible(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Positions past the adapter's items, such as the recommendation footer, are ignored.
        if (position >= adapter.getItems().size()) {
            return;
        }

        final HouseListBean bean = adapter.getItems().get(position);

        // Opened from chat, a tap offers to send the house as a card instead of opening it,
        // whatever the current mode.
        if (source != null && source.equals("ChatActivity")) {
            // A house in state "ting_shou" is refused with a toast.
            if ("ting_shou".equals(bean.house_state)) {
                ToastUtil.showToast(R.string.house_off_shelve_toast);
                return;
            }
            // The cast to int drops any fractional part of the price.
            houseCard = new HouseCardBean(bean.house_code, bean.house_type, bean.title,
                    bean.cover_pic, bean.blueprint_hall_num, bean.blueprint_bedroom_num,
                    bean.area, (int) bean.price, bean.orientation, bean.m_url);

            // A house in state "yi_shou" is marked "sold" on the card.
            if ("yi_shou".equals(bean.house_state)) {
                houseCard.kv_house_type = "sold";
            }

            // The message joins the business circle and community names. Confirming the dialog
            // calls SendHouseDialog.
            ShowSendHouseDialogFragment.createBuilder(this, this.getSupportFragmentManager(), sendHouseDialog)
                    .setHouseCard(houseCard)
                    .setTitle(this.getString(R.string.send_house_dialog_title))
                    .setNegativeButtonText(this.getString(R.string.cancel))
                    .setRequestCode(8)
                    .setMessage(Tools.format("%1$s  %2$s", bean.bizcircle_name, bean.community_name))
                    .show();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("id", bean.house_code);

        // In normal mode the house state picks the detail screen, and states other than these
        // three do nothing. In delete and share modes a tap toggles the item's selection instead.
        if (mode == MODE_NORMAL) {
            if ("zai_shou".equals(bean.house_state)) {
                goToOthers(SecondHandHouseDetailActivity.class, bundle);
            } else if ("yi_shou".equals(bean.house_state)) {
                goToOthers(TradedHouseDetailActivity.class, bundle);
            } else if ("ting_shou".equals(bean.house_state)) {
                ToastUtil.showToast(R.string.house_off_shelve_toast);
            }
        } else {
            adapter.toggleSelection(position);
        }
    }

    @OnClick(R.id.cb_delete)
    void onCheckBoxClicked() {
        //全选或清除所有选中项
        Boolean isChecked = mCbDelete.isChecked();
        // The checkbox has already toggled when the click arrives, so isChecked holds the new
        // state: checked selects all, unchecked clears.
        if (isChecked) {
            adapter.selectAll();
        } else {
            adapter.clearSelection();
        }
    }

    @OnClick(R.id.btn_delete)
    void onDeleteButtonClicked() {
        //删除所选项
        if (adapter.getSelectedItems() == null || adapter.getSelectedItems().isEmpty()) {
            ToastUtil.showToast(UIUtils.getString(R.string.my_follow_delete_tip));
            return;
        }
        presenter.deleteFollows(adapter.getSelectedItems());
    }

    @OnClick(R.id.btn_share)
    void onShareButtonClicked() {
        // With items selected, the dialog's positive or negative button chooses which list is
        // shared; see ShareDialogBtnListener.
        if (CollectionUtil.isEmpty(adapter.getSelectedItems())) {
            ToastUtil.showToast(UIUtils.getString(R.string.my_follow_share_tip));
            return;
        }
        new ShareFollowDialog(this, shareBtnListener).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the one onEditRemark uses. A result code of 100 from that screen
        // refreshes the list.
        if (100 == requestCode && 100 == resultCode) {
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's outstanding requests when the activity is destroyed.
        if (presenter != null){
            presenter.cancelRequests();
        }
    }

    /* Listeners */

    class SortListener implements HouseListSortFilterFragment.SortFilterListener {

        /**
         * Refreshes only when the sort actually changes, and empty and null count as the same "no
         * sort". A stored null with a selected "" leaves the list alone. A stored "a" with a
         * selected "" stores "" and refreshes.
         */
        @Override
        public void onSortSelected(String sort) {
            if (TextUtils.isEmpty(sort)) {
                if (!TextUtils.isEmpty(requestInfo.sort)) {
                    requestInfo.sort = sort;
                    refreshData();
                }
            } else {
                if (requestInfo.sort == null || !requestInfo.sort.equals(sort)) {
                    requestInfo.sort = sort;
                    refreshData();
                }
            }
        }
    }

    /**
     * Each choice writes one field of requestInfo and refreshes; the other filter fields keep
     * their earlier values.
     */
    class FilterListener implements FilterMyFollowHouseRentListener {

        @Override
        public void onCommunitySelected(String biz_circle_id) {
            // The "unlimited" label is stored as null, so the request carries no value for this
            // filter.
            if (UIUtils.getString(R.string.house_list_filter_unlimited).equals(biz_circle_id)) {
                biz_circle_id = null;
            }

            requestInfo.community_id = biz_circle_id;
            refreshData();
        }

        @Override
        public void onHouseStateSelected(String price_range) {
            // Same mapping of the "unlimited" label to null as above.
            if (UIUtils.getString(R.string.house_list_filter_unlimited).equals(price_range)) {
                price_range = null;
            }

            requestInfo.house_state = price_range;
            refreshData();
        }

        @Override
        public void onBedroomNumSelected(int room_num) {
            // The bedroom count is stored as given, with no mapping for an "unlimited" choice.
            requestInfo.frame_bedroom_num = room_num;
            refreshData();
        }
    }

    /**
     * Receives every presenter result and applies it to this activity's views and fields.
     */
    class FollowPresenterCallBack implements MyFollowSecondHouseContract.View {

        @Override
        public void showHouseList(List<HouseListBean> houseList) {
            setListData(houseList);
        }

        @Override
        public void setTotalCount(int totalCount) {
            // The total item count is turned into a page count through the base class's
            // calculateTotalPages.
            setTotalPages(calculateTotalPages(totalCount));
        }

        @Override
        public void setHasMore(boolean hasMore) {
            if (sortFragment != null) {
                // Shows or hides the sort fragment's button depending on whether more results
                // exist.
                sortFragment.setButtonVisible(hasMore);
            }
        }

        @Override
        public void showRecommend(RecommendHouseBean recommendBean) {
            // The footer is shown only for a non-empty recommendation list in normal mode; in
            // every other case it is removed. The view is created once and refilled on later
            // calls.
            if (recommendBean == null || !CollectionUtils.isNotEmpty(recommendBean.list) || mode != MODE_NORMAL) {
                hideRecommendFooter();
            } else {
                if (recommendView == null) {
                    recommendView = new RecommendHouseView(MyFollowSecondHouseListActivity.this);
                }

                recommendView.fillData(recommendBean);
                showRecommendFooter();
            }
        }

        @Override
        public void showSearchCondition(HouseLists searchCondition) {
            // Conditions that arrive in delete or share mode are ignored so the filter bar stays
            // hidden.
            if (mode == MODE_NORMAL) {
                filterFragment.setHouseLists(searchCondition);
                setFilterVisible(true);
            }
        }

        @Override
        public void showEmptyCondition() {
            setFilterVisible(false);
        }

        @Override
        public void showLoading() {
            mProgressBar.show();
        }

        @Override
        public void hideLoading() {
            mProgressBar.dismiss();
        }

        @Override
        public void onDeleteSuccess() {
            // After a delete: return to normal mode, recreate the filter fragment and reload its
            // conditions, clear requestInfo, then reload the list.
            resetToNormalMode();
            initFilterFragment();
            requestInfo.clear();
            refreshData();
        }

        @Override
        public void showShareUrl(int count, String shareUrl) {
            // Stores the count and URL for FollowShareListener, then opens the share dialog whose
            // choices land there.
            shareCount = count;
            MyFollowSecondHouseListActivity.this.shareUrl = shareUrl;
            new ShareDialog(MyFollowSecondHouseListActivity.this, shareListener, false).show();
        }
    }

    class ListListener implements IFollowListListener {

        @Override
        public void onAllSelectChanged(boolean isAllSelect) {
            // setChecked triggers the checked-change listener from initViews, which updates the
            // label. It does not trigger the click handler, so the adapter's selection is not
            // applied a second time.
            if (isAllSelect) {
                mCbDelete.setChecked(true);
            } else {
                mCbDelete.setChecked(false);
            }
        }

        @Override
        public void onEditRemark(String city, String houseCode, String remarkInfo) {
            Bundle bundle = new Bundle();
            bundle.putString("type", city);
            bundle.putString("id", houseCode);
            bundle.putString("info", remarkInfo);
            // Request code 100 brings the result back to onActivityResult, which refreshes the
            // list when the result code is also 100.
            goToOthersForResult(MyFollowedHouseRemarkEditActivity.class, bundle, 100);
        }

        @Override
        public void onCheckedNumChanged(int checkedNum) {
            mTvSelectNum.setText(String.format(UIUtils.getString(R.string.my_follow_house_select_num), checkedNum));
        }
    }

    /**
     * Each button sends a different list from the adapter to presenter.shareFollows, and the
     * presenter answers through showShareUrl. Nothing is sent if the chosen list is empty, and
     * cancel does nothing.
     */
    class ShareDialogBtnListener implements ShareFollowDialog.ButtonClickListener {

        @Override
        public void onPositiveClick() {
            List<ShareFollowBean> detailList = adapter.getShareDetailList();
            if (CollectionUtil.isNotEmpty(detailList)) {
                presenter.shareFollows(detailList);
            }
        }

        @Override
        public void onNegativeClick() {
            List<ShareFollowBean> mapList = adapter.getShareMapList();
            if (CollectionUtil.isNotEmpty(mapList)) {
                presenter.shareFollows(mapList);
            }
        }

        @Override
        public void onCancelClick() {
        }

    }

    /**
     * Each channel shares only when a URL is present. Every channel except IM chat then returns to
     * normal mode, even when nothing was shared.
     */
    class FollowShareListener implements ShareListener {

        @Override
        public void onWechatShare() {
            if (!TextUtils.isEmpty(shareUrl)) {
                ShareUtil.shareWebpageWithImageUrl(shareUrl, buildShareTitle(), buildShareDescription(), adapter.getShareImageUrl(), false, mProgressBar);
            }
            resetToNormalMode();
        }

        @Override
        public void onWechatCircleShare() {
            if (!TextUtils.isEmpty(shareUrl)) {
                // Differs from onWechatShare only in the boolean passed before mProgressBar, which
                // is true here.
                ShareUtil.shareWebpageWithImageUrl(shareUrl, buildShareTitle(), buildShareDescription(), adapter.getShareImageUrl(), true, mProgressBar);
            }
            resetToNormalMode();
        }

        @Override
        public void onImChatShare() {
        }

        @Override
        public void onSmsShare() {
            if (!TextUtils.isEmpty(shareUrl)) {
                ((BaseActivity) mContext).goToSms(buildSmsText());
            }
            resetToNormalMode();
        }

        private String buildSmsText() {
            // Fills the SMS template with shareCount and then shareUrl, in that order.
            return String.format(UIUtils.getString(R.string.my_share_sms), shareCount, shareUrl);
        }

        public String buildShareTitle() {
            // The title template takes the user's name from shared preferences.
            return String.format(UIUtils.getString(R.string.my_share_title), MyApplication.getInstance().sharedPreferencesFactory.getUserName());
        }

        private String buildShareDescription() {
            return String.format(UIUtils.getString(R.string.my_share_description), shareCount);
        }
    }

    /**
     * Handles confirmation of the send-house dialog opened in onItemClick. houseCard holds the
     * card built on that tap.
     */
    class SendHouseDialog implements IPositiveButtonDialogListener {

        @Override
        public void onPositiveButtonClicked(int dialogId) {
            // Matches the request code set on the send-house dialog in onItemClick.
            if (8 == dialogId) {
                IMProxy.goToChatWithHouse(MyFollowSecondHouseListActivity.this, houseCard);
            }
        }
    }
}
