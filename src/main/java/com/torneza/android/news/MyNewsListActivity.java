package com.torneza.android.news;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.torneza.android.news.fragment.MessageListFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * The message list as a screen of its own ({@code cydetec://main/msg/list}): it shows
 * {@link MessageListFragment} with its back button.
 */
public class MyNewsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), MessageListFragment.newInstance(true))
                    .commit();
        }
    }
}
