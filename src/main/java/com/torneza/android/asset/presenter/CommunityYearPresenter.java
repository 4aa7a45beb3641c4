/*
 * Fetches a community's building finish year on an io thread and passes it to the view on the main
 * thread. A missing response, missing data or a failed request makes the view show its empty state
 * instead. Only the latest request's Subscription is kept, and refresh cancels it while it is
 * still active.
 */
package com.torneza.android.asset.presenter;

import com.torneza.android.asset.contract.CommunityYearContract;
import com.torneza.android.asset.contract.CommunityYearContract$View;
import com.torneza.android.asset.contract.CommunityYearContract$Presenter;
import com.torneza.android.asset.model.CommunityYearBean;
import com.torneza.android.asset.net.NetApiService;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.net.Service.CommonSubcriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求小区年份
 */

public class CommunityYearPresenter implements CommunityYearContract$Presenter {

    CommunityYearContract$View view;
    private Subscription subscription;
    public CommunityYearPresenter(CommunityYearContract$View view){
        this.view = view;
    }
    @Override
    public void loadYear(String communityId) {
        subscription = APIService.createService(NetApiService.class).getCommunityInfo(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo<CommunityYearBean>>(){
                    @Override
                    public void onNext(BaseResultDataInfo<CommunityYearBean> responseBean) {
                        // Only a null response or null data counts as empty. A present bean whose
                        // year string is null is still passed to showYear unchanged.
                        if(responseBean ==null|| responseBean.getData() ==null){
                            view.showEmpty();
                            return;
                        }
                        view.showYear(responseBean.getData().building_finish_year);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showEmpty();
                    }
                });
    }

    @Override
    public void refresh() {
        // These checks make refresh do nothing before any loadYear call or once the subscription
        // is already cancelled.
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
