/*
 * Listener for owner house list results whose success and error handlers are both empty, so loaded
 * data and failures are ignored.
 */
package com.cydetec.sh.android.ownerscenter.callback;

import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.ownerscenter.bean.OwnerHouseListItemResultInfoV2;

/**
 * 业主报房列表回调
 */
public class OwnerHouseCallBack implements LoadCallBackListener<OwnerHouseListItemResultInfoV2> {


    @Override
    public void onLoadSuccess(OwnerHouseListItemResultInfoV2 result) {

    }

    @Override
    public void onLoadError() {

    }
}
