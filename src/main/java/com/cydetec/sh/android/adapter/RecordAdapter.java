/*
 * Feeds a RecyclerView with a mixed list and picks each row's type from its item's runtime class.
 * SeeRecordItem rows use RecordHolder, WatchedHousesWithAgent.Agent rows use AgentHolder, and any
 * other item gets an empty BlankHolder. onCreateViewHolder and onBindViewHolder pass their work to
 * createHolder and bindHolder. Every holder gets its item through bindData, but only house rows
 * get click and long-click handlers that report the bound position.
 */
package com.cydetec.sh.android.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bean.house.watchedhouse.WatchedHousesWithAgent;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.SeeRecordItem;
import com.cydetec.sh.android.holder.RecordHolder;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.watched.list.holder.AgentHolder;
import com.module.house.watched.list.holder.BlankHolder;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter<T> extends RecyclerView.Adapter {

    // 三种Type
    private final int TYPE_AGENT = 0;
    private final int TYPE_HOUSE = 1;
    private final int TYPE_BLANK = 2;

    private List<T> items;
    private Activity activity;


    /**
     * Every holder built by createHolder is a PullBaseViewHolder, which this cast relies on.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PullBaseViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RecordAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    private OnclickListener itemClickListener;
    private OnLongClickListener itemLongClickListener;

    public void setOnItemClickListener(OnclickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the given list itself and redraws every row.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public PullBaseViewHolder createHolder(ViewGroup parent, int viewType) {
        PullBaseViewHolder holder = null;
        // getItemViewType only ever returns these three values, so each case here is reached.
        switch (viewType) {
            case TYPE_AGENT:
                View view1 = UIUtils.inflateView(R.layout.my_see_record_list_item);
                holder = new AgentHolder(view1, activity);
                break;

            case TYPE_HOUSE:
                View view3 = UIUtils.inflateView(R.layout.my_see_record_house);
                holder = new RecordHolder(view3, activity);
                break;

            case TYPE_BLANK:
                // A blank row is a bare View with no layout resource; it takes up whatever space
                // the RecyclerView gives a default view.
                View view2 = new View(activity);
                holder = new BlankHolder(view2);
                break;

        }
        return holder;
    }

    /**
     * The position is captured when the row is bound, so clicks report that position. Both
     * listeners must be set before a house row is clicked or long-pressed, because they are called
     * without a null check.
     */
    public void bindHolder(PullBaseViewHolder holder, final int position) {
        holder.bindData(items.get(position));
        if (holder instanceof RecordHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override @Instrumented public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    itemClickListener.onItemClick(v, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(v, position);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * SeeRecordItem is checked first, then Agent, and any other item falls through to the blank
     * type.
     */
    @Override public int getItemViewType(int position) {
        T item = items.get(position);
        if (item instanceof SeeRecordItem) {
            return TYPE_HOUSE;
        } else if (item instanceof WatchedHousesWithAgent.Agent) {
            return TYPE_AGENT;
        } else {
            return TYPE_BLANK;
        }
    }

    /**
     * Gets the clicked row view and the position of its item in the list.
     */
    public interface OnclickListener {

        void onItemClick(View view, int position);
    }

    /**
     * Called on a long press of a house row with that row's view and position.
     */
    public interface OnLongClickListener {

        void onItemLongClick(View view, int position);
    }

}
