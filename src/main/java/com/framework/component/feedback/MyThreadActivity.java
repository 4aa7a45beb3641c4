/*
 * Feedback conversation screen built on the feedback library's ThreadActivity. It hides the window
 * title and the library's action bar. It fills a hidden contact field with the city, app version
 * and account id so each message carries them. Sent text is added to the shared FeedbackThread and
 * synced; the shared callback refreshes the list both when comments go out and when new ones are
 * fetched.
 */
package com.framework.component.feedback;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUtils;
import com.avos.avoscloud.LogUtil;
import com.avos.avoscloud.feedback.Comment;
import com.avos.avoscloud.feedback.FeedbackThread;
import com.avos.avoscloud.feedback.ThreadActivity;
import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.utils.PackageUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.List;

/**
 * 我的反馈列表相关的Activity
 */
public class MyThreadActivity extends ThreadActivity implements View.OnClickListener {

    private FeedbackThread.SyncCallback syncCallback;
    private EditText contactEdit;
    private Button sendButton;
    private ListView threadListView;
    private EditText inputEdit;
    private ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        initViews();
        LoginResultInfo account = Utils.getLoginResultInfo();
        // With no login the id is empty. For example, city "X" and version "1.2" give
        // "[X][Android][1.2]".
        String accObjectId = account != null ? account.client_id : "";
        String contactSeed = "[" + CitySwitchTool.getCityName() + "]" +
                "[Android][" + PackageUtils.getVersionName() + "]" + accObjectId;
        contactEdit.setText(contactSeed);
        contactEdit.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // finish also runs after onBackPressed, so the screen closes even if back handling
                // is overridden.
                onBackPressed();
                finish();
            }
        });
        // Both callbacks only redraw the list; the results and exceptions passed in are not read.
        syncCallback = new FeedbackThread.SyncCallback() {
            @Override
            public void onCommentsSend(List<Comment> result, AVException e) {
                LogUtil.avlog.d("send new comments");
                ((BaseAdapter) threadListView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onCommentsFetch(List<Comment> result, AVException e) {
                LogUtil.avlog.d("fetch new comments");
//        如果你想自己更新本地的comments，请遍历onCommentsFetch返回的comment的List，捞到自己的知道如何处理就可以了
                ((BaseAdapter) threadListView.getAdapter()).notifyDataSetChanged();
            }
        };
        sendButton.setOnClickListener(this);
    }

    /**
     * Left empty so the superclass sets up no action bar.
     */
    @Override
    public void setupActionBar() {
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        contactEdit = (EditText) findViewById(R.id.avoscloud_feedback_contact);
        sendButton = (Button) findViewById(R.id.avoscloud_feedback_send);
        threadListView = (ListView) findViewById(R.id.avoscloud_feedback_thread_list);
        inputEdit = (EditText) findViewById(R.id.avoscloud_feedback_input);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.avoscloud_feedback_send:
                // The listener is removed while the click is handled, so taps during this work are
                // ignored, and it is put back below.
                sendButton.setOnClickListener(null);
                String content = inputEdit.getText().toString();
                inputEdit.setText("");
                // Blank or whitespace-only input is dropped without being sent, though the field
                // is still cleared.
                if (!AVUtils.isBlankString(content)) {
                    FeedbackThread.getInstance().add(new Comment(content));
                    FeedbackThread.getInstance().sync(syncCallback);
                    ((BaseAdapter) threadListView.getAdapter()).notifyDataSetChanged();
                    // Scrolls a long way (20000 px over 100 ms) so the newest comment comes into
                    // view.
                    threadListView.smoothScrollBy(20000, 100);
                }
                sendButton.setOnClickListener(this);
                break;
        }
    }
}
