/*
 * Listener for house status update responses: a non-null result is pushed into the holder given
 * through setHolder, and any failure shows a try-again-later toast from whatever thread reports
 * it.
 */
package com.cydetec.sh.android.ownerscenter.callback;

import android.view.View;

import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.holder.BaseHolder;
import com.cydetec.sh.android.ownerscenter.bean.UpdateHouseStatusInfo;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 修改房源状态 回调
 */

public class UpdateHouseStatusNetCallBack implements LoadCallBackListener<UpdateHouseStatusInfo> {

    private BaseHolder<UpdateHouseStatusInfo> holder;



    @Override
    public void onLoadSuccess(UpdateHouseStatusInfo result) {
        if(holder != null && result != null) {
            holder.setData(result);
        }
    }

    @Override
    public void onLoadError() {
        UIUtils.showToastOnUiThread("请求失败,请稍后再试");
    }


    /**
     * Takes a raw BaseHolder; set it before the response arrives, because onLoadSuccess drops the
     * result while no holder is set.
     */
    public void setHolder(BaseHolder holder) {
        this.holder = holder;
    }

    public void onViewClick(View v) {

    }
}
