/*
 * Loads communities from two endpoints: a nearby lookup built from the stored city and the current
 * coordinates, and a name search within a city. Both write to one call field, so cancelRequest
 * stops whichever request was started last. Both feed handleNearbyResult, which tells the view
 * which source the list came from. Only the nearby path shows and hides the loading indicator.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.MyApplication;
import com.torneza.android.host.contract.CommunityContract;
import com.torneza.android.host.net.request.NearbyCommunityRequest;
import com.torneza.android.host.net.response.HostNearbyCommunityResponse;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HostMode;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import retrofit2.Response;

public class CommunityPresenter implements CommunityContract.INewsPresenter {

    private CommunityContract.INewsView view;

    public CommunityPresenter(CommunityContract.INewsView view) {
        this.view = view;
    }

    /**
     * Always asks for nearby communities with isFl false, so hide_yj is sent as 0.
     */
    @Override
    public void loadNearby() {
        fetchNearby(false);
    }

    /**
     * Forwards with isFl false; getSuggestCommunity then takes name before city_id, the reverse of
     * this method's parameter order.
     */
    @Override
    public void searchCommunity(String city_id, String name) {
        fetchSuggestCommunity(city_id, name, false);
    }

    /**
     * Shared by both fetch methods; a new fetch overwrites the reference without cancelling the
     * earlier call.
     */
    private HttpCall<HostNearbyCommunityResponse> call;

    @Override
    public void fetchNearby(boolean isFl) {
        // The map is built before showLoading, so the city and location are read from
        // MyApplication before the view changes.
        Map<String, String> requestMap = RequestMapGenrateUtil.toRequestMap(buildNearbyRequest(isFl));
        view.showLoading();
        call = APIService.createService(NetApiService$HostMode.class).getNearByCommunity(requestMap);
        call.enqueue(new LinkCallbackAdapter<HostNearbyCommunityResponse>() {
            @Override
            public void onResponse(HostNearbyCommunityResponse res, Response<?> response, Throwable error) {
                handleNearbyResult(res, true);
            }
        });
    }

    @Override
    public void fetchSuggestCommunity(String city_id, String name, boolean isFl) {
        call = APIService.createService(NetApiService$HostMode.class)
                .getSuggestCommunity(name, city_id, isFl ? 1 : 0);
        call.enqueue(new LinkCallbackAdapter<HostNearbyCommunityResponse>() {
            @Override
            public void onResponse(HostNearbyCommunityResponse res, Response<?> response, Throwable error) {
                handleNearbyResult(res, false);
            }
        });

    }

    @Override
    public void cancelRequest() {
        // Cancels only when isExecuted reports true and does nothing when no fetch has run yet.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }

    /**
     * Fills the request from MyApplication: the saved city id, longitude and latitude as strings,
     * hide_yj 1 or 0 from isFl, and a fixed limit of 10.
     */
    private NearbyCommunityRequest buildNearbyRequest(boolean isFl) {
        NearbyCommunityRequest nearbyRequest = new NearbyCommunityRequest();
        MyApplication app = MyApplication.getInstance();
        nearbyRequest.city_id = app.sharedPreferencesFactory.getCityInfo().cityId;
        nearbyRequest.longitude = String.valueOf(app.getLongitude());
        nearbyRequest.latitude = String.valueOf(app.getLatitude());
        nearbyRequest.hide_yj = isFl ? 1 : 0;
        nearbyRequest.limit = 10;
        return nearbyRequest;
    }

    /**
     * isNearby true hides loading and marks the list as nearby; the search path skips hideLoading
     * because it never showed loading.
     */
    private void handleNearbyResult(HostNearbyCommunityResponse res, boolean isNearby) {
        if (isNearby) {
            view.hideLoading();
        }
        // A null res changes nothing in the view apart from the loading hide above.
        if (res != null) {
            // A list is shown only when errno is 0 and data.list is non-null and non-empty; an
            // error code or an empty list goes to showEmpty.
            if (res.data != null && res.errno == 0 && (res.data.list != null && !res.data.list.isEmpty())) {
                view.showCommunities(res.data.list, isNearby);
            } else {
                view.showEmpty(isNearby);
            }
        }
    }
}
