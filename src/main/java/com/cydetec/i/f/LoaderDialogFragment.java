/*
 * Platform DialogFragment base whose resources, assets and layout inflater come from the context
 * returned by getPluginContext, so plugin layouts resolve against the plugin's resources. When
 * that context is null, each getter falls back to the fragment's own resources or its hosting
 * activity.
 */
package com.cydetec.i.f;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

public abstract class LoaderDialogFragment extends DialogFragment {

	public abstract Context getPluginContext();

	public Resources getPluginResources() {
		Context pluginContext = getPluginContext();
		if (pluginContext != null) {
			return pluginContext.getResources();
		}
		return getResources();
	}

	public AssetManager getAssets() {
		Context pluginContext = getPluginContext();
		if (pluginContext != null) {
			return pluginContext.getAssets();
		}
		// The fallback needs the fragment attached, since getActivity() is null before attach.
		return getActivity().getAssets();
	}

	@Override
	public LayoutInflater getLayoutInflater() {
		if (getPluginContext() != null) {
			return (LayoutInflater) getPluginContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		return getActivity().getLayoutInflater();
	}
}
