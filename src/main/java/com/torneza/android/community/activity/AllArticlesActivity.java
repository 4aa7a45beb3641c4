/*
 * Shows one community's articles as a paged list built on BaseListActivity: the community id is
 * read from the start bundle, loadData requests one page from NetApiService, and the callback
 * passes the rows and the more-data flag back to the base list.
 */
package com.torneza.android.community.activity;

import android.os.Bundle;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.community.adapter.ArticlesAdapter;
import com.torneza.android.community.model.AllArticlesBean;
import com.torneza.android.community.model.ArticlesItemBean;
import com.torneza.android.community.net.NetApiService;
import com.torneza.base.BaseListActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.view.MyTitleBar;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 小区全部文章 (cydetec://content/community/articles?id=): the articles of the community "id", paged.
 */
public class AllArticlesActivity extends BaseListActivity<ArticlesItemBean, AllArticlesBean> {

    private String communityId;

    @Override
    protected void initIntentData(Bundle bundle) {
        // Bundle.getString returns null when there is no "id" entry, and loadData then sends that
        // null as the community.
        communityId = bundle.getString("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle(R.string.community_all_articles);
    }

    @Override
    protected BaseListAdapter<ArticlesItemBean> createAdapter() {
        return new ArticlesAdapter(this);
    }

    @Override
    protected void loadData() {
        // The offset is page index times PAGE_SIZE: index 0 starts at 0, and with a PAGE_SIZE of
        // 20, index 2 asks for 20 items from offset 40.
        APIService.createService(NetApiService.class).getArticlesList(communityId, getPageIndex() * PAGE_SIZE, PAGE_SIZE)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<AllArticlesBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<AllArticlesBean> data, Response<?> response, Throwable throwable) {
                        super.onResponse(data, response, throwable);
                        // A null body, null data or null list all give an empty page, and the
                        // early return leaves the more-data flag unchanged.
                        if (data == null || data.data == null || data.data.getList() == null) {
                            setListData(new ArrayList<ArticlesItemBean>());
                            return;
                        }
                        // Only exactly 1 sets the flag true; 0 or any other value sets it false.
                        setHasMoreData(data.data.getHas_more_data() == 1);
                        setListData(data.data.getList());
                    }
                });
    }
}
