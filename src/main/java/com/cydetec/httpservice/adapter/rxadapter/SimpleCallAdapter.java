/*
 * Builds the Observable for a call: CallOnSubscribe executes a fresh clone, the callback sees the
 * raw Response, the lifted operator maps it to a body or HttpException, and retryWhen resubscribes
 * on error, repeating the whole chain.
 */
package com.cydetec.httpservice.adapter.rxadapter;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Description:把Call适配为带回调和重试的Observable
 */
final class SimpleCallAdapter implements CallAdapter<Observable<?>> {

    private final Type mResponseType;
    private int mRetryCount;
    RxJavaCallAdapterFactory.Callback mCallback;

    SimpleCallAdapter(Type responseType,int retryCount,RxJavaCallAdapterFactory.Callback callback) {
        this.mResponseType = responseType;
        this.mRetryCount = retryCount;
        this.mCallback = callback;
    }

    @Override
    public Type responseType() {
        // Retrofit uses this type to choose the converter for the body.
        return mResponseType;
    }

    @Override
    public <R> Observable<R> adapt(Call<R> call) {
        return Observable.create(new CallOnSubscribe<>(call))
                .map(new Func1<Response<R>, Response<R>>() {
                    @Override
                    public Response<R> call(Response<R> rResponse) {
                        if(mCallback!=null){
                            // Runs for every attempt, including error responses and retries,
                            // before any status check.
                            mCallback.onResponse(rResponse);
                        }
                        return rResponse;
                    }
                })
                .lift(OperatorMapResponseToBodyOrError.<R>instance())
                .retryWhen(new RetryWhenFunc(mRetryCount));
    }
}
