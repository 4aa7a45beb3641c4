/*
 * Fills a detail card with a house's deal data: a grid from the current-deal review, an evaluation
 * row with a trend arrow, and a history list that collapses to three rows. setData is the entry
 * point and must come after initViews, which binds the view fields it writes to. setData calls
 * showReview and then showHistory, and showHistory calls showGujia and then showHistoryList. The
 * order matters because each step sets a flag (hasReview, hasGujia) that the next step reads to
 * decide whether to show the divider above its own section. Tapping the history block sends the
 * evaluation parameters to the network service under the caller's progress bar, and a successful
 * reply opens the evaluation result screen with community data taken from basicInfo.
 */
package com.torneza.android.tradedhouse.view.card;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.houseevaluation.HouseEvaluationResultActivity;
import com.torneza.android.tradedhouse.model.DealInfoBean;
import com.torneza.android.tradedhouse.view.adapter.CurrentDealInfoAdapter;
import com.torneza.android.tradedhouse.view.adapter.HistoryDealInfoAdapter;
import com.torneza.bean.EvaluationInfoRequestInfo;
import com.torneza.bean.EvaluationResultBean;
import com.torneza.middlewarelibrary.bean.BasicInfoBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CustomDialog;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyGridView;
import com.torneza.view.NoScrollListView;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class DealInfoView extends BaseCard {
    /**
     * These are compared against the bean's trend value; any value other than these three matches
     * no switch case and leaves the arrow image as the layout set it.
     */
    private static final int TREND_UP = 1;
    private static final int TREND_DOWN = -1;
    private static final int TREND_FLAT = 0;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_current_deal_info)
    TextView mTvCurrentDealInfo;
    @Bind(R.id.gv_houseInfo)
    MyGridView mGvHouseInfo;
    @Bind(R.id.ll_current_deal)
    LinearLayout mLlCurrentDeal;
    @Bind(R.id.tv_histroyDealInfo_title)
    TextView mTvHistoryDealInfoTitle;
    @Bind(R.id.tv_current_evaluate_title)
    TextView mTvCurrentEvaluateTitle;
    @Bind(R.id.tv_current_evaluate_price)
    TextView mTvCurrentEvaluatePrice;
    @Bind(R.id.tv_current_evaluate_change)
    TextView mTvCurrentEvaluateChange;
    @Bind(R.id.iv_current_evaluate)
    ImageView mIvCurrentEvaluate;
    @Bind(R.id.rl_current_evaluate)
    RelativeLayout mRlCurrentEvaluate;
    @Bind(R.id.ll_history_deal)
    LinearLayout mLlHistoryDeal;
    @Bind(R.id.lv_currentTradeHistory)
    NoScrollListView mLvCurrentTradeHistory;
    @Bind(R.id.v_history_divider)
    View mHistoryDivider;
    @Bind(R.id.iv_evaluate_trend)
    ImageView mIvEvaluateTrend;
    @Bind(R.id.tv_see_more_history_info)
    TextView mTvSeeMoreHistoryInfo;
    @Bind(R.id.ll_history_list)
    LinearLayout mLlHistoryList;
    @Bind(R.id.v_history_list_divider)
    View mHistoryListDivider;

    /**
     * Stored by setData and read only later, when a successful evaluation reply opens the result
     * screen.
     */
    private BasicInfoBean basicInfo;
    /**
     * Supplied by the caller through setData; shown when an evaluation request starts and
     * dismissed in its callback.
     */
    MyProgressBar progressBar;
    /**
     * Whether the history list currently shows every entry; it starts false and is flipped by each
     * tap on the see-more text.
     */
    boolean expanded;
    HistoryDealInfoAdapter historyAdapter;
    /**
     * Set by showReview and showGujia so that later sections know whether a section above them is
     * shown and needs a divider.
     */
    private boolean hasReview;
    private boolean hasGujia;

    public DealInfoView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_deal_info;
    }

    @Override
    protected void initViews(View view) {
        // Must run before any field is used, because every view field is null until it is bound
        // here.
        ButterKnife.bind(this, view);

        LJAnalyticsUtils.setViewId(mTvSeeMoreHistoryInfo, "gengduolishichengjiao");
        LJAnalyticsUtils.setViewId(mLlHistoryDeal, "dangqiangujia");
    }

    /**
     * With a null info nothing is filled and no section is hidden, but the bar and basicInfo are
     * still kept.
     */
    public void setData(BasicInfoBean basicInfo, MyProgressBar progressBar, DealInfoBean info) {
        this.basicInfo = basicInfo;
        this.progressBar = progressBar;
        if (info != null) {
            mTvTitle.setText(info.getName());
            showReview(info.getReview());
            showHistory(info.getHistory());
        }
    }

    /**
     * A null review hides the whole current-deal block; otherwise its list goes to a fresh grid
     * adapter.
     */
    private void showReview(DealInfoBean.ReviewBean reviewBean) {
        if (reviewBean != null) {
            mTvCurrentDealInfo.setText(reviewBean.getName());
            CurrentDealInfoAdapter adapter = new CurrentDealInfoAdapter(getContext());
            adapter.setItems(reviewBean.getList());
            mGvHouseInfo.setAdapter(adapter);
            hasReview = true;
        } else {
            mLlCurrentDeal.setVisibility(View.GONE);
            hasReview = false;
        }
    }

    /**
     * A null history hides the whole history block, so the evaluation row and the list both
     * disappear with it.
     */
    private void showHistory(DealInfoBean.HistoryBean historyBean) {
        if (historyBean != null) {
            //当期估价
            mTvHistoryDealInfoTitle.setText(historyBean.getName());
            // Has to come before showHistoryList, which reads the hasGujia flag set here.
            showGujia(historyBean.getGujia());
            //成交列表
            showHistoryList(historyBean.getList());
        } else {
            //隐藏历史成交
            mLlHistoryDeal.setVisibility(View.GONE);
        }
    }

    /**
     * The bean is final because the click listener below reads its params when the user taps, not
     * when the card is filled.
     */
    private void showGujia(final DealInfoBean.HistoryBean.GujiaBean gujiaBean) {
        if (gujiaBean != null) {
            mTvCurrentEvaluateTitle.setText(gujiaBean.getName());
            mTvCurrentEvaluatePrice.setText(gujiaBean.getPrice());
            mTvCurrentEvaluateChange.setText(gujiaBean.getDesc());

            // For example, a trend of -1 shows the down arrow, 0 hides the arrow, and 1 shows the
            // up arrow.
            switch (gujiaBean.getTrend()) {
                case TREND_DOWN:
                    mIvEvaluateTrend.setImageDrawable(UIUtils.getDrawable(R.drawable.arrow_down));
                    break;
                case TREND_FLAT:
                    mIvEvaluateTrend.setVisibility(View.GONE);
                    break;
                case TREND_UP:
                    mIvEvaluateTrend.setImageDrawable(UIUtils.getDrawable(R.drawable.arrow_up));
                    break;
            }

            // The listener goes on the whole history block rather than only the evaluation row, so
            // a tap anywhere in it starts the request.
            mLlHistoryDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestEvaluation(gujiaBean.getParams());
                }
            });

            // The divider separates this row from the review grid, so it is shown only when
            // showReview drew a review.
            if (hasReview) {
                mHistoryDivider.setVisibility(View.VISIBLE);
            } else {
                mHistoryDivider.setVisibility(View.GONE);
            }
            hasGujia = true;
        } else {
            // Only the evaluation row is hidden here; the history list below can still appear,
            // without its divider.
            mRlCurrentEvaluate.setVisibility(View.GONE);
            hasGujia = false;
        }
    }

    private void showHistoryList(final List<DealInfoBean.HistoryBean.DealHistoryListBean> list) {
        // A null or empty list hides the list container and leaves the see-more text without a
        // listener.
        if (CollectionUtils.isNotEmpty(list)) {
            historyAdapter = new HistoryDealInfoAdapter(getContext());
            mLvCurrentTradeHistory.setAdapter(historyAdapter);
            // With 3 or fewer entries all of them are shown and the see-more text is hidden. With
            // 5 entries the first 3 are shown and the text stays visible to expand the list.
            if (list.size() <= 3) {
                historyAdapter.setItems(list);
                mTvSeeMoreHistoryInfo.setVisibility(View.GONE);
            } else {
                // subList(0, 3) is a view of the same list the click listener captures, so a
                // collapsed list and an expanded one always come from the same entries.
                historyAdapter.setItems(list.subList(0, 3));
                // toggles between the first three entries and the full list
                mTvSeeMoreHistoryInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With 5 entries, the first tap shows all 5 and changes the text to the
                        // close label, and the next tap goes back to 3 and the see-more label.
                        if (!expanded) {
                            historyAdapter.setItems(list);
                            mTvSeeMoreHistoryInfo.setText(UIUtils.getString(R.string.close_house_list));
                            expanded = true;
                        } else {
                            historyAdapter.setItems(list.subList(0, 3));
                            mTvSeeMoreHistoryInfo.setText(UIUtils.getString(R.string.see_more_house));
                            expanded = false;
                        }
                    }
                });

            }

            // The divider above the list is shown only when an evaluation row sits above it.
            if (hasGujia) {
                mHistoryListDivider.setVisibility(View.VISIBLE);
            } else {
                mHistoryListDivider.setVisibility(View.GONE);
            }
        } else {
            mLlHistoryList.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the request to a string map, reports it to statistics, then shows the progress bar
     * before the call is queued. That relies on setData having supplied a non-null bar.
     */
    private void requestEvaluation(final EvaluationInfoRequestInfo requestInfo) {
        Map<String, String> requestMap = RequestMapGenrateUtil.toRequestMap(requestInfo);
        DigUploadHelper.uploadMapEvent(requestMap);
        progressBar.show();
        NetApiService apiService = APIService.createService(NetApiService.class);
        apiService.getEvaluationResultUrl(requestMap).enqueue(
                new LinkCallbackAdapter<BaseResultDataInfo<EvaluationResultBean>>() {

                    @Override
                    public void onResponse(BaseResultDataInfo<EvaluationResultBean> response, Response<?> rawResponse, Throwable t) {
                        // Dismissed before any branch, so each path through this callback hides
                        // the bar.
                        progressBar.dismiss();
                        if (response != null) {
                            // errno 0 means success, and any other value shows the error toast. A
                            // success with null data only dismisses the bar and shows nothing.
                            if (response.errno == 0) {
                                if (response.data != null) {
                                    openEvaluationResult(requestInfo, response.data);
                                }
                            } else {
                                ToastUtil.showToast(R.string.error_request_evaluation_msg);
                            }
                        } else {
                            ToastUtil.showToast(R.string.error_request_evaluation_msg);
                        }
                    }
                });
    }

    /**
     * The community id comes from the request, while the name and city id come from the basicInfo
     * kept by setData; the result screen reads them under the keys used here.
     */
    private void openEvaluationResult(EvaluationInfoRequestInfo request, EvaluationResultBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("id", request.community_id);
        bundle.putString("name", basicInfo.getCommunity_name());
        bundle.putString("cityId", basicInfo.getCity_id());
        bundle.putSerializable("data", data);
        bundle.putSerializable("requestInfo", request);
        startActivityWithData(HouseEvaluationResultActivity.class, bundle);
    }

    /**
     * Shows an explanation of the current evaluation in a cancelable dialog; the binder calls this
     * through a debouncing click listener on the evaluate title.
     */
    @OnClick(R.id.tv_current_evaluate_title)
    void onClickFrameTips() {
        CustomDialog dialog = DialogUtil.createDialog(getContext(), null,
                UIUtils.getString(R.string.current_evaluate_describe), UIUtils.getString(R.string.i_see), null);
        dialog.setCancelable(true);
        dialog.show();
    }


}
