/*
 * Hosts a second-hand house detail fragment and, on demand, a video fragment loaded from a plugin,
 * both in R.id.container; it switches between them by hiding one and showing the other. onCreate
 * reads the intent extras, then creates or reuses the detail fragment. onVideoInfo loads the
 * plugin class reflectively and attaches it as the video fragment. onBack stores the playback
 * progress and swaps back to the detail. A swap that fails to commit is replayed in
 * onResumeFragments, and back presses and activity results are passed on to the fragments.
 */
package com.framework.component.module.secondhand.detail;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.dev.framework.util.LToast;
import com.dev.framework.video.IBack;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.util.ReflectUtils;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.VideoInfo;
import com.plugin.OnLoadPluginEvent;
import com.plugin.PluginManger;

public class HouseDetailActivity extends BaseActivity implements IBack {

    public static final String EXTRA_HOUSE_SELL_ID = "house_sell_id";
    public static final String EXTRA_AGENT_ID = "agent_id";
    public static final String TAG_DETAIL = "detail";
    public static final String TAG_VIDEO = "video";
    /**
     * Key under which the framework saves fragment state; onSaveInstanceState removes it from the
     * bundle.
     */
    private static final String FRAGMENTS_STATE_KEY = "android:fragments";

    private String referer;
    private String agentUcid;
    private SecondHandDetailFragment detailFragment;
    /**
     * Set from the plugin instance on the first attach and reused afterwards; null until then.
     */
    private Fragment videoFragment;
    /**
     * Set when showDetail could not commit, so that onResumeFragments repeats the swap.
     */
    private boolean pendingShowDetail = false;
    /**
     * Last playback position received in onBack; it reaches the video fragment's arguments only
     * when that fragment is first created.
     */
    private long progress;
    private String houseSellId;

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, which follows below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(android.view.Window.FEATURE_ACTIVITY_TRANSITIONS);
        }
        // Must run before createDetailFragment, which builds the fragment's arguments from these
        // fields.
        readIntent();

        setContentView(R.layout.layout_container);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Reuses a detail fragment already attached under TAG_DETAIL, so a second one is not
        // added.
        detailFragment = (SecondHandDetailFragment) fragmentManager.findFragmentByTag(TAG_DETAIL);
        if (detailFragment == null) {
            detailFragment = createDetailFragment();
            fragmentTransaction.add(R.id.container, detailFragment, TAG_DETAIL).show(detailFragment).commit();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        detailFragment.setState(0);
        trackPageView();
    }

    private SecondHandDetailFragment createDetailFragment() {
        SecondHandDetailFragment fragment = new SecondHandDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_HOUSE_SELL_ID, houseSellId);
        bundle.putString(EXTRA_AGENT_ID, agentUcid);
        bundle.putString("referer", referer);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readIntent() {
        Intent intent = getIntent();
        // The id arrives under the key houseSellId but is passed to the fragment under
        // EXTRA_HOUSE_SELL_ID.
        houseSellId = intent.getStringExtra("houseSellId");
        agentUcid = intent.getStringExtra("agent_ucid");
        referer = intent.getStringExtra("referer");
    }

    private void trackPageView() {
        AnalysisTool.getInstance().setFragmentPageGroup(detailFragment, "二手房");
        AnalysisTool.getInstance().setFragmentPs1(detailFragment, houseSellId);
        AnalysisTool.getInstance().setFragmentPs4(detailFragment, referer);
    }

    public void onVideoInfo(VideoInfo info) {
        loadVideoPlugin(info);

    }

    /**
     * On load, the class is instantiated through its no-argument constructor and its
     * sPluginContext field is set to the plugin's context before it is attached. Any exception in
     * these steps falls back to onLoadStart, which collapses the video area in the detail fragment
     * and shows a failure toast.
     */
    private void loadVideoPlugin(final VideoInfo videoInfo) {
        PluginManger.loadVideoPlugin(this, new OnLoadPluginEvent() {
            @Override
            public void onLoaded(Class<?> cls) {
                try {
                    Object o = cls.getConstructor().newInstance();// 创建fragment实例
                    ReflectUtils.setField(cls, o, "sPluginContext", PluginManger.plugins.get("com.example.videoplugin").getContext());
                    attachVideoFragment(videoInfo, o);
                } catch (Exception e) {
                    e.printStackTrace();
                    onLoadStart();
                }
            }

            @Override
            public void onLoadStart() {
                detailFragment.collapseVideo();
                LToast.show("视频初始化失败");
            }
        });
    }

    /**
     * Only the first call adds a fragment, with title, video id and saved progress as arguments.
     * Later calls keep the existing video fragment and ignore both the new instance and the new
     * info; they only hide the detail and show the video.
     */
    private void attachVideoFragment(VideoInfo info, Object o) {
        FragmentManager fa = getFragmentManager();
        FragmentTransaction transaction = fa.beginTransaction();
        if (videoFragment == null) {
            videoFragment = (Fragment) o;
            Bundle sArguments = new Bundle();
            sArguments.putString("title", info.title);
            sArguments.putString("id", info.youkuVideoId);
            sArguments.putLong("progress", progress);
            videoFragment.setArguments(sArguments);
            transaction.add(R.id.container, videoFragment, TAG_VIDEO);
        }
        transaction.hide(detailFragment).show(videoFragment).commit();
    }

    /**
     * Swaps back to the detail, then calls setState(1) and collapseVideo on it. If the commit
     * throws, for example after instance state has been saved, the flag defers the swap to
     * onResumeFragments.
     */
    public void showDetail() {
        FragmentManager fa = getFragmentManager();
        try {
            fa.beginTransaction()
                    .hide(videoFragment)
                    .show(detailFragment).commit();
            detailFragment.setState(1);
            detailFragment.collapseVideo();
        } catch (Exception e) {
            e.printStackTrace();
            pendingShowDetail = true;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The flag is cleared first, so the deferred swap runs only once.
        if (pendingShowDetail) {
            pendingShowDetail = false;
            FragmentManager fa = getFragmentManager();
            fa.beginTransaction()
                    .hide(videoFragment)
                    .show(detailFragment)
                    .commit();
        }
    }


    /**
     * Back goes first to a visible video fragment that implements IBack, with progress 0, and then
     * to a visible detail fragment's handleBack. Only when neither applies does the default
     * handling run.
     */
    @Override
    public void onBackPressed() {
        if (videoFragment != null && videoFragment.isVisible() && videoFragment instanceof IBack) {
            ((IBack) videoFragment).onBack(0L);
        } else if (detailFragment.isVisible()) {
            detailFragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        detailFragment.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Keeps the progress reported through IBack before returning to the detail view.
     */
    @Override
    public void onBack(long progress) {
        this.progress = progress;
        showDetail();
    }

    public SecondHandDetailFragment getDetailFragment() {
        return detailFragment;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // keep the system from restoring fragments on recreation
        outState.remove(FRAGMENTS_STATE_KEY);
    }
}
