/*
 * A card that shows a subscription title, a subtitle and a subscribe button, and sends
 * subscription requests through a SubscribeAssetPresenter that it creates in bindViews. setData
 * draws the button as subscribed or not. Callers set subscribeType and then either houseId or
 * requestInfo and evaluationResult, and subscribe() uses these to choose which presenter call to
 * make. The presenter reports back through onSubscribeSuccess or onSubscribeError. Both post an
 * AssetListChangedEvent, turn the button green and tell the optional clickListener. A success also
 * opens a dialog that links to the new asset.
 */
package com.torneza.android.asset.card;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.asset.activity.AssetHomeDetailActivity;
import com.torneza.android.asset.contract.SubscribeAssetContract;
import com.torneza.android.asset.model.AssetListChangedEvent;
import com.torneza.android.asset.model.SubscribeCardModel;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.android.asset.presenter.SubscribeAssetPresenter;
import com.torneza.android.common.detail.activity.MoreHouseInfoActivity;
import com.torneza.android.common.detail.model.MoreInfoBean;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.EvaluationInfoRequestInfo;
import com.torneza.bean.EvaluationResultBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubscribeEntryCard extends BaseViewCard<SubscribeCardModel> implements SubscribeAssetContract.View {
    private SubscribeAssetPresenter presenter;

    @Bind(R.id.iv_question)
    ImageView mIvQuestion;
    @Bind(R.id.tv_subcribe)
    TextView mTvSubcribe;
    @Bind(R.id.tv_house_owner)
    TextView mTvHouseOwner;
    @Bind(R.id.tv_house_price_trend_by_time)
    TextView mTvHousePriceTrendByTime;
    /**
     * Holds the model passed to setData. It stays null until then, and checkLoginAndSubscribe
     * treats a null model the same as already subscribed.
     */
    private SubscribeCardModel subscribeModel;
    /**
     * Sent to the presenter only when subscribeType is 1.
     */
    private EvaluationInfoRequestInfo requestInfo;
    /**
     * Sent to the presenter when subscribeType is 2, and also reported as the statistics source in
     * that case.
     */
    private String houseId;

    /**
     * 2: subscribe by house id, 1: subscribe with the evaluation request info
     */
    private int subscribeType;

    /**
     * Used only to read gujia_id for the statistics upload when subscribeType is 1.
     */
    private EvaluationResultBean evaluationResult;

    /**
     * Optional, so both subscribe callbacks check it for null before calling onSubscribed.
     */
    private SubscribeEntryCard$SubcribeClickListener clickListener;

    public void setClickListener(SubscribeEntryCard$SubcribeClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Instantiates a new View.
     *
     * @param context The Context the View is running in, through which it can access the current theme, resources, etc.
     */
    public SubscribeEntryCard(Context context) {
        super(context);
    }

    /**
     * Instantiates a new View.
     *
     * @param context The Context the View is running in, through which it can access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public SubscribeEntryCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new View.
     *
     * @param context  The Context the View is running in, through which it can access the current theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style resource that supplies default values for
     */
    public SubscribeEntryCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void bindViews(View convertView) {
        // The bound fields and the presenter are set here, so setData, subscribe and refresh must
        // not run before bindViews.
        ButterKnife.bind(this);
        presenter = new SubscribeAssetPresenter(this);
    }

    public void refresh() {
        // Only detaches the presenter; no data is reloaded here.
        presenter.detach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_subscribe_entry;
    }

    @Override
    public void setData(SubscribeCardModel model) {
        this.subscribeModel = model;
        // An empty title or subtitle leaves the text that is already in the view.
        if (!TextUtils.isEmpty(subscribeModel.getTitle())) {
            mTvHouseOwner.setText(subscribeModel.getTitle());
        }
        if (!TextUtils.isEmpty(subscribeModel.getSub_title())) {
            mTvHousePriceTrendByTime.setText(subscribeModel.getSub_title());
        }
        // Only the value 0 counts as not subscribed; any other value, such as 1, shows the
        // subscribed text in green.
        if (subscribeModel.getIs_subscribe() == 0) {
            mTvSubcribe.setText(UIUtils.getString(R.string.subcribe));
            mTvSubcribe.setTextColor(UIUtils.getColor(R.color.color_orange));
        } else {
            mTvSubcribe.setText(UIUtils.getString(R.string.subcribed));
            mTvSubcribe.setTextColor(UIUtils.getColor(R.color.color_green));
        }
    }

    @OnClick(R.id.tv_subcribe)
    void onSubcribeClicked() {
        // The statistics upload below runs on every click, whether a subscribe request was sent, a
        // login screen opened or an already-subscribed toast shown.
        checkLoginAndSubscribe();
        // The source stays null if subscribeType is neither 1 nor 2, or if it is 1 and
        // evaluationResult is null. For example, type 0 uploads null.
        String subscribeSource = null;
        if (subscribeType == 2) {
            subscribeSource = houseId;
        } else if (subscribeType == 1 && evaluationResult != null) {
            subscribeSource = evaluationResult.gujia_id;
        }

        DigUploadHelper.uploadReportEvent(subscribeSource);
    }

    public void checkLoginAndSubscribe() {
        // A null model or an is_subscribe value other than 0 only shows the already-subscribed
        // toast.
        if (subscribeModel != null && subscribeModel.getIs_subscribe() == 0) {
            // A logged-out user is sent to the login screen for a result. This method does not
            // resume the subscription afterwards.
            if (!MyApplication.getInstance().isLogin()) {
                ((BaseActivity) getContext()).goToOthersForResult(UserLoginActivity.class, null, LOGIN_REQUEST_CODE);
            } else {
                subscribe();
            }
        } else {
            ToastUtil.showToast(UIUtils.getString(R.string.has_subcribed));
        }
    }

    @OnClick(R.id.iv_question)
    void onQuestionClicked() {
        // The explanation list comes from a bundled JSON asset. The info screen opens only if the
        // list has at least one entry.
        List<MoreInfoBean> informationBeans = DataUtil.listFromAsset(MoreInfoBean.class, "why_subcribe.json");
        if (CollectionUtils.isNotEmpty(informationBeans)) {
            MoreHouseInfoActivity.start((BaseActivity) getContext(), UIUtils.getString(R.string.why_subcribe), informationBeans);
        }
    }

    /**
     * Request code passed with the login launch, so the hosting activity can recognise the login
     * result.
     */
    public static final int LOGIN_REQUEST_CODE = 205;

    /**
     * Any subscribeType other than 1 or 2 sends no request.
     */
    public void subscribe() {
        if (subscribeType == 2) {
            presenter.subscribeOtherAsset(houseId, subscribeType);
        } else if (subscribeType == 1) {
            presenter.subscribeFromEvaluation(requestInfo, subscribeType);
        }
    }

    /**
     * The first listener only dismisses the dialog. The second also opens the asset detail screen
     * for assetId.
     */
    private void showSubscribeDialog(final String assetId) {
        DialogUtil.createDialog(getContext(), UIUtils.getString(R.string.title_subscribe_success),
                UIUtils.getString(R.string.alert_dont_modify_subcribe),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                UIUtils.getString(R.string.i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AssetHomeDetailActivity.launch(getContext(), assetId);
                    }
                }).show();
    }

    public void setRequestInfo(EvaluationInfoRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public void setEvaluationResult(EvaluationResultBean evaluationResult) {
        this.evaluationResult = evaluationResult;
    }

    @Override
    public void onSubscribeSuccess(SubscribeResponse subscribeResponse) {
        // Posted before the view checks, so asset lists are told to reload even when this card has
        // already been unbound.
        EventBus.getDefault().post(new AssetListChangedEvent());

        // When the button has been unbound, the model flag stays unchanged and the listener is not
        // called. The dialog below is still shown.
        if (mTvSubcribe != null) {
            mTvSubcribe.setTextColor(UIUtils.getColor(R.color.color_green));
            mTvSubcribe.setText(UIUtils.getString(R.string.subcribed));
            subscribeModel.setIs_subscribe(1);
            if (clickListener != null) {
                clickListener.onSubscribed();
            }
        }

        showSubscribeDialog(subscribeResponse.getAsset_id());
    }

    @Override
    public void onSubscribeError(int code) {
        // this error code is treated as already subscribed
        if (code == 20104) {
            // Handled the same way as a success, except that no dialog opens, because there is no
            // new asset id.
            EventBus.getDefault().post(new AssetListChangedEvent());

            if (mTvSubcribe != null) {
                mTvSubcribe.setTextColor(UIUtils.getColor(R.color.color_green));
                mTvSubcribe.setText(UIUtils.getString(R.string.subcribed));
            }
            // Unlike the success path, the flag and the listener are updated even when the button
            // view is null.
            subscribeModel.setIs_subscribe(1);
            if (clickListener != null) {
                clickListener.onSubscribed();
            }
        }
        // The error toast appears for every code, including the one treated as already subscribed.
        ToastUtil.showErrorCode(code);
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }


    /**
     * Only the values 1 and 2 lead to a request in subscribe().
     */
    public void setSubscribeType(int subscribeType) {
        this.subscribeType = subscribeType;
    }
}
