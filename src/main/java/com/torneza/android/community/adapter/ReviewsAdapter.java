/*
 * Lists community reviews with a like toggle on each row, showing at most a given number of them.
 * getView recycles rows through a ViewHolder kept in the view tag, fills it from the review, and
 * records in boundItem which review the holder now shows. A tap on the like area goes through
 * onZanClick, which sends a like or unlike request for a logged-in user. While a request runs, the
 * review stays in pendingItems and its like area is disabled. The callbacks update the review's
 * like flag and count on success, then redraw the holder only if it still shows that review, since
 * recycling may have handed it another row in the meantime.
 */
package com.torneza.android.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.community.model.ReviewsListItemBean;
import com.torneza.android.community.net.NetApiService;
import com.torneza.android.community.utils.AnimateUtil;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Response;

public class ReviewsAdapter extends BaseListAdapter<ReviewsListItemBean> {

    //最多显示的评论条数
    private int maxCount;

    // Reviews whose like or unlike request is still in flight.
    private final Set<ReviewsListItemBean> pendingItems = new HashSet<>();

    /**
     * maxCount caps getCount; a maxCount of 0 hides every row.
     */
    public ReviewsAdapter(Context context, int maxCount) {
        super(context);
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // Example: 8 reviews with maxCount 3 gives 3, so only positions 0 to 2 are drawn; 2
        // reviews gives 2.
        return super.getCount() > maxCount ? maxCount: super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view already carries its holder in the tag, so views are inflated and bound
        // only on the first use.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.community_reviews_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ReviewsListItemBean item = getItem(position);
        // Set before the null check, so a row bound to no item also stops matching any earlier
        // review, and callbacks for that review leave this row alone.
        holder.boundItem = item;
        if (item != null) {
            // A recycled row may still be disabled from another review's request. The enabled
            // state is recomputed from pendingItems here, so it follows the review rather than the
            // view.
            holder.mLlZan.setEnabled(!pendingItems.contains(item));

            LJImageLoader.getInstance().loadUrlWithOptions(item.getUser_pic(), holder.mIvIcon, new ImageOptions()
                    .setType(ImageOptions.Type.CIRCLE).setPlaceholder(R.drawable.ic_default_account_head_40)
                    .setError(R.drawable.ic_default_account_head_40));
            holder.mTvName.setText(item.getUser_name());
            LJAnalyticsUtils.setViewId(convertView, "xiaoqupingjia");
            if (TextUtils.isEmpty(item.getUser_tag())) {
                holder.mTvType.setVisibility(View.GONE);
            } else {
                holder.mTvType.setVisibility(View.VISIBLE);
                holder.mTvType.setText(item.getUser_tag());
            }
            holder.mTvDate.setText(item.getTime());
            holder.mFrom.setText(item.getFrom());
            holder.mTvContent.setText(item.getContent());

            // An is_user_fav of 1 draws the liked icon and colour; any other value draws the
            // unliked state.
            if (1 == item.getIs_user_fav()) {
                holder.mIvZan.setImageResource(R.drawable.ic_selected_thumbup_edit);
                holder.mTvZanCount.setTextColor(UIUtils.getColor(R.color.core_blue));
            } else {
                holder.mIvZan.setImageResource(R.drawable.ic_unselected_thumbup_edit);
                holder.mTvZanCount.setTextColor(UIUtils.getColor(R.color.gray_66));
            }

            if (1 == item.getIs_recommend()) {
                holder.mTvGood.setVisibility(View.VISIBLE);
            } else {
                holder.mTvGood.setVisibility(View.GONE);
            }

            if(1 == item.getIs_v()){
                holder.mIvVip.setVisibility(View.VISIBLE);
            }else{
                holder.mIvVip.setVisibility(View.GONE);
            }

            holder.mTvZanCount.setText(UIUtils.getString(R.string.farmhouse_like_text, item.getFav_count()));
            if (TextUtils.isEmpty(item.getComment_tag())) {
                holder.mTvDes.setVisibility(View.GONE);
            } else {
                holder.mTvDes.setVisibility(View.VISIBLE);
                holder.mTvDes.setText(item.getComment_tag());
            }
            // Compared against the capped getCount, so the last visible row hides its divider.
            // Example: with 8 reviews and a cap of 3, position 2 has no divider.
            if (position == getCount() - 1) {
                holder.mDivider.setVisibility(View.GONE);
            } else {
                holder.mDivider.setVisibility(View.VISIBLE);
            }

            // The listener captures this holder and item. A rebind replaces it, so a tap always
            // acts on the review the row currently shows.
            holder.mLlZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onZanClick(holder, item);
                }
            });
        }
        return convertView;
    }

    private void onZanClick(final ViewHolder holder, final ReviewsListItemBean bean) {
        // A user who is not logged in is sent to the login screen instead. context is cast to
        // BaseActivity for that, so the adapter must be built with such an activity.
        if (MyApplication.getInstance().isLogin()) {
            // Only a status of 1 allows a like or unlike; any other status shows a toast and sends
            // nothing.
            if (bean.getStatus() == 1) {
                // The button is disabled and the review marked pending before the request goes
                // out. This way neither a second tap nor a rebind during the request can send
                // another one for the same review.
                holder.mLlZan.setEnabled(false);
                pendingItems.add(bean);
                if (1 == bean.getIs_user_fav()) {
                    unlikeComment(bean.getComment_id(), holder, bean);
                } else {
                    likeComment(bean.getComment_id(), holder, bean);
                }
            } else {
                ToastUtil.showToast(R.string.review_deleted_txt);
            }
        } else {
            ((BaseActivity) context).goToOthers(UserLoginActivity.class);
        }
    }

    /**
     * Both callbacks clear the pending mark and re-enable the button if the holder still shows
     * this review. Only a non-null response with errno 0 changes the review itself.
     */
    private void likeComment(String commentId, final ViewHolder holder, final ReviewsListItemBean bean) {
        APIService.createService(NetApiService.class).likeCommunityComment(commentId).enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo response, retrofit2.Response<?> rawResponse, Throwable error) {
                super.onResponse(response, rawResponse, error);
                pendingItems.remove(bean);
                // During the request the holder may have been rebound to another review, and
                // writing its views then would corrupt that row. So view updates depend on this
                // check, while the bean update does not.
                final boolean bound = holder.boundItem == bean;
                if (bound) {
                    holder.mLlZan.setEnabled(true);
                }

                if (response != null && response.errno == 0) {
                    bean.setIs_user_fav(1);
                    // Example: a fav_count of 4 becomes 5 on the bean, so a later getView shows 5
                    // even if this holder was rebound.
                    bean.setFav_count(bean.getFav_count()+1);
                    if (bound) {
                        AnimateUtil.playAnimation(holder.mIvZan);
                        holder.mIvZan.setImageResource(R.drawable.ic_selected_thumbup_edit);
                        holder.mTvZanCount.setTextColor(context.getResources().getColor(R.color.core_blue));
                        holder.mTvZanCount.setText(UIUtils.getString(R.string.farmhouse_like_text, bean.getFav_count()));
                    }
                }
            }

            // On failure only the pending mark and button state are restored; the review keeps its
            // old like flag and count.
            @Override
            public void failure(retrofit2.Response<?> rawResponse, HttpCall<BaseResultInfo> httpCall) {
                super.failure(rawResponse, httpCall);
                pendingItems.remove(bean);
                if (holder.boundItem == bean) {
                    holder.mLlZan.setEnabled(true);
                }
            }
        });
    }

    /**
     * Mirrors likeComment, but on errno 0 it sets is_user_fav to 0 and lowers the count.
     */
    private void unlikeComment(String commentId, final ViewHolder holder, final ReviewsListItemBean bean) {
        APIService.createService(NetApiService.class).unlikeCommunityComment(commentId).enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo response, retrofit2.Response<?> rawResponse, Throwable error) {
                super.onResponse(response, rawResponse, error);
                pendingItems.remove(bean);
                final boolean bound = holder.boundItem == bean;
                if (bound) {
                    holder.mLlZan.setEnabled(true);
                }

                if (response != null && response.errno == 0) {
                    bean.setIs_user_fav(0);
                    // Example: a fav_count of 5 becomes 4, and the unliked icon and grey colour
                    // are drawn if still bound.
                    bean.setFav_count(bean.getFav_count()-1);
                    if (bound) {
                        AnimateUtil.playAnimation(holder.mIvZan);
                        holder.mIvZan.setImageResource(R.drawable.ic_unselected_thumbup_edit);
                        holder.mTvZanCount.setTextColor(context.getResources().getColor(R.color.gray_66));
                        holder.mTvZanCount.setText(UIUtils.getString(R.string.farmhouse_like_text, bean.getFav_count()));
                    }
                }
            }

            @Override
            public void failure(retrofit2.Response<?> rawResponse, HttpCall<BaseResultInfo> httpCall) {
                super.failure(rawResponse, httpCall);
                pendingItems.remove(bean);
                if (holder.boundItem == bean) {
                    holder.mLlZan.setEnabled(true);
                }
            }
        });
    }

    /**
     * ButterKnife fills the view fields in the constructor, so they are usable as soon as new
     * ViewHolder(view) returns. boundItem is the only field getView changes on each bind.
     */
    static class ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.iv_vip)
        ImageView mIvVip;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.iv_zan)
        ImageView mIvZan;
        @Bind(R.id.tv_zan_count)
        TextView mTvZanCount;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_feature)
        TextView mTvDes;
        @Bind(R.id.divider)
        View mDivider;
        @Bind(R.id.tv_good)
        View mTvGood;
        @Bind(R.id.tv_from)
        TextView mFrom;
        @Bind(R.id.ll_zan)
        LinearLayout mLlZan;

        // The review this row currently shows.
        ReviewsListItemBean boundItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
