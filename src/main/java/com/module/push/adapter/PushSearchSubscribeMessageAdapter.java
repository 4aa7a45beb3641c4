/*
 * Supplies rows for a pull-to-refresh recycler list of PushMsgLog records; the base adapter
 * handles data and refresh, and this class only decides which holder builds each row.
 */
package com.module.push.adapter;

import android.view.ViewGroup;

import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.cydetec.sh.android.bean.PushMsgLog;
import com.module.push.holder.PushSearchSubscribeHolder;

public class PushSearchSubscribeMessageAdapter extends PullBaseAdapter<PushMsgLog> {

	public PushSearchSubscribeMessageAdapter(PullRecyclerView recycler) {
		super(recycler);
	}

	@Override
	protected PullBaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
		// viewType is ignored, so every row gets the same holder, built from the adapter's
		// context.
		return new PushSearchSubscribeHolder(getContext());
	}

}
