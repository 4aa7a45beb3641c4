/*
 * Map fragment for a school that swaps the base title bar for the house-detail style and routes
 * its clicks. The back button is handed to an outside listener. The notification button opens the
 * conversation list, but sends the user through login first when no login info is held. A
 * LoginEvent carrying the matching code then opens the list once login finishes.
 */
package com.framework.component.module.house.school.fragment;

import android.content.Intent;

import com.framework.component.map.MapFragment;
import com.framework.component.module.base.TitleBarLayout;
import com.framework.component.module.house.view.HouseDetailTitleBarStyle;
import com.framework.component.util.LoginManager;
import com.cydetec.sh.android.application.AppApplication;
import com.module.chat.activity.ConversationListActivity;
import com.module.event.LoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolMapFragment extends MapFragment implements HouseDetailTitleBarStyle.OnHouseDetailTitleBarClickListener{
    public interface OnSchoolMapBackClickListener{
        void onBack();
    }

    OnSchoolMapBackClickListener backClickListener;
    HouseDetailTitleBarStyle titleBarStyle;

    public void setBackClickListener(OnSchoolMapBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    @Override
    protected TitleBarLayout.Builder createTitleBarBuilder() {
        // The style is kept in a field because setTitle2 writes through it, so setTitle2 works
        // only after this builder method has run.
        titleBarStyle = new HouseDetailTitleBarStyle(getActivity());
        titleBarStyle.setOnHouseDetailTitleBarClickListener(this);
        return new TitleBarLayout.Builder(getActivity()).setTitleBar(titleBarStyle);
    }

    @Override
    public void onBackClick() {
        // Requires setBackClickListener to have been called beforehand.
        backClickListener.onBack();
    }

    @Override
    public void onNotifyClick() {
        if (AppApplication.loginInfo == null) {
            // 300020: request code that opens the conversation list once login succeeds
            LoginManager.getInstance().login(getActivity(), 300020);
        } else {
            Intent intent = new Intent(getActivity(), ConversationListActivity.class);
            // SINGLE_TOP reuses the list activity if it is already on top instead of stacking a
            // second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent){
        // Only the code passed to login in onNotifyClick triggers navigation, and login events for
        // other requests are ignored.
        if( 300020==loginEvent.getCode()){
            Intent intent = new Intent(getActivity(), ConversationListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }


    @Override
    protected boolean useTitleBar() {
        return true;
    }


    public void setTitle2(String title){
        titleBarStyle.setTitle(title);
    }
}
