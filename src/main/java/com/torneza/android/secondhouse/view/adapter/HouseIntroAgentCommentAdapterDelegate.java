/*
 * Shows agent comment items in a RecyclerView list of DataBean and lets the user open the agent's
 * page, call, chat, or mark a comment useful. isForViewType claims the positions that hold an
 * AgentCommentListBean. onCreateViewHolder inflates the row layout, and OwnerViewHolder binds its
 * views. onBindViewHolder fills in the text, avatar and like state, then attaches the click
 * listeners. A like click sends the opposite of the current flag through submitUsefulVote. Only a
 * server result of 1 changes the bean, and the row is redrawn only if it still shows that same
 * bean, which the tag on mIvLike records.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.model.ResultBean;
import com.torneza.android.common.view.stickyHeaderView.adapter.DataBean;
import com.torneza.android.common.widget.base.AdapterDelegate;
import com.torneza.android.secondhouse.bean.newbean.HouseIntroduceBean.AgentDaikanCommentBean.AgentCommentListBean;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.DateUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

import retrofit2.Response;

class HouseIntroAgentCommentAdapterDelegate extends AdapterDelegate<List<DataBean>> {

    /**
     * These values are compared with getIsUseful and also sent to the server as the vote.
     */
    private static final int LIKED_VALUE = 1;
    private static final int UNLIKED_VALUE = 0;
    /**
     * Sent both to the chat opener and as the first argument of setCommentUseful.
     */
    String sourceTag;
    /**
     * Held as a FragmentActivity but cast to BaseActivity on the chat and login paths, so it must
     * be a BaseActivity for those clicks to work.
     */
    FragmentActivity activity;

    HouseIntroAgentCommentAdapterDelegate(FragmentActivity context, String sourceTag) {
        super(context);
        this.activity = context;
        this.sourceTag = sourceTag;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DataBean> items, int position) {
        return items.get(position) instanceof AgentCommentListBean;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout params can be resolved.
        return new OwnerViewHolder(inflater.inflate(2130969127, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DataBean> items, int position,
                                    @NonNull final RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The casts hold only because isForViewType routed this position to this delegate.
        final AgentCommentListBean bean = (AgentCommentListBean) items.get(position);
        OwnerViewHolder viewHolder = (OwnerViewHolder) holder;
        viewHolder.mName.setText(bean.getAgentName());
        viewHolder.mCount.setText(UIUtils.getString(2131296358, bean.getTotalSeeCount()));
        String lastSeeDate = DateUtil.formatDate(bean.getLastSeeDate(), DateUtil.DATE_FORMAT);
        viewHolder.mDate.setText(UIUtils.getString(2131296359, lastSeeDate));
        // The avatar is cropped to a circle, and the placeholder shows while the URL loads.
        LJImageLoader.getInstance().loadUrlWithOptions(bean.getAgentPhotoUrl(), viewHolder.mAvatar, new ImageOptions().setType(ImageOptions.Type.CIRCLE).setPlaceholder(2130838232));
        ((OwnerViewHolder) holder).mContent.setText(bean.getComment());
        // Only a flag of exactly 1 gets the liked icon and color; any other value is drawn as
        // unliked.
        if (LIKED_VALUE == bean.getIsUseful()) {
            ((OwnerViewHolder) holder).mIvLike.setImageResource(2130838166);
            ((OwnerViewHolder) holder).mTvLike.setTextColor(UIUtils.getColor(2131623991));
        } else {
            ((OwnerViewHolder) holder).mIvLike.setImageResource(2130838165);
            ((OwnerViewHolder) holder).mTvLike.setTextColor(UIUtils.getColor(2131624028));
        }
        ((OwnerViewHolder) holder).mTvLike.setText(UIUtils.getString(2131298161, bean.getTotalUserfulCount()));
        ((OwnerViewHolder) holder).mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsBridgeWebViewActivity.open(activity, bean.getMUrl());
            }
        });
        ((OwnerViewHolder) holder).mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.createCallDialog(activity, bean.getAgentPhone())
                        .show();
            }
        });
        ((OwnerViewHolder) holder).mBtnIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMProxy.openChatWithHouseUri((BaseActivity) activity, new ChatPersonBean(bean.getAgentName(), bean.getAgentPhotoUrl(), bean.getAgentUcid(), null, bean.getOnlineStatus(), 1, bean.getAgentPhone(), bean.getAgentId()), sourceTag);
            }
        });
        // One listener is shared by the like icon and the like text, so a tap on either sends the
        // same vote.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLogin()) {
                    // The vote sent is the opposite of the current flag (0 sends 1). The flag,
                    // count and icon change only if the server confirms.
                    if (0 == bean.getIsUseful()) {
                        submitUsefulVote(activity, sourceTag, (OwnerViewHolder) holder, bean, LIKED_VALUE);
                    } else {
                        submitUsefulVote(activity, sourceTag, (OwnerViewHolder) holder, bean, UNLIKED_VALUE);
                    }
                } else {
                    ((BaseActivity) activity).goToOthers(UserLoginActivity.class);
                }
            }
        };
        ((OwnerViewHolder) holder).mIvLike.setTag(bean);
        ((OwnerViewHolder) holder).mIvLike.setOnClickListener(onClickListener);
        ((OwnerViewHolder) holder).mTvLike.setOnClickListener(onClickListener);
        ((OwnerViewHolder) holder).mDivider.setVisibility(bean.isLast() ? View.GONE : View.VISIBLE);
    }


    /**
     * 提交代看评论的有用投票
     */
    final void submitUsefulVote(final Context context, final String sourceTag, final OwnerViewHolder holder, final AgentCommentListBean bean, final int position) {
        // The parameter named position carries the vote value, LIKED_VALUE or UNLIKED_VALUE, not a
        // list index.
        NetApiService service = APIService.createService(NetApiService.class);
        // enqueue runs the request asynchronously, so the callback may arrive after the holder has
        // been rebound.
        service.setCommentUseful(sourceTag, bean.getAgentUcid(), position).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<ResultBean>>() {
            @Override
            public void onResponse(BaseResultDataInfo<ResultBean> response, Response<?> rawResponse, Throwable error) {
                super.onResponse(response, rawResponse, error);
                // A null response, a nonzero errno or missing data ends here with no UI change,
                // and the bean flag is left as it was.
                if (response == null || response.errno != 0 || response.getData() == null)
                    return;
                // For example, a bean with flag 0 and count 5 sends 1; a result of 1 sets the flag
                // to 1 and the count to 6. Voting again then sends 0 and brings the count back to
                // 5. Any other result leaves the bean unchanged.
                if (response.getData().getResult() == 1) {
                    bean.setIsUseful(position);
                    bean.setTotalUserfulCount(bean.getTotalUserfulCount() + (position == LIKED_VALUE ? 1 : -1));
                    // The bean is updated first, so a later bind of a recycled row still shows the
                    // new state even when this early return skips the redraw.
                    if (holder.mIvLike.getTag() != bean)
                        return;
                    playScaleAnimation(holder.mIvLike);
                    // The icon and text color follow the vote just confirmed, not the flag read at
                    // click time.
                    if (position == LIKED_VALUE) {
                        holder.mIvLike.setImageResource(2130838621);
                        holder.mTvLike.setTextColor(context.getResources().getColor(2131623991));
                    } else {
                        holder.mIvLike.setImageResource(2130838620);
                        holder.mTvLike.setTextColor(context.getResources().getColor(2131624028));
                    }
                    // The count text uses the same format resource as onBindViewHolder, so it
                    // shows the adjusted total.
                    holder.mTvLike.setText(context.getResources().getString(2131298161, bean.getTotalUserfulCount()));
                }
            }

            @Override
            public void failure(Response rawResponse, HttpCall call) {
                super.failure(rawResponse, call);
            }
        });
    }


    /**
     * Scales the view on both axes together, from 1.0 to 2.0, down to 0.6 and back to 1.0, over
     * 300 ms.
     */
    private void playScaleAnimation(View iv) {
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 2.0f, 0.6f, 1.0f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 2.0f, 0.6f, 1.0f);
        AnimatorSet as = new AnimatorSet();
        as.play(scaleUpX).with(scaleUpY);
        as.setDuration(300);
        as.start();
    }

    /**
     * Each field is filled by ButterKnife.bind in the constructor and must exist in the inflated
     * row layout.
     */
    static class OwnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_agent_photo)
        ImageView mAvatar;

        @Bind(R.id.tv_agent_name)
        TextView mName;

        @Bind(R.id.tv_times)
        TextView mCount;

        @Bind(R.id.tv_last_check_time)
        TextView mDate;

        @Bind(R.id.iv_call)
        ImageView mCall;

        @Bind(R.id.iv_msg)
        ImageView mBtnIm;

        @Bind(R.id.tv_content)
        TextView mContent;

        @Bind(R.id.tv_like)
        TextView mTvLike;

        @Bind(R.id.iv_like)
        ImageView mIvLike;

        @Bind(R.id.v_bottom_line)
        View mDivider;


        OwnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
