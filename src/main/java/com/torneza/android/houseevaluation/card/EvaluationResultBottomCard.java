/*
 * Shows the subscribe row and the sell-house entry beneath a house evaluation result. setData must
 * run after initViews has bound the views. It stores the location values used by onClickSellHouse
 * and, when an asset bean is present, the subscribe status and listener. Subscribe clicks go to
 * that listener, and the outcome comes back through onSubscribeSuccess or onSubscribeError, which
 * set the stored status to 1 and redraw the text and icon.
 */
package com.torneza.android.houseevaluation.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.asset.contract.SubscribeAssetContract;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.NewHostModeMainActivity;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean;
import com.torneza.android.houseevaluation.bean.EvalHouseResultBean$AssetBean;
import com.torneza.android.houseevaluation.presenter.SubcribeAssetClickListener;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

public class EvaluationResultBottomCard extends BaseCard implements SubscribeAssetContract.View {


    @Bind(R.id.iv_subcribe_eval)
    ImageView mIvSubcribeEval;

    @Bind(R.id.tv_subcribe_eval)
    TextView mTvSubcribeEval;

    @Bind(R.id.lyt_subcribe)
    LinearLayout mLytSubcribe;

    @Bind(R.id.view_sell_house)
    View mSellHouse;

    @Bind(R.id.bottom_divider)
    View mBottomDivider;

    /**
     * This is set only by setData with a non-null bean, and the subscribe callbacks write the
     * status into it, so they depend on that call having happened.
     */
    private EvalHouseResultBean$AssetBean assetBean;

    private SubcribeAssetClickListener clickListener;

    private String cityId;
    private String districtId;
    private String houseArea;

    public EvaluationResultBottomCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    public EvaluationResultBottomCard(Context context, @NonNull ViewGroup parent, boolean attachToRoot) {
        super(context, parent, attachToRoot);
    }

    /**
     * The three location strings are stored in every case. A null assetBean hides the subscribe
     * row and its divider and leaves any earlier bean and listener in place.
     */
    public void setData(EvalHouseResultBean$AssetBean assetBean, String cityId, String districtId, String houseArea, SubcribeAssetClickListener clickListener){
        this.cityId = cityId;
        this.districtId = districtId;
        this.houseArea = houseArea;
        if (assetBean != null){
            this.assetBean = assetBean;
            mLytSubcribe.setVisibility(View.VISIBLE);
            mBottomDivider.setVisibility(View.VISIBLE);
            this.clickListener = clickListener;
            updateSubscribeText(assetBean.getSubscribeStatus());
        }else {
            mLytSubcribe.setVisibility(View.GONE);
            mBottomDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Status 0 shows the subscribe prompt with the purple envelope, and any other value, for
     * example 1 after subscribing, shows the view text with the gray icon. Nothing happens while
     * the views are still unbound and null.
     */
    private void updateSubscribeText(int isSubcribed){
        if (mTvSubcribeEval != null){
            if(isSubcribed == 0){
                mTvSubcribeEval.setText(UIUtils.getString(R.string.subcribe_asset_eval));
                mIvSubcribeEval.setImageResource(R.drawable.ic_purple_envelop);
            }else {
                mTvSubcribeEval.setText(UIUtils.getString(R.string.view_asset_eval));
                mIvSubcribeEval.setImageResource(R.drawable.ic_gray_recovery);
            }
        }
    }

    @Override
    protected void initViews(View mainContent) {
        // The fields stay null until this bind, so the analytics ids must be set after it.
        ButterKnife.bind(this, mainContent);
        AnalyticsUtils.setViewId(mLytSubcribe, "dingyueguzhi");
        LJAnalyticsUtils.setViewId(mSellHouse, "chushoufangyuan");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_evaluation_result_bottom;
    }

    @OnClick(R.id.view_sell_house)
    void onClickSellHouse(){
        // Without both a city id and a district id, only the activity class is passed to
        // startActivity2; otherwise all three location values go to NewHostModeMainActivity.start.
        if(TextUtils.isEmpty(cityId) || TextUtils.isEmpty(districtId)){
            startActivity2(NewHostModeMainActivity.class);
        }else {
            // For example, houseArea "90" that passes Tools.isNumeric gives 90, and text it
            // rejects gives 0.
            int area = Tools.isNumeric(houseArea) ? Integer.valueOf(houseArea) : 0;
            NewHostModeMainActivity.start(getContext(),cityId,districtId,area);
        }
    }

    @OnClick(R.id.lyt_subcribe)
    void onClickSubcribeEval(){
        // Until setData has stored a listener, clicks do nothing.
        if (clickListener != null){
            clickListener.onSubscribeAssetClick();
        }
    }

    @Override
    public void onSubscribeSuccess(SubscribeResponse response) {
        assetBean.setSubscribeStatus(1);
        updateSubscribeText(assetBean.getSubscribeStatus());
    }

    @Override
    public void onSubscribeError(int errorCode) {
        // Error code 20104 is handled like success and marks the asset as subscribed; every other
        // code leaves the display unchanged.
        if (errorCode == 20104){
            assetBean.setSubscribeStatus(1);
            updateSubscribeText(assetBean.getSubscribeStatus());
        }
    }
}
