/*
 * Base for bottom cards on a community page that hold follow state and an agent contact action.
 * setData stores the community, agent and id, calls the subclass's initViews, runs the onDataBound
 * hook only when follow is enabled, then sets isFollowed from the status and calls refreshViews.
 * Follow clicks go through onAttentionButtonClicked, which either starts login or calls
 * toggleFollow; a successful toggle flips isFollowed, redraws, tells the registered
 * CommunityFollowListener and posts a FollowedCommunityChangedEvent. The host context is cast to
 * BaseActivity throughout, so the card only works inside one.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.blog.www.guideview.Component;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.common.dialog.DefaultAgentDialog;
import com.torneza.android.common.interf.CommunityFollowListener;
import com.torneza.android.community.dialog.AdviceAgentDialog;
import com.torneza.android.community.model.CommunityBasicInfoBean;
import com.torneza.android.contentguide.model.FollowedCommunityChangedEvent;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public abstract class CommunityBottomBaseCard extends BaseCard {

    protected CommunityBasicInfoBean basicInfo;
    protected HouseAgentInfo agentInfo;
    /**
     * Written from followedStatus in setData and flipped only when a follow request succeeds.
     */
    protected boolean isFollowed;
    protected boolean followEnabled;
    private CommunityFollowListener followListener;
    /**
     * Sent both in the login bundle and as the activity request code, so the host can recognize
     * the login result.
     */
    public static final int LOGIN_REQUEST_CODE = 2;
    String communityId;
    /**
     * Holds only the latest follow or unfollow call; each toggle replaces it.
     */
    private HttpCall<BaseResultInfo> followCall;

    public CommunityBottomBaseCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent, true);
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * setFollowEnabled must be called before this for onDataBound to run. initViews and
     * onDataBound run before isFollowed is updated, so they see the previous state; refreshViews
     * is the first step that sees the new one.
     */
    public void setData(CommunityBasicInfoBean mCommunityBasicInfo, HouseAgentInfo agentInfo, String communityId, int followedStatus) {
        this.agentInfo = agentInfo;
        this.basicInfo = mCommunityBasicInfo;
        this.communityId = communityId;
        initViews();
        if (followEnabled) {
            onDataBound();
        }
        // status 1 means the community is already followed
        isFollowed = followedStatus == 1;
        refreshViews();
    }

    public void setFollowEnabled(boolean enabled) {
        this.followEnabled = enabled;
    }

    /**
     * Empty hook for subclasses, called from setData only when follow is enabled.
     */
    public void onDataBound() {
    }

    /**
     * Chooses the request from the current state: not followed sends follow, followed sends
     * unfollow. isFollowed changes only in the response callback.
     */
    public void toggleFollow() {
        ((BaseActivity) getContext()).mProgressBar.show();
        if (!isFollowed) {
            followCall = APIService.createService(NetApiService.class).getUriFollowCommunity(communityId);
        } else {
            followCall = APIService.createService(NetApiService.class).getUriUnfollowCommunity(communityId);
        }
        followCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {

            @Override
            public void onResponse(BaseResultInfo callBack, Response<?> response, Throwable throwable) {
                ((BaseActivity) getContext()).mProgressBar.dismiss();
                // A null result counts as a connection failure; a non-zero errno shows the
                // server's error and leaves the follow state as it was.
                if (callBack != null) {
                    if (callBack.errno == 0) {
                        // Flipped first so the toast, refreshViews and the listener all see the
                        // new state: following shows a success toast, unfollowing uploads state 0
                        // for this community.
                        isFollowed = !isFollowed;
                        if (isFollowed) {
                            ToastUtil.showToast(R.string.toast_follow_success);
                        } else {
                            DigUploadHelper.uploadCommunityFollowState(communityId, "0");
                        }
                        refreshViews();
                        notifyFollowChanged();
                        EventBus.getDefault().post(new FollowedCommunityChangedEvent());
                    } else {
                        ToastUtil.showErrorInfo(callBack);
                    }
                } else {
                    ToastUtil.showToast(R.string.err_connect);
                }
            }
        });
    }

    /**
     * Cancels only the most recent call, since followCall keeps just that one.
     */
    public void cancelFollowRequest() {
        if (followCall != null && !followCall.isCanceled()) {
            followCall.cancel();
        }
    }

    /**
     * CommunityBasicInfoCard implements this listener and uses it to step its follower count.
     */
    private void notifyFollowChanged() {
        if (followListener != null) {
            if (isFollowed) {
                followListener.onFollowed();
            } else {
                followListener.onUnfollowed();
            }
        }
    }

    abstract void refreshViews();

    abstract void initViews();

    public void setFollowListener(CommunityFollowListener followListener) {
        this.followListener = followListener;
    }

    /**
     * Logged-in users toggle at once; others are sent to login for a result, and nothing in this
     * method retries the follow after login.
     */
    void onAttentionButtonClicked() {
        if (MyApplication.getInstance().isLogin()) {
            toggleFollow();
        } else {
            Bundle arg = new Bundle();
            arg.putInt("requestCode", LOGIN_REQUEST_CODE);
            ((BaseActivity) getContext()).goToOthersForResult(UserLoginActivity.class, arg,
                    LOGIN_REQUEST_CODE);
        }
    }

    /**
     * Same dialog choice as the basic-info card: no agent or no agent id gives the default dialog,
     * otherwise a default event is uploaded and the advice dialog opens.
     */
    void onAgentClicked() {
        if (agentInfo == null || agentInfo.agent_ucid == null) {
            DefaultAgentDialog.newInstance().show(((BaseActivity) getContext()).getFragmentManager(),
                    "default_agent_dialog_tag");
        } else {
            DigUploadHelper.uploadDefaultEvent();
            AdviceAgentDialog.newInstance(agentInfo, basicInfo).show(((BaseActivity) getContext()).getFragmentManager(),
                    "host_contact_agent_dialog_tag");
        }
    }

    public abstract void onResume();

    /**
     * Builds a wrap-content ImageView showing the follow tip drawable for the guide view library's
     * Component interface; the other overrides return fixed integers.
     */
    private static class FollowComponent implements Component {
        private FollowComponent() {
        }

        @Override
        public View a(LayoutInflater inflater) {
            ImageView iv = new ImageView(inflater.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(params);
            iv.setImageResource(R.drawable.follow_tip);
            return iv;
        }

        @Override
        public int a() {
            return 2;
        }

        @Override
        public int b() {
            return 16;
        }

        @Override
        public int c() {
            return 0;
        }

        @Override
        public int d() {
            return 0;
        }
    }

}
