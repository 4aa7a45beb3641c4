/*
 * Shows a detail-page card that lists recent deals. bindData fills in a title, a count and one row
 * per deal, building each row with HouseSoldListAdapter and adding it to a StatsLinearLayout. The
 * caller sets viewType to one of the TYPE_ constants and, depending on the type, calls
 * setHouseDetail or setCommunityInfo. That type decides how the count is shown, which events a
 * click uploads, and which list screen the see-more view opens. Clicks navigate through the host
 * BaseActivity, and the OnChildStatcListener methods hand row exposure tracking to a surrounding
 * ScrollView.
 */
package com.torneza.android.common.detail.card;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.adapter.houselist.HouseSoldListAdapter;
import com.torneza.android.R;
import com.torneza.android.common.detail.model.TradedHouseCardBean;
import com.torneza.android.community.model.CommunityBasicInfoBean;
import com.torneza.android.community.old.CommunityTradedHouseHistoryActivity;
import com.torneza.android.community.view.OnChildStatcListener;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.community.view.StatsLinearLayout;
import com.torneza.android.secondhouse.bean.HouseDetailBean;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseSameBizcirleListActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseSameCommunityListActivity;
import com.torneza.android.tradedhouse.model.TradedHouseDetail;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

import java.util.HashMap;

/**
 * 最新成交
 */
public class TradedHouseView extends BaseViewCard<TradedHouseCardBean> implements OnChildStatcListener {


    /**
     * These are the values for viewType. Any other value keeps bindData on its default path and
     * makes see-more clicks do nothing.
     */
    public final static int TYPE_SAME_COMMUNITY = 1;
    public final static int TYPE_SAME_BIZCIRCLE = 2;
    public final static int TYPE_COMMUNITY_HISTORY = 3;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.ll_deal)
    StatsLinearLayout mLayoutDeal;
    @Bind(R.id.tv_see_more_deal_record)
    TextView mTvSeeMoreDealRecord;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Read by bindData and at click time, so setViewType must run before bindData; it defaults to
     * 0, which matches no TYPE_ constant.
     */
    int viewType;
    /**
     * The constructor's Context, passed to the row adapter and cast to BaseActivity for every
     * navigation.
     */
    private Context context;

    /**
     * Set only by setCommunityInfo and read only by buildHistoryBundle for the
     * TYPE_COMMUNITY_HISTORY see-more screen.
     */
    private String cityId;
    private String communityId;


    public TradedHouseView(Context context) {
        super(context);
        this.context = context;
    }

    public TradedHouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TradedHouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void bindViews(View view) {
        // The @Bind fields stay null until this binds them against the inflated card view.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_card_traded_house;
    }

    /**
     * Kept from the last bindData so onTvMoreClicked can check that there were rows before
     * navigating.
     */
    private TradedHouseCardBean cardBean;

    @Override
    public void bindData(TradedHouseCardBean data) {
        this.cardBean = data;
        mTvTitle.setText(data.getName());
        // TYPE_COMMUNITY_HISTORY hides the count with INVISIBLE, which keeps its space. The other
        // types format total_count into the count string resource.
        if(viewType == TYPE_COMMUNITY_HISTORY) {
            mTvCount.setVisibility(INVISIBLE);
        } else {
            mTvCount.setText(getResources().getString(R.string.detail_traded_house_count, data.getTotal_count()));
        }
        // The see-more view is hidden only for TYPE_COMMUNITY_HISTORY when has_more_data is 0; in
        // every other case its visibility is left as it is.
        if(viewType == TYPE_COMMUNITY_HISTORY && data.getHas_more_data() == 0){
            mTvSeeMoreDealRecord.setVisibility(GONE);
        }

        //填充内容
        if (CollectionUtils.isNotEmpty(data.getList())) {
            // One adapter per bind, holding the same list, is used only to build row views;
            // nothing adapts them afterwards.
            HouseSoldListAdapter adapter = new HouseSoldListAdapter(context, true);
            adapter.setItems(data.getList());

            for (int i = 0; i < data.getList().size(); i++) {
                final TradedHouseDataInfo info = data.getList().get(i);
                // The listener captures info and i. Index is 0-based in the analytics location but
                // is sent as index + 1 in upload events, so the third row reports location 2 and
                // extra 3.
                final int index = i;
                // The row is built with no recycled view and mLayoutDeal as its parent, then added
                // to the layout by hand below.
                View view = adapter.getView(i, null, mLayoutDeal);
                HashMap<String, String> buriedMap = new HashMap<>();
                buriedMap.put("location", String.valueOf(index));
                // Attaches the zuixinchengjiao view id and the location map to the row view for
                // analytics.
                LJAnalyticsUtils.setViewIdWithExtras(view, "zuixinchengjiao", buriedMap);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type-specific event is uploaded first and then the detail screen
                        // opens. xqxq_zxcj is uploaded on every row click, whatever the type.
                        if (TradedHouseView.this.TYPE_SAME_COMMUNITY == viewType) {
                            DigUploadHelper.uploadLocatedEventWithExtra("ershou_detail_chengjiao_xq",
                                    String.valueOf(index + 1));
                        } else if (TradedHouseView.this.TYPE_SAME_BIZCIRCLE == viewType) {
                            DigUploadHelper.uploadLocatedEventWithExtra("ershou_detail_chengjiao_sq",
                                    String.valueOf(index + 1));
                        }
                        openHouseDetail(info.house_code);
                        DigUploadHelper.uploadLocatedEventWithExtra("xqxq_zxcj", String.valueOf(index + 1));
                    }
                });
                mLayoutDeal.addView(view);
            }
            // The empty text is hidden once rows are added. Otherwise it is shown and the deal
            // layout is left untouched.
            mTvEmpty.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs context to be a BaseActivity, and every constructor sets context.
     */
    private void openHouseDetail(String code) {
        // The house code is passed under the key id in the bundle handed to goToOthers.
        Bundle bundle = new Bundle();
        bundle.putString("id", code);
        ((BaseActivity) context).goToOthers(TradedHouseDetailActivity.class, bundle);
    }


    /**
     * Navigates only when the last bound card had at least one row. The viewType then picks the
     * target screen, its arguments and the event; the event extra is "more" in every branch.
     */
    @OnClick(R.id.tv_see_more_deal_record)
    void onTvMoreClicked() {
        if (cardBean == null || cardBean.getList() == null || cardBean.getList().size() <= 0) {

        } else {
            Bundle bundle = new Bundle();
            if (TYPE_SAME_COMMUNITY == viewType) {
                // TYPE_SAME_COMMUNITY and TYPE_SAME_BIZCIRCLE read houseDetail while building the
                // data argument, so setHouseDetail must have been called before this click.
                bundle.putSerializable("data", buildSameCommunityParams());
                ((BaseActivity) context).goToOthers(TradedHouseSameCommunityListActivity.class, bundle);
                DigUploadHelper.uploadLocatedEventWithExtra("ershou_detail_chengjiao_xq", "more");
            } else if (TYPE_SAME_BIZCIRCLE == viewType) {
                bundle.putSerializable("data", buildSameBizcircleParams());
                ((BaseActivity) context).goToOthers(TradedHouseSameBizcirleListActivity.class, bundle);
                DigUploadHelper.uploadLocatedEventWithExtra("ershou_detail_chengjiao_sq", "more");
            } else if (TYPE_COMMUNITY_HISTORY == viewType) {
                ((BaseActivity) context).goToOthers(CommunityTradedHouseHistoryActivity.class,
                        buildHistoryBundle());
                DigUploadHelper.uploadLocatedEventWithExtra("xqxq_zxcj", "more");
            }
        }

    }

    private TradedHouseDetail buildSameCommunityParams() {
        // Copies only community_id, house_code and city_id from houseDetail.
        TradedHouseDetail detail = new TradedHouseDetail();
        detail.community_id = houseDetail.getCommunity_id();
        detail.house_code = houseDetail.getHouse_code();
        detail.city_id = houseDetail.getCity_id();
        return detail;
    }

    /**
     * Carries the same three fields as buildSameCommunityParams, plus blueprint_bedroom_num,
     * blueprint_hall_num, bizcircle_id and area.
     */
    @NonNull
    private TradedHouseDetail buildSameBizcircleParams() {
        TradedHouseDetail detail = new TradedHouseDetail();
        detail.blueprint_bedroom_num = houseDetail.getBlueprint_bedroom_num();
        detail.blueprint_hall_num = houseDetail.getBlueprint_hall_num();
        detail.community_id = houseDetail.getCommunity_id();
        detail.house_code = houseDetail.getHouse_code();
        detail.bizcircle_id = houseDetail.getBizcircle_id();
        detail.area = houseDetail.getArea();
        detail.city_id = houseDetail.getCity_id();
        return detail;
    }

    /**
     * Puts the ids from setCommunityInfo under the keys id and cityId. If setCommunityInfo was
     * never called, both values are null.
     */
    private Bundle buildHistoryBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("id", communityId);
        bundle.putString("cityId", cityId);
        return bundle;
    }

    /**
     * info must be non-null; only its city id and id are kept.
     */
    public void setCommunityInfo(CommunityBasicInfoBean info) {
        this.cityId = info.getCity_id();
        this.communityId = info.getId();
    }

    /**
     * Source of the see-more arguments for TYPE_SAME_COMMUNITY and TYPE_SAME_BIZCIRCLE; bindData
     * does not use it.
     */
    private HouseDetailBean houseDetail;

    public void setHouseDetail(HouseDetailBean houseDetail) {
        this.houseDetail = houseDetail;
    }


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public boolean hasStatsData() {
        // Delegates to the deal layout, whose children are the rows added by bindData.
        return mLayoutDeal.hasChildStats();
    }

    @Override
    public void scrollStats(int position, boolean isOriginFixed, ScrollView scrollView) {
        // Hands the ScrollView and this card's getY() to the deal layout. Each state change
        // uploads the card's position and the row's location, and the visibility flag is not used.
        mLayoutDeal.trackChildVisibility(scrollView, new OnViewStateChangedListener() {
            @Override
            public void onStateChanged(int location, boolean isViewCurrentlyVisible) {
                DigUploadHelper.uploadEventByWindow(position, location);
            }
        }, getY());

    }
}
