/*
 * Adapter for a pull-to-refresh list of TransactionPushResultInfo items. Every row inflates
 * item_push_transaction and is bound by a PushMsgTransactionHolder, so the list has a single row
 * kind.
 */
package push.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.R;

import push.bean.TransactionPushResultInfo;
import push.holder.PushMsgTransactionHolder;

public class PushTransactionMessagesAdapter extends PullBaseAdapter<TransactionPushResultInfo> {

    public PushTransactionMessagesAdapter(PullRecyclerView view) {
        super(view);
    }

    @Override
    protected PullBaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params; the
        // recycler adds the view itself.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_push_transaction, parent, false);
        return new PushMsgTransactionHolder(getContext(), itemView);
    }
}
