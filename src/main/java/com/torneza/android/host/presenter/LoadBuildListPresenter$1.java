/*
 * Receives the building-list reply and hands it to the owning LoadBuildListPresenter. onResponse
 * casts the untyped payload, then onBuildingResponse forwards it to handleBuildingResponse and
 * drops the raw response and throwable.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.net.response.HostBuildingResponse;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class LoadBuildListPresenter$1 extends LinkCallbackAdapter {
    LoadBuildListPresenter$1(LoadBuildListPresenter loadBuildListPresenter) {
        presenter = loadBuildListPresenter;
    }

    public void onBuildingResponse(HostBuildingResponse buildingResponse, Response<?> response, Throwable throwable)
    {
        presenter.handleBuildingResponse(buildingResponse);
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable)
    {
        // The cast expects a HostBuildingResponse; a null payload stays null and is handled
        // downstream.
        onBuildingResponse((HostBuildingResponse)data, response, throwable);
    }

    final LoadBuildListPresenter presenter;
}
