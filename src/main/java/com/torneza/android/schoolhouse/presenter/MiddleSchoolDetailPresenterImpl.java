/*
 * Fetches one middle school's detail and pushes it to a SchoolDetailContract.MidView in stages.
 * The constructor registers the presenter with the view. loadDetail enqueues the request. The
 * callback first hands over the whole detail, which is null on failure. Then, only when the detail
 * exists, it sends the top card, the detail card and the community list, skipping each one that is
 * absent. The communities go out wrapped in a SchoolCommunityView.SchoolCommunityBean, and only
 * when that list is non-empty.
 */
package com.torneza.android.schoolhouse.presenter;

import com.torneza.android.schoolhouse.contract.SchoolDetailContract;
import com.torneza.android.schoolhouse.model.MiddleSchoolDetailBean;
import com.torneza.android.schoolhouse.view.card.SchoolCommunityView;
import com.torneza.bean.ApiResponse.MiddleSchoolDetailResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService$Xuequfang;

import retrofit2.Response;

/** Loads a middle school's detail and hands it to the view, as SchoolDetailPresenterImpl does for a primary school. */
public class MiddleSchoolDetailPresenterImpl implements SchoolDetailContract.Presenter {
    private final SchoolDetailContract.MidView view;

    public MiddleSchoolDetailPresenterImpl(SchoolDetailContract.MidView view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void loadDetail(String schoolId) {
        APIService.createService(NetApiService$Xuequfang.class).getMiddleSchoolDetail(schoolId)
                .enqueue(new LinkCallbackAdapter<MiddleSchoolDetailResponse>() {
                    @Override
                    public void onResponse(MiddleSchoolDetailResponse response, Response<?> rawResponse, Throwable error) {
                        super.onResponse(response, rawResponse, error);
                        // A null response, as after a network error, gives a null detail instead
                        // of throwing.
                        MiddleSchoolDetailBean detail = response == null ? null : response.getData();
                        // Called before the null check so the view also learns of a failed load.
                        // Called before the card callbacks so the view holds the whole detail
                        // first.
                        view.onDetailLoaded(detail);
                        if (detail == null) {
                            return;
                        }
                        if (detail.getTopCardBean() != null) {
                            view.onTopCardLoaded(detail.getTopCardBean());
                        }
                        if (detail.getDetailCardBean() != null) {
                            view.onDetailCardLoaded(detail.getDetailCardBean());
                        }
                        // An empty list counts as absent, so a school with no communities never
                        // reaches onCommunityLoaded.
                        if (detail.getHua_pian_xiao_qu() != null && detail.getHua_pian_xiao_qu().size() > 0) {
                            view.onCommunityLoaded(new SchoolCommunityView.SchoolCommunityBean(detail.getHua_pian_xiao_qu()));
                        }
                    }
                });
    }
}
