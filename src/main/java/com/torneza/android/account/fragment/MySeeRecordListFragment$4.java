/*
 * Handles the response to a hide submission. The base callback's onResponse runs first. The
 * fragment then dismisses the progress dialog shown at submit time, reports the outcome and, on
 * success, marks the selected house hidden.
 */
package com.torneza.android.account.fragment;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class MySeeRecordListFragment$4 extends LinkCallbackAdapter {
    final MySeeRecordListFragment fragment;
    
    MySeeRecordListFragment$4(MySeeRecordListFragment fragment) {
        this.fragment = fragment;
        
    }
    
    @Override
    public void onResponse(Object result, Response response, Throwable t) {
        this.handleHideSubmitResponse((BaseResultInfo)result, response, t);
    }
    
    public void handleHideSubmitResponse(BaseResultInfo retInfo, Response<?> response, Throwable t) {
        super.onResponse(retInfo, response, t);
        this.fragment.handleSubmitHideResult(retInfo);
    }
}
