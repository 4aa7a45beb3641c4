/*
 * Hosts the map-mode house list fragment under a title bar. The fragment is first looked up by
 * tag, so after the activity is recreated the restored instance is reused rather than a second one
 * being added. Only a newly created fragment receives the stored intent extras as its arguments.
 * Back presses go to the fragment while it is visible and otherwise to the default handling.
 */
package com.torneza.android.house;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.house.fragment.HouseListMapModeFragment;
import com.torneza.itf.IFragmentBackListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;

public class HouseListMapModeActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    MyTitleBar mTitleBar;

    public static final String LIST_MAP_MODE = "list_map_mode";
    private Fragment mapFragment;
    private IFragmentBackListener backListener;
    private Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_map_mode);
        ButterKnife.bind(this);
        mTitleBar.setTitle(UIUtils.getString(R.string.title_netmap));
        mapFragment = getSupportFragmentManager().findFragmentByTag(LIST_MAP_MODE);
        if (mapFragment == null) {
            mapFragment = new HouseListMapModeFragment();
            // Uses the Bundle that initIntentData stored; if that has not run by now, the fragment
            // gets null arguments.
            mapFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.container, mapFragment, LIST_MAP_MODE).show(mapFragment).commitAllowingStateLoss();
        }
        // The cast requires that the fragment found under the tag implements
        // IFragmentBackListener.
        backListener = (IFragmentBackListener) mapFragment;
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        arguments = savedInstanceState;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onBackPressed() {
        // When the fragment is missing or hidden, back falls through to the default activity
        // handling.
        if (backListener != null && mapFragment != null && mapFragment.isVisible()) {
            backListener.onBackPressed();
        } else {
            super.onBackPressed();
        }

    }
}
