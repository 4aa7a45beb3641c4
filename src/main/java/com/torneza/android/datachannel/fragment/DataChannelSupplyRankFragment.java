/*
 * Shows supply trend charts with a month tab and a day tab. Each tab draws its own chart in the
 * same frame, and only one chart is visible at a time. onCreateView sizes both charts and calls
 * updateView, which checks the data, hides tabs whose house amount series is empty and selects the
 * current tab. On first use, choosing a tab builds that view's line series and duration labels,
 * caches them in the public fields and passes them to its chart.
 */
package com.torneza.android.datachannel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.torneza.android.R;
import com.torneza.bean.DateHouseRankBean;
import com.torneza.bean.MyChartData;
import com.torneza.bean.SupplyHouseTrend;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.view.MyCombinedChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 带看成交走势
 *
 */
public class DataChannelSupplyRankFragment extends BaseFragment {
    private TextView monthTab, dayTab;
    /**
     * Month and day charts are separate views; showChart switches their visibility rather than
     * redrawing one chart.
     */
    private MyCombinedChart monthChart, dayChart;

    private SupplyHouseTrend trend;
    private List<TextView> tabs;
    private int selectedIndex; // 选中的 tab: 0 月视角, 1 日视角

    /**
     * Duration lists and chart data lists stay null until their tab is first built, and a null
     * chart list makes showChart build it.
     */
    public List<String> monthDurations; // 月视角显示时间
    public List<String> dayDurations; // 日视角显示时间
    public List<MyChartData> monthChartData; // 月视角图表数据
    public List<MyChartData> dayChartData; // 日视角图表数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, trend stays null and onCreateView returns the bare layout.
            trend = (SupplyHouseTrend) arguments.getSerializable("data");
        }
    }

    public static DataChannelSupplyRankFragment newInstance(SupplyHouseTrend trend) {
        DataChannelSupplyRankFragment dataChannelSupplyRankFragment = new DataChannelSupplyRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", trend);
        dataChannelSupplyRankFragment.setArguments(bundle);
        return dataChannelSupplyRankFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_data_channel_supply_rank, container, false);
        if (trend != null) {
            initViews(rootView);

            // One params object is sized to the screen width with about a 4:3 height and applied
            // to both charts; a width of 1080 gives 810. The cast requires the charts' parent to
            // be a FrameLayout.
            int width = mActivity.screenWidth;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) monthChart.getLayoutParams();
            params.width = width;
            params.height = (int) (width / 1.333);

            monthChart.setLayoutParams(params);
            dayChart.setLayoutParams(params);


            // Listeners are attached after the first selection, which updateView makes in code.
            updateView(trend);

            monthTab.setOnClickListener(this);
            dayTab.setOnClickListener(this);

        }
        return rootView;
    }

    /**
     * 初始化控件
     */
    private void initViews(View rootView) {
        monthTab = findView(rootView, R.id.tv_month);
        dayTab = findView(rootView, R.id.tv_day);

        monthChart = findView(rootView, R.id.chart_month);
        dayChart = findView(rootView, R.id.chart_day);

        // List order gives the tab index: 0 is month, 1 is day.
        tabs = new ArrayList<>();
        tabs.add(monthTab);
        tabs.add(dayTab);
    }

    /**
     * 更新数据
     */
    private void updateView(SupplyHouseTrend trend) {
        // tab设置
        if(trend==null || trend.day==null || trend.month==null || trend.month.customerAmount==null || trend.month.customerAmount.length==0){
            // Both charts are hidden and no tab is selected unless the trend has day and month
            // data and a non-empty month customer amount series. The day customer series is not
            // checked.
            dayChart.setVisibility(View.GONE);
            monthChart.setVisibility(View.GONE);
            return;
        }
        // Tabs are hidden only by the house amount series. The selection below still uses the
        // stored index, which starts at 0 for a new fragment.
        if (isEmpty(trend.month.houseAmount)) {
            monthTab.setVisibility(View.GONE);
        }
        if (isEmpty(trend.day.houseAmount)) {
            dayTab.setVisibility(View.GONE);
        }

        // tab选择,默认显示月视角
        selectTab(selectedIndex);
    }


    /**
     * Index 0 reads the month cache, and any other index reads the day cache.
     */
    private List<MyChartData> getChartData(int selectedIndex) {
        List<MyChartData> chartData;
        switch (selectedIndex) {
            case 0:
                chartData = monthChartData;
                break;
            case 1:
            default:
                chartData = dayChartData;
                break;
        }
        return chartData;
    }

    /**
     * Adds up to three line series, house, customer and show amounts in that order, each only when
     * its array is non-empty. The list and the duration labels are cached only when the matching
     * data object exists. For an index other than 0 or 1, nothing is cached and an empty list is
     * returned.
     */
    private List<MyChartData> buildChartData(int selectedIndex) {
        List<MyChartData> chartDataList = new ArrayList<>();

        DateHouseRankBean data = null;
        switch (selectedIndex) {
            case 0:
                data = trend.month;
                break;
            case 1:
                data = trend.day;
                break;
            default:
                break;
        }
        if(data!=null){
            if (data.houseAmount != null && data.houseAmount.length > 0) {
                String key = getString(R.string.chart_house);
                MyChartData chartData = new MyChartData(Arrays.asList(data.houseAmount),
                        getResources().getColor(R.color.cr_1d9fdb),
                        CombinedChart.DrawOrder.LINE,key,key);
                chartDataList.add(chartData);
            }
            if (data.customerAmount != null && data.customerAmount.length > 0) {
                String key = getString(R.string.chart_customer);
                MyChartData chartData = new MyChartData(Arrays.asList(data.customerAmount),
                        getResources().getColor(R.color.cr_1d9dd8),
                        CombinedChart.DrawOrder.LINE,key,key);
                chartDataList.add(chartData);
            }
            if (data.showAmount != null && data.showAmount.length > 0) {
                String key = getString(R.string.chart_show);
                MyChartData chartData = new MyChartData(Arrays.asList(data.showAmount),
                        getResources().getColor(R.color.cr_53c1e5),
                        CombinedChart.DrawOrder.LINE, key,key);
                chartDataList.add(chartData);
            }
            // An empty list is cached when the data object holds no series, so later visits to
            // this tab reuse it and draw nothing without rebuilding.
            switch (selectedIndex) {
                case 0:
                    monthChartData = new ArrayList<>(chartDataList);
                    monthDurations = Arrays.asList(data.duration);
                    break;
                case 1:
                    dayChartData = new ArrayList<>(chartDataList);
                    dayDurations = Arrays.asList(data.duration);
                    break;
                default:
                    break;
            }
        }

        return chartDataList;
    }

    private void showChart(int selectedIndex) {
        List<MyChartData> chartData = getChartData(selectedIndex);
        if (chartData == null) {
            chartData = buildChartData(selectedIndex);
        }
        // Visibility switches only when there is something to draw. With no series, whichever
        // chart was visible before stays as it was.
        if (chartData.size() > 0) {
            // Durations are stored by buildChartData alongside the same tab's series, so they are
            // present whenever its cached series are.
            List<String> durations = getDurations(selectedIndex);

            MyCombinedChart gCChart;
            switch (selectedIndex) {
                case 0:
                    gCChart = monthChart;
                    dayChart.setVisibility(View.GONE);
                    monthChart.setVisibility(View.VISIBLE);
                    break;
                case 1:
                default:
                    gCChart = dayChart;
                    dayChart.setVisibility(View.VISIBLE);
                    monthChart.setVisibility(View.GONE);
                    break;
            }
            gCChart.setChartData(chartData, durations, mActivity);
        }
    }

    /**
     * Any index other than 0 reads the day labels, matching getChartData.
     */
    private List<String> getDurations(int selectedIndex) {
        List<String> durations;
        switch (selectedIndex) {
            case 0:
                durations = monthDurations;
                break;
            case 1:
            default:
                durations = dayDurations;
                break;
        }
        return durations;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_month:
                selectedIndex = 0;
                selectTab(selectedIndex);
                break;
            case R.id.tv_day:
                selectedIndex = 1;
                selectTab(selectedIndex);
                break;
        }
    }


    /**
     * Disabling the selected tab stops it dispatching clicks, so tapping it again does nothing.
     * Every other tab is reset and re-enabled.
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

    private boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }
}
