/*
 * The house-viewing tab: a title bar holding a cart button and two tabs, schedule and viewing
 * records. Each tab swaps its child fragment into flContainer. Logged-out users get a login guide
 * instead. Login and logout arrive as EventBus events and rebuild the content. The root view is
 * kept across onCreateView calls and detached from its old parent before reuse. The status bar is
 * tinted whenever the fragment is resumed or shown while not hidden.
 */
package com.torneza.android.houseshowing.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.LoginEvent;
import com.torneza.android.account.LogoutEvent;
import com.torneza.android.account.fragment.MySeeRecordListFragment;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.util.StatusBarUtil;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.TitleBarTabView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 看房Tab页
 */
public class HouseSeeMainFragment extends BaseFragment {

    /**
     * Logical tab ids stored in currentTab; kept separate from the positions used by the tab view.
     */
    private static final int SCHEDULE_TAB = 1;
    private static final int RECORD_TAB = 2;

    /**
     * Positions in the tab view, as passed to onTabChecked and setCheckedIndex.
     */
    private static final int SCHEDULE_TAB_INDEX = 0;// 预约tab在tab列表id=0
    private static final int RECORD_TAB_INDEX = 1;// 看房记录tab在tab列表id=1

    // 当前显示tab，默认为预约
    int currentTab = SCHEDULE_TAB;

    private View rootView;
    private MyTitleBar titleBar;
    private View tabContainer;
    private TitleBarTabView tabView;

    private MySeeRecordListFragment recordListFragment;
    private HouseSeeScheduleListFragment scheduleListFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setSchema("kanfang/schedulelist");

        // Inflates only once. A later call reuses the view but must first remove it from its
        // previous parent, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_house_see_main, container, false);
            initView(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // From KitKat on, the top padding equals the status bar height, so content starts below
        // the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rootView.setPadding(0, getBaseActivity().tintManager.getConfig().getStatusBarHeight(), 0, 0);
        }
        // Registers on each onCreateView, paired with the unregister in onDestroyView, so the two
        // stay balanced.
        EventBus.getDefault().register(this);

        refreshContent();
        return rootView;
    }

    private void initTitleBar(View rootView) {
        titleBar = (MyTitleBar) findView(rootView, R.id.titlebar);
        titleBar.setLeftVisible(false);

        // Hosts a HouseCartButtonFragment inside the title bar's carcontainer action.
        titleBar.addAction(new MyTitleBar.FrameLayoutAction(getActivity(), getFragmentManager(),
                HouseCartButtonFragment.class, null, R.id.carcontainer));

        // Inflated without a parent and only placed in the title bar by refreshContent once the
        // user is logged in.
        tabContainer = LayoutInflater.from(getActivity()).inflate(R.layout.see_history_titlebar,
                null);
        tabView = (TitleBarTabView) tabContainer.findViewById(R.id.sliding_items);

        ArrayList<String> titles = new ArrayList<String>(2);
        String schudule = getResources().getString(R.string.my_schudule_title);
        String seerecord = getResources().getString(R.string.see_house_record_title);
        titles.add(schudule);
        titles.add(seerecord);
        tabView.setTabs(titles);
        tabView.setCheckedIndex(0);

        tabView.setTabCheckListener(new TitleBarTabView.TabCheckListener() {

            @Override
            public void onTabChecked(int index) {
                switch (index) {
                    case SCHEDULE_TAB_INDEX: // 预约tab
                        // Each tab sets the activity schema to match the list it shows, and
                        // records the logical tab so refreshContent knows what is current.
                        getBaseActivity().setSchema("kanfang/schedulelist");
                        currentTab = SCHEDULE_TAB;

                        replaceChildFragment(R.id.flContainer, getScheduleListFragment(), false);
                        break;

                    case RECORD_TAB_INDEX: // 看房记录tab
                        getBaseActivity().setSchema("kanfang/recordlist");
                        currentTab = RECORD_TAB;

                        replaceChildFragment(R.id.flContainer, getRecordListFragment(), false);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatusBar();
    }

    /**
     * 更新状态栏背景和文字
     */
    private void updateStatusBar() {
        // Skipped while hidden, so a hidden tab does not restyle the status bar. Both onResume and
        // onHiddenChanged route through here.
        if (!isHidden()) {
            getBaseActivity().tintManager.setStatusBarTintResource(R.color.night_bg_shape);
            StatusBarUtil.setLightStatusBar(getBaseActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateStatusBar();
    }

    private void initView(View rootView) {
        initTitleBar(rootView);
    }

    // 根据登录状态显示
    // 已登录时显示预约列表，未登录时显示引导图
    private void refreshContent() {
        if (MyApplication.getInstance().isLogin()) {
            titleBar.setCustomTitleView(tabContainer);
            // When currentTab is RECORD_TAB, nothing is replaced, so the record list already in
            // flContainer stays shown.
            if (SCHEDULE_TAB == currentTab) {
                tabView.setCheckedIndex(SCHEDULE_TAB_INDEX);
                //我的看房只需要进入list页面
                replaceChildFragment(R.id.flContainer, getScheduleListFragment(), false);
            }
        } else {
            titleBar.setTitle(R.string.titlebar_buy_house_see);
            // 10 is the login guide type in HouseSeeGuideFragment, so its button starts login with
            // request code 300.
            replaceChildFragment(R.id.flContainer,
                    HouseSeeGuideFragment.newInstance(10), false);
        }
    }

    /**
     * Created once and cached. Logout sets it to null, so the next user gets a fresh instance.
     */
    final MySeeRecordListFragment getRecordListFragment() {
        if (recordListFragment == null) {
            recordListFragment = MySeeRecordListFragment
                    .newInstance(1);
        }
        return recordListFragment;
    }

    /**
     * Created lazily and cached. Unlike the record list, it is not reset on logout.
     */
    final HouseSeeScheduleListFragment getScheduleListFragment() {
        if (scheduleListFragment == null) {
            scheduleListFragment = HouseSeeScheduleListFragment.newInstance();
        }
        return scheduleListFragment;
    }

    @Override
    protected void handleActivityResult(int requestCode, int resultCode, Bundle data) {
        // Matches the login request sent by the guide fragment. After a successful login the
        // schedule list replaces the guide.
        if (300 == requestCode) {
            if (300 == resultCode) {
                if (MyApplication.getInstance().isLogin()) {
                    replaceChildFragment(R.id.flContainer, getScheduleListFragment(), false);
                }
            }
        }
        super.handleActivityResult(requestCode, resultCode, data);

    }

    // 用户登出后，恢复未登录标题并显示引导图
    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        // Drops the record list and returns to the schedule tab, so the next login opens on
        // schedules with a new record list.
        recordListFragment = null;
        titleBar.setTitle(getResources().getString(R.string.titlebar_buy_house_see), true);
        currentTab = SCHEDULE_TAB;
        replaceChildFragment(R.id.flContainer,
                HouseSeeGuideFragment.newInstance(10), false);
    }

    // 用户登陆后刷新该tab状态
    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // refreshContent reads the new login state and swaps in the tab title and schedule list.
        refreshContent();
    }
}
