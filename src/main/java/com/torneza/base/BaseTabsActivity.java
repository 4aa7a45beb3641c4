package com.torneza.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * Base of a screen of fragment tabs under a tab bar (a FragmentTabHost with the framework's
 * tabhost, tabs and tabcontent ids). The subclass sets its layout in initLayout and adds its tabs
 * in setupTabs.
 */
public abstract class BaseTabsActivity extends BaseActivity {

    protected FragmentTabHost tabHost;
    protected View tabBar;
    protected int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        tabBar = tabHost.getTabWidget();
        setupTabs();
    }

    protected abstract void initLayout();

    protected abstract void setupTabs();

    public void addTab(View indicator, Class<? extends Fragment> fragment, Bundle args) {
        addTabWithTag(indicator, fragment, args, "tab" + tabHost.getTabWidget().getTabCount());
    }

    public void addTabWithTag(View indicator, Class<? extends Fragment> fragment, Bundle args, String tag) {
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(indicator), fragment, args);
    }

    public void selectTab(int index) {
        currentTab = index;
        tabHost.setCurrentTab(index);
    }
}
