/*
 * Base holder that sends a tap on the whole row to the adapter's OnItemClickListener, together
 * with the row's current adapter position. The adapter sets that listener on every bind.
 * Subclasses fill the row in bindData and may react to being bound as the first or last item.
 */
package com.framework.component.ui.pullrefresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dev.framework.debug.log.LogUtil;
import com.framework.component.interfaces.NoDoubleClickListener;

/**
 * RecyclerView Holder 抽象
 * @param <T> 模型层
 */
public abstract class PullBaseViewHolder<T> extends RecyclerView.ViewHolder {

    PullBaseAdapter.OnItemClickListener itemClickListener;

    NoDoubleClickListener clickListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            if (itemClickListener == null) {
                return;
            }
            // Read at tap time rather than stored at bind, so the position stays right after rows
            // move; NO_POSITION, for example while the row is being removed, drops the tap.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            itemClickListener.onItemClick(v, position);
            LogUtil.logDebug("PullBaseViewHolder,onNoDoubleClick:position = " + position);
        }
    };

    public PullBaseViewHolder(View itemView) {
        super(itemView);
        // Registered once per holder; later listener changes only replace itemClickListener.
        itemView.setOnClickListener(clickListener);
    }

    void setItemClickListener(PullBaseAdapter.OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    /**
     * 初始化view的钩子
     * @param itemView 根布局
     */
    @Deprecated
    protected abstract void initViews(View itemView);
    /**
     * 绑定数据的钩子
     * @param data 模型数据
     */
    public abstract void bindData(T data);
    /**
     * 当最后一个holder被绑定时触发
     */
    public void onLastItemBound(){

    }

    /**
     * 当第一个holder被绑定时触发
     */
    public void onFirstItemBound() {
    }
}
