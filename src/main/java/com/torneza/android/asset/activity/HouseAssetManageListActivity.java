/*
 * Shows a paged, pull-to-refresh list of the user's house assets, with an edit mode for picking
 * several items and deleting them. The base list activity drives paging through loadData, and the
 * presenter reports back through the view callbacks (showAssets, showEmptyView, showLoading,
 * hideLoading). A title bar holds Modify and Add actions; they are added once after the first data
 * arrives and removed again when the list is empty. The editMode, titleInitialized and uiCode
 * fields are shared state between these paths, and EventBus events trigger a reload.
 */
package com.torneza.android.asset.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.LoginEvent;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.asset.adapter.HouseAssetAdapter;
import com.torneza.android.asset.contract.HouseAssetListContract;
import com.torneza.android.asset.contract.HouseAssetListContract$View;
import com.torneza.android.asset.model.AssetListBean;
import com.torneza.android.asset.model.AssetListChangedEvent;
import com.torneza.android.asset.net.HouseAssetResponse;
import com.torneza.android.asset.presenter.HouseAssetListPresenter;
import com.torneza.base.BaseListActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.util.ToastUtil;
import com.torneza.view.refresh.PullToRefreshListView;
import com.torneza.view.refresh.base.PullToRefreshBase;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 管理名下房源列表
 *
 */
public class HouseAssetManageListActivity extends BaseListActivity<AssetListBean, BaseResultDataInfo<HouseAssetResponse>>
        implements HouseAssetListContract$View {

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.rl_list_view)
    RelativeLayout mRlListView;
    @Bind(R.id.cb_all_selected)
    CheckBox mCbAllSelected;
    @Bind(R.id.rl_bottom_navigation)
    RelativeLayout mRlBottomNav;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mList;
    @Bind(R.id.viewShadow)
    View mViewShadow;

    HouseAssetListPresenter presenter;
    private HouseAssetAdapter adapter;
    private TextView actionText;
    private boolean editMode;
    private boolean titleInitialized;
    private String uiCode;
    private String communityId;
    private String communityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built before super.onCreate, while the bound views such as mRlListView
        // are used only after it returns.
        presenter = new HouseAssetListPresenter(this);
        super.onCreate(savedInstanceState);
        mRlListView.setBackgroundColor(UIUtils.getColor(R.color.bg_card));
        // The label flips on every checked change, including calls to setChecked from the adapter
        // callbacks and from exitEditMode. The checkbox text therefore always offers the opposite
        // of its current state.
        mCbAllSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbAllSelected.setText(UIUtils.getString(R.string.all_deselected));
                } else {
                    mCbAllSelected.setText(UIUtils.getString(R.string.all_selected));
                }
            }
        });
        // Registration happens here and unregistration in onDestroy. The base class hooks
        // registerEventBus and unregisterEventBus are left empty.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        communityId = bundle.getString("host_house_community_id");
        communityName = bundle.getString("host_house_community_name");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void registerEventBus() {

    }

    @Override
    protected void unregisterEventBus() {

    }

    @Override
    public void setSchema(String schema) {

    }

    @Override
    protected String getUICode() {
        return uiCode;
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_house_asset_manage_list);
        ButterKnife.bind(this);
    }

    @Override
    protected BaseListAdapter<AssetListBean> createAdapter() {
        // These callbacks call setChecked, which fires the checked-change listener (label update)
        // but not the click listener. Syncing the checkbox from the adapter therefore never calls
        // selectAll or unselectAll back.
        adapter = new HouseAssetAdapter(this, new HouseAssetAdapter.AllCheckedCallback() {
            @Override
            public void onAllChecked() {
                if (!mCbAllSelected.isChecked()) {
                    mCbAllSelected.setChecked(true);
                }
            }

            @Override
            public void onAllUnchecked() {
                if (mCbAllSelected.isChecked()) {
                    mCbAllSelected.setChecked(false);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void loadData() {
        // The page size is fixed at 20. For example, page index 2 gives offset 40, which requests
        // items 40 to 59.
        int offset = getPageIndex() * 20;
        presenter.loadPage(20, offset);
    }

    @OnClick(R.id.cb_all_selected)
    void onCheckBoxClicked() {
        // By the time the click arrives, the checkbox has already toggled itself. Its new state
        // decides whether every item is selected or deselected.
        if (mCbAllSelected.isChecked()) {
            adapter.selectAll();
        } else {
            adapter.unselectAll();
        }
    }

    @OnClick(R.id.btn_delete)
    public void onDeleteButtonClick() {
        // The ids are read when the button is pressed, before exitEditMode runs in the confirm
        // handler.
        final List<String> selectedAssetIds = adapter.getSelectedIds();
        if (CollectionUtils.isEmpty(selectedAssetIds)) {
            ToastUtil.showToast(R.string.select_asset_first_toast);
        } else {
            DialogUtil.createDialog(this,
                    UIUtils.getString(R.string.tip),
                    UIUtils.getString(R.string.house_manage_delete_dialog_msg),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    UIUtils.getString(R.string.confirm_add),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Edit mode is left and the progress bar shown before the selected ids
                            // go to the presenter.
                            exitEditMode();
                            mProgressBar.show();
                            presenter.loadAssetsByIds(selectedAssetIds);

                        }
                    }).show();
        }
    }

    @Override
    public void showLoading() {
        // Hides the progress bar and posts AssetListChangedEvent, which this activity's own
        // subscriber turns into refreshData.
        mProgressBar.hide();
        EventBus.getDefault().post(new AssetListChangedEvent());
    }

    @Override
    public void hideLoading() {
        mProgressBar.hide();
        // Hides the progress bar and shows the delete-failed toast. The list is not reloaded.
        ToastUtil.showToast(R.string.asset_delete_fail);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored in edit mode, so selecting items never opens the detail screen.
        if (adapter != null && adapter.getItem(position) != null && !editMode) {
            AssetHomeDetailActivity.launch((Context) this, adapter.getItem(position).getAsset_id());
        }
    }

    @Override
    public void showAssets(HouseAssetResponse assetResponse) {
        // A null list is replaced with an empty one, so setListData never receives null.
        if (assetResponse.list == null) {
            assetResponse.list = new ArrayList<>();
        }
        setTotalPages(calculateTotalPages(assetResponse.total_count));
        setListData(assetResponse.list);
        // Called on every page, but the titleInitialized guard means the actions are added only
        // once.
        initTitleBar();
    }

    @Override
    public void showEmptyView() {
        // Clearing the title bar and setting total pages to 0 means the next showAssets adds the
        // actions again and recalculates paging.
        resetTitleBar();
        setTotalPages(0);
        setListData(new ArrayList<>());
    }

    @Override
    public void hideEmptyView() {
        // Same reset as showEmptyView, with an extra toast shown first.
        ToastUtil.showToast(R.string.asset_list_empty_view_message);
        resetTitleBar();
        setTotalPages(0);
        setListData(new ArrayList<>());
    }



    @Override
    protected View createHeaderView() {
        // The header row offers adding an asset and also uploads a click statistic. The title
        // bar's add icon calls onAddAssetClick without that upload.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_add_sale_house, null);
        headerView.findViewById(R.id.ll_add_sale_asset)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddAssetClick();
                        DigUploadHelper.uploadAddAssetClick();
                    }
                });
        return headerView;
    }

    final void onAddAssetClick(){
        if (MyApplication.getInstance().isLogin()) {
            // The city config flag picks the dictionary-based add flow or the older one. Both
            // receive the community id and name from the intent.
            if (CityConfigCacheHelper.getInstance().isAssetNew()) {
                AddAssetMainFromDictActivity.startWithCommunity(HouseAssetManageListActivity.this, communityId, communityName);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("host_house_community_id", communityId);
                bundle.putString("host_house_community_name", communityName);
                goToOthers(AddAssetMainActivity.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("host_house_community_id", communityId);
            bundle.putString("host_house_community_name", communityName);
            // A logged-out user goes to login instead. The bundle carries the community data plus
            // the class name of the add screen that would have opened.
            if (CityConfigCacheHelper.getInstance().isAssetNew()) {
                bundle.putString("activityName", AddAssetMainFromDictActivity.class.getName());
            } else {
                bundle.putString("activityName", AddAssetMainActivity.class.getName());
            }
            goToOthers(UserLoginActivity.class, bundle);
        }
    }

    private void initTitleBar() {
        // The flag stops repeated showAssets calls from adding duplicate title actions.
        // resetTitleBar clears it.
        if (!titleInitialized) {
            titleInitialized = true;
            // Passing true switches the ui code to the house-list value.
            updateSchema(titleInitialized);
            // The returned view is kept so the edit-mode methods can switch its label between
            // Modify and Cancel.
            actionText = (TextView) mTitleBar.addAction(new MyTitleBar.TextAction(UIUtils.getString(R.string.modify)) {
                @Override
                public void performAction(View textView) {
                    toggleEditMode();
                }
            });

            mTitleBar.addAction(new MyTitleBar.ImageAction(R.drawable.icon_title_add_new) {
                @Override
                public void performAction(View imageView) {
                    onAddAssetClick();
                }
            });
        }
    }

    final void toggleEditMode() {
        if (editMode) {
            exitEditMode();
        } else {
            enterEditMode();
        }
    }

    /**
     * Pull-to-refresh is disabled while editing, so a reload cannot replace the items being
     * selected. The bottom bar and shadow become visible.
     */
    private void enterEditMode() {
        editMode = true;
        actionText.setText(UIUtils.getString(R.string.cancel));
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRlBottomNav.setVisibility(View.VISIBLE);
        mViewShadow.setVisibility(View.VISIBLE);
        adapter.enterEditMode();
    }

    /**
     * Restores pull-from-start refresh, hides the bottom bar, and unchecks select-all, which
     * resets its label. Needs actionText, so it runs only after initTitleBar has added the
     * actions.
     */
    final void exitEditMode() {
        editMode = false;
        actionText.setText(UIUtils.getString(R.string.modify));
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRlBottomNav.setVisibility(View.GONE);
        mViewShadow.setVisibility(View.GONE);
        mCbAllSelected.setChecked(false);
        adapter.exitEditMode();
    }

    private void resetTitleBar() {
        titleInitialized = false;
        // Removes every title action, including the Modify action that actionText points to.
        mTitleBar.removeAllActions();
        updateSchema(titleInitialized);
    }

    private void updateSchema(boolean houseList) {
        // true gives "yezhu/zichan/houselist" and false gives "yezhu/zichan/index". getUICode
        // returns the stored value.
        this.uiCode = houseList ? "yezhu/zichan/houselist" : "yezhu/zichan/index";
        super.setSchema(getUICode());
    }

    @Subscribe
    public void onEventMainThread(AssetListChangedEvent event) {
        // Posted by this activity after a delete result and possibly by other screens. In either
        // case the list reloads.
        refreshData();
    }

    @Subscribe
    public void onEventMainThread(LoginEvent loginEvent) {
        // Reloads after login, so assets for the newly signed-in user appear.
        refreshData();
    }
}
