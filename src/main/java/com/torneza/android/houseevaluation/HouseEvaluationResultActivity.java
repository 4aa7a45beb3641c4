/*
 * Shows a house evaluation result: total and unit price with month-on-month changes, a price trend
 * chart, a market trend fragment, tabbed sold and on-sale house lists, a subscription card and two
 * feedback buttons. onCreate binds views and then passes the stored result to bindResult.
 * bindResult fills each section, or leaves the loading view up when the result is null. Button
 * taps go through onClick and tab changes through onLeftTabSelect and onRightTabSelect. Feedback
 * is sent as an enqueued request whose callback calls updateFeedbackState, and the restored fields
 * result, houseId, communityName and cityId are shared by all these handlers.
 */
package com.torneza.android.houseevaluation;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.torneza.adapter.SecondHandHouseListAdapter;
import com.torneza.adapter.houselist.HouseSoldListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.asset.card.SubscribeEntryCard;
import com.torneza.android.asset.card.SubscribeEntryCard$SubcribeClickListener;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.common.dialog.DefaultAgentDialog;
import com.torneza.android.community.dialog.AdviceAgentDialog;
import com.torneza.android.community.old.CommunityTradedHouseHistoryActivity;
import com.torneza.android.host.activity.NewHostModeMainActivity;
import com.torneza.android.houseevaluation.fragment.HouseEvaluationPriceTrendFragment;
import com.torneza.android.secondhouse.activity.CommunitySecondHouseListActivity;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.bean.EvaluationInfoRequestInfo;
import com.torneza.bean.EvaluationPriceTrend;
import com.torneza.bean.EvaluationResultBean;
import com.torneza.bean.HouseListBean;
import com.torneza.bean.HousePriceTrend;
import com.torneza.bean.MyChartData;
import com.torneza.bean.TradedHouseDataInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.util.ViewUtil;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.PriceUtil;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyCombinedChart;
import com.torneza.view.MyScrollView;
import com.torneza.view.TwoTabSelView;
import com.torneza.view.refresh.PullToRefreshScrollView;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * 房屋估价结果界面
 */
@PageId("yezhu/gujia/result")
public class HouseEvaluationResultActivity extends BaseActivity implements SubscribeEntryCard$SubcribeClickListener, TwoTabSelView.TabSelectListener {

    /**
     * Filled by ButterKnife.bind in onCreate. The subscribe handler and the lifecycle callbacks
     * null-check it before use.
     */
    @Bind(R.id.card_subscribe)
    SubscribeEntryCard mCardSubscribe;
    @Bind(R.id.tv_want_to_sale)
    TextView mTvWantSale;      //我要卖
    @Bind(R.id.tv_want_subscribe)
    TextView mTvWantSubcribe;  //我要订阅
    /**
     * These tab indices are compared against currentTab: left is the sold list and right is the
     * on-sale list, as the tab handlers below show.
     */
    private int leftTabIndex = 0;
    private int rightTabIndex = 1;
    private String houseId;
    /**
     * Restored from the state bundle; while null, the loading view stays visible and no section is
     * filled.
     */
    private EvaluationResultBean result;
    private EvaluationInfoRequestInfo requestInfo;
    private String communityName;
    /**
     * Set once a feedback request succeeds. It blocks any further feedback submissions for this
     * activity instance.
     */
    private boolean feedbackSubmitted;

    private FrameLayout fragmentContainer;
    private LinearLayout soldHouseContainer;
    private LinearLayout sellHouseContainer;
    private TextView viewMoreButton;
    /**
     * Taken from each list's has_more_data flag. Together they decide whether the view-more button
     * shows for the current tab.
     */
    private boolean hasMoreSoldHouses, hasMoreSellHouses;
    private TwoTabSelView tabSelView;
    /**
     * Starts at 0, which equals leftTabIndex, so the sold list is the initial tab, matching the
     * visibility set in initViews.
     */
    private int currentTab;
    private String cityId;
    private MyCombinedChart priceChart;
    /**
     * Package-visible because HouseEvaluationResultActivity$4 recolors it while scrolling.
     */
    View titleBarView;
    private PullToRefreshScrollView pullToRefreshScrollView;
    private View loadingView;        // 预加载视图
    private View contentView;        // 内容视图
    private TextView feedbackUpButton;
    private TextView feedbackDownButton;
    private TextView totalPriceText;   //估价
    private TextView totalPriceChangeText; //估价涨幅
    private TextView unitPriceText; //单价
    private TextView unitPriceChangeText; //单价涨幅
    private View priceTrendContainer;

    private View headerView, emptyView;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that the base class's onCreate already sees the value.
        isHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_evaluation_result);
        // Binding must follow setContentView so the annotated views exist. It must also precede
        // trackPageView, which tags mTvWantSale.
        ButterKnife.bind(this);
        trackPageView();
        initViews();
        // Runs after initViews because bindResult writes into the views found there.
        bindResult(result);
    }

    @Override
    public String getUICode() {
        // Returns the same page id that the PageId annotation carries.
        return "yezhu/gujia/result";
    }

    @SuppressWarnings("ConstantConditions")
    private void initViews() {
        fragmentContainer = findViewByIdExt(R.id.fragment_container);
        soldHouseContainer = findViewByIdExt(R.id.container_sold_list);
        sellHouseContainer = findViewByIdExt(R.id.container_sell_list);
        viewMoreButton = findViewByIdExt(R.id.tv_view_more);
        viewMoreButton.setOnClickListener(this);
        tabSelView = findViewByIdExt(R.id.tab_sel_view);
        tabSelView.setTabSelectListener(this);
        priceChart = findViewByIdExt(R.id.price_chart);
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        loadingView = findViewByIdExt(R.id.progress_loading);
        contentView = findViewByIdExt(R.id.ll_content);
        feedbackUpButton = findViewByIdExt(R.id.tv_feedback_up);
        feedbackUpButton.setOnClickListener(this);
        feedbackDownButton = findViewByIdExt(R.id.tv_feedback_down);
        feedbackDownButton.setOnClickListener(this);
        findViewById(R.id.iv_feedback_title_right).setOnClickListener(this);
        totalPriceText = findViewByIdExt(R.id.tv_total_price);
        totalPriceChangeText = findViewByIdExt(R.id.tv_total_price_mom);
        unitPriceText = findViewByIdExt(R.id.tv_unit_price);
        unitPriceChangeText = findViewByIdExt(R.id.tv_unit_price_mom);
        priceTrendContainer = findViewById(R.id.rl_price_trend);
        titleBarView = findViewByIdExt(R.id.title_bar);
        headerView = findViewByIdExt(R.id.header_view);
        emptyView = findViewByIdExt(R.id.layout_empty);
        emptyText = findViewByIdExt(R.id.tv_empty_text);
        // The sell button only gets a listener when the current city is flagged as selling;
        // otherwise tapping it does nothing.
        if (CityConfigCacheHelper.getInstance().isCurrentCitySelling()) {
            mTvWantSale.setOnClickListener(this);
        }
        // On KitKat and later, the title bar's top margin is set to the status bar height so the
        // bar sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((FrameLayout.LayoutParams) titleBarView.getLayoutParams()).topMargin = tintManager.getConfig().getStatusBarHeight();
        }

        // The sold list starts visible and the on-sale list hidden, matching currentTab starting
        // at the left tab.
        soldHouseContainer.setVisibility(View.VISIBLE);
        sellHouseContainer.setVisibility(View.GONE);
        pullToRefreshScrollView = findViewByIdExt(R.id.scrollview_gujia);
        MyScrollView scrollView = (MyScrollView) pullToRefreshScrollView.findViewById(R.id.scroll_base);
        // Lets the title bar change color as soon as the content scrolls.
        scrollView.setOnScrollListener(scrollListener);
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
        // Only a saved-state bundle is read. The keys id, data, name, cityId and requestInfo fill
        // the fields used by bindResult and the click handlers, and without a bundle they stay
        // null.
        if (savedInstanceState != null) {
            houseId = savedInstanceState.getString("id");
            result = (EvaluationResultBean) savedInstanceState.getSerializable("data");
            communityName = savedInstanceState.getString("name");
            cityId = savedInstanceState.getString("cityId");
            requestInfo = (EvaluationInfoRequestInfo) savedInstanceState.getSerializable("requestInfo");
        }
    }

    // 绑定估价结果
    private void bindResult(EvaluationResultBean result) {
        // A null result keeps the loading view up and skips every section below.
        showContent(result != null);
        if (result != null) {
            showPriceTrend(result.gujia_trend);
            showPriceTrendFragment(result.ershoufang_market_info);
            // The whole house-list block hides only when both lists are missing or empty. If
            // either list has items, both show methods run, and each handles its own empty input.
            if ((result.sell_houses == null || result.sell_houses.list == null || result.sell_houses.list.size() == 0) && (result.sold_houses == null || result.sold_houses.list == null || result.sold_houses.list.size() == 0)) {
                findViewById(R.id.ll_house_list).setVisibility(View.GONE);
            } else {
                showSellHouses(result.sell_houses);
                showSoldHouses(result.sold_houses);
            }

            // 房屋订阅
            if (null != result.asset) {
                // With asset data, the card and the subscribe button appear, and the card reports
                // later subscriptions back through onSubscribed.
                mCardSubscribe.setVisibility(View.VISIBLE);
                mCardSubscribe.setSubscribeType(1);
                mCardSubscribe.setEvaluationResult(result);
                mCardSubscribe.setRequestInfo(requestInfo);
                mCardSubscribe.setData(result.asset);
                mTvWantSubcribe.setVisibility(View.VISIBLE);
                mCardSubscribe.setClickListener(this);
                // is_subscribe 0 shows the orange call-to-action; any other value shows the
                // subscribed style, the same one onSubscribed applies.
                if (result.asset.getIs_subscribe() == 0) {
                    mTvWantSubcribe.setText(UIUtils.getString(R.string.want_subcribe));
                    mTvWantSubcribe.setTextColor(UIUtils.getColor(R.color.white));
                    mTvWantSubcribe.setBackgroundColor(UIUtils.getColor(R.color.common_orange));
                } else {
                    mTvWantSubcribe.setText(UIUtils.getString(R.string.has_subcribed));
                    mTvWantSubcribe.setTextColor(UIUtils.getColor(R.color.text_orange));
                    mTvWantSubcribe.setBackgroundColor(UIUtils.getColor(R.color.orange_light));
                }
            } else {
                mCardSubscribe.setVisibility(View.GONE);
                mTvWantSubcribe.setVisibility(View.GONE);
            }

            bindPrices(result);
        }
    }

    private void bindPrices(EvaluationResultBean result) {
        // The 27dp span covers every character of the formatted total except the last one, which
        // keeps its default size.
        Spannable totalModenySpan = PriceUtil.spanWanPrice(this, result.gujia_total_price);
        totalModenySpan.setSpan(new AbsoluteSizeSpan(27, true), 0, totalModenySpan.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        totalPriceText.setText(totalModenySpan);
        Spannable moneySpan = PriceUtil.spanAreaPrice(this, result.gujia_price);
        // For the unit price, the enlarged span stops three characters before the end, leaving the
        // last three characters at the default size.
        moneySpan.setSpan(new AbsoluteSizeSpan(27, true), 0, moneySpan.length() - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        unitPriceText.setText(moneySpan);

        // mom_total_price is treated as a fraction: 0.0345 becomes 3.45 after multiplying by 100
        // and rounding to two places. A negative value uses the down string with the absolute
        // value, and exactly 0 uses the no-change text.
        if (result.mom_total_price > 0) {
            totalPriceChangeText.setText(Tools.formatSpanned(getString(R.string.price_change_of_mom_up), new String[]{String.valueOf(DecimalUtil.round(result.mom_total_price * 100, 2))}));
        } else if (result.mom_total_price < 0) {
            totalPriceChangeText.setText(Tools.formatSpanned(getString(R.string.price_change_of_mom_down), new String[]{String.valueOf(DecimalUtil.round((Math.abs(result.mom_total_price * 100)), 2))}));

        } else {
            totalPriceChangeText.setText(R.string.price_no_change_of_mom);
        }

        // The unit-price change follows the same rule: for example, -0.012 shows the down string
        // with 1.2, and 0 shows the unchanged text.
        if (result.mom_price > 0) {
            unitPriceChangeText.setText(Tools.formatSpanned(getString(R.string.unit_price_change_of_mom_up), new String[]{String.valueOf(DecimalUtil.round(result.mom_price * 100, 2))}));
        } else if (result.mom_price < 0) {
            unitPriceChangeText.setText(Tools.formatSpanned(getString(R.string.unit_price_change_of_mom_down), new String[]{String.valueOf(DecimalUtil.round(Math.abs(result.mom_price * 100), 2))}));
        } else {
            unitPriceChangeText.setText(R.string.unit_price_doesnot_change);
        }
    }

    /**
     * 显示房价趋势
     */
    private void showPriceTrend(EvaluationPriceTrend priceTrend) {
        // Without trend data the whole trend block is hidden. Otherwise a single line series built
        // from price_trend is plotted against the month labels.
        if (priceTrend != null) {
            // 单价走势曲线
            MyChartData line = new MyChartData(Arrays.asList(priceTrend.price_trend), getResources()
                    .getColor(R.color.appraise_chart_line_color),
                    CombinedChart.DrawOrder.LINE, "", getString(R.string.appraise_chart_price));
            List<MyChartData> charts = new ArrayList<>();
            charts.add(line);
            priceChart.setChartData(charts, Arrays.asList(priceTrend.month), this);
            // Setting form size to 0 hides the legend's color marker next to the series label.
            priceChart.getLegend().setFormSize(0f);
        } else {
            findViewById(R.id.rl_price_trend).setVisibility(View.GONE);
        }
    }

    private void showPriceTrendFragment(HousePriceTrend trend) {
        // The fragment receives communityName, houseId and result.room_count from the fields, so
        // these must be restored before bindResult runs.
        if (null != trend) {
            HouseEvaluationPriceTrendFragment fragment = HouseEvaluationPriceTrendFragment.newInstance(
                    trend, "community", communityName, houseId, result.room_count);
            replaceFragment(R.id.fragment_container, fragment, false);
        } else {
            fragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        // The base class handles the click first; the switch then routes by view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_want_to_sale:
                // room_count falls back to 0 when no result is loaded.
                NewHostModeMainActivity.start(this, houseId, communityName, null != result ? result.room_count : 0);
                break;
            case R.id.iv_feedback_title_right:
                JsBridgeWebViewActivity.open(this, ConstHelper.getInstance().getGujiaHelpUrl());
                break;
            case R.id.tv_feedback_up:
            case R.id.tv_feedback_down:
                // Only one successful feedback per activity instance is accepted; after that,
                // further taps just show a toast.
                if (feedbackSubmitted) {
                    ToastUtil.showToast("已经提交反馈!");
                    return;
                }

                // Up maps to 1 and down to 0; updateFeedbackState uses the same mapping to pick
                // which button to restyle.
                final int feedbackType = (v.getId() == R.id.tv_feedback_up) ? 1
                        : 0;
                // The dialog shown here is dismissed inside the callback on every outcome.
                mProgressBar.show();
                // Reads result.gujia_id, so this path needs a loaded result.
                APIService.createService(NetApiService.class)
                        .getEvaluationFeedBackUrl(result.gujia_id,
                                feedbackType).enqueue(new LinkCallbackAdapter() {
                    @Override
                    public void onResponse(Object o, Response response, Throwable e) {
                        // Does the same work as HouseEvaluationResultActivity$1: errno 0 calls
                        // updateFeedbackState, other errnos toast the server error, and a null
                        // body toasts the fixed failure string.
                        handleFeedbackResponse((BaseResultDataInfo) o, response, e);
                    }

                    public void handleFeedbackResponse(BaseResultDataInfo<BaseResultDataInfo> info, Response<?> response, Throwable error) {
                        mProgressBar.dismiss();
                        if (null != info) {
                            if (info.errno == 0) {
                                updateFeedbackState(feedbackType);
                            }else {
                                ToastUtil.showToast(info.error);
                            }
                        } else {
                            ToastUtil.showToast(R.string.Feedback_submitw_fail);
                        }
                    }
                });
                break;
            case R.id.tv_view_more: {
                Bundle bund = new Bundle();
                bund.putString("cityId", cityId);
                bund.putString("id", houseId);
                // The sold tab opens the traded-house history. The on-sale tab opens the
                // community's on-sale list and also passes the community name.
                if (currentTab == leftTabIndex) {
                    goToOthers(CommunityTradedHouseHistoryActivity.class, bund);
                } else {
                    bund.putString("name", communityName);
                    goToOthers(CommunitySecondHouseListActivity.class, bund);
                }
            }
            break;
            default:
                break;
        }
    }

    @TargetApi(21)
    void updateFeedbackState(int feedbackType) {
        feedbackSubmitted = true;
        switch (feedbackType) {
            case 0:
                Drawable drawable = getResources().getDrawable(R.drawable.icon_feedback_suit_not);
                // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                // width and height are used.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ToastUtil.showToast(R.string.Feedback_submits_fail);
                feedbackDownButton.setCompoundDrawables(drawable, null, null, null);
                feedbackDownButton.setText(R.string.feedback_down_state);
                break;
            case 1:
                ToastUtil.showToast(R.string.Feedback_submitd_fail);
                drawable = getResources().getDrawable(R.drawable.icon_feedback_suit);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                feedbackUpButton.setCompoundDrawables(drawable, null, null, null);
                feedbackUpButton.setText(R.string.feedback_up_state);
                break;
            default:
                break;
        }
    }


    /**
     * Renders every on-sale item by asking the adapter for a view per position and adding it to
     * the container, after removing earlier children. A null or empty list leaves the container
     * untouched and sets no empty text.
     */
    private void showSellHouses(EvaluationResultBean.HouseListBeanList sellHouses) {
        if (sellHouses != null && sellHouses.list != null && sellHouses.list.size() > 0) {
            // has_more_data counts as true only when it is exactly 1; any other value means there
            // is nothing more.
            hasMoreSellHouses = sellHouses.has_more_data == 1;
            int len = sellHouses.list.size();
            SecondHandHouseListAdapter adapter = new SecondHandHouseListAdapter(
                    this);
            adapter.setItems(sellHouses.list);
            sellHouseContainer.removeAllViews();
            for (int i = 0; i < len; i++) {
                // A null convertView means no view is reused, so each position gets its own view.
                View v = adapter.getView(i, null, null);
                final HouseListBean bean = adapter.getItems().get(i);
                // Each row's listener captures its own bean, so a tap opens that row's house.
                v.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Bundle bund = new Bundle();
                        bund.putString("id", bean.house_code);
                        goToOthers(SecondHandHouseDetailActivity.class, bund);
                    }
                });
                sellHouseContainer.addView(v, i);
            }
        }
    }

    /**
     * Renders traded houses the same way as showSellHouses. Unlike it, this method also shows the
     * view-more button when more exist, and shows the sold empty text when the list is null or
     * empty, since the sold tab is the one visible first.
     */
    private void showSoldHouses(EvaluationResultBean.TradedHouseList soldHouses) {
        if (soldHouses != null && soldHouses.list != null && soldHouses.list.size() > 0) {
            hasMoreSoldHouses = soldHouses.has_more_data == 1;
            // The button is only turned on here, never off; the tab handlers set it either way.
            if (hasMoreSoldHouses) {
                viewMoreButton.setVisibility(View.VISIBLE);
            }
            int len = soldHouses.list.size();
            HouseSoldListAdapter adapter = new HouseSoldListAdapter(this);
            adapter.setItems(soldHouses.list);
            soldHouseContainer.removeAllViews();
            for (int i = 0; i < len; i++) {
                View v = adapter.getView(i, null, null);
                final TradedHouseDataInfo info = adapter.getItems().get(i);
                v.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (info != null) {
                            // The same literal check as HouseEvaluationResultActivity$3: a
                            // matching sign_source only toasts, and anything else, including null,
                            // opens the detail screen.
                            if ("自行签约".equalsIgnoreCase(info.sign_source)) {
                                ToastUtil.showToast(UIUtils.getString(R.string
                                        .sign_self));
                            } else {
                                Bundle bund = new Bundle();
                                bund.putString("id", info.house_code);
                                goToOthers(TradedHouseDetailActivity.class, bund);
                            }
                        }
                    }
                });
                soldHouseContainer.addView(v, i);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.empty_sold_house);
        }
    }

    @Override
    public void onLeftTabSelect(View v) {
        // Shows the sold list, then sets the view-more button from hasMoreSoldHouses and the empty
        // view from result.sold_houses. It reads result directly, so it needs a loaded result.
        currentTab = leftTabIndex;
        sellHouseContainer.setVisibility(View.GONE);
        soldHouseContainer.setVisibility(View.VISIBLE);
        if (hasMoreSoldHouses) {
            viewMoreButton.setVisibility(View.VISIBLE);
        } else {
            viewMoreButton.setVisibility(View.GONE);
        }
        if (result.sold_houses == null || result.sold_houses.list == null || result.sold_houses.list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.empty_sold_house);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightTabSelect(View v) {
        // Mirrors onLeftTabSelect for the on-sale list, using hasMoreSellHouses,
        // result.sell_houses and the on-sale empty text.
        currentTab = rightTabIndex;
        sellHouseContainer.setVisibility(View.VISIBLE);
        soldHouseContainer.setVisibility(View.GONE);
        if (hasMoreSellHouses) {
            viewMoreButton.setVisibility(View.VISIBLE);
        } else {
            viewMoreButton.setVisibility(View.GONE);
        }
        if (result.sell_houses == null || result.sell_houses.list == null || result.sell_houses.list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.empty_sell_house);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示内容
     *
     * @param show: true 显示内容 ； false 显示预加载
     */
    private void showContent(boolean show) {
        if (show) {//显示内容
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        } else {//显示预加载
            loadingView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_want_subscribe)
    void onWantSubcribeClicked() {
        // Starts the card's login-and-subscribe flow and reports an event with the evaluation id.
        // It does nothing if the card was never bound.
        if (mCardSubscribe != null) {
            mCardSubscribe.checkLoginAndSubscribe();
            DigUploadHelper.uploadReportEvent(result.gujia_id);
        }
    }

    @OnClick(R.id.btn_advice_agent)
    void onContactAgentClicked() {
        // An agent with a ucid gets the advice dialog. Any missing piece, including a null result,
        // falls back to the default agent dialog.
        if (result != null && result.agent != null && result.agent.agent_ucid != null) {
            DigUploadHelper.uploadDefaultEvent();
            AdviceAgentDialog dialog = AdviceAgentDialog.newInstance(result.agent, null,
                    UIUtils.getString(R.string.logger_101014_advice_agent), UIUtils.getString(R.string.pop_advice_agent_dialog_nocommunityName));
            dialog.show(getFragmentManager(), "host_contact_agent_dialog_tag");
        } else {
            DefaultAgentDialog dialog = DefaultAgentDialog.newInstance();
            dialog.show(getFragmentManager(), "default_agent_dialog_tag");
        }
    }

    /**
     * Behaves like HouseEvaluationResultActivity$4: the title bar and status bar take title_bar_bg
     * once the offset is above 0, and turn transparent at 0 or below.
     */
    private final MyScrollView.OnScrollListener scrollListener = new MyScrollView.OnScrollListener() {
        @Override
        public void onTouch(MotionEvent ev) {
        }

        @Override
        public void onScroll(int l) {
            if (l > 0) {
                tintManager.setStatusBarTintResource(R.color.title_bar_bg);
                titleBarView.setBackgroundColor(getResources().getColor(R.color.title_bar_bg));
            } else {
                tintManager.setStatusBarTintColor(0);
                titleBarView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void onScrollStop(int l) {

        }
    };

    @Override
    protected void onDestroy() {
        // The card is refreshed before the base class tears down the activity.
        if (mCardSubscribe != null) {
            mCardSubscribe.refresh();
        }
        super.onDestroy();
    }


    @Override
    public void onSubscribed() {
        // Called back by the card after a subscribe. It applies the same subscribed style
        // bindResult uses when is_subscribe is not 0.
        mTvWantSubcribe.setText(UIUtils.getString(R.string.has_subcribed));
        mTvWantSubcribe.setTextColor(UIUtils.getColor(R.color.text_orange));
        mTvWantSubcribe.setBackgroundColor(UIUtils.getColor(R.color.orange_light));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 205 returning while the user is logged in resumes the subscription through
        // the card. Other codes, a logged-out user or an unbound card do nothing here.
        if (requestCode == 205 && MyApplication.getInstance().isLogin() && mCardSubscribe != null) {
            mCardSubscribe.subscribe();
        }
    }

    private View createDivider() {
        // Builds a blank full-width view 12dp high; dip2px converts that height to pixels for this
        // screen.
        View divider = new View(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(this, 12));
        divider.setLayoutParams(lp);
        return divider;
    }

    private void trackPageView() {
        // Tags the sell button with a fixed analytics view id. mTvWantSale must already be bound,
        // which onCreate ensures by calling this after ButterKnife.bind.
        LJAnalyticsUtils.setViewId(mTvWantSale, "woyaomaifang");
    }

}
