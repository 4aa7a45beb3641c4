package com.cydetec.sh.android.protocol;

import com.cydetec.sh.android.bean.HouseDetail2;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.google.gson.Gson;

/** A second-hand house's detail, for the house id and the agent the screen was opened for. */
public class HouseDetailProtocol2 extends MyBaseProtocol<HouseDetail2> {

    /** The detail screen's listener: the HouseDetail2 (null when absent) or the failure text. */
    public interface onCallBackListener {
        void onSuccess(Object respones);

        void onfailer(String erroInfo);
    }

    public HouseDetailProtocol2(String houseSellId, String agentId) {
        getGetmap().put("houseSellId", houseSellId);
        if (agentId != null) getGetmap().put("agentId", agentId);
    }

    public void setonCallBackListener(final onCallBackListener listener) {
        setonCallBackListener(listener == null ? null : new LoadCallBackListener<HouseDetail2>() {
            @Override
            public void onLoadSuccess(HouseDetail2 detail) {
                listener.onSuccess(detail != null && detail.errno == 0 ? detail : null);
            }

            @Override
            public void onLoadError() {
                listener.onfailer("网络异常，请稍后重试");
            }
        });
    }

    @Override
    protected String getKey() {
        return "api/v4/online/house/ershoufang/detail";
    }

    @Override
    protected HouseDetail2 parseFromJson(String json) {
        return new Gson().fromJson(json, HouseDetail2.class);
    }
}
