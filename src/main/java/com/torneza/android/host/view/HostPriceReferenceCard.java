/*
 * Renders a price reference card with two top buttons that switch between a sold mode and a
 * for-sale mode, a row of sub-tabs built from that mode's title list, two summary count rows and
 * an optional sample house. bindData stores the bean and calls updateTabs for the current tabType,
 * which rebuilds the sub-tabs and selects the first. The tab listener then calls onSubTabSelected
 * to pick selectedTitle and fill the house section, and records houseCode. tabType, priceBean,
 * selectedTitle and houseCode are shared state that the click handlers read to open a list or
 * detail screen, and initViews must bind the views before bindData or any click uses them.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.CommunitySellReferListActivity;
import com.torneza.android.host.activity.CommunitySoldReferListActivity;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.DateUtil;
import com.torneza.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

public class HostPriceReferenceCard extends BaseCard implements View.OnClickListener {

    /**
     * The switches in this class act only on these two values, while the ternaries and if-else
     * branches treat any value other than SOLD_TAB_TYPE as the for-sale mode.
     */
    private final static int SOLD_TAB_TYPE = 2000;
    private final static int SELL_TAB_TYPE = 3000;
    String houseCode;
    HostMainBean.PriceBean priceBean;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.btn_selling)
    TextView mBtnSelling;
    @Bind(R.id.btn_deal)
    TextView mBtnDeal;
    @Bind(R.id.btn_more)
    TextView mBtnMore;
    @Bind(R.id.lt_house_num_tab)
    CommonTabSwitchView mLtHouseNumTab;
    @Bind(R.id.rl_house_infor)
    RelativeLayout mRlHouseInfor;
    @Bind(R.id.rl_sub_title_01)
    TextView mTvSubTitle01;
    @Bind(R.id.rl_sub_number_01)
    TextView mTvSubNumber01;
    @Bind(R.id.rl_sub_title_02)
    TextView mTvSubTitle02;
    @Bind(R.id.rl_sub_number_02)
    TextView mTvSubNumber02;
    @Bind(R.id.tv_house_title)
    TextView mTvHouseTitle;
    @Bind(R.id.tv_house_price)
    TextView mTvHousePrice;
    @Bind(R.id.tv_house_unit_price)
    TextView mTvHouseUnitPrice;
    @Bind(R.id.tv_house_time)
    TextView mTvHouseTime;
    @Bind(R.id.tv_house_desc)
    TextView mTvHouseDesc;
    @Bind(R.id.divider)
    View mDivider;
    @BindColor(R.color.font_aaa)
    int mColorNormal;
    @BindColor(R.color.green_1)
    int mColorSelected;
    /**
     * Starts on the sold mode; bindData never resets it, so a rebind keeps whichever top button
     * was last tapped.
     */
    int tabType = SOLD_TAB_TYPE;
    private HostPriceReferenceCard.MyBarTabViewListener tabListener;
    private String id;
    private String name;

    /**
     * Stays null until a sub-tab is selected while the current mode's title list passes its
     * non-empty check; openReferList does nothing while it is null.
     */
    private HostMainBean.PriceBean.SellTitleBean selectedTitle;


    public HostPriceReferenceCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Positions 0 to 4 map to fixed event ids for the upload, then the title and the list entry at
     * that same position are bound.
     */
    private void onSubTabSelected(int type, int tabPos) {
        String id = null;
        switch (tabPos) {
            case 0:
                id = "quanbu";
                break;
            case 1:
                id = "1ju";
                break;
            case 2:
                id = "2ju";
                break;
            case 3:
                id = "3ju";
                break;
            case 4:
                id = "qita";
                break;
            default:
                break;
        }
        DigUploadHelper.uploadDigEventI(id);
        switch (type) {
            case SOLD_TAB_TYPE:
                // Only the title list is checked; the list entry below is read at the same
                // position, so titles and list entries are treated as parallel by index.
                if (CollectionUtils.isNotEmpty(priceBean.getSold_title()))
                    selectedTitle = priceBean.getSold_title().get(tabPos);
                bindHouseSection(priceBean.getSold_list().get(tabPos).getList(), priceBean.getSold_list().get(tabPos).getHouse_info());
                break;
            case SELL_TAB_TYPE:
                if (CollectionUtils.isNotEmpty(priceBean.getSell_title()))
                    selectedTitle = priceBean.getSell_title().get(tabPos);
                bindHouseSection(priceBean.getSell_list().get(tabPos).getList(), priceBean.getSell_list().get(tabPos).getHouse_info());
                break;
            default:
                break;
        }
    }

    /**
     * A null bean is ignored, leaving the earlier bean, name and id in place; a fresh listener is
     * created on each call and handed to the tab row by updateTabs.
     */
    public void bindData(HostMainBean.PriceBean priceBean, String name, String id) {
        if (priceBean != null) {

            this.name = name;
            this.id = id;
            this.priceBean = priceBean;
            this.tabListener = new MyBarTabViewListener();
            mTvTitle.setText(priceBean.getName());
            updateTabs(tabType);
        }

    }

    /**
     * Both top buttons are reset to the normal colour first, so for either known mode exactly one
     * ends up highlighted: mBtnDeal for sold, mBtnSelling for for-sale.
     */
    private void updateTabs(int type) {
        mBtnSelling.setTextColor(mColorNormal);
        mBtnDeal.setTextColor(mColorNormal);
        switch (type) {
            case SOLD_TAB_TYPE:
                mBtnDeal.setTextColor(mColorSelected);
                // When this check fails, the sub-tabs and houseCode keep their previous state and
                // only the button colours change.
                if (CollectionUtils.isNotEmpty(priceBean.getSold_title())) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < priceBean.getSold_title().size(); i++) {
                        list.add(priceBean.getSold_title().get(i).getName());
                    }
                    // Clearing first keeps names from the other mode out of the row before the new
                    // names are added.
                    mLtHouseNumTab.clearTabs();
                    mLtHouseNumTab.addTabs(list);
                    mLtHouseNumTab.addTabCheckListener(tabListener);
                    mLtHouseNumTab.selectTab(0);
                    // houseCode is set for position 0 here, so tapping the house row right after a
                    // mode switch opens the first group's house; with no house_info it keeps its
                    // old value.
                    if (priceBean.getSold_list().get(0).getHouse_info() != null) {
                        houseCode = priceBean.getSold_list().get(0).getHouse_info().getHouse_code();
                    }
                }
                break;
            case SELL_TAB_TYPE:
                mBtnSelling.setTextColor(mColorSelected);
                if (CollectionUtils.isNotEmpty(priceBean.getSell_title())) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < priceBean.getSell_title().size(); i++) {
                        list.add(priceBean.getSell_title().get(i).getName());
                    }
                    mLtHouseNumTab.clearTabs();
                    mLtHouseNumTab.addTabs(list);
                    mLtHouseNumTab.addTabCheckListener(tabListener);
                    mLtHouseNumTab.selectTab(0);
                    if (priceBean.getSell_list().get(0).getHouse_info() != null) {
                        houseCode = priceBean.getSell_list().get(0).getHouse_info().getHouse_code();
                    }
                }
                break;
            default:
                break;
        }


    }

    /**
     * Fills the two summary rows from the first two list entries: with one entry the second row
     * keeps its earlier text, and an empty list leaves both unchanged. A null houseInfo hides the
     * divider, house row and more button together.
     */
    private void bindHouseSection(List<HostMainBean.TrendBean.ListBean> listBean, HostMainBean.PriceBean.SoldListBean.HouseInfoBean houseInfo) {

        if (CollectionUtils.isNotEmpty(listBean)) {
            mTvSubTitle01.setText(listBean.get(0).getTitle());
            mTvSubNumber01.setText(listBean.get(0).getCount());
            if (listBean.size() > 1){
                mTvSubTitle02.setText(listBean.get(1).getTitle());
                mTvSubNumber02.setText(listBean.get(1).getCount());
            }
        }

        if (houseInfo == null) {
            mDivider.setVisibility(View.GONE);
            mRlHouseInfor.setVisibility(View.GONE);
            mBtnMore.setVisibility(View.GONE);
        } else {
            mDivider.setVisibility(View.VISIBLE);
            mRlHouseInfor.setVisibility(View.VISIBLE);
            mBtnMore.setVisibility(View.VISIBLE);
            bindHouseInfo(houseInfo);
        }

    }

    private void bindHouseInfo(HostMainBean.PriceBean.SoldListBean.HouseInfoBean houseInfo) {
        bindTitle(houseInfo);
        bindPrice(houseInfo);
        bindUnitPrice(houseInfo);
        bindTime(houseInfo);
        bindDesc(houseInfo);
        updateMoreButton();
    }

    private void bindTitle(HostMainBean.PriceBean.SoldListBean.HouseInfoBean mHouse) {
        // Sold mode prefixes sold_title and any other mode rent_title; room_title is filled with
        // bedroom count, hall count, area and orientation, and a null orientation becomes an empty
        // string so String.format does not print null.
        String houseType = tabType == SOLD_TAB_TYPE ? UIUtils.getString(R.string.sold_title) : UIUtils.getString(R.string.rent_title);
        mTvHouseTitle.setText(houseType + String.format(UIUtils.getString(R.string.room_title), mHouse.getBlueprint_bedroom_num(), mHouse.getBlueprint_hall_num(), mHouse.getArea(), mHouse.getOrientation() == null ? "" : mHouse.getOrientation()));
    }

    /*总价*/
    private void bindPrice(HostMainBean.PriceBean.SoldListBean.HouseInfoBean mHouse) {
        // A price of 0 shows the huoqugengdukan string instead of a formatted price.
        if (0 == mHouse.getPrice()) {
            mTvHousePrice.setText(UIUtils.getString(R.string.huoqugengdukan));
        } else {
            mTvHousePrice.setText(PriceUtil.formatCeilPrice(getContext(), mHouse.getPrice()));
        }
    }

    /*单价*/
    private void bindUnitPrice(HostMainBean.PriceBean.SoldListBean.HouseInfoBean mHouse) {
        // Zero or negative unit prices fall back to the same string as a zero total price.
        if (mHouse.getUnit_price() > 0) {
            // The unit price is an int, so a unit price of 52345 shows as 52345 followed by
            // the unit string.
            mTvHouseUnitPrice.setText(mHouse.getUnit_price() + UIUtils.getString(R.string.unit_price));
        } else {
            mTvHouseUnitPrice.setText(UIUtils.getString(R.string.huoqugengdukan));
        }
    }

    /*时间*/
    private void bindTime(HostMainBean.PriceBean.SoldListBean.HouseInfoBean mHouse) {
        if (tabType == SOLD_TAB_TYPE) {
            // Sold mode shows the signing time with the transaction label, any other mode se_ctime
            // with the publish label; multiplying by 1000L scales the value in long arithmetic, so
            // 5 becomes 5000L without int overflow.
            mTvHouseTime.setText(DateUtil.formatDate(mHouse.getSign_timestamp() * 1000L, DateUtil.DATE_PATTERN) + " " + UIUtils.getString(R.string.transaction_date));
        } else {
            mTvHouseTime.setText(DateUtil.formatDate(mHouse.getSe_ctime() * 1000L, DateUtil.DATE_PATTERN) + " " + UIUtils.getString(R.string.publish_date));
        }
    }

    /*描述*/
    private void bindDesc(HostMainBean.PriceBean.SoldListBean.HouseInfoBean mHouse) {
        mTvHouseDesc.setText(mHouse.getDesc());
    }

    private void updateMoreButton() {
        String text = SOLD_TAB_TYPE == tabType ? UIUtils.getString(R.string.lookmore_soldhouse) : UIUtils.getString(R.string.lookmore_sellhouse);
        mBtnMore.setText(text);
    }


    @Override
    protected void initViews(View view) {
        // Binding must come first, since the lines below and every later bind or click use the
        // bound fields.
        ButterKnife.bind(this, view);
        LJAnalyticsUtils.setViewId(mBtnSelling, "xiaoqudingjiacankao/zaishou");
        LJAnalyticsUtils.setViewId(mBtnDeal, "xiaoqudingjiacankao/chengjiao");
        LJAnalyticsUtils.setViewId(mBtnMore, "xiaoqudingjiacankao/gengduo");
        mBtnSelling.setOnClickListener(this);
        mBtnDeal.setOnClickListener(this);
        mBtnMore.setOnClickListener(this);
        mRlHouseInfor.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The two mode buttons change tabType and rebuild the sub-tabs; the more button and house
        // row act on whatever mode is current.
        switch (v.getId()) {
            case R.id.btn_selling:
                tabType = SELL_TAB_TYPE;
                updateTabs(tabType);
                break;

            case R.id.btn_deal:
                tabType = SOLD_TAB_TYPE;
                updateTabs(tabType);
                break;

            case R.id.btn_more:
                openReferList(tabType);
                break;

            case R.id.rl_house_infor:
                openHouseDetail(tabType);
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_price_reference;
    }

    /**
     * The two start methods take name and id in opposite orders; the sold list also gets the room
     * count and the for-sale list the condition key and name, all from selectedTitle.
     */
    private void openReferList(int type) {
        switch (type) {
            case SOLD_TAB_TYPE:
                if (selectedTitle != null)
                    CommunitySoldReferListActivity.start(getContext(), name, id, selectedTitle.getRoom_count());
                break;
            case SELL_TAB_TYPE:
                if (selectedTitle != null)
                    CommunitySellReferListActivity.startWithRoom(getContext(), id, name, selectedTitle.getCondition_key(), selectedTitle.getCondition_name());
                break;
            default:
                break;
        }
    }

    private void openHouseDetail(int type) {
        // houseCode is whatever updateTabs or onTabChecked stored last, and both detail screens
        // receive it under the same "id" key.
        Bundle bundle = new Bundle();
        bundle.putString("id", houseCode);
        switch (type) {
            case SOLD_TAB_TYPE:
                startActivityWithData(TradedHouseDetailActivity.class, bundle);
                break;
            case SELL_TAB_TYPE:
                startActivityWithData(SecondHandHouseDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Registered with the sub-tab row; after onSubTabSelected binds the section, it copies the
     * house code for the chosen position and leaves houseCode unchanged when that position has no
     * house.
     */
    private class MyBarTabViewListener implements CommonTabSwitchView$TabCheckListener {

        @Override
        public void onTabChecked(int position) {
            onSubTabSelected(tabType, position);
            if (tabType == SOLD_TAB_TYPE) {
                if (priceBean.getSold_list().get(position).getHouse_info() != null) {
                    houseCode = priceBean.getSold_list().get(position).getHouse_info().getHouse_code();
                }
            } else if (priceBean.getSell_list().get(position).getHouse_info() != null) {
                houseCode = priceBean.getSell_list().get(position).getHouse_info().getHouse_code();
            }
        }
    }
}
