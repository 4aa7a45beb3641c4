/*
 * Adapter for a pull-to-refresh list of PushCommunityHouseResult items that mixes two row kinds.
 * getItemViewType marks time-label rows with timeViewType, and createItemHolder uses that value to
 * choose between a PushMsgTimeHolder and a PushSystemMessageHolder.
 */
package push.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.PushCommunityHouseResult;

import push.holder.PushMsgTimeHolder;
import push.holder.PushSystemMessageHolder;

public class PushSystemMessageAdapter extends PullBaseAdapter<PushCommunityHouseResult> {

    /**
     * createItemHolder compares against this value to choose the time holder; every other view
     * type gets a house-info holder.
     */
    private int timeViewType = 80;
    private String pushType;

    public PushSystemMessageAdapter(PullRecyclerView view) {
        super(view);
    }

    @Override
    protected PullBaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        PullBaseViewHolder<PushCommunityHouseResult> holder;
        if (viewType == timeViewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_time_label, parent, false);
            holder = new PushMsgTimeHolder(itemView);
        } else {
            // The push type is copied into the holder only when it is created, so a later
            // setPushType call does not reach holders that already exist.
            holder = new PushSystemMessageHolder(getContext());
            ((PushSystemMessageHolder) holder).setPushType(pushType);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position never becomes a time row, even if its showType is 1, and getItem is
        // not called for it here.
        if (position < getItemCount() - 1 && getItem(position).showType == 1) { // "1"表示当前展示字段为时间类型
            return timeViewType;
        }

        return super.getItemViewType(position);
    }

    /**
     * Call this before rows are created, because only holders made afterwards receive the value.
     */
    public void setPushType(String pushType) {
        this.pushType = pushType;
    }
}
