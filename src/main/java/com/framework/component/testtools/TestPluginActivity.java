/*
 * Loads a view class from a plugin archive at runtime. onCreate sets the archive path, and a click
 * on the btn view routes through handleClick to loadPlugin. loadPlugin copies the archive from
 * assets if it is absent, reads its package info, builds a DexClassLoader and the plugin's
 * Resources, and wraps them in a MyPluginContext. It then adds an instance of one named View class
 * to the content layout. Each click repeats the whole load and adds another view.
 */
package com.framework.component.testtools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.framework.component.module.base.BaseActivity;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.FileUtils;
import com.plugin.MyPluginContext;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;

public class TestPluginActivity extends BaseActivity {
	RelativeLayout contentLayout;

	public String pluginPath = "";

	@Override
	protected boolean useTitleBar() {
		return false;
	}

	@Override
	protected boolean useBaseLayout() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_test_plugin);

		contentLayout = (RelativeLayout) findViewById(R.id.rl_content);

		pluginPath = FileUtils.getPluginRootPath() + "video.zip";
	}

	public void handleClick(View v) {
		switch (v.getId()) {
			case R.id.btn:
				loadPlugin();
				break;
		}
	}

	private void loadPlugin() {
		File file = new File(pluginPath);
		// A failed copy is only printed; the steps below then run against whatever exists at
		// pluginPath.
		if (!file.exists()) {
			try {
				com.dev.framework.util.FileUtils.copyAssetFile(this, "video.zip", pluginPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		PackageManager mPackageManager = getPackageManager();
		// The package info supplies the native library directory for the class loader and the
		// applicationInfo used to build the plugin's Resources.
		PackageInfo mPackageInfo = mPackageManager.getPackageArchiveInfo(pluginPath,
				PackageManager.GET_ACTIVITIES
						| PackageManager.GET_PROVIDERS
						| PackageManager.GET_RECEIVERS
						| PackageManager.GET_SERVICES
						| PackageManager.GET_META_DATA);
		// Optimized dex output goes to getDexOptimizedDirPath. The app's class loader is the
		// parent, so plugin classes can resolve host classes such as View.
		DexClassLoader mClassLoader = new DexClassLoader(pluginPath,
				FileUtils.getDexOptimizedDirPath(),
				mPackageInfo.applicationInfo.nativeLibraryDir,
				getClassLoader());
		Resources res = null;
		try {
			res = mPackageManager.getResourcesForApplication(mPackageInfo.applicationInfo);
		} catch (Exception e) {
			e.printStackTrace();
			// Without the plugin's resources, nothing is loaded or added.
			return;
		}
		MyPluginContext mContext = new MyPluginContext(this,
				android.R.style.Theme,
				mClassLoader,
				res,
				mPackageInfo.packageName);
		try{
			Class<?> c = mClassLoader.loadClass("com.empty.slide.RangeSeekBar");
			if(c!=null){
				// The class needs a public constructor taking one Context. It receives the plugin
				// context carrying the plugin's class loader and resources. Any reflection failure
				// is printed and no view is added.
				Constructor<?> mConstructor = c.getConstructor(Context.class);
				View v = (View)mConstructor.newInstance(mContext);
				contentLayout.addView(v, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
