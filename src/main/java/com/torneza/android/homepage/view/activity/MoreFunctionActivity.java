/*
 * Builds the more-functions screen from a list of groups. show first renders whatever the
 * home-page cache holds. onCreate then requests the current city's list, and on a response with
 * errno 0 and data it saves that list to the cache and renders it again. show clears the group
 * container before adding one card per group, so the second render replaces the first instead of
 * appending to it.
 */
package com.torneza.android.homepage.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.torneza.android.R;
import com.torneza.android.homepage.data.HomePageCaCheHelper;
import com.torneza.android.homepage.model.MoreFuncBean;
import com.torneza.android.homepage.net.HomePageApiService;
import com.torneza.android.homepage.view.HouseToolsCardView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.BaseParams;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.MyTitleBar;

import retrofit2.Response;

/**
 * More functions (cydetec://func/more): the city's functions in titled groups, each a tool card as
 * the home page shows it (a tap opens the tool's link). The cached list shows at once, then the
 * loaded one replaces and is cached.
 */
public class MoreFunctionActivity extends BaseActivity {

    /**
     * Container that show fills. It is looked up in onCreate before the first call to show, which
     * uses it.
     */
    private ViewGroup groups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.more_function));
        groups = (ViewGroup) findViewById(R.id.ll_more_func);
        // A null cache, or a cache without a list, leaves the container as the layout has it until
        // the request answers.
        show(HomePageCaCheHelper.getInstance().getMoreFunc());
        String cityId = String.valueOf(CityConfigCacheHelper.getInstance().getCurrentCityId());
        APIService.createService(HomePageApiService.class)
                .getMoreFunc(cityId, BaseParams.getInstance().getVersionName(), BaseParams.getInstance().getMobileType(), null)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<MoreFuncBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<MoreFuncBean> result, Response<?> response, Throwable t) {
                        // A failed call, a non-zero errno or a missing body keeps the cached
                        // groups on screen and saves nothing, so a bad answer never overwrites the
                        // cache.
                        if (result != null && result.errno == 0 && result.data != null) {
                            HomePageCaCheHelper.getInstance().saveMoreFunc(result.data);
                            show(result.data);
                        }
                    }
                });
    }

    private void show(MoreFuncBean funcs) {
        if (funcs == null || funcs.list == null) {
            return;
        }
        // Clearing first makes a second call replace the groups already shown instead of adding
        // below them.
        groups.removeAllViews();
        for (MoreFuncBean.GroupBean group : funcs.list) {
            // Each group gets its own frame holding a stub with a fixed id. The frame is attached
            // to the container before HouseToolsCardView is built on it and given the group's
            // title and tools.
            FrameLayout card = new FrameLayout(this);
            ViewStub stub = new ViewStub(this);
            stub.setId(R.id.id_7f1004ae);
            card.addView(stub);
            groups.addView(card);
            new HouseToolsCardView(card, this).showTools(group.title, group.tools);
        }
    }
}
