/*
 * Loads pages of the asset list and sends delete requests for chosen asset ids, each on an io
 * thread with results delivered on the main thread. Every request's Subscription goes into one
 * CompositeSubscription made in the constructor, so refresh can cancel all pending calls at once
 * and later calls can still add to it. A page result leads to showing assets, showing the empty
 * view or hiding the empty view. A delete result only toggles the view's loading indicator.
 */
package com.torneza.android.asset.presenter;

import com.torneza.android.asset.contract.HouseAssetListContract;
import com.torneza.android.asset.contract.HouseAssetListContract$View;
import com.torneza.android.asset.contract.HouseAssetListContract$Presenter;
import com.torneza.android.asset.net.HouseAssetResponse;
import com.torneza.android.asset.net.NetApiService;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.net.Service.CommonSubcriber;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 请求关注房源列表
 */

public class HouseAssetListPresenter implements HouseAssetListContract$Presenter {

    HouseAssetListContract$View view;
    private CompositeSubscription subscriptions;
    public HouseAssetListPresenter(HouseAssetListContract$View view){
        this.view = view;
        // Created once here so that loadPage and loadAssetsByIds can add to it without null
        // checks.
        subscriptions = new CompositeSubscription();
    }
    @Override
    public void loadPage(int limitCount, int limitOffset) {
        Subscription subscription = APIService.createService(NetApiService.class).loadAssetList(limitCount,limitOffset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<HouseAssetResponse>>(){
                    @Override
                    public void onNext(BaseResultDataInfo<HouseAssetResponse> responseBean) {
                        // A null response or null data hides the empty view rather than showing
                        // it, the same as a transport error below.
                        if(responseBean ==null || responseBean.getData() ==null){
                            view.hideEmptyView();
                            return;
                        }
                        // The page counts as empty only when the list is empty and total_count is
                        // also 0. For example, an empty list with total_count 5 still reaches
                        // showAssets.
                        if(CollectionUtils.isEmpty(responseBean.getData().list)&&responseBean.getData().total_count==0){
                            view.showEmptyView();
                            return;
                        }
                        view.showAssets(responseBean.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideEmptyView();

                    }
                });
        subscriptions.add(subscription);

    }
    @Override
    public void loadAssetsByIds(List<String> assetIds) {
        // The ids are joined by DataUtil.listToString into the single asset_ids query value, which
        // goes to the delete endpoint.
        String ids = DataUtil.listToString(assetIds);
        Subscription subscription = APIService.createService(NetApiService.class).deleteAsset(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CommonSubcriber<BaseResultInfo>(){
                    @Override
                    public void onNext(BaseResultInfo baseResultInfo) {
                        // Only errno 0 counts as success and calls showLoading. A null result, a
                        // nonzero errno or a thrown error each call hideLoading.
                        if(baseResultInfo ==null||baseResultInfo.getErrno()!=0){
                            view.hideLoading();
                            return;
                        }
                        view.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void refresh() {
        // Unlike unsubscribe, clear cancels the held requests but leaves the composite usable, so
        // later loadPage or loadAssetsByIds calls are still tracked. The hasSubscriptions check
        // skips the call when nothing is held.
        if(subscriptions!=null&&subscriptions.hasSubscriptions()&&!subscriptions.isUnsubscribed()){
            subscriptions.clear();
        }
    }
}
