/*
 * Shows the detail page for one rental house, identified by the "houseSellId" extra. On first
 * resume it requests the detail, picks a view controller by brand, and has that controller build
 * the list sections into a MergeAdapter and bind the data. Until then the controller is null, so
 * the share, consult, picture-index and refresh paths are skipped. Following and unfollowing
 * change the UI at once and revert it if the network request fails. Picture-browse and login
 * events arrive through EventBus between onCreate and onDestroy.
 */
package com.module.house.rent.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.component.views.attention.HeartAttentionView;
import com.component.views.title.NotificationImmersiveTitleStyle;
import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.community.PictureBrowseEvent;
import com.framework.component.module.homepage.view.ObservableListView;
import com.framework.component.module.util.MergeAdapter;
import com.framework.component.util.LoginManager;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.tenement.bean.TenementDetailBean;
import com.module.chat.activity.ConversationListActivity;
import com.module.event.LoginEvent;
import com.module.push.util.PushNotificationConfig;
import com.utils.LAnimationUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RentDetailActivity extends BaseActivity implements View.OnClickListener {
    private ObservableListView listView;
    private View loadingView;
    private NotificationImmersiveTitleStyle titleBar;
    private HeartAttentionView followView;

    private View errorView;
    private View contentView;
    private String houseId;
    private MergeAdapter adapter;
    private IRentDetailViewController viewController;
    private String referer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so that houseId and referer are available to trackReferer and onFirstResume.
        readIntent();
        setContentView(R.layout.activity_rent_detail);
        AnalysisTool.getInstance().setPageGroup2(this, "租房");

        // Paired with unregister in onDestroy; the two @Subscribe methods receive events only
        // between these calls.
        EventBus.getDefault().register(this);
        findViews();
        // Also creates the MergeAdapter that bindDetail later hands to the controller.
        setupScrollListener();
        bindClicks();
        trackReferer();
    }
    
    private void setupScrollListener() {
        adapter = new MergeAdapter();
        listView.setOnScrollInstanceListener(new ObservableListView.OnScrollInstanceListener() {
            @Override
            public void onScrollChanged(int dy, int firstVisibleItem) {
                // Once the first visible row is past index 0, the title bar becomes fully opaque.
                // While row 0 is still the first visible row, the scroll delta drives the title
                // bar's gradual change.
                if (firstVisibleItem != 0) {
                    titleBar.setOpaque();
                } else {
                    titleBar.onScroll(dy);
                }
            }
        });
    }

    private void readIntent() {
        Intent intent = getIntent();
        houseId = intent.getStringExtra("houseSellId");
        referer = intent.getStringExtra("referer");
    }

    private void bindClicks() {
        findViewById(R.id.view_follow).setOnClickListener(this);
        findViewById(R.id.view_share).setOnClickListener(this);
        findViewById(R.id.consult_agent).setOnClickListener(this);
        // The no-network prompt doubles as a retry button; onClick reruns onFirstResume for it.
        findViewById(R.id.tv_no_net_prompt).setOnClickListener(this);
        titleBar.setListener(new NotificationImmersiveTitleStyle.OnTitleBarListener() {
            @Override
            public void onBackClick(View v) {
                LogUtil.logDebug("后退");
                onBackPressed();
            }

            @Override
            public void onNotifyClick(View v) {
                LogUtil.logDebug("通知");
                openConversationList();
            }
        });
    }
    
    private void trackReferer() {
        AnalysisTool.getInstance().setPs4(this, referer);
    }

    private void openConversationList() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            // onEventMainThread(LoginEvent) checks for this same request code 300019, so a
            // completed login with it opens the conversation list.
            LoginManager.getInstance().login(this, 300019);
        } else {
            Intent intent = new Intent(this, ConversationListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    private void findViews() {
        listView = (ObservableListView) findViewById(R.id.observable_list);
        loadingView = findViewById(R.id.view_loading);
        // The title view id comes from com.cydetec.sh.R, not this module's R.
        titleBar = (NotificationImmersiveTitleStyle) findViewById(com.cydetec.sh.R.id.title);
        followView = (HeartAttentionView) findViewById(R.id.heart_attention);

        contentView = findViewById(R.id.group_content);
        errorView = findViewById(R.id.group_err);

        findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFirstResume() {
        // hideLoading shows the loading view and hides content and error, so both the first load
        // and a retry start from the loading state.
        hideLoading();
        if (TextUtils.isEmpty(houseId)) {

            // A null or empty id never reaches the network; the error view appears after a 1000 ms
            // delay instead.
            loadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNetworkError2();
                }
            }, 1000);
        } else {
            AnalysisTool.getInstance().setPs1(this, houseId);
            LJApi.getInstance().getTenementDetail(houseId, new IHttpResult() {
                @Override
                public void onSuccess(Object result) {
                    TenementDetailBean tenementDetailBean = (TenementDetailBean) result;
                    onDetailLoaded(tenementDetailBean);
                }

                @Override
                public void onFailed(HttpCode httpCode) {
                    LogUtil.logDebug(String.valueOf(httpCode));
                    showNetworkError2();
                }

                public void onDetailLoaded(TenementDetailBean tenementDetailBean) {
                    // A null bean, or one without houseRent, is treated as a failure, because
                    // bindDetail and the controllers read houseRent directly.
                    if (tenementDetailBean == null) {
                        showNetworkError2();
                    } else {
                        if (tenementDetailBean.houseRent == null) {
                            showNetworkError2();
                        } else {
                            bindDetail(tenementDetailBean);
                            showContent();
                        }
                    }
                }
            });
        }
    }

    private void bindDetail(TenementDetailBean detailBean) {
        // A brand of "ziru" selects ZiRoomRentViewController; any other value, including null,
        // selects CommonRentViewController. Calling equals on the literal keeps a null brand from
        // throwing.
        if ("ziru".equals(detailBean.houseRent.brand)) {
            viewController = new ZiRoomRentViewController(this);
        } else {
            viewController = new CommonRentViewController(this);
        }
        // buildViews must come before setAdapter and showDetail, because showDetail enables and
        // disables views that buildViews added to the adapter.
        viewController.buildViews(adapter);
        listView.setAdapter(adapter);
        viewController.showDetail(detailBean);
        viewController.syncTitleBar(titleBar);
        viewController.setReferer(referer);
        
        // The title is the property name followed by the room count: name "X" with 3 rooms gives
        // "X3室", and an empty name gives just "3室".
        String roomTypeString = detailBean.houseRent.getRoom() + "室"; // 小区名 3室
        String propteryName;
        if (!TextUtils.isEmpty(detailBean.houseRent.getPropertyName())) {
            propteryName = detailBean.houseRent.getPropertyName() + roomTypeString;
        } else {
            propteryName = roomTypeString;
        }
        titleBar.setTitle(propteryName);
        
        // The heart is only ever set to selected here; a listing that is not followed leaves the
        // view as it was.
        if (detailBean.houseRent.isFollow) {
            followView.setAttentionSelected();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PictureBrowseEvent event) {
        // Picture-browse events take effect only once a controller exists, and only when their
        // from-type is 2.
        if (viewController != null && event.getFromType() == 2) {
            viewController.setPictureIndex(event.getCurrentIndex());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (300019 == event.getCode()) {
            Intent intent = new Intent(this, ConversationListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void showContent() {
        // The fade-out runs only while loading is visible, so a second call does not animate it
        // again.
        if (loadingView.getVisibility() == View.VISIBLE) {
            LAnimationUtils.fadeOut(loadingView);
        }
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError2() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            LAnimationUtils.fadeOut(loadingView);
        }
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean useTitleBar() {
        // The base title bar is turned off; this page uses the immersive title bar from its own
        // layout, found in findViews.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.view_follow:
                LogUtil.logDebug("关注");
                toggleFollow();
                break;
                
            case R.id.view_share:
                LogUtil.logDebug("分享");
                if (viewController != null) {
                    viewController.share();
                }
                break;
                
            case R.id.consult_agent:
                LogUtil.logDebug("咨询经纪人");
                if (viewController != null) {
                    viewController.contactAgent();
                }
                break;
 
            case R.id.tv_no_net_prompt:
                LogUtil.logDebug("重新加载");
                onFirstResume();
                break;
        }
    }

    private void toggleFollow() {
        // The attention state is tracked before it flips, so the report carries the state from
        // before the tap.
        AnalysisTool.getInstance().trackFollowHouseWithReferer(followView.isAttended(), "",
                houseId, "", "", referer);
        // The view changes first and the request follows; each request's onFailed callback
        // restores the previous state.
        if (followView.isAttended()) {
            followView.setAttentionUnselected(); // 马上更新界面
            cancelFollow();
        } else {
            followView.attend();
            follow();
        }
    }

    private void cancelFollow() {
        followView.setAttentionUnselected(); // 马上更新界面
        LJApi.getInstance().unfollowTenement(houseId, new IHttpResult() {
            @Override
            public void onSuccess(Object o) {
                onUnfollowResult((MyBaseResponseBean) o);
            }

            public void onUnfollowResult(MyBaseResponseBean myBaseResponseBean) {
                LToast.showById(R.string.toast_unfollow_success);
                AnalysisTool.getInstance().trackConcernHouseProperty("取关成功", "",
                        houseId, "", "", referer);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // Re-selecting the heart restores the followed state that cancelFollow had
                // cleared.
                followView.setAttentionSelected();
                LToast.show("网络异常");
            }
        });
    }

    private void follow() {
        followView.attend(); // 马上更新界面
        // Runs on every follow, before the request is sent.
        PushNotificationConfig.showEnablePushDialog(this);
        LJApi.getInstance().followTenement(houseId, new IHttpResult() {
            @Override
            public void onSuccess(Object result) {
                onFollowResult((MyBaseResponseBean) result);
            }

            public void onFollowResult(MyBaseResponseBean myBaseResponseBean) {
                LToast.showById(R.string.toast_follow_success);
                AnalysisTool.getInstance().trackConcernHouseProperty("关注成功", "",
                        houseId, "", "", referer);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                LToast.show("网络异常");
                followView.setAttentionUnselected();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows when the user returns to this page; before any detail has loaded the
        // controller is still null and nothing is redrawn.
        if (viewController != null) {
            viewController.refreshAdapter();
        }
    }
}
