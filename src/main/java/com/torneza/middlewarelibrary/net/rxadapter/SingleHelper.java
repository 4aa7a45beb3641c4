/*
 * Entry point that wraps an Observable call adapter in the Single-producing adapter
 * SingleHelper$1.
 */
package com.torneza.middlewarelibrary.net.rxadapter;

import retrofit2.CallAdapter;

import rx.Observable;
import rx.Single;

final class SingleHelper {

    static CallAdapter<Single<?>> create(final CallAdapter<Observable<?>> adapter){
        return new SingleHelper$1(adapter);
    }

}
