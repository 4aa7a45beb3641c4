// Stand-in for the AVOS feedback SDK's ThreadActivity: shows the feedback thread. Its layout and view ids are the
// app's resources, looked up by the names the SDK uses ("avoscloud_feedback_activity_conversation" with the list
// "avoscloud_feedback_thread_list"); the list gets an adapter over the thread's comments.
package com.avos.avoscloud.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Only the comment list is wired up in this stub; the SDK's screen also lets the user type and
 * send feedback, which nothing here does.
 */
public class ThreadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getResources().getIdentifier("avoscloud_feedback_activity_conversation", "layout", getPackageName());
        if (layout != 0) {
            setContentView(layout);
        }
        int listId = getResources().getIdentifier("avoscloud_feedback_thread_list", "id", getPackageName());
        View list = listId == 0 ? null : findViewById(listId);
        if (list instanceof ListView) {
            ((ListView) list).setAdapter(new CommentAdapter(FeedbackThread.getInstance().getCommentsList()));
        }
        setupActionBar();
    }

    public void setupActionBar() {
    }

    private static class CommentAdapter extends BaseAdapter {

        private final List<Comment> comments;

        CommentAdapter(List<Comment> comments) {
            this.comments = comments;
        }

        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Comment getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setText(getItem(position).getContent());
            return view;
        }
    }
}
