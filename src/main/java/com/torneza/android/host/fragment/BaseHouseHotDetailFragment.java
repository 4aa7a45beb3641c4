/*
 * Shows how popular one house listing is. onCreate reads the listing, delegation and house code
 * from the fragment arguments and the city from the stored current city. onCreateView inflates the
 * layout and runs initViews, which binds the views, wires clicks, hides both panels and calls
 * initData, then calls setupViews. Presenter callbacks then fill the trend chart, the
 * interpretation text, the hot list and the H5 content. The adapter is not assigned in this class,
 * so a subclass must set it before showHotList or an item tap runs.
 */
package com.torneza.android.host.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.torneza.android.R;
import com.torneza.android.host.adapter.HostHouseHotAdapter;
import com.torneza.android.host.contract.HouseHotDetailContract;
import com.torneza.android.host.contract.HouseHotDetailContract$INewsView;
import com.torneza.android.host.model.HostHouseHotDetailBean;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.bean.ApiBean.HostHouseHotListBean;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.bean.MyChartData;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.base.BaseSharedPreferences;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanel;
import com.torneza.view.HostCombinedChart;
import com.torneza.view.MyButton;
import com.torneza.view.MyScrollView;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseHouseHotDetailFragment extends BaseFragment implements AdapterView.OnItemClickListener, HouseHotDetailContract$INewsView {
    public static final String BROWSE_TYPE = "browse";
    public static final String HOUSE_SHOWING_TYPE = "house_showing";
    public static final String FOLLOW_TYPE = "follow";

    protected String houseCode;
    protected String delegationId;
    protected String cityId;
    protected View rootView;

    protected HostCombinedChart chart;
    protected TextView interpretationText;
    protected ListView listView;
    protected CommonEmptyPanel emptyPanel;
    protected MyScrollView scrollView;
    protected LinearLayout hintContainer;
    protected MyTextView trendHint;
    protected MyTextView listHint;
    protected ImageView firstIcon;
    protected MyTextView firstTitle;
    protected MyButton firstButton;
    protected ImageView secondIcon;
    protected MyTextView secondTitle;
    protected MyButton secondButton;
    protected ImageView thirdIcon;
    protected MyTextView thirdTitle;
    protected MyButton thirdButton;

    protected HostHouseHotAdapter adapter;
    protected HostHouseDetailInfo houseDetail;
    protected HostHouseHotDetailBean.H5ContentBean h5Content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, houseDetail, delegationId and houseCode all stay null. With
        // arguments, a missing string key gives "" instead.
        if (arguments != null) {
            houseDetail = (HostHouseDetailInfo) arguments.getSerializable("house_detail");
            delegationId = arguments.getString("delegation_id", "");
            houseCode = getArguments().getString("house_code", "");
        }
        // The city comes from the shared preferences, not the arguments, so it is set even when
        // there are no arguments.
        cityId = BaseSharedPreferences.getInstance().getCurrentCity().cityId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_house_detail, container, false);
        // initViews must come first, because it fills every view field that setupViews in a
        // subclass may touch.
        initViews();
        setupViews();
        return rootView;
    }

    private void initViews() {
        chart = (HostCombinedChart) rootView.findViewById(R.id.combined_chart);
        interpretationText = (TextView) rootView.findViewById(R.id.tv_house_hot_detail_interpretation);
        listView = (ListView) rootView.findViewById(R.id.lv_house_hot_detail);
        emptyPanel = (CommonEmptyPanel) rootView.findViewById(R.id.common_empty_panel);
        scrollView = (MyScrollView) rootView.findViewById(R.id.sv_host_house_hot_detail);
        hintContainer = (LinearLayout) rootView.findViewById(R.id.ll_trend_hint_container);
        trendHint = (MyTextView) rootView.findViewById(R.id.view_house_hot_detail_trend_hint);
        listHint = (MyTextView) rootView.findViewById(R.id.view_house_hot_detail_list_hint);
        firstIcon = (ImageView) rootView.findViewById(R.id.iv_trend_first_icon);
        firstTitle = (MyTextView) rootView.findViewById(R.id.view_trend_first_hint);
        firstButton = (MyButton) rootView.findViewById(R.id.bt_house_to_comment);
        secondIcon = (ImageView) rootView.findViewById(R.id.iv_trend_second_icon);
        secondTitle = (MyTextView) rootView.findViewById(R.id.view_trend_second_hint);
        secondButton = (MyButton) rootView.findViewById(R.id.bt_house_bargain);
        thirdIcon = (ImageView) rootView.findViewById(R.id.iv_trend_third_icon);
        thirdTitle = (MyTextView) rootView.findViewById(R.id.view_trend_third_hint);
        thirdButton = (MyButton) rootView.findViewById(R.id.bt_house_to_expose);

        // The fragment itself handles the three buttons and the "more" link. This class defines no
        // onClick, so the handler comes from a supertype.
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        rootView.findViewById(R.id.tv_more_house_hot_item).setOnClickListener(this);

        // Content and empty panel both start hidden, so neither shows until showLoading or
        // hideLoading picks one.
        emptyPanel.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        // initData runs once all view fields are bound but before setupViews, so it must not rely
        // on anything setupViews prepares.
        initData();
    }

    /**
     * Runs after initViews and initData, once per created view.
     */
    protected abstract void setupViews();

    /**
     * Called from initViews, typically to start the presenter requests whose results come back
     * through the show methods.
     */
    protected abstract void initData();

    @Override
    public void showBrowseTrend(HostHouseHotDetailBean.BrowseTrend trend) {
        // Each series is added only when its array is non-null, so the chart gets zero to three
        // lines, always in the order owner, same community, surroundings. Each series keeps a
        // fixed colour. For example, if only owner and similar_around are present, the result is
        // two series, orange then dark.
        List<MyChartData> dataList = new ArrayList<>();
        if (trend.owner != null)
            dataList.add(new MyChartData(toDoubleList(trend.owner), UIUtils.getColor(R.color.ori_orange), CombinedChart.DrawOrder.LINE, "我的房源", "我的房源"));
        if (trend.similar_present_community != null)
            dataList.add(new MyChartData(toDoubleList(trend.similar_present_community), UIUtils.getColor(R.color.light_green),CombinedChart.DrawOrder.LINE, "本小区相似", "本小区相似"));
        if (trend.similar_around != null)
            dataList.add(new MyChartData(toDoubleList(trend.similar_around), UIUtils.getColor(R.color.black_222),CombinedChart.DrawOrder.LINE, "小区周边相似", "小区周边相似"));


        ArrayList<String> dates = new ArrayList<>();
        // trend.date must be non-null, because Collections.addAll throws NullPointerException on a
        // null array.
        Collections.addAll(dates, trend.date);

        chart.setChartData(dataList, dates, getBaseActivity());
    }

    /**
     * Boxes each value in input order; an empty array gives an empty list. Callers pass only
     * arrays they have checked for null.
     */
    private List<Double> toDoubleList(double[] values) {
        List<Double> list = new ArrayList<>();
        for (double value : values) {
            list.add(value);
        }
        return list;
    }


    /**
     * Called by showH5Content just after h5Content is replaced, so subclasses read the new value
     * from that field.
     */
    protected abstract void renderH5Content();

    @Override
    public void showMessage(String message) {
        SpannableStringBuilder builder = new SpannableStringBuilder("房源解读：" + message);
        // Only the label is coloured. The span runs from 0 to the label length (5 characters), so
        // the message after it keeps the default colour. EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge uncoloured.
        builder.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.main_text)), 0, "房源解读：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        interpretationText.setText(builder);
    }

    @Override
    public void showHotList(List<HostHouseHotListBean> beans) {
        // Replaces the adapter's items; fails if the subclass has not created adapter yet.
        adapter.setItems(beans);
    }

    @Override
    public void showH5Content(HostHouseHotDetailBean.H5ContentBean content) {
        this.h5Content = content;
        renderH5Content();
    }

    @Override
    public void showError() {
        // On error only the trend hint area is hidden; the chart, list and panels keep their
        // current state.
        hintContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        emptyPanel.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        mProgressDialog.hide();
    }

    @Override
    public void hideLoading() {
        emptyPanel.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        mProgressDialog.hide();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position is used directly as an index into the adapter items, which holds only while
        // the list has no header views. The detail activity receives the house code under the key
        // "id".
        bundle.putString("id", adapter.getItems().get(position).house_code);
        goToOthers(SecondHandHouseDetailActivity.class, bundle);
    }

}
