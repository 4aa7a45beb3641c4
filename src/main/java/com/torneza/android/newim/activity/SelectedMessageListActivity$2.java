/*
 * Sends the reason a user picked for dropping a recommended house. The adapter calls
 * onReasonSelected with the house code and reason text, and this class posts them as a request
 * map. The call is stored in the activity's deleteCall so onDestroy can cancel it, and the reply
 * goes to SelectedMessageListActivity$2$1.
 */
package com.torneza.android.newim.activity;

import com.torneza.android.newim.view.adapter.SelectedMessageAdapter;
import com.torneza.bean.SelectedDeleteReasonBean;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.net.Service.NetApiService$UserMsg;

import java.util.Map;

class SelectedMessageListActivity$2 implements SelectedMessageAdapter.sendReasonAndRemoveItemListener {
    final SelectedMessageListActivity activity;

    SelectedMessageListActivity$2(final SelectedMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReasonSelected(String houseCode, String reason) {
        // The progress bar is nulled in onDestroy, so it is checked before use.
        if (activity.mProgressBar != null) {
            activity.mProgressBar.show();
        }
        SelectedDeleteReasonBean bean = new SelectedDeleteReasonBean();
        bean.house_code = houseCode;
        bean.reason = reason;

        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(bean);
        // Assigning to the activity field rather than a local keeps the pending call reachable for
        // cancellation when the screen is destroyed.
        activity.deleteCall = APIService.createService(NetApiService$UserMsg.class).GetDeleteReason(map);
        activity.deleteCall.enqueue(new SelectedMessageListActivity$2$1(this));
    }
}
