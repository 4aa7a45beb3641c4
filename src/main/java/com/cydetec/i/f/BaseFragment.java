/*
 * Support-library fragment base for screens that use host-side helpers. Once the activity is
 * created, it passes the view tagged "common_immersive_tag" to ImmersiveUtils.showImmersiveView.
 * Hidden, pause, resume and user-visible-hint changes go to VdsAgent after the superclass handles
 * each one.
 */
package com.cydetec.i.f;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.i.utils.ImmersiveUtils;

/**
 * Fragment基类，需要用到宿主层的东西时继承该类
 */
@Instrumented
public class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() must be non-null here, so subclasses need onCreateView to return a view; if no
        // child carries the tag, null is passed on.
        ImmersiveUtils.showImmersiveView(getView().findViewWithTag(
                "common_immersive_tag"));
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
