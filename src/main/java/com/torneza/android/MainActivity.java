package com.torneza.android;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.torneza.android.homepage.view.fragment.HomePageFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * The host's own main screen: it shows the host home page ({@link HomePageFragment}). Routes such
 * as {@code cydetec://mainhome} open it; the start opens the plug-in home instead.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new HomePageFragment())
                    .commit();
        }
    }
}
