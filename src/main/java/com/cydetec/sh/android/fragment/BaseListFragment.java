/*
 * Gives list screens a LoadingPage as their root view; the page shows the view from
 * createContentView according to the result loadData returns. Subclasses supply those two abstract
 * methods and can map a raw response to a result with resolveLoadResult. reload starts a new load
 * on the same page. The page instance is kept when the view is rebuilt. Lifecycle and visibility
 * callbacks are passed to the GrowingIO agent after the framework's own handling.
 */
package com.cydetec.sh.android.fragment;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.ViewUtils;
import com.cydetec.sh.android.view.LoadingPage;

import java.util.List;

@Instrumented
public abstract class BaseListFragment extends Fragment {
    /**
     * Created lazily by onCreateView or reload, whichever runs first, and never cleared, so both
     * paths share one instance.
     */
    private LoadingPage loadingPage;

    /**
     * 创建 fragment View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //使用loadingPage作为fragment的根视图
        if (loadingPage == null) {
            // The page's requestData and createSuccessView hooks delegate to the abstract loadData
            // and createContentView.
            loadingPage = new LoadingPage(UIUtils.getContext()) {
                @Override
                public View createSuccessView() {
                    return BaseListFragment.this.createContentView();
                }

                @Override
                public LoadResult requestData() {
                    //请求网络或获取数据
                    return BaseListFragment.this.loadData();
                }
            };
        } else {
            //把loadingpage从parent移位
            ViewUtils.removeFromParent(loadingPage);
        }
        // The same instance is returned on every call; an existing page is detached first, because
        // Android won't add a view that still has a parent.
        return loadingPage;
    }

    /**
     * 统一判断返回数据的加载结果，空列表视为 EMPTY
     *
     * @param responseData 请求服务器后，收到的返回数据
     * @return LoadingPage.LoadResult
     */
    protected LoadingPage.LoadResult resolveLoadResult(Object responseData) {
        // Examples: null gives ERROR, an empty list gives EMPTY, a list of 3 items gives SUCCESS,
        // and any non-list object gives SUCCESS even if it holds no data.
        if (responseData == null) {
            return LoadingPage.LoadResult.ERROR;
        } else if (responseData instanceof List) {
            return ((List) responseData).size() != 0 ? LoadingPage.LoadResult.SUCCESS : LoadingPage.LoadResult.EMPTY;
        } else {
            return LoadingPage.LoadResult.SUCCESS;
        }
    }

    public void reload() {
        if (loadingPage == null) {
            // Builds the same page onCreateView would, so calling reload before the view exists
            // still creates it; the page is attached nowhere until onCreateView returns it.
            loadingPage = new LoadingPage(UIUtils.getContext()) {
                @Override
                public View createSuccessView() {
                    return BaseListFragment.this.createContentView();
                }

                @Override
                public LoadResult requestData() {
                    //请求网络或获取数据
                    return BaseListFragment.this.loadData();
                }
            };
        }
        // Asks the page to load again; the page's requestData hook is this fragment's loadData.
        loadingPage.loadData();
    }

    @Override
    public void startActivity(Intent intent) {
        // Starts the activity from the host activity rather than from the fragment, so the
        // fragment must be attached when this is called.
        getActivity().startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void startActivity(Intent intent, Bundle options) {
        getActivity().startActivity(intent, options);
    }

    /**
     * Reached through the page's requestData; subclasses can build the returned state with
     * resolveLoadResult.
     */
    protected abstract LoadingPage.LoadResult loadData();

    /**
     * Supplies the view that the page shows on success.
     */
    protected abstract View createContentView();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each override calls super first and then reports the change to the GrowingIO agent.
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
