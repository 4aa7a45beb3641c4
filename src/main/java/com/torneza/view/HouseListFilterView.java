package com.torneza.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down filter bar over a house list: a row of tabs, one per filter menu; a tap on a tab
 * opens its menu view under the bar, over the screen below it (a tap on the dimmed rest closes it). When a choice is made
 * the caller writes it into the tab (updateCurrentTab, updateTab) and the menu closes; a tab with
 * a value shows highlighted.
 */
public class HouseListFilterView extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF394043;
    private static final int COLOR_CHOSEN = 0xFF00AE66;

    private final LinearLayout tabBar;
    private final FrameLayout menuContainer;
    private final List<TextView> tabs = new ArrayList<TextView>();
    private final List<View> menus = new ArrayList<View>();
    private final List<String> defaultTitles = new ArrayList<String>();
    private int currentTab = -1;

    public HouseListFilterView(Context context) {
        this(context, null);
    }

    public HouseListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(0xFFFFFFFF);
        int barHeight = (int) (44 * getResources().getDisplayMetrics().density);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        menuContainer = new FrameLayout(context);
        menuContainer.setBackgroundColor(0x99000000);
        menuContainer.setVisibility(GONE);
        menuContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        addView(menuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** One tab per title, opening the menu view at the same index; extra is shown after the tabs when given. */
    public void setFilterMenus(List<String> titles, List<View> menuViews, View extra) {
        tabBar.removeAllViews();
        tabs.clear();
        menus.clear();
        defaultTitles.clear();
        menuContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setText(titles.get(i));
            tab.setTextColor(COLOR_NORMAL);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab == index) {
                        closeMenu();
                    } else {
                        openMenu(index);
                    }
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            defaultTitles.add(titles.get(i));
            menus.add(i < menuViews.size() ? menuViews.get(i) : null);
        }
        if (extra != null) {
            if (extra.getParent() instanceof ViewGroup) {
                ((ViewGroup) extra.getParent()).removeView(extra);
            }
            tabBar.addView(extra, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        currentTab = -1;
    }

    /** Puts menu at index (its tab titled title), e.g. to swap the area menu for a community menu. */
    public void setMenuView(View menu, int index, String title) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        boolean open = currentTab == index;
        menus.set(index, menu);
        tabs.get(index).setText(title);
        if (open) {
            openMenu(index);
        }
    }

    private void openMenu(int index) {
        View menu = menus.get(index);
        menuContainer.removeAllViews();
        if (menu != null) {
            if (menu.getParent() instanceof ViewGroup) {
                ((ViewGroup) menu.getParent()).removeView(menu);
            }
            menu.setClickable(true);
            menuContainer.addView(menu, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        menuContainer.setVisibility(VISIBLE);
        // the menu drops down over the screen below the tabs (the list stays where it is)
        ViewGroup content = (ViewGroup) getRootView().findViewById(android.R.id.content);
        if (content != null) {
            int[] bar = new int[2];
            int[] top = new int[2];
            tabBar.getLocationInWindow(bar);
            content.getLocationInWindow(top);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.topMargin = bar[1] - top[1] + tabBar.getHeight();
            ((ViewGroup) menuContainer.getParent()).removeView(menuContainer);
            content.addView(menuContainer, lp);
        }
        currentTab = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
    }

    public ViewGroup getFilterContainer() {
        return menuContainer;
    }

    public void closeMenu() {
        menuContainer.setVisibility(GONE);
        menuContainer.removeAllViews();
        currentTab = -1;
        for (TextView tab : tabs) {
            tab.setSelected(false);
        }
    }

    /** Sets the open tab's title; a non-null value marks the tab as chosen. Closes the menu. */
    public void updateCurrentTab(String title, String value) {
        if (currentTab >= 0) {
            updateTab(currentTab, title, value);
        } else {
            closeMenu();
        }
    }

    /** Sets tab index's title; a non-null value marks the tab as chosen. Closes the menu. */
    public void updateTab(int index, String title, String value) {
        setTabTitle(index, title, value);
        closeMenu();
    }

    /** Sets the open tab's title, marked as chosen when value is set; leaves the menu as it is. */
    public void updateTabTitle(String title, String value) {
        setTabTitle(currentTab, title, value);
    }

    public void setTabTitle(int index, String title, String value) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        TextView tab = tabs.get(index);
        tab.setText(TextUtils.isEmpty(title) ? defaultTitles.get(index) : title);
        tab.setTextColor(TextUtils.isEmpty(value) ? COLOR_NORMAL : COLOR_CHOSEN);
    }

    /** Back to the tabs' first titles, none chosen, the menu closed. */
    public void resetFilter() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setText(defaultTitles.get(i));
            tabs.get(i).setTextColor(COLOR_NORMAL);
        }
        closeMenu();
    }
}
