/*
 * Shows an agent's photo, name, shop and level, reviews and description on an evaluation result
 * card, and turns taps into actions. initViews binds the views through ButterKnife. bindAgent then
 * stores the agent, card type and asset id and fills in the text, and the three click handlers
 * read those stored values. Taps do nothing until bindAgent has received a non-null agent.
 */
package com.torneza.android.houseevaluation.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.asset.activity.AssetHomeDetailActivity;
import com.torneza.android.asset.contract.SubscribeAssetContract;
import com.torneza.android.asset.model.SubscribeResponse;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.cydetec.sdk.analytics.utils.AnalyticsUtils;

public class EvaluationResultAgentCard extends BaseCard implements
        SubscribeAssetContract.View {

    @Bind(R.id.tv_agent_title)
    TextView mTvAgentTitle;
    @Bind(R.id.iv_agent_icon)
    ImageView mIvAgentIcon;
    @Bind(R.id.agent_name)
    TextView mAgentName;
    @Bind(R.id.agent_level)
    TextView mAgentLevel;
    @Bind(R.id.agent_reviews)
    TextView mAgentReviews;
    @Bind(R.id.agent_desc)
    TextView mAgentDesc;
    @Bind(R.id.agent_phone)
    TextView mAgentPhone;
    @Bind(R.id.agent_im)
    TextView mAgentIm;

    /**
     * Set only by bindAgent; each click handler checks it for null before acting.
     */
    private HouseAgentInfo agentInfo;
    private String assetId;
    /**
     * Chooses the phone action: 1 together with a non-empty asset id opens asset detail, and
     * anything else opens a call dialog.
     */
    private int cardType;


    public EvaluationResultAgentCard(Context context, @NonNull ViewGroup container) {
        super(context, container);
    }

    public EvaluationResultAgentCard(Context context, @NonNull ViewGroup v, boolean isRoot) {
        super(context, v, isRoot);
    }

    public void bindAgent(HouseAgentInfo agentInfo, int cardType, String assetId) {

        // A null agent leaves the earlier values and text untouched, so a card that was already
        // bound keeps its old agent.
        if (agentInfo == null) {
            return;
        }
        this.agentInfo = agentInfo;
        this.cardType = cardType;
        this.assetId = assetId;

        // initViews must already have bound the views, or these fields are null.
        mTvAgentTitle.setText(agentInfo.title);
        // Loads the photo cropped to a circle, with the default photo shown while loading and on
        // error.
        LJImageLoader.getInstance().loadUrlWithOptions(this.agentInfo.photo_url, mIvAgentIcon, new ImageOptions().setType(ImageOptions.Type.CIRCLE).setPlaceholder(R.drawable.default_photo).setError(R.drawable.default_photo));
        mAgentName.setText(Tools.nullToEmpty(this.agentInfo.name));
        // nullToEmpty keeps missing values from reaching the format strings as null; review_count
        // is passed as it is.
        mAgentLevel.setText(UIUtils.getString(R.string.evaluation_create_agent_level, Tools.nullToEmpty(this.agentInfo.shop_name), Tools.nullToEmpty(this.agentInfo.agent_level)));
        mAgentReviews.setText(UIUtils.getString(R.string.evaluation_create_agent_reviews, Tools.nullToEmpty(this.agentInfo.score_desc), this.agentInfo.review_count));
        mAgentDesc.setText(Tools.nullToEmpty(this.agentInfo.desc));
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind because the fields are null until then; the ids tag these
        // two views for analytics.
        AnalyticsUtils.setViewId(mAgentPhone,"dianhuazixun");
        AnalyticsUtils.setViewId(mAgentIm,"zaixianzixun");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_evaluation_result_agent;
    }

    @OnClick(R.id.agent_phone)
    void onClickAgentPhone() {
        if (agentInfo != null) {
            // For example, cardType 1 with a null or empty assetId still gets the call dialog, and
            // so does cardType 2 with any assetId.
            if (1 == cardType && !TextUtils.isEmpty(assetId)) {
                AssetHomeDetailActivity.launch(getContext(), assetId);
            } else {
                DialogUtil.createCallDialog(getContext(), agentInfo.get400TeleNum()).show();
            }
        }
    }

    @OnClick(R.id.agent_im)
    void onClickAgentIm() {
        if (agentInfo != null) {
            // The context is cast to BaseActivity, so the card must be hosted in one or this
            // throws ClassCastException.
            IMProxy.openChat((BaseActivity) getContext(), new ChatPersonBean(agentInfo.name, agentInfo.photo_url, agentInfo.agent_ucid,
                    null, agentInfo.online_status, 1,
                    agentInfo.get400TeleNum(), agentInfo.agent_code));
        }
    }

    @OnClick(R.id.ll_container)
    void onClickAgentInfo() {
        if (agentInfo != null) {
            // Passes the agent's m_url to AgentDetailWebViewActivity.open.
            AgentDetailWebViewActivity.open(getContext(), agentInfo.m_url);
        }
    }

    @Override
    public void onSubscribeSuccess(SubscribeResponse response) {

    }

    @Override
    public void onSubscribeError(int code) {

    }
}
