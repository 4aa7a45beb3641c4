/*
 * Shows a tenement detail load through the given TenementDetailHolder. A non-null bean is bound,
 * rendered and its sl_content area made visible. A null bean shows the no-data view, and an error
 * shows the no-network view and hides sl_content.
 */
package com.cydetec.sh.android.tenement.callback;

import android.view.View;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.tenement.bean.TenementDetailBean;
import com.cydetec.sh.android.tenement.holder.TenementDetailHolder;
import com.cydetec.sh.android.utils.Utils;

public class TenmentDetailCallback implements LoadCallBackListener<TenementDetailBean> {

    TenementDetailHolder holder;

    public TenmentDetailCallback(TenementDetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadSuccess(TenementDetailBean result) {
        if (result != null) {
            holder.setData(result);
            holder.refreshView();
            // Reverses the hiding done in onLoadError, so a successful retry after a failure shows
            // the content again.
            holder.view.findViewById(R.id.sl_content).setVisibility(View.VISIBLE);
            Utils.setLoadComplete(holder.view);
        } else {
            Utils.showViewNoData(holder.view);
        }
    }

    @Override
    public void onLoadError() {
        Utils.showViewNoNet(holder.view);
        holder.view.findViewById(R.id.sl_content).setVisibility(View.GONE);
    }

}
