/*
 * Shows up to three guide tabs (hot point, Q&A, baike), each a NewJsBridgeWebViewFragment loaded
 * with a guide URL. setupTabs reads the current city's guide tab list, builds the tab header views
 * titled from that list, collects the wanted tab ids in a TabBuilder, and then attaches one tab
 * per id in ascending id order. The tab id passed to start and read in initIntentData is turned
 * into a tab position by sorting the collected ids. Clicks on headers map view tags back to ids
 * and positions the same way. Back keys go to the current web fragment first.
 */
package com.torneza.android.qaIndex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.torneza.android.R;
import com.torneza.android.common.data.initdata.ConstHelper;
import com.torneza.android.webview.fragment.NewJsBridgeWebViewFragment;
import com.torneza.base.BaseTabsActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.config.bean.SingleCityConfig.GuideTabsBean;
import com.torneza.middlewarelibrary.util.BootTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QaIndexActivity extends BaseTabsActivity {

    /**
     * Tab ids, matched against GuideTabsBean ids from the city config; getTabPosition relies on
     * their numeric order being the on-screen order.
     */
    public static final int TAB_HOT_POINT = 0;
    public static final int TAB_QUEST_AND_ANSWER = 1;
    public static final int TAB_BAIKE = 2;

    public static final String KEY_TAB = "tab";
    /**
     * Header view tags; onClick maps a clicked view back to its tab id through these, and two of
     * them also serve as tab tags in attachTabs.
     */
    private static final String TAG_HOT_POINT = "hot_point";
    private static final String TAG_QUEST_AND_ANSWER = "quest_and_answer";
    private static final String TAG_BAIKE = "baike";

    CommonTabView hotPointTabView;
    CommonTabView questAndAnswerTabView;
    CommonTabView baikeTabView;
    /**
     * Set to false once the tab bar is hidden for good (no config, or a single tab), after which
     * setTabsVisibility ignores requests.
     */
    boolean tabsVisible = true;
    private TabBuilder tabBuilder;


    /**
     * The tab id is nested in a Bundle stored under the "intentData" extra, not put on the Intent
     * directly.
     */
    public static void start(Context context, int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB, tab);
        Intent intent = new Intent(context, QaIndexActivity.class);
        intent.putExtra("intentData", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        if (bundle != null) {
            // At this point currentTab holds a tab id, not a position; setupTabs converts it
            // later. A missing key yields 0, the hot point tab.
            currentTab = bundle.getInt(KEY_TAB);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Starts a boot-time measurement that attachTabs ends with logEnd.
        BootTimeUtil.logStart(QaIndexActivity.class.getSimpleName());
        super.onCreate(bundle);
    }

    /**
     * Returns the index of tabId among the sorted collected ids, e.g. ids {0, 2} and tabId 2 give
     * sorted [0, 2] and position 1. An empty or null set gives 0; an id that was not collected
     * gives -1 from indexOf.
     */
    private int getTabPosition(int tabId, TabBuilder builder) {
        int position = 0;
        if (builder.tabIds != null && builder.tabIds.size() > 0) {
            List<Integer> ids = new ArrayList<>(builder.getTabIds());
            Collections.sort(ids);
            position = ids.indexOf(tabId);
        }
        return position;
    }

    @Override
    protected void setupTabs() {
        // The guide tab list may be null or empty; that case takes the fallback branch below.
        List<GuideTabsBean> beans = CityConfigCacheHelper.getInstance().getCurrentCityConfig().getGuideTabs();
        // Header views must exist before attachTabs, which reads them from the activity's fields.
        createTabViews(beans);
        tabBuilder = new TabBuilder(this);
        if (beans != null && beans.size() != 0) {
            for (GuideTabsBean guideTab : beans) {
                // Unknown ids are skipped, and repeated ids collapse into one entry of the
                // builder's set.
                switch (guideTab.getId()) {
                    case TAB_HOT_POINT:
                        tabBuilder.addHotPointTab();
                        break;
                    case TAB_QUEST_AND_ANSWER:
                        tabBuilder.addQuestAndAnswerTab();
                        break;
                    case TAB_BAIKE:
                        tabBuilder.addBaikeTab();
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Without a city config, all three tabs are still attached, but the tab bar and its
            // divider line are hidden.
            tabBuilder
                    .addHotPointTab()
                    .addQuestAndAnswerTab()
                    .addBaikeTab();
            tabsVisible = false;
            tabHost.getTabWidget().setVisibility(View.GONE);
            findViewById(R.id.line_tabs).setVisibility(View.GONE);
        }
        // If the config lists only unknown ids, the set is empty; attaching is skipped because
        // attachTabs throws on an empty set.
        if (tabBuilder.getTabIds().size() != 0) {
            tabBuilder.attachTabs();
        }
        // Example: config ids [2, 0] and a start request for tab 2 give sorted [0, 2], so position
        // 1 is selected. From here on currentTab holds a position.
        currentTab = getTabPosition(currentTab, tabBuilder);
        selectTab(currentTab);
    }

    private void createTabViews(List<GuideTabsBean> beans) {
        // Titles fall back to an empty string when the config has no entry for that tab, which
        // includes the no-config case.
        hotPointTabView = new CommonTabView(this, getTabTitle(beans,TAB_HOT_POINT), R.drawable.selector_guide_hot_point);
        hotPointTabView.getView().setTag(TAG_HOT_POINT);
        hotPointTabView.setOnClickListener(this);

        questAndAnswerTabView = new CommonTabView(this, getTabTitle(beans,TAB_QUEST_AND_ANSWER), R.drawable.selector_guide_question_and_answer);
        questAndAnswerTabView.getView().setTag(TAG_QUEST_AND_ANSWER);
        questAndAnswerTabView.setOnClickListener(this);

        baikeTabView = new CommonTabView(this, getTabTitle(beans,TAB_BAIKE), R.drawable.selector_guide_baike);
        baikeTabView.getView().setTag(TAG_BAIKE);
        baikeTabView.setOnClickListener(this);
    }

    /**
     * Returns the title of the first bean whose id equals tabType, or an empty string when none
     * matches.
     */
    private String getTabTitle(List<GuideTabsBean> beans,int tabType) {
        if (beans != null && !beans.isEmpty()) {
            for (GuideTabsBean bean : beans) {
                if (bean.getId() == tabType)
                    return bean.getTitle();
            }
        }
        return "";
    }

    /**
     * Collects ids in a set, so the order in which tabs are added does not matter; attachTabs adds
     * tabs in the fixed order hot point, Q&A, baike.
     */
    static class TabBuilder {
        final QaIndexActivity activity;
        Set<Integer> tabIds;

        TabBuilder(QaIndexActivity activity) {
            this.activity = activity;
            tabIds = new HashSet<>();
        }

        public TabBuilder addHotPointTab() {
            tabIds.add(TAB_HOT_POINT);
            return this;
        }

        public TabBuilder addQuestAndAnswerTab() {
            tabIds.add(TAB_QUEST_AND_ANSWER);
            return this;
        }

        public TabBuilder addBaikeTab() {
            tabIds.add(TAB_BAIKE);
            return this;
        }

        public Set<Integer> getTabIds() {
            return tabIds;
        }

        /**
         * Precondition: the owning activity's header views were already created by createTabViews.
         * The index given to getGuideUrl equals the tab id.
         */
        public void attachTabs() {
            if (tabIds.size() == 0) {
                throw new IllegalArgumentException("tabs can not be empty");
            }
            if (tabIds.contains(TAB_HOT_POINT)) {
                activity.addTabWithTag(activity.hotPointTabView.getView(),
                        NewJsBridgeWebViewFragment.class, activity.buildUrlBundle(ConstHelper.getInstance().getGuideUrl(0)), TAG_HOT_POINT);
            }
            if (tabIds.contains(TAB_QUEST_AND_ANSWER)) {
                activity.addTab(activity.questAndAnswerTabView.getView(),
                        NewJsBridgeWebViewFragment.class, activity.buildUrlBundle(ConstHelper.getInstance().getGuideUrl(1)));
            }
            if (tabIds.contains(TAB_BAIKE)) {
                activity.addTabWithTag(activity.baikeTabView.getView(),
                        NewJsBridgeWebViewFragment.class, activity.buildUrlBundle(ConstHelper.getInstance().getGuideUrl(2)), TAG_BAIKE);
            }
            // With only one tab, the tab bar and divider are hidden and tabsVisible is cleared, so
            // later calls cannot show them again.
            if (tabIds.size() == 1) {
                activity.tabsVisible = false;
                activity.tabHost.getTabWidget().setVisibility(View.GONE);
                activity.findViewById(R.id.line_tabs).setVisibility(View.GONE);
            }
            BootTimeUtil.logEnd(QaIndexActivity.class.getSimpleName());
        }
    }

    /**
     * Builds the fragment arguments, holding the page address under "url".
     */
    @NonNull
    private Bundle buildUrlBundle(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int tabIndex;
        // Views without a tag are ignored; a tag that matches none of the known tags falls back to
        // the hot point tab.
        if (view.getTag() != null) {
            switch (view.getTag().toString()) {
                case TAG_HOT_POINT:
                    tabIndex = TAB_HOT_POINT;
                    break;
                case TAG_QUEST_AND_ANSWER:
                    tabIndex = TAB_QUEST_AND_ANSWER;
                    break;
                case TAG_BAIKE:
                    tabIndex = TAB_BAIKE;
                    break;
                default:
                    tabIndex = TAB_HOT_POINT;
            }
            int position = getTabPosition(tabIndex, tabBuilder);
            // currentTab is a position here, so the clicked tab id is converted to a position
            // before the two are compared, and the tab already shown is not reselected.
            if (position != currentTab) {
                selectTab(position);
            }
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_qas_tab);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web fragment gets the key first and may consume it, for example to step back in its
        // page history; otherwise the activity handles it.
        NewJsBridgeWebViewFragment fragment = getCurrentFragment();
        if (fragment != null && fragment.handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private NewJsBridgeWebViewFragment getCurrentFragment() {
        // The current tab's tag is used as the fragment tag. The cast holds because every tab
        // attached here hosts a NewJsBridgeWebViewFragment.
        String tag = tabHost.getCurrentTabTag();
        return (NewJsBridgeWebViewFragment) getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Has no effect once tabsVisible is false, so a hidden single-tab or no-config bar stays
     * hidden.
     */
    public void setTabsVisibility(int visibility) {
        if (tabsVisible) {
            tabBar.setVisibility(visibility);
            findViewById(R.id.line_tabs).setVisibility(visibility);
        }
    }
}
