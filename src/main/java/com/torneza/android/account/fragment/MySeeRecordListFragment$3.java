/*
 * Handles the response to an unhide request for one record bean, captured with the fragment when
 * the unhide button was clicked. On errno 0 the bean's hide flag is cleared in place and the
 * adapter redraws, with no reload. Any other result, including null, shows a failure toast and
 * leaves the bean unchanged.
 */
package com.torneza.android.account.fragment;

import com.torneza.bean.MySeeRecordHousesByAgentBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

class MySeeRecordListFragment$3 extends LinkCallbackAdapter {
    final MySeeRecordListFragment fragment;
    final MySeeRecordHousesByAgentBean hiddenBean;
    
    MySeeRecordListFragment$3(MySeeRecordListFragment fragment, MySeeRecordHousesByAgentBean hiddenBean) {
        this.fragment = fragment;
        this.hiddenBean = hiddenBean;
        
    }
    
    @Override
    public void onResponse(Object result, Response response, Throwable t) {
        this.handleCancelHideResponse((BaseResultInfo)result, response, t);
    }
    
    public void handleCancelHideResponse(BaseResultInfo retInfo, Response<?> response, Throwable t) {
        if(retInfo != null && retInfo.errno == 0) {
            this.hiddenBean.setHideState(false);
            this.fragment.recordAdapter.notifyDataSetChanged();
            ToastUtil.showToast("取消隐藏成功");
        }
        else {
            ToastUtil.showToast("取消隐藏失败");
        }
        
    }
}
