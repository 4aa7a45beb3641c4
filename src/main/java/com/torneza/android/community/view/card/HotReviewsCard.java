package com.torneza.android.community.view.card;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.community.activity.AllReviewsActivity;
import com.torneza.android.community.activity.CommunityWriteCommentActivity;
import com.torneza.android.community.adapter.ReviewsAdapter;
import com.torneza.android.community.model.HotReviewsBean;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.secondhouse.customview.FlowLayout;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.NoScrollListView;

import java.util.HashMap;

/**
 * 小区-热门评论card
 */
public class HotReviewsCard extends BaseViewCard<HotReviewsBean> implements OnViewStateChangedListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_comment_desc)
    TextView mTvCommentDesc;
    @Bind(R.id.fl_names)
    FlowLayout mFlowLayout;
    @Bind(R.id.list_reviews)
    NoScrollListView mListReviews;
    @Bind(R.id.tv_card_bottom)
    TextView mTvCardBottom;
    @Bind(R.id.tv_goto_reviews)
    TextView mTvGotoReviews;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.tv_goto_sofa)
    TextView mTvGotoSofa;
    @Bind(R.id.emptyPage)
    LinearLayout mEmptyPage;
    @Bind(R.id.tv_sofa)
    TextView mTvSofa;
    @Bind(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @Bind(R.id.tv_tips)
    TextView mTvTips;

    private HotReviewsBean reviewsBean;
    private static final int maxShowCount = 3;//原价点评摘要列表-最大显示条目数

    public HotReviewsCard(Context context) {
        super(context);
    }

    public HotReviewsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotReviewsCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_hot_reviews_card;
    }

    @Override
    protected void bindViews(View root) {
        // Binds against the card itself, not root, so every bound id must be findable from this
        // view.
        ButterKnife.bind(this);
    }


    String communityId;
    String communityName;

    /**
     * setData runs before the ids are stored. This is harmless because the click listeners read
     * communityId and communityName only when a click happens.
     */
    public void setDataWithCommunity(HotReviewsBean hotReviewsBean, String communityId, String communityName) {
        setData(hotReviewsBean);
        this.communityId = communityId;
        this.communityName = communityName;
        //设置热门评论下方描述文案
        if (!ConstHelper.getInstance().getDianpingRenzhengText().equals("")) {
            mTvCommentDesc.setText(ConstHelper.getInstance().getDianpingRenzhengText());
            mTvCommentDesc.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assumes the card sits in a BaseActivity; any other host context fails this
                    // cast on click.
                    UrlSchemeUtils.openUrl(ConstHelper.getInstance().getDianpingRenzhengUrl(), (BaseActivity) getContext());
                }
            });
        }
    }


    @Override
    public void setData(HotReviewsBean hotReviewsBean) {
        this.reviewsBean = hotReviewsBean;
        mTvTitle.setText(hotReviewsBean.getName());

        // A non-empty list shows the content state; anything else shows the empty sofa state.
        if (CollectionUtils.isNotEmpty(hotReviewsBean.getList())) {
            mFlowLayout.setVisibility(VISIBLE);
            mLlContent.setVisibility(VISIBLE);
            mEmptyPage.setVisibility(GONE);
            mRlBottom.setVisibility(VISIBLE);

            mTvTips.setText(hotReviewsBean.getTips());
            if (CollectionUtils.isNotEmpty(hotReviewsBean.getTags())) {
                mFlowLayout.removeAllViews();
                // The loop keeps the raw index i, so skipped null tags still count. With tags [A,
                // null, B], tapping B passes index 3.
                for (int i = 0; i < hotReviewsBean.getTags().size(); i++) {
                    if (hotReviewsBean.getTags().get(i) != null) {//过滤空数据
                        // The index is copied to a final local because the anonymous listener
                        // below needs it.
                        final int position = i;
                        TextView textView = new TextView(getContext());
                        textView.setTextColor(getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.btn_grey_deep_corner);
                        textView.setPadding(DensityUtil.dpToPx(6), DensityUtil.dpToPx(2), DensityUtil.dpToPx(6), DensityUtil.dpToPx(2));
                        textView.setText(getResources().getString(R.string.review_name_filter_text, hotReviewsBean.getTags().get(i).getName(), hotReviewsBean.getTags().get(i).getCount()));
                        mFlowLayout.addView(textView);

                        // The same map is handed to every tag view, and each pass replaces the
                        // shaixuanci value.
                        statisticsParams.put("shaixuanci", hotReviewsBean.getTags().get(i).getName());
                        LJAnalyticsUtils.setViewIdWithExtras(textView, "shaixuan", statisticsParams);
                        textView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AllReviewsActivity.start(getContext(), communityId, communityName, hotReviewsBean.getTags().get(position).getName(), position + 1);
                            }
                        });
                    }
                }
            } else {
                mFlowLayout.setVisibility(GONE);
            }
            // The adapter is capped at maxShowCount rows, so the link below is the only way to
            // reach the rest.
            ReviewsAdapter reviewsAdapter = new ReviewsAdapter(getContext(), maxShowCount);
            reviewsAdapter.setItems(hotReviewsBean.getList());
            mListReviews.setAdapter(reviewsAdapter);
            // The link shows when the server reports more data or the local list exceeds the cap.
            // For example, 5 items with has_more_data 0 show 3 rows plus the link.
            if (1 == hotReviewsBean.getHas_more_data() || hotReviewsBean.getList().size() > maxShowCount) {
                mTvCardBottom.setText(UIUtils.getString(R.string.allReviews));
                mTvCardBottom.setVisibility(VISIBLE);
            } else {
                mTvCardBottom.setVisibility(GONE);
            }
        } else {
            mLlContent.setVisibility(GONE);
            mEmptyPage.setVisibility(VISIBLE);
            mRlBottom.setVisibility(GONE);

            mTvSofa.setText(UIUtils.getString(R.string.church_sofa));
            mTvGotoSofa.setText(UIUtils.getString(R.string.go_check));
        }
    }

    private final HashMap<String, String> statisticsParams = new HashMap<String, String>();

    /**
     * 点击查看所有点评，来源下方的所有点评
     */
    @OnClick(R.id.tv_card_bottom)
    void onSeeAllReviewsClicked() {
        // A null tag and index 0 open the list unfiltered; tag clicks pass a 1-based index
        // instead.
        AllReviewsActivity.start(getContext(), communityId, communityName, null, 0);
    }

    /**
     * 点击查看所有点评，来源listview点击
     */
    @OnItemClick(R.id.list_reviews)
    void onItemClicked() {
        // Row position is ignored, so every row opens the same unfiltered list.
        AllReviewsActivity.start(getContext(), communityId, communityName, null, 0);
    }

    /**
     * 点评
     * 首次点评，或有评论点评
     */
    @OnClick({R.id.tv_goto_reviews, R.id.tv_goto_sofa})
    void onReviewsClicked() {
        // This event fires on every tap, before the login and permission checks.
        DigUploadHelper.uploadEventH();

        if (MyApplication.getInstance().isLogin()) {
            // With no data bound yet, a logged-in tap does nothing.
            if (reviewsBean != null) { //数据为空不可
                // allow_publish other than 1 means publishing is refused; a dialog is shown and a
                // second event is logged.
                if (reviewsBean.getAllow_publish() != 1) {
                    DigUploadHelper.uploadEventI();
                    DialogUtil.createDialog(getContext(), null, UIUtils.getString(R.string.dialog_content_publish_refuse), UIUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    // can_publish other than 1 blocks with a toast. Only when both flags are 1
                    // does the write screen open.
                    if (reviewsBean.getCan_publish() != 1) {
                        ToastUtil.showToast(R.string.publish_fast);
                        return;
                    }
                    CommunityWriteCommentActivity.start(getContext(), communityId, communityName);
                }
            }
        } else {
            ((BaseActivity) getContext()).goToOthers(UserLoginActivity.class);
        }

    }

    @Override
    public void onViewStateChanged(int viewState, boolean isFullScreen) {

    }

}
