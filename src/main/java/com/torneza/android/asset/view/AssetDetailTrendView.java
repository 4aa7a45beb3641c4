/*
 * Shows three market figures (average price, transaction cycle and supply/demand ratio), each as a
 * headline label plus a description sentence. bindMarketInfo is the entry point: it calls
 * bindData, which passes each metric's current value, month-on-month change and last-year value to
 * one of three update methods, and then installs the click listeners. The listeners capture the
 * bean and agent passed in, so a later bindMarketInfo call replaces them with new ones. Every
 * dialog and URL opened from here casts the context to BaseActivity.
 */
package com.torneza.android.asset.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.asset.model.AssetHomePageDetail;
import com.torneza.android.common.dialog.DefaultAgentDialog;
import com.torneza.android.community.dialog.AdviceAgentDialog;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

public class AssetDetailTrendView extends BaseViewCard<AssetHomePageDetail.MarketInfoBean> {

    /**
     * Each name/desc pair below shows one metric: the name label gets the current value added to
     * it and the desc label gets the built sentence.
     */
    @Bind(R.id.avgName)
    TextView mAvgName;
    @Bind(R.id.avgDesc)
    TextView mAvgDesc;
    @Bind(R.id.cycleName)
    TextView mCycleName;
    @Bind(R.id.cycleDesc)
    TextView mCycleDesc;
    @Bind(R.id.supplyName)
    TextView mSupplyName;
    @Bind(R.id.supplyDesc)
    TextView mSupplyDesc;
    /**
     * These two only react to clicks once bindMarketInfo has set their listeners.
     */
    @Bind(R.id.tv_mtrend_more)
    TextView mTvMore;
    @Bind(R.id.tv_mkline_counsel)
    TextView mTvCounsel;

    public AssetDetailTrendView(Context context) {
        super(context);
    }

    public AssetDetailTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssetDetailTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.estate_asset_detail_market_info_layout;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this);
    }

    /**
     * Binds the figures first and then sets the listeners; a null marketInfo fails inside bindData
     * before any listener is set.
     */
    public void bindMarketInfo(final AssetHomePageDetail.MarketInfoBean marketInfo, final HouseAgentInfo agentInfo){
        bindData(marketInfo);
        mTvCounsel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An agent dialog is shown only when an agent with a non-null agent_ucid was
                // passed; otherwise the default dialog is shown, and only the agent branch uploads
                // an event.
                if(agentInfo != null && agentInfo.agent_ucid != null){
                    DigUploadHelper.uploadDefaultEvent();
                    // Both branches cast getContext() to BaseActivity to reach its fragment
                    // manager, so a host of another type makes the click throw ClassCastException.
                    AdviceAgentDialog.newInstance(agentInfo, null).show(((BaseActivity) getContext()).getFragmentManager(), "host_contact_agent_dialog_tag");
                }else {
                    DefaultAgentDialog.newInstance().show(((BaseActivity) getContext()).getFragmentManager(), "default_agent_dialog_tag");
                }
            }

        });

        mTvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the captured bean at click time; TextUtils.isEmpty is true
                // for both null and "", so a missing URL makes the click do nothing.
                String openUrl = marketInfo.getDetailUrl();
                if (!TextUtils.isEmpty(openUrl)) {
                    UrlSchemeUtils.openUrl(openUrl, (BaseActivity) getContext());
                }
            }
        });

        mCycleName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a dialog with no title, the explanatory string as its message and a
                // single confirm button whose only action is to dismiss it.
                DialogUtil.createDialog(getContext(), null, UIUtils.getString(R.string.market_supply_transcycle), UIUtils.getString(R.string.btn_sure), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        mSupplyName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.createDialog(getContext(), null, UIUtils.getString(R.string.market_supply_demand_ratio), UIUtils.getString(R.string.btn_sure), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    @Override
    public void bindData(AssetHomePageDetail.MarketInfoBean data) {
        // data must be non-null; its getters return boxed values that may be null, and each update
        // method handles those nulls itself.
        updateAvgPrice(data.getCurrentTotalTransPrice(), data.getLastTotalTransPrice(), data.getMomTotalTransPrice());
        updateCycle(data.getCurrentTransCycle(), data.getLastTransCycle(), data.getMomTransCycle());
        updateSupply(data.getCurrentSuppyDemandRatio(), data.getLastSupplyDemandRatio(), data.getMomSupplyDemandRatio());
    }

    /**
     * Example: monthOnMonth 2.5 selects up_price_desc formatted with 2.5, -1.5 selects
     * down_price_desc with 1.5, 0 selects equal_price_desc and null selects the mock text; a
     * non-null last-year value then adds a second sentence.
     */
    private void updateAvgPrice(Integer currentMonthValue, Integer lastYearSameMonthValue, Float monthOnMonth) {
        String description;

        if (currentMonthValue != null && currentMonthValue > 0) {
            // The empty string makes this String concatenation, because CharSequence plus Integer
            // would not compile; the value is appended to the label's current text rather than
            // replacing it, e.g. 350 adds "350" and the unit string.
            mAvgName.setText(mAvgName.getText() + "" + currentMonthValue + UIUtils.getString(R.string.caculator_wan));
        } else {
            mAvgName.setText(mAvgName.getText() + UIUtils.getString(R.string.price_unknown));
        }

        if (monthOnMonth == null) {
            description = UIUtils.getString(R.string.average_price_desc_mock);
        } else if (monthOnMonth > 0) {
            // The down branch negates the change, so both format strings receive a positive
            // magnitude.
            description = UIUtils.getString(R.string.up_price_desc, monthOnMonth.floatValue());
        } else if (monthOnMonth < 0) {
            description = UIUtils.getString(R.string.down_price_desc, -monthOnMonth);
        } else {
            description = UIUtils.getString(R.string.equal_price_desc);
        }

        if (lastYearSameMonthValue != null) {
            description = description + UIUtils.getString(R.string.average_price_desc, lastYearSameMonthValue);
        }

        mAvgDesc.setText(description);
    }

    private void updateCycle(Integer currentMonthValue, Integer lastYearSameMonthValue, Float monthOnMonth) {
        String description;

        // Uses >= 0, so a cycle of 0 days is still shown as a number; price and supply need a
        // value above 0.
        if (currentMonthValue != null && currentMonthValue >= 0) {
            mCycleName.setText(mCycleName.getText() + "" + currentMonthValue + UIUtils.getString(R.string.caculator_day));
        } else {
            mCycleName.setText(mCycleName.getText() + UIUtils.getString(R.string.price_unknown));
        }

        if (monthOnMonth == null) {
            description = UIUtils.getString(R.string.average_price_desc_mock);
        } else if (monthOnMonth > 0) {
            // The same sign test as the price, with cycle strings; a zero change reuses
            // equal_price_desc and null reuses the price mock text.
            description = UIUtils.getString(R.string.up_cycle_desc, monthOnMonth.floatValue());
        } else if (monthOnMonth < 0) {
            description = UIUtils.getString(R.string.down_cycle_desc, -monthOnMonth);
        } else {
            description = UIUtils.getString(R.string.equal_price_desc);
        }

        // The last-year sentence is added only when a value exists, so the description may hold
        // the change sentence alone.
        if (lastYearSameMonthValue != null)
            description = description + UIUtils.getString(R.string.cycle_desc, lastYearSameMonthValue);

        mCycleDesc.setText(description);
    }

    private void updateSupply(Float currentMonthValue, Float lastYearSameMonthValue, Float monthOnMonth) {
        String description;

        if (currentMonthValue != null && currentMonthValue > 0) {
            // Unlike the other two metrics, a positive ratio replaces the label with the formatted
            // supply_name string; 0, negative or null append the unknown text instead.
            mSupplyName.setText(UIUtils.getString(R.string.supply_name, currentMonthValue.floatValue()));
        } else {
            mSupplyName.setText(mSupplyName.getText() + UIUtils.getString(R.string.price_unknown));
        }

        if (monthOnMonth == null) {
            description = UIUtils.getString(R.string.average_price_desc_mock);
        } else if (monthOnMonth > 0) {
            // The boxed Float is passed as the format argument as it is; the down branch below
            // negates it so the number shown is positive.
            description = UIUtils.getString(R.string.up_supply_desc, monthOnMonth);
        } else if (monthOnMonth < 0) {
            description = UIUtils.getString(R.string.down_supply_desc, -monthOnMonth);
        } else {
            description = UIUtils.getString(R.string.equal_price_desc);
        }

        if (lastYearSameMonthValue != null)
            description = description + UIUtils.getString(R.string.supply_desc, lastYearSameMonthValue);

        mSupplyDesc.setText(description);
    }
}
