/*
 * Card that shows a horizontal list of houses from one community, with two tabs switching between
 * the for-sale list and the rental list. Callers pass a SameCommunityHouseBean through
 * setCommunityInfo or setHouseData, which builds a fresh adapter, picks the starting tab from the
 * mode and calls updateTabs. updateTabs recolors the tabs and sets up the more button, then hands
 * off to updateContent, which fills the adapter or puts in an empty panel. selectedType is the
 * shared state that tab clicks, the more button and item clicks read to choose a URL or a detail
 * screen. The view fields are filled by the ButterKnife bind in initViews, so that bind has to run
 * before any of the setters.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.view.HorizontalSpaceItemDecoration;
import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.rentalhouse.activity.RentHouseDetailActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean;
import com.torneza.android.secondhouse.bean.newbean.SimpleHouseListBean;
import com.torneza.android.secondhouse.view.adapter.SameCommunityHouseAdapter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.util.UrlSchemeUtils;

public class HouseListWithTabCard extends BaseCard implements View.OnClickListener {

    /**
     * Modes matter only by equality. MODE_HIGHLIGHT recolors the container background, MODE_RENT
     * opens on the rental tab, and any other value keeps the default styling and the for-sale tab.
     */
    public static final int MODE_DEFAULT = 500;
    public static final int MODE_HIGHLIGHT = 600;
    public static final int MODE_RENT = 700;

    public HouseListWithTabCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Stores mode for setHouseData to read. The two-argument constructor keeps MODE_DEFAULT from
     * the field initializer.
     */
    public HouseListWithTabCard(Context context, @NonNull ViewGroup parent, int mode) {
        super(context, parent);
        this.mode = mode;
    }

    @Bind(R.id.layout_title)
    RelativeLayout mLayoutTitle;

    @Bind(R.id.tv_community_title)
    TextView mCommunityTitle;
    @Bind(R.id.tv_more_title)
    TextView mTitleMore;
    @Bind(R.id.tv_house_list_title)
    TextView mTitle;

    @Bind(R.id.btn_selling)
    TextView mBtnSelling;
    @Bind(R.id.btn_rent)
    TextView mBtnRent;

    @Bind(R.id.btn_more)
    TextView mBtnMore;

    @Bind(R.id.layout_no_data)
    LinearLayout mLayout;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.layout_container)
    LinearLayout mLayoutContainer;

    /**
     * Text color of the active tab. mColorNormal is first applied to both tabs, so only one tab
     * stays highlighted.
     */
    @BindColor(R.color.Appstyle)
    int mColorSelected;

    @BindColor(R.color.AppTabTxdColor)
    int mColorNormal;

    /**
     * Tab ids held in selectedType. The switches below handle only these two values, so any other
     * value leaves the tabs uncolored and the content untouched.
     */
    private static final int TYPE_SELLING = 2000;
    private static final int TYPE_RENTING = 3000;


    /**
     * Starts on the for-sale tab and persists across setHouseData calls. A rental tab picked by
     * the user therefore stays selected when the data is refreshed.
     */
    int selectedType = TYPE_SELLING;

    private BaseRVAdapter adapter;
    private SameCommunityHouseBean houseBean;

    private int mode = MODE_DEFAULT;

    /**
     * Keeps initList from adding a new spacing decoration on each call. RecyclerView keeps every
     * decoration it is given, so the gaps would add up.
     */
    private boolean mSpaceDecorationAdded;

    /**
     * Shows the title bar and makes the more-title link open url through the hosting activity,
     * then loads the data. getContext() must be a BaseActivity, or the cast in the click handler
     * fails.
     */
    public void setCommunityInfo(SameCommunityHouseBean bean, String title, String moreTitle, final String url) {
        mLayoutTitle.setVisibility(View.VISIBLE);
        LJAnalyticsUtils.setViewId(mTitleMore, "xiaoqurukou2");

        mCommunityTitle.setText(title);
        mTitleMore.setText(moreTitle);
        mTitleMore.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                UrlSchemeUtils.openUrl(url, (BaseActivity) getContext());
            }

        });

        setHouseData(bean);
    }

    public void setHouseData(SameCommunityHouseBean bean) {
        // A null bean is replaced with an empty one, so houseBean is never null after this line.
        // The section checks in updateTabs and updateContent then decide whether the empty panels
        // appear.
        houseBean = bean == null ? new SameCommunityHouseBean() : bean;
        // A new adapter is needed before updateTabs, which calls setAnalyticsId and setData on it.
        initList();
        if (!TextUtils.isEmpty(houseBean.getName()))
            mTitle.setText(houseBean.getName());

        if (mode == MODE_HIGHLIGHT) {
            mLayoutContainer.setBackgroundColor(UIUtils.getColor(R.color.housedetail_agent_bg));
        }

        if (mode == MODE_RENT) {
            selectedType = TYPE_RENTING;
        }
        // Runs the full tab refresh, which fills the new adapter before it is attached below.
        updateTabs(selectedType);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilt on every setHouseData: a new horizontal layout manager and a new adapter. The
     * adapter's item click reads selectedType at click time, not at creation.
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        if (!mSpaceDecorationAdded) {
            mRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dpToPx(10)));
            mSpaceDecorationAdded = true;
        }
        adapter = new SameCommunityHouseAdapter(false, 11);
        adapter.setOnItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onItemClick(Object data, int position, int viewType) {
                // The cast requires each list item to be a SimpleHouseListBean. Its house code
                // goes into the bundle under "id", and the current tab picks the detail screen to
                // open.
                SimpleHouseListBean bean = (SimpleHouseListBean) data;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getHouse_code());
                if (selectedType == TYPE_SELLING) {
                    startActivityWithData(SecondHandHouseDetailActivity.class, bundle);
                } else {
                    startActivityWithData(RentHouseDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        mBtnSelling.setOnClickListener(this);
        mBtnRent.setOnClickListener(this);
        mBtnMore.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_house_list_with_tab;
    }

    @Override
    public void onClick(View v) {
        // The tab buttons only change selectedType, while the more button opens the URL for the
        // current tab. All three cases fall through to updateTabs, so tapping the more button also
        // redraws the current tab.
        switch (v.getId()) {
            case R.id.btn_selling:
                selectedType = TYPE_SELLING;
                break;

            case R.id.btn_rent:
                selectedType = TYPE_RENTING;
                break;

            case R.id.btn_more:
                openMoreUrl(selectedType);
                break;
        }

        updateTabs(selectedType);
    }

    /**
     * Resets both tabs to the normal color before highlighting the chosen one. The more button is
     * shown, labeled with more_desc, only when that tab's section has a non-empty action URL;
     * otherwise it is hidden. For example, on the rental tab a null getZufang() hides the button,
     * and updateContent then shows the rental empty tip.
     */
    private void updateTabs(int type) {
        mBtnSelling.setTextColor(mColorNormal);
        mBtnRent.setTextColor(mColorNormal);

        switch (type) {
            case TYPE_SELLING:
                adapter.setAnalyticsId("tongxiaoquzaishou/fangyuan");
                mBtnSelling.setTextColor(mColorSelected);
                if (houseBean != null && houseBean.getErshoufang() != null && !TextUtils.isEmpty(houseBean.getErshoufang().getAction_url())) {
                    LJAnalyticsUtils.setViewId(mBtnMore, "tongxiaoquzaishou/fangyuangengduo");
                    mBtnMore.setVisibility(View.VISIBLE);
                    mBtnMore.setText(houseBean.getErshoufang().getMore_desc());
                } else {
                    mBtnMore.setVisibility(View.GONE);
                }
                break;

            case TYPE_RENTING:
                adapter.setAnalyticsId("tongxiaoquzaizu/fangyuan");
                mBtnRent.setTextColor(mColorSelected);
                if (houseBean != null && houseBean.getZufang() != null && !TextUtils.isEmpty(houseBean.getZufang().getAction_url())) {
                    LJAnalyticsUtils.setViewId(mBtnMore, "tongxiaoquzaizu/fangyuangengduo");
                    mBtnMore.setVisibility(View.VISIBLE);
                    mBtnMore.setText(houseBean.getZufang().getMore_desc());
                } else {
                    mBtnMore.setVisibility(View.GONE);
                }
                break;
        }

        updateContent(type);
    }

    /**
     * Clears the previous empty panel first, so repeated tab switches never stack panels. With
     * data, the adapter gets the tab's list and the recycler is shown. With a null section or an
     * empty list, the recycler is hidden and an empty panel with the tab's tip string is added to
     * mLayout.
     */
    private void updateContent(int type) {
        boolean isNoData = false;
        // tipId stays 0 only when data exists, and in that case it is never read.
        int tipId = 0;

        mLayout.removeAllViews();

        switch (type) {
            case TYPE_SELLING:
                if (houseBean != null && houseBean.getErshoufang() != null && CollectionUtils.isNotEmpty(houseBean.getErshoufang().getList())) {
                    adapter.setData(houseBean.getErshoufang().getList());
                } else {
                    isNoData = true;
                    tipId = R.string.no_data_tip_second_hand;
                }
                break;

            case TYPE_RENTING:
                if (houseBean != null && houseBean.getZufang() != null && CollectionUtils.isNotEmpty(houseBean.getZufang().getList())) {
                    adapter.setData(houseBean.getZufang().getList());
                } else {
                    isNoData = true;
                    tipId = R.string.no_data_tip_rent;
                }
                break;
        }

        if (isNoData) {
            mRecyclerView.setVisibility(View.GONE);
            View layout = CommonEmptyPanelHelper.createEmptyPanel(getContext(), UIUtils.getString(tipId));
            mLayout.addView(layout);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the current tab's action URL through the hosting BaseActivity. The more button that
     * calls this is visible only when updateTabs found that URL non-empty.
     */
    private void openMoreUrl(int type) {
        Context context = getContext();
        String url;
        switch (type) {
            case TYPE_SELLING:
                if (houseBean != null && houseBean.getErshoufang() != null) {
                    url = houseBean.getErshoufang().getAction_url();
                    UrlSchemeUtils.openUrl(url, (BaseActivity) context);
                }
                break;

            case TYPE_RENTING:
                if (houseBean != null && houseBean.getZufang() != null) {
                    url = houseBean.getZufang().getAction_url();
                    UrlSchemeUtils.openUrl(url, (BaseActivity) context);
                }

                break;
        }

    }

    /**
     * The size is read as dip, so 16 renders as 16dp scaled by the screen density.
     */
    public void setTitleSize(int size) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
