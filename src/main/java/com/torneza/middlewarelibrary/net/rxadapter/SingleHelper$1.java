/*
 * CallAdapter that wraps an adapter producing RxJava 1 Observables and turns each adapted call
 * into a Single. The response type is passed through unchanged.
 */
package com.torneza.middlewarelibrary.net.rxadapter;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

import rx.Observable;
import rx.Single;

final class SingleHelper$1 implements CallAdapter {
	final CallAdapter adapter;

	SingleHelper$1(CallAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public Type responseType() {
		return adapter.responseType();
	}

	public <R> Single<?> adaptToSingle(Call<R> call) {
		// toSingle signals an error if the Observable emits more than one item or completes
		// without emitting any.
		return ((Observable) adapter.adapt(call)).toSingle();
	}

	@Override
	public Object adapt(Call call) {
		return adaptToSingle(call);

	}
}
