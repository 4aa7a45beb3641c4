/*
 * A detail-page card that shows a community's hot reviews and one experience item. initViews binds
 * the views; after that, setData stores the community id and name and fills both sections through
 * bindReviews and bindExperience. The click handlers later read the stored communityId,
 * communityName and hotReviews, so taps act on whatever the last setData supplied. The review
 * section shows either a list with an optional see-all link, or an empty state whose write-review
 * button checks login and publish permission in turn.
 */
package com.torneza.android.community.view.card;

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
import butterknife.OnItemClick;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.community.activity.AllReviewsActivity;
import com.torneza.android.community.activity.CommunityWriteCommentActivity;
import com.torneza.android.community.adapter.ReviewsAdapter;
import com.torneza.android.community.model.HotReviewsBean;
import com.torneza.android.community.model.bean.NewCommunityDetailSecondPartBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.NoScrollListView;

public class CommunityCommentCard extends BaseCard {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_comment_desc)
    TextView mTvCommentDesc;
    @Bind(R.id.list_reviews)
    NoScrollListView   mListReviews;
    @Bind(R.id.tv_card_bottom)
    TextView           mTvCardBottom;
    @Bind(R.id.ll_content)
    LinearLayout       mLlContent;
    @Bind(R.id.tv_sofa)
    TextView           mTvSofa;
    @Bind(R.id.tv_goto_sofa)
    TextView           mTvGotoSofa;
    @Bind(R.id.empty_page)
    LinearLayout       mEmptyPage;
    @Bind(R.id.tv_experience_card_title)
    TextView mTvExperienceCardTitle;
    @Bind(R.id.iv_experience)
    ImageView mIvExperience;
    @Bind(R.id.tv_experience_title)
    TextView mTvExperienceTitle;
    @Bind(R.id.tv_experience_desc)
    TextView mTvExperienceDesc;
    @Bind(R.id.ll_experience)
    LinearLayout mllExperience;
    @Bind(R.id.divider)
    View         mDivider;
    @Bind(R.id.rl_experience_item)
    RelativeLayout mRlExperienceItem;

    /**
     * Null until setData runs; it is passed unchanged to AllReviewsActivity and
     * CommunityWriteCommentActivity.
     */
    private String  communityId;
    private String  communityName;
    /**
     * Replaced only when a non-null bean arrives, so a later null keeps the previous one;
     * onReviewsClicked reads its publish flags.
     */
    private HotReviewsBean hotReviews;

    // number of reviews shown in the card before "see all" is offered
    private static final int previewCount = 3;

    public CommunityCommentCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected void initViews(View v) {
        // Every bound field stays null until this runs, and setData dereferences them without null
        // checks.
        ButterKnife.bind(this, v);
        // Tags the experience row with a fixed view id for LJAnalyticsUtils.
        LJAnalyticsUtils.setViewId(mRlExperienceItem,"goufangjingyan");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_new_community_comment;
    }

    public void setData(String communityId, String communityName, HotReviewsBean hotReviews, NewCommunityDetailSecondPartBean.ExperiencesBean experiencesBean) {
        this.communityId = communityId;
        this.communityName = communityName;

        bindReviews(hotReviews);

        bindExperience(experiencesBean);
    }

    private void bindReviews(HotReviewsBean hotReviews) {
        // A null bean leaves every review view and the stored hotReviews exactly as they were.
        if (hotReviews != null) {
            this.hotReviews = hotReviews;
            mTvTitle.setText(hotReviews.getName());
            // The description text changes and becomes tappable only when the configured text is
            // non-empty; otherwise it keeps whatever it showed before.
            if (!ConstHelper.getInstance().getDianpingRenzhengText().equals("")){
                mTvCommentDesc.setText(ConstHelper.getInstance().getDianpingRenzhengText());
                mTvCommentDesc.setOnClickListener(new CommunityCommentCard$1(this));
            }
            // A list with reviews shows the content block and hides the empty page; an empty list
            // does the reverse.
            if (CollectionUtils.isNotEmpty(hotReviews.getList())) {
                mLlContent.setVisibility(View.VISIBLE);
                mEmptyPage.setVisibility(View.GONE);
                ReviewsAdapter adapter =
                        new ReviewsAdapter(getContext(), previewCount);
                adapter.setItems(hotReviews.getList());

                mListReviews.setAdapter(adapter);

                // The link appears when the server reports more data or the list is longer than
                // previewCount: has_more_data 0 with 5 items shows it because 5 > 3; 0 with 3
                // items hides it; 1 with 2 items shows it. Its text formats total_count into the
                // see_all_reviews string.
                if (1 == hotReviews.getHas_more_data()
                        || hotReviews.getList().size() > previewCount) {
                    mTvCardBottom.setText(String.format(UIUtils.getString(R.string.see_all_reviews), hotReviews.getTotal_count()));
                    mTvCardBottom.setVisibility(View.VISIBLE);
                } else {
                    mTvCardBottom.setVisibility(View.GONE);
                }

            } else {
                // In the empty state, mTvGotoSofa is the button wired to onReviewsClicked.
                mLlContent.setVisibility(View.GONE);
                mEmptyPage.setVisibility(View.VISIBLE);
                mTvSofa.setText(UIUtils.getString(R.string.no_reviews_yet));
                mTvGotoSofa.setText(UIUtils.getString(R.string.hot_house_write_review));
            }
        }
    }
    private void bindExperience(NewCommunityDetailSecondPartBean.ExperiencesBean experience){
        // Both the bean and its item must be non-null; otherwise the section and its divider are
        // hidden.
        if (experience!=null&&experience.getItem()!=null){
            mllExperience.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mTvExperienceCardTitle.setText(experience.getTitle());
            NewCommunityDetailSecondPartBean.ExperiencesBean.Item item = experience.getItem();
            // An empty headPic skips the load, so the image view keeps whatever it showed before.
            if (!TextUtils.isEmpty(item.getHeadPic())) {
                // pic_default is shown while the image loads and again if the load fails.
                LJImageLoader.getInstance().loadUrlWithOptions(item.getHeadPic(),mIvExperience,new ImageOptions().setError(R.drawable.pic_default).setPlaceholder(R.drawable.pic_default));
            }
            mTvExperienceTitle.setText(item.getTitle());
            mTvExperienceDesc.setText(item.getSummary());
            mRlExperienceItem.setOnClickListener(new CommunityCommentCard$2(this, item));
        } else {
            mllExperience.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }
    }

    @OnItemClick(R.id.list_reviews)
    void onItemClicked() {
        onSeeAllReviewsClicked();
    }

    @OnClick(R.id.tv_card_bottom)
    void onSeeAllReviewsClicked() {
        // Uses the id and name from the last setData call.
        AllReviewsActivity.start(getContext(), communityId,
                communityName, null, 0);
    }

    @OnClick(R.id.tv_goto_sofa)
    void onReviewsClicked() {
       // The event is uploaded before the login check, so every tap is counted, including taps
       // from logged-out users.
       DigUploadHelper.uploadWriteReviewClickEvent();
        // A logged-out user is sent to UserLoginActivity, which again requires the context to be a
        // BaseActivity.
        if (MyApplication.getInstance().isLogin()) {
            // If no reviews bean was ever set, a logged-in tap does nothing beyond the event
            // upload.
            if (hotReviews != null) {
                // allow_publish 1 with can_publish 1 opens the write screen; allow_publish 1 with
                // can_publish 0 shows a limit toast; any other allow_publish value records a
                // no-permission event and shows a dialog.
                if (hotReviews.getAllow_publish() == 1) {
                    if (hotReviews.getCan_publish() == 1) {
                        CommunityWriteCommentActivity.start(getContext(), communityId,
                                communityName);
                    } else {
                        ToastUtil.showToast(R.string.dianping_count_limited);
                    }
                }else{
                    DigUploadHelper.uploadNoPublishPermissionEvent();
                    DialogUtil.createDialog(getContext(),UIUtils.getString(R.string.hint),UIUtils.getString(R.string.is_not_agent),null).show();
                }
            }
        } else {
            ((BaseActivity) getContext()).goToOthers(UserLoginActivity.class);
        }
    }
}
