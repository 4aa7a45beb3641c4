/*
 * Adapter for a pull-to-refresh list of DynamicHouseDetail items. Every row inflates the
 * item_push_transaction layout and is bound by a PushMsgOwnerHolder, so the list has a single row
 * kind.
 */
package push.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.framework.component.module.house.dynamics.DynamicHouseDetail;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.R;

import push.holder.PushMsgOwnerHolder;

public class PushOwnerMessagesAdapter extends PullBaseAdapter<DynamicHouseDetail> {

    public PushOwnerMessagesAdapter(PullRecyclerView view) {
        super(view);
    }

    @Override
    protected PullBaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; the recycler attaches it itself.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_push_transaction, parent, false);
        return new PushMsgOwnerHolder(getContext(), itemView);
    }
}
