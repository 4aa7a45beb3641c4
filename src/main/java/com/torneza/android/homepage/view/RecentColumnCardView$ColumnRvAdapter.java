/*
 * Adapts the column list to full-width items in a horizontal RecyclerView, each with a name,
 * title, follower count, subscribe button and 16:9 cover. The adapter is the click listener for
 * every subscribe button and cover image. Binding tags both with the item position, and onClick
 * routes each tap by view type to one of two callbacks that the card supplies after construction.
 */
package com.torneza.android.homepage.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.common.view.OnRecyclerViewItemClickListener;
import com.torneza.android.homepage.model.ColumnListBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.List;

class RecentColumnCardView$ColumnRvAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Both listeners start null, and onClick ignores taps until they are set.
     */
    private RecentColumnCardView$ColumnRvAdapter$OnSubscribeBtnClicked subscribeListener = null;
    private OnRecyclerViewItemClickListener itemClickListener = null;
    private List<ColumnListBean.ColumnBean> items;
    private int itemWidth;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindColumnViewHolder((RecentColumnCardView$ColumnRvAdapter$ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColumnViewHolder(parent, viewType);
    }

    RecentColumnCardView$ColumnRvAdapter(Context context, List<ColumnListBean.ColumnBean> list, int itemWidth) {
        this.context = context;
        this.items = list;
        this.itemWidth = itemWidth;
    }

    void setOnSubscribeBtnClickedListener(RecentColumnCardView$ColumnRvAdapter$OnSubscribeBtnClicked listener) {
        this.subscribeListener = listener;
    }

    void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces the list reference and redraws all items, which also rebinds the position tags.
     */
    void setItems(List<ColumnListBean.ColumnBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public RecentColumnCardView$ColumnRvAdapter$ViewHolder createColumnViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2130968963, parent, false);
        // Forces every item to the width computed by the card, overriding the layout's own width.
        view.getLayoutParams().width = this.itemWidth;
        RecentColumnCardView$ColumnRvAdapter$ViewHolder viewHolder = new RecentColumnCardView$ColumnRvAdapter$ViewHolder(view);
        viewHolder.subscribeButton.setOnClickListener(this);
        viewHolder.coverImage.setOnClickListener(this);
        return viewHolder;
    }

    public void bindColumnViewHolder(RecentColumnCardView$ColumnRvAdapter$ViewHolder holder, int position) {
        int textRes = 2131297739;
        ColumnListBean.ColumnBean item = this.items.get(position);
        holder.lmNameView.setText(item.getLmName());
        holder.titleView.setText(item.getTitle());
        // The follower count is formatted into a string resource as an Integer argument.
        holder.followCountView.setText(String.format(UIUtils.getString(2131297736), Integer.valueOf(item.getFollowCount())));
        // An isSubscribe of 0 selects the not-yet-subscribed text with white lettering; any other
        // value selects the other text and a resource color.
        if (item.getIsSubscribe() == 0) {
            holder.subscribeButton.setText(UIUtils.getString(2131297738));
            holder.subscribeButton.setTextColor(Color.WHITE);
        } else {
            holder.subscribeButton.setText(UIUtils.getString(2131297739));
            holder.subscribeButton.setTextColor(UIUtils.getColor(2131624033));
        }
        TextView textView = holder.subscribeButton;
        if (item.getIsSubscribe() == 0) {
            textRes = 2131297738;
        }
        textView.setText(UIUtils.getString(textRes));
        // Requests the cover at the item width and 9/16 of it, matching the card's list height.
        // Example: width 990 gives 990 * 9 / 16 = 556 after integer division.
        LJImageLoader.getInstance().loadUrl(ImageUtil.getSizedImageUrl(item.getHeadPic(), this.itemWidth, (this.itemWidth * 9) / 16), holder.coverImage);
        // The tags record the position at bind time, and onClick reports these values back.
        holder.subscribeButton.setTag(Integer.valueOf(position));
        holder.coverImage.setTag(Integer.valueOf(position));
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; the card only passes lists it has checked to be non-empty.
        return this.items.size();
    }

    @Override
    public void onClick(View v) {
        // Subscribe buttons are the only TextViews and covers the only ImageViews given this
        // listener, so the view's type identifies which was tapped. The subscribe callback gets
        // the Integer tag, while the item callback gets it as a string.
        if ((v instanceof TextView) && this.subscribeListener != null) {
            this.subscribeListener.onSubscribeClicked(v, (Integer) v.getTag());
        }
        if ((v instanceof ImageView) && this.itemClickListener != null) {
            this.itemClickListener.onItemClick(v, String.valueOf(v.getTag()));
        }
    }
}
