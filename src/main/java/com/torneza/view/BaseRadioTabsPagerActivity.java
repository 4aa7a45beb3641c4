/*
 * Base activity that pairs a ViewPager of fragments with a RadioGroup of generated tab buttons.
 * onCreate runs in a fixed order: the subclass's initContentView sets a layout that holds
 * vp_main_content and rg_tabs, the views are looked up, initTabs adds pages through addTab, then
 * the adapter and page listener are attached. addTab inserts a fragment into pages and a button
 * into the group at the same position, so page i and button i stay paired. Swipes check the
 * matching button and call onTabSelected, and button clicks move the pager.
 */
package com.torneza.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a screen of fragment pages (pager vp_main_content) switched by a row of radio tabs
 * (built into rg_tabs). The subclass sets its layout in initContentView and adds its pages in
 * initTabs; onTabSelected tells of the page shown.
 */
public abstract class BaseRadioTabsPagerActivity extends BaseActivity {

    /** The row of radio tabs. */
    public static class RadioTabs {
        private final RadioGroup group;
        private final ViewPager pager;

        RadioTabs(RadioGroup group, ViewPager pager) {
            this.group = group;
            this.pager = pager;
        }

        /**
         * The button is checked only when one exists at index, but the pager is moved in every
         * case.
         */
        public void select(int index) {
            if (index >= 0 && index < group.getChildCount()) {
                ((RadioButton) group.getChildAt(index)).setChecked(true);
            }
            pager.setCurrentItem(index);
        }
    }

    protected ViewPager mPager;
    protected RadioTabs mTabs;
    /**
     * Points at the same RadioTabs instance as mTabs.
     */
    protected RadioTabs tabsView;
    protected int currentTab;
    private RadioGroup radioGroup;
    private final List<Fragment> pages = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because the findViewById calls below look in the layout it sets.
        initContentView();
        mPager = (ViewPager) findViewById(R.id.vp_main_content);
        radioGroup = (RadioGroup) findViewById(R.id.rg_tabs);
        mTabs = new RadioTabs(radioGroup, mPager);
        tabsView = mTabs;
        // Runs before the adapter is set, so the pages added here are already counted when the
        // pager first asks for them.
        initTabs();
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page without a button at its position still reaches onTabSelected.
                if (position < radioGroup.getChildCount()) {
                    ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
                }
                onTabSelected(position);
            }
        });
        // The pager starts on page 0 without calling onPageSelected, so the first button is
        // checked here. currentTab keeps its default of 0.
        if (radioGroup.getChildCount() > 0) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }
    }

    protected abstract void initContentView();

    protected abstract void initTabs();

    /** The page at index is shown. */
    public void onTabSelected(int index) {
        currentTab = index;
    }

    protected void addTab(int index, int titleRes, Class<? extends Fragment> fragment, Bundle args) {
        // The fragment is created by class name with args already attached, so null is passed on
        // to avoid setting the arguments a second time.
        addTab(index, titleRes, Fragment.instantiate(this, fragment.getName(), args), null);
    }

    /** Adds the page fragment at index under a tab titled titleRes; args, when given, become its arguments. */
    protected void addTab(final int index, int titleRes, Fragment fragment, Bundle args) {
        if (fragment == null) {
            return;
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        // An index past the end appends: with 2 pages, addTab(5, …) inserts at 2. A negative index
        // makes pages.add throw IndexOutOfBoundsException.
        int at = Math.min(index, pages.size());
        pages.add(at, fragment);
        RadioButton button = new RadioButton(this);
        button.setText(titleRes);
        // Removing the radio circle leaves each tab as centered text only.
        button.setButtonDrawable(null);
        button.setGravity(android.view.Gravity.CENTER);
        // RadioGroup tracks the checked button by id, so each generated button needs its own
        // unique id.
        button.setId(View.generateViewId());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the button's place in the group at click time, so it
                // stays correct after later insertions.
                mPager.setCurrentItem(radioGroup.indexOfChild(v));
            }
        });
        // A width of 0 with weight 1 gives every tab an equal share of the row.
        radioGroup.addView(button, at, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
    }
}
