/*
 * A title-bar cart button showing a badge count of houses waiting to be seen. The count is fetched
 * again on every resume while the user is logged in, and hidden when logged out. A tap goes to the
 * waiting list if logged in, and otherwise to login, passing the list's class name along. An
 * optional "id" argument replaces the icon drawable.
 */
package com.torneza.android.houseshowing.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.account.UserLoginActivity;
import com.torneza.android.houseshowing.HouseNeedSeeListActivity;
import com.torneza.bean.HouseNeedSeeCount;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HouseShow;

import newhouse.widget.RoundTextView;

import retrofit2.Response;

public class HouseCartButtonFragment extends BaseFragment {
    RoundTextView countView;
    private ImageView iconView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_housecart_button, container, false);
        countView = (RoundTextView) findView(rootView, R.id.tv_carCount);
        iconView = (ImageView) findView(rootView, R.id.iv_car);
        rootView.setOnClickListener(this);
        // A non-zero "id" argument is treated as a drawable resource; 0 or no arguments keeps the
        // layout's own icon.
        if(getArguments() != null && getArguments().getInt("id") != 0){
            iconView.setImageResource(getArguments().getInt("id"));
        }
        return rootView;
    }
    /**
     * The null check lets this be called before onCreateView has created iconView; such a call
     * does nothing.
     */
    public void updateIcon(boolean isLightBg){
        if(null != iconView){
            if(isLightBg){
                iconView.setImageResource(R.drawable.icon_collect_align_left);
            }else{
                iconView.setImageResource(R.drawable.icon_collect);
            }
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the badge picks up changes made on other screens.
        loadCount();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (MyApplication.getInstance().isLogin()) {
            goToOthers(HouseNeedSeeListActivity.class);
        } else {
            goToLogin(HouseNeedSeeListActivity.class);// 未登录先跳登录
        }
    }

    private void loadCount() {
        if (MyApplication.getInstance().isLogin()) {
            APIService.createService(NetApiService$HouseShow.class).getHouseCartCount().enqueue(new LinkCallbackAdapter() {
                @Override
                public void onResponse(Object response, Response rawResponse, Throwable error) {
                    handleResult((BaseResultDataInfo<HouseNeedSeeCount>) response, rawResponse, error);
                }

                public void handleResult(BaseResultDataInfo<HouseNeedSeeCount> result, Response<?> rawResponse, Throwable error) {
                    // Dismisses the progress dialog before the result is checked, so it closes on
                    // failure too.
                    mProgressDialog.dismiss();
                    // A null result, a non-zero errno or missing data leaves the badge unchanged.
                    if (null != result && result.errno == 0
                            && null != result.data) {
                        // A count of 0 or less hides the badge with INVISIBLE, so it still keeps
                        // its space in the layout.
                        if (result.data.totalCount > 0) {
                            countView.setText(String.valueOf(result.data.totalCount));
                            countView.setVisibility(View.VISIBLE);
                        } else {
                            countView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        } else {
            // Logged-out users get a hidden badge with no request made.
            countView.setVisibility(View.INVISIBLE);
        }
    }

    private void goToLogin(Class<?> claz) {
        Bundle bundle = new Bundle();
        // The target activity's class name is passed to the login screen under "activityName".
        bundle.putString("activityName", claz.getName());
        goToOthers(UserLoginActivity.class, bundle);
    }

    /**
     * Unlike loadCount, this shows the badge even for a count of 0. countView must already exist,
     * so call it only after onCreateView.
     */
    public void setCount(int count){
        countView.setVisibility(View.VISIBLE);
        countView.setText(String.valueOf(count));
    }


}
