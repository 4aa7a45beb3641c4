package com.torneza.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a screen of fragment pages with a row of tab views over them (ids tab_container and
 * view_pager in the subclass's layout). The subclass sets its layout in initLayout and adds its
 * pages in addTabs; a tap on a tab shows its page and the current page's tab is selected.
 */
public abstract class BaseTabPagerActivity extends BaseActivity {

    protected ViewPager viewPager;
    protected ViewGroup tabContainer;
    private final List<View> tabViews = new ArrayList<View>();
    private final List<Fragment> pages = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabContainer = (ViewGroup) findViewById(R.id.tab_container);
        addTabs();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTabView(position);
            }
        });
        selectTabView(0);
    }

    protected abstract void initLayout();

    protected abstract void addTabs();

    protected void addTab(View tabView, Class<? extends Fragment> fragment, Bundle args) {
        final int index = pages.size();
        pages.add(Fragment.instantiate(this, fragment.getName(), args));
        tabViews.add(tabView);
        tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
    }

    private void selectTabView(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == position);
        }
    }
}
