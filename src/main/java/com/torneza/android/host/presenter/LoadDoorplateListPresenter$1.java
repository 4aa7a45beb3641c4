/*
 * Receives the doorplate-list reply for LoadDoorplateListPresenter. onResponse casts the untyped
 * payload, then onDoorplateResponse passes it to handleDoorplateResponse and ignores the raw
 * response and throwable.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.net.response.HostDoorplateResponse;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class LoadDoorplateListPresenter$1 extends LinkCallbackAdapter {
    LoadDoorplateListPresenter$1(LoadDoorplateListPresenter loadDoorplateListPresenter) {
        presenter = loadDoorplateListPresenter;
    }

    public void onDoorplateResponse(HostDoorplateResponse doorplateResponse, Response<?> response, Throwable throwable)
    {
        presenter.handleDoorplateResponse(doorplateResponse);
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable)
    {
        // The cast expects a HostDoorplateResponse; a null payload is passed on as null.
        onDoorplateResponse((HostDoorplateResponse)data, response, throwable);
    }

    final LoadDoorplateListPresenter presenter;
}
