/*
 * Shows a user's own community reviews in a list and handles the actions on each row. getView
 * reuses row views through a ViewHolder kept in the view tag, and because rows are recycled it
 * sets or resets visibilities, colours and listeners for each item. Tapping the useful button goes
 * through toggleFav to likeReview or unlikeReview, which update the list item and the captured
 * holder once the server answers. The delete button asks for confirmation, then deleteReview calls
 * the server and reports success to deleteListener. The context is cast to BaseActivity for
 * navigation, so the adapter must be created with such an activity.
 */
package com.torneza.android.community.adapter;

import android.content.DialogInterface;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.community.activity.AllReviewsActivity;
import com.torneza.android.community.model.CommunityReviewsBean;
import com.torneza.android.community.net.NetApiService;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.util.ToastUtil;
import com.torneza.util.UrlSchemeUtils;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import newhouse.widget.RoundTextView;

import retrofit2.Response;

public class MyReviewsAdapter extends BaseListAdapter<CommunityReviewsBean.ListEntity> {

    /**
     * This listener is optional, since it is checked for null. It is only called after the server
     * confirms a delete, and the adapter does not remove the row itself.
     */
    OnDeleteReviewsSucess deleteListener;

    public MyReviewsAdapter(Context context) {
        super(context);
    }

    public void setDeleteListener(OnDeleteReviewsSucess deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * A new row is inflated and its holder stored as the tag only when no view is offered for
     * reuse. Otherwise the holder is read back from the tag, so every view passed in must have
     * come from this method.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_my_reviews, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CommunityReviewsBean.ListEntity item = getItem(position);
        // For a null item nothing is set, and the view is returned as it was inflated or recycled.
        if (null != item) {

            holder.mTvDate.setText(item.getTime());
            holder.mTvComment.setText(item.getContent());

            // The community block (cover, name, price, click targets) is filled only when the item
            // carries community info; without it the block is hidden and the comment opens nothing.
            if (item.getCommunity_info() != null) {
                holder.mRlHouseInfo.setVisibility(View.VISIBLE);
                holder.mTvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllReviewsActivity.start(getContext(), item.getCommunity_info().getCommunity_id(), item.getCommunity_info().getCommunity_name(), null, 0);
                    }
                });

                holder.mRlHouseInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlSchemeUtils.openUrl(item.getCommunity_info().getSchema(), (BaseActivity) getContext());

                    }
                });
                LJImageLoader.getInstance().loadUrl(item.getCommunity_info().getCover_pic(), holder.mIvHouse);
                holder.mTvName.setText(item.getCommunity_info().getCommunity_name());
                holder.mTvDesc.setText(item.getCommunity_info().getDesc());

                // A unit price of zero or below shows the blank placeholder string and hides the
                // unit label. For example, 0 gives the placeholder, while 35000 is shown as
                // "35000" with the unit visible again; the else branch must restore the unit
                // because a recycled row may have hidden it.
                if (item.getCommunity_info().getUnit_price() <= 0) {
                    holder.mTvPrice.setText(UIUtils.getString(R.string.agent_blank));
                    holder.mTvPriceUnit.setVisibility(View.GONE);
                } else {
                    holder.mTvPriceUnit.setVisibility(View.VISIBLE);
                    holder.mTvPrice.setText(String.valueOf(item.getCommunity_info().getUnit_price()));
                }

            } else {
                holder.mRlHouseInfo.setVisibility(View.GONE);
                // Resetting the comment listener to null stops a recycled row from opening the
                // previous item's reviews.
                holder.mTvComment.setOnClickListener(null);
            }
            holder.mTvUseful.setText(UIUtils.getString(R.string.reviews_fav_count, item.getFav_count()));

            // The count text is always set, but the button is shown only when the item's flag says
            // so.
            if (item.isFav_is_show()) {
                holder.mTvUseful.setVisibility(View.VISIBLE);
            } else {
                holder.mTvUseful.setVisibility(View.GONE);
            }

            // The selected colours mean the current user already marked the review useful. Any
            // value other than 1 gets the plain colours, matching what likeReview and unlikeReview
            // set after a successful call.
            if (item.getIs_user_fav() == 1) {
                holder.mTvUseful.setStrokeColor(UIUtils.getColor(R.color.chosen));
                holder.mTvUseful.setTextColor(UIUtils.getColor(R.color.chosen_txt));
            } else {
                holder.mTvUseful.setStrokeColor(UIUtils.getColor(R.color.chosen_bg));
                holder.mTvUseful.setTextColor(UIUtils.getColor(R.color.grey_dark));
            }

            // A new listener is attached on every bind so it captures this row's holder and item.
            holder.mTvUseful.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFav(holder, item);
                }
            });

            holder.mTvDelete.setStrokeColor(UIUtils.getColor(R.color.chosen_bg));
            holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cancel only dismisses the dialog. Confirm deletes by comment id when the
                    // user is logged in, otherwise opens the login screen without deleting, and
                    // dismisses the dialog in both cases.
                    DialogUtil.createDialog(context, UIUtils.getString(R.string.dialog_title), UIUtils.getString(R.string.reviews_delete_dialog),
                            UIUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            },
                            UIUtils.getString(R.string.sure),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (MyApplication.getInstance().isLogin()) {
                                        deleteReview(item.getComment_id(), position);
                                    } else {
                                        ((BaseActivity) getContext()).goToOthers(UserLoginActivity.class);
                                    }

                                    dialog.dismiss();
                                }
                            }).show();

                }
            });

            // Only status 0 adds the trailing question icon, so the compound drawables are cleared
            // first to keep a recycled row from keeping that icon.
            holder.mTvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Status 0 shows the pending label in orange with the icon, while 1 and 2 use the
            // green style with their own text. The good image is hidden in each case here and may
            // be shown again below.
            switch (item.getStatus()) {
                case 0:
                    holder.mIvGood.setVisibility(View.GONE);
                    holder.mTvVerifyStatus.setVisibility(View.VISIBLE);
                    holder.mTvVerifyStatus.setTextColor(UIUtils.getColor(R.color.orange_link));
                    holder.mTvVerifyStatus.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.persioncenter_pingjiastauts));
                    holder.mTvVerifyStatus.setText(UIUtils.getString(R.string.verify_status_0));
                    Drawable drawableAfter = UIUtils.getDrawable(R.drawable.personal_question);
                    holder.mTvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableAfter, null);
                    holder.mTvVerifyStatus.setCompoundDrawablePadding(6);

                    break;
                case 1:
                    holder.mIvGood.setVisibility(View.GONE);
                    holder.mTvVerifyStatus.setVisibility(View.VISIBLE);
                    holder.mTvVerifyStatus.setTextColor(UIUtils.getColor(R.color.green));
                    holder.mTvVerifyStatus.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.persion_pingjia_greenstatus));
                    holder.mTvVerifyStatus.setText(UIUtils.getString(R.string.verify_status_1));
                    break;
                case 2:
                    holder.mIvGood.setVisibility(View.GONE);

                    holder.mTvVerifyStatus.setVisibility(View.VISIBLE);
                    holder.mTvVerifyStatus.setTextColor(UIUtils.getColor(R.color.green));
                    holder.mTvVerifyStatus.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.persion_pingjia_greenstatus));
                    holder.mTvVerifyStatus.setText(UIUtils.getString(R.string.verify_status_2));
                    break;

            }

            // A recommended review overrides the status label. For example, status 1 with
            // is_recommend 1 ends with the good image shown and the green label hidden.
            if (item.getIs_recommend() == 1) {
                holder.mIvGood.setVisibility(View.VISIBLE);
                holder.mTvVerifyStatus.setVisibility(View.GONE);
            }

            holder.mTvVerifyStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only status 0 rows open the page at the not-audited address. The listener is
                    // set for every row but does nothing for other statuses.
                    if (item.getStatus() == 0) {
                        JsBridgeWebViewActivity.open(context, ConstHelper.getInstance().getNotAuditedUrl());
                    }
                }
            });
        }

        return convertView;
    }


    /**
     * Success means a non-null response with errno 0, and any other answer shows the
     * service-failure toast. A transport failure only goes to the base callback.
     */
    private void deleteReview(String comment_id, final int position) {
        APIService.createService(NetApiService.class).deleteCommunityComment(comment_id).enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo response, Response<?> raw, Throwable throwable) {
                super.onResponse(response, raw, throwable);

                if (response != null && response.errno == 0) {
                    if (deleteListener != null) {
                        deleteListener.onDeleteSuccess();
                    }
                } else {
                    ToastUtil.showToast(UIUtils.getString(R.string.fail_service));
                }
            }


            @Override
            public void failure(Response raw, HttpCall call) {
                super.failure(raw, call);
            }
        });
    }

    /**
     * Requires login and a review with status 1; other statuses only get a toast. The button is
     * disabled before the request, and both callbacks of likeReview and unlikeReview enable it
     * again, so a second tap cannot send another request while one is pending. An is_user_fav of 1
     * chooses unlike, and any other value chooses like.
     */
    private void toggleFav(final ViewHolder holder, final CommunityReviewsBean.ListEntity entity) {

        if (MyApplication.getInstance().isLogin()) {
            if (entity.getStatus() == 1) {
                holder.mTvUseful.setEnabled(false);
                if (1 == entity.getIs_user_fav()) {
                    unlikeReview(entity.getComment_id(), holder, entity);
                } else {
                    likeReview(entity.getComment_id(), holder, entity);
                }
            } else {
                ToastUtil.showToast(R.string.toast_cant_support_tips);
            }

        } else {
            ((BaseActivity) context).goToOthers(UserLoginActivity.class);
        }

    }

    /**
     * On success it updates the item itself as well as the holder, so the next getView for this
     * position shows the same state. For example, fav_count 4 becomes 5 and is_user_fav becomes 1.
     * On any other response only the button is re-enabled.
     */
    private void likeReview(String comment_id, final ViewHolder holder, final CommunityReviewsBean.ListEntity entity) {
        APIService.createService(NetApiService.class).likeCommunityComment(comment_id).enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo response, Response<?> raw, Throwable throwable) {
                super.onResponse(response, raw, throwable);
                holder.mTvUseful.setEnabled(true);
                if (response != null && response.errno == 0) {
                    entity.setIs_user_fav(1);
                    entity.setFav_count(entity.getFav_count() + 1);
                    holder.mTvUseful.setText(UIUtils.getString(R.string.reviews_fav_count, entity.getFav_count()));
                    holder.mTvUseful.setStrokeColor(UIUtils.getColor(R.color.chosen));
                    holder.mTvUseful.setTextColor(UIUtils.getColor(R.color.chosen_txt));
                }
            }


            @Override
            public void failure(Response raw, HttpCall call) {
                super.failure(raw, call);
                holder.mTvUseful.setEnabled(true);
            }
        });
    }

    /**
     * Mirrors likeReview: on success is_user_fav becomes 0 and the count drops by one, for example
     * from 5 to 4, and the stroke goes back to the plain colour.
     */
    private void unlikeReview(String comment_id, final ViewHolder holder, final CommunityReviewsBean.ListEntity entity) {
        APIService.createService(NetApiService.class).unlikeCommunityComment(comment_id).enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo response, Response<?> raw, Throwable throwable) {
                super.onResponse(response, raw, throwable);
                holder.mTvUseful.setEnabled(true);
                if (response != null && response.errno == 0) {
                    entity.setIs_user_fav(0);
                    entity.setFav_count(entity.getFav_count() - 1);
                    holder.mTvUseful.setText(UIUtils.getString(R.string.reviews_fav_count, entity.getFav_count()));
                    holder.mTvUseful.setStrokeColor(UIUtils.getColor(R.color.chosen_bg));
                    holder.mTvUseful.setTextColor(UIUtils.getColor(2131624028));
                }

            }

            @Override
            public void failure(Response raw, HttpCall call) {
                super.failure(raw, call);
                holder.mTvUseful.setEnabled(true);
            }
        });
    }

    /**
     * Holds the row's views after ButterKnife.bind fills the annotated fields in the constructor,
     * and one instance lives in each row's tag.
     */
    static class ViewHolder {

        @Bind(R.id.iv_house)
        ImageView mIvHouse;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_comment)
        TextView mTvComment;
        @Bind(R.id.tv_delete)
        RoundTextView mTvDelete;
        @Bind(R.id.tv_useful)
        RoundTextView mTvUseful;
        @Bind(R.id.tv_verify_status)
        TextView mTvVerifyStatus;
        @Bind(R.id.iv_good_pic)
        ImageView mIvGood;
        @Bind(R.id.tv_price_unit)
        TextView mTvPriceUnit;
        @Bind(R.id.rl_house_info)
        RelativeLayout mRlHouseInfo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * It is called with no arguments, so the implementer learns only that a delete succeeded, not
     * which row was deleted.
     */
    public interface OnDeleteReviewsSucess {
        void onDeleteSuccess();
    }
}
