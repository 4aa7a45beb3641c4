/*
 * Draws one agent comment per row and wires the row's buttons to the list's data. Each row shows
 * the agent's photo, name, view count, last view date, comment text and useful count. The chat
 * icon opens a chat, and the photo opens the agent's page. The call icon stores the row index in
 * selectedPosition, then shows a confirm dialog; onPositiveButtonClicked later reads that index to
 * dial. The useful toggle flips the entity's is_useful flag at once and then calls sendUsefulVote.
 * On success the count changes, and the row is redrawn only if it still shows that entity; on a
 * rejected result the flag is put back.
 */
package com.torneza.android.secondhouse.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.common.model.ResultBean;
import com.torneza.android.secondhouse.bean.AgentCommentBean;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.DateUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import retrofit2.Response;

/**
 * 经纪人评论 adapter
 */

class AgentCommentActivity$AgentCommentListAdapter extends BaseListAdapter<AgentCommentBean.ListEntity> implements IPositiveButtonDialogListener {

    /**
     * Passed to the chat screen with every chat, and supplies the house_code sent with each useful
     * vote.
     */
    HouseCardBean house;

    BaseActivity activity;
    /**
     * The context must be a BaseActivity, since it is cast at once and a ClassCastException would
     * be thrown otherwise.
     */
    public AgentCommentActivity$AgentCommentListAdapter(Context context, HouseCardBean house) {
        super(context);
        this.activity = (BaseActivity) context;
        this.house = house;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final AgentCommentActivity$ViewHolder holder;
        // A null view means nothing was recycled, so a row is inflated and its holder is kept as
        // the tag. Later calls reuse that holder instead of searching for views again.
        if (view == null) {
            view = inflater.inflate(2130968719, viewGroup, false);
            holder = new AgentCommentActivity$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (AgentCommentActivity$ViewHolder) view.getTag();
        }
        final AgentCommentBean.ListEntity item = getItem(i);
        // For a null item the recycled view is returned as is, still showing whatever it showed
        // before.
        if (item != null) {
            LJImageLoader.getInstance().loadUrlWithOptions(item.getAgent_photo_url(), holder.mIvAgentIcon, new ImageOptions()
                    .setType(ImageOptions.Type.CIRCLE)
                    .setPlaceholder(2130838232));
            holder.mTvAgentName.setText(item.getAgent_name());
            holder.mTvSeeTimes.setText(context.getResources().getString(2131297929, item.getTotal_see_count()));
            holder.mTvSeeDate.setText(DateUtil.formatDate(item.getLast_see_date(), UIUtils.getString(2131297972)));
            holder.mTvSeeDes.setText(context.getResources().getString(2131297928));
            holder.mTvComment.setText(item.getComment());
            holder.mTvUseful.setText(context.getResources().getString(2131298161, item.getTotal_userful_count()));

            // Only 1 counts as voted; any other value draws the not-voted icon and colour.
            if (1 == item.getIs_useful()) {
                holder.mIvUseful.setImageResource(2130838621);
                holder.mTvUseful.setTextColor(context.getResources().getColor(2131623991));
            } else {
                holder.mIvUseful.setImageResource(2130838620);
                holder.mTvUseful.setTextColor(context.getResources().getColor(2131624028));
            }
            // The listeners are made again on each bind so they capture this row's item and index,
            // not those of the row the view last showed.
            holder.mIvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                IMProxy.openChatWithHouseCard((BaseActivity) context,
                            new ChatPersonBean(item.getAgent_name(), item.getAgent_photo_url(), item
                                    .getAgent_ucid(), null, item.getOnline_status(), 1, item.getAgent_phone(), item.getAgent_id()),
                            house);
                }
            });
            holder.mIvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseActivity activity = (BaseActivity) context;
                    // remembered for the dialog's positive button
                    selectedPosition = i;
                    // The adapter is the dialog's listener, so confirming arrives in
                    // onPositiveButtonClicked under request code 1.
                    SimpleDialogFragment.createBuilder(context, activity.getSupportFragmentManager(), AgentCommentActivity$AgentCommentListAdapter.this)
                            .setTitle(UIUtils.getString(2131297698))
                            .setMessage(UIUtils.getString(2131296548) + item.getAgent_phone())
                            .setNegativeButtonText(UIUtils.getString(2131296478))
                            .setPositiveButtonText(UIUtils.getString(2131296550)).setRequestCode(1).show();
                }
            });

            holder.mIvAgentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AgentDetailWebViewActivity.open(activity, item.getM_url());
                }
            });

            // The tag records which entity this recycled row now shows; the vote callback compares
            // against it before touching the views.
            holder.mLlUseful.setTag(item);
            holder.mLlUseful.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A user who is not logged in is sent to the login screen, and the flag is
                    // left unchanged.
                    if (MyApplication.getInstance().isLogin()) {
                        // The flag is flipped before the request. type 1 adds a vote and type 0
                        // removes one, so the request always asks for the new state.
                        if (item.getIs_useful() == 0) {
                            item.setIs_useful(1);
                            sendUsefulVote(house.house_code, holder, item, 1);
                        } else {
                            item.setIs_useful(0);
                            sendUsefulVote(house.house_code, holder, item, 0);
                        }
                    } else {
                        BaseActivity activity = (BaseActivity) context;
                        activity.goToOthers(UserLoginActivity.class);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Sends the vote and handles the reply. A reply counts as success only when it is present,
     * errno is 0, and its data has result 1; anything else restores the old flag.
     */
    final void sendUsefulVote(String house_code, final AgentCommentActivity$ViewHolder holder, final AgentCommentBean.ListEntity entity, final int type) {
        APIService.createService(NetApiService.class).setCommentUseful(house_code, entity.getAgent_ucid(), type).enqueue(new LinkCallbackAdapter<BaseResultDataInfo<ResultBean>>() {

            void handleUsefulResult(final BaseResultDataInfo<ResultBean> data, Response<?> response, Throwable t) {
                super.onResponse(data, response, t);
                if (data != null && data.errno == 0 && data.getData() != null && data.getData().getResult() == 1) {
                    // The row now shows another entity, so only this entity's count changes. For
                    // example, count 5 with type 1 becomes 6, and the next getView for it shows 6.
                    if (holder.mLlUseful.getTag() != entity) {
                        entity.setTotal_userful_count(entity.getTotal_userful_count() + (type == 1 ? 1 : -1));
                        return;
                    }
                    animateUsefulIcon(holder);
                    if (type == 1) {
                        entity.setTotal_userful_count(entity.getTotal_userful_count() + 1);
                        holder.mIvUseful.setImageResource(2130838621);
                        holder.mTvUseful.setTextColor(context.getResources().getColor(2131623991));
                    } else {
                        entity.setTotal_userful_count(entity.getTotal_userful_count() - 1);
                        holder.mIvUseful.setImageResource(2130838620);
                        holder.mTvUseful.setTextColor(context.getResources().getColor(2131624028));
                    }
                    // The text is reset from the updated count, so after removing a vote a count
                    // of 3 shows as 2.
                    holder.mTvUseful.setText(context.getResources().getString(2131298161, entity.getTotal_userful_count()));
                } else {
                    // Restores the flag the click changed, so type 1 puts it back to 0 and type 0
                    // back to 1.
                    entity.setIs_useful(type == 1 ? 0 : 1);
                }
            }

            @Override
            public void onResponse(BaseResultDataInfo<ResultBean> resultInfo, Response<?> response, Throwable throwable) {
                // The callback passes the reply to handleUsefulResult, which calls the base
                // onResponse itself before checking the result.
                handleUsefulResult(resultInfo, response, throwable);
            }

            @Override
            public void failure(final Response response, final HttpCall HttpCall) {
                super.failure(response, HttpCall);

            }
        });

    }

    /**
     * Both axes scale 1 to 2 to 0.6 and back to 1 together over 300 ms, a brief pop on the useful
     * icon.
     */
    private void animateUsefulIcon(AgentCommentActivity$ViewHolder holder) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(holder.mIvUseful, "scaleX",
                1.0f, 2.0f, 0.6f, 1.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(holder.mIvUseful, "scaleY",
                1.0f, 2.0f, 0.6f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(anim1).with(anim2);
        animSet.setDuration(300);
        animSet.start();
    }

    /**
     * Written by the call button and read when the dialog is confirmed; it starts at 0.
     */
    public int selectedPosition;

    @Override
    public void onPositiveButtonClicked(int entry) {
        // Nothing happens if the stored position no longer has an item.
        if (getItem(selectedPosition) != null) {
            ((BaseActivity)context).goToCall(Tools.formatPhone(getItem(selectedPosition).getAgent_phone()));
        }
    }
}
