/*
 * Wraps the feedback library's shared thread for one context. It opens the library's thread
 * screen, keeps a contact on/off flag and syncs replies. After a sync sends or fetches replies, it
 * posts an EventBus refresh event so the thread screen can reload its adapter.
 */
package com.cydetec.sh.android.feedback;

import android.content.Context;
import android.content.Intent;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.feedback.FeedbackReply;
import com.avos.avoscloud.feedback.FeedbackThread;
import com.avos.avoscloud.feedback.ThreadActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class FeedbackAgent {
	Context mContext;
	FeedbackThread defaultThread;
	boolean contactSwitch = true;

	public FeedbackAgent(Context context) {
		mContext = context;
		defaultThread = FeedbackThread.getInstance();
	}

	public FeedbackThread getDefaultThread() {
		return defaultThread;
	}

	public void startDefaultThreadActivity() {
		Intent intent = new Intent(mContext, ThreadActivity.class);
		// NEW_TASK lets startActivity work when mContext is not an Activity, such as an
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	public boolean isContactEnabled() {
		return contactSwitch;
	}

	public void isContactEnabled(boolean isEnabled) {
		contactSwitch = isEnabled;
	}

	public void updateAdapter() {
		EventBus.getDefault().post(new ThreadActivity.RefreshUIAdapterEvent());
	}

	public void sync() {
		defaultThread.getFeedbackReplyList().size();
		// Both callbacks post the refresh whether or not e reports an error.
		defaultThread.sync(new FeedbackThread.SyncCallback() {
			@Override
			public void onRepliesSend(List<FeedbackReply> replies, AVException e) {
				updateAdapter();
			}

			@Override
			public void onRepliesFetch(List<FeedbackReply> replies, AVException e) {
				updateAdapter();
			}
		});
	}
}
