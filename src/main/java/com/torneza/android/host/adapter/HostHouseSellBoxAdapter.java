/*
 * Shows a fixed set of eight action entries in a RecyclerView, each with an icon, a title and an
 * optional red mark, all read from parallel arrays by adapter position. Clicks go to the listener
 * given in the constructor and carry the entry's icon resource id, not its position. Every row is
 * inflated from one layout, and ButterKnife binds its views when the holder is built.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;

public class HostHouseSellBoxAdapter extends RecyclerView.Adapter<HostHouseSellBoxAdapter.ViewHolder> {
    private Context context;
    onSellBoxItemClickListener listener;

    @Override
    public HostHouseSellBoxAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(HostHouseSellBoxAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * These three arrays are parallel and must keep the same length: getItemCount uses
     * iconIds.length, while bindItem indexes titles and redMarkFlags by the same position.
     */
    int[] iconIds = {2130838352,
            2130838265, 2130838345,
            2130838388, 2130838331,
            2130838303, 2130838290,
            2130838302};
    private String[] titles = {"发布自荐", "召唤经纪人", "看房记录",
            "销售周报", "申请调价", "调价历史", "信息纠错", "我要停售"};
    /**
     * A nonzero flag shows the red mark; only the first entry has one.
     */
    private int[] redMarkFlags = {1, 0, 0, 0, 0, 0, 0, 0};

    public HostHouseSellBoxAdapter(Context context, onSellBoxItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * viewType is ignored because every row uses the same layout, which is inflated with the
     * context from the constructor.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2130969115, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, final int position) {
        holder.mIvSellBox.setImageResource(iconIds[position]);
        holder.mTvSellBox.setText(titles[position]);
        if(redMarkFlags[position]!=0){
            holder.mIvRedMark.setVisibility(View.VISIBLE);
        } else {
            holder.mIvRedMark.setVisibility(View.GONE);
        }
        // A new click listener is set on every bind and captures the position that was bound.
        // Callers tell entries apart by icon id, which works because all eight ids in iconIds
        // differ.
        holder.mLlSellBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, clicks are ignored.
                if(listener!=null){
                    listener.onItemClick(iconIds[position]);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_sell_box)
        ImageView mIvSellBox;
        @Bind(R.id.tv_sell_box)
        TextView mTvSellBox;
        @Bind(R.id.ll_sell_box)
        LinearLayout mLlSellBox;
        @Bind(R.id.iv_red_mark)
        ImageView mIvRedMark;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return iconIds.length;
    }

    /**
     * Receives the icon resource id of the clicked entry, taken from iconIds.
     */
    public interface onSellBoxItemClickListener {
        void onItemClick(int headResId);
    }
}
