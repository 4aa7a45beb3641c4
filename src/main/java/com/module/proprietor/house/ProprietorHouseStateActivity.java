/*
 * Hosts the owner's house screen by putting a rent or sell fragment into the layout, chosen by the
 * "ProprietorType" extra. It then fetches the owner's house info and hands the result to that
 * fragment. The fragment calls back through IProprietorFragment for back navigation, loading state
 * and refresh. A fetch starts on first resume, on error or empty clicks, and on a
 * RefreshActivityEvent that names this class. A failed fetch shows a network error with a popup
 * title bar so the user can still leave. Event registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.module.proprietor.house;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bean.proprietor.OwnerHouseInfoData;
import com.component.views.title.NotificationImmersiveTitleStyle;
import com.component.views.webview.event.RefreshActivityEvent;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.util.ViewUtil;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.cydetec.sh.android.R;
import com.module.event.EventManager;
import com.module.event.ProprietorRefreshEvent;
import com.module.proprietor.interfaces.IProprietor;
import com.module.proprietor.interfaces.IProprietorFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProprietorHouseStateActivity extends BaseActivity implements IProprietorFragment{

    IProprietor proprietor;
    private PopupWindow popupWindow;

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        EventManager.getInstance().register(this);
        setContentView(R.layout.activity_proprietor_house);
        // A missing extra falls back to 2, the rent fragment; only 1 and 2 assign a fragment.
        int houseType = getIntent().getIntExtra("ProprietorType", 2);
        if(houseType==2){
            proprietor = new ProprietorRentFragment();
        }else if(houseType==1){
            proprietor = new ProprietorSellFragment();
        }
        // The fragment is linked before the transaction is committed, so its callbacks can reach
        // this activity once it starts.
        proprietor.setFragment(this);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout, (Fragment) proprietor);
        transaction.commit();
    }

    /**
     * The popup from an earlier failure is dismissed first, so a retry removes the back bar before
     * the new request runs.
     */
    private void loadHouseInfo() {
        dismissOverlay();
        // The extras are read again on every call, so each retry uses the same id and type that
        // onCreate saw.
        int houseType = getIntent().getIntExtra("ProprietorType", 2);
        String houseId = getIntent().getStringExtra("houseSellId");
        setLoading(true);
        LJApi.getInstance().getOwnerHouseInfo(houseId, houseType, new IHttpResult<OwnerHouseInfoData>() {
            @Override
            public void onSuccess(OwnerHouseInfoData data) {
                handleSuccess(data);
            }

            // Loading is turned off and the content view shown before the fragment binds the data.
            public void handleSuccess(OwnerHouseInfoData data) {
                setLoading(false);
                showContent();
                proprietor.loadHouseInfo(data);
            }

            @Override
            public void onFailed(HttpCode paramHttpCode) {
                setLoading(false);
                showNetworkError2();
                // The popup title bar keeps a back button available over the error view.
                showOverlay();
            }
        });
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void refreshData() {
        showContent();
    }

    @Override
    public void setLoading(boolean loading) {
        setLoading2(loading);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup from staying attached after the activity is gone.
        dismissOverlay();
        EventManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshActivityEvent event) {
        // Reloads only when the event's list of class names includes this activity's simple name.
        if (event.getClassNames().contains(getClass().getSimpleName())) {
            loadHouseInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  onEventMainThread(ProprietorRefreshEvent event){
        if(proprietor!=null){
            proprietor.saveHouseInfo(event.getHouseInfo());
        }
    }

    @Override
    protected void onFirstResume() {
        loadHouseInfo();
    }

    @Override
    public void onErrorClick() {
        loadHouseInfo();
    }

    @Override
    public void onEmptyClick() {
        loadHouseInfo();
    }



    // Shows a title bar with a back button above the error view
    private void showOverlay() {
        // No popup is attached to an activity that is already closing.
        if (isFinishing()) {
            return ;
        }
        // The popup is built once and reused until dismissOverlay clears the reference.
        if (popupWindow == null) {
            NotificationImmersiveTitleStyle title = new NotificationImmersiveTitleStyle(this);
            title.setRightViewVisibility(View.INVISIBLE);
            title.setTitle("");
            // Returning true consumes touches on the title bar, so they do not fall through to the
            // views below.
            title.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            title.setListener(new NotificationImmersiveTitleStyle.OnTitleBarListener() {
                @Override
                public void onBackClick(View v) {
                    back();
                }

                @Override
                public void onNotifyClick(View v) {

                }
            });
            popupWindow = new PopupWindow(title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        }
        PopupWindow pop = popupWindow;
        View parent = getWindow().getDecorView();
        // The vertical offset is the status bar height, which places the bar just below the status
        // bar.
        int offY = ViewUtil.getStatusBarHeight(this);
        if (!(pop instanceof PopupWindow)) {
            pop.showAtLocation(parent, Gravity.NO_GRAVITY, 0, offY);
        } else {
            VdsAgent.showAtLocation(pop, parent, Gravity.NO_GRAVITY, 0, offY);
        }
    }

    private void dismissOverlay() {
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
        // Clearing the reference makes the next showOverlay build a fresh popup.
        popupWindow = null;
    }
}
