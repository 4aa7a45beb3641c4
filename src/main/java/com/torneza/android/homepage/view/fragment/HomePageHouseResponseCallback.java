/*
 * Network callback for the recommended-house request that shows or hides the home page's
 * second-hand and new-house recommendation sections according to the result, then hides the
 * progress wheel. onResponse casts the untyped result and forwards it to handleHouseResponse,
 * which runs the base adapter's handling before touching any view.
 */
package com.torneza.android.homepage.view.fragment;

import android.view.View;

import com.torneza.android.R;
import com.torneza.android.homepage.model.HouseBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.pnikosis.materialishprogress.ProgressWheel;

import retrofit2.Response;

class HomePageHouseResponseCallback extends LinkCallbackAdapter {
    final HomePageFragment fragment;
    final View view;
    final ProgressWheel progressWheel;
    HomePageHouseResponseCallback(HomePageFragment fragment, View view, ProgressWheel progressWheel) {
        this.fragment = fragment;
        this.view = view;
        this.progressWheel = progressWheel;
    }
    @Override
    public void onResponse(Object obj, Response resp, Throwable err) {
        // The result object must be a BaseResultDataInfo, otherwise this cast throws.
        this.handleHouseResponse((BaseResultDataInfo<HouseBean>)obj, resp, err);
    }
    public void handleHouseResponse(BaseResultDataInfo<HouseBean> bean, Response<?> response, Throwable err) {
        super.onResponse(bean, response, err);
        // Success needs a non-null body, errno 0 and non-null data; errno 0 with an empty
        // new-house list shows the second-hand rows and hides rec_new_house, while errno 1 hides
        // both sections.
        if (bean != null && bean.getErrno() == 0 && bean.getData() != null) {
            fragment.showRecommendHouses(view, bean.getData().getSecondHouse());
            if(CollectionUtils.isNotEmpty(bean.getData().getNewHouse())) {
                fragment.openRecommendNewhouse(bean.getData().getNewHouse());
                view.findViewById(R.id.rec_new_house).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.rec_new_house).setVisibility(View.GONE);
            }
        } else if (view != null) {
            view.findViewById(R.id.onsale_rec).setVisibility(View.GONE);
            view.findViewById(R.id.rec_new_house).setVisibility(View.GONE);
        }
        progressWheel.setVisibility(View.GONE);
    }
}
