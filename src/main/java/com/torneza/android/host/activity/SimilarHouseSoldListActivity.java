package com.torneza.android.host.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.torneza.android.host.fragment.SimilarHouseSoldListFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * Full-screen list of the similar houses sold like a house: it shows {@link SimilarHouseSoldListFragment} with the
 * extras it was started with (house_code, type).
 */
public class SimilarHouseSoldListActivity extends BaseActivity {
    private Bundle arguments;

    @Override
    protected void initIntentData(Bundle data) {
        super.initIntentData(data);
        arguments = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            SimilarHouseSoldListFragment fragment = new SimilarHouseSoldListFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }
}
