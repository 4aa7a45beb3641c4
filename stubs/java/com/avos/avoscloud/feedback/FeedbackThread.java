// Stand-in for the AVOS feedback SDK's FeedbackThread: the user's feedback messages, kept in memory (there is no
// feedback service here). Syncing sends the new ones and fetches nothing new.
package com.avos.avoscloud.feedback;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class FeedbackThread {

    public interface SyncCallback {
        void onCommentsSend(List<Comment> comments, com.avos.avoscloud.AVException e);

        void onCommentsFetch(List<Comment> comments, com.avos.avoscloud.AVException e);
    }

    private static final FeedbackThread INSTANCE = new FeedbackThread();

    private final List<Comment> comments = new ArrayList<>();
    private final List<Comment> unsent = new ArrayList<>();

    public static FeedbackThread getInstance() {
        return INSTANCE;
    }

    public List<Comment> getCommentsList() {
        return comments;
    }

    public void add(Comment comment) {
        comments.add(comment);
        unsent.add(comment);
    }

    public void sync(final SyncCallback callback) {
        final List<Comment> sent = new ArrayList<>(unsent);
        unsent.clear();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onCommentsSend(sent, null);
                    callback.onCommentsFetch(new ArrayList<Comment>(), null);
                }
            });
        }
    }
}
