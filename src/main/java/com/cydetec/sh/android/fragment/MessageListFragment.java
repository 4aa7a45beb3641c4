/*
 * Hosts a pull-to-refresh message list with loading and no-data panels, and sends the user to
 * login when no ucid is stored. onCreateView only finds the views and enables pulling from the
 * top. onActivityCreated then reads ucid from shared preferences, defaulting to an empty string,
 * and starts UserLoginActivity when it is empty. The remaining lifecycle overrides forward their
 * events to VdsAgent.
 */
package com.cydetec.sh.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.UserLoginActivity;
import com.cydetec.sh.android.application.BaseApplication;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.UIUtils;

@Instrumented
public class MessageListFragment extends Fragment {

    private PullToRefreshListView mListView;
    private LinearLayout mLlLoading;
    private LinearLayout mLlNoData;
    private String ucid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflateView(R.layout.fragment_message_list);
        mListView = (PullToRefreshListView) view.findViewById(R.id.list);
        mLlNoData = (LinearLayout) view.findViewById(R.id.ll_no_data);
        mLlLoading = (LinearLayout) view.findViewById(R.id.ll_loading);
        // Only pulling down from the top of the list triggers a refresh; pulling from the end does
        // not.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ucid = SharedPreferenceUtils.getShareDateString("ucid", "");
        // A missing or empty ucid both count as logged out; login starts as a plain activity, so
        // no result comes back here and ucid is not read again.
        if (TextUtils.isEmpty(ucid)) {
            Intent intent = new Intent(BaseApplication.getApplication(), UserLoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
