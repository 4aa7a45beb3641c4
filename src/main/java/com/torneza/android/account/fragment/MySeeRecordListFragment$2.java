/*
 * Handles a page of the hidden-record list through the same onRecordListLoaded path as normal
 * pages. That path moves the fragment between the collapsed and expanded hidden states. The
 * adapter is then given the new state, and no feedback rating is checked for hidden records.
 */
package com.torneza.android.account.fragment;

import com.torneza.android.houseshowing.Bean.SeeRecordListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class MySeeRecordListFragment$2 extends LinkCallbackAdapter {
    final MySeeRecordListFragment fragment;
    
    MySeeRecordListFragment$2(MySeeRecordListFragment fragment) {
        this.fragment = fragment;
        
    }
    
    @Override
    public void onResponse(Object result, Response response, Throwable t) {
        this.handleHiddenRecordResponse((BaseResultDataInfo)result, response, t);
    }
    
    public void handleHiddenRecordResponse(BaseResultDataInfo<SeeRecordListBean> recordListResultInfo, Response<?> errorResponse, Throwable t) {
        this.fragment.onRecordListLoaded(recordListResultInfo);
        this.fragment.refreshAdapter();
    }
}
