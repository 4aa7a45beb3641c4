/*
 * Callback for the search-subscribe request. onResponse casts the body to the common result type
 * and hands it to handleResponse. After the base handling, that method shows a success toast for
 * errno 0, and a limit dialog for errno 20106 whose second button opens the subscription list. Any
 * other errno shows the server's error, and a missing body shows a generic error toast.
 */
package com.torneza.android.secondhouse.activity;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

class SecondHandHouseListActivity$3 extends LinkCallbackAdapter {
    final SecondHandHouseListActivity activity;

    SecondHandHouseListActivity$3(SecondHandHouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o, Response response, Throwable t) {
        handleResponse((BaseResultInfo) o, response, t);
    }

    /**
     * A null body ends in the generic error toast whatever t holds, so failed calls and empty
     * replies look the same to the user.
     */
    public void handleResponse(BaseResultInfo o, Response<?> response, Throwable t) {
        super.onResponse(o, (Response) response, t);
        if (o != null) {
            if (o.errno == 0) {
                ToastUtil.showToast(R.string.subscribe_success);
            } else if (o.errno == 20106) {
                DialogUtil.createDialog(activity, UIUtils.getString(R.string.hint), UIUtils.getString(R.string.subscribe_limit), UIUtils.getString(R.string.cancel), null, UIUtils.getString(R.string.search_subscribe_look), new SecondHandHouseListActivity$3$1(this)).show();
            } else {
                ToastUtil.showErrorInfo(o);
            }
        } else {
            ToastUtil.showToast(R.string.error);
        }
    }
}
