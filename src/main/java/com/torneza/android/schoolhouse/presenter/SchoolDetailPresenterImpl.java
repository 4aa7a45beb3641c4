/*
 * Fetches one primary school's detail and feeds it to a SchoolDetailContract.View. The constructor
 * registers the presenter with the view, after which loadSchoolDetail may be called. The callback
 * calls showSchoolDetail with the detail, or with null when the response is missing. Only a
 * non-null detail is then split into the top card, the detail card and the catchment communities.
 * Each part is shown only when present, and the communities only when the list has at least one
 * entry.
 */
package com.torneza.android.schoolhouse.presenter;

import com.torneza.android.schoolhouse.contract.SchoolDetailContract;
import com.torneza.android.schoolhouse.model.PrimarySchoolDetailBean;
import com.torneza.android.schoolhouse.view.card.SchoolCommunityView;
import com.torneza.bean.ApiResponse.PrimarySchoolDetailResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService$Xuequfang;

import retrofit2.Response;

/**
 * Loads a primary school's detail and hands it to the view: the whole detail first (which builds
 * the cards), then the top, detail and community cards' data.
 */
public class SchoolDetailPresenterImpl implements SchoolDetailContract.Presenter {
    private final SchoolDetailContract.View view;

    public SchoolDetailPresenterImpl(SchoolDetailContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void loadSchoolDetail(String schoolId) {
        APIService.createService(NetApiService$Xuequfang.class).getPrimarySchoolDetail(schoolId)
                .enqueue(new LinkCallbackAdapter<PrimarySchoolDetailResponse>() {
                    @Override
                    public void onResponse(PrimarySchoolDetailResponse response, Response<?> rawResponse, Throwable error) {
                        super.onResponse(response, rawResponse, error);
                        // A missing response, as after a failed call, becomes a null detail, so
                        // the next line still runs.
                        PrimarySchoolDetailBean detail = response == null ? null : response.getData();
                        // Runs even for null, so the view can react to a failed load. It also
                        // precedes the card calls, so the cards are fed after the whole detail has
                        // been handed over.
                        view.showSchoolDetail(detail);
                        if (detail == null) {
                            return;
                        }
                        if (detail.getTopCardBean() != null) {
                            view.showTopCard(detail.getTopCardBean());
                        }
                        if (detail.getDetailCardBean() != null) {
                            view.showDetailCard(detail.getDetailCardBean());
                        }
                        // Both the null check and the size check are needed. An empty list would
                        // otherwise build an empty community card.
                        if (detail.getHua_pian_xiao_qu() != null && detail.getHua_pian_xiao_qu().size() > 0) {
                            view.showCommunity(new SchoolCommunityView.SchoolCommunityBean(detail.getHua_pian_xiao_qu()));
                        }
                    }
                });
    }
}
