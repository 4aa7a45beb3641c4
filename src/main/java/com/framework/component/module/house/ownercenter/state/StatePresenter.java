/*
 * Loads the review state for one apply id over the network and passes the outcome to the view. The
 * constructor registers itself with the view. loadData shows the loading state, then issues a
 * tagged GET whose callback shows either the house data or the error. stop clears three static
 * cached values in ConstantValue.
 */
package com.framework.component.module.house.ownercenter.state;

import com.bean.proprietor.OwnerHouseInfoData;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.HttpProxy;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.bean.MyBaseRequestBean;
import com.cydetec.sh.android.constant.ConstantValue;
import com.cydetec.sh.android.map.common.APICommon;

public class StatePresenter implements StateContract.Presenter {
    private StateContract.View view;
    private HttpProxy httpProxy;//网络请求
    private String applyId;

    public StatePresenter(StateContract.View view, HttpProxy httpProxy, String applyId) {
        this.view = view;
        this.httpProxy = httpProxy;
        // applyId is assigned after setPresenter returns, so a view must not call loadData from
        // inside setPresenter, or the request path would use a null id.
        this.view.setPresenter(this);
        this.applyId = applyId;
    }

    @Override
    public void loadData() {
        view.showLoading();
        // applyId is appended to the path as is, so a null id gives a path ending in "null".
        httpProxy.getRequest("Tag_owner_house_audit_state",
                APICommon.PUBLIC_URL + "api/v4/online/vip/v2/house/info/" + applyId,
                new MyBaseRequestBean(),
                new IHttpResult<OwnerHouseInfoData>() {
                    @Override
                    public void onSuccess(OwnerHouseInfoData bean) {
                        showHouseInfo(bean);
                    }

                    @Override
                    public void onFailed(HttpCode httpCode) {
                        view.showLoadError();
                    }
                });
    }

    private void showHouseInfo(OwnerHouseInfoData data) {
        view.showHouseInfo(data);
    }

    @Override
    public void start() {
        //do nothing
    }

    @Override
    public void stop() {
        // These are static fields shared through ConstantValue, so every other reader sees them as
        // null after this presenter stops.
        ConstantValue.CACHED_TOKEN = null;
        ConstantValue.CACHED_PHONE = null;
        ConstantValue.CACHED_USER_ID = null;
    }
}
