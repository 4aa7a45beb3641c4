/*
 * Platform Fragment base for plugin screens. Resources, assets and the layout inflater come from
 * the subclass's plugin context, or from the fragment and its activity when that context is null.
 * Visibility and lifecycle changes are forwarded to VdsAgent after the superclass handles them.
 */
package com.cydetec.i.f;

import android.app.Fragment;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class LoaderFragment extends Fragment {

    /**
     * Subclasses return the plugin's context; returning null makes every getter below use the
     * host's.
     */
    public abstract Context getPluginContext();


    public Resources getPluginResources() {
        Context pluginContext = getPluginContext();
        if (pluginContext != null) {
            return pluginContext.getResources();
        }
        return getResources();
    }

    /**
     * Plain method, not an override of a Fragment method, so only code calling it directly gets
     * plugin assets.
     */
    public AssetManager getAssets() {
        Context pluginContext = getPluginContext();
        if (pluginContext != null) {
            return pluginContext.getAssets();
        }
        // Requires an attached fragment, because getActivity() is null otherwise.
        return getActivity().getAssets();
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        // An inflater taken from the plugin context inflates layouts against that context, so
        // plugin resource ids resolve to plugin resources.
        if (getPluginContext() != null) {
            return (LayoutInflater)getPluginContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return getActivity().getLayoutInflater();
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
