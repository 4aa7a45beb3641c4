/*
 * Feedback agent that opens MyThreadActivity instead of the library's default thread screen,
 * starting it from the context kept at construction.
 */
package com.framework.component.feedback;

import android.content.Context;
import android.content.Intent;

import com.avos.avoscloud.feedback.FeedbackAgent;

/**
 * Feedback agent whose thread screen is the plug-in's own MyThreadActivity.
 */
public class MyFeedbackAgent extends FeedbackAgent {

    private final Context context;

    public MyFeedbackAgent(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void startDefaultThreadActivity() {
        Intent intent = new Intent(context, MyThreadActivity.class);
        // Needed when the stored context is not an Activity, such as the application context,
        // because Android refuses such a start without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
