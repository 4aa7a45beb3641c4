// Stand-in for the AVOS feedback SDK's FeedbackAgent: opens the feedback thread screen and syncs the thread.
package com.avos.avoscloud.feedback;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

    protected final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public FeedbackThread getDefaultThread() {
        return FeedbackThread.getInstance();
    }

    public void startDefaultThreadActivity() {
        Intent intent = new Intent(context, ThreadActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void sync() {
        getDefaultThread().sync(null);
    }
}
