/*
 * Hosts a search screen with two areas. One is a scroll view driven by a presenter:
 * SecdMapSearchPresenter for type 0 or RentMapSearchPresenter for type 200. The other is a
 * container holding a fragment that Factory supplies for type 1. The launching bundle gives the
 * initial type, a result code, and a display type that is passed on to the fragment. Type switches
 * from the search view or from plugin events clear the current presenter's search, pick or reuse a
 * presenter and toggle which area is visible. Results go back to the caller through setResult
 * under the stored result code, unless the bundle carries the ershoufang_ditie flag.
 */
package com.torneza.android.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.map.listener.OnLJMapSearchViewCustomListener;
import com.torneza.android.map.presenter.BaseMapSearchPresenter;
import com.torneza.android.map.presenter.RentMapSearchPresenter;
import com.torneza.android.map.presenter.SecdMapSearchPresenter;
import com.torneza.android.map.view.MapSearchView;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil.ChannelId;
import com.cydetec.i.Factory;
import com.cydetec.i.eventbus.PluginEventBus;

import newhouse.event.SearchFragmentSwitchEvent;
import newhouse.event.SearchFragmentSwitchPluginEvent;

import org.greenrobot.eventbus.Subscribe;

public class MapSearchSuggestActivity extends BaseActivity implements OnLJMapSearchViewCustomListener
{
    @Bind(R.id.search_view)
    MapSearchView mSearchView;

    @Bind(R.id.sv_main)
    ScrollView mSvMain;

    @Bind(R.id.fl_fragment_newhouse_search)
    FrameLayout mFlFragmentNewhouseSearch;

    // current search type
    private int searchType;

    private BaseMapSearchPresenter currentPresenter;

    private SecdMapSearchPresenter secondHandPresenter;

    private RentMapSearchPresenter rentPresenter;

    private FragmentManager fragmentManager;

    private Fragment newHouseFragment;

    private int resultCode;// 用来标识是那种结果，请求从哪个界面跳转过来

    private int searchShowType;

    @Override
    protected void initIntentData(Bundle bundle)
    {
        super.initIntentData(bundle);
        if (null != bundle)
        {
            searchType = bundle.getInt("type");
            resultCode = bundle.getInt(ConstantUtil.cachedText);
            // searchShowType defaults to 2 when absent and is only forwarded to the fragment's
            // arguments; searchType and resultCode default to 0, and a type of 0 selects the
            // SecdMapSearchPresenter.
            searchShowType = bundle.getInt("search_show_type", 2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search_suggest);
        // Binding must come before selectPresenter because the presenters are built with
        // mSearchView, which is null until bind runs.
        ButterKnife.bind(this);
        selectPresenter(searchType);
        setupFragment(savedInstanceState);
    }

    @Override
    protected boolean hasPluginFragment()
    {
        return true;
    }

    @Override
    protected void registerEventBus() {
        // Routes registration to PluginEventBus, so the @Subscribe onEvent below receives
        // SearchFragmentSwitchPluginEvent posts.
        PluginEventBus.register(this);
    }

    @Override
    protected void unregisterEventBus() {
        PluginEventBus.unregister(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (null != currentPresenter)
        {
            currentPresenter.destroy();
        }
    }

    /**
     * 逻辑封装在具体的Presenter实现类中
     */
    private void selectPresenter(int searchType)
    {
        switch (searchType)
        {
            // Presenters are created lazily and kept, so switching between 0 and 200 reuses the
            // same instance. Type 1 only records the type and leaves currentPresenter as it was,
            // and any other value changes nothing.
            case 0:
                this.searchType = 0;
                if (secondHandPresenter == null)
                    secondHandPresenter = new SecdMapSearchPresenter(this, mSearchView, this);
                currentPresenter = secondHandPresenter;
                break;
            case 200:
                this.searchType = 200;
                if (rentPresenter == null)
                    rentPresenter = new RentMapSearchPresenter(this, mSearchView, this);
                currentPresenter = rentPresenter;
                break;
            case 1:
                this.searchType = 1;
                break;
        }

        // Runs on every call, so a reused presenter gets registerListeners and start invoked again
        // each time its type is selected.
        if (null != currentPresenter)
        {
            // 初始化当前的Presenter
            currentPresenter.registerListeners();
            currentPresenter.start();
        }
    }

    private void setupFragment(Bundle savedInstanceState)
    {
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the tagged fragment, so it is reused
        // instead of a second copy being created.
        if (null != savedInstanceState && null != fragmentManager.findFragmentByTag("tag_newhouse"))
        {
            newHouseFragment = fragmentManager.findFragmentByTag("tag_newhouse");
        }
        else
        {
            newHouseFragment = (Fragment) Factory.queryObject("newhouse", "newhouse.android.fragment.NewHouseMapSearchFragment");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", searchShowType);
        bundle.putInt(ConstantUtil.cachedText, resultCode);
        // Arguments are rebuilt on every setup so the fragment sees the current searchShowType and
        // resultCode.
        newHouseFragment.setArguments(bundle);

        // The replace is skipped for a restored fragment that is already attached;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (!newHouseFragment.isAdded())
        {
            fragmentManager.beginTransaction().replace(R.id.fl_fragment_newhouse_search, newHouseFragment, "tag_newhouse").commitAllowingStateLoss();
        }

        // Type 1 starts on the fragment container; every other type starts on the scroll view.
        if (1 == searchType)
        {
            showFragmentContainer();
        }
        else
        {
            showMainContent();
        }
    }

    private void showFragmentContainer()
    {
        mFlFragmentNewhouseSearch.setVisibility(View.VISIBLE);
        mSvMain.setVisibility(View.GONE);
    }

    private void showMainContent()
    {
        mFlFragmentNewhouseSearch.setVisibility(View.GONE);
        mSvMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelClick()
    {
        hideInputWindow();
        finish();
    }

    @Override
    public void onSearchTypeChanged(int searchType)
    {
        if (1 == searchType)
        {
            // 如果选择新房搜索，需要手动将该次搜索发送分发给相应的Fragment
            PluginEventBus.post(new SearchFragmentSwitchEvent(ChannelId.xinfang, mSearchView.getSearchText()));
            showFragmentContainer();
        }
        else
        {
            // 如果切换回sug的id，需要清除搜索内容
            if (null != currentPresenter)
            {
                currentPresenter.clearSearch();
            }
            selectPresenter(searchType);
            showMainContent();
        }
    }

    @Subscribe
    public void onEvent(SearchFragmentSwitchPluginEvent plugin)
    {
        // Any channel other than zufang keeps searchId at 0, so the screen falls back to the type
        // 0 presenter; zufang maps to 200 and the RentMapSearchPresenter.
        int searchId = 0;
        mSearchView.setSearchText(plugin.getSearchText());// 给搜索框设置搜索的内容
        if (null != currentPresenter)
        {
            // 清除搜中的数据
            currentPresenter.clearSearch();
        }

        ChannelId channelId = plugin.getChannelId();
        switch (channelId)
        {
            case zufang:// 租房
                searchId = 200;
                break;
        }
        selectPresenter(searchId);//初始化内容
        showMainContent();
    }

    @Override
    public void onSearchResult(Bundle b)
    {
        Intent intent = new Intent();
        intent.putExtra("info", b);
        // With this flag set, the presenter carries on the search with the current searchType and
        // the activity stays open.
        if (b.getBoolean("ershoufang_ditie", false))
        {
            currentPresenter.startSearch(b, this, searchType);
        }
        else
        {
            // resultCode, read from the launching bundle, becomes the activity result code, and
            // the result bundle goes along as the info extra.
            setResult(resultCode, intent);
            hideInputWindow();
            finish();
        }
    }
}
