/*
 * Shows a community's reviews as a paged list with a header of tag filters. start packs the id,
 * name, optional tag and selected tag position into extras, which initIntentData reads back.
 * loadData requests 20 reviews at a time filtered by reviewsTag. Each successful response sets the
 * page count, keeps the latest AllReviewsBean for the publish checks in postComment, builds the
 * tag chips once and hands the items to setListData. Tapping a chip, or a successful result for
 * request code 3000, shows the progress bar and reloads through refreshData.
 */
package com.torneza.android.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.community.adapter.AllReviewsAdapter;
import com.torneza.android.community.model.AllReviewsBean;
import com.torneza.android.community.model.ReviewsListItemBean;
import com.torneza.android.community.net.NetApiService;
import com.torneza.android.secondhouse.customview.FlowLayout;
import com.torneza.base.BaseListActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.refresh.PullToRefreshListView;
import com.torneza.view.refresh.base.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 查看全部点评
 */

public class AllReviewsActivity extends BaseListActivity<ReviewsListItemBean, BaseResultDataInfo<AllReviewsBean>> {
    /**
     * Extra key shared by start, which writes it only for a non-null tag, and initIntentData,
     * which reads it, so reviewsTag stays null when no tag was passed.
     */
    private static final String reviewsTagKey = "bundle_reviews_tag";
    @Bind(R.id.mTitleBar)
    MyTitleBar mTitleBar;
    @Bind(R.id.mListView)
    PullToRefreshListView mListView;
    @Bind(R.id.ll_no_data)
    LinearLayout mLlNoData;
    private String communityId;
    private String communityName;
    String reviewsTag;
    /**
     * Index into the server tag list of the highlighted chip; the same index is each chip's view
     * tag, so it also locates that chip in tagsLayout.
     */
    int selectedTagPosition = 0;

    private LinearLayout headerView;
    FlowLayout tagsLayout;
    LinearLayout expandButton;
    ImageView expandIcon;
    /**
     * One map is reused for every chip, and its single key is overwritten with each chip's name
     * before it is passed to the analytics call.
     */
    private final HashMap<String, String> analyticsParams = new HashMap<>();

    /**
     * Data from the last non-empty response; while it is null, postComment does nothing for a
     * logged-in user.
     */
    AllReviewsBean reviewsBean;
    /**
     * True while the tag header shows every row, false while it is limited to two rows.
     */
    boolean expanded;

    public static void start(Context context, String id, String name, String tag, int selectedTagPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putInt("tag_position", selectedTagPosition);
        if (tag != null)
            bundle.putString(reviewsTagKey, tag);
        Intent intent = new Intent(context, AllReviewsActivity.class).putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getUICode() {
        return "community/alldianping";
    }

    @OnClick(R.id.btn_write_comment)
    void postComment() {
        // A logged-out user is sent to login. Otherwise allow_publish is checked before
        // can_publish: if it is not 1 a hint dialog appears, else a can_publish other than 1 shows
        // the daily-limit toast, and only when both are 1 does the write screen open.
        DigUploadHelper.uploadEventH();
        if (MyApplication.getInstance().isLogin()) {
            if (reviewsBean != null) {
                if(reviewsBean.getAllow_publish() != 1){
                    DialogUtil.createDialog(this, UIUtils.getString(R.string.dialog_title_hint), UIUtils.getString(
                            R.string.dialog_button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
                else if (reviewsBean.getCan_publish() != 1) {
                    ToastUtil.showToast(R.string.community_tip_reach_day_limit);
                } else {
                    CommunityWriteCommentActivity.startForResult(this, communityId, communityName);
                }
            }
        } else {
            goToOthers(UserLoginActivity.class);
        }
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        communityId = bundle.getString("id");
        // A missing position defaults to 0, which highlights the first chip.
        selectedTagPosition = bundle.getInt("tag_position", 0);
        communityName = bundle.getString("name");
        reviewsTag = bundle.getString(reviewsTagKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Inflated without a parent; it is attached to the list only in addTagViews, once tags
        // have arrived.
        headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.community_detail_review_header_layout, null, false);
        tagsLayout = (FlowLayout) headerView.findViewById(R.id.tags_layout);
        expandButton = (LinearLayout) headerView.findViewById(R.id.expand_button);
        expandIcon = (ImageView) headerView.findViewById(R.id.expand_icon);
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing restores the two-row limit and expanding lifts it; requestLayout is
                // needed so the FlowLayout measures again with the new limit.
                if (expanded) {
                    expanded = false;
                    tagsLayout.setMaxLines(2);
                    expandIcon.setImageResource(R.drawable.ic_arrow_down_round);
                } else {
                    expanded = true;
                    tagsLayout.setMaxLines(Integer.MAX_VALUE);
                    expandIcon.setImageResource(R.drawable.ic_arrow_up_round);
                }
                tagsLayout.requestLayout();
                tagsLayout.invalidate();
            }
        });
        // Pull-to-refresh is off, so reloads come only from tag taps and a returning write result.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        showGuideDialog();
    }

    private LinearLayout dialogView;

    private void showGuideDialog() {
        // The guide shows only once, because the preference flag is cleared straight after the
        // dialog is shown.
        if (MyApplication.getInstance().sharedPreferencesFactory.isShowCommentGuide()) {
            dialogView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_comment_hint_layout, null);
            TextView textView = (TextView) dialogView.findViewById(R.id.tv_description);
            textView.setText(UIUtils.getString(R.string.dialog_comment_hint));
            DialogUtil.createCustomViewDialog(this, UIUtils.getString(R.string.popup_window_title_comment_guide), dialogView,
                    UIUtils.getString(R.string.dialog_button_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, null, null).show();
            MyApplication.getInstance().sharedPreferencesFactory.setShowCommentGuide(false);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_all_reviews);
    }

    @Override
    protected BaseListAdapter<ReviewsListItemBean> createAdapter() {
        return new AllReviewsAdapter(this);
    }

    @Override
    protected void loadData() {
        // The offset is the page index times the page size of 20 used in the request, so page
        // index 2 starts at item 40.
        requestComments(getPageIndex() * 20, reviewsTag);
    }

    private void requestComments(final int startPosition, final String tag) {
        APIService.createService(NetApiService.class).getCommunityCommentList(communityId, startPosition, 20, tag)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<AllReviewsBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<AllReviewsBean> response, Response<?> raw, Throwable throwable) {
                        super.onResponse(response, raw, throwable);
                        mProgressBar.dismiss();
                        List<ReviewsListItemBean> resultList = new ArrayList<>();
                        // Reset first so that an empty or failed response leaves no further pages
                        // to load.
                        setTotalPages(0);
                        // Only a non-empty list counts as success. On an empty list or an error,
                        // the failure toast shows, reviewsBean keeps its old value and an empty
                        // list is still passed to setListData.
                        if (response != null && response.data != null && CollectionUtils.isNotEmpty(response.data.getList())) {
                            setTotalPages(calculateTotalPages(response.data.getTotal_count()));
                            reviewsBean = response.data;
                            addTagViews(response.data.getTags());
                            resultList.addAll(response.data.getList());
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.showToast(R.string.community_get_reviews_failed);
                        }
                        setListData(resultList);
                    }
                });
    }

    private void addTagViews(final List<AllReviewsBean.TagsEntity> list) {
        // Chips are built once: the method returns early if chips already exist or the tag list is
        // empty, so later pages and tag switches never duplicate chips or add the header twice.
        if (tagsLayout.getChildCount() > 0 || !CollectionUtils.isNotEmpty(list)) return;
        for (int i = 0; i < list.size(); i++) {
            // A null entry is skipped, but i still advances, so every chip's tag and
            // selectedTagPosition keep the server list index.
            if (list.get(i) == null) continue;
            TextView view = new TextView(this);
            final int position = i;
            view.setTag(position);
            view.setTextColor(getResources().getColor(R.color.public_white));
            view.setPadding(DensityUtil.dpToPx(10.0F), DensityUtil.dpToPx(6.0F), DensityUtil.dpToPx(10.0F), DensityUtil.dpToPx(6.0F));
            // The first tag shows only its name; the others use the reviews_tag format with name
            // and count.
            if (i == 0) {
                view.setText(list.get(i).getName());
            } else {
                view.setText(getResources().getString(R.string.reviews_tag, list.get(i).getName(), list.get(i).getCount()));
            }
            if (i == selectedTagPosition) {
                view.setBackgroundResource(R.drawable.background_corner_blue_filled);
                view.setTextColor(getResources().getColor(R.color.public_white));
            } else {
                view.setTextColor(getResources().getColor(R.color.color_d9d9d9));
                view.setBackgroundResource(R.drawable.bg_field);
            }
            tagsLayout.addView(view);
            analyticsParams.put("shaixuanci", list.get(i).getName());
            LJAnalyticsUtils.setViewIdWithExtras(view, "shaixuan", analyticsParams);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlighted view is the child tagged with the list index selectedTagPosition.
                    TextView oldSelectedView = (TextView) tagsLayout.findViewWithTag(selectedTagPosition);
                    // This is null when no chip carries that index, for example when it pointed at
                    // a skipped null entry.
                    if (oldSelectedView != null) {
                        oldSelectedView.setBackgroundResource(R.drawable.bg_field);
                        oldSelectedView.setTextColor(UIUtils.getColor(R.color.color_d9d9d9));
                    }
                    selectedTagPosition = position;
                    view.setBackgroundResource(R.drawable.background_corner_blue_filled);
                    view.setTextColor(UIUtils.getColor(R.color.public_white));
                    mProgressBar.show();
                    // The filter becomes the tapped tag's name, and that includes the first tag,
                    // whose name is sent as well.
                    reviewsTag = list.get(position).getName();
                    DigUploadHelper.uploadShareEvent(reviewsTag);
                    refreshData();
                }
            });
        }
        // The row count is known only after layout, so the check is posted. For example, with the
        // default limit of 2, two or more rows show the expand button.
        tagsLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tagsLayout.getRowCount() >= tagsLayout.getMaxLines()) {
                    expandButton.setVisibility(View.VISIBLE);
                } else {
                    expandButton.setVisibility(View.GONE);
                }
            }
        });
        // Runs only on the first build of chips, so the header is added to the list once.
        pullToRefreshListView.addHeaderView(headerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 3000 with RESULT_OK shows the progress bar and reloads the
        // list; any other result is ignored.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            mProgressBar.show();
            refreshData();
        }
    }
}
