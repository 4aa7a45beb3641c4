/*
 * Loads one agent evaluation by id and fills a detail screen with the agent's profile, the overall
 * rating, any written comment, the feedback tags and a reward gift. onCreate sets the layout,
 * binds the views, builds the loading helper on the scrolling root and then calls loadData; the
 * request callback hides the loading view and either calls bindData or shows the error view, whose
 * retry listener calls loadData again. loadingHelper and the package-visible methods are shared
 * with those callbacks.
 */
package com.torneza.android.agent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.agent.model.Gift;
import com.torneza.bean.AgentEvaluateBaen;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.torneza.view.MyGridView;
import com.torneza.view.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

public class AgentEvaluateDetailActivity extends BaseActivity {

    /**
     * Stays null when no bundle was given, and is then sent as-is in the request.
     */
    private String evaluateId;

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_level)
    TextView mTvLevel;
    @Bind(R.id.tv_join_year)
    TextView mTvJoinYear;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_favourable)
    TextView mTvFavourable;
    @Bind(R.id.tv_evaluate_count)
    TextView mTvEvaluateCount;
    @Bind(R.id.rb_evaluate)
    MyRatingBar mRbEvaluate;
    @Bind(R.id.ll_whole_evaluate)
    LinearLayout mLlWholeEvaluate;
    @Bind(R.id.ll_extra_evaluate)
    LinearLayout mLlExtraEvaluate;
    @Bind(R.id.ll_reward)
    LinearLayout mLlReward;
    @Bind(R.id.rootView)
    ScrollView mRootView;

    @Bind(R.id.iv_gift_icon)
    ImageView mIvGiftIcon;
    @Bind(R.id.tv_gift_name)
    TextView mTvGiftName;
    @Bind(R.id.tv_gift_des)
    TextView mTvGiftDes;
    @Bind(R.id.tv_extra_evaluate)
    TextView mTvExtraEvaluate;
    @Bind(R.id.tv_evaluate_desc)
    TextView mTvEvaluateDesc;
    @Bind(R.id.gv_feedback)
    MyGridView mGvFeedback;

    LoadingHelper loadingHelper;

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            evaluateId = savedInstanceState.getString("id");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lj_activity_agent_evaluate_detail);
        // Views must be bound before initLoadingHelper uses mRootView, and the helper must exist
        // before loadData calls showLoading.
        ButterKnife.bind(this);
        initLoadingHelper();
        loadData();
    }

    final void loadData() {
        loadingHelper.showLoading();
        APIService.createService(NetApiService.class).getAgentCommentUrl(evaluateId).enqueue(new AgentEvaluateDetailActivity$1(this));
    }

    final void bindData(AgentEvaluateBaen data) {
        mTvName.setText(data.getAgent_name());
        AgentEvaluateBaen.AgentEntity agent = data.getAgent();
        if (agent != null) {
            mTvLevel.setText(agent.getAgent_level());
            // Year, shop and feedback count are formatted into string resources with one argument
            // each.
            mTvJoinYear.setText(getResources().getString(R.string.working_confirm_year, agent.getJob_year()));
            mTvShopName.setText(getResources().getString(R.string.agent_comment_shop, agent.getShop_name()));
            mTvEvaluateCount.setText(getResources().getString(R.string.agent_comment_count, agent.getFeedback_count()));
            mTvFavourable.setText(agent.getScore_desc());
            LJImageLoader.getInstance().loadUrlWithOptions(agent.getPhoto_url(), mIvIcon, new ImageOptions().setType(ImageOptions.Type.CIRCLE));
        }

        // Only scores 1 to 5 are shown; the score minus one indexes the label array, so a score of
        // 4 uses label 3. Any other score leaves the rating bar and description as the layout had
        // them.
        if (data.getFeedback_total_score() > 0 && data.getFeedback_total_score() < 6) {
            mRbEvaluate.setRating(data.getFeedback_total_score());
            mTvEvaluateDesc.setText(ConstantUtil.satisfactionLabels[data.getFeedback_total_score() - 1]);
        }

        // An empty comment hides the whole extra section; otherwise only the text is set and the
        // section keeps its layout visibility.
        if (TextUtils.isEmpty(data.getFeedback_content())) {
            mLlExtraEvaluate.setVisibility(View.GONE);
        } else {
            mTvExtraEvaluate.setText(data.getFeedback_content());
        }

        if (data.getFeedback_event() != null) {
            AgentFeedbackDataHelper helper = new AgentFeedbackDataHelper();
            List<String> tags = data.getFeedback_event().getTag();
            List<String> tag = new ArrayList<>();
            // Each non-empty tag is mapped through the helper and dropped when the mapping is
            // empty. The grid is shown whenever the raw tag list is non-empty, even if every tag
            // was dropped and the grid ends up empty.
            if (tags != null && tags.size() > 0) {

                for (String string : tags) {
                    if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(helper.getTag(string))) {
                        tag.add(helper.getTag(string));
                    }
                }

                mGvFeedback.setVisibility(View.VISIBLE);
                mGvFeedback.setAdapter(new AgentEvaluateDetailActivity$FeedbackGridAdapter(this, tag));
            }
            List<String> reward = data.getFeedback_event().getReward();
            // Only the first reward is shown; its image URL is requested at a 100 by 100 size.
            if (reward != null && reward.size() > 0) {
                mLlReward.setVisibility(View.VISIBLE);
                Gift gift = helper.getGift(reward.get(0));
                LJImageLoader.getInstance().loadUrl(ImageUtil.getSizedImageUrl(gift.getImgUrl(), 100, 100), mIvGiftIcon);
                mTvGiftName.setText(gift.getName());
                mTvGiftDes.setText(gift.getDesc());
            } else {
                mLlReward.setVisibility(View.GONE);
            }
        } else {
            // Without feedback_event data the reward row is hidden and the tag grid keeps its
            // layout visibility.
            mLlReward.setVisibility(View.GONE);
        }
    }

    private void initLoadingHelper() {
        // The retry listener reloads through loadData, and the helper covers mRootView while
        // loading or on error.
        loadingHelper = new LoadingHelper(new AgentEvaluateDetailActivity$2(this)).attach(this, mRootView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
