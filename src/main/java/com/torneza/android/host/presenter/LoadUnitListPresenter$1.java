/*
 * Receives the unit-list reply for LoadUnitListPresenter. onResponse casts the untyped payload,
 * and onUnitResponse forwards it to handleUnitResponse without looking at the raw response or
 * throwable.
 */
package com.torneza.android.host.presenter;

import com.torneza.android.host.net.response.HostUnitResponse;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;

import retrofit2.Response;

class LoadUnitListPresenter$1 extends LinkCallbackAdapter {
    LoadUnitListPresenter$1(LoadUnitListPresenter loadUnitListPresenter) {
        presenter = loadUnitListPresenter;
    }

    public void onUnitResponse(HostUnitResponse unitResponse, Response<?> response, Throwable throwable) {
        presenter.handleUnitResponse(unitResponse);
    }

    @Override
    public void onResponse(Object data, Response response, Throwable throwable) {
        // The cast expects a HostUnitResponse; a null payload flows through unchanged.
        onUnitResponse((HostUnitResponse) data, response, throwable);
    }

    final LoadUnitListPresenter presenter;
}
