package com.torneza.android;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.torneza.android.account.fragment.MainAccountFragment;
import com.torneza.android.homepage.view.fragment.HomePageFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * The host's own main screen: the user centre ({@link MainAccountFragment}) for the id that
 * {@code cydetec://myprofile/main} hands it, the host home page ({@link HomePageFragment}) otherwise.
 * Routes such as {@code cydetec://mainhome} open it; the start opens the plug-in home instead.
 */
public class MainActivity extends BaseActivity {

    private String id;

    @Override
    protected void initIntentData(Bundle intentData) {
        id = intentData.getString("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), "cydetec://myprofile/main".equals(id) ? new MainAccountFragment() : new HomePageFragment())
                    .commit();
        }
    }
}
