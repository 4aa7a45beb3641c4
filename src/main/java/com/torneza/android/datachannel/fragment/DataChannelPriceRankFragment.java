/*
 * Shows a price trend chart for one area, with a tab for total price and tabs for one, two and
 * three bedroom homes. The trend arrives as a serialized argument. onCreateView sizes the chart,
 * then bindData hides tabs whose deal price series is empty, picks the tab to select and sets the
 * tip area. Choosing a tab builds that tab's series through buildChartData on first use, caches
 * them per tab, and draws them against month labels that all tabs share. selectedIndex carries the
 * current tab between clicks and between view creations of the same instance.
 */
package com.torneza.android.datachannel.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.bean.HousePriceTrend;
import com.torneza.bean.MyChartData;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.view.MyCombinedChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 价格走势
 *
 */
public class DataChannelPriceRankFragment extends BaseFragment {
    private LinearLayout noDataLayout;
    private TextView totalTab;
    private TextView bed1Tab;
    private TextView bed2Tab;
    private TextView bed3Tab;

    private LinearLayout tipLayout;
    private MyCombinedChart chart;
    /**
     * Tabs in index order 0 to 3, so a tab's position in this list equals the selectedIndex value
     * and the case numbers used by the chart methods.
     */
    private List<TextView> tabs;

    private HousePriceTrend trend;
    /**
     * -1 is only a passing value inside bindData for a hidden bedroom tab, which is then replaced
     * by 0.
     */
    protected int selectedIndex; // 选中的 tab: 0 总价, 1-3 居室; -2 表示总价无数据, 不选中

    public List<String> monthLabels; // 月份
    /**
     * Each per-tab list stays null until that tab is first drawn. buildChartData fills it through
     * setChartData, and a null value is what makes showChart build the series.
     */
    public List<MyChartData> totalChartData; // 总价格趋势数据
    public List<MyChartData> bed1ChartData; // 1居室趋势数据
    public List<MyChartData> bed2ChartData; // 2居室趋势数据
    public List<MyChartData> bed3ChartData; // 3居室趋势数据
    /**
     * Also decides, in buildChartData, whether the quantity bar series is kept outside Beijing.
     */
    protected String dataType; // 数据类型: city/district/bizcircle/community

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, trend stays null, and onCreateView then returns the inflated layout
        // with no views bound and no listeners set.
        Bundle arguments = getArguments();
        if (arguments != null) {
            trend = (HousePriceTrend) arguments.getSerializable("data");
            dataType = arguments.getString("type");
        }
    }

    /**
     * Packs the trend under "data" and the area type under "type", the keys onCreate reads back,
     * so both values come back with the arguments bundle when the fragment is recreated.
     */
    public static DataChannelPriceRankFragment newInstance(HousePriceTrend trend, String dataType) {
        DataChannelPriceRankFragment dataChannelPriceRankFragment = new DataChannelPriceRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", trend);
        bundle.putString("type", dataType);
        dataChannelPriceRankFragment.setArguments(bundle);
        return dataChannelPriceRankFragment;
    }

    /**
     * Protected and overridable. Any layout returned must contain every view id that initViews
     * looks up, and the chart's parent must be a LinearLayout because onCreateView casts its
     * layout params.
     */
    protected int getLayoutId() {
        return R.layout.fragment_data_channel_price_rank;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        if (trend != null) {
            initViews(rootView);

            // The chart is made full screen width with a roughly 4:3 height. For example, a width
            // of 1080 gives 1080 / 1.333 = 810.2, cast down to 810 pixels.
            int screenWidth = mActivity.screenWidth;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chart.getLayoutParams();
            params.width = screenWidth;
            params.height = (int) (screenWidth / 1.333);
            chart.setLayoutParams(params);
            // Binding runs before the listeners are attached, so the first tab selection is made
            // in code, not through onClick.
            bindData(trend);

            totalTab.setOnClickListener(this);
            bed1Tab.setOnClickListener(this);
            bed2Tab.setOnClickListener(this);
            bed3Tab.setOnClickListener(this);

        }
        return rootView;
    }

    /**
     * 初始化控件
     */
    protected void initViews(View rootView) {
        noDataLayout = findView(rootView, R.id.no_data);

        totalTab = findView(rootView, R.id.tv_total);
        bed1Tab = findView(rootView, R.id.tv_bed_1);
        bed2Tab = findView(rootView, R.id.tv_bed_2);
        bed3Tab = findView(rootView, R.id.tv_bed_3);
        tipLayout = findView(rootView, R.id.tip_layout);
        chart = findView(rootView, R.id.lineChart);

        // Insertion order fixes the tab index: 0 is total and 1 to 3 are bedrooms, matching
        // onClick and the chart switches.
        tabs = new ArrayList<>();
        tabs.add(totalTab);
        tabs.add(bed1Tab);
        tabs.add(bed2Tab);
        tabs.add(bed3Tab);

    }

    /**
     * 绑定数据
     */
    private void bindData(HousePriceTrend trend) {

        // Without a current level, a month array or a deal price object there is nothing to draw.
        // Only the no-data view is shown, and the tabs, selection and tip stay as inflated.
        if (trend.currentLevel == null || isEmpty(trend.currentLevel.month) || trend.currentLevel.dealPrice == null) {
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }

        // tab设置
        if (isEmpty(trend.currentLevel.dealPrice.total)) {
            // An empty total series hides its tab. If it was the selected tab the index becomes
            // -2, which skips both the fallback below and the selectTab call, so no tab is
            // highlighted and no chart is drawn.
            totalTab.setVisibility(View.GONE);
            if (selectedIndex == 0) {
                selectedIndex = -2;
            }
        }
        if (isEmpty(trend.currentLevel.dealPrice.bed_1)) {
            // A hidden bedroom tab that was selected is marked -1, so the fallback below moves the
            // selection to the total tab.
            bed1Tab.setVisibility(View.GONE);
            if (selectedIndex == 1) {
                selectedIndex = -1;
            }
        }
        if (isEmpty(trend.currentLevel.dealPrice.bed_2)) {
            bed2Tab.setVisibility(View.GONE);
            if (selectedIndex == 2) {
                selectedIndex = -1;
            }
        }
        if (isEmpty(trend.currentLevel.dealPrice.bed_3)) {
            bed3Tab.setVisibility(View.GONE);
            if (selectedIndex == 3) {
                selectedIndex = -1;
            }
        }
        // -1 and any index above 3 fall back to 0, while -2 is left alone. Example: selectedIndex
        // 2 with an empty bed_2 series becomes -1 above and then 0 here.
        if (selectedIndex == -1 || selectedIndex > 3) {
            selectedIndex = 0;
        }

        if(selectedIndex>=0){
            // tab选择,默认显示总价
            selectTab(selectedIndex);
        }

        // The tip shows only when at least one bedroom series has data and the app reports
        // Beijing. INVISIBLE keeps its space in the layout, unlike GONE.
        if ((!isEmpty(trend.currentLevel.dealPrice.bed_1)
                || !isEmpty(trend.currentLevel.dealPrice.bed_2) || !isEmpty(trend.currentLevel.dealPrice.bed_3))
                && MyApplication.getInstance().isBeijing()) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Returns the cached series for a tab, or null when that tab has not been built yet. Any index
     * other than 0 to 2 reads the 3 bedroom cache.
     */
    private List<MyChartData> getChartData(int selectedIndex) {
        List<MyChartData> chartData;
        switch (selectedIndex) {
            case 0:
                chartData = totalChartData;
                break;
            case 1:
                chartData = bed1ChartData;
                break;
            case 2:
                chartData = bed2ChartData;
                break;
            case 3:
            default:
                chartData = bed3ChartData;
                break;
        }
        return chartData;
    }

    /**
     * Collects up to four series for the tab, in this order: deal price, list price, trade
     * quantity, and the upper level's deal price, each only when its array is non-empty. Empty
     * ArrayLists stand for missing series, so the size checks below never see null. The result is
     * cached through setChartData and returned.
     */
    private List<MyChartData> buildChartData(int selectedIndex) {
        List<String> dealPrice = new ArrayList<String>();
        List<String> listPrice = new ArrayList<String>();
        List<String> quantity = new ArrayList<String>();
        List<String> upDealPrice = new ArrayList<String>();

        // With a non-null type other than city or community, the quantity object is cleared on the
        // shared trend itself. The bar series therefore disappears for every tab built afterwards,
        // not just this one. A null type keeps the quantity.
        if (!MyApplication.getInstance().isBeijing() && dataType != null && !dataType.equals("city") && !"community".equals(dataType)) {
            // 非北京时, 只有城市和小区类型显示成交套数
            trend.currentLevel.quantity = null;
        }

        switch (selectedIndex) {
            case 0:
                // Only the deal price object is assumed present here; list price, quantity and
                // upper level are each checked before use.
                dealPrice = Arrays.asList(trend.currentLevel.dealPrice.total);
                if (trend.currentLevel.listPrice != null && !isEmpty(trend.currentLevel.listPrice.total)) {
                    listPrice = Arrays.asList(trend.currentLevel.listPrice.total);
                }
                if (trend.currentLevel.quantity != null && !isEmpty(trend.currentLevel.quantity.total)) {
                    quantity = Arrays.asList(trend.currentLevel.quantity.total);
                }
                if (trend.upLevel != null && trend.upLevel.dealPrice != null && !isEmpty(trend.upLevel.dealPrice.total)) {
                    upDealPrice = Arrays.asList(trend.upLevel.dealPrice.total);
                }
                break;
            case 1:
                dealPrice = Arrays.asList(trend.currentLevel.dealPrice.bed_1);
                if (trend.currentLevel.listPrice != null && !isEmpty(trend.currentLevel.listPrice.bed_1)) {
                    listPrice = Arrays.asList(trend.currentLevel.listPrice.bed_1);
                }
                if (trend.currentLevel.quantity != null && !isEmpty(trend.currentLevel.quantity.bed_1)) {
                    quantity = Arrays.asList(trend.currentLevel.quantity.bed_1);
                }
                if (trend.upLevel != null && trend.upLevel.dealPrice != null && !isEmpty(trend.upLevel.dealPrice.bed_1)) {
                    upDealPrice = Arrays.asList(trend.upLevel.dealPrice.bed_1);
                }
                break;
            case 2:
                dealPrice = Arrays.asList(trend.currentLevel.dealPrice.bed_2);
                if (trend.currentLevel.listPrice != null && !isEmpty(trend.currentLevel.listPrice.bed_2)) {
                    listPrice = Arrays.asList(trend.currentLevel.listPrice.bed_2);
                }
                if (trend.currentLevel.quantity != null && !isEmpty(trend.currentLevel.quantity.bed_2)) {
                    quantity = Arrays.asList(trend.currentLevel.quantity.bed_2);
                }
                if (trend.upLevel != null && trend.upLevel.dealPrice != null && !isEmpty(trend.upLevel.dealPrice.bed_2)) {
                    upDealPrice = Arrays.asList(trend.upLevel.dealPrice.bed_2);
                }
                break;
            case 3:
                dealPrice = Arrays.asList(trend.currentLevel.dealPrice.bed_3);
                if (trend.currentLevel.listPrice != null && !isEmpty(trend.currentLevel.listPrice.bed_3)) {
                    listPrice = Arrays.asList(trend.currentLevel.listPrice.bed_3);
                }
                if (trend.currentLevel.quantity != null && !isEmpty(trend.currentLevel.quantity.bed_3)) {
                    quantity = Arrays.asList(trend.currentLevel.quantity.bed_3);
                }
                if (trend.upLevel != null && trend.upLevel.dealPrice != null && !isEmpty(trend.upLevel.dealPrice.bed_3)) {
                    upDealPrice = Arrays.asList(trend.upLevel.dealPrice.bed_3);
                }
                break;
            // For any other index all lists stay empty, and setChartData stores the resulting
            // empty list in the 3 bedroom slot.
            default:
                break;
        }

        List<MyChartData> chartDataList = new ArrayList<>();
        if (dealPrice.size() > 0) {
            // 成交价
            String key = getResources().getString(R.string.price_dealprice);
            MyChartData chartData = new MyChartData(dealPrice,
                    getResources().getColor(R.color.cr_1d9fdb),
                    CombinedChart.DrawOrder.LINE, key,key);
            chartDataList.add(chartData);
        }
        if (listPrice.size() > 0) {
            // 挂牌价
            String key = getString(R.string.price_listprice);

            MyChartData chartData = new MyChartData(listPrice,
                    getResources().getColor(R.color.cr_1d9dd8), CombinedChart.DrawOrder.LINE, key,key);
            chartDataList.add(chartData);
        }
        // Quantity is the only series drawn as bars, and the only one passing two different
        // strings as its last two arguments.
        if (quantity.size() > 0) {
            // 成交套数
            MyChartData chartData = new MyChartData(quantity,
                    getResources().getColor(R.color.cr_53c1e5),
                    CombinedChart.DrawOrder.BAR, getString(R.string.chart_quantity), getString(R.string.chart_trans));
            chartDataList.add(chartData);
        }
        if (upDealPrice.size() > 0) {
            // 上级地区成交价
            String key = trend.upLevel.area_name + getString(R.string.price_dealprice);
            MyChartData chartData = new MyChartData(upDealPrice,
                    getResources().getColor(R.color.cr_1ce2c8), CombinedChart.DrawOrder.LINE, key,key);
            chartDataList.add(chartData);
        }

        setChartData(chartDataList, selectedIndex);
        return chartDataList;
    }

    /**
     * Stores a copy of the list in the slot for the index, so later changes to the passed list do
     * not reach the cache. Any index other than 0 to 2 goes to the 3 bedroom slot, as in
     * getChartData.
     */
    public void setChartData(List<MyChartData> chartDataList, int selectedIndex) {
        switch (selectedIndex) {
            case 0:
                totalChartData = new ArrayList<>(chartDataList);
                break;
            case 1:
                bed1ChartData = new ArrayList<>(chartDataList);
                break;
            case 2:
                bed2ChartData = new ArrayList<>(chartDataList);
                break;
            case 3:
            default:
                bed3ChartData = new ArrayList<>(chartDataList);
                break;
        }
    }


    /**
     * Hides the chart when there are no months; otherwise it clears the old series and then reads
     * or builds the tab's series. A tab with no series leaves the chart cleared and empty.
     */
    private void showChart(int selectedIndex) {
        if(isEmpty(trend.currentLevel.month)){
            chart.setVisibility(View.GONE);
            return;
        }
        chart.clear();

        // Month labels are taken once and reused for every tab, so all series line up against the
        // same months.
        if (monthLabels == null) {
            monthLabels = Arrays.asList(trend.currentLevel.month);
        }
        List<MyChartData> chartData = getChartData(selectedIndex);
        if (chartData == null) {
            chartData = buildChartData(selectedIndex);
        }
        if (chartData.size() > 0) {
            chart.setChartData(chartData, monthLabels, mActivity);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab click stores its index before selecting, so a later view creation in the same
        // instance reselects that tab in bindData.
        switch (v.getId()) {
            case R.id.tv_total:
                selectedIndex = 0;
                selectTab(selectedIndex);
                break;
            case R.id.tv_bed_1:
                selectedIndex = 1;
                selectTab(selectedIndex);
                break;
            case R.id.tv_bed_2:
                selectedIndex = 2;
                selectTab(selectedIndex);
                break;
            case R.id.tv_bed_3:
                selectedIndex = 3;
                selectTab(selectedIndex);
                break;
        }
    }


    /**
     * Highlights and disables the tab at the index and resets the others. A disabled view does not
     * dispatch clicks, so tapping the current tab again does nothing. An index outside 0 to 3
     * resets every tab and draws no chart.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                tabs.get(i).setEnabled(false);
                tabs.get(i).setBackgroundResource(R.drawable.bg_house_details_tab_selector);
                showChart(i);
            } else {
                tabs.get(i).setBackgroundResource(android.R.color.transparent);
                tabs.get(i).setEnabled(true);
            }
        }
    }


    /**
     * Treats null and zero-length arrays alike.
     */
    private boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    /**
     * Passes the level label for the type into the deal price string as its format argument. An
     * unknown or null type returns an empty string.
     */
    public String getDataTypeTitle() {
        String title = "";
        Resources res = getResources();
        if ("city".equals(dataType)) {
            title = res.getString(R.string.price_dealprice, getString(R.string.trend_title_city));
        } else if ("district".equals(dataType)) {
            title = res.getString(R.string.price_dealprice, getString(R.string.trend_title_district));
        } else if ("bizcircle".equals(dataType)) {
            title = res.getString(R.string.price_dealprice, getString(R.string.trend_title_bizcircle));
        }else if("community".equals(dataType)){
            title = res.getString(R.string.price_dealprice, getString(R.string.trend_title_community));
        }
        return title;
    }
}
