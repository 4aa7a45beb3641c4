/*
 * Shows a market trend card with four tabs (all, one, two and three rooms) over a combined chart.
 * bindViews binds the fields and attaches the click listeners, so it must run before any tab
 * update. bindData stores the entity and shows tab 0, and each tab click reruns updateTab with
 * that stored entity. updateTab highlights the chosen tab, builds that type's series from the
 * entity's current-level and up-level lists, caches them per type, and hands them to the chart
 * along with the current-level months. chartMode picks the deal-price label and is also passed on
 * to the chart.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.CombinedChart.DrawOrder;
import com.torneza.android.R;
import com.torneza.android.secondhouse.bean.CommunityHouseBean.CommunityMarketEntity;
import com.torneza.android.secondhouse.customview.CommunityChartView;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.MyChartData;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场走势的card
 */
public class CommonMarketTrendCard extends BaseViewCard<CommunityMarketEntity> implements View.OnClickListener {

    /**
     * MODE_TWO is the only mode checked, in buildChartData, to choose the deal-price label. Any
     * other value, including the default of 1, uses the other label.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    /**
     * Last entity given to bindData and reused by every tab click. It is null until bindData runs,
     * and buildChartData then yields an empty list.
     */
    private CommunityMarketEntity marketEntity;
    /**
     * Cast to BaseActivity when the chart is set, so the card needs an activity context whenever
     * chart data is drawn, or the cast throws ClassCastException.
     */
    private Context context;
    /**
     * Per-type series caches written only through setChartData. Each one stays null until its tab
     * has been built once.
     */
    public List<MyChartData> allRoomData;
    public List<MyChartData> oneRoomData;
    public List<MyChartData> twoRoomData;
    public List<MyChartData> threeRoomData;

    @Bind(R.id.id_community_trend_tab_all)
    MyTextView mTvAll;
    @Bind(R.id.id_community_trend_tab_one)
    MyTextView mTvOneRoom;
    @Bind(R.id.id_community_trend_tab_two)
    MyTextView mTvTwoRoom;
    @Bind(R.id.id_community_trend_tab_three)
    MyTextView mTvThreeRoom;
    @Bind(R.id.id_community_trend_chart)
    CommunityChartView mCommunityChart;

    /**
     * Rendering mode, settable only through the two-argument constructor.
     */
    private int chartMode=1;
    public CommonMarketTrendCard(Context context) {
        super(context);
        this.context = context;
    }

    public CommonMarketTrendCard(Context context,int mode) {
        super(context);
        this.context = context;
        chartMode = mode;
    }
    public CommonMarketTrendCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CommonMarketTrendCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this);
        trackRoomTabs();
        mTvAll.setOnClickListener(this);
        mTvOneRoom.setOnClickListener(this);
        mTvTwoRoom.setOnClickListener(this);
        mTvThreeRoom.setOnClickListener(this);
    }

    /**
     * Gives each tab an analytics view id so taps on it can be told apart in statistics.
     */
    private void trackRoomTabs() {
        LJAnalyticsUtils.setViewId(mTvAll, "xiaoquhangqing/quanbu");
        LJAnalyticsUtils.setViewId(mTvOneRoom, "xiaoquhangqing/1ju");
        LJAnalyticsUtils.setViewId(mTvTwoRoom, "xiaoquhangqing/2ju");
        LJAnalyticsUtils.setViewId(mTvThreeRoom, "xiaoquhangqing/3ju");
    }

    @Override
    protected int getLayoutId() {
        return 2130968798;
    }

    /**
     * Each new entity resets the card to the all-rooms tab.
     */
    @Override
    public void bindData(CommunityMarketEntity data) {
        marketEntity = data;
        updateTab(0, marketEntity);
    }

    /**
     * Type 0 to 3 highlights one tab. Any other value leaves every tab in the reset color but
     * still goes on to build and show data.
     */
    private void updateTab(int type, CommunityMarketEntity data) {
        resetTabColors();
        switch (type) {
            case 0:
                mTvAll.setTextColor(getResources().getColor(2131623993));
                break;
            case 1:
                mTvOneRoom.setTextColor(getResources().getColor(2131623993));
                break;
            case 2:
                mTvTwoRoom.setTextColor(getResources().getColor(2131623993));
                break;
            case 3:
                mTvThreeRoom.setTextColor(getResources().getColor(2131623993));
                break;
            default:
                break;
        }
        // On a cache miss, buildChartData fills the cached list for this type as a side effect.
        List<MyChartData> chartData = getDataByType(type);
        if (null == chartData) {
            buildChartData(type, data);
        }
        // The chart is only updated when the current level has at least one month. With a null
        // entity or an empty month list, the chart keeps whatever it showed before.
        if (data != null && data.getCurrentLevel() != null && data.getCurrentLevel().getMonth() != null && data.getCurrentLevel().getMonth().size() > 0) {
            // buildChartData runs again here, so the chart always reflects the passed entity, and
            // the cached list for this type is replaced by the new one.
            mCommunityChart.setChartData(buildChartData(type, data), data.getCurrentLevel().getMonth(), (BaseActivity) context,chartMode);
        }
    }

    /**
     * Puts all four tabs back to the unselected color before one is highlighted.
     */
    private void resetTabColors() {
        mTvAll.setTextColor(getResources().getColor(2131624028));
        mTvOneRoom.setTextColor(getResources().getColor(2131624028));
        mTvTwoRoom.setTextColor(getResources().getColor(2131624028));
        mTvThreeRoom.setTextColor(getResources().getColor(2131624028));
    }

    /**
     * Unknown types fall to threeRoomData, the same slot setChartData writes for them.
     */
    private List<MyChartData> getDataByType(int type) {
        List<MyChartData> chartData;
        switch (type) {
            case 0: {
                chartData = allRoomData;
            }
            break;
            case 1: {
                chartData = oneRoomData;
            }
            break;
            case 2: {
                chartData = twoRoomData;
            }
            break;
            case 3: {
                chartData = threeRoomData;
            }
            break;
            default:
                chartData = threeRoomData;
                break;
        }
        return chartData;
    }

    /**
     * Picks the total list for type 0 or the bed_1/bed_2/bed_3 list for types 1 to 3, from three
     * sources: current-level deal price, current-level quantity and up-level deal price. A null
     * level, null sub-object or null entity leaves that list null. An unknown type leaves all
     * three null and yields an empty list.
     */
    private List<MyChartData> buildChartData(int type, CommunityMarketEntity data) {
        List<Double> deal_total = null;
        List<Double> times_total = null;
        List<Double> up_total = null;
        if (data != null) {
            switch (type) {
                case 0: {
                    deal_total = data.getCurrentLevel() != null && data.getCurrentLevel().getDealPrice() != null ?
                            data.getCurrentLevel().getDealPrice().getTotal() : null;
                    times_total = data.getCurrentLevel() != null && data.getCurrentLevel().getQuantity() != null ?
                            data.getCurrentLevel().getQuantity().getTotal() : null;
                    up_total = data.getUpLevel() != null && data.getUpLevel().getDealPrice() != null ? data.getUpLevel().getDealPrice().getTotal()
                            : null;
                }
                break;
                case 1: {
                    deal_total = data.getCurrentLevel() != null && data.getCurrentLevel().getDealPrice() != null ?
                            data.getCurrentLevel().getDealPrice().getBed_1() : null;
                    times_total = data.getCurrentLevel() != null && data.getCurrentLevel().getQuantity() != null ?
                            data.getCurrentLevel().getQuantity().getBed_1() : null;
                    up_total = data.getUpLevel() != null && data.getUpLevel().getDealPrice() != null ? data.getUpLevel().getDealPrice().getBed_1()
                            : null;
                }
                break;
                case 2: {
                    deal_total = data.getCurrentLevel() != null && data.getCurrentLevel().getDealPrice() != null ?
                            data.getCurrentLevel().getDealPrice().getBed_2() : null;
                    times_total = data.getCurrentLevel() != null && data.getCurrentLevel().getQuantity() != null ?
                            data.getCurrentLevel().getQuantity().getBed_2() : null;
                    up_total = data.getUpLevel() != null && data.getUpLevel().getDealPrice() != null ? data.getUpLevel().getDealPrice().getBed_2()
                            : null;
                }
                break;
                case 3: {
                    deal_total = data.getCurrentLevel() != null && data.getCurrentLevel().getDealPrice() != null ?
                            data.getCurrentLevel().getDealPrice().getBed_3() : null;
                    times_total = data.getCurrentLevel() != null && data.getCurrentLevel().getQuantity() != null ?
                            data.getCurrentLevel().getQuantity().getBed_3() : null;
                    up_total = data.getUpLevel() != null && data.getUpLevel().getDealPrice() != null ? data.getUpLevel().getDealPrice().getBed_3()
                            : null;
                }
                break;
                default:
                    break;
            }
        }
        // Series are added in a fixed order: deal-price line, quantity bar, up-level line. Any
        // null or empty source is skipped. For example, deal prices of [5.1, 5.3], no quantity and
        // an up-level list of [4.8, 4.9] give two series, the deal line and then the up-level
        // line.
        List<MyChartData> chartDataList = new ArrayList<>();
        if (deal_total != null && deal_total.size() > 0) {
            // The same string serves as both name arguments. It depends on whether the card was
            // built in MODE_TWO.
            String name = getResources().getString(chartMode==MODE_TWO?2131297679:2131297672);
            chartDataList.add(new MyChartData(deal_total, getResources().getColor(2131623991), DrawOrder.LINE,
                    name,name));
        }
        if (times_total != null && times_total.size() > 0) {
            chartDataList.add(new MyChartData(times_total, getResources().getColor(2131624047), DrawOrder.BAR,
                    getResources().getString(2131297675), getResources().getString(2131297675)));
        }
        if (up_total != null && up_total.size() > 0) {
            // Here data is non-null, since up_total can only be set when data is non-null. The
            // label is formatted with the up level's area name.
            String name = getResources().getString(2131296616, data.getUpLevel().getArea_name());
            chartDataList.add(new MyChartData(up_total, getResources().getColor(2131624012), DrawOrder.LINE, name, name));
        }
        // Stores the list in the per-type cache before it is returned.
        setChartData(chartDataList, type);
        return chartDataList;
    }

    /**
     * Types 0, 1 and 2 have their own fields. Every other value, including 3, writes
     * threeRoomData, which matches the default in getDataByType.
     */
    public void setChartData(List<MyChartData> chartDataList, int type) {
        switch (type) {
            case 0: {
                allRoomData = chartDataList;
            }
            break;
            case 1: {
                oneRoomData = chartDataList;
            }
            break;
            case 2: {
                twoRoomData = chartDataList;
            }
            break;
            default:
                threeRoomData = chartDataList;
                break;

        }

    }

    /**
     * Maps each tab's view id to its type, 0 to 3, and always redraws from the stored entity.
     * Clicks from other views are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_community_trend_tab_all:
                updateTab(0, marketEntity);
                break;
            case R.id.id_community_trend_tab_one:
                updateTab(1, marketEntity);

                break;
            case R.id.id_community_trend_tab_two:
                updateTab(2, marketEntity);
                break;
            case R.id.id_community_trend_tab_three:
                updateTab(3, marketEntity);
                break;
        }
    }
}
