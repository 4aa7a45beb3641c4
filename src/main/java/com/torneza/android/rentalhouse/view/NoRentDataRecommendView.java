/*
 * Builds a card that holds an empty-state panel, an optional header and a community follow area.
 * bindAlading decides whether the follow area appears and sets the starting follow state. Tapping
 * the follow button calls toggleFollow, which asks the server to follow or unfollow. Only on a
 * successful reply does it flip followed and restyle the button through onFollowToggled and
 * updateFollowButton.
 */
package com.torneza.android.rentalhouse.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.bean.SecondHouseListBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanelHelper;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import retrofit2.Response;
import com.torneza.android.secondhouse.bean.Alading;

public class NoRentDataRecommendView extends BaseCard {
    @Bind(R.id.base_card_root)
    LinearLayout mRoot;
    @Bind(R.id.card_container)
    LinearLayout mContainer;
    @Bind(R.id.communityFollowLayout)
    View mFollowView;
    @Bind(R.id.followBtnView)
    TextView mFollowBtnView;
    View emptyPanel;

    /**
     * Mirrors the server's follow state; it changes only in bindAlading and after a successful
     * follow or unfollow reply.
     */
    boolean followed;

    public NoRentDataRecommendView(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    public NoRentDataRecommendView(Context context, @NonNull ViewGroup parent, boolean attachToParent) {
        super(context, parent, attachToParent);
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    /** The card's root view, for hosting it as a list's empty view. */
    public View getView() {
        return getRootView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.no_rent_data_recommend;
    }

    public void addHeader(View headerView) {
        if (headerView != null) {
            // Index 0 places the header above the root's existing children; a null header is
            // ignored.
            mRoot.addView(headerView, 0);
        }
    }

    public void bindAlading(Alading recommend) {
        // A missing recommendation, or one without schema, hides the follow area; the empty panel
        // below is added in either case.
        if (recommend == null || recommend.schema == null) {
            mFollowView.setVisibility(View.GONE);
        } else {
            mFollowView.setVisibility(View.VISIBLE);
            // An is_followed of 1 means followed; any other value starts unfollowed.
            followed = recommend.is_followed == 1;
            updateFollowButton();
            final String id = recommend.id;
            // With a null id no click listener is attached to the follow button.
            if (id != null) {
                mFollowBtnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleFollow(id);
                    }
                });
            }
        }

        // A new panel sized to fill its parent is appended to mContainer on every call.
        emptyPanel = CommonEmptyPanelHelper.createEmptyPanel(getContext(),
                UIUtils.getString(2131298023),
                UIUtils.getString(2131298024));
        emptyPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContainer.addView(emptyPanel);
    }

    public void toggleFollow(final String communityId) {
        // Logged-out users are sent to UserLoginActivity for a result with request code 1 instead
        // of calling the server. getContext() must be a BaseActivity for this cast and for the one
        // in the reply handler.
        if (!MyApplication.getInstance().isLogin()) {
            ((BaseActivity) getContext()).goToOthersForResult(UserLoginActivity.class, null, 1);
        } else {
            HttpCall<BaseResultInfo> call;
            // The current state picks the request: when not followed it sends follow, and when
            // followed it sends unfollow.
            if (!followed) {
                call = APIService.createService(NetApiService.class).getUriFollowCommunity(communityId);
            } else {
                call = APIService.createService(NetApiService.class).getUriUnfollowCommunity(communityId);
            }
            call.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
                @Override
                public void onResponse(BaseResultInfo response, Response res, Throwable err) {
                    ((BaseActivity) getContext()).mProgressBar.dismiss();
                    // errno 0 is success: followed flips, the button and toast update, and the new
                    // state is uploaded as 1 or 0. A non-zero errno shows the server's error, and
                    // a null response shows the loading-fail toast; both leave followed unchanged.
                    if (response != null) {
                        if (response.errno == 0) {
                            followed = !followed;
                            onFollowToggled();
                            DigUploadHelper.uploadFollowCommunity(communityId, String.valueOf(followed ? 1 : 0));

                        } else {
                            ToastUtil.showErrorInfo(response);
                        }
                    } else {
                        ToastUtil.showToast(R.string.loading_fail);
                    }
                }
            });
        }
    }

    private void updateFollowButton() {
        // Followed uses the filled style with white text; unfollowed uses the white style with
        // origin-colored text.
        if (followed) {
            mFollowBtnView.setBackgroundResource(R.drawable.shape_origin_with_radius);
            mFollowBtnView.setText(UIUtils.getString(R.string.followed));
            mFollowBtnView.setTextColor(UIUtils.getColor(R.color.white));
        } else {
            mFollowBtnView.setText(UIUtils.getString(R.string.follow_community));
            mFollowBtnView.setTextColor(UIUtils.getColor(R.color.origin));
            mFollowBtnView.setBackgroundResource(R.drawable.shape_white_with_origin_radius);
        }
    }

    /**
     * Restyles the button first, then shows the toast matching the new state.
     */
    final void onFollowToggled() {
        updateFollowButton();
        if (followed) {
            ToastUtil.showToast(R.string.follow_success);
        } else {
            ToastUtil.showToast(R.string.unfollow_success);
        }
    }
}
