/*
 * Shows ConversationListFragment full screen in a FrameLayout built in code, with no layout file
 * or title bar. The fragment is added with chat_list_flag 1 only on first creation; after
 * recreation the fragment manager restores it into the container with the same id.
 */
package com.module.chat.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.widget.FrameLayout;

import com.framework.component.module.base.BaseActivity;
import com.module.chat.fragment.ConversationListFragment;

public class ConversationListActivity extends BaseActivity {
    /**
     * Fixed id on the code-built container, so a restored fragment finds the same container after
     * recreation.
     */
    @IdRes
    private static final int CONTAINER_ID = 10101010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        if (savedInstanceState == null) {
            Fragment listFragment = new ConversationListFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("chat_list_flag", 1);
            listFragment.setArguments(arguments);
            getFragmentManager().beginTransaction()
                    .add(CONTAINER_ID, listFragment)
                    .commit();
        }

    }

    @Override
    protected boolean useTitleBar() {
        return false;
    }
}
