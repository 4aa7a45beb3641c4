/*
 * Shows the top of a house evaluation result: title, estimated price, change and trend, an
 * optional traditional-evaluation row, a subscribe panel and two rating tags. setData needs
 * initViews to have bound the views, and it keeps the result, progress bar and subscribe listener.
 * Tag clicks go through submitFeedback to a network request, and its callback,
 * EvaluationResultHeaderCard$1, hides the progress and calls showFeedbackResult on success.
 * Subscribe outcomes return through onSubscribeSuccess or onSubscribeError.
 */
package com.torneza.android.houseevaluation.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.asset.contract.SubscribeAssetContract;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.houseevaluation.HouseEvaluationFormActivity;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean$AssetBean;
import com.torneza.android.houseevaluation.presenter.SubcribeAssetClickListener;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CustomDialog;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyProgressBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

public class EvaluationResultHeaderCard extends BaseCard implements SubscribeAssetContract.View {

    /**
     * First argument passed to HouseEvaluationFormActivity.createIntent when the
     * traditional-evaluation row is clicked.
     */
    private static final String EVAL_TYPE = "1";

    @Bind(R.id.tv_house_title)
    TextView mHouseTitle;

    @Bind(R.id.tv_estate_price)
    TextView mHousePrice;

    @Bind(R.id.tv_price_difference)
    TextView mChangePrice;

    @Bind(R.id.tv_house_trend_loose)
    TextView mChangePriceDesc;

    @Bind(R.id.tv_not_good)
    TextView mNotGoodTag;

    @Bind(R.id.tv_very_good)
    TextView mGoodTag;

    @Bind(R.id.lyt_tradition_eval)
    LinearLayout mTradtionalLyt;

    @Bind(R.id.tv_tradition_eval)
    TextView mTraditionalDesc;

    @Bind(R.id.tv_subcribe_btn)
    TextView mSubcribeBtn;

    @Bind(R.id.tv_subcribe_line)
    TextView mSubcribeTv;

    @Bind(R.id.tv_prompt_line)
    TextView mSubcribePromptTv;

    @Bind(R.id.rl_subcribe)
    RelativeLayout mSubcribeCard;

    /**
     * This is null until setData gets a result, and the rating and tip click handlers check it
     * before doing anything.
     */
    private EvalHouseResultBean evalResult;

    /**
     * It is stored only when the result carries an asset, and the subscribe callbacks write the
     * status into it, so they need that to have happened first.
     */
    private EvalHouseResultBean$AssetBean assetBean;

    private SubcribeAssetClickListener clickListener;

    /**
     * This may be null, and showProgress and hideProgress then do nothing.
     */
    private MyProgressBar progressBar;

    /**
     * This becomes true only in showFeedbackResult, after the server has accepted a rating; from
     * then on submitFeedback only shows a toast.
     */
    private boolean feedbackSent = false;

    public EvaluationResultHeaderCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    public EvaluationResultHeaderCard(Context context, @NonNull ViewGroup parent, boolean attachToRoot) {
        super(context, parent, attachToRoot);
    }

    /**
     * A null result changes nothing, not even the stored progress bar or listener.
     */
    public void setData(EvalHouseResultBean evalResult, MyProgressBar progressBar, SubcribeAssetClickListener clickListener) {
        if (evalResult != null) {
            this.evalResult = evalResult;
            this.progressBar = progressBar;
            this.clickListener = clickListener;
            mHouseTitle.setText(evalResult.getHouseTitle());
            mHousePrice.setText(evalResult.getGujiaTotalPrice());
            mChangePrice.setText(evalResult.getChangedPrice());
            mChangePriceDesc.setText(evalResult.getTrend());
            updateTraditionalDesc();
            updateSubscribeCard(this.evalResult.getAsset());
        }
    }

    /**
     * The title and prompt are set before the button, because a subscribed status without button
     * text replaces them. For example, an empty btnText with status 1 shows has_subcribed and both
     * has_subcribed_prompt strings.
     */
    private void updateSubscribeCard(EvalHouseResultBean$AssetBean assetBean) {
        if(assetBean != null){
            mSubcribeCard.setVisibility(View.VISIBLE);
            this.assetBean = assetBean;
            mSubcribeTv.setText(assetBean.getTitle());
            mSubcribePromptTv.setText(assetBean.getPrompt());
            if(!TextUtils.isEmpty(assetBean.getBtnText())){
                mSubcribeBtn.setText(assetBean.getBtnText());
            }else {
                updateSubscribeButton(assetBean.getSubscribeStatus());
            }
        }else {
            mSubcribeCard.setVisibility(View.GONE);
        }
    }

    /**
     * Status 0 sets only the button text, while any other value also rewrites the title and prompt
     * lines. The null check skips all of this before binding.
     */
    private void updateSubscribeButton(int isSubcribed) {
        if (mSubcribeBtn != null){
            if(isSubcribed == 0){
                mSubcribeBtn.setText(UIUtils.getString(R.string.subcribe_asset_eval));
            }else {
                mSubcribeBtn.setText(R.string.has_subcribed);
                mSubcribeTv.setText(R.string.has_subcribed_prompt_title);
                mSubcribePromptTv.setText(R.string.has_subcribed_prompt_hint);
            }
        }
    }

    /**
     * The row is shown only when the result has a non-empty description; otherwise it is set to
     * GONE and takes no space.
     */
    private void updateTraditionalDesc(){
        if(evalResult != null && !TextUtils.isEmpty(evalResult.getDesc())){
            mTradtionalLyt.setVisibility(View.VISIBLE);
            mTraditionalDesc.setText(evalResult.getDesc());
        }else {
            mTradtionalLyt.setVisibility(View.GONE);
        }
    }

    /**
     * The rating comes from the view passed in: tv_very_good gives 1, and any other view, such as
     * the not-good tag, gives 0. The same value goes to both the request and its callback, so the
     * callback marks the tag that was actually rated.
     */
    private void submitFeedback(View view) {
        if(feedbackSent){
            ToastUtil.showToast(R.string.no_need_feedback);
            return;
        }

        boolean isGood = false;
        if (view.getId() == R.id.tv_very_good) {
            isGood = true;
        }

        // The progress shown here is hidden again in the callback's handleResponse.
        showProgress();

        APIService.createService(NetApiService.class).getEvaluationFeedBackUrl(evalResult.getGujiaId(), isGood ? 1 : 0).enqueue(new EvaluationResultHeaderCard$1(this, isGood ? 1 : 0));
    }

    /**
     * Value 0 gives the not-good tag the icon_rating_true drawable and 1 gives the good tag
     * ic_evaluation_perfect, each with a toast; any other value only sets feedbackSent.
     */
    final void showFeedbackResult(int feedbackResulte){
        feedbackSent = true;
        switch (feedbackResulte){
            case 0:
                Drawable notGoodTag = getContext().getResources().getDrawable(R.drawable.icon_rating_true);
                // setCompoundDrawables draws using the bounds already set on the drawable, so its
                // minimum size is applied here.
                notGoodTag.setBounds(0, 0, notGoodTag.getMinimumWidth(), notGoodTag.getMinimumHeight());
                ToastUtil.showToast(R.string.feedback_submit_true);
                mNotGoodTag.setCompoundDrawables(notGoodTag, null, null, null);
                break;
            case 1:
                ToastUtil.showToast(R.string.feedback_submit_false);
                Drawable goodTag = getContext().getResources().getDrawable(R.drawable.ic_evaluation_perfect);
                goodTag.setBounds(0, 0, goodTag.getMinimumWidth(), goodTag.getMinimumHeight());
                mGoodTag.setCompoundDrawables(goodTag, null, null, null);
                break;
        }
    }

    private void showProgress() {
        if (progressBar != null) {
            progressBar.show();
        }
    }

    final void hideProgress() {
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    @Override
    protected void initViews(View mainContent) {
        // The fields are null until this bind, so the analytics id must be set after it.
        ButterKnife.bind(this, mainContent);
        AnalyticsUtils.setViewId(mSubcribeBtn, "dingyue");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_evaluation_result_header;
    }

    @OnClick(R.id.tv_not_good)
    void onClickNotGood() {
        if (evalResult != null) {
            submitFeedback(mNotGoodTag);
        }
    }

    @OnClick(R.id.tv_very_good)
    void onClickGood() {
        if (evalResult != null) {
            submitFeedback(mGoodTag);
        }
    }

    @OnClick(R.id.tv_house_trend_tip)
    void onClickEvalTips() {
        if (evalResult != null) {
            // Clicks before setData do nothing. The dialog gets the deviation text and a close
            // label, and that label's listener, EvaluationResultHeaderCard$2, dismisses the
            // dialog.
            CustomDialog dialog = DialogUtil.createDialog(getContext(), null, evalResult.getDeviation(), UIUtils.getString(R.string.close), new EvaluationResultHeaderCard$2(this));
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @OnClick(R.id.lyt_tradition_eval)
    void onClickTraditionalEval(){
        // EVAL_TYPE and three empty strings are passed to createIntent, and this runs even before
        // setData.
        getContext().startActivity(HouseEvaluationFormActivity.createIntent(getContext(),EVAL_TYPE,"","",""));
    }

    @OnClick(R.id.tv_subcribe_btn)
    void onClickSubcribeEval() {
        if (clickListener != null){
            clickListener.onSubscribeAssetClick();
        }
    }

    @Override
    public void onSubscribeSuccess(SubscribeResponse response) {
        // Status 1 makes the button read has_subcribed, even where btnText had replaced its text.
        assetBean.setSubscribeStatus(1);
        updateSubscribeButton(assetBean.getSubscribeStatus());
    }

    @Override
    public void onSubscribeError(int errorCode) {
        // Error 20104 is treated like success, and other codes leave the panel as it is.
        if (errorCode == 20104){
            assetBean.setSubscribeStatus(1);
            updateSubscribeButton(assetBean.getSubscribeStatus());
        }
    }
}
