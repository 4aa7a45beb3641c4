/*
 * Fills a ListView with community review rows and lets a logged-in user like, unlike or delete
 * them. getView binds a ReviewsListItemBean into a ViewHolder kept as the row's tag, wiring the
 * like area to onZanClick and the delete text to a DeleteClickListener. Like and delete requests
 * go to NetApiService asynchronously. Their callbacks change the adapter's list or the bean
 * itself, and redraw a row only if its holder still shows that bean. An EmptyBean in the list
 * selects a separate view type whose row shows the empty panel.
 */
package com.torneza.android.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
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
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.CommonEmptyPanel;
import com.torneza.view.ExpandableTextView;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class AllReviewsAdapter extends BaseListAdapter<ReviewsListItemBean> {
    /**
     * View type ids; getViewTypeCount returns 2, so both ids fall in the ListView's allowed range
     * of 0 to 1.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Expanded or collapsed state of each review text, keyed by list position. It is handed to
     * every ExpandableTextView so a recycled row shows the state of the position it now displays.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();

    public AllReviewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * An EmptyBean marks the placeholder row; every other item, a null one included, is a normal
     * review row.
     */
    @Override
    public int getItemViewType(int position) {
        ReviewsListItemBean bean = getItem(position);
        if (bean instanceof EmptyBean) {
            return TYPE_EMPTY;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Holds the views of one row plus the bean last bound to it. Like callbacks compare boundItem
     * with their own bean to tell whether the row has since been reused for another item.
     */
    static class ViewHolder {
        @Bind(R.id.iv_image101)
        ImageView mIvIcon;
        @Bind(R.id.iv_vip)
        ImageView mIvVip;
        @Bind(R.id.tv_name101)
        TextView mTvName;
        @Bind(R.id.tv_type)
        TextView mTvType;
        @Bind(R.id.tv_date101)
        TextView mTvDate;
        @Bind(R.id.ll_zan)
        LinearLayout mLlZan;
        @Bind(R.id.iv_zan101)
        ImageView mIvZan;
        @Bind(R.id.tv_number101)
        TextView mTvZanCount;
        @Bind(R.id.tv_content101)
        ExpandableTextView mTvContent;
        @Bind(R.id.tv_des)
        TextView mTvDes;
        @Bind(R.id.tv_delete)
        TextView mTvDelete;
        @Bind(R.id.tv_good)
        View mTvGood;

        @Bind(R.id.emptypanel)
        CommonEmptyPanel mCommonEmptyPanel;
        @Bind(R.id.tv_from)
        TextView mFrom;
        ReviewsListItemBean boundItem;

        /**
         * ButterKnife.bind fills the annotated fields from the row view, so it must run before any
         * field is used.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Marker subclass with nothing of its own. It is put in the list when the last review is
     * deleted, so getItemViewType reports TYPE_EMPTY.
     */
    static class EmptyBean extends ReviewsListItemBean {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        int type = getItemViewType(position);
        // Panel visibility is set only when a row is inflated. Because there are two view types,
        // the ListView passes back only a convertView of the same type, so a reused row already
        // has the right visibility.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.community_reviews_list_item, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            switch (type) {
                case TYPE_EMPTY:
                    holder.mCommonEmptyPanel.setVisibility(View.VISIBLE);
                    break;
                case TYPE_ITEM:
                    holder.mCommonEmptyPanel.setVisibility(View.GONE);
                    break;
            }

        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        final ReviewsListItemBean item = getItem(position);
        // Recorded on every bind, reuse included, so a pending like callback for an earlier item
        // on this row can see that the row has moved on.
        holder.boundItem = item;
        if (item != null) {
            LJImageLoader.getInstance().loadUrlWithOptions(item.getUser_pic(), holder.mIvIcon, new ImageOptions()
                    .setType(ImageOptions.Type.CIRCLE)
                    .setPlaceholder(R.drawable.default_avatar).setError(R.drawable.default_avatar));
            holder.mTvName.setText(item.getUser_name());
            if (!TextUtils.isEmpty(item.getUser_tag())) {
                holder.mTvType.setVisibility(View.VISIBLE);
                holder.mTvType.setText(item.getUser_tag());
            } else {
                holder.mTvType.setVisibility(View.GONE);
            }
            holder.mTvDate.setText(item.getTime());
            // The position indexes expandedStates; the collapsed text is limited to five lines.
            holder.mTvContent.setContent(item.getContent(), expandedStates, position);
            holder.mTvContent.setMaxCollapsedLines(5);
            holder.mFrom.setText(item.getFrom());
            // A new listener is made on every bind, so the dialog acts on the comment of the item
            // now in this row.
            holder.mTvDelete.setOnClickListener(new DeleteClickListener(this, item.getComment_id(),
                    position));
            // Only an item whose current-user flag is 1 shows the delete action; any other value
            // hides it.
            if (item.getIs_current_user() == 1) {
                holder.mTvDelete.setVisibility(View.VISIBLE);
            } else {
                holder.mTvDelete.setVisibility(View.GONE);
            }

            // A flag of 1 shows the filled icon with a red count, and any other value shows the
            // empty icon with the title colour. The like callbacks set the same pair after the
            // server accepts a change.
            if (1 == item.getIs_user_fav()) {
                holder.mIvZan.setImageResource(R.drawable.ic_finzan);
                holder.mTvZanCount.setTextColor(UIUtils.getColor(R.color.red));
            } else {
                holder.mIvZan.setImageResource(R.drawable.ic_nozan);
                holder.mTvZanCount.setTextColor(UIUtils.getColor(R.color.title_color));
            }
            if (1 == item.getIs_recommend()) {
                holder.mTvGood.setVisibility(View.VISIBLE);
            } else {
                holder.mTvGood.setVisibility(View.GONE);
            }
            if (1 == item.getIs_v()) {
                holder.mIvVip.setVisibility(View.VISIBLE);
            } else {
                holder.mIvVip.setVisibility(View.GONE);
            }

            // The count is formatted through a string resource, so a fav_count of 12 fills that
            // resource's placeholder with 12.
            holder.mTvZanCount.setText(UIUtils.getString(R.string.chat_top_like_num, item.getFav_count()));

            if (TextUtils.isEmpty(item.getComment_tag())) {
                holder.mTvDes.setVisibility(View.GONE);
            } else {
                holder.mTvDes.setVisibility(View.VISIBLE);
                holder.mTvDes.setText(item.getComment_tag());
            }
            // The handler uses this bind's holder and item pair. Because the row may be rebound
            // before the server answers, the like callbacks later check holder.boundItem.
            holder.mLlZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onZanClick(holder, item);
                }
            });

        }

        return convertView;
    }

    /**
     * 赞和取消赞
     */
    private void onZanClick(final ViewHolder holder, final ReviewsListItemBean item) {
        // A user who is not logged in is sent to the login screen, which needs context to be a
        // BaseActivity for the cast. A logged-in user can toggle the like only when the item's
        // status is 1; otherwise a toast reports that the operation is disabled.
        if (MyApplication.getInstance().isLogin()) {
            if (item.getStatus() == 1) {
                // The like area stays disabled until the request's response or failure callback
                // re-enables it, so repeated taps cannot start overlapping requests.
                holder.mLlZan.setEnabled(false);
                // The current flag picks the request: an item already liked (flag 1) sends an
                // unlike, and any other value sends a like.
                if (1 == item.getIs_user_fav()) {
                    unlikeComment(item.getComment_id(), holder, item);
                } else {
                    likeComment(item.getComment_id(), holder, item);
                }
            } else {
                ToastUtil.showToast(R.string.disable_operation);
            }
        } else {
            ((BaseActivity) context).goToOthers(UserLoginActivity.class);
        }
    }

    /**
     * Confirms a delete through a dialog and, on the positive button, asks the adapter to delete
     * the comment id it was built with. It is static, so it reaches the adapter only through the
     * held reference.
     */
    private static class DeleteClickListener implements View.OnClickListener,
            INegativeButtonDialogListener, IPositiveButtonDialogListener {
        private String commentId;
        private int position;
        final AllReviewsAdapter adapter;

        public DeleteClickListener(AllReviewsAdapter AllReviewsAdapter, String commentId,
                                   int position) {
            adapter = AllReviewsAdapter;
            this.commentId = commentId;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The listener itself is passed as the dialog's button listener, so
            // onPositiveButtonClicked runs when the user confirms.
            SimpleDialogFragment
                    .createBuilder(adapter.context, ((BaseActivity) adapter.context).getSupportFragmentManager(), this)
                    .setTitle((CharSequence) UIUtils.getString(R.string.dialog_title)).setMessage(UIUtils.getString(R.string.reset_password_success))
                    .setNegativeButtonText(UIUtils.getString(R.string.cancel)).setPositiveButtonText(UIUtils.getString(R.string.ok)).show();

        }

        @Override
        public void onNegativeButtonClicked(int requestCode) {

        }

        @Override
        public void onPositiveButtonClicked(int requestCode) {
            // Login is checked again when the user confirms; a user who is not logged in is sent
            // to the login screen and nothing is deleted.
            if (MyApplication.getInstance().isLogin()) {
                adapter.deleteComment(commentId, position);
            } else {
                ((BaseActivity) adapter.getContext()).goToOthers(UserLoginActivity.class);
            }

        }


    }

    /**
     * Asks the server to delete one comment and, on success, removes the matching bean from the
     * adapter's list and redraws the list. The bean is found by comment id, so the removed row is
     * the one holding that id wherever it now sits.
     */
    private void deleteComment(final String commentId, final int position) {

        APIService.createService(NetApiService.class).deleteCommunityComment(commentId).enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo object, Response response,
                                   Throwable exception) {
                handleDeleteResponse(object, response, exception);
            }

            public void handleDeleteResponse(BaseResultInfo result,
                                             Response<?> response, Throwable exception) {
                // The base callback handling runs first. The list changes only for a non-null
                // result with errno 0; otherwise nothing is removed.
                super.onResponse(result, response, exception);
                if (result != null && result.errno == 0) {
                    // Only the first bean with an equal id is removed, and null entries are
                    // skipped.
                    for (int i = 0; i < getItems().size(); i++) {
                        if (getItems().get(i) != null && TextUtils.equals(commentId, getItems().get(i).getComment_id())) {
                            getItems().remove(i);
                            break;
                        }
                    }
                    // Deleting the last review leaves one EmptyBean, so the list shows a single
                    // empty-panel row instead of nothing.
                    if (getItems().size() == 0) {
                        getItems().add(new EmptyBean());
                    }
                    notifyDataSetChanged();
                }

            }

            @Override
            public void failure(Response bizError, HttpCall call) {
                super.failure(bizError, call);

            }
        });
    }

    /**
     * Sends a like request. On success the bean gets flag 1 and a count one higher, for example 12
     * becomes 13, even if its row has been reused. The icon, colour and count are redrawn, with an
     * animation, only while the holder still shows this bean.
     */
    private void likeComment(final String commentId, final ViewHolder holder, final ReviewsListItemBean item) {

        APIService.createService(NetApiService.class).likeCommunityComment(commentId).enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo object, Response response,
                                   Throwable exception) {
                handleLikeResponse(object, response, exception);
            }

            public void handleLikeResponse(BaseResultInfo result,
                                           Response<?> response, Throwable exception) {
                super.onResponse(result, response, exception);
                // Re-enabled on every response, whether it succeeded or not, undoing the disable
                // done in onZanClick.
                holder.mLlZan.setEnabled(true);
                if (result != null && result.errno == 0) {
                    item.setIs_user_fav(1);
                    item.setFav_count(item.getFav_count() + 1);
                    // The bean is already updated above, so a later getView for this item draws
                    // the new state even when this return skips a row that now shows another item.
                    if (holder.boundItem != item) {
                        return;
                    }
                    AnimateUtil.startAnimation(holder.mIvZan);
                    holder.mIvZan.setImageResource(R.drawable.ic_finzan);
                    holder.mTvZanCount.setTextColor(context.getResources().getColor(R.color.red));
                    holder.mTvZanCount.setText(UIUtils.getString(R.string.chat_top_like_num, item
                            .getFav_count()));
                }
            }

            @Override
            public void failure(Response bizError, HttpCall call) {
                super.failure(bizError, call);
                // A failed request leaves the bean unchanged and only re-enables the like area.
                holder.mLlZan.setEnabled(true);
            }
        });

    }

    /**
     * Mirrors likeComment: on success the flag becomes 0 and the count drops by one, for example
     * 13 to 12. The row is redrawn only after the same holder check.
     */
    private void unlikeComment(final String commentId, final ViewHolder holder, final ReviewsListItemBean item) {

        APIService.createService(NetApiService.class).unlikeCommunityComment(commentId).enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo object, Response response,
                                   Throwable exception) {
                handleUnlikeResponse(object, response, exception);
            }

            public void handleUnlikeResponse(BaseResultInfo result,
                                             Response<?> response, Throwable exception) {
                super.onResponse(result, response, exception);
                holder.mLlZan.setEnabled(true);
                if (result != null && result.errno == 0) {
                    item.setIs_user_fav(0);
                    item.setFav_count(item.getFav_count() - 1);
                    if (holder.boundItem != item) {
                        return;
                    }
                    AnimateUtil.startAnimation(holder.mIvZan);
                    holder.mIvZan.setImageResource(R.drawable.ic_nozan);
                    holder.mTvZanCount.setTextColor(context.getResources().getColor(R.color.title_color));
                    holder.mTvZanCount.setText(UIUtils.getString(R.string.chat_top_like_num, item
                            .getFav_count()));
                }
            }

            @Override
            public void failure(Response bizError, HttpCall call) {
                super.failure(bizError, call);
                // As with a failed like, the bean is untouched and the like area becomes clickable
                // again.
                holder.mLlZan.setEnabled(true);
            }
        });

    }

}
