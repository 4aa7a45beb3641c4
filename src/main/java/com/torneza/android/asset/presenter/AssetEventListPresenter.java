/*
 * Loads one page of an asset's event list on an io thread and delivers it to the view on the main
 * thread. A failed request makes the view show its empty state instead. Only the latest request's
 * Subscription is kept, so refresh can cancel it. refresh reads that field without a null check,
 * so loadEvents must have run first.
 */
package com.torneza.android.asset.presenter;

import com.torneza.android.asset.contract.AssetEventListContract;
import com.torneza.android.asset.contract.AssetEventListContract$View;
import com.torneza.android.asset.contract.AssetEventListContract$Presenter;
import com.torneza.android.asset.model.AssetEventBean;
import com.torneza.android.asset.net.NetApiService;
import com.torneza.bean.ApiBean.CountListBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.rxcompat.SimpleSubscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求事件列表
 */

public class AssetEventListPresenter implements AssetEventListContract$Presenter{

    AssetEventListContract$View view;

    private Subscription subscription;
    public AssetEventListPresenter(AssetEventListContract$View view){
        this.view = view;
    }
    @Override
    public void loadEvents(int offset, int limit, String assetId) {
        // The service takes limit before offset, so the arguments are swapped from this method's
        // own order. Each call overwrites subscription, which leaves only the newest request
        // cancellable.
        subscription = APIService.createService(NetApiService.class).assetEventList(limit,offset,assetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new SimpleSubscriber(){
                            @Override
                            public void onNext(Object result) {
                                // The raw SimpleSubscriber delivers Object, so the result is cast
                                // to the raw BaseResultDataInfo. It then reaches the typed helper
                                // through an unchecked conversion.
                                showEvents((BaseResultDataInfo) result);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.showEmpty();
                            }

                            public void showEvents(BaseResultDataInfo<CountListBean<AssetEventBean>> result){
                                view.showEvents(result);
                            }
                        });
    }

    @Override
    public void refresh() {
        subscription.unsubscribe();
    }
}
