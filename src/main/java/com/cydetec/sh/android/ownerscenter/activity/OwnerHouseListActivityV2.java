/*
 * Owner centre screen that lists the user's houses in three swipeable tabs: all, sale and rent.
 * The title bar's right button opens a popup for publishing a sale or a rental listing. onCreate
 * registers with EventBus, forwards any BundleCarrier extra, binds the views, then builds the
 * pager and its listener, with the "page" extra choosing the first tab. EventBus events close the
 * screen when the login session expires; a new intent or a RefreshActivityEvent naming this class
 * re-broadcasts a "REFRESH_LOAD" RefreshEvent. onDestroy unregisters and clears the static
 * fragment cache so a later instance starts from fresh fragments.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.component.views.webview.event.RefreshActivityEvent;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.login.bean.BundleCarrier;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.util.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.event.RefreshEvent;
import com.cydetec.sh.android.manager.ActivityMapManager;
import com.cydetec.sh.android.ownerscenter.fragment.OwnerHouseListFragmentFactory;
import com.cydetec.sh.android.utils.ToastUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.proprietor.publish.PublishHouseActivity;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业主中心
 */
public class OwnerHouseListActivityV2 extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through OwnerHouseListActivityV2_ViewBinding, so
     * these fields are null before that call.
     */
    @Bind(R.id.owner_fragment)
    public ViewPager fragmentPager;

    @Bind(R.id.tab_indicator)
    public TabPageIndicator tab_indicator;

    @Bind(R.id.phone_number_layout)
    LinearLayout phoneNumberLayout;

    OwnerHouseListPageAdapter pageAdapter;
    private MyPageListener pageListener;
    /**
     * Tab index taken from the "page" extra; 0, 1 and 2 match the titles added in setupViewPager.
     */
    private int initialPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate but before setContentView, so the inflated tab indicator picks
        // up the page-indicator styles.
        setTheme(R.style.Theme_PageIndicatorDefaults);
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_owner_house_list_v2);

        // When launched with a BundleCarrier extra, the carrier is asked to move on to its target
        // activity, with this screen as context; the list is still built afterwards.
        Parcelable extra = getIntent().getParcelableExtra("BUNDLE_CARRIER");
        if (extra != null) {
            BundleCarrier carrier = (BundleCarrier) extra;
            carrier.moveToTargetActivity(this);
        }
        // Must run before setupViewPager and setupPageListener, which dereference the bound pager
        // and indicator.
        ButterKnife.bind(this);
        setupViewPager();
        setupPageListener();
    }

    @Override
    public boolean useDefaultTheme() {
        return false;
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        titleBarStyle.setTitleTextView("我的房子");
        titleBarStyle.setRightTextView("添加");
    }

    @Override
    public void onLeftClick(View v) {
        ActivityMapManager.finishActivity(this);
    }

    @Override
    public void onRightClick(View v) {
        // Records an "add_house" analytics event before the popup is built.
        AnalysisTool.getInstance().onCityEvent((Context) this, "add_house");
        final View layout = LayoutInflater.from(this).inflate(R.layout.pop_add_house, null);
        TextView buy = (TextView) layout.findViewById(R.id.tv_add_house);
        TextView rent = (TextView) layout.findViewById(R.id.tv_rent_house);
        Drawable drawable1 = getResources().getDrawable(R.drawable.money);
        // Icons are drawn at 20dp square; setCompoundDrawables uses the drawable's own bounds, so
        // without setBounds nothing would show.
        drawable1.setBounds(0, 0, UIUtils.dp2px(20), UIUtils.dp2px(20));
        buy.setCompoundDrawables(drawable1, null, null, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.key);
        drawable2.setBounds(0, 0, UIUtils.dp2px(20), UIUtils.dp2px(20));
        rent.setCompoundDrawables(drawable2, null, null, null);
        final PopupWindow popupWindow = new PopupWindow(layout);
        // Sale option: dismisses the popup and opens PublishHouseActivity with "type" 0; the rent
        // option below sends "type" 1.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                Intent intent = new Intent(OwnerHouseListActivityV2.this, PublishHouseActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        rent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                Intent intent = new Intent(OwnerHouseListActivityV2.this, PublishHouseActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Anchored to the clicked title-bar view and shifted 110dp to the left.
        UIUtils.showPopupWindow(popupWindow, v, -UIUtils.dp2px(110), 0, 0);
    }

    /**
     * Read by getPageTitle, so its size (3 after setupViewPager) must equal getCount.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    void setupViewPager() {
        // A missing extra gives page 0, the all tab; the waiting screens send 1 for the sale tab
        // and 2 for the rent tab.
        initialPage = getIntent().getIntExtra("page", 0);
        // Titles are appended, not replaced, so this method assumes it runs once per instance.
        tabTitles.add("全部");
        tabTitles.add("出售");
        tabTitles.add("出租");
        FragmentManager fragmentManager = getSupportFragmentManager();
        pageAdapter = new OwnerHouseListPageAdapter(fragmentManager);
        fragmentPager.setAdapter(pageAdapter);
        // Keeps one page on each side of the current page alive.
        fragmentPager.setOffscreenPageLimit(1);
        // The indicator is attached after the adapter is set so it can read the three titles;
        // setCurrentItem then moves both to initialPage.
        tab_indicator.setViewPager(fragmentPager);
        fragmentPager.setCurrentItem(initialPage);
    }


    /**
     * Supplies pages by position, 0 to 2, from OwnerHouseListFragmentFactory; titles come from the
     * activity's tabTitles list.
     */
    class OwnerHouseListPageAdapter extends FragmentPagerAdapter {

        public OwnerHouseListPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return OwnerHouseListFragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        /**
         * Empty body with no super call, so pages that leave the offscreen limit are neither
         * detached nor destroyed.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    private void setupPageListener() {
        pageListener = new MyPageListener();
        // Set on the indicator, which forwards the pager's page changes to this listener.
        tab_indicator.setOnPageChangeListener(pageListener);
    }

    /**
     * All three callbacks are empty, so page changes have no side effect here.
     */
    class MyPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Bound to phone_number_layout by the binding class, which calls it through a debouncing
     * listener.
     */
    @OnClick({R.id.phone_number_layout})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.phone_number_layout:
                // Two-button confirmation: the positive button dials the service digits through
                // Utils.callPhone and the negative button only dismisses.
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.setTitle("提示");
                dialog.setMessage("是否拨打电话：4000-123-456");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "致电", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        Utils.callPhone("4000123456", null);
                        dialog.dismiss();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                });
                if (!(dialog instanceof AlertDialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog(dialog);
                }
                break;
        }
    }

    /**
     * Runs on the main thread. Only the "REFRESH_CLEAR_USERLOGIN_STATUS" event acts: it toasts
     * that the session has expired, logs out and closes the screen; other event names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent refreshEvent) {
        if (refreshEvent.getEvent().equals("REFRESH_CLEAR_USERLOGIN_STATUS")) {
            ToastUtils.showToast("登录会话已过期");
            LoginManager.getInstance().logout(false, true);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The factory cache is static and outlives this activity; clearing it makes the next
        // instance build new fragments.
        OwnerHouseListFragmentFactory.fragmentCache.clear();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        EventBus.getDefault().post(new RefreshEvent("REFRESH_LOAD"));
    }

    /**
     * No threadMode is given, so this runs on the posting thread. It acts only when the event's
     * class-name list contains "OwnerHouseListActivityV2", and then posts the same REFRESH_LOAD
     * event.
     */
    @Subscribe
    public void onEvent(RefreshActivityEvent event) {
        if (event.getClassNames().contains(OwnerHouseListActivityV2.this.getClass().getSimpleName())) {
            EventBus.getDefault().post(new RefreshEvent("REFRESH_LOAD"));
        }
    }

}
