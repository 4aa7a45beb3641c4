/*
 * Shows a paged list of events for one asset, whose id arrives in the "id" extra. loadData asks an
 * AssetEventListPresenter for 20 events at a time. The presenter answers through showEvents or
 * showEmpty, which pass the rows and page count to BaseListActivity. Each row's button calls
 * onEventButtonClick, which uses the event's type string to open a web link, an agent contact
 * dialog, or a sold or for-sale house detail screen.
 */
package com.torneza.android.asset.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.asset.adapter.AssetEventsAdapter;
import com.torneza.android.asset.contract.AssetEventListContract;
import com.torneza.android.asset.contract.AssetEventListContract$View;
import com.torneza.android.asset.contract.AssetEventListContract$Presenter;
import com.torneza.android.asset.model.AssetEventBean;
import com.torneza.android.asset.presenter.AssetEventListPresenter;
import com.torneza.android.common.dialog.DefaultAgentDialog;
import com.torneza.android.community.dialog.AdviceAgentDialog;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.ApiBean.CountListBean;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetEventsListActivity extends BaseListActivity<AssetEventBean, CountListBean<AssetEventBean>> implements AssetEventsAdapter.EventButtonOnClickListener, AssetEventListContract$View {
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    private String assetId;
    private AssetEventListContract$Presenter presenter;

    /**
     * These are the event type values matched in onEventButtonClick; any other type makes the
     * button do nothing.
     */
    public static final String EVENT_COMMUNITY_MONTH_REPORT = "community_month_report";
    public static final String EVENT_HOUSE_WORTH = "house_worth";
    public static final String EVENT_HOUSE_NEW_SELL = "house_new_sell";
    public static final String EVENT_HOUSE_NEW_SOLD = "house_new_sold";

    /**
     * Stores the asset id under "id", the key initIntentData reads.
     */
    public static void start(Context context, String houseId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", houseId);
        context.startActivity(new Intent(context, AssetEventsListActivity.class)
                .putExtras(bundle));
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        // Without extras, assetId stays null and is passed to the presenter as is.
        if (savedInstanceState != null) {
            assetId = savedInstanceState.getString("id");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTitleBar is only usable after this bind, so initTitleBar must come after it.
        ButterKnife.bind(this);
        initTitleBar();
        // The footer is inflated with mListView as parent only for its layout params and is not
        // attached, because addFooterView does the attaching.
        View footView = getLayoutInflater().inflate(R.layout.item_list_foot, mListView, false);
        mListView.addFooterView(footView);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_asset_events_list);
    }

    private void initTitleBar() {
        mTitleBar.setTitle(R.string.asset_events_title);
        mTitleBar.addAction(new MyTitleBar.FrameLayoutAction(mContext, getSupportFragmentManager(),
                ChatCapionBlackButtonFragment.class, null, R.id.fragment_frame_layout)
        );
    }

    @Override
    protected BaseListAdapter<AssetEventBean> createAdapter() {
        return new AssetEventsAdapter(this, this);
    }

    @Override
    protected String getUICode() {
        return "yezhu/zichan/toutiaopush";
    }

    @Override
    protected void loadData() {
        // The presenter is created on first load unless setPresenter has already supplied one.
        if (presenter == null)
            presenter = new AssetEventListPresenter(this);
        // The offset is page index times 20, so page index 2 asks for items 40 to 59.
        presenter.loadEvents(getPageIndex() * 20, 20, assetId);
    }

    @Override
    public void showEvents(BaseResultDataInfo<CountListBean<AssetEventBean>> info) {
        List<AssetEventBean> datas = new ArrayList<>();
        // Total pages are reset to 0 first, so a null, empty or data-less reply leaves no further
        // pages and shows an empty list.
        setTotalPages(0);
        if (info != null && info.data != null && CollectionUtils.isNotEmpty(info.data.list)) {
            // Only a non-empty page updates the page count, which is calculated from total_count.
            setTotalPages(calculateTotalPages(info.data.total_count));
            datas.addAll(info.data.list);
        }
        setListData(datas);
    }


    @Override
    public void showEmpty() {
        // Passes null rather than an empty list; how that is displayed is up to BaseListActivity.
        setListData(null);
    }

    @Override
    public void setPresenter(AssetEventListContract$Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEventButtonClick(AssetEventBean bean) {
        switch (bean.getEvent_type()){
            case EVENT_COMMUNITY_MONTH_REPORT:
                 // Month reports open their detail URL, and a missing or empty URL leaves the
                 // click unhandled.
                 if (!TextUtils.isEmpty(bean.getDetail_url())) {
                    UrlSchemeUtils.openUrl(bean.getDetail_url(), this);
                }
                break;
            case EVENT_HOUSE_WORTH:
                HouseAgentInfo agentInfo = bean.getAgent_info();
                // An agent with a ucid gets the advice dialog after a statistics event; with no
                // agent info or no ucid, the default agent dialog is shown instead.
                if (agentInfo != null && agentInfo.agent_ucid != null) {
                    DigUploadHelper.uploadDefaultEvent();
                    AdviceAgentDialog.newInstance(agentInfo, null)
                            .show(getFragmentManager(), "host_contact_agent_dialog_tag");
                } else {
                    DefaultAgentDialog.newInstance().show(getFragmentManager(), "default_agent_dialog_tag");
                }
                break;
            case EVENT_HOUSE_NEW_SOLD:
                // Both house events need a house code and send it as "id", to the sold-house or
                // for-sale detail screen respectively.
                if (!TextUtils.isEmpty(bean.getHouse_code())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getHouse_code());
                    goToOthers(TradedHouseDetailActivity.class, bundle);
                }
                break;
            case EVENT_HOUSE_NEW_SELL:
                if (!TextUtils.isEmpty(bean.getHouse_code())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getHouse_code());
                    goToOthers(SecondHandHouseDetailActivity.class, bundle);
                }
                break;
        }
    }
}
