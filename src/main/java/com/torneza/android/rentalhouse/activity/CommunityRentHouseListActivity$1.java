/*
 * Relays the result of the rental house list request back to the activity that started it. The raw
 * data object is cast to BaseResultDataInfo and passed to the activity's handleResponse, together
 * with nothing else.
 */
package com.torneza.android.rentalhouse.activity;

import com.torneza.android.rentalhouse.bean.RentalHouseListBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class CommunityRentHouseListActivity$1 extends LinkCallbackAdapter {
    final CommunityRentHouseListActivity activity;

    CommunityRentHouseListActivity$1(CommunityRentHouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data, Response response, Throwable error) {
        // Data that is not a BaseResultDataInfo makes this cast throw.
        handleResponse((BaseResultDataInfo) data, response, error);
    }

    /**
     * The HTTP response and the Throwable stop here. The activity only sees the body, and it
     * treats a null result or null data as a failed load.
     */
    public void handleResponse(BaseResultDataInfo<RentalHouseListBean> response, Response<?> originResponse, Throwable error) {
        this.activity.handleResponse(response);
    }
}
