/*
 * Handles a page of the normal viewing-record list. It passes the result to onRecordListLoaded,
 * which updates the paging state and shows the rows. It then checks whether a feedback prompt is
 * due for a record on this page. Finally it pushes the fragment's loadState to the adapter.
 */
package com.torneza.android.account.fragment;

import com.torneza.android.houseshowing.Bean.SeeRecordListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class MySeeRecordListFragment$1 extends LinkCallbackAdapter {
    final MySeeRecordListFragment fragment;
    
    MySeeRecordListFragment$1(MySeeRecordListFragment fragment) {
        this.fragment = fragment;
        
    }
    
    @Override
    public void onResponse(Object result, Response response, Throwable t) {
        this.handleRecordResponse((BaseResultDataInfo)result, response, t);
    }
    
    public void handleRecordResponse(BaseResultDataInfo<SeeRecordListBean> recordListResultInfo, Response<?> errorResponse, Throwable t) {
        // Runs first so the rows are shown before any dialog. It also means the list scanned below
        // already holds the show-hidden row if handleRecordListResult appended one.
        this.fragment.onRecordListLoaded(recordListResultInfo);
        // A prompt is due only when feedback.status is 1 and a record's id equals
        // feedback.showing_record_id. Only the first match is passed on, and showRatingForRecord
        // still skips ids already prompted.
        if(recordListResultInfo != null && (recordListResultInfo.data != null) && (recordListResultInfo.data.getList() != null) && recordListResultInfo.data.getList().size() > 0 && (recordListResultInfo.data.feedback != null) && recordListResultInfo.data.feedback.status == 1) {
            int i = 0;
            while(true) {
                if(i >= recordListResultInfo.data.getList().size()) {
                    break;
                }
                
                if(recordListResultInfo.data.feedback.showing_record_id != null && recordListResultInfo.data.feedback.showing_record_id.equals(recordListResultInfo.data.getList().get(i).showing_record_id)) {
                    this.fragment.showRatingForRecord(recordListResultInfo.data.getList().get(i));
                    break;
                }
                
                ++i;
            }
        }
        
        // Runs whether or not a prompt was shown, so the adapter always sees the state set while
        // handling this page.
        this.fragment.refreshAdapter();
    }
}
