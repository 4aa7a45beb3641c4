/*
 * Base fragment that reports user-visibility hints, hidden-state changes, pause and resume to the
 * GrowingIO VdsAgent. Each of the four overrides calls the Fragment superclass first and then the
 * agent, so subclasses get this tracking just by extending it.
 */
package com.dev.framework.componet;

import android.support.v4.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Base for{@link Fragment}
 */
@Instrumented
public abstract class BaseFragmet extends Fragment{
    @Override
    public void setUserVisibleHint(boolean value){
        super.setUserVisibleHint(value);
        VdsAgent.setFragmentUserVisibleHint(this,value);
    }


    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this,hidden);
    }
    @Override
    public void onPause(){
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }
    @Override
    public void onResume(){
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }
}
