/*
 * Hosts either the comment-writing fragment or the completion fragment in one single-top activity,
 * chosen by the intent's "type" extra. start and startForResult send TYPE_COMMENT with an id and a
 * name, and startWithData sends TYPE_COMPLETE with the init data as JSON. onCreate and onNewIntent
 * both go through showFragment, so a launch that reaches an instance already on top swaps the
 * shown fragment in place. Pressing back while the completion fragment is shown sets RESULT_OK for
 * the caller.
 */
package com.torneza.android.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.torneza.android.R;
import com.torneza.android.community.fragment.CommunityCompleteFragment;
import com.torneza.android.community.fragment.CommunityWriteCommentFragment;
import com.torneza.android.community.model.CommunityCommentInitData;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.JsonUtil;

public class CommunityWriteCommentActivity extends BaseActivity {
    private static int TYPE_COMMENT = 0x62;
    private static int TYPE_COMPLETE = 0x64;

    /**
     * Fragment last put into the container; onBackPressed checks its type to decide the result.
     */
    private Fragment currentFragment;

    @Override
    protected String getUICode() {
        return "community/dianping/edit";
    }

    /**
     *
     * @param key
     *            对应隐藏数据id
     * @param value
     *            对应隐藏数据name
     */
    public static void startForResult(Activity activity, String key, String value) {
        Intent intent = new Intent(activity, CommunityWriteCommentActivity.class);
        intent.putExtra("type", TYPE_COMMENT);
        intent.putExtra("id", key);
        intent.putExtra("name", value);
        // With SINGLE_TOP, if this activity is already on top the intent goes to onNewIntent
        // instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The caller's onActivityResult receives request code 3000, with RESULT_OK only if the
        // user backs out of the completion fragment.
        activity.startActivityForResult(intent, 3000);
    }

    /**
     *
     * @param key
     *            对应隐藏数据id
     * @param value
     *            对应隐藏数据name
     */

    public static void start(Context context, String key, String value) {
        Intent intent = new Intent(context, CommunityWriteCommentActivity.class);
        intent.putExtra("type", TYPE_COMMENT);
        intent.putExtra("id", key);
        intent.putExtra("name", value);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void startWithData(Context context, CommunityCommentInitData data) {
        Intent intent = new Intent(context, CommunityWriteCommentActivity.class);
        // Empties the caller's tag list in place before serializing, so the tags are neither sent
        // nor kept in the passed object.
        data.getTags().clear();
        intent.putExtra("data", JsonUtil.toJson(data));
        intent.putExtra("type", TYPE_COMPLETE);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        showFragment(getIntent());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showFragment(intent);
    }

    private void showFragment(Intent intent) {

        // Defaults to 0, which matches neither TYPE_COMMENT (0x62) nor TYPE_COMPLETE (0x64).
        int type = 0;
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }

        FragmentManager fManager = getSupportFragmentManager();
        if (type == TYPE_COMPLETE) {
            currentFragment = new CommunityCompleteFragment();
            // The completion fragment receives every extra, including the "data" JSON and the
            // type.
            currentFragment.setArguments(intent.getExtras());

        } else if (type == TYPE_COMMENT) {
            currentFragment = new CommunityWriteCommentFragment();
            // The comment fragment gets only the name and id, copied into a fresh bundle.
            Bundle bundle = new Bundle();
            bundle.putString("name", intent.getStringExtra("name"));
            bundle.putString("id", intent.getStringExtra("id"));
            currentFragment.setArguments(bundle);
        }
        // commitAllowingStateLoss lets the replacement run even after state was saved, such as
        // from onNewIntent, at the cost of the change being dropped if the activity is recreated.
        fManager.beginTransaction().replace(R.id.realtabcontent, currentFragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Any other fragment leaves the default result, which a startForResult caller sees as
        // RESULT_CANCELED.
        if (currentFragment instanceof CommunityCompleteFragment) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();

    }

}
