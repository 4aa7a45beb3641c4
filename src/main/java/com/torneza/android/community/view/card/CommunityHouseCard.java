/*
 * Shows a community's homes for sale and for rent in one card, with two tab buttons that switch
 * between them. bindData(CommunityHouseBean) builds up to three row views per list once, into two
 * separate StatsLinearLayout containers. After that, a tab click only recolors the buttons and
 * toggles which container, empty text and "more" button are visible, and records the choice in
 * selectedTab. bindData(CommunityBasicInfoBean) must be called separately to wire the "more"
 * button, which reads selectedTab at click time. bindScrollStats stores its page position,
 * visibility and ScrollView so that each tab switch can rebind exposure stats on the container
 * that has just become visible.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.torneza.adapter.houselist.RentHouseListAdapter;
import com.torneza.adapter.houselist.SecondHouseRecommendAdapter;
import com.torneza.android.R;
import com.torneza.android.community.model.CommunityBasicInfoBean;
import com.torneza.android.community.model.CommunityHouseBean;
import com.torneza.android.community.model.CommunityHouseBean$SecondHouseBean;
import com.torneza.android.community.model.CommunityHouseBean$RentHouseBean;
import com.torneza.android.community.old.CommunityRentalHouseListActivity;
import com.torneza.android.community.view.OnChildStatcListener;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.community.view.StatsLinearLayout;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.base.OnAnalysicsAdapterListener;
import com.torneza.bean.HouseListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

import java.util.HashMap;
import java.util.List;

/**
 * [小区详情房源控件]
 */
public class CommunityHouseCard extends BaseViewCard<CommunityHouseBean> implements OnChildStatcListener {

    /**
     * Caps the rows built per list; it bounds both row loops in fillHouseLists and is also handed
     * to the sale adapter.
     */
    private static final int MAX_SHOWN_HOUSES = 3;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_content)
    StatsLinearLayout mLlContent;
    @Bind(R.id.ll_rent_content)
    StatsLinearLayout mLlRentContent;
    @Bind(R.id.tv_more_house)
    TextView mTvMoreHouse;
    @Bind(R.id.btn_rent_house)
    TextView mBtnRentHouse;
    @Bind(R.id.btn_second_house)
    TextView mBtnSecondHouse;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @BindColor(R.color.title_red)
    int mColorSelected;
    @BindColor(R.color.dark_font)
    int mColorNormal;
    @BindString(R.string.more_second_house)
    String mMoreSecondHouseString;
    @BindString(R.string.more_rent_house)
    String mMoreRentHouseString;
    @BindString(R.string.no_sell_second_house)
    String mNoSellSecondHouseString;
    @BindString(R.string.no_rent_house)
    String mNoRentHouseString;
    /**
     * Both adapters are created once in the constructor, and fillHouseLists only replaces their
     * items.
     */
    private SecondHouseRecommendAdapter secondHouseAdapter;
    private RentHouseListAdapter rentHouseAdapter;
    /**
     * Each adapter calls its listener back per row view, so that row can be tagged for analytics.
     */
    private OnAnalysicsAdapterListener<HouseListBean> secondHouseListener;
    private OnAnalysicsAdapterListener<HouseListBean> rentHouseListener;
    /**
     * selectedTab starts at 0, which matches neither tab, until showSecondHouse or showRentHouse
     * succeeds with non-null data.
     */
    private static final int TAB_SECOND_HOUSE = 1;
    private static final int TAB_RENT_HOUSE = 2;
    int selectedTab;

    public CommunityHouseCard(Context context) {
        super(context);
        // Must run before the adapters are built, or they would receive null listeners.
        initListeners();
        // Only the sale adapter gets MAX_SHOWN_HOUSES; for rentals, the loop bound in
        // fillHouseLists is the only cap.
        secondHouseAdapter = new SecondHouseRecommendAdapter(getContext(), MAX_SHOWN_HOUSES, secondHouseListener);
        rentHouseAdapter = new RentHouseListAdapter(getContext(), false, rentHouseListener);
    }

    private void initListeners() {
        secondHouseListener = new OnAnalysicsAdapterListener<HouseListBean>() {
            @Override
            public void onItemAnalytics(int locate, View view, HouseListBean data) {
                // Tags the row view with the sale-list event id plus its position and house code.
                LJAnalyticsUtils.setViewIdWithExtras(view, "tongxiaoquzaishou/fangyuan", buildTrackParams(locate, data));
            }
        };
        rentHouseListener = new OnAnalysicsAdapterListener<HouseListBean>() {
            @Override
            public void onItemAnalytics(int locate, View view, HouseListBean data) {
                LJAnalyticsUtils.setViewIdWithExtras(view, "tongxiaoquzaizu/fangyuan", buildTrackParams(locate, data));
            }
        };
    }

    /**
     * For example, locate 2 and house_code "X" give {"location": "2", "house_code": "X"}; a null
     * house_code is stored as a null value.
     */
    private HashMap<String, String> buildTrackParams(int locate, HouseListBean data) {
        HashMap<String, String> trackParams = new HashMap<>();
        trackParams.put("location", String.valueOf(locate));
        trackParams.put("house_code", data.house_code);
        return trackParams;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_community_house;
    }

    /**
     * These three hold the latest non-null arguments of bindScrollStats. scrollView stays null
     * until such a call, so tab clicks before then bind no stats.
     */
    int pagePosition = 0;
    boolean isVisible;
    ScrollView scrollView;


    @Override
    public void bindData(final CommunityHouseBean bean) {
        // The click handlers capture this bean, so later tab switches always use the data from the
        // most recent bind.
        mTvTitle.setText(bean.getName());
        mBtnSecondHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击同tab不处理
                if (selectedTab != TAB_SECOND_HOUSE) {
                    // Switching tabs reuses the rows that are already built. Stats are rebound
                    // afterwards because bindScrollStats only binds a container that is visible at
                    // the time of the call.
                    showSecondHouse(bean.getErshoufang());
                    bindScrollStats(pagePosition, isVisible, scrollView);
                }
            }
        });
        mBtnRentHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击同tab不处理
                if (selectedTab != TAB_RENT_HOUSE) {
                    showRentHouse(bean.getZufang());
                    bindScrollStats(pagePosition, isVisible, scrollView);
                }
            }
        });
        // Rows are appended here once per call. The tabs then only hide or show the two
        // containers.
        fillHouseLists(bean);
        // 默认显示二手房
        showSecondHouse(bean.getErshoufang());
    }

    /**
     * 显示二手房，更新相关信息
     *
     * @param secondHouse 二手房信息，有可能为null
     */
    private void showSecondHouse(CommunityHouseBean$SecondHouseBean secondHouse) {
        // With null data nothing changes, so the previous tab stays selected and selectedTab keeps
        // its old value.
        if (null != secondHouse) {
            selectedTab = TAB_SECOND_HOUSE;
            updateTabSelection(true);
            // Only a has_more_data value of exactly 1 shows the "more" button; any other value
            // hides it.
            updateMoreButton(true, secondHouse.getHas_more_data() == 1);
            updateSecondHouseList(secondHouse.getList());
            // The "more" button is retagged on every switch, so its analytics id follows the
            // current tab.
            LJAnalyticsUtils.setViewId(mTvMoreHouse, "tongxiaoquzaishou/gengduofangyuan");
        }
    }

    /**
     * 显示租房，更新相关信息
     *
     * @param rentHouse 租房信息，有可能为null
     */
    private void showRentHouse(CommunityHouseBean$RentHouseBean rentHouse) {
        // Mirrors showSecondHouse: null rental data leaves the card on its current tab.
        if (null != rentHouse) {
            selectedTab = TAB_RENT_HOUSE;
            updateTabSelection(false);
            updateMoreButton(false, rentHouse.getHas_more_data() == 1);
            updateRentHouseList(rentHouse.getList());
            LJAnalyticsUtils.setViewId(mTvMoreHouse, "tongxiaoquzaizu/gengduofangyuan");
        }
    }

    /**
     * Wires the "more" button, which branches on selectedTab at click time, not at bind time. If
     * neither tab was ever selected, a click does nothing. The card's Context must be a
     * BaseActivity, or the cast throws ClassCastException.
     */
    public void bindData(final CommunityBasicInfoBean communityBasicInfoBean) {
        mTvMoreHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab == TAB_SECOND_HOUSE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", communityBasicInfoBean.getId());
                    bundle.putString("cityId", communityBasicInfoBean.getCity_id());
                    bundle.putString("name", communityBasicInfoBean.getName());
                    ((BaseActivity) getContext()).goToOthers(CommunitySecondHouseListActivity.class, bundle);
                    // The click event is uploaded after navigation has been requested, tagged with
                    // the sale list's key.
                    DigUploadHelper.uploadClick("xqxq_xqfy_ershou", "more");
                } else if (selectedTab == TAB_RENT_HOUSE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", communityBasicInfoBean.getId());
                    bundle.putString("cityId", communityBasicInfoBean.getCity_id());
                    bundle.putString("name", communityBasicInfoBean.getName());
                    ((BaseActivity) getContext()).goToOthers(CommunityRentalHouseListActivity.class, bundle);
                    DigUploadHelper.uploadClick("xqxq_xqfy_rent", "more");
                }
            }
        });
    }

    /**
     * 根据传入值设置二手房和租房按钮选中状态
     *
     * @param showSecond 是否显示二手房
     */
    private void updateTabSelection(boolean showSecond) {
        // Exactly one button gets the selected color, and the other is reset to normal.
        if (showSecond) {
            mBtnSecondHouse.setTextColor(mColorSelected);
            mBtnRentHouse.setTextColor(mColorNormal);
        } else {
            mBtnSecondHouse.setTextColor(mColorNormal);
            mBtnRentHouse.setTextColor(mColorSelected);
        }
    }

    /**
     * 根据tab和是否有更多数据来设置“更多房源”按钮的显示和文案
     *
     * @param showSecond  是否二手房tab
     * @param hasMoreData 二手房或租房列表是否有更多数据
     */
    private void updateMoreButton(boolean showSecond, boolean hasMoreData) {
        // When more data exists, the label is picked by tab and the button is shown. Otherwise it
        // is hidden, and its text is left as it was.
        if (hasMoreData) {
            if (showSecond) {
                mTvMoreHouse.setText(mMoreSecondHouseString);
            } else {
                mTvMoreHouse.setText(mMoreRentHouseString);
            }
            mTvMoreHouse.setVisibility(View.VISIBLE);
        } else {
            mTvMoreHouse.setVisibility(View.GONE);
        }
    }

    /**
     * Each list that is non-null and non-empty is given to its adapter, and row views are
     * requested for positions 0 up to min(MAX_SHOWN_HOUSES, size) minus 1. So 5 items build 3
     * rows, and 2 items build 2. Each row captures its own bean and index in final locals for its
     * click handler.
     */
    private void fillHouseLists(CommunityHouseBean bean) {
        if (null == bean) {
            return;
        }
        // 获得二手房和租房列表数据
        if (null != bean.getErshoufang() && CollectionUtils.isNotEmpty(bean.getErshoufang().getList())) {
            final List<HouseListBean> secondDatas = bean.getErshoufang().getList();
            secondHouseAdapter.setItems(secondDatas);
            for (int i = 0; i < MAX_SHOWN_HOUSES && i < secondDatas.size(); i++) {
                final HouseListBean houseBean = secondDatas.get(i);
                final int position = i;
                // Passing null as convertView makes the adapter produce a new view, so rows are
                // never shared between positions.
                View view = secondHouseAdapter.getView(i, null, mLlContent);
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", houseBean.house_code);
                        ((BaseActivity) getContext()).goToOthers(SecondHandHouseDetailActivity.class, bundle);
                        // Positions are reported 1-based, so the third row uploads "3".
                        DigUploadHelper.uploadClick("xqxq_xqfy_ershou", String.valueOf(position + 1));
                    }
                });
                mLlContent.addView(view);
            }
        }

        // Repeats the sale-list steps for rentals, into the rental container and opening the
        // rental detail screen.
        if (null != bean.getZufang() && CollectionUtils.isNotEmpty(bean.getZufang().getList())) {
            final List<HouseListBean> rentDatas = bean.getZufang().getList();
            rentHouseAdapter.setItems(rentDatas);
            for (int i = 0; i < MAX_SHOWN_HOUSES && i < rentDatas.size(); i++) {
                final HouseListBean houseBean = rentDatas.get(i);
                final int position = i;
                View view = rentHouseAdapter.getView(i, null, mLlRentContent);
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", houseBean.house_code);
                        ((BaseActivity) getContext()).goToOthers(RentHouseDetailActivity.class, bundle);
                        DigUploadHelper.uploadClick("xqxq_xqfy_rent", String.valueOf(position + 1));
                    }
                });
                mLlRentContent.addView(view);
            }
        }
    }

    /**
     * 显示二手房列表
     */
    private void updateSecondHouseList(List<HouseListBean> data) {
        // An empty or missing list hides both containers and shows the empty text instead. Both
        // branches hide the rental container, so at most one list is ever visible.
        if (CollectionUtils.isNotEmpty(data)) {
            mLlContent.setVisibility(View.VISIBLE);
            mLlRentContent.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.GONE);
        } else {
            mLlContent.setVisibility(View.GONE);
            mLlRentContent.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText(mNoSellSecondHouseString);
        }
    }

    /**
     * 显示租房列表
     */
    private void updateRentHouseList(List<HouseListBean> data) {
        // Mirrors updateSecondHouseList with the containers swapped and the no-rental text.
        if (CollectionUtils.isNotEmpty(data)) {
            mLlContent.setVisibility(View.GONE);
            mLlRentContent.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
        } else {
            mLlRentContent.setVisibility(View.GONE);
            mLlContent.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText(mNoRentHouseString);
        }
    }

    /**
     * Delegates only to the sale container, even while the rental tab is showing.
     */
    @Override
    public boolean isStatsEnabled() {
        return mLlContent.isStatsEnabled();
    }

    @Override
    public void bindScrollStats(final int pagePosition, boolean isVisible, ScrollView scrollView) {
        // A null ScrollView leaves the stored values unchanged and binds nothing.
        if (null != scrollView) {
            this.pagePosition = pagePosition;
            this.isVisible = isVisible;
            this.scrollView = scrollView;

            // 二手房列表
            if (mLlContent.getVisibility() == View.VISIBLE) {
                mLlContent.bindScrollView(scrollView, new OnViewStateChangedListener() {

                    @Override
                    public void onViewStateChanged(int listVisibleIndex, boolean isVisible) {
                        // Reads the field rather than the parameter, so the value reported is the
                        // page position stored by the latest bindScrollStats call.
                        DigUploadHelper.uploadSecondHouseShown(CommunityHouseCard.this.pagePosition, listVisibleIndex);
                    }
                }, getY());
            }
            // 租房列表
            if (mLlRentContent.getVisibility() == View.VISIBLE) {
                mLlRentContent.bindScrollView(scrollView, new OnViewStateChangedListener() {

                    @Override
                    public void onViewStateChanged(int listVisibleIndex, boolean isVisible) {
                        DigUploadHelper.uploadRentHouseShown(CommunityHouseCard.this.pagePosition, listVisibleIndex);
                    }
                }, getY());
            }

        }
    }
}
