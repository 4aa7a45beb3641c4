/*
 * Decides whether the demand-house entry is shown and reports the answer through an optional
 * listener. A shared-preference flag under show_demand_house_entry, which reads as true when
 * absent, chooses between asking the server and reusing the stored value. The server path is
 * asynchronous: success goes through updateStatus and failure reports false. Set the listener
 * before calling getStatus, because a result is dropped while the listener is null.
 */
package com.bean.house.demandhouse;

import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;

public class DemandhouseStatusController {
    OnDemandhouseStatusChange onDemandhouseStatusChange;

    public interface OnDemandhouseStatusChange {
        void setDemandhouseStatus(boolean isShow);
    }

    public void getStatus() {
        boolean isOnceGet = SharedPreferenceUtils.getBoolean(
                "show_demand_house_entry", true);
        if (isOnceGet) {
            //需要从服务端获取
            getDemandhouseStatus();
        } else {
            //使用本地保存的状态
            showDefaultStatus();
        }
    }

    /**
     * 显示上次保持的状态，没有就是未显示
     */
    private void showDefaultStatus() {
        // Reached only after the flag read false, so the stored value is used. The false default
        // applies only if the key has since been removed.
        boolean isShow = SharedPreferenceUtils.getBoolean(
                "show_demand_house_entry", false);
        if (onDemandhouseStatusChange != null) {
            onDemandhouseStatusChange.setDemandhouseStatus(isShow);
        }
    }

    private void getDemandhouseStatus() {
        LJApi.getInstance().getDemandHouseEnterStatus(new IHttpResult<GetDemandhouseEnterStatusResponse>() {
            @Override
            public void onSuccess(GetDemandhouseEnterStatusResponse response) {
                updateStatus(response);
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                //拿不到就默认不显示
                if (onDemandhouseStatusChange != null) {
                    onDemandhouseStatusChange.setDemandhouseStatus(false);
                }
            }
        });
    }

    private void updateStatus(GetDemandhouseEnterStatusResponse response) {
        // The flag is read again when the response arrives, so a false value stored in the
        // meantime wins over the server's answer.
        boolean isPublic = SharedPreferenceUtils.getBoolean(
                "show_demand_house_entry", true);
        if (!isPublic) {
            if (onDemandhouseStatusChange != null) {
                onDemandhouseStatusChange.setDemandhouseStatus(false);
            }
        } else {
            if (response.isShow()) {
                // Only a positive answer is written. A hide answer leaves the flag unchanged, so
                // the next getStatus asks the server again.
                SharedPreferenceUtils.putBoolean(
                        "show_demand_house_entry", true);

                if (onDemandhouseStatusChange != null) {
                    onDemandhouseStatusChange.setDemandhouseStatus(true);
                }
            } else {
                if (onDemandhouseStatusChange != null) {
                    onDemandhouseStatusChange.setDemandhouseStatus(false);
                }
            }
        }

    }

    public void setOnDemandhouseStatusChange(OnDemandhouseStatusChange onDemandhouseStatusChange) {
        this.onDemandhouseStatusChange = onDemandhouseStatusChange;
    }
}
