/*
 * Card that shows a house introduction, an owner comment and an agent viewing comment, and opens a
 * link when one of them is tapped. initViews binds the layout's views and tags three sections for
 * analytics. bindHouseIntr writes into those bound fields, so it has to run after binding. It also
 * caches the three sub-beans, the house id and the view type. Each section is shown only when its
 * bean is non-null, and each divider appears only when a section it separates is visible. The
 * click handlers read the cached beans and route through jumpToAction.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import com.torneza.android.secondhouse.activity.HouseIntroduceDetailActivity;
import com.torneza.android.secondhouse.bean.newbean.HouseIntrBean;
import com.torneza.android.secondhouse.view.adapter.HorPhotoListAdapter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.view.HorizontalListView;
import com.torneza.util.UrlSchemeUtils;

public class HouseIntrCardView extends BaseCard {

    @Bind(R.id.tv_house_intr_title)
    TextView mIntrTitle;

    @Bind(R.id.tv_house_intr_desc)
    TextView mIntrDesc;

    @Bind(R.id.ltu_house_intr)
    LinearLayout mHouseIntr;

    @Bind(R.id.tv_house_yezhu_title)
    TextView mYeZhuTitle;

    @Bind(R.id.iv_house_yezhu_icon)
    ImageView mYeZhuIcon;

    @Bind(R.id.tv_house_yezhu_comment_time)
    TextView mYeZhuCommentTime;

    @Bind(R.id.tv_house_yezhu_comment)
    TextView mYeZhuCommentDesc;

    @Bind(R.id.lv_yezhu_comment)
    HorizontalListView mYeZhuCommentPhoto;

    @Bind(R.id.rl_house_yezhu_comment)
    RelativeLayout mYeZhuCommentLty;

    @Bind(R.id.rl_house_agent_comment)
    RelativeLayout mAgentCommentLyt;

    @Bind(R.id.tv_house_agent_comment_title)
    TextView mAgentCommentTitle;

    @Bind(R.id.iv_house_ajent_icon)
    ImageView mAgentIcon;

    @Bind(R.id.tv_house_agent_comment_time)
    TextView mAgentCommentTime;

    @Bind(R.id.tv_house_agent_comment)
    TextView mAgentCommentDesc;

    @Bind(R.id.v_house_yezhu_divider)
    View mYeZhuDivider;

    @Bind(R.id.v_house_intr_divider)
    View mIntrDivider;

    /**
     * These fields are cached by bindHouseIntr so the click handlers can read action URLs later.
     * They stay null until the first successful bind, and until then every handler does nothing.
     */
    private HouseIntrBean.IntrBean intr;
    private HouseIntrBean.YezhuCommentBean yezhuComment;
    private HouseIntrBean.AgentDaikanCommentBean agentDaikanComment;
    private HouseIntrBean houseBean;
    /**
     * With the default of 1, or any value other than 2, jumpToAction opens the tapped item's own
     * URL instead.
     */
    private int viewType = 1;  //为 2 时点击打开房源介绍详情页
    private String houseId;

    public HouseIntrCardView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    public void bindHouseIntr(HouseIntrBean houseBean, String houseId, int type) {
        // A null bean returns before any field or view changes, so the card keeps whatever the
        // previous call showed and the handlers keep using the previous beans.
        if (houseBean == null) {
            return;
        }

        this.houseBean = houseBean;
        this.viewType = type;
        this.houseId = houseId;

        mIntrTitle.setText(houseBean.getName());

        // intr is stored before the owner and agent sections run, because their divider decisions
        // read it.
        intr = houseBean.getIntr();
        if (intr != null) {
            mHouseIntr.setVisibility(View.VISIBLE);
            mIntrDesc.setText(intr.getContent());
        } else {
            mHouseIntr.setVisibility(View.GONE);
        }

        yezhuComment = houseBean.getYezhu_comment();
        if (yezhuComment != null) {
            mYeZhuCommentLty.setVisibility(View.VISIBLE);
            mYeZhuTitle.setText(yezhuComment.getName());
            mYeZhuCommentTime.setText(yezhuComment.getUpdate_date());
            mYeZhuCommentDesc.setText(yezhuComment.getDesc());

            // The avatar is drawn as a circle, with the same placeholder used while loading and on
            // failure.
            ImageOptions mImageOptions = new ImageOptions()
                    .setType(ImageOptions.Type.CIRCLE)
                    .setPlaceholder(R.drawable.image_placeholder)
                    .setError(R.drawable.image_placeholder);

            LJImageLoader.getInstance().loadUrlWithOptions(yezhuComment.getPhoto_url(), mYeZhuIcon, mImageOptions);

            // A new adapter is built on every bind but attached only when CollectionUtils reports
            // a non-empty picture list. Otherwise the strip is hidden and keeps any adapter it
            // already had.
            HorPhotoListAdapter photoAdapter = new HorPhotoListAdapter(getContext());
            if(CollectionUtils.isNotEmpty(yezhuComment.getPicture_list())){
                photoAdapter.setData(yezhuComment.getPicture_list());
                mYeZhuCommentPhoto.setListAdapter(photoAdapter);
                mYeZhuCommentPhoto.setVisibility(View.VISIBLE);
            }else {
                mYeZhuCommentPhoto.setVisibility(View.GONE);
            }

            // The intro divider needs both sections. With intr and the owner comment both present
            // it is visible; with intr absent and the owner comment present it is gone.
            if (intr != null){
                mIntrDivider.setVisibility(View.VISIBLE);
            }else {
                mIntrDivider.setVisibility(View.GONE);
            }
        } else {
            // Without an owner comment the intro divider is hidden whatever intr is.
            mYeZhuCommentLty.setVisibility(View.GONE);
            mIntrDivider.setVisibility(View.GONE);
        }

        agentDaikanComment = houseBean.getAgent_daikan_comment();
        if (agentDaikanComment != null) {
            mAgentCommentLyt.setVisibility(View.VISIBLE);
            mAgentCommentTime.setText(agentDaikanComment.getLast_see_date());
            mAgentCommentTitle.setText(agentDaikanComment.getName());
            mAgentCommentDesc.setText(agentDaikanComment.getComment());

            ImageOptions mImageOptions = new ImageOptions()
                    .setType(ImageOptions.Type.CIRCLE)
                    .setPlaceholder(R.drawable.image_placeholder)
                    .setError(R.drawable.image_placeholder);

            LJImageLoader.getInstance().loadUrlWithOptions(agentDaikanComment.getPhoto_url(), mAgentIcon, mImageOptions);
            // This divider sits before the agent section and shows if either earlier section
            // exists. For example, intr null with an owner comment present gives visible, and both
            // null gives gone.
            if (intr != null || yezhuComment != null){
                mYeZhuDivider.setVisibility(View.VISIBLE);
            }else {
                mYeZhuDivider.setVisibility(View.GONE);
            }
        } else {
            mYeZhuDivider.setVisibility(View.GONE);
            mAgentCommentLyt.setVisibility(View.GONE);
        }

    }

    /**
     * Analytics ids go on the three section containers only; the title view gets none.
     */
    private void bindAnalytics() {
        LJAnalyticsUtils.setViewId(mHouseIntr, "fangyuanjieshao");
        LJAnalyticsUtils.setViewId(mAgentCommentLyt, "jingjirendaikanfangping");
        LJAnalyticsUtils.setViewId(mYeZhuCommentLty, "fangzhuzijian");
    }

    @Override
    protected void initViews(View mRootView) {
        // Binding has to come first, because bindAnalytics reads the fields it fills.
        ButterKnife.bind(this, mRootView);
        bindAnalytics();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.temp_card_house_intr;
    }

    /**
     * A tap does nothing unless the cached intro exists and has a non-empty action URL. This check
     * applies even in viewType 2, where the URL itself is not used.
     */
    @OnClick(R.id.ltu_house_intr)
    void onClickHouseIntr() {
        if (intr != null) {
            if (!TextUtils.isEmpty(intr.getAction_url())) {
                jumpToAction(intr.getAction_url());
            }
        }
    }

    @OnClick(R.id.rl_house_yezhu_comment)
    void onClickYeZhuComment() {
        if (yezhuComment != null) {
            if (!TextUtils.isEmpty(yezhuComment.getAction_url())) {
                jumpToAction(yezhuComment.getAction_url());
            }
        }
    }

    @OnClick(R.id.rl_house_agent_comment)
    void onClickAgentComment() {
        if (agentDaikanComment != null) {
            if (!TextUtils.isEmpty(agentDaikanComment.getAction_url())) {
                jumpToAction(agentDaikanComment.getAction_url());
            }
        }
    }

    /**
     * The title uses the top-level bean's action URL rather than a section's.
     */
    @OnClick(R.id.tv_house_intr_title)
    void onClickIntrTilte() {
        if (houseBean != null) {
            if (!TextUtils.isEmpty(houseBean.getAction_url())) {
                jumpToAction(houseBean.getAction_url());
            }
        }
    }

    /**
     * When viewType is 2, the URL is ignored and the detail screen opens for the cached houseId
     * with fixed arguments "0" and 2. Otherwise UrlSchemeUtils opens the URL. In that case the
     * cast throws ClassCastException unless the card's context is a BaseActivity.
     */
    private void jumpToAction(String action_url) {
        if (viewType == 2) {
            HouseIntroduceDetailActivity.start(getContext(), houseId, "0", 2);
        } else {
            UrlSchemeUtils.openUrl(action_url, (BaseActivity) getContext());
        }
    }
}
