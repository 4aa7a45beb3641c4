/*
 * Wraps a PushSearchSubscribeView as a list row and passes each bound PushMsgLog straight to that
 * view for display.
 */
package com.module.push.holder;

import android.content.Context;
import android.view.View;

import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.bean.PushMsgLog;
import com.module.push.view.PushSearchSubscribeView;

public class PushSearchSubscribeHolder extends PullBaseViewHolder<PushMsgLog> {

	private PushSearchSubscribeView subscribeView;

	public PushSearchSubscribeHolder(Context context) {
		super(new PushSearchSubscribeView(context));
		// itemView is the view handed to super above, so this cast always succeeds.
		subscribeView = (PushSearchSubscribeView) itemView;
	}

	@Override
	protected void initViews(View v) {

	}

	@Override
	public void bindData(PushMsgLog data) {
		// All display logic lives in the view; the holder keeps no state of its own.
		subscribeView.bindLog(data);
	}

}
